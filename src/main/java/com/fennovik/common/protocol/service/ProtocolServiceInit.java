/*
 * Connects the communication framework to this module. init hands the sender, receiver, HTTP
 * connection manager and proxy info factory to their singletons. It also registers NetMsgCoder
 * under NetMsg.class in NetMsgCoderMgr. The coder sends each message body through AProtocolCoder,
 * both when encoding and when decoding, so the per-protocol coders do the real work.
 */
package com.fennovik.common.protocol.service;

import com.fennovik.common.net.conn.httpclient.HttpClientConnectionMgr;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.coder.KCodeEngine;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.ANetMsgReceiver;
import com.fennovik.commons.netformwork.ANetMsgSender;
import com.fennovik.commons.netformwork.NetMsgCoderMgr;
import com.fennovik.commons.netformwork.NetMsgReceiverProxy;
import com.fennovik.commons.netformwork.NetProxyInfoProxy;

/**
 * 通信模块初始化：登记发送器、接收器、HTTP 连接管理、代理信息工厂，以及 NetMsg 的编码器
 */
public class ProtocolServiceInit {

	public static void init(ANetMsgSender sender, ANetMsgReceiver receiver, HttpClientConnectionMgr connectionMgr,
			NetProxyInfoProxy.INetProxyInfoFactory proxyInfoFactory) {
		NetMsgSenderProxy.getInstance().setSender(sender);
		NetMsgReceiverProxy.getInstance().setReceiver(receiver);
		HttpClientConnectionMgr.setInstance(connectionMgr);
		NetProxyInfoProxy.getInstance().setNetProxyInfoFactory(proxyInfoFactory);
		// This registration ties NetMsg to NetMsgCoder; it is keyed by the exact class
		// NetMsg.class.
		NetMsgCoderMgr.getInstance().putNetMsgCoder(NetMsg.class, new NetMsgCoder());
	}

	/**
	 * NetMsg 的编码器：报文体由协议的编解码器编解码
	 */
	private static class NetMsgCoder extends ANetMsgCoder {
		@Override
		protected byte[] getRequestBody(ANetMsg netMsg) {
			byte[] body = AProtocolCoder.encodeProtocol(((NetMsg) netMsg).getProtocol());
			// 协议编码可能更新 sendUserID（登录请求），故编码后再填帧头用户号
			byte[] uid = KCodeEngine.userIdBytes(AProtocol.userId, AProtocol.sendUserID);
			// The copy writes into the header array returned by getUserId in place and stops at 8
			// bytes. A 12-byte id copies its first 8 bytes. A 4-byte id copies 4 and leaves the
			// rest of the array as it was.
			System.arraycopy(uid, 0, netMsg.getUserId(), 0, Math.min(8, uid.length));
			return body;
		}

		@Override
		public void decode(ANetMsg netMsg) {
			// The server's command version is passed along with the raw bytes. The protocol coder
			// writes the response fields into the same protocol object that listeners later get
			// from getProtocol.
			AProtocolCoder.decodeProtocol(((NetMsg) netMsg).getProtocol(), netMsg.getReceiveData(),
					netMsg.getCmdServerVersion());
		}
	}
}
