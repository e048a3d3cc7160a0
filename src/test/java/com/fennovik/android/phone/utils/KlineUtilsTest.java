/*
 * Exercises K-line helpers through static setters and getters, the cache's category lookup, bar
 * positions and time labels, then moving averages, ranges and step levels over prices packed by
 * KFloat, and finally the Base64 encoder. The period setters write shared static state, so the
 * first test puts back day type 513 and cycle 0 before moving on, leaving later tests the default.
 */
package com.fennovik.android.phone.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Rect;

import com.fennovik.android.phone.cache.KlineCacheUtil;
import com.fennovik.common.protocol.util.KFloat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/** K-line period state, indicator arithmetic and the Base64 used in news links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KlineUtilsTest {

	/**
	 * Packs a decimal string the same way the indicator code stores prices, so the expected and
	 * computed values share one encoding.
	 */
	private static int price(String v) {
		return new KFloat().init(Float.parseFloat(v)).float2int();
	}

	@Test
	public void periodStateAndCategories() {
		// Day is the default request type; a cycle button stores both its flag and its type.
		assertEquals(513, KlineUtils.getKlineType());
		// These setters are static and persist beyond this test, which is why day type 513 and
		// cycle 0 are restored right after the asserts.
		KlineUtils.setCycleType(3);
		KlineUtils.setKlineType((short) 257);
		KlineUtils.setKlineTechType(2);
		assertEquals(3, KlineUtils.getCycleType());
		assertEquals(257, KlineUtils.getKlineType());
		assertEquals(2, KlineUtils.getKlineTechType());
		KlineUtils.setKlineType((short) 513);
		KlineUtils.setCycleType(0);

		// The cache resumes by category: minute lines 0, day 1, week 2, month 3.
		KlineCacheUtil cache = KlineCacheUtil.getInstance();
		assertEquals(0, cache.getKlineType((short) 268));
		assertEquals(1, cache.getKlineType((short) 513));
		assertEquals(2, cache.getKlineType((short) 769));
		assertEquals(3, cache.getKlineType((short) 1025));

		// Bar 10 of a 74-bar screen 600 px wide, from left 80: 80 + 1 + 10*600/74 + 3.
		assertEquals(165, KlineUtils.getPointX(100, 110, new Rect(80, 0, 680, 400), 74, 6));
		// The type chooses the layout: with 513 the int 20240105 prints as a full date, with 262
		// the int 1051030 splits into month 01, day 05 and time 10:30.
		assertEquals("2024-01-05", KlineUtils.formatTime(20240105, (short) 513));
		assertEquals("01-05 10:30", KlineUtils.formatTime(1051030, (short) 262));
	}

	@Test
	public void indicatorArithmetic() {
		int[] close = { price("10.00"), price("11.00"), price("12.00"), price("13.00") };
		// Days per average are 3, 0 and 5, and each row is indexed by bar. The 3-day row gives
		// (10+11+12)/3 = 11 at bar 2 and (11+12+13)/3 = 12 at bar 3, and bar 1 holds 0 because
		// only two bars exist by then.
		int[][] ma = KlineUtils.getMAValues(new int[] { 3, 0, 5 }, close, null, null, null);
		assertEquals(0, ma[0][1]);
		assertEquals(11.0, new KFloat(ma[0][2]).toDouble(), 1e-9);
		assertEquals(12.0, new KFloat(ma[0][3]).toDouble(), 1e-9);
		assertNull("a disabled average has no line", ma[1]);
		assertEquals("fewer bars than days stay empty", 0, ma[2][3]);

		// Range from the start index to the end of the series.
		int[] high = { price("20.00"), price("12.50"), price("11.00"), price("12.00") };
		// The scan starts at index 1, so the 20.00 at index 0 is skipped, giving a maximum of
		// 12.50 and a minimum of 11.00. A start equal to the length, or a null series, gives null.
		assertEquals(12.5, KlineUtils.getMax(1, high).toDouble(), 1e-9);
		assertEquals(11.0, KlineUtils.getMin(1, high).toDouble(), 1e-9);
		assertNull(KlineUtils.getMax(4, high));
		assertNull(KlineUtils.getMax(0, null));

		// The span from 10.00 to 12.00 is cut into four equal steps of 0.50, and the three inner
		// levels come back as two-decimal strings.
		assertArrayEquals(new String[] { "10.50", "11.00", "11.50" },
				KlineUtils.calculateStepData(new KFloat(price("12.00")), new KFloat(price("10.00"))));
	}

	@Test
	public void base64RoundTrip() {
		// Decoding with the JDK decoder and reading the bytes as UTF-8 shows the output is
		// standard Base64 of UTF-8 text, including the mixed Chinese and ASCII input.
		for (String s : new String[] { "3", "1380013800", "资金账号001" }) {
			String enc = Base64.base64encoders(s);
			assertEquals(s, new String(java.util.Base64.getDecoder().decode(enc), StandardCharsets.UTF_8));
		}
		// A null input yields the empty string rather than an exception.
		assertEquals("", Base64.base64encoders(null));
	}
}
