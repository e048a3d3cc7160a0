package com.fennovik.common.protocol.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Fixed-point quote numbers: packing, display, comparison and arithmetic.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KFloatTest {

	private static int pack(int value, int digit, int unit) {
		return (value << 5) | (unit << 3) | digit;
	}

	@Test
	public void packedValuesDisplayAndCompare() {
		KFloat price = new KFloat(pack(1050, 2, 0));
		assertEquals(1050, price.nValue);
		assertEquals(2, price.nDigit);
		assertEquals("10.50", price.toString());
		assertEquals(pack(1050, 2, 0), price.float2int());
		assertEquals("---", new KFloat(0).toString());
		assertEquals("0.00", new KFloat(pack(0, 2, 0)).toString());
		assertEquals("-1.25%", new KFloat(pack(-125, 2, 0)).toString("%"));
		assertEquals("1234.56万", new KFloat(pack(123456, 2, 1)).toString());

		KFloat lower = new KFloat(pack(10495, 3, 0));
		assertEquals(1, KFloat.compare(price, lower));
		assertEquals(-1, KFloatUtils.compare(lower, price));
		assertEquals(0, KFloat.compare(price, new KFloat(pack(105, 1, 0))));
		assertEquals(1, KFloat.compare4Double(price, lower));
		assertEquals(1, KFloat.compare(new KFloat(pack(1, 0, 2)), new KFloat(pack(9999, 0, 1))));

		// too wide for 27 bits: packing drops decimals
		int packed = new KFloat(123456789, 2, 0).float2int();
		assertEquals("1234567.9", new KFloat(packed).toString());
	}

	@Test
	public void arithmeticKeepsFixedPoint() {
		KFloat a = new KFloat(1050, 2, 0);
		KFloatUtils.add(a, new KFloat(5, 3, 0));
		assertEquals("10.505", a.toString());
		KFloatUtils.sub(a, new KFloat(505, 3, 0));
		assertEquals("10.000", a.toString());

		KFloat r = new KFloat();
		KFloatUtils.sub(r, new KFloat(1200, 2, 0), new KFloat(1050, 2, 0));
		assertEquals("1.50", r.toString());
		assertEquals("1.50", new KFloat().singleSub(new KFloat(1200, 2, 0), new KFloat(1050, 2, 0)).toString());

		KFloat m = new KFloat(1050, 2, 0);
		KFloatUtils.mul(m, 3);
		assertEquals("31.50", m.toString());
		KFloatUtils.div(m, 4);
		assertEquals("7.88", m.toString());
		KFloatUtils.mul(m, new KFloat(2, 0, 0));
		assertEquals("15.76", m.toString());
		KFloatUtils.div(m, new KFloat(4, 0, 0));
		assertEquals("3.94", m.toString());

		KFloat sum = new KFloat().init(0);
		KFloatUtils.add(sum, new KFloat(12345, 2, 1));
		KFloatUtils.add(sum, new KFloat(5000, 0, 0));
		assertEquals("123.95万", sum.toString());
		assertEquals(10.5f, new KFloat().init(10.5f).toFloat(), 0f);
	}
}
