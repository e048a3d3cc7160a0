/*
 * Subclasses pick the thread and order in send, then call sendDetail, which looks up the
 * connection by the message's connection type, attaches the message and sends it.
 */
package com.fennovik.commons.netformwork;

/**
 * 消息发送器<br>
 * 子类决定在哪个线程、以何种顺序发送（send），发送本身由 sendDetail 完成
 */
public abstract class ANetMsgSender {
	/**
	 * 消息发送入口
	 * @param msg
	 */
	public abstract void send(ANetMsg msg);

	/**
	 * 在当前线程发送一条消息并等待其结果，结果经 NetMsgReceiverProxy 交给接收器
	 * @param msg
	 */
	protected final void sendDetail(ANetMsg msg) {
		ANetConnection connection = NetConnectionMgr.getInstance().getNetConnection(msg.getConnectionInfo().getConnType());
		// If no connection exists for the type, the message ends as otherError and is reported at
		// once.
		if (connection == null) {
			msg.setMsgStatus(EMsgStatus.otherError);
			msg.setServerMsg(EMsgStatus.otherError + ":connType " + msg.getConnectionInfo().getConnType());
			NetMsgReceiverProxy.getInstance().receiverMsg(msg);
			return;
		}
		connection.setNetMsg(msg);
		if (msg.getTimer() != null) {
			msg.getTimer().addTimingMsg(msg);
		}
		connection.sendMsg();
	}
}
