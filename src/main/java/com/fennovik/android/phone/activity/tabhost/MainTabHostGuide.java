/*
 * Builds the main tab host for ATabHostGuide through one eagerly created shared instance. That
 * instance keeps a fixed IntentFilter and a broadcast Intent for the main change action. initTabs
 * reads the configured home tab from HomeTabControl, adds that tab first, and then adds the three
 * home tabs in fixed order. The configured tab therefore always sits at index 0. The base class
 * calls the three overridden hooks.
 */
package com.fennovik.android.phone.activity.tabhost;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TabHost;

import com.fennovik.android.phone.activity.HomeActivity;
import com.fennovik.android.phone.activity.HomeUserStockActivity;
import com.fennovik.android.phone.activity.HomeZiXunActivity;
import com.fennovik.android.phone.viewcontrol.HomeTabControl;
import com.fennovik.common.android.phone.ATabHostGuide;

/**
 * 
 *主TABHOST导航控制类
 */
public class MainTabHostGuide extends ATabHostGuide{
	/**
	 * The three TAB_HOME_ tags are also the exact values initTabs compares the configured home
	 * data against, so renaming one changes which stored value selects that tab.
	 */
	public static final String TAB_HOME_DAOHANG = "TAB_HOME_DAOHANG";
	public static final String TAB_HOME_ZIXUAN 	= "TAB_HOME_ZIXUAN";
	public static final String TAB_HOME_ZIXUN  	= "TAB_HOME_ZIXUN";
	public static final String TAB_TMP_STOCKINFO = "TAB_TMP_STOCKINFO";
	public static final String TAB_TMP_KLINE 		= "TAB_TMP_KLINE";
	public static final String TAB_TMP_MINUTE 	= "TAB_TMP_MINUTE";
	public static final String TAB_TMP_F10 			= "TAB_TMP_F10";
	public static final String TAB_TMP_MX 			= "TAB_TMP_MX";
	public static final String TAB_HQ 					= "TAB_HQ";
	public static final String TAB_ZIXUAN 			= "TAB_ZIXUAN";
	public static final String TAB_YAOYIYAO 		= "TAB_YAOYIYAO";
	public static final String TAB_ZIXUN 				= "TAB_ZIXUN";
	public static final String TAB_ZIXUN_CONTENT= "TAB_ZIXUN_CONTENT";
	public static final String TAB_ZIXUN_WEB		= "TAB_ZIXUN_WEB";
	
	public static final String TAB_JY_LOGIN 			= "TAB_JY_LOGIN";
	public static final String TAB_JY_HOME 				= "TAB_JY_HOME";
	public static final String TAB_JY_TRADE 			= "TAB_JY_TRADE";
	public static final String TAB_JY_WTCD 				= "TAB_JY_WTCD";
	public static final String TAB_JY_WTCX 				= "TAB_JY_WTCX";
	public static final String TAB_JY_WTCXLIST 			= "TAB_JY_WTCXLIST";
	public static final String TAB_JY_CJCX 				= "TAB_JY_CJCX";
	public static final String TAB_JY_CJCXLIST 			= "TAB_JY_CJCXLIST";
	public static final String TAB_JY_LSCJCXLIST 		= "TAB_JY_LSCJCXLIST";
	public static final String TAB_JY_ZCCX 				= "TAB_JY_ZCCX";
	public static final String TAB_JY_CCCX 				= "TAB_JY_CCCX";
	public static final String TAB_JY_XGMM 				= "TAB_JY_XGMM";
	public static final String TAB_JY_ZJLS 				= "TAB_JY_ZJLS";
	public static final String TAB_JY_XGPHTB 			= "TAB_JY_XGPHTB";
	public static final String TAB_JY_YZZZ 				= "TAB_JY_YZZZ";
	
	public static final String TAB_ZHPM 				= "TAB_ZHPM"; 
	public static final String TAB_WEBSITE 				= "TAB_WEBSITE"; 
	
