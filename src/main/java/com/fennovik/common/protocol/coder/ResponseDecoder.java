/*
 * Reads a response body in order with a cursor, following RequestCoder's layout. Each read checks
 * the remaining bytes first and throws ProtocolParserException instead of reading past the end.
 */
package com.fennovik.common.protocol.coder;

import com.fennovik.common.protocol.ProtocolParserException;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 应答报文体解码器，按 RequestCoder 的编码依次读出字段；数据不足时抛出 ProtocolParserException
 */
public class ResponseDecoder {
	private final byte[] data;
	private int pos = 0;

	public ResponseDecoder(byte[] data) {
		this.data = data == null ? new byte[0] : data;
	}

	private void need(int n) throws ProtocolParserException {
		// A negative count also fails, so a corrupt negative length prefix is rejected instead of
		// being read.
		if (n < 0 || data.length - pos < n) {
			throw new ProtocolParserException(String.format("need %d bytes at %d, have %d", n, pos, data.length - pos));
		}
	}

	public byte getByte() throws ProtocolParserException {
		need(1);
		return data[pos++];
	}

	public short getShort() throws ProtocolParserException {
		need(2);
		short s = (short) ((data[pos] & 0xff) | ((data[pos + 1] & 0xff) << 8));
		pos += 2;
		return s;
	}

	public int getInt() throws ProtocolParserException {
		need(4);
		int i = 0;
		for (int k = 3; k >= 0; k--) {
			// Builds the value from the highest byte down: bytes 01 02 00 00 give 0x0201, which is
			// 513.
			i = (i << 8) | (data[pos + k] & 0xff);
		}
		pos += 4;
		return i;
	}

	public long getLong() throws ProtocolParserException {
		need(8);
		long l = 0;
		for (int k = 7; k >= 0; k--) {
			l = (l << 8) | (data[pos + k] & 0xffL);
		}
		pos += 8;
		return l;
	}

	/**
	 * 读带长度的 GBK 字符串
	 */
	public String getString() throws ProtocolParserException {
		// Reads the 4-byte length first, then that many GBK bytes.
		return readString(getInt(), RequestCoder.GBK, false);
	}

	/**
	 * 读定长 GBK 字符串（至第一个 0 字节止）
	 */
	public String getString(int length) throws ProtocolParserException {
		return readString(length, RequestCoder.GBK, true);
	}

	/**
	 * 读带长度的 UTF-8 字符串
	 */
	public String getUnicodeString() throws ProtocolParserException {
		return readString(getInt(), StandardCharsets.UTF_8, false);
	}

	/**
	 * 读定长 UTF-8 字符串（至第一个 0 字节止）
	 */
	public String getUnicodeString(int length) throws ProtocolParserException {
		return readString(length, StandardCharsets.UTF_8, true);
	}

	private String readString(int length, Charset charset, boolean zeroEnded) throws ProtocolParserException {
		need(length);
		// The whole field is consumed even when the text ends early. For example, length 6 over 61
		// 62 00 63 00 00 yields "ab" and moves pos forward by 6.
		int end = pos + length;
		if (zeroEnded) {
			for (int k = pos; k < end; k++) {
				if (data[k] == 0) {
					end = k;
					break;
				}
			}
		}
		String s = new String(data, pos, end - pos, charset);
		pos += length;
		return s;
	}
}
