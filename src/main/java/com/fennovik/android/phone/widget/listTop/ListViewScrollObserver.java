/*
 * Registers itself as the list's scroll listener in its constructor and turns each onScroll into a
 * pixel delta, taken from the first visible child's top. The first call only records a baseline
 * and reports nothing. Later calls report non-zero deltas together with a running total, and the
 * idle state is forwarded separately.
 */
package com.fennovik.android.phone.widget.listTop;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 监听 ListView 的上下滚动量：每次滚动回调内容移动的像素（向下为正），以及停止滚动。
 * 以第一条可见项的顶部位置前后相减得出移动量，第一条可见项变化时按相邻项的高度衔接。
 */
public class ListViewScrollObserver implements AbsListView.OnScrollListener {

	public interface OnListViewScrollListener {
		/**
		 * @param delta 本次内容移动的像素，正数表示内容下移（手指下拉）
		 * @param scrollHeight 自开始以来累计的移动量
		 * @param showHeader delta 大于0时为 true
		 */
		void onScrollUpDownChanged(int delta, int scrollHeight, boolean showHeader);

		void onScrollIdle();
	}

	private OnListViewScrollListener listener;
	private int lastFirstVisibleItem = -1;
	private int lastTop;
	private int lastHeight;
	private int scrollHeight;

	public ListViewScrollObserver(ListView listView) {
		listView.setOnScrollListener(this);
	}

	public void setOnScrollUpAndDownListener(OnListViewScrollListener listener) {
		this.listener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && listener != null) {
			listener.onScrollIdle();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		View first = view.getChildAt(0);
		if (first == null) {
			return;
		}
		int top = first.getTop();
		int height = first.getHeight();
		int delta = 0;
		if (lastFirstVisibleItem >= 0) {
			if (firstVisibleItem == lastFirstVisibleItem) {
				delta = top - lastTop;
			} else if (firstVisibleItem > lastFirstVisibleItem) {
				// 上一项已滚出：内容上移了它剩下的部分加上新项已滚出的部分
				delta = top - lastTop - lastHeight;
			} else {
				// When scrolling back, the new first item's height is added; e.g. lastTop 0 and a
				// new top of -40 with height 100 give a delta of 60.
				delta = top + height - lastTop;
			}
		}
		lastFirstVisibleItem = firstVisibleItem;
		lastTop = top;
		lastHeight = height;
		if (delta != 0) {
			// scrollHeight is never reset, so it keeps adding up from the first reported scroll of
			// this observer.
			scrollHeight += delta;
			if (listener != null) {
				listener.onScrollUpDownChanged(delta, scrollHeight, delta > 0);
			}
		}
	}
}
