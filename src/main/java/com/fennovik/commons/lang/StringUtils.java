/*
 * Tests strings for emptiness and does decimal arithmetic on numeric strings through BigDecimal.
 * The arithmetic treats anything unparsable as zero, while getMinValue treats it as absent. A URL
 * is split into host and port by plain index search rather than a URL parser.
 */
package com.fennovik.commons.lang;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串工具类：判空、去空格，以及以字符串表示的金额、价格、数量的运算
 */
public class StringUtils {

	/**
	 * 是否为空：null或长度为0（不去除空格）
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 对象为null或其字符串为空时返回true
	 */
	public static boolean isEmpty(Object obj) {
		return obj == null || obj.toString().length() == 0;
	}

	/**
	 * 去除首尾空格，null返回null
	 */
	public static String trim(String str) {
		return str == null ? null : str.trim();
	}

	/**
	 * 返回两个数值字符串中较小的一个（原字符串）。不是数值的一方不参与比较。
	 */
	public static String getMinValue(String value1, String value2) {
		BigDecimal d1 = parse(value1);
		BigDecimal d2 = parse(value2);
		// Example: ("3.5", "abc") returns "3.5"; with both unparsable, value2 is returned, and on
		// equal values value1 wins.
		if (d1 == null) {
			return value2;
		}
		if (d2 == null) {
			return value1;
		}
		return d2.compareTo(d1) < 0 ? value2 : value1;
	}

	/**
	 * 除法 value1 / value2；非数值按0计，除数为0时返回0
	 */
	public static double div(String value1, String value2) {
		BigDecimal d2 = toDecimal(value2);
		if (d2.signum() == 0) {
			return 0;
		}
		// Scale 10, half up: "1" ÷ "3" gives 0.3333333333 before conversion to double.
		return toDecimal(value1).divide(d2, 10, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * 乘法 value1 * value2；非数值按0计
	 */
	public static double mul(String value1, String value2) {
		return toDecimal(value1).multiply(toDecimal(value2)).doubleValue();
	}

	/**
	 * 乘法，结果保留两数的小数位之和，如 "10.00" * "500" = "5000.00"
	 */
	public static String mulToStr(String value1, String value2) {
		return toDecimal(value1).multiply(toDecimal(value2)).toPlainString();
	}

	/**
	 * 加法，如 "0" + "5000.00" = "5000.00"
	 */
	public static String saddString(String value1, String value2) {
		return toDecimal(value1).add(toDecimal(value2)).toPlainString();
	}

	/**
	 * 四舍五入保留scale位小数，如 ("1234.5", 2) = "1234.50"
	 */
	public static String formatDecimals(String value, int scale) {
		return toDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
	}

	/**
	 * 取url中的主机，如 "http://10.0.0.1:8080/a" 得 "10.0.0.1"
	 */
	public static String getHost(String url) {
		String hostPort = getHostPort(url);
		int idx = hostPort.indexOf(':');
		return idx == -1 ? hostPort : hostPort.substring(0, idx);
	}

	/**
	 * 取url中的端口，如 "http://10.0.0.1:8080/a" 得 "8080"；未写端口时为 "80"
	 */
	public static String getIPPort(String url) {
		String hostPort = getHostPort(url);
		int idx = hostPort.indexOf(':');
		// With no colon, the port is "80" whatever the scheme.
		return idx == -1 ? "80" : hostPort.substring(idx + 1);
	}

	/** 去掉协议头和路径后的 "主机:端口" */
	private static String getHostPort(String url) {
		if (isEmpty(url)) {
			return "";
		}
		String str = url.trim();
		// Text up to and including "//" is dropped, then everything from the first '/' on; a
		// string without "//" is taken from its start.
		int idx = str.indexOf("//");
		if (idx != -1) {
			str = str.substring(idx + 2);
		}
		idx = str.indexOf('/');
		if (idx != -1) {
			str = str.substring(0, idx);
		}
		return str;
	}

	/** 非数值返回null */
	private static BigDecimal parse(String value) {
		if (value == null) {
			return null;
		}
		try {
			// Trimming lets " 1.5 " parse; the empty string and text like "abc" throw and map to
			// null. BigDecimal also accepts exponents such as "1e3", which toPlainString later
			// prints as "1000".
			return new BigDecimal(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** 非数值返回0 */
	private static BigDecimal toDecimal(String value) {
		BigDecimal d = parse(value);
		return d == null ? BigDecimal.ZERO : d;
	}
}
