/*
 * Draws a row of page-indicator dots for a FlingViewFlipper, one ImageView per child, and
 * highlights the one that is displayed. Binding reads the child count once and registers as the
 * flipper's page-change listener, then rebuilds the whole row on every reported change.
 */
package com.fennovik.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fennovik.android.phone.R;

public class FlipperControlPointer extends LinearLayout {

	private Context context;
	private int count;

	public void bindScrollViewGroup(FlingViewFlipper flingViewFlipper) {
		// Captured once at bind time; children added to the flipper later get no dot until bind is
		// called again.
		count = flingViewFlipper.getChildCount();
		initPageControler(flingViewFlipper.getDisplayedChild());
		flingViewFlipper.setOnPageChangeListener(new FlingViewFlipper.OnPageChangeListener() {
			@Override
			public void onPageChange(final int index) {
				initPageControler(index);//应用当前页
			}
		});
	}

	private void initPageControler(final int index) {
		// Dots are recreated rather than updated, so no stale highlight survives a page change.
		this.removeAllViews();// 清空容器
		for (int i = 0; i < count; i++) {
			ImageView imageView = new ImageView(context);
			if (index == i) {
				imageView.setBackgroundResource(R.drawable.feature_point_cur);//应用当前页
			} else {
				imageView.setBackgroundResource(R.drawable.feature_point);
			}
			this.addView(imageView);
		}
	}

	public FlipperControlPointer(Context context) {
		super(context);
		init(context);
	}

	public FlipperControlPointer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
	}
}
