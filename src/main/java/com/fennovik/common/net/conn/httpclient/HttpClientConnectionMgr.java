/*
 * Opens HttpURLConnection objects with caching off and one value for both timeouts, going through
 * a proxy when one is given. The static instance can be replaced with setInstance.
 */
package com.fennovik.common.net.conn.httpclient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

/**
 * HTTP 连接管理：按地址、代理与超时打开 HTTP 连接；框架初始化时登记为全局实例
 */
public class HttpClientConnectionMgr {
	private static HttpClientConnectionMgr instance = new HttpClientConnectionMgr();

	public HttpClientConnectionMgr() {
	}

	public static HttpClientConnectionMgr getInstance() {
		return instance;
	}

	public static void setInstance(HttpClientConnectionMgr mgr) {
		instance = mgr;
	}

	/**
	 * 打开 HTTP 连接（尚未连接）
	 * @param url 地址
	 * @param proxyHost 代理主机，空时直连
	 * @param proxyPort 代理端口
	 * @param timeOut 连接与读超时，毫秒，0 为不限
	 */
	public HttpURLConnection openConnection(String url, String proxyHost, int proxyPort, int timeOut) throws IOException {
		HttpURLConnection conn;
		// A null or empty host means a direct connection, and proxyPort is then ignored.
		if (proxyHost != null && proxyHost.length() > 0) {
			Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort));
			conn = (HttpURLConnection) new URL(url).openConnection(proxy);
		} else {
			conn = (HttpURLConnection) new URL(url).openConnection();
		}
		// Negative timeouts are clamped to 0, which HttpURLConnection treats as no limit; passing
		// a negative value to these setters would throw.
		conn.setConnectTimeout(Math.max(0, timeOut));
		conn.setReadTimeout(Math.max(0, timeOut));
		conn.setUseCaches(false);
		// Returned before connect, so the caller can still set the method and headers.
		return conn;
	}
}
