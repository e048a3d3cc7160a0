/*
 * Shows meeting summary rows from a String[][] passed to setData. Each row inflates one layout and
 * fills four text fields from fixed column indices. getCount returns 0 until setData receives a
 * non-null array.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovik.android.phone.R;

/**
 * 投票首页统计信息适配器
 */
public class JYTPHomeAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private String[][] datas;
	private Activity mActivity;

	public JYTPHomeAdapter(Activity mActivity) {
		super();
		this.mActivity = mActivity;
		this.inflater = LayoutInflater.from(mActivity);
	}

	/**
	 * Stores the reference without notifying the view. Every row needs at least ten entries,
	 * because column 9 is read.
	 */
	public void setData(String[][] sonInfos) {
		datas = sonInfos;
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.length;
	}

	@Override
	public Object getItem(int position) {
		return datas[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.jy_tp_home_item, null);
			holder.company = (TextView) convertView
					.findViewById(R.id.jy_tp_home_campant);
			holder.title = (TextView) convertView
					.findViewById(R.id.jy_tp_home_title);
			holder.gqDate = (TextView) convertView
					.findViewById(R.id.jy_tp_home_gqdata);
			holder.gdDate = (TextView) convertView
					.findViewById(R.id.jy_tp_home_dhdata);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Shows column 2 followed by column 3 in parentheses; for example, "A" and "B" give
		// "A(B)". String.valueOf turns a null column 2 into "null".
		holder.company.setText(new StringBuilder(String.valueOf(datas[position][2])).append("(")
				.append(datas[position][3]).append(")").toString());
		holder.title.setText(datas[position][9]);
		// Columns 4 and 6 are shown after the registration-date and meeting-date labels.
		holder.gqDate.setText("股权登记日：" + datas[position][4]);
		holder.gdDate.setText("大会召开日：" + datas[position][6]);

		return convertView;
	}

	private class ViewHolder {

		TextView company;
		TextView title;
		TextView gqDate;
		TextView gdDate;
	}
}
