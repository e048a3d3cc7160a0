/*
 * Backs the emoji grid with a string array resource that is read once in the constructor. Each
 * cell shows one entry as text, and getItem returns that same string, so a click handler can get
 * the emoji name from the position.
 */
package com.fennovik.android.phone.viewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;

/**
 * 表情表格：每格一个表情（iact_emoji_names），getItem 返回表情名
 */
public class IACTEmojiGridViewAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private String[] names;

	public IACTEmojiGridViewAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
		this.names = Res.getStringArray(R.array.iact_emoji_names);
	}

	@Override
	public int getCount() {
		// A null array from the resource lookup gives an empty grid, so getItem and getView are
		// never asked for a position.
		return names == null ? 0 : names.length;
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
			convertView = inflater.inflate(R.layout.iact_chat_footer_emoji_gv_img, parent, false);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.tv_iact_emoji);
		// The text is set on every call, including for recycled cells, so a reused cell shows the
		// entry for its new position.
		tv.setText(names[position]);
		return convertView;
	}
}
