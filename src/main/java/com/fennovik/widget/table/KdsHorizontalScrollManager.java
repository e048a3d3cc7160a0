package com.fennovik.widget.table;

import java.util.ArrayList;
import java.util.List;

/**
 * 让表头与各行的横向滚动同步：登记的任一 KdsHorizontalScrollView 滚动时，其余的滚到同一横向位置；
 * 新登记的行滚到当前位置。
 */
public class KdsHorizontalScrollManager {

	private final List<KdsHorizontalScrollView> views = new ArrayList<KdsHorizontalScrollView>();
	private int scrollX = 0;
	private boolean syncing = false;

	/** 登记表头 */
	public void addHView(KdsHorizontalScrollView view) {
		add(view);
	}

	/** 登记一行 */
	public void addHViews(KdsHorizontalScrollView view) {
		add(view);
	}

	private void add(final KdsHorizontalScrollView view) {
		if (view == null || views.contains(view)) {
			return;
		}
		view.setScrollManager(this);
		views.add(view);
		if (scrollX != 0) {
			// 布局完成后才能滚动
			view.post(new Runnable() {
				@Override
				public void run() {
					view.scrollTo(scrollX, 0);
				}
			});
		}
	}

	void onScrollChanged(KdsHorizontalScrollView source, int x) {
		if (syncing) {
			return;
		}
		syncing = true;
		scrollX = x;
		for (KdsHorizontalScrollView v : views) {
			if (v != source && v.getScrollX() != x) {
				v.scrollTo(x, 0);
			}
		}
		syncing = false;
	}
}
