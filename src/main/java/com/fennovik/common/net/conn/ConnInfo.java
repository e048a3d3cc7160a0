/*
 * Wraps the framework ConnectionInfo factories so callers get a ConnInfo. Each factory builds a
 * framework object and copies its fields into the new instance.
 */
package com.fennovik.common.net.conn;

import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.commons.netformwork.ConnectionInfo;

/**
 * 应用层的连接信息：连向 ServerInfoMgr 中某类服务器的默认服务器，或指定的服务器
 */
public class ConnInfo extends ConnectionInfo {

	private ConnInfo(ConnectionInfo info) {
		// Field-by-field copy of the framework-built info: server, resend flag, connection type,
		// proxy host and port, timeout and method.
		super(info.getServerInfo(), info.isReSend(), info.getConnType(), info.getProxyHost(), info.getProxyPort(),
				info.getTimeOut(), info.getConnMethod());
	}

	/**
	 * 连向某类服务器（1 认证、2 资讯、4 行情、8 交易、16 系统……）的默认服务器
	 */
	public static ConnInfo newConnectionInfoSockePost(int serverType) {
		return new ConnInfo(ConnectionInfo.newConnectionInfoSockePost(serverType, false));
	}

	/**
	 * 连向指定的服务器
	 */
	public static ConnInfo newConnectionInfoSockePost(ServerInfo serverInfo) {
		return new ConnInfo(ConnectionInfo.newConnectionInfoSockePost(serverInfo, false));
	}
}
