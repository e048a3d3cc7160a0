/*
 * Builds a request body in memory, appending each field in call order: little-endian numbers,
 * length-prefixed or fixed-width strings, and raw buffers. getData returns the bytes written so
 * far.
 */
package com.fennovik.common.protocol.coder;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 请求报文体编码器，字段按调用顺序依次写入，数值为小端序：<br>
 * 字符串 = 4 字节字节数 + 文本（unicode 为 UTF-8，否则为 GBK）；定长字符串 = 定长字节（GBK，不足补 0）；
 * 缓冲区原样写入，不带长度
 */
public class RequestCoder {
	static final Charset GBK = Charset.forName("GBK");

	private final ByteArrayOutputStream out = new ByteArrayOutputStream(256);

	public RequestCoder() {
	}

	public void addByte(byte b) {
		out.write(b);
	}

	public void addByte(int b) {
		out.write(b);
	}

	public void addShort(short s) {
		// Low byte first: 0x1234 is written as 34 12.
		out.write(s & 0xff);
		out.write((s >> 8) & 0xff);
	}

	public void addInt32(int i) {
		for (int k = 0; k < 4; k++) {
			out.write((i >> (8 * k)) & 0xff);
		}
	}

	public void addLong64(long l) {
		for (int k = 0; k < 8; k++) {
			out.write((int) (l >> (8 * k)) & 0xff);
		}
	}

	/**
	 * 写入原始字节（无长度）；null 时不写
	 */
	public void addBuffer(byte[] buffer) {
		if (buffer != null) {
			out.write(buffer, 0, buffer.length);
		}
	}

	/**
	 * 写入带长度的字符串；null 按空串写
	 * @param isUnicode true 为 UTF-8，false 为 GBK
	 */
	public void addString(String s, boolean isUnicode) {
		// The prefix counts encoded bytes, not characters: "ab" becomes 02 00 00 00 61 62.
		byte[] bytes = s == null ? new byte[0] : s.getBytes(isUnicode ? StandardCharsets.UTF_8 : GBK);
		addInt32(bytes.length);
		out.write(bytes, 0, bytes.length);
	}

	/**
	 * 写入定长字符串（GBK）：超长截断，不足补 0
	 */
	public void addString(String s, int length) {
		byte[] bytes = s == null ? new byte[0] : s.getBytes(GBK);
		// A negative length writes nothing. With length 4, "ab" gives 61 62 00 00 and "abcdef"
		// gives 61 62 63 64.
		byte[] fixed = new byte[Math.max(0, length)];
		System.arraycopy(bytes, 0, fixed, 0, Math.min(bytes.length, fixed.length));
		out.write(fixed, 0, fixed.length);
	}

	public byte[] getData() {
		return out.toByteArray();
	}
}
