/*
 * Drives an endless ad carousel. Whenever images exist, getCount reports Integer.MAX_VALUE and
 * each position maps to images[position % length], so scrolling forward cycles through the
 * pictures again and again.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fennovik.android.phone.R;

/**
 * 互动交流首页广告轮播：循环显示给定的图片（位置对图片数取模）
 */
public class IACTHomeAdsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int[] images = new int[0];

	public IACTHomeAdsAdapter(Activity activity) {
		this.inflater = LayoutInflater.from(activity);
	}

	public void setImageView(int[] images) {
		// Null is stored as an empty array before the view is told to refresh.
		this.images = images == null ? new int[0] : images;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Returning zero when the array is empty means the modulo in getItem and getView never
		// runs with a length of 0. For example, with 3 images, position 7 shows images[7 % 3] =
		// images[1].
		return images.length == 0 ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return images[position % images.length];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.iact_home_ads_item, parent, false);
		}
		ImageView iv = (ImageView) convertView.findViewById(R.id.iv_iact_ads);
		iv.setImageResource(images[position % images.length]);
		return convertView;
	}
}
