/*
 * Static front for analytics: initAgent stores one implementation, and every other method forwards
 * to it only when one is stored. Calls made before registration are silently ignored.
 */
package com.fennovik.android.phone;

import android.app.Activity;
import android.app.Application;

/**
 * 统计分析入口：转给initAgent注册的实现；未注册时不做任何事
 */
public class KdsAgentMgr {

	private static KdsAgentInterface agent;

	/**
	 * 注册统计实现，只需一次
	 */
	public static void initAgent(KdsAgentInterface agentInterface) {
		// A later call replaces the implementation stored earlier.
		agent = agentInterface;
	}

	public static void init(Application app, String appKey, String channelId) {
		if (agent != null) {
			agent.init(app, appKey, channelId);
		}
	}

	public static void setCatchUncaughtExceptions(boolean isCatch) {
		if (agent != null) {
			agent.setCatchUncaughtExceptions(isCatch);
		}
	}

	/**
	 * 记录事件
	 * @param eventID 事件（如功能模块名）
	 * @param label 标签（如点击的项）
	 */
	public static void onEvent(Activity activity, String eventID, String label) {
		if (agent != null) {
			agent.onEvent(activity, eventID, label);
		}
	}
}
