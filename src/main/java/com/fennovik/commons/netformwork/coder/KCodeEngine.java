/*
 * Builds and parses frames with a fixed 30-byte header and keeps the process-wide session number
 * and key. encode writes fields in header order after optional zlib compression; decode reads
 * fields by absolute offset, checks the length, inflates, then raises ServerErrorException for a
 * nonzero status.
 */
package com.fennovik.commons.netformwork.coder;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * 报文帧编解码引擎<br>
 * 帧 = 30 字节帧头 + 报文体，数值均为小端序：<br>
 * 主功能号(2) 子功能号(2) 会话号(4) 命令版本(4) 压缩(1) 加密(1) 用户号(8) 状态(4) 报文体长度(4) 报文体<br>
 * 压缩标志为 1 时报文体为 zlib 压缩数据；加密标志只作标志传递。应答的状态不为 0 时报文体为服务器的错误信息（UTF-8）。
 */
public class KCodeEngine {
	/** 帧头长度 */
	public static final int HEAD_LENGTH = 30;

	/** 登录应答给出的会话号，此后每个请求都带上 */
	private static int sessionID = 0;
	/** 本次运行的 16 字节密钥，首次使用时生成 */
	private static byte[] encryptKey;

	protected KCodeEngine() {
	}

	public static KCodeEngine create() {
		return new KCodeEngine();
	}

	public static int getSessionID() {
		return sessionID;
	}

	public static void setSessionID(int sessionID) {
		KCodeEngine.sessionID = sessionID;
	}

	/**
	 * 本次运行的 16 字节密钥（交易登录等请求在报文体中带给服务器）
	 */
	public static synchronized byte[] getEncryptKey() {
		// Created lazily under the class lock so concurrent first callers share one array; every
		// later call returns that same array.
		if (encryptKey == null) {
			encryptKey = new byte[16];
			new SecureRandom().nextBytes(encryptKey);
		}
		return encryptKey;
	}

	/**
	 * 编码请求帧
	 * @param mainFunc 主功能号
	 * @param subFunc 子功能号
	 * @param sessionId 会话号
	 * @param cmdVersion 命令版本
	 * @param bCompress 1 表示压缩报文体
	 * @param bEncrypt 加密标志
	 * @param userId 8 字节用户号，null 时为 0
	 * @param body 报文体，null 时为空
	 */
	public byte[] encode(int mainFunc, int subFunc, int sessionId, int cmdVersion, byte bCompress, byte bEncrypt,
			byte[] userId, byte[] body) {
		byte[] data = body == null ? new byte[0] : body;
		// Compression runs before the header is built because the length field must hold the
		// compressed size.
		if (bCompress == 1) {
			data = deflate(data);
		}
		ByteBuffer buf = ByteBuffer.allocate(HEAD_LENGTH + data.length).order(ByteOrder.LITTLE_ENDIAN);
		buf.putShort((short) mainFunc);
		buf.putShort((short) subFunc);
		buf.putInt(sessionId);
		buf.putInt(cmdVersion);
		buf.put(bCompress);
		buf.put(bEncrypt);
		// The user number is always 8 bytes: shorter input is zero-padded, longer input is cut to
		// its first 8 bytes.
		byte[] uid = new byte[8];
		if (userId != null) {
			System.arraycopy(userId, 0, uid, 0, Math.min(8, userId.length));
		}
		buf.put(uid);
		buf.putInt(0);
		buf.putInt(data.length);
		buf.put(data);
		return buf.array();
	}

	/**
	 * 解码应答帧
	 * @return [0] 为一个字节：服务器命令版本；[1] 为报文体。帧不完整或无法解压时返回 null
	 * @throws ServerErrorException 应答状态不为 0，异常信息为服务器给出的错误信息
	 */
	public byte[][] decode(byte[] frame) throws ServerErrorException {
		if (frame == null || frame.length < HEAD_LENGTH) {
			return null;
		}
		ByteBuffer buf = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
		// Offsets follow the header layout: version at 8, compress flag at 12, status at 22, body
		// length at 26.
		int cmdVersion = buf.getInt(8);
		byte bCompress = buf.get(12);
		int status = buf.getInt(22);
		int bodyLen = buf.getInt(26);
		// The frame must be exactly header plus body; for a 10-byte body, anything other than 40
		// bytes returns null.
		if (bodyLen < 0 || HEAD_LENGTH + bodyLen != frame.length) {
			return null;
		}
		byte[] body = new byte[bodyLen];
		System.arraycopy(frame, HEAD_LENGTH, body, 0, bodyLen);
		if (bCompress == 1) {
			body = inflate(body);
			if (body == null) {
				return null;
			}
		}
		// The status is checked after decompression so a compressed error message still decodes as
		// text.
		if (status != 0) {
			throw new ServerErrorException(status, new String(body, StandardCharsets.UTF_8));
		}
		// Only the low byte of the reply's command version is kept, so version 258 comes back as
		// 2.
		return new byte[][] { new byte[] { (byte) cmdVersion }, body };
	}

	private static byte[] deflate(byte[] data) {
		Deflater deflater = new Deflater();
		deflater.setInput(data);
		deflater.finish();
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 16);
		byte[] buf = new byte[4096];
		while (!deflater.finished()) {
			out.write(buf, 0, deflater.deflate(buf));
		}
		deflater.end();
		return out.toByteArray();
	}

	private static byte[] inflate(byte[] data) {
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2 + 16);
		byte[] buf = new byte[4096];
		try {
			while (!inflater.finished()) {
				int n = inflater.inflate(buf);
				// Zero output while the inflater wants input or a dictionary means the data is
				// truncated, so it returns null instead of looping forever.
				if (n == 0 && !inflater.finished() && (inflater.needsInput() || inflater.needsDictionary())) {
					return null;
				}
				out.write(buf, 0, n);
			}
		} catch (DataFormatException e) {
			return null;
		} finally {
			// end frees the native zlib memory on every path, including the early null returns.
			inflater.end();
		}
		return out.toByteArray();
	}

	/**
	 * 服务器在应答中报告的错误
	 */
	public static class ServerErrorException extends Exception {
		private static final long serialVersionUID = 1L;
		private final int status;

		public ServerErrorException(int status, String serverMsg) {
			super(serverMsg);
			this.status = status;
		}

		/** 应答帧头中的状态码 */
		public int getStatus() {
			return status;
		}
	}
}
