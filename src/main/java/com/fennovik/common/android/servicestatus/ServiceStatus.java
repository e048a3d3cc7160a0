/*
 * Reports, from the activity manager's running-service list, whether a service with a given fully
 * qualified class name is running, through one eagerly created instance.
 */
package com.fennovik.common.android.servicestatus;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 服务运行状态
 */
public class ServiceStatus {

	private static final ServiceStatus instance = new ServiceStatus();

	public static ServiceStatus getInstance() {
		return instance;
	}

	private ServiceStatus() {
	}

	/**
	 * 指定类名（完整类名）的服务是否在运行
	 */
	@SuppressWarnings("deprecation")
	public boolean isServiceRunning(Context context, String className) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null) {
			return false;
		}
		// Integer.MAX_VALUE asks for every entry. From Android 8.0 this deprecated call returns
		// only the caller's own services.
		List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
		if (services == null) {
			return false;
		}
		for (ActivityManager.RunningServiceInfo info : services) {
			if (info.service != null && info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}
}
