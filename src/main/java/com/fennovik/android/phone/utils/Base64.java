/*
 * Base64-encodes a string's UTF-8 bytes on one line with the platform encoder, turning null into
 * an empty string first.
 */
package com.fennovik.android.phone.utils;

import java.nio.charset.StandardCharsets;

/**
 * Base64 编码，资讯链接里的账号、类型等参数用它编码后再拼入URL。
 */
public class Base64 {

	/**
	 * 把字符串按UTF-8字节做Base64编码，结果不换行。null 按空串处理。
	 */
	public static String base64encoders(String str) {
		if (str == null) {
			str = "";
		}
		return android.util.Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8),
				android.util.Base64.NO_WRAP);
	}
}
