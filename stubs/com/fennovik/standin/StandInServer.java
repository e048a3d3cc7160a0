/*
 * Stand-in for the app's servers, which cannot be had here: the auth/login server (DL), the quote
 * servers (HQ, HK and HK-connect quotes), the trade and fund server (JY/JJ), the system server (XT:
 * version check, warnings, push messages), the news server (XX and the web news pages), the
 * adviser chat server (IACT) and the push long connection. One program on 127.0.0.1 serves them
 * all, speaking the wire format of the app's own net layer (frames of KCodeEngine, bodies of
 * RequestCoder/ResponseDecoder), with a small market and two accounts seeded from
 * standin-data.txt and kept in memory.
 */
package com.fennovik.standin;

import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;
import com.fennovik.standin.ProtocolMirror.Row;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * The stand-in server. Start it in-process with {@link #start(int)} (port 0 picks a free one) or as
 * a program: {@code java com.fennovik.standin.StandInServer [port]}; the port also comes from the
 * system property standin.port, default 18700 (the port the app's resources name). The seed data
 * is the file named by the system property standin.data, else standin-data.txt on the class path,
 * else stubs/com/fennovik/standin/standin-data.txt found upward from the working directory or
 * from the directory of these classes.
 * <p>
 * Every request is one HTTP request on its own connection: a POST carries one frame (30-byte
 * header and body, as KCodeEngine describes them), a GET asks for a web page (news, broker pages). The push
 * long connection (main function 2012) stays open: registration is answered, heartbeats are not,
 * and warnings that the state sets off are pushed to it.
 */
public final class StandInServer implements Closeable {
	public static final int DEFAULT_PORT = 18700;
	private static final int MAIN_PUSH = 2012;

	private final ServerSocket socket;
	/** 其余站点主机（[site]）上的监听 */
	private final List<ServerSocket> sites = new ArrayList<>();
	private final Broker broker;
	private final ProtocolMirror mirror;
	private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "standin");
		t.setDaemon(true);
		return t;
	});
	/** 推送长连接：智能终端标识与输出流 */
	private final List<Object[]> pushClients = new CopyOnWriteArrayList<>();

	private StandInServer(ServerSocket socket) throws IOException {
		this.socket = socket;
		try (Reader seed = openData()) {
			broker = new Broker(seed, socket.getLocalPort());
		}
		try {
			mirror = new ProtocolMirror(broker.protocols());
		} catch (ReflectiveOperationException e) {
			throw new IOException("protocol classes", e);
		}
		workers.execute(() -> acceptLoop(socket));
		for (String host : broker.siteHosts()) {
			InetAddress address = InetAddress.getByName(host);
			if (!address.equals(socket.getInetAddress())) {
				ServerSocket site = new ServerSocket(socket.getLocalPort(), 50, address);
				sites.add(site);
				workers.execute(() -> acceptLoop(site));
			}
		}
	}

	/** 在 127.0.0.1:port 上启动（port 为 0 时取空闲端口）；close() 停止 */
	public static StandInServer start(int port) throws IOException {
		ServerSocket s = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		try {
			return new StandInServer(s);
		} catch (IOException | RuntimeException e) {
			s.close();
			throw e;
		}
	}

	public static void main(String[] args) throws IOException, InterruptedException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", DEFAULT_PORT);
		StandInServer server = start(port);
		System.out.println("stand-in server on 127.0.0.1:" + server.getPort());
		Thread.currentThread().join();
	}

	public int getPort() {
		return socket.getLocalPort();
	}

	/** Changes a setting of the seed's [broker] section (e.g. authType), as a seed that sets it would. */
	public void set(String key, String value) {
		broker.set(key, value);
	}

	@Override
	public void close() throws IOException {
		socket.close();
		for (ServerSocket site : sites) {
			site.close();
		}
		for (Object[] c : pushClients) {
			((Socket) c[2]).close();
		}
		workers.shutdownNow();
	}

	private static Reader openData() throws IOException {
		String path = System.getProperty("standin.data");
		InputStream in = path != null ? new FileInputStream(path) : StandInServer.class.getResourceAsStream("standin-data.txt");
		List<File> starts = new ArrayList<>();
		starts.add(new File("").getAbsoluteFile());
		try {
			starts.add(new File(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
		} catch (Exception e) {
			// 类不在文件中
		}
		for (File start : starts) {
			for (File dir = start; in == null && dir != null; dir = dir.getParentFile()) {
				File f = new File(dir, "stubs/com/fennovik/standin/standin-data.txt");
				if (f.isFile()) {
					in = new FileInputStream(f);
				}
			}
		}
		if (in == null) {
			throw new FileNotFoundException("standin-data.txt (set -Dstandin.data=PATH)");
		}
		return new InputStreamReader(in, StandardCharsets.UTF_8);
	}

	private void acceptLoop(ServerSocket socket) {
		while (!socket.isClosed()) {
			try {
				Socket s = socket.accept();
				workers.execute(() -> serve(s));
			} catch (IOException e) {
				// 已关闭
			}
		}
	}

	// ------------------------------------------------------------------ HTTP

	private void serve(Socket s) {
		boolean keep = false;
		try {
			InputStream in = s.getInputStream();
			OutputStream out = s.getOutputStream();
			do {
				String head = readHead(in);
				if (head == null) {
					keep = false;
					return;
				}
				String[] line = head.split("\r\n")[0].split(" ");
				// Only GET is served as a web page, and every other method, HEAD included, is read
				// as a frame POST. An HTTP/1.1 server answers HEAD like GET but without a body.
				if (line[0].equals("GET")) {
					page(out, line.length > 1 ? line[1] : "/");
					return;
				}
				String len = header(head, "content-length");
				// When Content-Length is missing, the body is read until the client closes its
				// side, and a chunked body is kept with its chunk markers. An HTTP/1.1 server
				// would instead treat a request with neither Content-Length nor Transfer-Encoding
				// as having no body, and would decode chunked transfer coding.
				byte[] frame = readFully(in, len == null ? -1 : Integer.parseInt(len.trim()));
				ByteBuffer b = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
				if (frame.length >= 30 && (b.getShort(0) & 0xffff) == MAIN_PUSH) {
					keep = true;
					push(s, out, frame);
				} else {
					write(out, "200 OK", "application/octet-stream", answer(frame));
					// Every connection except the push one is closed after this one reply,
					// although HTTP/1.1 connections stay open by default. A client that sends a
					// second request on the same connection therefore gets no answer.
					return;
				}
			} while (keep);
		} catch (IOException e) {
			// 连接已断开
		} finally {
			if (!keep) {
				try {
					s.close();
				} catch (IOException e) {
					// 忽略
				}
			}
		}
	}

	private static String readHead(InputStream in) throws IOException {
		ByteArrayOutputStream head = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) != -1) {
			head.write(c);
			int n = head.size();
			byte[] h = head.toByteArray();
			if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') {
				return head.toString("ISO-8859-1");
			}
		}
		return null;
	}

	private static String header(String head, String name) {
		for (String h : head.split("\r\n")) {
			int i = h.indexOf(':');
			if (i > 0 && h.substring(0, i).trim().toLowerCase(Locale.ROOT).equals(name)) {
				return h.substring(i + 1).trim();
			}
		}
		return null;
	}

	private static byte[] readFully(InputStream in, int len) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		while (len < 0 || body.size() < len) {
			int n = in.read(buf, 0, len < 0 ? buf.length : Math.min(buf.length, len - body.size()));
			if (n < 0) {
				break;
			}
			body.write(buf, 0, n);
		}
		return body.toByteArray();
	}

	private static synchronized void write(OutputStream out, String status, String type, byte[] body) throws IOException {
		out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
				+ "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
		out.write(body);
		out.flush();
	}

	// ------------------------------------------------------------------ frames

	/** 应答帧：回显功能号、会话号、用户号；status 不为 0 时报文体为错误信息 */
	private static byte[] frame(byte[] request, int version, boolean compress, int status, byte[] body) {
		ByteBuffer req = ByteBuffer.wrap(request).order(ByteOrder.LITTLE_ENDIAN);
		if (compress) {
			Deflater d = new Deflater();
			d.setInput(body);
			d.finish();
			ByteArrayOutputStream z = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			while (!d.finished()) {
				z.write(buf, 0, d.deflate(buf));
			}
			d.end();
			body = z.toByteArray();
		}
		ByteBuffer out = ByteBuffer.allocate(30 + body.length).order(ByteOrder.LITTLE_ENDIAN);
		out.putShort(req.getShort(0)).putShort(req.getShort(2)).putInt(req.getInt(4)).putInt(version);
		out.put((byte) (compress ? 1 : 0)).put((byte) 0);
		out.put(request, 14, 8);
		out.putInt(status).putInt(body.length).put(body);
		return out.array();
	}

	private static byte[] body(byte[] frame) throws IOException {
		ByteBuffer b = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
		int len = b.getInt(26);
		if (len < 0 || 30 + len > frame.length) {
			throw new IOException("short frame");
		}
		byte[] body = new byte[len];
		System.arraycopy(frame, 30, body, 0, len);
		if (frame[12] != 1) {
			return body;
		}
		Inflater inf = new Inflater();
		inf.setInput(body);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		try {
			while (!inf.finished()) {
				int n = inf.inflate(buf);
				if (n == 0 && !inf.finished() && (inf.needsInput() || inf.needsDictionary())) {
					throw new IOException("bad zlib body");
				}
				out.write(buf, 0, n);
			}
		} catch (DataFormatException e) {
			throw new IOException(e);
		} finally {
			inf.end();
		}
		return out.toByteArray();
	}

	/** 一个请求帧的应答帧 */
	synchronized byte[] answer(byte[] frame) {
		if (frame.length < 30) {
			return new byte[0];
		}
		ByteBuffer b = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
		int main = b.getShort(0) & 0xffff;
		int sub = b.getShort(2) & 0xffff;
		int version = Math.max(0, Math.min(127, b.getInt(8)));
		boolean compress = frame[12] == 1;
		ProtocolMirror.Proto p = mirror.find(main, sub);
		if (p == null) {
			return frame(frame, version, false, 1, ("不支持的功能：" + main + "-" + sub).getBytes(StandardCharsets.UTF_8));
		}
		byte[] reply;
		try {
			Map<String, Object> request = mirror.readRequest(p, version, body(frame));
			Row head = broker.handle(p.name, request);
			byte[] body = mirror.writeReply(p, version, head);
			reply = frame(frame, version, compress && body.length > 0, 0, body);
		} catch (Broker.Refusal e) {
			reply = frame(frame, version, false, 1, e.getMessage().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			System.err.println("stand-in: " + p.name + ": " + e);
			reply = frame(frame, version, false, 2, ("服务器内部错误：" + e).getBytes(StandardCharsets.UTF_8));
		}
		deliverPushes();
		return reply;
	}

	// ------------------------------------------------------------------ push

	/** 推送长连接的一个帧：1 注册（应答结果 0 与心跳秒数），3 收到确认、4 心跳（不应答） */
	private void push(Socket s, OutputStream out, byte[] frame) throws IOException {
		int sub = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN).getShort(2);
		if (sub != 1) {
			return;
		}
		ResponseDecoder d = new ResponseDecoder(body(frame));
		String cpid = d.getString();
		String type = d.getString();
		String kdsid = d.getString();
		RequestCoder rc = new RequestCoder();
		rc.addShort((short) 0);
		rc.addInt32(30);
		write(out, "200 OK", "application/octet-stream", frame(frame, 0, false, 0, rc.getData()));
		pushClients.removeIf(c -> c[2] == s);
		pushClients.add(new Object[] { kdsid, out, s, cpid, type, frame });
		deliverPushes();
	}

	/** 每条消息发给其用户的终端最近一次注册的连接（同一终端重新注册后，旧连接不再收到） */
	private void deliverPushes() {
		for (Row m : broker.takeOutbox()) {
			List<Object[]> clients = new ArrayList<>(pushClients);
			for (int i = clients.size() - 1; i >= 0; i--) {
				Object[] c = clients.get(i);
				if (!String.valueOf(c[0]).equals(m.get("_USER"))) {
					continue;
				}
				RequestCoder rc = new RequestCoder();
				rc.addString((String) c[3], false);
				rc.addString((String) c[4], false);
				rc.addString((String) c[0], false);
				rc.addString("GPYJ@#" + m.get("_CATEGORY"), false);
				rc.addString((String) m.get("TIME"), false);
				rc.addString("0", false);
				rc.addString((String) m.get("MSG"), true);
				try {
					write((OutputStream) c[1], "200 OK", "application/octet-stream",
							frame((byte[]) c[5], 0, false, 0, rc.getData()));
					break;
				} catch (IOException e) {
					pushClients.remove(c);
				}
			}
		}
	}

	// ------------------------------------------------------------------ web pages

	/**
	 * 网页：/page/名称、/page/news（资讯列表）、/title_list2?stock_code=（个股资讯）、/page/f10?stock_code=（F10）、
	 * /news?key=（资讯正文）；/sms?from=&to=&text= 是短信网关：运营商把发往本服务器短信端口的一条短信交给它
	 */
	private void page(OutputStream out, String target) throws IOException {
		String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
		String query = target.contains("?") ? URLDecoder.decode(target.substring(target.indexOf('?') + 1), "UTF-8") : "";
		String title = null;
		StringBuilder html = new StringBuilder();
		if (path.equals("/page/news") || path.equals("/title_list2") || path.equals("/page/f10")) {
			String stock = query.replaceAll("(?i).*stock_code=([^&]*).*", "$1");
			title = "资讯";
			for (Row r : broker.news(path.equals("/page/f10") ? "F10" : "NEWS", !path.equals("/page/news") && !stock.equals(query) ? stock : "")) {
				html.append("<li><a href=\"/news?key=").append(java.net.URLEncoder.encode((String) r.get("RESOURCEKEY"), "UTF-8"))
						.append("\">").append(escape((String) r.get("RESOURCETITLE"))).append("</a> ")
						.append(escape((String) r.get("TIME"))).append("</li>");
			}
			html.insert(0, "<ul>").append("</ul>");
			String profile = path.equals("/page/f10") ? broker.profile(stock) : null;
			html.insert(0, profile == null ? "" : "<p>" + escape(profile) + "</p>"); // F10 的证券概况在前
		} else if (path.equals("/news")) {
			Row r = broker.article(query.replaceFirst("^key=", ""));
			if (r != null) {
				title = (String) r.get("TITLE");
				html.append("<p>").append(escape((String) r.get("TIME"))).append(' ').append(escape((String) r.get("SOURCE")))
						.append("</p><p>").append(escape((String) r.get("CONTENT"))).append("</p>");
			}
		} else if (path.equals("/sms")) {
			Map<String, String> p = new java.util.HashMap<>();
			for (String kv : target.substring(target.indexOf('?') + 1).split("&")) {
				if (kv.contains("=")) {
					p.put(kv.substring(0, kv.indexOf('=')), URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), "UTF-8"));
				}
			}
			String result = broker.sms(p.getOrDefault("from", ""), p.getOrDefault("to", ""), p.getOrDefault("text", ""));
			write(out, "200 OK", "text/plain; charset=UTF-8", result.getBytes(StandardCharsets.UTF_8));
			return;
		} else if (path.startsWith("/page/")) {
			for (Map<String, String> p : broker.pages()) {
				if (path.substring(6).equals(p.get("name"))) {
					title = p.get("title");
					html.append("<p>").append(escape(p.get("text"))).append("</p>").append(broker.pageAction(p.get("name"), query));
				}
			}
		}
		if (title == null) {
			write(out, "404 Not Found", "text/plain; charset=UTF-8", "没有这个页面".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String doc = "<html><head><meta charset=\"UTF-8\"><title>" + escape(title) + "</title></head><body><h3>"
				+ escape(title) + "</h3>" + html + "</body></html>";
		write(out, "200 OK", "text/html; charset=UTF-8", doc.getBytes(StandardCharsets.UTF_8));
	}

	private static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
