/*
 * Lists fund companies, binding fundCodes[i] and fundNames[i] into one fund_company_listitem row
 * through a ViewHolder cached in the view's tag. setData swaps both arrays but does not redraw, so
 * the caller must call notifyDataSetChanged afterwards.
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

public class FundCompanyAdapter extends BaseAdapter {
	
	private Activity context;
	private LayoutInflater inflater;
	private String[] fundCodes;
	private String[] fundNames;
	
	public FundCompanyAdapter(Context context, String[] fundCodes, String[] fundNames){
		// The context must be an Activity, because getView takes its LayoutInflater from it.
		this.context = (Activity) context;
		this.fundCodes = new String[fundCodes.length];
		this.fundNames = new String[fundNames.length];
		this.fundCodes = fundCodes;
		this.fundNames = fundNames;
	}
	
	public void setData(String[] fundCodes, String[] fundNames){
		this.fundCodes = fundCodes;
		this.fundNames = fundNames;
	}
	
	@Override
	public int getCount() {
		// The row count follows fundCodes alone, so fundNames must be at least as long.
		return fundCodes.length;
	}

	@Override
	public Object getItem(int item) {
		return null;
	}

	@Override
	public long getItemId(int id) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder;
		// Fetched from the Activity on every call, although only a view that is not recycled needs
		// it.
		inflater = context.getLayoutInflater();
		
		if (convertView == null) {
			vHolder = new ViewHolder();
			convertView = (LinearLayout) inflater.inflate(R.layout.fund_company_listitem, parent, false);
			vHolder.txt_name = (TextView) convertView.findViewById(R.id.jjgsmc);
			vHolder.txt_code = (TextView) convertView.findViewById(R.id.jjgsdm);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}
		vHolder.txt_code.setText(fundCodes[position]);
		vHolder.txt_name.setText(fundNames[position]);
		return convertView;
	}
	
	private class ViewHolder {
		TextView txt_name;
		TextView txt_code;
	}
}
