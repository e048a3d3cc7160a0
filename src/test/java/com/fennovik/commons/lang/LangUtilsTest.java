package com.fennovik.commons.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Rules of the string, number, date and input helpers that prices, amounts, codes and query
 * dates rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LangUtilsTest {

	@Test
	public void amountsAndPricesAsStrings() {
		// new-share subscription: price x quantity, summed from "0", shown with two decimals
		assertEquals("5000.00", StringUtils.mulToStr("10.00", "500"));
		String total = StringUtils.saddString(StringUtils.saddString("0", "5000.00"), "1234.5");
		assertEquals("6234.50", total);
		assertEquals("6234.51", StringUtils.formatDecimals("6234.505", 2));
		assertEquals("5000", StringUtils.getMinValue("10000", "5000"));
		assertEquals("5000", StringUtils.getMinValue("", "5000"));
		// stock warning percentages
		assertEquals(0.05, StringUtils.div("5", "100"), 1e-12);
		assertEquals(5.0, StringUtils.mul("0.05", "100"), 1e-12);
		assertEquals(0.0, StringUtils.div("", "100"), 0);
		assertEquals(0.0, StringUtils.div("1", "0"), 0);
	}

	@Test
	public void numberParsingAndSigns() {
		assertEquals(1, NumberUtils.toInt("000001"));
		assertEquals(-1, NumberUtils.toInt("-1"));
		assertEquals(0, NumberUtils.toInt("abc"));
		assertEquals(7, NumberUtils.toInt(null, 7));
		assertEquals(0f, NumberUtils.toFloat("", 0), 0);
		assertEquals(10.5f, NumberUtils.toFloat("10.5", 0), 0);

		assertTrue(NumberUtils.isNumber("13800138000"));
		assertTrue(NumberUtils.isNumber("-0.5"));
		assertFalse(NumberUtils.isNumber("12a"));
		assertFalse(NumberUtils.isNumber(""));
		assertTrue(NumberUtils.isDigits("000009"));
		assertFalse(NumberUtils.isDigits("-1"));
		assertFalse(NumberUtils.isDigits(""));

		// sign of profit/loss picks the colour: negative, zero, otherwise gain
		assertTrue(NumberUtils.isZero("0.00"));
		assertFalse(NumberUtils.isZero("---"));
		assertTrue(NumberUtils.isNegativeNumber("-1.5"));
		assertFalse(NumberUtils.isNegativeNumber("-0"));
		assertFalse(NumberUtils.isNegativeNumber("---"));
	}

	@Test
	public void textInputAndServerAddresses() {
		assertTrue(StringUtils.isEmpty((String) null));
		assertTrue(StringUtils.isEmpty(""));
		assertFalse(StringUtils.isEmpty(" "));
		assertEquals("a b", StringUtils.trim(" a b "));
		assertNull(StringUtils.trim(null));

		assertEquals("10.0.0.1", StringUtils.getHost("http://10.0.0.1:8080/path"));
		assertEquals("8080", StringUtils.getIPPort("http://10.0.0.1:8080/path"));
		assertEquals("80", StringUtils.getIPPort("10.0.0.1"));

		// code boxes drop a typed non-digit; fund code boxes drop a typed symbol
		assertTrue(ValidateUtil.isNumber('5'));
		assertFalse(ValidateUtil.isNumber('a'));
		assertTrue(ValidateUtil.isSpecial('@'));
		assertFalse(ValidateUtil.isSpecial('a'));
		assertFalse(ValidateUtil.isSpecial('5'));
	}

	@Test
	public void queryDates() {
		Date date = DateUtils.parse_YYYYMMDD("20240105");
		assertEquals("2024-01-05", DateUtils.format_YYYY_MM_DD(date));
		assertEquals("20240105", DateUtils.format_YYYYMMDD(date));
		assertEquals("202401050000", DateUtils.format_YYYYMMDDHHMM(date));
		assertEquals("20240105000000", DateUtils.format_YYYYMMDDHHMMSS(date));
		assertNull(DateUtils.parse_YYYYMMDD("20241305"));
		assertNull(DateUtils.parse_YYYYMMDD(""));

		// the date range check counts whole days by round-tripping through yyyyMMdd
		Calendar c = Calendar.getInstance();
		c.set(2024, Calendar.JANUARY, 5, 23, 59);
		Date start = c.getTime();
		c.set(2024, Calendar.FEBRUARY, 4, 0, 1);
		Date end = c.getTime();
		long days = (DateUtils.parse_YYYYMMDD(DateUtils.format_YYYYMMDD(end)).getTime()
				- DateUtils.parse_YYYYMMDD(DateUtils.format_YYYYMMDD(start)).getTime()) / (24 * 60 * 60 * 1000);
		assertEquals(30, days);
	}
}