	public static final String TAB_SHEZHI 				= "TAB_SHEZHI"; 
	
	
	private static final MainTabHostGuide instance = new MainTabHostGuide();
	/**
	 * The filter and the intent are both built from this action, so getIntentFilter always matches
	 * what getBroadcastIntent returns.
	 */
	private final String ACTION_MAINTABHOSTCONTENTCHANGE = "ACTION_MAINTABHOSTCONTENTCHANGE";
	private final IntentFilter intentFilter;
	private final Intent intent;
	
	//单例模式，私有化构造函数
	private MainTabHostGuide(){
		intentFilter = new IntentFilter(ACTION_MAINTABHOSTCONTENTCHANGE);
		intent = new Intent(ACTION_MAINTABHOSTCONTENTCHANGE);
	}

	public static final MainTabHostGuide getInstance(){
		return instance;
	}
	
	@Override
	protected IntentFilter getIntentFilter() {
		return intentFilter;
	}

	@Override
	protected Intent getBroadcastIntent() {
		// The same Intent instance is handed out on every call, so extras added to it remain for
		// all later callers.
		return intent;
	}

	@Override
	protected void initTabs(Activity activity, TabHost tabhost) {
		// 先添加配置中的首页tab，再依次添加全部首页tab
		String homedata=HomeTabControl.gethomeTabDataForEdit()[1][0];
		if(homedata==null||(homedata.toString()).equals("homedata"))
			homedata=HomeTabControl.initHomeTabData()[1][0];
		// Only an exact match with one of the three TAB_HOME_ tags adds a leading tab. Any other
		// value adds none, and the three tabs below become the whole set.
		if((homedata.toString()).equals(TAB_HOME_DAOHANG)){
			//添加tab
			TabHost.TabSpec ts;
			ts = tabhost.newTabSpec(TAB_HOME_DAOHANG).setIndicator(TAB_HOME_DAOHANG);
			ts.setContent(new Intent(activity, HomeActivity.class));
			tabhost.addTab(ts);			
		}else if((homedata.toString()).equals(TAB_HOME_ZIXUAN)){
			//添加tab
			TabHost.TabSpec ts;
			ts = tabhost.newTabSpec(TAB_HOME_ZIXUAN).setIndicator(TAB_HOME_ZIXUAN);
			ts.setContent(new Intent(activity, HomeUserStockActivity.class));
			tabhost.addTab(ts);			
		}else if((homedata.toString()).equals(TAB_HOME_ZIXUN)){
			//添加tab
			TabHost.TabSpec ts;
			ts = tabhost.newTabSpec(TAB_HOME_ZIXUN).setIndicator(TAB_HOME_ZIXUN);
			ts.setContent(new Intent(activity, HomeZiXunActivity.class));
			tabhost.addTab(ts);			
		}
		// These three tabs are always appended after the configured one, in this order. For
		// example, if homedata is TAB_HOME_ZIXUAN, the host gets ZIXUAN, DAOHANG, ZIXUAN and ZIXUN
		// at indexes 0 to 3, so that tag appears twice.
		TabHost.TabSpec ts;
		ts = tabhost.newTabSpec(TAB_HOME_DAOHANG).setIndicator(TAB_HOME_DAOHANG);
		ts.setContent(new Intent(activity, HomeActivity.class));
		tabhost.addTab(ts);

		ts = tabhost.newTabSpec(TAB_HOME_ZIXUAN).setIndicator(TAB_HOME_ZIXUAN);
		ts.setContent(new Intent(activity, HomeUserStockActivity.class));
		tabhost.addTab(ts);

		ts = tabhost.newTabSpec(TAB_HOME_ZIXUN).setIndicator(TAB_HOME_ZIXUN);
		ts.setContent(new Intent(activity, HomeZiXunActivity.class));
		tabhost.addTab(ts);
	}
}
