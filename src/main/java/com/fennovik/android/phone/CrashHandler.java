/*
 * Installs one shared instance as the process-wide handler for uncaught exceptions. It logs each
 * exception, then passes it to the handler that was the default before init ran.
 */
package com.fennovik.android.phone;

import android.content.Context;

import com.fennovik.commons.log.Logger;

/**
 * 未捕获异常处理：记录日志后交给原来的处理者
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final CrashHandler instance = new CrashHandler();

	private Thread.UncaughtExceptionHandler defaultHandler;

	public static CrashHandler getInstance() {
		return instance;
	}

	private CrashHandler() {
	}

	public void init(Context context) {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// Skipping when this object is already the default stops a second init from saving itself
		// as the previous handler. If that happened, uncaughtException would call itself
		// endlessly.
		if (current != this) {
			defaultHandler = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Logger.getLogger().e("CrashHandler", "线程 " + thread.getName() + " 未捕获的异常", ex);
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
