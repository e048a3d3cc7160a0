/*
 * Keeps an in-memory copy of the last K-line response for each market, code and K-line type. This
 * lets a refresh request only the bars after the cached last time and then merge. selLastDwtime
 * picks the request start, splicingData merges a reply with the cached bars, add stores a
 * response, and delStockData removes one. All public methods synchronize on the single instance,
 * and nothing is persisted, so the cache lasts only as long as the process.
 */
package com.fennovik.android.phone.cache;

import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.common.protocol.hq.HQKXZHProtocol;

import java.util.HashMap;
import java.util.Map;

/**
 * K线数据缓存：每只股票（市场+代码）每种K线类型保留最近一次的数据，刷新时只请求最后一根之后的数据，
 * 收到后与缓存拼接。
 * <p>
 * K线类型的高字节是周期类别，低字节是倍数：257/259/262/268 为 5/15/30/60 分钟线，513 日线，769 周线，1025 月线。
 */
public class KlineCacheUtil {

	private static KlineCacheUtil instance;

	/**
	 * Entries never expire here; an add for the same key replaces the old entry.
	 */
	private final Map<String, Entry> cache = new HashMap<String, Entry>();

	private static class Entry {
		String name;
		int stockType;
		int count;
		int[] dwTime_s, nOpen_s, nZgcj_s, nZdcj_s, nClose_s, nYClose_s, nCjss_s, nCjje_s, nHsl_s, nZd_s, nZdf_s,
				nZdcj_arr, nMA1_s, nMA2_s, nMA3_s, nTech1_s, nTech2_s, nTech3_s;
		String sPszCode, wsPszName;
		short wMarketID, wType;
		byte bSuspended;
		int nZrsp, nJrkp, nZgcj, nZdcj, nZd, nZdf;
	}

	public static synchronized KlineCacheUtil getInstance() {
		if (instance == null) {
			instance = new KlineCacheUtil();
		}
		return instance;
	}

	/**
	 * Example: market 1, code ABC and type 513 give the key "1:ABC:513".
	 */
	private static String key(String stockCode, int marketId, short klineType) {
		return marketId + ":" + stockCode + ":" + klineType;
	}

	/**
	 * K线周期类别：0 分钟线，1 日线，2 周线，3 月线（类型高字节减1）。
	 */
	public int getKlineType(short klineType) {
		// For 513, 513>>8 is 2 and subtracting 1 gives 1 (daily). For 257 the result is 0
		// (minute).
		return ((klineType >> 8) & 0xFF) - 1;
	}

	/**
	 * 缓存里最后一根K线的时间；没有缓存（或未开启行情缓存 KConfigs.hasHQCache，收到的数据不与缓存拼接）返回0，
	 * 表示请求全部数据。
	 */
	public synchronized int selLastDwtime(String stockCode, int marketId, short klineType) {
		Entry e = cache.get(key(stockCode, marketId, klineType));
		// When hasHQCache is off, this always returns 0, so every request asks for the full data.
		if (!KConfigs.hasHQCache || e == null || e.dwTime_s == null || e.count <= 0) {
			return 0;
		}
		return e.dwTime_s[e.count - 1];
	}

