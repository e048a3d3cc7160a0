/*
 * Fills a grid with one image for each entry in the array of icon resource ids passed in by the
 * caller. getItem returns the resource id, and the caller decides the order.
 */
package com.fennovik.android.phone.viewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fennovik.android.phone.R;

/**
 * 聊天“更多”功能表格：每格一个功能图标
 */
public class IACTFooterMoreAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int[] icons;

	public IACTFooterMoreAdapter(LayoutInflater inflater, int[] icons) {
		this.inflater = inflater;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		// A null array yields zero cells, so getItem and getView are never called against it.
		return icons == null ? 0 : icons.length;
	}

	@Override
	public Object getItem(int position) {
		return icons[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.iact_chat_footer_more_item, parent, false);
		}
		ImageView iv = (ImageView) convertView.findViewById(R.id.iv_iact_more);
		// The image is set on every bind, so a recycled cell always shows the icon for its current
		// position.
		iv.setImageResource(icons[position]);
		return convertView;
	}
}
