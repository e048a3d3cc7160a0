/*
 * Holds three public parallel arrays of codes, names and market types; destroy drops all three by
 * setting them to null.
 */
package com.fennovik.android.phone.viewcontrol;

/**
 * 当前股票列表的缓存（代码、名称、市场），用于在个股详情中前后翻看
 */
public class StockListCache {
	public String[] stockCodes;
	public String[] stockNames;
	public String[] marketTypes;

	public StockListCache() {
	}

	/**
	 * 清空缓存的内容
	 */
	public void destroy() {
		stockCodes = null;
		stockNames = null;
		marketTypes = null;
	}
}
