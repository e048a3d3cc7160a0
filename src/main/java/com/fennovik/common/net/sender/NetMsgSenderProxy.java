/*
 * Forwards messages to one sender, which setSender must install before any send; until then send
 * throws IllegalStateException.
 */
package com.fennovik.common.net.sender;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgSender;

/**
 * 消息发送代理：把消息交给框架初始化时登记的发送器
 */
public class NetMsgSenderProxy {
	private static final NetMsgSenderProxy instance = new NetMsgSenderProxy();
	private ANetMsgSender sender;

	private NetMsgSenderProxy() {
	}

	public static NetMsgSenderProxy getInstance() {
		return instance;
	}

	/**
	 * A later call replaces the sender for all subsequent sends.
	 */
	public void setSender(ANetMsgSender sender) {
		this.sender = sender;
	}

	/**
	 * 发送消息；结果经接收器回调消息的监听器
	 */
	public void send(ANetMsg msg) {
		if (sender == null) {
			throw new IllegalStateException("ProtocolServiceInit.init has not run");
		}
		sender.send(msg);
	}
}
