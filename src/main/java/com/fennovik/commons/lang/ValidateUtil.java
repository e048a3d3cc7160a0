/*
 * Checks single input characters: ASCII digits, and characters that are neither letters nor
 * digits.
 */
package com.fennovik.commons.lang;

/**
 * 输入字符校验
 */
public class ValidateUtil {

	/** 是否为数字0-9 */
	public static boolean isNumber(char c) {
		return c >= '0' && c <= '9';
	}

	/** 是否为特殊字符，即既不是字母也不是数字 */
	public static boolean isSpecial(char c) {
		return !Character.isLetterOrDigit(c);
	}
}
