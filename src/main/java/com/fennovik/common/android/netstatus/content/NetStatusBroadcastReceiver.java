/*
 * Refreshes the shared NetStatus singleton whenever a broadcast reaches this receiver, handing
 * over the receiving Context so the status can be read again.
 */
package com.fennovik.common.android.netstatus.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennovik.common.android.netstatus.NetStatus;

/**
 * 网络连接变化时更新NetStatus
 */
public class NetStatusBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		NetStatus.getInstance().readNetStatus(context);
	}
}
