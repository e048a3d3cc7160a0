/*
 * Logger is held in a static field: callers get the current instance through getLogger, and d, i,
 * w and e all funnel into log, which applies two filters before print. A message passes only if
 * its level is at least LogLevelProxy's level and, outside debug mode, at least WARN. Subclasses
 * replace print and are installed with setLogger.
 */
package com.fennovik.commons.log;

/**
 * 日志工具。默认输出到控制台，setLogger可换成其他实现（如Android的BaseLogger）。
 * 非调试模式下只输出警告和错误；各级别还须不低于LogLevelProxy的级别。
 */
public class Logger {

	public static final int VERBOSE = 2;
	public static final int DEBUG = 3;
	public static final int INFO = 4;
	public static final int WARN = 5;
	public static final int ERROR = 6;

	private static Logger logger = new Logger();

	private static boolean debugMode = false;

	public static Logger getLogger() {
		return logger;
	}

	public static void setLogger(Logger newLogger) {
		// Null is ignored, so getLogger never returns null.
		if (newLogger != null) {
			logger = newLogger;
		}
	}

	public static void setDebugMode(boolean isDebug) {
		debugMode = isDebug;
	}

	public static boolean isDebugMode() {
		return debugMode;
	}

	public void d(String tag, String msg) {
		log(DEBUG, tag, msg, null);
	}

	public void d(String tag, String msg, Throwable tr) {
		log(DEBUG, tag, msg, tr);
	}

	public void i(String tag, String msg) {
		log(INFO, tag, msg, null);
	}

	public void w(String tag, String msg) {
		log(WARN, tag, msg, null);
	}

	public void e(String tag, String msg) {
		log(ERROR, tag, msg, null);
	}

	public void e(String tag, String msg, Throwable tr) {
		log(ERROR, tag, msg, tr);
	}

	private void log(int level, String tag, String msg, Throwable tr) {
		if (level < LogLevelProxy.getInstance().getLevel()) {
			return;
		}
		// Example: with debug mode off and the proxy at VERBOSE, INFO (4) is dropped and WARN (5)
		// prints.
		if (!debugMode && level < WARN) {
			return;
		}
		print(level, tag, msg, tr);
	}

	/**
	 * 输出一条日志，子类重写以换输出方式
	 */
	protected void print(int level, String tag, String msg, Throwable tr) {
		String line = "[" + tag + "] " + msg;
		if (level >= WARN) {
			System.err.println(line);
		} else {
			System.out.println(line);
		}
		if (tr != null) {
			tr.printStackTrace();
		}
	}
}
