/*
 * Builds a ping request aimed at one given ServerInfo rather than a numeric connection value, with
 * the same fixed timeout applied to both the connection and the message.
 */
package com.fennovik.common.protocol.service;

import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.protocol.ping.PINGProtocol;

/**
 * PING相关服务包
 */
public class PINGServices {
	final private static int timeOut = 5000;

	public static NetMsg mf_test(
			String msgFlag,
			ServerInfo serverInfo,
			INetReceiveListener listener,
			int cmdVersion,
			EMsgLevel level,
			boolean reSend
			) {
		PINGProtocol ptl = new PINGProtocol(msgFlag, cmdVersion);

		ConnInfo connInfo = ConnInfo
				.newConnectionInfoSockePost(serverInfo);

		// Each time a ping message is built, this clears a static flag on ANetMsg that is shared
		// by every message.
		ANetMsg.changeSite = false;
		
		NetMsg msg = new NetMsg(msgFlag, level, ptl, connInfo, reSend, listener);
		connInfo.setTimeOut(timeOut);
		msg.setTimeout(timeOut);
		return msg;
	}
}
