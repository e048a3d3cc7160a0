/*
 * A Gallery for guide pages that turns each fling into a single left or right key press, so one
 * swipe moves one page. A forward fling on the last page finishes the Activity given to
 * setImageGuideActivity instead of moving.
 */
package com.fennovik.android.phone.utils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 引导页图片画廊：一次滑动只翻一页；在最后一页继续向后滑动时结束引导页。
 */
@SuppressWarnings("deprecation")
public class GuideGallery extends Gallery {

	private Activity imageGuideActivity;

	public GuideGallery(Context context) {
		super(context);
	}

	public GuideGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GuideGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** 设置所属的引导页 */
	public void setImageGuideActivity(Activity activity) {
		this.imageGuideActivity = activity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// 以方向键代替惯性滑动，保证每次只翻一页
		boolean toNext = e1 != null && e2 != null ? e2.getX() < e1.getX() : velocityX < 0;
		// Also requires an adapter, so the gallery only ends the guide once its pages are set.
		if (toNext && getAdapter() != null && getSelectedItemPosition() >= getAdapter().getCount() - 1) {
			if (imageGuideActivity != null && !imageGuideActivity.isFinishing()) {
				imageGuideActivity.finish();
			}
			return true;
		}
		int keyCode = toNext ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
		// Gallery moves one item for a D-pad key, which gives the single-page step.
		onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		return true;
	}
}
