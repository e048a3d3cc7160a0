package com.fennovik.widget.table;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 表格中横向滚动的一段（表头或一行的可移动列）。登记到 KdsHorizontalScrollManager 后，
 * 任何一段滚动时其余各段跟着滚到同一位置。
 */
public class KdsHorizontalScrollView extends HorizontalScrollView {

	private KdsHorizontalScrollManager scrollManager;

	public KdsHorizontalScrollView(Context context) {
		super(context);
	}

	public KdsHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KdsHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	void setScrollManager(KdsHorizontalScrollManager manager) {
		this.scrollManager = manager;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollManager != null) {
			scrollManager.onScrollChanged(this, l);
		}
	}
}
