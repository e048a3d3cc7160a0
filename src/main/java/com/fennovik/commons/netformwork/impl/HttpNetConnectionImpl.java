package com.fennovik.commons.netformwork.impl;

import com.fennovik.common.net.conn.httpclient.HttpClientConnectionMgr;
import com.fennovik.commons.netformwork.ANetConnection;
import com.fennovik.commons.netformwork.EMsgStatus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * HTTP 连接（经代理时使用）：以 HttpClientConnectionMgr 打开连接，POST 报文帧，读回应答体
 */
public class HttpNetConnectionImpl extends ANetConnection {
	private HttpURLConnection conn;
	private boolean closed;
	private byte[] receiveServerData;

	@Override
	protected void open() throws IOException {
		if (serverInfo == null || serverInfo.getUrl() == null) {
			throw new IOException("no server for this request");
		}
		String[] hostPort = StockNetConnectionImpl.parseHostPort(serverInfo.getUrl());
		HttpURLConnection c = HttpClientConnectionMgr.getInstance().openConnection(
				"http://" + hostPort[0] + ":" + hostPort[1] + "/",
				connectionInfo.getProxyHost(), connectionInfo.getProxyPort(), connectionInfo.getTimeOut());
		synchronized (this) {
			if (closed) {
				c.disconnect();
				throw new IOException("Socket closed");
			}
			conn = c;
		}
	}

	@Override
	protected void send() throws IOException {
		try {
			open();
			byte[] body = netMsg.getSendData();
			// 报文帧只能作为 POST 的报文体送出（GET 不带报文体，服务器只以网页作答），连接方式为 GET 时也如此
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/octet-stream");
			conn.setFixedLengthStreamingMode(body.length);
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.flush();
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("http status " + code);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				data.write(buf, 0, n);
			}
			receiveServerData = data.toByteArray();
			netMsg.setMsgStatus(EMsgStatus.success);
		} finally {
			close();
		}
	}

	@Override
	protected byte[] getReceiveServerData() {
		return receiveServerData;
	}

	@Override
	protected synchronized void close() {
		closed = true;
		if (conn != null) {
			conn.disconnect();
		}
	}
}
