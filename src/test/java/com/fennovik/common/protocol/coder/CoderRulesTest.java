/*
 * Writes fields with RequestCoder and reads them back with ResponseDecoder in the same order; the
 * body carries no field tags, so each read has to match the type written at that position. The
 * other tests decode a registration reply through AProtocolCoder, check that truncated bodies end
 * in ProtocolParserException, and read the fund agreement query's encoded body string by string.
 */
package com.fennovik.common.protocol.coder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.dl.DLRZJCYHMProtocol;
import com.fennovik.common.protocol.dl.DLRZYHZCProtocol;
import com.fennovik.common.protocol.service.jjServices;
import com.fennovik.common.net.EMsgLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/**
 * The body encoding every protocol coder rests on (RequestCoder and ResponseDecoder).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CoderRulesTest {

	@Test
	public void fieldsRoundTripInOrder() throws Exception {
		RequestCoder c = new RequestCoder();
		c.addByte((byte) -2);
		c.addShort((short) -12345);
		c.addInt32(0x12345678);
		c.addLong64(-9876543210L);
		c.addString("平安银行", false);
		// The true flag writes the string as unicode, and it is read back with getUnicodeString.
		c.addString("中文 utf-8", true);
		// A null string is written so that getString later returns the empty string.
		c.addString(null, false);
		// The int overload writes a fixed-width field, read back at the same width with
		// getString(9).
		c.addString("000001", 9);
		String[] items = { "a", "证券", "" };
		c.addShort((short) items.length);
		for (String item : items) {
			c.addString(item, false);
		}
		// Offset 15 comes from byte 1 + short 2 + int 4 + long 8. The next four bytes hold 8, the
		// GBK byte length of the four Chinese characters.
		byte[] data = c.getData();
		// little-endian int32 byte count, then GBK text
		assertArrayEquals(new byte[] { 8, 0, 0, 0 }, java.util.Arrays.copyOfRange(data, 15, 19));

		ResponseDecoder r = new ResponseDecoder(data);
		assertEquals(-2, r.getByte());
		assertEquals(-12345, r.getShort());
		assertEquals(0x12345678, r.getInt());
		assertEquals(-9876543210L, r.getLong());
		assertEquals("平安银行", r.getString());
		assertEquals("中文 utf-8", r.getUnicodeString());
		assertEquals("", r.getString());
		assertEquals("000001", r.getString(9));
		// The count short is read first and sizes the array, just as the writer put the item count
		// before the items. The empty item comes back empty.
		String[] read = new String[r.getShort()];
		for (int i = 0; i < read.length; i++) {
			read[i] = r.getString();
		}
		assertArrayEquals(items, read);

		// The name takes 12 UTF-8 bytes in a 26-byte zero-padded field, and getUnicodeString(26)
		// returns it without the trailing zeros.
		byte[] fixed = new byte[26];
		byte[] name = "腾讯控股".getBytes(StandardCharsets.UTF_8);
		System.arraycopy(name, 0, fixed, 0, name.length);
		assertEquals("腾讯控股", new ResponseDecoder(fixed).getUnicodeString(26));
	}

	@Test
	public void registrationReplyReadsItsMessageAsUnicode() throws Exception {
		RequestCoder c = new RequestCoder();
		c.addString("u1", false);
		c.addString("注册成功", true);
		DLRZYHZCProtocol ptl = new DLRZYHZCProtocol("t", 1);
		// The body has to follow the reply coder's order: the user name as a plain string, then
		// the message as unicode. The last argument is command version 0.
		AProtocolCoder.decodeProtocol(ptl, c.getData(), 0);
		assertEquals("u1", ptl.resp_sUserName);
		assertEquals("注册成功", ptl.resp_wsRetMsg);
	}

	@Test
	public void shortReplyRaisesProtocolParserException() {
		// The three bodies are empty, one byte long, and a four-byte prefix followed by just two
		// bytes. Each runs out before the coder's short and string are complete.
		byte[][] shortBodies = { {}, { 1 }, { 5, 0, 0, 0, 'a', 'b' } };
		for (byte[] body : shortBodies) {
			try {
				// a real coder reads a short and a string
				AProtocolCoder.decodeProtocol(new DLRZJCYHMProtocol("t", 1), body, 0);
				fail("decoded a short reply of " + body.length + " bytes");
			} catch (ProtocolParserException expected) {
				// 数据不足
			}
		}
	}

	/** From command version 1 the fund agreement query (502) carries the trade password after the fund company. */
	@Test
	public void agreementQueryCarriesTradePassword() throws Exception {
		// encodeProtocol returns the request body alone, so the six leading arguments come back as
		// six plain strings in the order passed, the empty one included.
		byte[] body = AProtocolCoder.encodeProtocol(jjServices.jj_xycx("Z", "310000001", "", "000001", "01", "123456",
				null, EMsgLevel.normal, "jj_xycx", 1, false).getProtocol());
		ResponseDecoder r = new ResponseDecoder(body);
		for (String field : new String[] { "Z", "310000001", "", "000001", "01", "123456" }) {
			assertEquals(field, r.getString());
		}
	}
}
