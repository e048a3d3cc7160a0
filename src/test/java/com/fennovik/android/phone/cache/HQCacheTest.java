package com.fennovik.android.phone.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.common.protocol.hq.HQKXZHProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A refresh asks only for what is new and splices it onto the cached series. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HQCacheTest {

	private static HQFSZHProtocol minutes(int zrsp, int... times) {
		HQFSZHProtocol p = new HQFSZHProtocol("fs", 1);
		p.resp_nZrsp = zrsp;
		p.resp_wFSDataCount = (short) times.length;
		p.resp_dwTime_s = times;
		p.resp_nZjcj_s = times.clone();
		p.resp_nCjjj_s = times.clone();
		p.resp_nCjss_s = times.clone();
		p.resp_nZdf_s = times.clone();
		return p;
	}

	@Test
	public void minuteCacheKeepsTheDayAndExpiresOnANewDay() {
		MinuteCacheUtil cache = MinuteCacheUtil.getInstance();
		CacheUtils.saveServerDate(20240105);
		assertEquals("nothing cached asks for the full series", 0, cache.selLastDwtime("600000", 2));

		cache.add(minutes(100, 930, 931, 932), "600000", "浦发银行", 2, 0);
		assertEquals(932, cache.selLastDwtime("600000", 2));
		assertEquals("other stocks are apart", 0, cache.selLastDwtime("600001", 2));

		// The reply from 932 on replaces the cached 932 and adds 933.
		HQFSZHProtocol merged = cache.splicingData("600000", 2, minutes(100, 932, 933));
		assertEquals(4, merged.resp_wFSDataCount);
		assertArrayEquals(new int[] { 930, 931, 932, 933 }, merged.resp_dwTime_s);
		assertArrayEquals(new int[] { 930, 931, 932, 933 }, merged.resp_nZjcj_s);

		// A failed request (no points) shows the cached series and quote.
		HQFSZHProtocol failed = cache.splicingData("600000", 2, minutes(0));
		assertEquals(3, failed.resp_wFSDataCount);
		assertEquals(100, failed.resp_nZrsp);

		// On the next trading day yesterday's minutes are dropped.
		CacheUtils.saveServerDate(20240108);
		assertEquals(0, cache.selLastDwtime("600000", 2));
		HQFSZHProtocol fresh = minutes(100, 930);
		assertSame(fresh, cache.splicingData("600000", 2, fresh));
		assertEquals(1, fresh.resp_wFSDataCount);
	}

	@Test
	public void klineCacheKeepsPerTypeAcrossDays() {
		KlineCacheUtil cache = KlineCacheUtil.getInstance();

		HQKXZHProtocol day = new HQKXZHProtocol("kx", 1);
		day.resp_wKXDataCount = 2;
		day.resp_dwTime_s = new int[] { 20240104, 20240105 };
		day.resp_nClose_s = new int[] { 1, 2 };
		cache.add(day, "000001", "平安银行", 1, 0, (short) 513);
		CacheUtils.saveServerDate(20240108);
		KConfigs.hasHQCache = false;
		assertEquals("without the quote cache the whole series is asked for", 0, cache.selLastDwtime("000001", 1, (short) 513));
		KConfigs.hasHQCache = true;
		assertEquals(20240105, cache.selLastDwtime("000001", 1, (short) 513));
		assertEquals("each K-line type has its own cache", 0, cache.selLastDwtime("000001", 1, (short) 769));

		HQKXZHProtocol reply = new HQKXZHProtocol("kx", 1);
		reply.resp_wKXDataCount = 2;
		reply.resp_dwTime_s = new int[] { 20240105, 20240108 };
		reply.resp_nClose_s = new int[] { 3, 4 };
		HQKXZHProtocol merged = cache.splicingData("000001", 1, (short) 513, reply);
		assertArrayEquals(new int[] { 20240104, 20240105, 20240108 }, merged.resp_dwTime_s);
		assertArrayEquals(new int[] { 1, 3, 4 }, merged.resp_nClose_s);
		assertEquals(3, merged.resp_wKXDataCount);

		cache.delStockData("000001", 1, (short) 513);
		assertEquals(0, cache.selLastDwtime("000001", 1, (short) 513));
	}
}
