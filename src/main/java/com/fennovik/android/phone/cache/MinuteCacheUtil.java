/*
 * Keeps an in-memory copy of the last minute-chart response for each market and code, stamped with
 * the server date when it was stored. selLastDwtime gives the time to request from, splicingData
 * merges a reply with the cached points, and add stores a reply. Each lookup goes through valid,
 * which removes an entry whose date differs from CacheUtils.getServerDate. After the server date
 * changes, every stock therefore starts again with a full request. All public methods synchronize
 * on the single instance.
 */
package com.fennovik.android.phone.cache;

import com.fennovik.common.protocol.hq.HQFSZHProtocol;

import java.util.HashMap;
import java.util.Map;

/**
 * 分时数据缓存：每只股票（市场+代码）保留最近一次的分时数据，刷新时只请求最后一点之后的数据，
 * 收到后与缓存拼接。缓存只在同一个交易日内有效（以 CacheUtils.getServerDate() 为准），换日即作废。
 */
public class MinuteCacheUtil {

	private static MinuteCacheUtil instance;

	private final Map<String, Entry> cache = new HashMap<String, Entry>();

	/** 一只股票缓存的分时数据 */
	private static class Entry {
		String name;
		int stockType;
		int serverDate;
		int count;
		int[] dwTime_s, nZjcj_s, nCjjj_s, nCjss_s, nZdf_s;
		String pszCode, pszName, sHSL;
		short wMarketID, wType;
		byte bSuspended;
		int nZrsp, nJrkp, nZgcj, nZdcj, nZjcj, nZd, nZdf, nLimUp, nLimDown, iHSL;
	}

	public static synchronized MinuteCacheUtil getInstance() {
		if (instance == null) {
			instance = new MinuteCacheUtil();
		}
		return instance;
	}

	/**
	 * Unlike the K-line cache, the key has no chart type, so there is one entry per stock.
	 */
	private static String key(String stockCode, int marketId) {
		return marketId + ":" + stockCode;
	}

	/** 当日有效的缓存，过期的顺带删除 */
	private Entry valid(String stockCode, int marketId) {
		String k = key(stockCode, marketId);
		Entry e = cache.get(k);
		// Any mismatch expires the entry. This includes a stamp of 0 saved before the server date
		// was known, once a real date has been saved.
		if (e != null && e.serverDate != CacheUtils.getServerDate()) {
			cache.remove(k);
			return null;
		}
		return e;
	}

	/**
	 * 缓存里最后一个分时点的时间；没有缓存（或已过期）返回0，表示请求全部数据。
	 */
	public synchronized int selLastDwtime(String stockCode, int marketId) {
		Entry e = valid(stockCode, marketId);
		if (e == null || e.dwTime_s == null || e.count <= 0) {
			return 0;
		}
		return e.dwTime_s[e.count - 1];
	}

