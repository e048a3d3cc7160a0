/*
 * A single shared holder for the receiver that finished messages go to; setReceiver can replace it
 * at any time.
 */
package com.fennovik.commons.netformwork;

/**
 * 消息接收代理：把处理完的消息交给登记的接收器
 */
public class NetMsgReceiverProxy {
	private static final NetMsgReceiverProxy instance = new NetMsgReceiverProxy();
	private ANetMsgReceiver receiver;

	private NetMsgReceiverProxy() {
	}

	public static NetMsgReceiverProxy getInstance() {
		return instance;
	}

	public void setReceiver(ANetMsgReceiver receiver) {
		this.receiver = receiver;
	}

	public ANetMsgReceiver getReceiver() {
		return receiver;
	}

	/**
	 * 接收消息；未登记接收器时只记日志
	 */
	public void receiverMsg(ANetMsg msg) {
		// Messages finished before a receiver is set are logged and dropped, not queued.
		if (receiver == null) {
			NetLogs.d_msginfo(msg, "NetMsgReceiver", "noReceiver", "");
			return;
		}
		receiver.receive(msg);
	}
}
