/*
 * Lists tab names for reordering, taking them from the first row of a 2-D array and reusing row
 * views in getView.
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
 * 首页标签顺序编辑列表：每行一个标签名（datas[0]），拖动排序由 HomeTabControl 完成后重新 setDatas
 */
public class HomeTabEditAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private String[] names = new String[0];

	public HomeTabEditAdapter(Activity activity, String[][] datas) {
		inflater = LayoutInflater.from(activity);
		setDatas(datas);
	}

	public void setDatas(String[][] datas) {
		if (datas != null && datas.length > 0 && datas[0] != null) {
			// Cloned so that later edits to the caller's array don't show here. A null or empty
			// array, or a null first row, keeps the current names (initially none). Nothing is
			// notified here, so the caller refreshes the list.
			names = datas[0].clone();
		}
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_tab_item_edit, parent, false);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.tv_home_tab_name);
		tv.setText(names[position]);
		return convertView;
	}
}
