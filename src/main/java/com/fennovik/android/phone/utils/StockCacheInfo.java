/*
 * Keeps one process-wide list of stock rows from search results. Both methods lock on the class,
 * so a clear and an append from different threads cannot interleave.
 */
package com.fennovik.android.phone.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果里的股票缓存：每项为 {名称, 代码, 市场, 类型}。
 */
public class StockCacheInfo {

	private static final List<String[]> cacheList = new ArrayList<String[]>();

	/** 清空缓存列表 */
	public static synchronized void clearCacheList() {
		cacheList.clear();
	}

	/** 追加一只股票 */
	public static synchronized void saveToCacheList(String name, String code, String marketId, String type) {
		cacheList.add(new String[] { name, code, marketId, type });
	}
}
