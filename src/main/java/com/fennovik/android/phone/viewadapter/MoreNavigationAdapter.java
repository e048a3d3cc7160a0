/*
 * Fills the grid of the "more" menu with one cell per label, pairing label tvs[i] with icon
 * resource ivs[i].
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovik.android.phone.R;

/**
 * “更多”弹出窗口的功能格：图标 ivs[i] 与文字 tvs[i]
 */
public class MoreNavigationAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private String[] tvs;
	private int[] ivs;

	public MoreNavigationAdapter(Activity activity, String[] tvs, int[] ivs) {
		this.inflater = LayoutInflater.from(activity);
		this.tvs = tvs;
		this.ivs = ivs;
	}

	@Override
	public int getCount() {
		// The count follows the labels alone, so the icon array may be shorter or missing.
		return tvs == null ? 0 : tvs.length;
	}

	@Override
	public Object getItem(int position) {
		return tvs[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.more_navg_item, parent, false);
		}
		ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
		TextView tv = (TextView) convertView.findViewById(R.id.tv);
		// When there is no icon for this position, no image is set and the view keeps whatever
		// image it already holds.
		if (ivs != null && position < ivs.length) {
			iv.setImageResource(ivs[position]);
		}
		tv.setText(tvs[position]);
		return convertView;
	}
}
