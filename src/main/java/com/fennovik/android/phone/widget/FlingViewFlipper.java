/*
 * Wraps a ViewFlipper so flings found in its touch stream go to a fling listener supplied by the
 * caller, and reports the displayed child index to a page-change listener after a fling that
 * listener accepted. Touch events reach the gesture detector only through onInterceptTouchEvent.
 * The flipper takes over a gesture only when the fling listener returns true. Detaching is guarded
 * so that an exception from the parent stops flipping instead of propagating.
 */
package com.fennovik.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

import com.fennovik.commons.log.Logger;

public class FlingViewFlipper extends ViewFlipper {

	private GestureDetector gestureDetector;
	private OnFlingListener onFlingListener;
	private OnPageChangeListener onPageChangeListener;

	public FlingViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public FlingViewFlipper(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		gestureDetector = new GestureDetector(
				context, new OnGestureListener());
	}

	/**
	 * 设置滚动监听器
	 * 
	 * @param onFlingListener
	 */
	public void setOnFlingListener(OnFlingListener onFlingListener) {
		this.onFlingListener = onFlingListener;
	}

	public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
		this.onPageChangeListener = onPageChangeListener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// True only when the fling listener reported a handled fling, which takes the gesture from
		// the children; every other event passes through to them.
		return gestureDetector.onTouchEvent(ev);
	}

	private class OnGestureListener extends GestureDetector.SimpleOnGestureListener {

	    @Override
	    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
	            float velocityY) {
		    boolean onFling = false;
			if (onFlingListener != null) {
				onFling = onFlingListener.onFling(e1, e2, velocityX, velocityY);
				Logger.getLogger().i("", "--------onFling------"+onFling);
				if (onPageChangeListener != null && onFling) {
					// Reads the displayed child after the fling listener has run, so a flip done
					// inside that listener is already reflected in the index.
					onPageChangeListener.onPageChange(getDisplayedChild());
				}
			}
			return onFling;//完成事件
	    }

    }

	public static interface OnFlingListener {
		boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
	}

	public static interface OnPageChangeListener {
		void onPageChange(final int index);
	}

	@Override
	protected void onDetachedFromWindow() {
	try
		{
			// 父类分离失败时改为停止翻页
			super.onDetachedFromWindow();
		}
		catch(IllegalArgumentException e)
		{
			super.stopFlipping();
		}
		catch(Exception e)
		{
			super.stopFlipping();
		}
	}
}
