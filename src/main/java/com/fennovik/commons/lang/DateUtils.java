/*
 * Parses and formats dates with fixed SimpleDateFormat patterns; null or empty input gives null
 * rather than an exception.
 */
package com.fennovik.commons.lang;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化与解析
 */
public class DateUtils {

	/**
	 * 解析yyyyMMdd格式的日期，如 "20240105"；为空或格式不符时返回null
	 */
	public static Date parse_YYYYMMDD(String date) {
		if (StringUtils.isEmpty(date)) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Strict parsing rejects impossible dates such as month 13 or day 32 instead of rolling
		// them into the next month or year.
		format.setLenient(false);
		try {
			return format.parse(date.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/** yyyyMMddHHmmss，如 "20240105093000" */
	public static String format_YYYYMMDDHHMMSS(Date date) {
		return format("yyyyMMddHHmmss", date);
	}

	/** yyyyMMddHHmm，如 "202401050930" */
	public static String format_YYYYMMDDHHMM(Date date) {
		return format("yyyyMMddHHmm", date);
	}

	/** yyyyMMdd，如 "20240105" */
	public static String format_YYYYMMDD(Date date) {
		return format("yyyyMMdd", date);
	}

	/** yyyy-MM-dd，如 "2024-01-05" */
	public static String format_YYYY_MM_DD(Date date) {
		return format("yyyy-MM-dd", date);
	}

	/** 当前时间的毫秒数 */
	public static long getTime() {
		return System.currentTimeMillis();
	}

	private static String format(String pattern, Date date) {
		if (date == null) {
			return null;
		}
		// A formatter is created per call; SimpleDateFormat holds mutable state and is not safe to
		// share between threads.
		return new SimpleDateFormat(pattern).format(date);
	}
}
