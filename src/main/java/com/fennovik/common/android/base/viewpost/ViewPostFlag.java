/*
 * Keeps an insertion-ordered map from each Runnable to the View that runs it, and every operation
 * is synchronized on this object. Each post first removes any pending copies, so posting through
 * these methods never queues a second copy of a registered Runnable.
 */
package com.fennovik.common.android.base.viewpost;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 管理一个界面里通过View.post执行的Runnable（如定时刷新）：
 * addFlag登记，allPost全部开始，removeCallbacks全部停止（登记保留），destory停止并清空。
 */
public class ViewPostFlag {

	/** Runnable及执行它的View */
	private final Map<Runnable, View> flags = new LinkedHashMap<Runnable, View>();

	/**
	 * 登记由view执行的Runnable；同一Runnable再次登记时换成新的view
	 */
	public synchronized void addFlag(View view, Runnable run) {
		View old = flags.put(run, view);
		// Registering again with another view cancels pending runs on the old view, so the
		// Runnable cannot fire from two views.
		if (old != null && old != view) {
			old.removeCallbacks(run);
		}
	}

	/**
	 * 立即执行全部登记的Runnable（先移除未执行的，不会重复）
	 */
	public synchronized void allPost() {
		for (Map.Entry<Runnable, View> entry : flags.entrySet()) {
			entry.getValue().removeCallbacks(entry.getKey());
			entry.getValue().post(entry.getKey());
		}
	}

	/**
	 * 立即执行一个已登记的Runnable；未登记时不执行
	 */
	public synchronized void post(Runnable run) {
		View view = flags.get(run);
		if (view != null) {
			view.removeCallbacks(run);
			view.post(run);
		}
	}

	/**
	 * 移除全部未执行的Runnable，登记保留，allPost可再开始
	 */
	public synchronized void removeCallbacks() {
		for (Map.Entry<Runnable, View> entry : flags.entrySet()) {
			entry.getValue().removeCallbacks(entry.getKey());
		}
	}

	/**
	 * 移除一个Runnable未执行的部分，登记保留
	 */
	public synchronized void removeCallBacks(Runnable run) {
		View view = flags.get(run);
		if (view != null) {
			view.removeCallbacks(run);
		}
	}

	/**
	 * 移除全部未执行的Runnable并清空登记
	 */
	public synchronized void destory() {
		removeCallbacks();
		// Callbacks are removed before the map is cleared, because after the clear the views are
		// no longer known.
		flags.clear();
	}
}
