/*
 * Supplies a two-tab host to ATabHostGuide through one eagerly built shared instance. That
 * instance holds an IntentFilter and a broadcast Intent for its own change action. initTabs adds
 * the HAG and CYB tabs, each backed by its own activity, and the base class calls these overridden
 * hooks.
 */
package com.fennovik.android.phone.activity.tabhost;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TabHost;

import com.fennovik.android.phone.zhpm.activity.CYBActivity;
import com.fennovik.android.phone.zhpm.activity.HAGActivity;
import com.fennovik.common.android.phone.ATabHostGuide;

/**
 * 
 *导航头管理类
 */
public class ZHPMTabHostGuide extends ATabHostGuide{
	public static final String TAB_HAG 			= "TAB_HAG";
	public static final String TAB_SAG 			= "TAB_SAG"; 
	public static final String TAB_ZXB 			= "TAB_ZXB"; 
	public static final String TAB_CYB 			= "TAB_CYB"; 
	public static final String TAB_HSAG 			= "TAB_HSAG"; 
	
	public static final String TAB_STOCKINFO = "TAB_STOCKINFO";
	
	private static final ZHPMTabHostGuide instance = new ZHPMTabHostGuide();
	/**
	 * The filter and the intent are both made from this action, so the two always match each
	 * other.
	 */
	private final String ACTION_ZHPMTABHOSTCONTENTCHANGE = "ACTION_ZHPMTABHOSTCONTENTCHANGE";
	private final IntentFilter intentFilter;
	private final Intent intent;
	
	//单例模式，私有化构造函数
	private ZHPMTabHostGuide(){
		intentFilter = new IntentFilter(ACTION_ZHPMTABHOSTCONTENTCHANGE);
		intent = new Intent(ACTION_ZHPMTABHOSTCONTENTCHANGE);
	}

	public static final ZHPMTabHostGuide getInstance(){
		return instance;
	}

	@Override
	protected void initTabs(Activity activity, TabHost tabhost) {
		//添加tab
		TabHost.TabSpec ts;
		// Tabs are appended in call order, so HAG is index 0 and CYB index 1; each tag is also its
		// indicator label.
		ts = tabhost.newTabSpec(TAB_HAG).setIndicator(TAB_HAG);
		ts.setContent(new Intent(activity, HAGActivity.class));
		tabhost.addTab(ts);
		ts = tabhost.newTabSpec(TAB_CYB).setIndicator(TAB_CYB);
		ts.setContent(new Intent(activity, CYBActivity.class));
		tabhost.addTab(ts);
	}

	@Override
	protected IntentFilter getIntentFilter() {
		return intentFilter;
	}

	@Override
	protected Intent getBroadcastIntent() {
		// One shared Intent is returned on every call, so extras put on it remain for later
		// callers.
		return intent;
	}

}
