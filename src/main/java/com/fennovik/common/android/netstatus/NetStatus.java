/*
 * Singleton that caches connected, typeName and extraInfo from the last readNetStatus call, which
 * asks ConnectivityManager for the active network. isConn refreshes the cache before it answers.
 * showCurrentAPN refreshes it before building the alert text.
 */
package com.fennovik.common.android.netstatus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fennovik.common.android.base.OriginalContext;

/**
 * 网络连接状态
 */
public class NetStatus {

	private static final NetStatus instance = new NetStatus();

	/** 是否已连接 */
	private boolean connected = false;
	/** 网络类型，如 WIFI、MOBILE */
	private String typeName = "";
	/** 接入点等附加信息 */
	private String extraInfo = "";

	public static NetStatus getInstance() {
		return instance;
	}

	private NetStatus() {
	}

	/**
	 * 读取当前网络状态
	 */
	@SuppressWarnings("deprecation")
	public void readNetStatus(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service or no active network is handled the same as not connected, and all
		// three fields are cleared.
		NetworkInfo info = (cm == null) ? null : cm.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			connected = true;
			typeName = info.getTypeName();
			extraInfo = info.getExtraInfo() == null ? "" : info.getExtraInfo();
		} else {
			connected = false;
			typeName = "";
			extraInfo = "";
		}
	}

	/**
	 * 当前是否有网络连接；activity为null时用程序的Context读取
	 */
	public boolean isConn(Activity activity) {
		Context context = (activity != null) ? activity : OriginalContext.getContext();
		// With neither an activity nor an application context, the last cached value is returned
		// unchanged.
		if (context != null) {
			readNetStatus(context);
		}
		return connected;
	}

	/**
	 * 以对话框显示当前网络信息（类型、接入点、状态）
	 */
	public static void showCurrentAPN(Activity activity, String title, DialogInterface.OnClickListener okListener) {
		NetStatus status = getInstance();
		status.readNetStatus(activity);
		StringBuilder msg = new StringBuilder();
		msg.append("网络状态：").append(status.connected ? "已连接" : "未连接");
		if (status.connected) {
			msg.append("\n网络类型：").append(status.typeName);
			msg.append("\n接入点：").append(status.extraInfo);
		}
		// The type and extra-info lines appear only when connected; the OK button runs okListener,
		// which may be null.
		new AlertDialog.Builder(activity).setTitle(title).setMessage(msg.toString())
				.setPositiveButton("确定", okListener).show();
	}
}
