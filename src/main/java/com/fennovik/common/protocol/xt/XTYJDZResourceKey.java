/*
 * Groups int ServiceId constants for query protocols, three for single stocks (8201, 8202, 8207)
 * and two for indices (8222, 8223).
 */
package com.fennovik.common.protocol.xt;

/**
 * 行情服务和信息服务查询协议中使用的ServiceId
 */
public class XTYJDZResourceKey {
	/**
	 * 个股股价
	 */
	public static final int ServiceId_STOCK_PRICE = 8201;//个股股价
	public static final int ServiceId_STOCK_ZDF = 8202;//个股涨跌幅
	public static final int ServiceId_STOCK_ZDT = 8207;//个股涨跌停
	public static final int ServiceId_INDEX_POINT = 8222;//指数点位
	public static final int ServiceId_INDEX_ZDF = 8223;//指数涨跌幅
}
