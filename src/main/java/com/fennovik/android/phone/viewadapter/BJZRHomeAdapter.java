/*
 * Supplies list rows that each show a title from titles and an arrow image that is visible only
 * when KActivityMgr.isSonfun accepts the matching modeID entry. getView inflates
 * fund_home_listitem only when no recycled view is given, caches its two child views in a
 * ViewHolder tag, and rebinds the text and arrow on every call.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;

public class BJZRHomeAdapter extends BaseAdapter {
	
	private Activity context;
	private LayoutInflater inflater;
	private String[] titles;
	private int[] modeID;

	/**
	 * This constructor leaves modeID null, so the check in getView always ends in its catch block
	 * and every arrow stays hidden.
	 */
	public BJZRHomeAdapter(Context context, String[] titles) {
		// The context must be an Activity, or this cast throws ClassCastException.
		this.context = (Activity) context;
		this.titles = titles;
	}


	public BJZRHomeAdapter(Context context, String[] titles, int[] modeID) {
		this.context = (Activity) context;
		this.titles = titles;
		this.modeID = modeID;
	}

	@Override
	public int getCount() {
		return titles.length;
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

		inflater = context.getLayoutInflater();

		if (convertView == null) {
			vHolder = new ViewHolder();
			convertView = (LinearLayout) inflater.inflate(R.layout.fund_home_listitem, parent, false);
			vHolder.txt_title = (TextView) convertView.findViewById(R.id.query_titles);
			vHolder.imageRight = (ImageView) convertView.findViewById(R.id.jump_fund);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}
		vHolder.txt_title.setText(titles[position]);
		
		// Hidden first because a recycled view may still show the arrow of the row it held before.
		vHolder.imageRight.setVisibility(View.GONE);
		// Catches a null modeID, or one shorter than titles, so the arrow stays hidden instead of
		// the row failing.
		try {
			if (KActivityMgr.isSonfun(modeID[position])) {
				vHolder.imageRight.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	
	private class ViewHolder {
		TextView txt_title;
		ImageView imageRight;
	}

}
