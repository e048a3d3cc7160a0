/*
 * Keeps the last name and code passed to getData in private static fields.
 */
package com.fennovik.android.phone.utils;

public class StockInfo {
	private static String stockCode;
	private static String stockName;
	
	public static void getData(String stockName1, String stockCode1) {
		stockName = stockName1;
		stockCode = stockCode1;
	}
}