	/**
	 * 把缓存与新收到的数据拼接后写回 ptl 并返回它：缓存中早于新数据第一根的部分在前，新数据在后。
	 * 新数据为空时（例如请求失败），ptl 的报价字段也取自缓存。没有缓存时原样返回。
	 */
	public synchronized HQKXZHProtocol splicingData(String stockCode, int marketId, short klineType, HQKXZHProtocol ptl) {
		Entry e = cache.get(key(stockCode, marketId, klineType));
		if (e == null || ptl == null) {
			return ptl;
		}
		// The number of fresh bars is capped by the array length as well as the reported count, so
		// a count larger than the array cannot read past its end.
		int fresh = ptl.resp_dwTime_s == null ? 0 : Math.min(ptl.resp_wKXDataCount, ptl.resp_dwTime_s.length);
		// Example: cached bars at times 1,2,3,4 (count 4) and fresh bars 3,4,5 give keep 2. Every
		// series then becomes cached[0..1] followed by fresh[0..2], five bars in all.
		int keep = CacheUtils.keepCount(e.dwTime_s, e.count, ptl.resp_dwTime_s, fresh);
		ptl.resp_dwTime_s = CacheUtils.splice(e.dwTime_s, keep, ptl.resp_dwTime_s, fresh);
		ptl.resp_nOpen_s = CacheUtils.splice(e.nOpen_s, keep, ptl.resp_nOpen_s, fresh);
		ptl.resp_nZgcj_s = CacheUtils.splice(e.nZgcj_s, keep, ptl.resp_nZgcj_s, fresh);
		// nZdcj_arr holds the cached resp_nZdcj_s series; nZdcj is the separate scalar field
		// restored below.
		ptl.resp_nZdcj_s = CacheUtils.splice(e.nZdcj_arr, keep, ptl.resp_nZdcj_s, fresh);
		ptl.resp_nClose_s = CacheUtils.splice(e.nClose_s, keep, ptl.resp_nClose_s, fresh);
		ptl.resp_nYClose_s = CacheUtils.splice(e.nYClose_s, keep, ptl.resp_nYClose_s, fresh);
		ptl.resp_nCjss_s = CacheUtils.splice(e.nCjss_s, keep, ptl.resp_nCjss_s, fresh);
		ptl.resp_nCjje_s = CacheUtils.splice(e.nCjje_s, keep, ptl.resp_nCjje_s, fresh);
		ptl.resp_nHsl_s = CacheUtils.splice(e.nHsl_s, keep, ptl.resp_nHsl_s, fresh);
		ptl.resp_nZd_s = CacheUtils.splice(e.nZd_s, keep, ptl.resp_nZd_s, fresh);
		ptl.resp_nZdf_s = CacheUtils.splice(e.nZdf_s, keep, ptl.resp_nZdf_s, fresh);
		ptl.resp_nMA1_s = CacheUtils.splice(e.nMA1_s, keep, ptl.resp_nMA1_s, fresh);
		ptl.resp_nMA2_s = CacheUtils.splice(e.nMA2_s, keep, ptl.resp_nMA2_s, fresh);
		ptl.resp_nMA3_s = CacheUtils.splice(e.nMA3_s, keep, ptl.resp_nMA3_s, fresh);
		ptl.resp_nTech1_s = CacheUtils.splice(e.nTech1_s, keep, ptl.resp_nTech1_s, fresh);
		ptl.resp_nTech2_s = CacheUtils.splice(e.nTech2_s, keep, ptl.resp_nTech2_s, fresh);
		ptl.resp_nTech3_s = CacheUtils.splice(e.nTech3_s, keep, ptl.resp_nTech3_s, fresh);
		// Stored in a short field, so totals above 32767 wrap to negative values.
		ptl.resp_wKXDataCount = (short) (keep + fresh);
		// With no fresh bars, the scalar quote fields are taken from the cache along with the
		// cached series.
		if (fresh <= 0) {
			ptl.resp_sPszCode = e.sPszCode;
			ptl.resp_wsPszName = e.wsPszName;
			ptl.resp_wMarketID = e.wMarketID;
			ptl.resp_wType = e.wType;
			ptl.resp_bSuspended = e.bSuspended;
			ptl.resp_nZrsp = e.nZrsp;
			ptl.resp_nJrkp = e.nJrkp;
			ptl.resp_nZgcj = e.nZgcj;
			ptl.resp_nZdcj = e.nZdcj;
			ptl.resp_nZd = e.nZd;
			ptl.resp_nZdf = e.nZdf;
		}
		return ptl;
	}

	/** 存入一只股票一种K线的数据（复制一份） */
	public synchronized void add(HQKXZHProtocol ptl, String stockCode, String stockName, int marketId, int stockType,
			short klineType) {
		if (ptl == null) {
			return;
		}
		Entry e = new Entry();
		e.name = stockName;
		e.stockType = stockType;
		// Only the valid prefix of each array is copied, so later changes to ptl's arrays do not
		// reach the cache.
		int n = ptl.resp_dwTime_s == null ? 0 : Math.min(ptl.resp_wKXDataCount, ptl.resp_dwTime_s.length);
		e.count = n;
		e.dwTime_s = CacheUtils.copy(ptl.resp_dwTime_s, n);
		e.nOpen_s = CacheUtils.copy(ptl.resp_nOpen_s, n);
		e.nZgcj_s = CacheUtils.copy(ptl.resp_nZgcj_s, n);
		e.nZdcj_arr = CacheUtils.copy(ptl.resp_nZdcj_s, n);
		e.nClose_s = CacheUtils.copy(ptl.resp_nClose_s, n);
		e.nYClose_s = CacheUtils.copy(ptl.resp_nYClose_s, n);
		e.nCjss_s = CacheUtils.copy(ptl.resp_nCjss_s, n);
		e.nCjje_s = CacheUtils.copy(ptl.resp_nCjje_s, n);
		e.nHsl_s = CacheUtils.copy(ptl.resp_nHsl_s, n);
		e.nZd_s = CacheUtils.copy(ptl.resp_nZd_s, n);
		e.nZdf_s = CacheUtils.copy(ptl.resp_nZdf_s, n);
		e.nMA1_s = CacheUtils.copy(ptl.resp_nMA1_s, n);
		e.nMA2_s = CacheUtils.copy(ptl.resp_nMA2_s, n);
		e.nMA3_s = CacheUtils.copy(ptl.resp_nMA3_s, n);
		e.nTech1_s = CacheUtils.copy(ptl.resp_nTech1_s, n);
		e.nTech2_s = CacheUtils.copy(ptl.resp_nTech2_s, n);
		e.nTech3_s = CacheUtils.copy(ptl.resp_nTech3_s, n);
		e.sPszCode = ptl.resp_sPszCode;
		e.wsPszName = ptl.resp_wsPszName;
		e.wMarketID = ptl.resp_wMarketID;
		e.wType = ptl.resp_wType;
		e.bSuspended = ptl.resp_bSuspended;
		e.nZrsp = ptl.resp_nZrsp;
		e.nJrkp = ptl.resp_nJrkp;
		e.nZgcj = ptl.resp_nZgcj;
		e.nZdcj = ptl.resp_nZdcj;
		e.nZd = ptl.resp_nZd;
		e.nZdf = ptl.resp_nZdf;
		cache.put(key(stockCode, marketId, klineType), e);
	}

	/** 删除一只股票一种K线的缓存 */
	public synchronized void delStockData(String stockCode, int marketId, short klineType) {
		cache.remove(key(stockCode, marketId, klineType));
	}
}
