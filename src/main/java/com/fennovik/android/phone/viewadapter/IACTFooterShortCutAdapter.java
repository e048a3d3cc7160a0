/*
 * Lists quick-reply phrases with one text row each. setData only replaces the array, so the caller
 * refreshes the list with notifyDataSetChanged after calling it.
 */
package com.fennovik.android.phone.viewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovik.android.phone.R;

/**
 * 聊天快捷短语列表
 */
public class IACTFooterShortCutAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private String[] texts = new String[0];

	public IACTFooterShortCutAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	public void setData(String[] texts) {
		// Null becomes an empty array, which keeps texts non-null so getCount can read its length
		// directly.
		this.texts = texts == null ? new String[0] : texts;
	}

	@Override
	public int getCount() {
		return texts.length;
	}

	@Override
	public Object getItem(int position) {
		return texts[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.iact_shortcut_item, parent, false);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.tv_iact_shortcut);
		tv.setText(texts[position]);
		return convertView;
	}
}
