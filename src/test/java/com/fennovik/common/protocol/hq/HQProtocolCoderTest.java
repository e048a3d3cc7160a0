/*
 * Builds reply bodies from flat lists of Java values, decodes them with the quote coders through
 * AProtocolCoder.decodeProtocol, and checks fields by position. Runs from ints() make every int
 * distinct, so each asserted value shows exactly which slot a coder read. The minute reply is
 * decoded under command versions 1 and 2, which differ in the type of one field, and the list
 * replies repeat a fixed row layout once per leading count.
 */
package com.fennovik.common.protocol.hq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.coder.RequestCoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The quote coders read a reply of two rows the way the server writes it. Each row carries other
 * values, so a field read out of place shows in the row's last field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HQProtocolCoderTest {

	/** A string the server writes as unicode (read with getUnicodeString). */
	static final class U {
		final String s;

		U(String s) {
			this.s = s;
		}
	}

	/** Encodes a reply body: each value by its type, nested arrays in order. */
	static byte[] body(Object... values) {
		RequestCoder c = new RequestCoder();
		put(c, values);
		return c.getData();
	}

	/**
	 * Dispatch goes by boxed runtime type, so literals need casts: (short) and (byte) choose those
	 * widths, and a bare int becomes a four-byte int. Any other non-string type, such as Long,
	 * fails the String cast with ClassCastException.
	 */
	private static void put(RequestCoder c, Object[] values) {
		for (Object v : values) {
			// Nested arrays are written inline, so ints() results and the head and rest groups
			// flatten into one stream in order.
			if (v instanceof Object[]) {
				put(c, (Object[]) v);
			} else if (v instanceof Short) {
				c.addShort((Short) v);
			} else if (v instanceof Integer) {
				c.addInt32((Integer) v);
			} else if (v instanceof Byte) {
				c.addByte((Byte) v);
			} else if (v instanceof U) {
				// Only a U wrapper leads to the unicode write; a bare String goes out as a plain
				// string.
				c.addString(((U) v).s, true);
			} else {
				c.addString((String) v, false);
			}
		}
	}

	/** n ints counting up from first. */
	static Object[] ints(int first, int n) {
		// The values run from first to first+n-1, for example ints(100, 11) gives 100 through 110.
		Object[] out = new Object[n];
		for (int i = 0; i < n; i++) {
			out[i] = first + i;
		}
		return out;
	}

	@Test
	public void minuteRepliesReadHeaderBookMinutesAndTicks() throws Exception {
		// Both versions share head and rest, and only the value placed between them differs. In
		// rest, the 20 ints are followed by two six-int minute rows and two ticks, each tick made
		// of a time, two ints and a type byte.
		Object[] head = { (short) 2, (short) 1, "600000", new U("浦发银行"), (byte) 0, ints(100, 11) };
		Object[] rest = { ints(200, 20),
				(short) 2, ints(930, 6), ints(931, 6),
				(short) 2, 93001, 1050, 300, (byte) 0, 93002, 1051, 400, (byte) 1 };

		// Version 2 sends the turnover as a number.
		HQFSZHProtocol fs = new HQFSZHProtocol("fs", 2);
		AProtocolCoder.decodeProtocol(fs, body(head, 150, rest), 2);
		assertEquals("浦发银行", fs.resp_pszName);
		// 110 is the eleventh header int, so the header read stops exactly before the field that
		// depends on the version.
		assertEquals(110, fs.resp_nCjje);
		assertEquals(150, fs.resp_iHSL);
		// 219 is the last of the twenty ints, and 935 is the sixth int of the row that starts at
		// 930, so each minute row is read as six ints.
		assertEquals(219, fs.resp_nSss5);
		assertEquals(2, fs.resp_wFSDataCount);
		assertArrayEquals(new int[] { 930, 931 }, fs.resp_dwTime_s);
		assertArrayEquals(new int[] { 935, 936 }, fs.resp_nZdf_s);
		assertEquals(2, fs.resp_wFBDataCount);
		assertArrayEquals(new int[] { 93001, 93002 }, fs.resp_dwFBTime_s);
		assertArrayEquals(new int[] { 300, 400 }, fs.resp_nFBCjss_s);
		assertArrayEquals(new byte[] { 0, 1 }, fs.resp_bFBCjlb_s);

		// Version 1 sends it as text, and the rest of the reply still lines up.
		fs = new HQFSZHProtocol("fs", 1);
		// The same rest follows a string here instead of an int, and the row and tick values
		// asserted after it match version 2. The version changes this field's type without
		// shifting any later read.
		AProtocolCoder.decodeProtocol(fs, body(head, "1.50%", rest), 1);
		assertEquals("1.50%", fs.resp_sHSL);
		assertArrayEquals(new int[] { 935, 936 }, fs.resp_nZdf_s);
		assertArrayEquals(new byte[] { 0, 1 }, fs.resp_bFBCjlb_s);

		HQQHFSZHProtocol qh = new HQQHFSZHProtocol("qhfs", 0);
		// The futures reply has no code field: a unicode name, nine ints, five-int minute rows,
		// then ticks made of a time, a type byte and four ints. 108 is the ninth header int and
		// 934 the fifth int of the row from 930. In the tick 93001, 0, 3500, 2, -1, 3,
		// resp_nFBCc_s takes the third int after the byte and resp_nFBCjxj_s the fourth.
		AProtocolCoder.decodeProtocol(qh, body(new U("沪深300主力"), ints(100, 9),
				(short) 2, ints(930, 5), ints(931, 5),
				(short) 2, 93001, (byte) 0, 3500, 2, -1, 3, 93002, (byte) 1, 3501, 4, 5, 7), 0);
		assertEquals("沪深300主力", qh.resp_pszName);
		assertEquals(108, qh.resp_nCcl);
		assertArrayEquals(new int[] { 934, 935 }, qh.resp_nCcl_s);
		assertArrayEquals(new int[] { 93001, 93002 }, qh.resp_dwFBTime_s);
		assertArrayEquals(new byte[] { 0, 1 }, qh.resp_bFBCjlb_s);
		assertArrayEquals(new int[] { -1, 5 }, qh.resp_nFBCc_s);
		assertArrayEquals(new int[] { 3, 7 }, qh.resp_nFBCjxj_s);
	}

	@Test
	public void klineRepliesReadEveryBar() throws Exception {
		HQKXZHProtocol kx = new HQKXZHProtocol("kx", 0);
		// The byte after the name fills resp_bSuspended, and 105 is the last of six header ints.
		// Each bar is seventeen ints: the close is the sixth (20240102 + 5) and resp_nTech3_s the
		// seventeenth (+16), so a wrong bar width would spoil the second bar's values.
		AProtocolCoder.decodeProtocol(kx, body((short) 1, (short) 1, "000001", new U("平安银行"), (byte) 1,
				ints(100, 6), (short) 2, ints(20240102, 17), ints(20240103, 17)), 0);
		assertEquals("平安银行", kx.resp_wsPszName);
		assertEquals(1, kx.resp_bSuspended);
		assertEquals(105, kx.resp_nZdf);
		assertEquals(2, kx.resp_wKXDataCount);
		assertArrayEquals(new int[] { 20240102, 20240103 }, kx.resp_dwTime_s);
		assertArrayEquals(new int[] { 20240107, 20240108 }, kx.resp_nClose_s);
		assertArrayEquals(new int[] { 20240118, 20240119 }, kx.resp_nTech3_s);

		HQQHKXZHProtocol qh = new HQQHKXZHProtocol("qhkx", 0);
		// The futures K-line starts with a plain code string and has only three header ints, 102
		// being the last. The bars keep the same seventeen-int layout.
		AProtocolCoder.decodeProtocol(qh, body("IF2401", new U("沪深300"), ints(100, 3),
				(short) 2, ints(20240102, 17), ints(20240103, 17)), 0);
		assertEquals("IF2401", qh.resp_sPszCode);
		assertEquals(102, qh.resp_nZdf);
		assertArrayEquals(new int[] { 20240102, 20240103 }, qh.resp_dwTime_s);
		assertArrayEquals(new int[] { 20240118, 20240119 }, qh.resp_nTech3_s);
	}

	@Test
	public void listRepliesReadEveryRow() throws Exception {
		HQQHPXProtocol qhpx = new HQQHPXProtocol("qhpx", 0);
		// Each row starts with two shorts, the second filling resp_wType_s, then a code, a unicode
		// name and thirteen ints. resp_nCcl_s takes the eleventh int and resp_nSjg1_s the
		// thirteenth, and the second row's 210 and 212 confirm the row width.
		AProtocolCoder.decodeProtocol(qhpx, body((short) 2,
				(short) 31, (short) 1, "IF2401", new U("沪深300"), ints(100, 13),
				(short) 31, (short) 2, "CU2402", new U("沪铜"), ints(200, 13)), 0);
		assertEquals(2, qhpx.resp_wCount);
		assertArrayEquals(new short[] { 1, 2 }, qhpx.resp_wType_s);
		assertArrayEquals(new String[] { "沪深300", "沪铜" }, qhpx.resp_pszName_s);
		assertArrayEquals(new int[] { 110, 210 }, qhpx.resp_nCcl_s);
		assertArrayEquals(new int[] { 112, 212 }, qhpx.resp_nSjg1_s);

		HQDATAProtocol data = new HQDATAProtocol("data", 0);
		AProtocolCoder.decodeProtocol(data, body((short) 2,
				(short) 3, (short) 2, "BK01", new U("行业板块"), (short) 3, (short) 2, "BK02", new U("概念板块")), 0);
		assertArrayEquals(new String[] { "BK01", "BK02" }, data.resp_pszCode_s);
		assertArrayEquals(new String[] { "行业板块", "概念板块" }, data.resp_pszName_s);

		HQBKProtocol bk = new HQBKProtocol("bk", 0);
		// Each sector row ends with a single int, read as signed, as the -80 shows.
		AProtocolCoder.decodeProtocol(bk, body((short) 2,
				(short) 3, (short) 1, "BK0101", new U("银行"), 125,
				(short) 3, (short) 1, "BK0102", new U("保险"), -80), 0);
		assertArrayEquals(new String[] { "BK0101", "BK0102" }, bk.resp_pszBKCode_s);
		assertArrayEquals(new String[] { "银行", "保险" }, bk.resp_pszBKName_s);
		assertArrayEquals(new int[] { 125, -80 }, bk.resp_nZdf_s);

		HQZZZQProtocol zq = new HQZZZQProtocol("zzzq", 0);
		// Rows carry eleven ints after the name: resp_nZjcj_s takes the fifth (104) and
		// resp_nZZZQValPrice_s the eleventh (110).
		AProtocolCoder.decodeProtocol(zq, body((short) 2,
				(short) 3, (short) 32, "110059", new U("浦发转债"), ints(100, 11),
				(short) 3, (short) 32, "113050", new U("南银转债"), ints(200, 11)), 0);
		assertArrayEquals(new String[] { "110059", "113050" }, zq.resp_pszCode_s);
		assertArrayEquals(new int[] { 104, 204 }, zq.resp_nZjcj_s);
		assertArrayEquals(new int[] { 110, 210 }, zq.resp_nZZZQValPrice_s);
	}
}
