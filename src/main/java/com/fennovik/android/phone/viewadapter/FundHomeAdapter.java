/*
 * Shows fund menu titles in fund_home_listitem rows, each with an arrow image that is visible only
 * when KActivityMgr.isSonfun accepts the row's modeID. A view is inflated only when no recycled
 * one is given, and its children are cached in a ViewHolder tag.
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

public class FundHomeAdapter extends BaseAdapter {
	
	private Activity context;
	private LayoutInflater inflater;
	private String[] titles;
	private int[] modeID;

	public FundHomeAdapter(Context context, String[] titles, int[] modeID) {
		// The context must be an Activity, because getView takes its LayoutInflater from it.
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
		
		// Hidden first so that a recycled row does not keep the arrow of the row it showed before.
		vHolder.imageRight.setVisibility(View.GONE);
		// This check is not guarded, so modeID must be non-null and at least as long as titles, or
		// binding the row throws.
		if (KActivityMgr.isSonfun(modeID[position])) {
			vHolder.imageRight.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	
	private class ViewHolder {
		TextView txt_title;
		ImageView imageRight;
	}

}
