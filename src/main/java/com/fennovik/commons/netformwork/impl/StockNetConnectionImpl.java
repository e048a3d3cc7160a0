package com.fennovik.commons.netformwork.impl;

import com.fennovik.commons.netformwork.ANetConnection;
import com.fennovik.commons.netformwork.EMsgStatus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Socket 连接：在 TCP 连接上发一个 HTTP POST（报文帧为请求体），读回应答体（消息状态记为 success）后关闭连接
 */
public class StockNetConnectionImpl extends ANetConnection {
	private Socket socket;
	private boolean closed;
	private byte[] receiveServerData;

	@Override
	protected void open() throws IOException {
		if (serverInfo == null || serverInfo.getUrl() == null) {
			throw new IOException("no server for this request");
		}
		String[] hostPort = parseHostPort(serverInfo.getUrl());
		Socket s = new Socket();
		synchronized (this) {
			if (closed) {
				throw new IOException("Socket closed");
			}
			socket = s;
		}
		s.connect(new InetSocketAddress(hostPort[0], Integer.parseInt(hostPort[1])), Math.max(0, connectionInfo.getTimeOut()));
	}

	@Override
	protected void send() throws IOException {
		try {
			open();
			String[] hostPort = parseHostPort(serverInfo.getUrl());
			byte[] body = netMsg.getSendData();
			String head = "POST / HTTP/1.1\r\n"
					+ "Host: " + hostPort[0] + ":" + hostPort[1] + "\r\n"
					+ "Connection: close\r\n"
					+ "Content-Type: application/octet-stream\r\n"
					+ "Content-Length: " + body.length + "\r\n"
					+ "\r\n";
			OutputStream out = socket.getOutputStream();
			out.write(head.getBytes(StandardCharsets.US_ASCII));
			out.write(body);
			out.flush();
			receiveServerData = readHttpReply(socket.getInputStream());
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
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				// 已关闭
			}
		}
	}

	/**
	 * 把 "http://host:port/..."、"host:port" 拆为 {host, port}；无端口时为 80
	 */
	static String[] parseHostPort(String url) throws IOException {
		String s = url.trim();
		int scheme = s.indexOf("://");
		if (scheme >= 0) {
			s = s.substring(scheme + 3);
		}
		int slash = s.indexOf('/');
		if (slash >= 0) {
			s = s.substring(0, slash);
		}
		int colon = s.lastIndexOf(':');
		String host = colon > 0 ? s.substring(0, colon) : s;
		String port = colon > 0 ? s.substring(colon + 1) : "80";
		if (host.length() == 0 || !port.matches("\\d+")) {
			throw new IOException("bad server url: " + url);
		}
		return new String[] { host, port };
	}

	/**
	 * 读 HTTP 应答：状态行须为 200，按 Content-Length 读应答体（无此头时读到流结束）
	 */
	private static byte[] readHttpReply(InputStream in) throws IOException {
		String statusLine = readLine(in);
		String[] parts = statusLine.split(" ");
		if (parts.length < 2 || !parts[0].startsWith("HTTP/")) {
			throw new IOException("bad http reply: " + statusLine);
		}
		if (!"200".equals(parts[1])) {
			throw new IOException("http status " + parts[1]);
		}
		int length = -1;
		String line;
		while ((line = readLine(in)).length() > 0) {
			int colon = line.indexOf(':');
			if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
				length = Integer.parseInt(line.substring(colon + 1).trim());
			}
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream(length > 0 ? length : 1024);
		byte[] buf = new byte[8192];
		int remain = length;
		while (length < 0 || remain > 0) {
			int n = in.read(buf, 0, length < 0 ? buf.length : Math.min(buf.length, remain));
			if (n < 0) {
				if (length < 0) {
					break;
				}
				throw new IOException("reply ended after " + (length - remain) + " of " + length + " bytes");
			}
			body.write(buf, 0, n);
			remain -= n;
		}
		return body.toByteArray();
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream(64);
		int c;
		while ((c = in.read()) != '\n') {
			if (c < 0) {
				throw new IOException("connection closed by server");
			}
			if (c != '\r') {
				line.write(c);
			}
		}
		return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
	}
}
