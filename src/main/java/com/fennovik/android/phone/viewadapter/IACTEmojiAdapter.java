/*
 * Supplies a paging view with exactly one page, which inflates a grid layout and attaches an
 * IACTEmojiGridViewAdapter, so every emoji sits in that single grid.
 */
package com.fennovik.android.phone.viewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.fennovik.android.phone.R;

/**
 * 表情翻页：每页一个表情表格（表情不多，只有一页）
 */
public class IACTEmojiAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	public IACTEmojiAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.iact_chat_footer_emoji_gv, parent, false);
			GridView gv = (GridView) convertView.findViewById(R.id.gv_iact_emoji_page);
			// The grid adapter is attached only when the page is first inflated; a recycled page
			// keeps the grid adapter it already has.
			gv.setAdapter(new IACTEmojiGridViewAdapter(inflater));
		}
		return convertView;
	}
}
