/*
 * Sends an implicit Settings.ACTION_WIRELESS_SETTINGS intent from the given activity, with nothing
 * else set on it.
 */
package com.fennovik.common.android.base;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/**
 * 打开系统的无线和网络设置界面
 */
public class WirelessSettingActivityGuide {

	public static void toActivity(Activity activity) {
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
