/*
 * Static shortcuts over the Application's Resources; every getter throws NullPointerException if
 * setContext has not been called first.
 */
package com.fennovik.common.android.base;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * 资源访问：通过setContext设置的Application读取资源，须在使用前设置
 */
public class Res {

	private static Application context;

	public static void setContext(Application app) {
		context = app;
	}

	private static Resources getResources() {
		return context.getResources();
	}

	public static String getString(int id) {
		return getResources().getString(id);
	}

	public static String[] getStringArray(int id) {
		return getResources().getStringArray(id);
	}

	/** 整数数组 */
	public static int[] getIngegerArray(int id) {
		return getResources().getIntArray(id);
	}

	/** 整数，也可读取以整数值定义的dimen */
	public static int getInteger(int id) {
		return getResources().getInteger(id);
	}

	@SuppressWarnings("deprecation")
	public static int getColor(int id) {
		// Uses the getColor overload that takes no theme, which is deprecated on newer API levels,
		// so the warning is suppressed.
		return getResources().getColor(id);
	}

	public static boolean getBoolean(int id) {
		return getResources().getBoolean(id);
	}

	public static Drawable getDrawable(int id) {
		// The two-argument getDrawable with a null theme requires API level 21 or later.
		return getResources().getDrawable(id, null);
	}

	/** 尺寸，换算为像素 */
	public static int getDimen(int id) {
		// Rounds the dimension to whole pixels, and a nonzero size never rounds down to 0.
		return getResources().getDimensionPixelSize(id);
	}
}
