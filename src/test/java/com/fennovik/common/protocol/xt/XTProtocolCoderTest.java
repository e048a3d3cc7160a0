package com.fennovik.common.protocol.xt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The system, push and warning coders read a reply of two rows the way the server writes it, and
 * a warning order goes out whole when the caller leaves some parameter arrays null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XTProtocolCoderTest {

	@Test
	public void listRepliesReadEveryRow() throws Exception {
		RequestCoder c = new RequestCoder();
		c.addShort((short) 2);
		for (int i = 1; i <= 2; i++) {
			c.addString("2024010" + i, false);
			c.addString("消息" + i, true);
			c.addString("60000" + i, false);
			c.addString("股票" + i, true);
		}
		XTTSXXCXProtocol ts = new XTTSXXCXProtocol("tsxxcx", 1);
		AProtocolCoder.decodeProtocol(ts, c.getData(), 1);
		assertEquals(2, ts.resp_wNum);
		assertArrayEquals(new String[] { "20240101", "20240102" }, ts.resp_sTime_s);
		assertArrayEquals(new String[] { "消息1", "消息2" }, ts.resp_wsMsg_s);
		assertArrayEquals(new String[] { "股票1", "股票2" }, ts.resp_wsStockName_s);

		c = new RequestCoder();
		c.addShort((short) 2);
		for (int i = 1; i <= 2; i++) {
			c.addInt32(10 + i);
			c.addInt32(i == 1 ? 8201 : 8202);
			c.addShort((short) i);
			for (int p = 1; p <= 5; p++) {
				c.addString("p" + p + "_" + i, false);
			}
			c.addShort((short) (20 + i));
			c.addString("名称" + i, true);
		}
		YJDZCXProtocol dzcx = new YJDZCXProtocol("yjdzcx", 0);
		AProtocolCoder.decodeProtocol(dzcx, c.getData(), 0);
		assertEquals(2, dzcx.resp_wCount);
		assertArrayEquals(new int[] { 11, 12 }, dzcx.resp_nOrderId_s);
		assertArrayEquals(new int[] { 8201, 8202 }, dzcx.resp_nServiceId_s);
		assertArrayEquals(new String[] { "p2_1", "p2_2" }, dzcx.resp_sParam2_s);
		assertArrayEquals(new short[] { 21, 22 }, dzcx.resp_wChannel_s);
		assertArrayEquals(new String[] { "名称1", "名称2" }, dzcx.resp_wsStockName_s);

		c = new RequestCoder();
		c.addShort((short) 2);
		for (int i = 1; i <= 2; i++) {
			c.addString("D" + i, false);
			c.addString("营业部" + i, true);
			c.addString("00" + i, false);
			c.addString("9558" + i, false);
		}
		XTQSLBProtocol qslb = new XTQSLBProtocol("xt_qslb", 0);
		AProtocolCoder.decodeProtocol(qslb, c.getData(), 0);
		assertEquals(2, qslb.resp_wCount2);
		assertArrayEquals(new String[] { "营业部1", "营业部2" }, qslb.resp_sDeptName_s);
		assertArrayEquals(new String[] { "95581", "95582" }, qslb.resp_sCPIDS_s);
	}

	@Test
	public void warningOrderSendsEmptyValuesForNullArrays() throws Exception {
		YJDZProtocol dz = new YJDZProtocol("yjdz", 0);
		dz.req_sCPID = "cp";
		dz.req_sIdentifierType = "0";
		dz.req_sIdentifier = "u1";
		dz.req_wNum = 2;
		dz.req_nOrderId_s = new int[] { 0, 0 };
		dz.req_wOrderType_s = new short[] { 1, 1 };
		dz.req_nServiceId_s = new int[] { 8201, 8207 };
		dz.req_sParam1_s = new String[] { "600000", "600000" };
		dz.req_sParam2_s = new String[] { "10.5", null };
		dz.req_sParam3_s = new String[] { "1", null };
		// The screens send five channel entries whatever the number of orders.
		dz.req_wChannel_s = new short[] { 1, 1, 1, 1, 1 };
		dz.req_wMarketID_s = new short[] { 2, 2 };

		ResponseDecoder r = new ResponseDecoder(AProtocolCoder.encodeProtocol(dz));
		assertEquals("cp", r.getString());
		assertEquals("0", r.getString());
		assertEquals("u1", r.getString());
		assertEquals(2, r.getShort());
		for (int i = 0; i < 2; i++) {
			assertEquals(0, r.getInt());
			assertEquals(1, r.getShort());
			assertEquals(i == 0 ? 8201 : 8207, r.getInt());
			assertEquals("600000", r.getString());
			assertEquals(i == 0 ? "10.5" : "", r.getString());
			assertEquals(i == 0 ? "1" : "", r.getString());
			assertEquals("", r.getString());
			assertEquals("", r.getString());
			assertEquals(1, r.getShort());
			assertEquals(2, r.getShort());
		}
	}
}
