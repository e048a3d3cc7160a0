/*
 * Template for exit cleanup: destroy simply delegates to the subclass's destroy_sub.
 */
package com.fennovik.common.android.base.destroy;

/**
 * 程序退出时的清理
 */
public abstract class AFormworkDestroy {

	public void destroy() {
		destroy_sub();
	}

	/**
	 * 由程序实现的清理工作
	 */
	protected abstract void destroy_sub();
}
