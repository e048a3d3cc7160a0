/*
 * Parses numeric strings, returning defaults instead of throwing, and tests whether a string is a
 * plain decimal. isZero and isNegativeNumber only hand a string to BigDecimal after it matches the
 * isNumber pattern.
 */
package com.fennovik.commons.lang;

import java.math.BigDecimal;

/**
 * 数值字符串的判断与转换
 */
public class NumberUtils {

	/** 转为int，失败返回0 */
	public static int toInt(String str) {
		return toInt(str, 0);
	}

	/** 转为int，为空或不是整数时返回defaultValue */
	public static int toInt(String str, int defaultValue) {
		if (str == null) {
			return defaultValue;
		}
		try {
			// parseInt does not trim, so " 12" returns the default, as does a value beyond the int
			// range.
			return Integer.parseInt(str);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/** 转为float，为空或不是数值时返回defaultValue */
	public static float toFloat(String str, float defaultValue) {
		if (str == null) {
			return defaultValue;
		}
		try {
			// parseFloat trims whitespace and accepts forms such as "1e3" and "NaN", which
			// isNumber rejects.
			return Float.parseFloat(str);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * 是否为十进制数值：可带正负号和一个小数点，如 "12"、"-0.5"、"000001"
	 */
	public static boolean isNumber(String str) {
		// Accepts "5." and ".5"; rejects exponents such as "1e3", surrounding spaces and the empty
		// string.
		return str != null && str.matches("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)");
	}

	/** 是否全部为数字0-9（不可为空） */
	public static boolean isDigits(String str) {
		if (StringUtils.isEmpty(str)) {
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c < '0' || c > '9') {
				return false;
			}
		}
		return true;
	}

	/** 是否为等于0的数值，如 "0"、"0.00"；非数值返回false */
	public static boolean isZero(String str) {
		return isNumber(str) && new BigDecimal(str).signum() == 0;
	}

	/** 是否为小于0的数值，如 "-1.5"；"-0"与非数值返回false */
	public static boolean isNegativeNumber(String str) {
		return isNumber(str) && new BigDecimal(str).signum() < 0;
	}
}
