/*
 * Lists the description strings of a protocol response, one row per entry, in a recycled row that
 * has a single title view kept in a holder in the row's tag.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.common.protocol.jy.JYTSFXXYZCLBCXProtocol;

public class TSXYListAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private Activity context;
	private JYTSFXXYZCLBCXProtocol tslbPtl;

	/**
	 * 协议列表适配器，仅在协议数量大于0时保存协议数据
	 * 
	 * @param context
	 * @param Ptl
	 */
	public TSXYListAdapter(Context context,JYTSFXXYZCLBCXProtocol Ptl) {
		this.context = (Activity) context;
		// Ptl must be non-null. When its count is zero or less, tslbPtl stays null, getCount
		// returns 0 and getView is never asked for a row.
		if(Ptl.resp_wXYCount > 0){
			tslbPtl = Ptl;
		}
	}


	@Override
	public int getCount() {
		// The count relies on resp_wXYCount, so resp_xylxsm_s needs at least that many entries.
		return tslbPtl == null ? 0 : tslbPtl.resp_wXYCount;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater = context.getLayoutInflater();
		ViewHolder vHolder;
		// Only the title view is looked up in the shared row layout; any other views in it keep
		// their layout defaults.
		if (convertView == null) {
			vHolder = new ViewHolder();
			convertView = (LinearLayout) inflater.inflate(R.layout.fund_home_listitem, parent, false);
			vHolder.txt_title = (TextView) convertView.findViewById(R.id.query_titles);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}
		vHolder.txt_title.setText(tslbPtl.resp_xylxsm_s[position]);
		return convertView;
	}

	private class ViewHolder {
		TextView txt_title;
	}
}
