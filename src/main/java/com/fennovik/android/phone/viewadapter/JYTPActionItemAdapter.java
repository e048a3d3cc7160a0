/*
 * Lists the items of a vote from a list of WLTPYAEntity. Each row shows the item's YABM and YAMC
 * values and a result label chosen from TPSL, falling back to YTPSL. Only rows whose YTPSL is
 * empty or "0" are enabled. setData swaps the list without notifying the view.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.tp.activity.WLTPYAEntity;
import com.fennovik.commons.lang.StringUtils;

import java.util.ArrayList;

/**
 * 表决内容
 */
public class JYTPActionItemAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	public ArrayList<WLTPYAEntity> datas;

	public JYTPActionItemAdapter(Context mActivity,
			ArrayList<WLTPYAEntity> data) {
		super();
		// The cast requires an Activity; passing any other Context throws ClassCastException.
		this.context = (Activity) mActivity;
		this.inflater = LayoutInflater.from(mActivity);
		datas = data;
	}


	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public boolean isEnabled(int position) {
		// Example: YTPSL "2" disables the row, while a null, empty or "0" YTPSL keeps it
		// clickable.
		if(StringUtils.isEmpty(datas.get(position).getYTPSL()) || "0".equals(datas.get(position).getYTPSL())){
			return true;
		}else{
			return false;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.jy_tp_flj_item, null);
			holder.index = (TextView) convertView
					.findViewById(R.id.tp_item_index);
			holder.content = (TextView) convertView
					.findViewById(R.id.tp_item_content);
			holder.result = (TextView) convertView
					.findViewById(R.id.tp_item_selection);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.index.setText(datas.get(position).getYABM());
		holder.content.setText(datas.get(position).getYAMC());

		final String tpsl = datas.get(position).getTPSL();
		final String ytpsl = datas.get(position).getYTPSL();

		// A non-empty TPSL takes precedence over YTPSL. The codes "1", "2" and "3" give agree,
		// oppose and abstain, and any other code gives not voted. The YTPSL branch reads the same
		// codes but uses the already-voted labels.
		if (!StringUtils.isEmpty(tpsl)) {
			if ("0".equals(tpsl)) {
				holder.result.setText("未投票");
			} else if ("1".equals(tpsl)) {
				holder.result.setText("同意");
			} else if ("2".equals(tpsl)) {
				holder.result.setText("反对");
			} else if ("3".equals(tpsl)) {
				holder.result.setText("弃权");
			} else {
				holder.result.setText("未投票");
			}
		} else if (!StringUtils.isEmpty(ytpsl)) {
			if ("0".equals(ytpsl)) {
				holder.result.setText("未投票");
			} else if ("1".equals(ytpsl)) {
				holder.result.setText("已同意");
			} else if ("2".equals(ytpsl)) {
				holder.result.setText("已反对");
			} else if ("3".equals(ytpsl)) {
				holder.result.setText("已弃权");
			} else {
				holder.result.setText("未投票");
			}
		} else {
			holder.result.setText("未投票");
		}

		return convertView;
	}
	
	/**
	 * Does not call notifyDataSetChanged, so the caller has to.
	 */
	public void setData(ArrayList<WLTPYAEntity> data){
		datas = data;
	}

	private class ViewHolder {
		TextView index;
		TextView content;
		TextView result;
	}
}
