/*
 * Keeps the server trading date, in memory and in a private preferences file, for the quote
 * caches. It also provides the array helpers they use to merge cached and fresh series: keepCount
 * decides how much cache to keep, splice joins the two, and copy takes a snapshot.
 */
package com.fennovik.android.phone.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennovik.common.android.base.OriginalContext;

/**
 * 行情缓存的公共数据：登录时服务器下发的当前交易日期（YYYYMMDD）。
 * 分时缓存按它判断是否已过期，K线续传请求也带上它。
 */
public class CacheUtils {
	private static final String PREF_FILE = "hq_cache";
	private static final String KEY_SERVER_DATE = "server_date";

	/**
	 * -1 means not loaded yet. getServerDate then reads the file once and keeps the result, which
	 * is 0 when nothing is stored or no context exists.
	 */
	private static int serverDate = -1;

	/** 保存服务器日期（内存和本地配置各一份） */
	public static synchronized void saveServerDate(int date) {
		serverDate = date;
		SharedPreferences sp = getPreferences();
		if (sp != null) {
			sp.edit().putInt(KEY_SERVER_DATE, date).apply();
		}
	}

	/** 服务器日期，未保存过为0 */
	public static synchronized int getServerDate() {
		if (serverDate < 0) {
			SharedPreferences sp = getPreferences();
			serverDate = sp == null ? 0 : sp.getInt(KEY_SERVER_DATE, 0);
		}
		return serverDate;
	}

	/**
	 * 缓存里点数 time 早于新数据第一点的个数：这些点保留，其余由新数据替换。新数据为空时全部保留。
	 */
	static int keepCount(int[] cachedTimes, int cachedCount, int[] freshTimes, int freshCount) {
		if (cachedTimes == null) {
			return 0;
		}
		int n = Math.min(cachedCount, cachedTimes.length);
		if (freshTimes == null || freshCount <= 0 || freshTimes.length == 0) {
			return n;
		}
		int first = freshTimes[0];
		int keep = 0;
		// Stops at the first cached time that is not earlier than the first fresh time. Example:
		// cached times 930,931,932,933 with fresh data starting at 932 give keep 2, so 930 and 931
		// stay and the rest comes from the fresh data.
		while (keep < n && cachedTimes[keep] < first) {
			keep++;
		}
		return keep;
	}

	/**
	 * 拼接：缓存的前 keep 项加上新数据的前 freshCount 项。数组缺失的一边按0补齐。
	 */
	static int[] splice(int[] cached, int keep, int[] fresh, int freshCount) {
		// Example: keep 2 and freshCount 3 give a length-5 array, cached[0..1] then fresh[0..2].
		// Any side that is null or shorter leaves zeros.
		int[] out = new int[keep + Math.max(freshCount, 0)];
		if (cached != null) {
			System.arraycopy(cached, 0, out, 0, Math.min(keep, cached.length));
		}
		if (fresh != null && freshCount > 0) {
			System.arraycopy(fresh, 0, out, keep, Math.min(freshCount, fresh.length));
		}
		return out;
	}

	/** 复制数组的前 count 项 */
	static int[] copy(int[] src, int count) {
		if (src == null) {
			return null;
		}
		// The count is clamped to 0..length, so a negative count gives an empty array.
		int[] out = new int[Math.max(0, Math.min(count, src.length))];
		System.arraycopy(src, 0, out, 0, out.length);
		return out;
	}

	private static SharedPreferences getPreferences() {
		Context context = OriginalContext.getContext();
		return context == null ? null : context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
	}
}
