/*
 * Reads the width in pixels of the display that the activity's window belongs to.
 */
package com.fennovik.android.phone.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 界面尺寸工具
 */
public class ViewUtils {

	/**
	 * 屏幕宽度（像素）
	 */
	public static int getScreenWidth(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
}
