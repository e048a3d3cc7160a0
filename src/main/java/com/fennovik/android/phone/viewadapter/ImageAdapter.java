/*
 * Feeds a Gallery with one full-size picture for each resource id in the given list, in list
 * order. Each page is a plain ImageView created in code rather than inflated.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.List;

/**
 * 软件介绍画廊：每页一张图片（图片资源 id 列表，按顺序）
 */
@SuppressWarnings("deprecation")
public class ImageAdapter extends BaseAdapter {
	private Activity activity;
	private List<Integer> imageKey;

	public ImageAdapter(Activity activity, List<Integer> imageKey) {
		this.activity = activity;
		this.imageKey = imageKey;
	}

	@Override
	public int getCount() {
		return imageKey == null ? 0 : imageKey.size();
	}

	@Override
	public Object getItem(int position) {
		return imageKey.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public android.view.View getView(int position, android.view.View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is an ImageView; otherwise a new one is created
		// with the activity as its context.
		ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
		iv.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// FIT_XY stretches each picture to fill the page and does not keep its aspect ratio.
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setImageResource(imageKey.get(position));
		return iv;
	}
}
