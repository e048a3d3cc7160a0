/*
 * Keeps a push connection to a server over a raw socket, framing each encoded message as an
 * HTTP-style POST. setData must be called first to store the ids, the address and the Context.
 * run() then registers, starts a heartbeat timer and reads pushes forever through getData, which
 * broadcasts each enabled category and acknowledges it. All state is static and shared, and a
 * second set of reset fields backs the reconnect that reStart makes when a read hits end of
 * stream. sendData, readHttpHeader and readLine serve both paths, while stop and closeSocket tear
 * down timers and sockets.
 */
package com.fennovik.android.phone.kdspush;

import android.content.Context;
import android.content.Intent;

import com.fennovik.android.phone.BundleKeyValue;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.coder.KCodeEngine;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;
import com.fennovik.commons.log.Logger;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LongConnection {
	/** 后台IP */
	private static String ip;
	/** 端口 */
	public static int port;
	/** 服务器返回数据 */
	private static String RegisterResults;

	private static Socket socket;

	private static InputStream is;

	private static Timer timer;

	private static TimerTask task;

	/** 心跳包发送时间间隔 */
	private static int time;

	private static OutputStream out;

	private static BufferedOutputStream bos;
	/** 注册编码解析引擎 */
	private static KCodeEngine codeEngine;
	/** 智能终端用户标识 */
	private static String kdsid;
	private static String cpid;
	private static String type;

	private static Context context;
	/**
	 * Encodes the six strings in order with RequestCoder. It wraps them through the code engine
	 * with the current session id, compression and encryption flags of 0 and an 8-byte zero user
	 * id, then writes header and body as one buffer. Example: a 40-byte encoded body gets the
	 * lines "POST / HTTP/1.1", "Host:ip:port", "Connection: Keep-Alive" and "Content-Length:40",
	 * then a blank line. The calls in this class use funcSeq 2012 with Seq 1 for registration, 3
	 * for acknowledgement and 4 for heartbeat.
	 */
	public static void sendData(String cpId, String type, String kdsId,
								  String context, String category, String pushtime,
								  KCodeEngine codeEngine, int funcSeq, int Seq,
								  BufferedOutputStream bos) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(cpId, false);
		reqCoder.addString(type, false);
		reqCoder.addString(kdsId, false);
		reqCoder.addString(context, false);
		reqCoder.addString(category, false);
		reqCoder.addString(pushtime, false);
		byte[] datas = reqCoder.getData();
		byte compressType = 0;
		byte encryptType = 0;
		byte[] userID = new byte[8];
		byte[] sendData = codeEngine.encode(funcSeq, Seq,
				KCodeEngine.getSessionID(), 0, compressType, encryptType, userID,
				datas, AProtocol.sendUserID);
		// 发送头 结束都必须带必须带两个换行 \r\n "POST / HTTP/1.1\r\n"请求串第一行 必须有 \r\n结束
		StringBuffer sb = new StringBuffer("POST / HTTP/1.1\r\n");// 请求串第一行标识
		sb.append("Host:");// host头+域名|IP
		sb.append(ip);
		sb.append(":");
		sb.append(port);
		sb.append("\r\n");
		sb.append("Connection: Keep-Alive\r\n");// 连接状态为保持
		sb.append("Content-Length:");
		sb.append(sendData.length);
		sb.append("\r\n");
		sb.append("\r\n");
		// Header bytes come from getBytes with the platform default charset, so Content-Length
		// counts only the encoded body.
		byte[] temp = new byte[sb.toString().getBytes().length
				+ sendData.length];
		System.arraycopy(sb.toString().getBytes(), 0, temp, 0, sb.toString()
				.getBytes().length);
		System.arraycopy(sendData, 0, temp, sb.toString().getBytes().length,
				sendData.length);

		System.out.println("push" + temp);
		System.out.println("拷贝后发送数据长度" + temp.length);
		try {
			bos.write(temp);
			bos.flush();

		} catch (IOException e) {
			e.printStackTrace();
			// On a write failure the timers stop and the input of the socket that owns bos is shut
			// down. The reader then gets end of stream in readLine, which calls reStart. The
			// comparison bos == resetbos picks resetsocket when writing on the reconnected stream.
			stop();
			try {

				// 关闭当前连接的输入端，由读取线程读到流结束后重新注册
				(bos == resetbos ? resetsocket : socket).shutdownInput();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

	}
	
	public static ResponseDecoder readHttpHeader(InputStream inputStream,
												 KCodeEngine codeEngine) throws Exception {
		// Reads header lines until the bare "\r\n" line, taking the body size from a
		// Content-Length line. For example, "Content-Length: 52\r\n" splits to " 52\r\n", which
		// trims to 52. It then reads exactly that many bytes one at a time, decodes them into a
		// head and body pair, and returns a ResponseDecoder over the body. Without a
		// Content-Length line, an empty array is decoded.
		String readData = "";
		int buflen = 0;
		do {
			readData = readLine(inputStream, buflen);
			// readLine returns null when its read failed, including after the reconnect it starts
			// on end of stream, so the header is abandoned here.
			if (readData == null) {
				throw new EOFException("Connection closed while reading header");
			}
			// 一行以 /r/n 结束在这读出Content-Length的长度来指定读响应体的字符长度
			if (readData.startsWith("Content-Length")) {
				buflen = Integer.parseInt(readData.split(":")[1].trim());
			}
		} while (!readData.equals("\r\n"));
		if (buflen < 0) {
			throw new IOException("Invalid Content-Length: " + buflen);
		}
		// socket 接受数据
		List<Byte> lineByteList = new ArrayList<Byte>();
		int i = 0;
		byte writeByte;
		if (buflen != 0) {
			do {
				int ch = inputStream.read();
				if (ch == -1) {
					throw new EOFException("Stream ended after " + i + " of "
							+ buflen + " bytes");
				}
				writeByte = (byte) ch;
				lineByteList.add(writeByte);
				i++;
			} while (i < buflen);
		}
		byte[] tmpByteArr = new byte[lineByteList.size()];
		for (int idx = 0; idx < lineByteList.size(); ++idx) {
			tmpByteArr[idx] = lineByteList.get(idx);
		}
		lineByteList.clear();
		byte[][] receiveData = codeEngine.decode(tmpByteArr);
		byte headByte = receiveData[0][0];
		byte[] bodyData = receiveData[1];
		ResponseDecoder decoder = new ResponseDecoder(bodyData);

		return decoder;
	}

	private static String readLine(InputStream inputStream, int buflen)
			throws UnsupportedEncodingException {
		// Collects bytes up to and including '\n', so a header line keeps its "\r\n" and the blank
		// line equals "\r\n" exactly. On end of stream it first runs reStart, which blocks in its
		// own read loop on this same thread. The EOFException thrown when reStart returns is
		// caught below and becomes null.
		List<Byte> lineByteList = new ArrayList<Byte>();
		try {
			if (inputStream.available() >= 0) {
				while (true) {
					// 一行以 /r/n (系统换行标识) 结尾
					int readByte = inputStream.read();
					if (readByte != -1) {
						lineByteList.add((byte) readByte);
					} else {
						reStart();
						throw new EOFException("Stream ended while reading line");
					}
					if (readByte == '\n') {
						break;
					}
				}

			} else {
				inputStream.close();
			}

		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		byte[] tmpByteArr = new byte[lineByteList.size()];
		for (int idx = 0; idx < lineByteList.size(); ++idx) {
			tmpByteArr[idx] = lineByteList.get(idx);
		}
		lineByteList.clear();

		return new String(tmpByteArr, "UTF-8");
	}



	public static String getData(InputStream inputStream,
										KCodeEngine codeEngine,
										BufferedOutputStream bos) throws Exception {
		if (inputStream.available() >= 0) {
			// Takes one push's fields in the order sent: cpid, type, kdsid, category, push time,
			// set mode, then a Unicode text body. The part of category after "@#" picks the
			// broadcast; "x@#2", for example, selects ZX_ACTION with key NEWS_TSZX, but only when
			// PushStateMgr has that category enabled. A category without "@#" gives "" and
			// broadcasts nothing.
			ResponseDecoder rs = readHttpHeader(inputStream, codeEngine);
			final String cpid = rs.getString();// cpid
			final String type = rs.getString();// 消息类型
			final String kdsid = rs.getString();// 智能终端ID
			final String category = rs.getString();// 消息类别
			String[] split = category.split("@#");
			final String categories = split.length > 1 ? split[1] : "";
			final String pushtime = rs.getString();// 时间
			final String changelevel = rs.getString();// 置位方式
			String FundCode = rs.getUnicodeString();
			RegisterResults = FundCode;
			Intent intent = new Intent();
			if (categories.equals("1")) {
				// Each broadcast fills the shared ViewParams.bundle, so keys put there earlier
				// also go out with later intents.
				if (PushStateMgr.getInstance().getGPYJState()) {
					intent.setAction(BundleKeyValue.GPYJ_ACTION);// action与接收器相同
					ViewParams.bundle.putString("NEWS_GPYJ", RegisterResults);
					intent.putExtras(ViewParams.bundle);
					context.sendBroadcast(intent);
				}
			} else if (categories.equals("2")) {
				if (PushStateMgr.getInstance().getGSZXState()) {
					intent.setAction(BundleKeyValue.ZX_ACTION);// action与接收器相同
					ViewParams.bundle.putString("NEWS_TSZX", RegisterResults);
					intent.putExtras(ViewParams.bundle);
					context.sendBroadcast(intent);
				}
			} else if (categories.equals("3")) {
				if (PushStateMgr.getInstance().getXXTZState()) {
					intent.setAction(BundleKeyValue.GG_ACTION);
					ViewParams.bundle.putString("NEWS_GG", RegisterResults);
					intent.putExtras(ViewParams.bundle);
					context.sendBroadcast(intent);
				}
			}
			// Every received push is acknowledged with Seq 3, even when no broadcast was sent. The
			// received category, push time and set mode fill the context, category and pushtime
			// slots of sendData.
			sendData(cpid, type, kdsid, category, pushtime, changelevel,
					codeEngine, 2012, 3, bos);
		}

		return RegisterResults;
	}

	/**
	 * Must run before run() or reStart(): both open sockets from ip and port, and getData
	 * broadcasts through the stored Context.
	 */
	public static void setData(String kdsid, String cpid, String type, String ip,
			int port,Context context) {
		LongConnection.kdsid = kdsid;
		LongConnection.cpid = cpid;
		LongConnection.type = type;
		LongConnection.ip = ip;
		LongConnection.port = port;
		LongConnection.context = context;
	}
	/**
	 * Blocks for the life of the connection, since the final loop ends only by an exception. The
	 * registration reply holds a short result and then a heartbeat interval in seconds. A non-zero
	 * result sends the registration once more.
	 */
	public static void run() {
		   try {
            Logger.getLogger().d("Push", String.format("LongConn.run,ip= %s,port=%s", ip,port));
			socket = new Socket(ip, port);
			out = socket.getOutputStream();

			bos = new BufferedOutputStream(out);

			codeEngine = KCodeEngine.create();
            Logger.getLogger().d("Push", "发送注册请求kdsid:" + kdsid);
			sendData(cpid, type, kdsid, "", "", "", codeEngine, 2012, 1, bos);
			is = socket.getInputStream();

			ResponseDecoder decoder = readHttpHeader(is, codeEngine);
			short RegisterResult = decoder.getShort();
            Logger.getLogger().d("Push", "注册返回数据：" + RegisterResult);
			if (RegisterResult != 0) {
                Logger.getLogger().d("Push","LongConnection:再次请求！");
				sendData(cpid, type, kdsid, "", "", "", codeEngine, 2012, 1,
						bos);
			}
			// Example: an interval of 30 gives 30000 ms; zero or a negative value falls back to
			// 15000 ms.
			time = decoder.getInt() * 1000;
            Logger.getLogger().d("Push", String.format("心跳:%s", time));
			if (time <= 0) {
				time = 15000;
			}

			timer = new Timer();
			task = new TimerTask() {
				@Override
				public void run() {
                    Logger.getLogger().d("Push", "发送心跳包");
					SimpleDateFormat dateFormat = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss"); // 格式化当前系统日期
					Date date = new Date();
					String dateTime = dateFormat.format(date);
					sendData(cpid, type, kdsid, dateTime, "", "", codeEngine,
							2012, 4, bos);
				}
			};
			// The first heartbeat goes out after one interval, then one every interval. Each
			// carries the formatted current time in the context slot with Seq 4.
			timer.schedule(task, time, time);
			while (true) {
                Logger.getLogger().d("Push", "监听服务器端消息……");
				getData(is, codeEngine, bos);
			}
		} catch (UnknownHostException e) {
            Logger.getLogger().e("Push", String.format("LongConn.run,UnknownHostException:%s",e.getMessage()));
			e.printStackTrace();

		} catch (IOException e) {
            Logger.getLogger().e("Push", String.format("LongConn.run,IOException:%s",e.getMessage()));
			// On failure both timers stop and both sockets close, so no heartbeat keeps writing to
			// a closed stream.
			stop();
			closeSocket(socket);
			closeSocket(resetsocket);
			e.printStackTrace();
		} catch (Exception e) {
            Logger.getLogger().e("Push", String.format("LongConn.run,Exception:%s",e.getMessage()));
			stop();
			closeSocket(socket);
			closeSocket(resetsocket);
			e.printStackTrace();

		}
	}

	/** 重新注册时间间隔 */
	private static int resettime;

	private static Socket resetsocket;
	private static OutputStream resetout;

	private static BufferedOutputStream resetbos;
	/** 注册编码解析引擎 */
	private static KCodeEngine resetcodeEngine;

	private static InputStream resetis;
	private static Timer resettimer;

	private static TimerTask resettask;

	/**
	 * Reconnects after a read hits end of stream: it stops the timers, closes both sockets and
	 * repeats the run() sequence on the reset fields. Unlike run(), it reads the heartbeat
	 * interval before re-sending a failed registration. It catches every exception without closing
	 * anything, so it simply returns to its caller in readLine.
	 */
	private static void reStart() {
		try {
			stop();
			closeSocket(socket);
			closeSocket(resetsocket);
			resetsocket = new Socket(ip, port);
			resetout = resetsocket.getOutputStream();

			resetbos = new BufferedOutputStream(resetout);

			resetcodeEngine = KCodeEngine.create();
            Logger.getLogger().d("Push", "LongConnection.reStart(),发送注册请求kdsid:" + kdsid);
			sendData(cpid, type, kdsid, "", "", "", resetcodeEngine, 2012, 1,
					resetbos);
			resetis = resetsocket.getInputStream();
			ResponseDecoder decoder = readHttpHeader(resetis, resetcodeEngine);
			short RegisterResult = decoder.getShort();

			resettime = decoder.getInt() * 1000;
			if (resettime <= 0) {
				resettime = 15000;
			}
			if (RegisterResult != 0) {
                Logger.getLogger().d("Push", "LongConnection.reStart(),注册失败，再次注册请求kdsid:" + kdsid);
				sendData(cpid, type, kdsid, "", "", "", resetcodeEngine, 2012,
						1, resetbos);
			}

			resettimer = new Timer();
			resettask = new TimerTask() {
				@Override
				public void run() {
					SimpleDateFormat dateFormat = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss"); // 格式化当前系统日期
					Date date = new Date();
					String dateTime = dateFormat.format(date);
					sendData(cpid, type, kdsid, dateTime, "", "",
							resetcodeEngine, 2012, 4, resetbos);
				}
			};
			resettimer.schedule(resettask, resettime, resettime);
			while (true) {
                Logger.getLogger().d("Push", "再次监听服务器端消息……");
				getData(resetis, resetcodeEngine, resetbos);
			}
		} catch (UnknownHostException e) {
			e.printStackTrace();
        } catch (IOException e) {
			e.printStackTrace();
        } catch (Exception e) {
			e.printStackTrace();
        }
	}

	/**
	 * Cancels whichever timers exist, which stops further heartbeats; sockets stay open, and
	 * closing them is left to closeSocket.
	 */
	public static void stop() {
		if (null != timer) {
			timer.cancel();
		}
		if (null != resettimer) {
			resettimer.cancel();
		}
	}

	/**
	 * Accepts null; a failed close is printed and otherwise ignored.
	 */
	private static void closeSocket(Socket s) {
		if (s != null) {
			try {
				s.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
