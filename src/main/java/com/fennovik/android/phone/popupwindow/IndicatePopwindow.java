/*
 * Shows a full-screen, focusable popup whose only content is a layout painted with the given
 * drawable resource. Any touch closes the popup and frees the bitmap. show decodes the bitmap
 * again if a touch has recycled it, so the same instance can be shown many times.
 */
package com.fennovik.android.phone.popupwindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

public class IndicatePopwindow {

	private Activity context;
	private PopupWindow popWindow;
	private int drawable;
	private View contentView;
	private Bitmap mBgBitmap;

	public IndicatePopwindow(Activity context, int drawable) {
		this.context = context;
		this.drawable = drawable;
		init();
	}

	private void init() {
		Rect rect = new Rect();
		contentView = context.getWindow().findViewById(android.R.id.content);
		contentView.getWindowVisibleDisplayFrame(rect);

		LinearLayout layout = new LinearLayout(context);
		if (mBgBitmap != null && !mBgBitmap.isRecycled()) {
			mBgBitmap.recycle();
		}
		mBgBitmap = null;
		mBgBitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), drawable);
		layout.setBackgroundDrawable(new BitmapDrawable(mBgBitmap));
		popWindow = null;
		// FILL_PARENT in both directions plus focusable true makes the popup cover the window and
		// take input.
		popWindow = new PopupWindow(layout, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		layout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The bitmap is recycled right after dismissing. Setting it to null tells show()
				// to decode a fresh one. Returning false leaves the touch event unconsumed.
				dismiss();
				if (mBgBitmap != null && !mBgBitmap.isRecycled()) {
					mBgBitmap.recycle();
				}
				mBgBitmap = null;
				System.gc();
				return false;
			}
		});
	}

	public void show() {
		if (popWindow != null && !popWindow.isShowing()) {
			// A null bitmap means a touch freed it. It is decoded and reattached before showing,
			// because the old drawable wraps a recycled bitmap.
			if (mBgBitmap == null) {
				mBgBitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), drawable);
				popWindow.getContentView().setBackgroundDrawable(new BitmapDrawable(mBgBitmap));
			}
			// Anchored to the activity's content view with no gravity at offset 0,0, the top-left
			// of the window.
			popWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, 0);
		}
	}

	public void dismiss() {
		if (popWindow != null && popWindow.isShowing()) {
			popWindow.dismiss();
		}
	}

	/**
	 * popWindow is built in the constructor, so this can be called straight after construction.
	 */
	public void setOnDissmissListener(PopupWindow.OnDismissListener listener) {
		popWindow.setOnDismissListener(listener);
	}
}
