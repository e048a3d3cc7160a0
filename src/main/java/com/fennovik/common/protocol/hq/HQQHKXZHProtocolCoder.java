/*
 * Builds the request bytes for a futures candlestick query and turns the reply into per-bar column
 * arrays on the same protocol object. encode writes the five request fields in a fixed order.
 * decode reads a header (code, name, three ints) and a bar count, then one record per bar. decode
 * reads from ptl.getReceiveData(), so it needs the reply already stored on the protocol.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * Encodes the HQQHKXZH request and decodes its reply. Both sides are positional: the fields go
 * out and come back in the order written here.
 */
public class HQQHKXZHProtocolCoder extends AProtocolCoder<HQQHKXZHProtocol> {

	@Override
	protected byte[] encode(HQQHKXZHProtocol ptl) {
		// A fresh coder per call, so nothing carries over between requests; the server expects
		// exactly this order, so moving any add call changes the meaning of every later byte.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addShort(ptl.req_wMarketID);
		// The code goes out as a string and comes back through getString in decode.
		reqCoder.addString(ptl.req_sPszCode, false);
		reqCoder.addShort(ptl.req_wKXType);
		reqCoder.addInt32(ptl.req_dwDate);
		reqCoder.addInt32(ptl.req_dwTime);
		return reqCoder.getData();
	}

	@Override
	protected void decode(HQQHKXZHProtocol ptl) throws ProtocolParserException {
		// Each get call takes the next field in sequence, so these reads must stay in the same
		// order and use the same widths as the server writes them.
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		ptl.resp_sPszCode = r.getString();
		// The name uses the Unicode string reader, unlike the code just above.
		ptl.resp_wsPszName = r.getUnicodeString();
		ptl.resp_nZrsp = r.getInt();
		ptl.resp_nZd = r.getInt();
		ptl.resp_nZdf = r.getInt();

		// A negative count makes the array allocations below throw NegativeArraySizeException
		// before any bar is read.
		ptl.resp_wKXDataCount = r.getShort();
		// Every array is sized to its count, so a count of 0 gives empty arrays, not null.
		ptl.resp_dwTime_s = new int[ptl.resp_wKXDataCount];
		ptl.resp_nYClose_s = new int[ptl.resp_wKXDataCount];
		ptl.resp_nOpen_s = new int[ptl.resp_wKXDataCount];
		ptl.resp_nZgcj_s = new int[ptl.resp_wKXDataCount];
		ptl.resp_nZdcj_s = new int[ptl.resp_wKXDataCount];
		ptl.resp_nClose_s = new int[ptl.resp_wKXDataCount];
		ptl.resp_nZd_s = new int[ptl.resp_wKXDataCount];
		ptl.resp_nZdf_s = new int[ptl.resp_wKXDataCount];
		ptl.resp_nCjss_s = new int[ptl.resp_wKXDataCount];
		ptl.resp_nCjje_s = new int[ptl.resp_wKXDataCount];
		ptl.resp_nHsl_s = new int[ptl.resp_wKXDataCount];
		ptl.resp_nMA1_s = new int[ptl.resp_wKXDataCount];
		ptl.resp_nMA2_s = new int[ptl.resp_wKXDataCount];
		ptl.resp_nMA3_s = new int[ptl.resp_wKXDataCount];
		ptl.resp_nTech1_s = new int[ptl.resp_wKXDataCount];
		ptl.resp_nTech2_s = new int[ptl.resp_wKXDataCount];
		ptl.resp_nTech3_s = new int[ptl.resp_wKXDataCount];
		// The reply is stored bar by bar, so all 17 ints of bar i are read before bar i+1; with a
		// count of 2 the loop reads 34 ints after the header.
		for (int i = 0; i < ptl.resp_wKXDataCount; i++) {
			ptl.resp_dwTime_s[i] = r.getInt();
			ptl.resp_nYClose_s[i] = r.getInt();
			ptl.resp_nOpen_s[i] = r.getInt();
			ptl.resp_nZgcj_s[i] = r.getInt();
			ptl.resp_nZdcj_s[i] = r.getInt();
			ptl.resp_nClose_s[i] = r.getInt();
			ptl.resp_nZd_s[i] = r.getInt();
			ptl.resp_nZdf_s[i] = r.getInt();
			ptl.resp_nCjss_s[i] = r.getInt();
			ptl.resp_nCjje_s[i] = r.getInt();
			ptl.resp_nHsl_s[i] = r.getInt();
			ptl.resp_nMA1_s[i] = r.getInt();
			ptl.resp_nMA2_s[i] = r.getInt();
			ptl.resp_nMA3_s[i] = r.getInt();
			ptl.resp_nTech1_s[i] = r.getInt();
			ptl.resp_nTech2_s[i] = r.getInt();
			ptl.resp_nTech3_s[i] = r.getInt();
		}
	}
}
