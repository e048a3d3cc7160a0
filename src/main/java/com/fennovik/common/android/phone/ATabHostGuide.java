/*
 * Switches the tabs of a TabHost through an in-app broadcast instead of direct calls. init drops
 * any earlier registration, lets the subclass add its tabs, then registers the receiver.
 * setCurrentTabByTag sends a broadcast built from getBroadcastIntent, and the receiver applies the
 * tag to the stored TabHost. getIntentFilter must match that broadcast's action, or no switch ever
 * happens.
 */
package com.fennovik.common.android.phone;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.TabHost;

/**
 * TabHost导航：init时添加各tab，并注册接收切换广播；setCurrentTabByTag发出广播，由接收者切换tab。
 */
public abstract class ATabHostGuide {

	/** 广播中tab标签的键 */
	private static final String EXTRA_TAB_TAG = "TAB_TAG";

	private Activity activity;
	private TabHost tabHost;

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String tag = intent.getStringExtra(EXTRA_TAB_TAG);
			if (tabHost != null && tag != null) {
				tabHost.setCurrentTabByTag(tag);
			}
		}
	};

	/**
	 * 添加tab并开始接收切换广播；再次init时先撤销上一次的
	 */
	public void init(Activity activity, TabHost tabHost) {
		// Unregisters any receiver left from an earlier init so the same receiver is never
		// registered twice.
		destroy();
		this.activity = activity;
		this.tabHost = tabHost;
		initTabs(activity, tabHost);
		// Android 13 added the exported flag for runtime receivers; RECEIVER_NOT_EXPORTED limits
		// delivery to this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			activity.registerReceiver(receiver, getIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
		} else {
			activity.registerReceiver(receiver, getIntentFilter());
		}
	}

	/**
	 * 切换到标签为tag的tab；未init时不切换
	 */
	public void setCurrentTabByTag(String tag) {
		if (activity == null) {
			return;
		}
		Intent intent = new Intent(getBroadcastIntent());
		// setPackage confines delivery to this app. The tab switches later, when the receiver
		// runs, not during this call.
		intent.setPackage(activity.getPackageName());
		intent.putExtra(EXTRA_TAB_TAG, tag);
		activity.sendBroadcast(intent);
	}

	/**
	 * 停止接收切换广播
	 */
	public void destroy() {
		if (activity != null) {
			try {
				// IllegalArgumentException means the receiver was not registered, which lets
				// destroy be called more than once.
				activity.unregisterReceiver(receiver);
			} catch (IllegalArgumentException e) {
				// 已撤销
			}
		}
		activity = null;
		tabHost = null;
	}

	/** 切换广播的过滤器，与getBroadcastIntent的action相同 */
	protected abstract IntentFilter getIntentFilter();

	/** 切换广播 */
	protected abstract Intent getBroadcastIntent();

	/** 添加各tab */
	protected abstract void initTabs(Activity activity, TabHost tabhost);
}
