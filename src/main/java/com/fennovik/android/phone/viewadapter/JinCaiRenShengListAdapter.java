/*
 * Shows a list of strings as single title rows, and setType chooses which of two row layouts is
 * inflated.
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

import java.util.List;

public class JinCaiRenShengListAdapter extends BaseAdapter {
	private Activity context;
	private List<String> list;
	private LayoutInflater inflater;
	/**
	 * 0 selects the normal list item layout and 1 the alternate layout; the default is 0.
	 */
	private int type;
	private String xx = "";

	public JinCaiRenShengListAdapter(Context context, List<String> list) {
		this.context = (Activity) context;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		inflater = context.getLayoutInflater();

		ViewHolder vHolder;
		if (convertView == null) {
			vHolder = new ViewHolder();
			// The layout is chosen only when a row is inflated, so after setType changes, recycled
			// rows keep the layout they were made with.
			switch (type) {
			case 0:
				convertView = (LinearLayout) inflater.inflate(
						R.layout.kds_jincairensheng_listitem, parent, false);

				vHolder.txt_title = (TextView) convertView
						.findViewById(R.id.query_titles);
				break;
			case 1:
				convertView = (LinearLayout) inflater.inflate(
						R.layout.kds_jincairensheng_xx, parent, false);

				vHolder.txt_title = (TextView) convertView
						.findViewById(R.id.query_titles);
				break;

			}
			convertView.setTag(vHolder);

		} else {
			vHolder = (ViewHolder) convertView.getTag();

		}
		// Each row's text comes straight from list by position.
		vHolder.txt_title.setText(list.get(position));

		return convertView;
	}

	private class ViewHolder {
		TextView txt_title;

	}

	public void setType(int type, String xx) {
		this.type = type;
		this.xx = xx;
	}

	public void setData(List<String> list) {
		// Only swaps the list reference; callers must notify the adapter to redraw.
		this.list = list;
	}
}
