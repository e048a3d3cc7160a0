/*
 * Base for progress display: addNetMsg ignores the message it is given and just asks the subclass
 * to show progress.
 */
package com.fennovik.common.android.base.pgsbar;

import com.fennovik.common.protocol.service.NetMsg;

/**
 * 网络请求进度显示，实际的显示方式由子类实现
 */
public abstract class ABaseNetProgressBarShower {

	/**
	 * 发出一个需要显示进度的请求时调用，显示进度
	 */
	public void addNetMsg(NetMsg msg) {
		showProgressBar(true);
	}

	/**
	 * 显示或隐藏进度
	 */
	public abstract void showProgressBar(boolean isVisibly);
}
