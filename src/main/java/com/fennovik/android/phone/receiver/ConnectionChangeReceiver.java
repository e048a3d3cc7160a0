/*
 * Reacts to connectivity-change broadcasts by starting or stopping the push service. When the chat
 * user is logged in, it also reinitialises the chat network worker or removes its callbacks. A
 * toast describing the new state appears only when ActivityUtils.isTopActivity reports the app's
 * activity on top.
 */
package com.fennovik.android.phone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.fennovik.android.phone.iact.IACTChatMgr;
import com.fennovik.android.phone.iact.IACTChatNetWorker;
import com.fennovik.android.phone.kdspush.PushServiceControler;
import com.fennovik.common.android.base.ActivityUtils;

/**
 * 网络状态变化监听器
 *
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

	private static final String netACTION = ConnectivityManager.CONNECTIVITY_ACTION;

	private ConnectivityManager connectivityManager;

	private NetworkInfo info;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(netACTION)) {
			connectivityManager = (ConnectivityManager) context.getSystemService(
					Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo can return null when no network is active, and the null check
			// below treats that the same as a disconnected network.
			info = connectivityManager.getActiveNetworkInfo();

			if (info != null && info.isConnected()) {

				showMessage("网络连接成功", context);
				//开启Push服务
				PushServiceControler.start(context);
				//已登录互动交流，重新初始化连接
				if (IACTChatMgr.getInstance().isLogin()) {
					// The chat connection is rebuilt only for a logged-in chat user, so a
					// logged-out user gets no chat connection on reconnect.
					IACTChatNetWorker.getInstance().init();
				}
			} else {
				showMessage("您的当前网络不可用", context);
				//停止Push服务
				PushServiceControler.stop(context);
				//已登录互动交流，移除连接回调
				if (IACTChatMgr.getInstance().isLogin()) {
					IACTChatNetWorker.getInstance().removeCallbacks();
				}
			}
		}

	}

	/**
	 * 显示信息
	 * 
	 * @param content
	 * @param context
	 */
	private void showMessage(String content, Context context) {

		//判断当前栈顶的activity
		if (ActivityUtils.isTopActivity(context)) {
			//创建并显示吐丝
			Toast.makeText(context, content, Toast.LENGTH_LONG).show();
		}
	}

}
