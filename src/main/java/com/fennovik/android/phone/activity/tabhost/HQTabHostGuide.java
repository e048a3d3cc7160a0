/*
 * Supplies the market-quote tab host to ATabHostGuide through one eagerly built shared instance.
 * That instance holds an IntentFilter and a broadcast Intent for this class's own change action.
 * initTabs fills a given TabHost with two tabs, each backed by an activity. The base class is the
 * caller of these three overridden hooks, and the single action string is what ties the filter and
 * the intent together.
 */
package com.fennovik.android.phone.activity.tabhost;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TabHost;

import com.fennovik.android.phone.activity.hq.HQDaPanActivity;
import com.fennovik.android.phone.activity.hq.HQShiChangActivity;
import com.fennovik.common.android.phone.ATabHostGuide;

/**
 * 
 *行情导航头管理类
 */
public class HQTabHostGuide extends ATabHostGuide{
	public static final String TAB_DAPAN 			= "TAB_DAPAN";
	public static final String TAB_SHICHANG 	= "TAB_SHICHANG"; 
	public static final String TAB_QIHUO 			= "TAB_QIHUO"; 
	public static final String TAB_WAIHUI 		= "TAB_WAIHUI";

	public static final String TAB_BANKUAI 		= "TAB_BANKUAI"; 
	public static final String TAB_GANGGU 		= "TAB_GANGGU"; 
	public static final String TAB_QUANQIUGUZHI = "TAB_QUANQIUGUZHI"; 
	
	public static final String TAB_STOCKINFO 		= "TAB_STOCKINFO";
	public static final String TAB_BANKUAI_CONTENT 	= "TAB_BANKUAI_CONTENT"; 
	
	private static final HQTabHostGuide instance = new HQTabHostGuide();
	/**
	 * Both the filter and the intent are built from this one action, so the filter returned by
	 * getIntentFilter matches the intent returned by getBroadcastIntent; changing the string
	 * changes both at once.
	 */
	private final String ACTION_HQTABHOSTCONTENTCHANGE = "ACTION_HQTABHOSTCONTENTCHANGE";
	private final IntentFilter intentFilter;
	private final Intent intent;
	
	//单例模式，私有化构造函数
	private HQTabHostGuide(){
		intentFilter = new IntentFilter(ACTION_HQTABHOSTCONTENTCHANGE);
		intent = new Intent(ACTION_HQTABHOSTCONTENTCHANGE);
	}

	public static final HQTabHostGuide getInstance(){
		return instance;
	}

	
	@Override
	protected void initTabs(Activity activity, TabHost tabhost) {
		//添加tab
		TabHost.TabSpec ts;
		// Tabs are appended in call order, so DAPAN gets index 0 and SHICHANG index 1. Each tag
		// string also serves as its own indicator label.
		ts = tabhost.newTabSpec(TAB_DAPAN).setIndicator(TAB_DAPAN);
		ts.setContent(new Intent(activity, HQDaPanActivity.class));
		tabhost.addTab(ts);
		ts = tabhost.newTabSpec(TAB_SHICHANG).setIndicator(TAB_SHICHANG);
		ts.setContent(new Intent(activity, HQShiChangActivity.class));
		tabhost.addTab(ts);
	}

	@Override
	protected IntentFilter getIntentFilter() {
		return intentFilter;
	}

	@Override
	protected Intent getBroadcastIntent() {
		// The same Intent object comes back on every call, so any extra put on it stays there for
		// every later caller.
		return intent;
	}

}
