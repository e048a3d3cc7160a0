/*
 * Logger subclass that writes to logcat and drops levels below WARN unless it was built for
 * testing.
 */
package com.fennovik.common.android.base.log;

import android.util.Log;

import com.fennovik.commons.log.Logger;

/**
 * 输出到Android日志（logcat）的Logger
 */
public class BaseLogger extends Logger {

	/** 测试版本输出全部级别，发布版本只输出警告和错误 */
	private final boolean isTestVersion;

	public BaseLogger(boolean isTestVersion) {
		this.isTestVersion = isTestVersion;
	}

	@Override
	protected void print(int level, String tag, String msg, Throwable tr) {
		if (!isTestVersion && level < WARN) {
			return;
		}
		String text = (msg == null ? "null" : msg);
		if (tr != null) {
			// The stack trace is appended to the message so both go out in one log entry; a null
			// msg becomes "null" and a null tag becomes empty.
			text = text + '\n' + Log.getStackTraceString(tr);
		}
		Log.println(level, tag == null ? "" : tag, text);
	}
}
