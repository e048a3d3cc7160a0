/*
 * Frame encoder that fills the 8-byte header user number from the logged-in userId, or from a
 * numeric fallback when that is absent.
 */
package com.fennovik.common.protocol.coder;

/**
 * 协议层的报文帧编解码引擎（帧格式见 commons.netformwork.coder.KCodeEngine）
 */
public class KCodeEngine extends com.fennovik.commons.netformwork.coder.KCodeEngine {

	protected KCodeEngine() {
	}

	public static KCodeEngine create() {
		return new KCodeEngine();
	}

	/**
	 * 编码请求帧；userId 为空或全 0 时，帧头用户号取 sendUserID（小端序 8 字节）
	 */
	public byte[] encode(int mainFunc, int subFunc, int sessionId, int cmdVersion, byte bCompress, byte bEncrypt,
			byte[] userId, byte[] body, long sendUserID) {
		return encode(mainFunc, subFunc, sessionId, cmdVersion, bCompress, bEncrypt, userIdBytes(userId, sendUserID), body);
	}

	/**
	 * 帧头的 8 字节用户号：userId 有非 0 字节时用它，否则为 sendUserID 的小端序字节
	 */
	public static byte[] userIdBytes(byte[] userId, long sendUserID) {
		if (userId != null) {
			// Any nonzero byte means userId is returned as given, not copied; null or all-zero
			// falls through. For example, sendUserID 0x0102 gives 02 01 00 00 00 00 00 00.
			for (byte b : userId) {
				if (b != 0) {
					return userId;
				}
			}
		}
		byte[] bytes = new byte[8];
		for (int k = 0; k < 8; k++) {
			bytes[k] = (byte) (sendUserID >> (8 * k));
		}
		return bytes;
	}
}
