/*
 * Encodes the KTXYCX request as eleven strings and decodes the reply into twelve column arrays on
 * JYHGTKTXYCXProtocol. decode reads a short row count and, only when it is positive, allocates
 * every array to that length. It then reads the rows in a fixed column order, and no version check
 * changes that order.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYHGTKTXYCXProtocolCoder extends AProtocolCoder<JYHGTKTXYCXProtocol> {

	@Override
	protected byte[] encode(JYHGTKTXYCXProtocol pkt) {
		// The eleven addString calls follow the request layout, ending with IMEI; reordering one
		// shifts every later field.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pkt.req_sKHBSLX, false);
		reqCoder.addString(pkt.req_sKHBS, false);
		reqCoder.addString(pkt.req_sJYMM, false);
		reqCoder.addString(pkt.req_sYYBDM, false);
		reqCoder.addString(pkt.req_sKHDM, false);
		reqCoder.addString(pkt.req_sXYLX, false);
		reqCoder.addString(pkt.req_sDJYCXT, false);
		reqCoder.addString(pkt.req_sZJZH, false);
		reqCoder.addString(pkt.req_sSCBK, false);
		reqCoder.addString(pkt.req_sJYZH, false);
		reqCoder.addString(pkt.req_sIMEI, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYHGTKTXYCXProtocol pkt) throws ProtocolParserException {
		ResponseDecoder respDecoder = new ResponseDecoder(pkt.getReceiveData());
		pkt.resp_wNum = respDecoder.getShort();

		// A count of zero or less skips allocation and reading, leaving the arrays as they were.
		if (pkt.resp_wNum > 0) {
			pkt.resp_sKHDM = new String[pkt.resp_wNum];
			pkt.resp_sXYLX = new String[pkt.resp_wNum];
			pkt.resp_sYCDJXT = new String[pkt.resp_wNum];
			pkt.resp_sSXRQ = new String[pkt.resp_wNum];
			pkt.resp_sJZRQ = new String[pkt.resp_wNum];
			pkt.resp_sGXRQ = new String[pkt.resp_wNum];
			pkt.resp_sZJZH = new String[pkt.resp_wNum];
			pkt.resp_sSCBK = new String[pkt.resp_wNum];
			pkt.resp_sJYZH = new String[pkt.resp_wNum];
			pkt.resp_sYXBZ = new String[pkt.resp_wNum];
			pkt.resp_sLJDZ = new String[pkt.resp_wNum];
			pkt.resp_wsXX = new String[pkt.resp_wNum];
			// Each row reads twelve strings, the last one wsXX through getUnicodeString. Example:
			// a count of 2 consumes 24 strings after the count.
			for (int i = 0; i < pkt.resp_wNum; i++) {
				pkt.resp_sKHDM[i] = respDecoder.getString();
				pkt.resp_sXYLX[i] = respDecoder.getString();
				pkt.resp_sYCDJXT[i] = respDecoder.getString();
				pkt.resp_sSXRQ[i] = respDecoder.getString();
				pkt.resp_sJZRQ[i] = respDecoder.getString();
				pkt.resp_sGXRQ[i] = respDecoder.getString();
				pkt.resp_sZJZH[i] = respDecoder.getString();
				pkt.resp_sSCBK[i] = respDecoder.getString();
				pkt.resp_sJYZH[i] = respDecoder.getString();
				pkt.resp_sYXBZ[i] = respDecoder.getString();
				pkt.resp_sLJDZ[i] = respDecoder.getString();
				pkt.resp_wsXX[i] = respDecoder.getUnicodeString();
			}
		}

	}

}
