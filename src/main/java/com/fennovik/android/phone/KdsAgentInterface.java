/*
 * Declares, as abstract methods, the analytics operations the program calls; a concrete analytics
 * backend implements them. The implementation is registered through KdsAgentMgr.initAgent, which
 * forwards init, setCatchUncaughtExceptions and the labelled onEvent to it.
 */
package com.fennovik.android.phone;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * 统计分析接口，由具体的统计SDK实现（见KdsAgentMgr）
 */
public abstract class KdsAgentInterface {

	/**
	 * Receives the Application passed to KdsAgentMgr.init as its context.
	 */
	public abstract void init(Context context, String appKey, String channelId);

	public abstract void setDebugMode(boolean debugable);

	public abstract void setCatchUncaughtExceptions(boolean isCatch);

	public abstract void onResume(Activity activity);

	public abstract void onPause(Activity activity);

	public abstract void onPageStart(String name);

	public abstract void onPageEnd(String name);

	public abstract void onEvent(Context context, String eventID);

	public abstract void onEvent(Context context, String eventID, String label);

	public abstract void onEventValue(Context context, String eventID, Map<String, String> values, int du);

	public abstract void openActivityDurationTrack(boolean isOpen);

	public abstract void onKillProcess(Context context);

	/** 在线参数配置 */
	public abstract void updateOnlineConfig(Context context);
}
