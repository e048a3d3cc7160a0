package com.fennovik.common.android.base.init;

import android.app.Application;

/**
 * @Description: 初始化框架的接口
 */
public interface IFormworkInit {
	/**
	 * @Description: 程序开始时
	 */
	public void initAtApplicationStart(Application application);
	
	/**
	 * @Description: 第一个Activity启动时的初始化
	 */
	public void initAtFirstActivityStart();
}
