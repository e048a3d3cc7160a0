/*
 * Supplies a single-tab host to ATabHostGuide through one eagerly built shared instance. That
 * instance keeps an IntentFilter and a broadcast Intent for its own change action. initTabs adds
 * one tab backed by JYPHCXActivity, and the base class calls the overridden hooks.
 */
package com.fennovik.android.phone.activity.tabhost;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TabHost;

import com.fennovik.android.phone.jy.activity.JYPHCXActivity;
import com.fennovik.common.android.phone.ATabHostGuide;

/**
 * 
 *导航头管理类
 */
public class XGPHTabHostGuide extends ATabHostGuide{
	public static final String TAB_PHCX 			= "TAB_PHCX";
	public static final String TAB_ZQCX 			= "TAB_ZQCX"; 
	
	public static final String TAB_STOCKINFO 		= "TAB_STOCKINFO";
	
	private static final XGPHTabHostGuide instance = new XGPHTabHostGuide();
	/**
	 * Filter and intent share this action, so getIntentFilter always matches getBroadcastIntent.
	 */
	private final String ACTION_XGPHTABHOSTCONTENTCHANGE = "ACTION_XGPHTABHOSTCONTENTCHANGE";
	private final IntentFilter intentFilter;
	private final Intent intent;
	
	//单例模式，私有化构造函数
	private XGPHTabHostGuide(){
		intentFilter = new IntentFilter(ACTION_XGPHTABHOSTCONTENTCHANGE);
		intent = new Intent(ACTION_XGPHTABHOSTCONTENTCHANGE);
	}

	public static final XGPHTabHostGuide getInstance(){
		return instance;
	}

	@Override
	protected void initTabs(Activity activity, TabHost tabhost) {
		//添加tab
		TabHost.TabSpec ts;
		// This is the only tab added, so it is index 0; its tag doubles as the indicator label.
		ts = tabhost.newTabSpec(TAB_PHCX).setIndicator(TAB_PHCX);
		ts.setContent(new Intent(activity, JYPHCXActivity.class));
		tabhost.addTab(ts);
	}

	@Override
	protected IntentFilter getIntentFilter() {
		return intentFilter;
	}

	@Override
	protected Intent getBroadcastIntent() {
		// Returns the same Intent every time, so extras set on it persist.
		return intent;
	}

}
