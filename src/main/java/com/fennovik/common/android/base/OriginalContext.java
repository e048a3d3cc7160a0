/*
 * Static holder for the Application context; getContext returns null until setContext has run.
 */
package com.fennovik.common.android.base;

import android.app.Application;
import android.content.Context;

/**
 * 程序最顶层的Context（Application），在程序启动时设置
 */
public class OriginalContext {

	private static Context context;

	public static void setContext(Application app) {
		context = app;
	}

	public static Context getContext() {
		return context;
	}
}
