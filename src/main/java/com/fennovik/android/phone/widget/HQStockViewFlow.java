/*
 * A ViewFlow whose touch interception can be switched off so that child views receive gestures
 * instead of the flow's paging.
 */
package com.fennovik.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import custom.android.widget.viewgallery.ViewFlow;

public class HQStockViewFlow extends ViewFlow {
	
	/**
	 * Static, so setting it on one instance affects every instance.
	 */
	private static boolean isCursorShown = false;

	public HQStockViewFlow(Context context) {
		super(context);
	}

	public HQStockViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	//是否屏蔽touch事件
	public void setCursorState(boolean cursorState) {
		isCursorShown = cursorState;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return isCursorShown?false:super.onInterceptTouchEvent(ev);
	}

}