	/**
	 * 把缓存与新收到的数据拼接后写回 ptl 并返回它：缓存中早于新数据第一点的部分在前，新数据在后。
	 * 新数据没有分时点时（例如请求失败），ptl 的报价字段也取自缓存。没有缓存时原样返回。
	 */
	public synchronized HQFSZHProtocol splicingData(String stockCode, int marketId, HQFSZHProtocol ptl) {
		Entry e = valid(stockCode, marketId);
		if (e == null || ptl == null) {
			return ptl;
		}
		// The fresh count is capped by the time array's length and then bounds every other series;
		// splice pads any shorter fresh series with zeros.
		int freshCount = ptl.resp_dwTime_s == null ? 0 : Math.min(ptl.resp_wFSDataCount, ptl.resp_dwTime_s.length);
		int keep = CacheUtils.keepCount(e.dwTime_s, e.count, ptl.resp_dwTime_s, freshCount);
		ptl.resp_dwTime_s = CacheUtils.splice(e.dwTime_s, keep, ptl.resp_dwTime_s, freshCount);
		ptl.resp_nZjcj_s = CacheUtils.splice(e.nZjcj_s, keep, ptl.resp_nZjcj_s, freshCount);
		ptl.resp_nCjjj_s = CacheUtils.splice(e.nCjjj_s, keep, ptl.resp_nCjjj_s, freshCount);
		ptl.resp_nCjss_s = CacheUtils.splice(e.nCjss_s, keep, ptl.resp_nCjss_s, freshCount);
		ptl.resp_nZdf_s = CacheUtils.splice(e.nZdf_s, keep, ptl.resp_nZdf_s, freshCount);
		// Stored back as a short. For example, keep 200 with 41 fresh points gives 241.
		ptl.resp_wFSDataCount = (short) (keep + freshCount);
		// With no fresh points the reply carries nothing usable, so its quote fields are replaced
		// by the cached ones as well.
		if (freshCount <= 0) {
			ptl.resp_pszCode = e.pszCode;
			ptl.resp_pszName = e.pszName;
			ptl.resp_wMarketID = e.wMarketID;
			ptl.resp_wType = e.wType;
			ptl.resp_bSuspended = e.bSuspended;
			ptl.resp_nZrsp = e.nZrsp;
			ptl.resp_nJrkp = e.nJrkp;
			ptl.resp_nZgcj = e.nZgcj;
			ptl.resp_nZdcj = e.nZdcj;
			ptl.resp_nZjcj = e.nZjcj;
			ptl.resp_nZd = e.nZd;
			ptl.resp_nZdf = e.nZdf;
			ptl.resp_nLimUp = e.nLimUp;
			ptl.resp_nLimDown = e.nLimDown;
			ptl.resp_iHSL = e.iHSL;
			ptl.resp_sHSL = e.sHSL;
		}
		return ptl;
	}

	/** 存入一只股票的分时数据（复制一份，之后改动 ptl 不影响缓存） */
	public synchronized void add(HQFSZHProtocol ptl, String stockCode, String stockName, int marketId, int stockType) {
		if (ptl == null) {
			return;
		}
		Entry e = new Entry();
		e.name = stockName;
		e.stockType = stockType;
		// valid compares later dates against this stamp. An entry stored before any server date is
		// known is stamped 0.
		e.serverDate = CacheUtils.getServerDate();
		e.count = ptl.resp_dwTime_s == null ? 0 : Math.min(ptl.resp_wFSDataCount, ptl.resp_dwTime_s.length);
		e.dwTime_s = CacheUtils.copy(ptl.resp_dwTime_s, e.count);
		e.nZjcj_s = CacheUtils.copy(ptl.resp_nZjcj_s, e.count);
		e.nCjjj_s = CacheUtils.copy(ptl.resp_nCjjj_s, e.count);
		e.nCjss_s = CacheUtils.copy(ptl.resp_nCjss_s, e.count);
		e.nZdf_s = CacheUtils.copy(ptl.resp_nZdf_s, e.count);
		e.pszCode = ptl.resp_pszCode;
		e.pszName = ptl.resp_pszName;
		e.wMarketID = ptl.resp_wMarketID;
		e.wType = ptl.resp_wType;
		e.bSuspended = ptl.resp_bSuspended;
		e.nZrsp = ptl.resp_nZrsp;
		e.nJrkp = ptl.resp_nJrkp;
		e.nZgcj = ptl.resp_nZgcj;
		e.nZdcj = ptl.resp_nZdcj;
		e.nZjcj = ptl.resp_nZjcj;
		e.nZd = ptl.resp_nZd;
		e.nZdf = ptl.resp_nZdf;
		e.nLimUp = ptl.resp_nLimUp;
		e.nLimDown = ptl.resp_nLimDown;
		e.iHSL = ptl.resp_iHSL;
		e.sHSL = ptl.resp_sHSL;
		cache.put(key(stockCode, marketId), e);
	}

	/** 删除一只股票的缓存 */
	public synchronized void delStockData(String stockCode, int marketId) {
		cache.remove(key(stockCode, marketId));
	}
}
