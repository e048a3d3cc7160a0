/*
 * Builds proxy info from the JVM's http.proxyHost and http.proxyPort system properties.
 */
package com.fennovik.common.android.net.impl;

import com.fennovik.commons.netformwork.NetProxyInfo;
import com.fennovik.commons.netformwork.NetProxyInfoProxy;

/**
 * 代理信息工厂：取系统设置的 HTTP 代理（http.proxyHost / http.proxyPort），未设置时直连
 */
public class BaseNetProxyInfoFactory implements NetProxyInfoProxy.INetProxyInfoFactory {

	@Override
	public NetProxyInfo getNetProxyInfo() {
		String host = System.getProperty("http.proxyHost");
		int port = 80;
		try {
			// A missing or non-numeric port falls back to 80, e.g. "abc" gives 80; an empty host
			// is passed on as null.
			port = Integer.parseInt(System.getProperty("http.proxyPort", "80"));
		} catch (NumberFormatException e) {
			// 保持 80
		}
		return new NetProxyInfo(host == null || host.length() == 0 ? null : host, port);
	}
}
