/*
 * Supplies a four-tab host to ATabHostGuide through one eagerly built shared instance. That
 * instance keeps an IntentFilter and a broadcast Intent for this class's own change action.
 * initTabs adds the four tabs to a given TabHost in a fixed order, each opening a different
 * activity. The base class calls these overridden hooks, and the single action string keeps the
 * filter and the intent matched.
 */
package com.fennovik.android.phone.activity.tabhost;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TabHost;

import com.fennovik.android.phone.jy.activity.JYYHYEActivity;
import com.fennovik.android.phone.jy.activity.JYYZZActivity;
import com.fennovik.android.phone.jy.activity.JYZZCXActivity;
import com.fennovik.android.phone.jy.activity.JYZZYActivity;
import com.fennovik.common.android.phone.ATabHostGuide;

/**
 * 
 *导航头管理类
 */
public class JYYZZZTabHostGuide extends ATabHostGuide{
	public static final String TAB_YZZ = "TAB_YZZ";
	public static final String TAB_ZZY = "TAB_ZZY"; 
	public static final String TAB_YHYE = "TAB_YHYE"; 
	public static final String TAB_ZZCX = "TAB_ZZCX"; 
	
	private static final JYYZZZTabHostGuide instance = new JYYZZZTabHostGuide();
	/**
	 * The filter and the intent both use this action, so the filter from getIntentFilter always
	 * matches the intent from getBroadcastIntent.
	 */
	private final String ACTION_JYYZZZTABHOSTCONTENTCHANGE = "ACTION_JYYZZZTABHOSTCONTENTCHANGE";
	private final IntentFilter intentFilter;
	private final Intent intent;
	
	//单例模式，私有化构造函数
	private JYYZZZTabHostGuide(){
		intentFilter = new IntentFilter(ACTION_JYYZZZTABHOSTCONTENTCHANGE);
		intent = new Intent(ACTION_JYYZZZTABHOSTCONTENTCHANGE);
	}

	public static final JYYZZZTabHostGuide getInstance(){
		return instance;
	}

	
	@Override
	protected void initTabs(Activity activity, TabHost tabhost) {
		//添加tab
		TabHost.TabSpec ts;
		// Tabs are appended in call order, giving YZZ index 0, ZZY 1, YHYE 2 and ZZCX 3. The tag
		// string is also used as the indicator label.
		ts = tabhost.newTabSpec(TAB_YZZ).setIndicator(TAB_YZZ);
		ts.setContent(new Intent(activity, JYYZZActivity.class));
		tabhost.addTab(ts);
		ts = tabhost.newTabSpec(TAB_ZZY).setIndicator(TAB_ZZY);
		ts.setContent(new Intent(activity, JYZZYActivity.class));
		tabhost.addTab(ts); 
		ts = tabhost.newTabSpec(TAB_YHYE).setIndicator(TAB_YHYE);
		ts.setContent(new Intent(activity, JYYHYEActivity.class));
		tabhost.addTab(ts); 
		ts = tabhost.newTabSpec(TAB_ZZCX).setIndicator(TAB_ZZCX);
		ts.setContent(new Intent(activity, JYZZCXActivity.class));
		tabhost.addTab(ts);
	}

	@Override
	protected IntentFilter getIntentFilter() {
		return intentFilter;
	}

	@Override
	protected Intent getBroadcastIntent() {
		// One shared Intent is returned on every call, so extras set on it persist for every later
		// caller.
		return intent;
	}

}
