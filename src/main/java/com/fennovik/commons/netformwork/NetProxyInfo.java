/*
 * An immutable host and port pair; a null host means no proxy, as NetProxyInfoProxy returns by
 * default.
 */
package com.fennovik.commons.netformwork;

/**
 * 代理服务器信息；host 为空表示不走代理
 */
public class NetProxyInfo {
	private final String host;
	private final int port;

	public NetProxyInfo(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}
}
