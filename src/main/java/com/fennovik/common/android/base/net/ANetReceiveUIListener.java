/*
 * Moves each received message onto the main thread. onReceive posts a Runnable to a Handler on the
 * main Looper, and the Runnable casts the message to this package's ANetMsg and calls
 * onReceive_sub.
 */
package com.fennovik.common.android.base.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.protocol.service.ANetReceiveListener;

/**
 * 界面监听器：消息结果转到界面线程（主 Looper）后再回调
 */
public abstract class ANetReceiveUIListener extends ANetReceiveListener {
	public ANetReceiveUIListener(Activity activity) {
	}

	@Override
	public void onReceive(final com.fennovik.commons.netformwork.ANetMsg msg) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				onReceive_sub((ANetMsg) msg);
			}
		});
	}
}
