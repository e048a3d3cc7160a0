/*
 * Holds the one process-wide minimum level that Logger checks before printing; by default every
 * level passes.
 */
package com.fennovik.commons.log;

/**
 * 日志级别代理：低于此级别的日志不输出
 */
public class LogLevelProxy {

	private static final LogLevelProxy instance = new LogLevelProxy();

	/** 默认输出全部级别 */
	private int level = Logger.VERBOSE;

	public static LogLevelProxy getInstance() {
		return instance;
	}

	private LogLevelProxy() {
	}

	/**
	 * @param level Logger.VERBOSE(2) ~ Logger.ERROR(6)，与android.util.Log的级别相同
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return this.level;
	}
}
