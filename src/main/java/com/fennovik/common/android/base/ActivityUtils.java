/*
 * Both public queries read the top activity of the first task returned by
 * ActivityManager.getRunningTasks(1). A missing service or an empty task list counts as no answer.
 */
package com.fennovik.common.android.base;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * 查询当前前台Activity
 */
public class ActivityUtils {

	/**
	 * 本程序的Activity是否在最前面
	 */
	public static boolean isTopActivity(Context context) {
		ComponentName top = getTopActivity(context);
		// Returns false when no top activity can be read; otherwise it compares the package names.
		return top != null && top.getPackageName().equals(context.getPackageName());
	}

	/**
	 * 最前面的Activity的类名，取不到时返回空串
	 */
	public static String getRunningActivityName(Context context) {
		ComponentName top = getTopActivity(context);
		return top == null ? "" : top.getClassName();
	}

	@SuppressWarnings("deprecation")
	private static ComponentName getTopActivity(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null) {
			return null;
		}
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks == null || tasks.isEmpty()) {
			return null;
		}
		return tasks.get(0).topActivity;
	}
}
