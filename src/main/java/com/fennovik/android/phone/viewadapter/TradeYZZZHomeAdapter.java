/*
 * Renders a list whose rows differ only in title text. Each position takes its title from titles
 * and uses the matching modeID entry to decide whether the right-hand image is shown. getCount
 * follows titles, so modeID must be at least as long as titles.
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

/**
 * 由于界面结构很相似 ，往往只是文字内容不同 
 * 直接用一个adapter来代替
 */
public class TradeYZZZHomeAdapter extends BaseAdapter {
	private Activity context;
	private String[] titles;
	private int[] modeID;
	private LayoutInflater inflater;


	/**
	 * The Context is cast to Activity, so passing a non-Activity context throws ClassCastException
	 * here rather than later in getView.
	 */
	public TradeYZZZHomeAdapter(Context c, String[] titles, int[] modeID) {
		this.context = (Activity) c;
		this.titles = titles;
		this.modeID = modeID;
	}

	@Override
	public int getCount() { // 总数
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder;
		LinearLayout listviewItem = null;
		// The inflater is fetched again from the activity on every call, so the field only ever
		// holds the most recent one.
		inflater = context.getLayoutInflater();
		if (convertView == null) {
			vHolder = new ViewHolder();
			// Passing parent with false uses the parent's layout params without attaching the row,
			// which the list view does itself.
			listviewItem = (LinearLayout) inflater.inflate(
					R.layout.fund_home_listitem, parent, false);
			vHolder.txt_title = (TextView) listviewItem
					.findViewById(R.id.query_titles);
			vHolder.imageRight = (ImageView) listviewItem
					.findViewById(R.id.jump_fund);
			// The holder is stored as the tag so that recycled rows skip the findViewById lookups
			// in the else branch.
			listviewItem.setTag(vHolder);

		} else {
			vHolder = (ViewHolder) convertView.getTag();
			listviewItem = (LinearLayout) convertView;
		}

		vHolder.txt_title.setText(titles[position]);
		// The image is reset to GONE first because a recycled row may still be visible from the
		// position it showed before.
		vHolder.imageRight.setVisibility(View.GONE);

		// 是否有子功能图标 
		if (KActivityMgr.isSonfun(modeID[position])) {
			vHolder.imageRight.setVisibility(View.VISIBLE);
		}

		return listviewItem;
	}

	private class ViewHolder {
		TextView txt_title;
		ImageView imageRight;
	}

}
