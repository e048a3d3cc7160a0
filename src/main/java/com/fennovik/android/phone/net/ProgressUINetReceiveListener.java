package com.fennovik.android.phone.net;

import android.app.Activity;

/**
 * 带进度提示的界面监听器：NetMsgSend.sendMsg 发送其消息时先登记到进度条；
 * 子类在 onReceive_sub 中收起进度框后再调用 super.onReceive_sub 分派结果
 */
public class ProgressUINetReceiveListener extends UINetReceiveListener {

	public ProgressUINetReceiveListener(Activity activity) {
		super(activity);
	}
}
