/*
 * Receiver that passes every message to the base class's receiveDetail and calls listeners
 * directly on the current thread.
 */
package com.fennovik.common.android.net.impl;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgReceiver;
import com.fennovik.commons.netformwork.ANetReceiveListener;
import com.fennovik.commons.netformwork.EMsgSendStatus;
import com.fennovik.commons.netformwork.EMsgStatus;

/**
 * 消息接收器：在发送线程中收下结果并回调监听器（界面监听器自行转到界面线程）
 */
public class BaseNetMsgReceiver extends ANetMsgReceiver {

	@Override
	protected void receive(ANetMsg msg) {
		receiveDetail(msg);
	}

	/**
	 * 有结果且未被取消的消息为有效消息
	 */
	@Override
	protected boolean isValidMsg(ANetMsg msg) {
		// A message still in wait status or marked sendDrop is invalid; every other combination
		// counts as valid.
		return msg.getMsgStatus() != EMsgStatus.wait && msg.getSendStatus() != EMsgSendStatus.sendDrop;
	}

	@Override
	protected void listenerOnReceive(ANetReceiveListener listener, ANetMsg curMsg) {
		listener.onReceive(curMsg);
	}
}
