/*
 * Sends requests through the real sender to a one-shot HTTP server on a loopback ServerSocket,
 * then checks both the request frame the server received and the listener callbacks. setUp
 * registers the net components and gives server entry 1 the socket's URL. Each serve call answers
 * exactly one connection on a daemon thread, so every send is preceded by its own serve. Frames
 * are little-endian with a 30-byte header of main and sub shorts, session int, command version
 * int, two flag bytes, eight echoed bytes, then status and body length ints.
 */
package com.fennovik.common.protocol.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fennovik.common.android.base.net.ANetReceiveUIListener;
import com.fennovik.common.android.net.impl.BaseNetMsgReceiver;
import com.fennovik.common.android.net.impl.BaseNetMsgSender;
import com.fennovik.common.android.net.impl.BaseNetProxyInfoFactory;
import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.httpclient.HttpClientConnectionMgr;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;
import com.fennovik.common.protocol.dl.DLRZJCYHMProtocol;
import com.fennovik.commons.netformwork.ConnectionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.zip.Deflater;

/**
 * A request built by DLServices goes over loopback to a ServerSocket speaking the frame format of
 * KCodeEngine, and the outcome reaches the listener on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetLoopbackTest {
	private ServerSocket server;

	@Before
	public void setUp() throws Exception {
		// The sender, receiver, connection manager and proxy factory are registered before any
		// send. Port 0 lets the system pick a free port, bound to loopback only.
		ProtocolServiceInit.init(new BaseNetMsgSender(), new BaseNetMsgReceiver(), new HttpClientConnectionMgr(),
				new BaseNetProxyInfoFactory());
		server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		// Entry 1 gets the socket's URL, which is the address the requests below reach.
		ServerInfoMgr.getInstance().setIP(1,
				new ServerInfo(1, 1, "test", "test", "http://127.0.0.1:" + server.getLocalPort(), false));
	}

	@After
	public void tearDown() throws Exception {
		// Closing the socket also ends any serve thread still blocked in accept, through the
		// exception its catch ignores.
		server.close();
	}

	@Test
	public void requestGoesOutAndDecodedReplyReachesListenerOnUiThread() throws Exception {
		final AtomicReference<ByteBuffer> request = new AtomicReference<>();
		// The handler keeps the request frame for the asserts and replies with command version 2,
		// a compressed body and status 0. The body is short 1 followed by a plain string, matching
		// resp_wEnable and resp_wsRetMsg.
		serve(req -> {
			request.set(req);
			RequestCoder body = new RequestCoder();
			body.addShort((short) 1);
			body.addString("可以使用", false);
			return frame(req, 2, true, 0, body.getData());
		});

		Recorder rec = new Recorder();
		// The arguments are the name, the listener, the message level, a tag, command version 3
		// and a flag; the version appears at offset 8 of the request.
		NetMsgSenderProxy.getInstance().send(DLServices.rz_dljcyhm("张三", rec, EMsgLevel.normal, "jcyhm", 3, false));
		NetMsg msg = rec.await();

		ByteBuffer req = request.get();
		// The offsets follow the header layout: main at 0, sub at 2, version at 8, compress flag
		// at 12 (0, so the body is raw), body length at 26 and body from 30.
		assertEquals(5, req.getShort(0));
		assertEquals(DLRZJCYHMProtocol.RZ_DLJCYHM, req.getShort(2));
		assertEquals(3, req.getInt(8));
		assertEquals(0, req.get(12));
		byte[] reqBody = new byte[req.getInt(26)];
		req.position(30);
		req.get(reqBody);
		assertEquals("张三", new ResponseDecoder(reqBody).getString());

		// A success reports status 0 through onShowStatus before onSuccess runs.
		assertEquals("[status 0, success]", rec.calls.toString());
		assertTrue(rec.onMainThread);
		DLRZJCYHMProtocol ptl = (DLRZJCYHMProtocol) msg.getProtocol();
		// The protocol takes version 2 from the reply header, not the 3 that was sent.
		assertEquals(2, ptl.getCmdServerVersion());
		assertEquals(1, ptl.resp_wEnable);
		assertEquals("可以使用", ptl.resp_wsRetMsg);
	}

	/** Over an HTTP connection set to the GET method, the request still carries its frame and the reply comes back. */
	@Test
	public void httpConnectionWithGetMethodSendsTheFrame() throws Exception {
		serve(req -> {
			RequestCoder body = new RequestCoder();
			body.addShort((short) 1);
			body.addString("可以使用", false);
			return frame(req, 2, true, 0, body.getData());
		});
		Recorder rec = new Recorder();
		// The message comes from the same factory, and its connection type and method are then
		// overwritten before sending.
		ANetMsg msg = DLServices.rz_dljcyhm("张三", rec, EMsgLevel.normal, "get", 3, false);
		set(msg.getConnectionInfo(), "connType", ConnectionInfo.CONN_TYPE_HTTP);
		set(msg.getConnectionInfo(), "connMethod", ConnectionInfo.CONN_METHOD_GET);
		NetMsgSenderProxy.getInstance().send(msg);
		rec.await();
		assertEquals("[status 0, success]", rec.calls.toString());
	}

	/** Sets the connection info's field as a configuration gives it (the factories take no method or type). */
	private static void set(ConnectionInfo info, String name, int value) throws Exception {
		// getDeclaredField finds only fields declared on ConnectionInfo itself, and setInt needs
		// the field to be an int.
		Field f = ConnectionInfo.class.getDeclaredField(name);
		f.setAccessible(true);
		f.setInt(info, value);
	}

	@Test
	public void serverErrorShortReplyTimeoutAndRefusalReachErrorPaths() throws Exception {
		// Status 9 with a UTF-8 text body takes the server-error path, and the text comes back
		// through getServerMsg.
		serve(req -> frame(req, 0, false, 9, "账号或密码错误，请重新输入".getBytes(StandardCharsets.UTF_8)));
		Recorder rec = new Recorder();
		NetMsgSenderProxy.getInstance().send(DLServices.rz_dljcyhm("u", rec, EMsgLevel.normal, "e1", 1, false));
		assertEquals("账号或密码错误，请重新输入", rec.await().getServerMsg());
		assertEquals("[status 5, serverError]", rec.calls.toString());

		// An uncompressed one-byte body with status 0 is too short for the short and string the
		// coder reads, so decoding fails.
		serve(req -> frame(req, 0, false, 0, new byte[] { 1 }));
		rec = new Recorder();
		NetMsgSenderProxy.getInstance().send(DLServices.rz_dljcyhm("u", rec, EMsgLevel.normal, "e2", 1, false));
		rec.await();
		assertEquals("[status 4, parseError]", rec.calls.toString());

		// The handler sleeps 3 s and returns null, so the 300 ms timeout set below fires first and
		// no reply is ever written.
		serve(req -> {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				// 结束
			}
			return null;
		});
		rec = new Recorder();
		ANetMsg slow = DLServices.rz_dljcyhm("u", rec, EMsgLevel.normal, "e3", 1, false);
		slow.setTimeout(300);
		NetMsgSenderProxy.getInstance().send(slow);
		rec.await();
		assertEquals("[status 3, sentTimeout]", rec.calls.toString());

		// With the listening socket closed nothing accepts the connect, which ends in onConnError;
		// this send uses EMsgLevel.high.
		server.close();
		rec = new Recorder();
		NetMsgSenderProxy.getInstance().send(DLServices.rz_dljcyhm("u", rec, EMsgLevel.high, "e4", 1, false));
		rec.await();
		assertEquals("[status 2, connError]", rec.calls.toString());
	}

	/** Reply frame as KCodeEngine describes it (echoes main/sub, session and user id). */
	private static byte[] frame(ByteBuffer req, int cmdVersion, boolean compress, int status, byte[] body) {
		// Deflate runs with default settings into a buffer 64 bytes larger than the input, and the
		// output is cut to the byte count deflate returns.
		if (compress) {
			Deflater d = new Deflater();
			d.setInput(body);
			d.finish();
			byte[] buf = new byte[body.length + 64];
			body = java.util.Arrays.copyOf(buf, d.deflate(buf));
		}
		// The reply echoes request bytes 0 to 7 and 14 to 21, writes its own version at 8 and the
		// compress flag at 12, and keeps byte 13 at 0.
		ByteBuffer out = ByteBuffer.allocate(30 + body.length).order(ByteOrder.LITTLE_ENDIAN);
		out.putShort(req.getShort(0)).putShort(req.getShort(2)).putInt(req.getInt(4)).putInt(cmdVersion);
		out.put((byte) (compress ? 1 : 0)).put((byte) 0);
		for (int i = 14; i < 22; i++) {
			out.put(req.get(i));
		}
		out.putInt(status).putInt(body.length).put(body);
		return out.array();
	}

	/** Answers one connection: reads the POST, hands its frame to the handler, writes the reply. */
	private void serve(Function<ByteBuffer, byte[]> handler) {
		Thread t = new Thread(() -> {
			try (Socket s = server.accept()) {
				InputStream in = s.getInputStream();
				ByteArrayOutputStream head = new ByteArrayOutputStream();
				// The head is read one byte at a time until the blank line, so no body bytes are
				// consumed with it. ISO-8859-1 maps each byte to one character.
				while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
					head.write(in.read());
				}
				String h = head.toString("ISO-8859-1");
				assertTrue(h.startsWith("POST / HTTP/1.1\r\n"));
				// The regex pulls the Content-Length digits out of the head. The loop then reads
				// exactly that many bytes, because a single read may return fewer.
				int len = Integer.parseInt(h.replaceAll("(?s).*Content-Length: *(\\d+).*", "$1"));
				byte[] reqFrame = new byte[len];
				for (int n = 0; n < len;) {
					n += in.read(reqFrame, n, len - n);
				}
				byte[] reply = handler.apply(ByteBuffer.wrap(reqFrame).order(ByteOrder.LITTLE_ENDIAN));
				// A null reply writes nothing, and the socket closes when the try block ends.
				if (reply != null) {
					OutputStream out = s.getOutputStream();
					out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: "
							+ reply.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
					out.write(reply);
					out.flush();
				}
			} catch (Exception e) {
				// 连接已由客户端关闭
			}
		});
		// As a daemon, a thread left waiting in accept does not keep the JVM running.
		t.setDaemon(true);
		t.start();
	}

	/**
	 * Records callback names in order and keeps the message handed to the final callback;
	 * onShowStatus also records whether it ran on the main looper.
	 */
	private static class Recorder extends ANetReceiveUIListener {
		final List<String> calls = new ArrayList<>();
		NetMsg msg;
		boolean onMainThread;

		Recorder() {
			super(null);
		}

		/**
		 * Polls up to 1000 rounds, idling the Robolectric main looper so posted callbacks run and
		 * sleeping 10 ms each round, about 10 s in all. Any of the final callbacks sets msg and
		 * ends the wait.
		 */
		NetMsg await() throws InterruptedException {
			for (int i = 0; i < 1000 && msg == null; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
			assertNotNull("no reply within 10 s", msg);
			return msg;
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			calls.add("status " + status);
			// Comparing loopers shows the callback was delivered on the main thread, not the
			// network thread.
			onMainThread = Looper.myLooper() == Looper.getMainLooper();
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			calls.add("success");
			this.msg = msg;
		}

		@Override
		protected void onServerError(NetMsg msg) {
			calls.add("serverError");
			this.msg = msg;
		}

		@Override
		protected void onParseError(NetMsg msg) {
			calls.add("parseError");
			this.msg = msg;
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			calls.add("sentTimeout");
			this.msg = msg;
		}

		@Override
		protected void onConnError(NetMsg msg) {
			calls.add("connError");
			this.msg = msg;
		}

		@Override
		protected void onNetError(NetMsg msg) {
			calls.add("netError");
			this.msg = msg;
		}
	}
}
