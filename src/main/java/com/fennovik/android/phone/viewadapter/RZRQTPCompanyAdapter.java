/*
 * Lists code and name pairs, one row per code, in a recycled row with separate name and code text
 * views kept in a holder in the row's tag. setData swaps both arrays but does not notify the list,
 * so the caller must trigger a refresh itself.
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

public class RZRQTPCompanyAdapter extends BaseAdapter{
	private Activity  context;
	private String[] YACodes;
	private String[] YANames;
	private LayoutInflater inflater;
	public RZRQTPCompanyAdapter(Context context, String[] YACodes, String[] YANames){
		this.context = (Activity) context;
		// Both arrays must be non-null because their lengths are read. YACodes ends up as the
		// caller's own array.
		this.YACodes = new String[YACodes.length];
		this.YACodes = new String[YANames.length];
		this.YACodes = YACodes;
		this.YANames = YANames;
	}
	
	public void setData(String[] YACodes, String[] YANames){
		this.YACodes = YACodes;
		this.YANames = YANames;
	}
	
	@Override
	public int getCount() {
		// The count follows the codes only, so YANames must be at least as long or getView throws
		// for the later rows.
		return YACodes.length;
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
		// A recycled row keeps its holder in the tag, so only a fresh row is inflated and
		// searched.
		if(convertView == null) {
			vHolder = new ViewHolder();
			convertView = (LinearLayout) inflater.inflate(R.layout.fund_company_listitem, parent, false);
			vHolder.txt_name = (TextView) convertView.findViewById(R.id.jjgsmc);
			vHolder.txt_code = (TextView) convertView.findViewById(R.id.jjgsdm);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}
		vHolder.txt_code.setText(YACodes[position]);
		vHolder.txt_name.setText(YANames[position]);
		return convertView;
	}

	private class ViewHolder {
		TextView txt_name;
		TextView txt_code;
	}	
}
