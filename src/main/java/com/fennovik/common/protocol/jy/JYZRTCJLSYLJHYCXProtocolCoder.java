/*
 * Turns a JYZRTCJLSYLJHYCXProtocol into request bytes and fills its response fields from the
 * received bytes. encode writes eight req_ strings, the req_Count short and req_poststr in a fixed
 * order. decode reads a row count and then that many rows of 25 values each, 4 of them through
 * getUnicodeString. Both call sequences are the byte layout, so adding, removing or moving a call
 * shifts every later field.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYZRTCJLSYLJHYCXProtocolCoder extends
		AProtocolCoder<JYZRTCJLSYLJHYCXProtocol> {

	@Override
	protected byte[] encode(JYZRTCJLSYLJHYCXProtocol protocol) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(protocol.req_sKHBSLX, false);
		reqCoder.addString(protocol.req_sKHBS, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		reqCoder.addString(protocol.req_sZQDM, false);
		reqCoder.addString(protocol.req_sHYBH, false);
		reqCoder.addString(protocol.req_sKSRQ, false);
		reqCoder.addString(protocol.req_sJSRQ, false);
		reqCoder.addShort(protocol.req_Count);
		reqCoder.addString(protocol.req_poststr, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYZRTCJLSYLJHYCXProtocol protocol)
			throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		int i = 0;
		short tmp_wNum = 0;
		// The leading short is the row count, and it is kept in resp_wNum so callers know how many
		// array slots are filled.
		tmp_wNum = r.getShort();
		protocol.resp_wNum = tmp_wNum;
		// Arrays are allocated only for a positive count. With 0 or a negative count they are left
		// as they were, null on a fresh object, and the loop below does not run. A count of 3
		// gives each of the 25 arrays length 3.
		if (tmp_wNum > 0) {
			protocol.resp_sQSZQ = new String[tmp_wNum];
			protocol.resp_sCJRQ = new String[tmp_wNum];
			protocol.resp_sHYBH = new String[tmp_wNum];
			protocol.resp_sKCRQ = new String[tmp_wNum];
			protocol.resp_sYWBZ = new String[tmp_wNum];
			protocol.resp_wsYWMC = new String[tmp_wNum];
			protocol.resp_sXWDM = new String[tmp_wNum];
			protocol.resp_sHYQX = new String[tmp_wNum];
			protocol.resp_sRQSL = new String[tmp_wNum];
			protocol.resp_sZQDM = new String[tmp_wNum];
			protocol.resp_wsZQMC = new String[tmp_wNum];
			protocol.resp_sJSSL = new String[tmp_wNum];
			protocol.resp_sJSJE = new String[tmp_wNum];
			protocol.resp_sJSBJ = new String[tmp_wNum];
			protocol.resp_sJSQTFY = new String[tmp_wNum];
			protocol.resp_sJSFX = new String[tmp_wNum];
			protocol.resp_sJSWYJ = new String[tmp_wNum];
			protocol.resp_sJSLX = new String[tmp_wNum];
			protocol.resp_sSPJ = new String[tmp_wNum];
			protocol.resp_wsBZ = new String[tmp_wNum];
			protocol.resp_sJSRQ = new String[tmp_wNum];
			protocol.resp_sGDDM = new String[tmp_wNum];
			protocol.resp_sJYSDM = new String[tmp_wNum];
			protocol.resp_wsJYSMC = new String[tmp_wNum];
			protocol.resp_poststr = new String[tmp_wNum];
		}
		// Each pass consumes one whole row in the order shown, so row i lands at index i of every
		// array. A count of 3 reads 75 values in total.
		for (i = 0; i < tmp_wNum; i++) {
			protocol.resp_sQSZQ[i] = r.getString();
			protocol.resp_sCJRQ[i] = r.getString();
			protocol.resp_sHYBH[i] = r.getString();
			protocol.resp_sKCRQ[i] = r.getString();
			protocol.resp_sYWBZ[i] = r.getString();
			// The ws-prefixed fields use getUnicodeString and the others getString, so the reader
			// chosen for each field is part of the layout just like its position.
			protocol.resp_wsYWMC[i] = r.getUnicodeString();
			protocol.resp_sXWDM[i] = r.getString();
			protocol.resp_sHYQX[i] = r.getString();
			protocol.resp_sRQSL[i] = r.getString();
			protocol.resp_sZQDM[i] = r.getString();
			protocol.resp_wsZQMC[i] = r.getUnicodeString();
			protocol.resp_sJSSL[i] = r.getString();
			protocol.resp_sJSJE[i] = r.getString();
			protocol.resp_sJSBJ[i] = r.getString();
			protocol.resp_sJSQTFY[i] = r.getString();
			protocol.resp_sJSFX[i] = r.getString();
			protocol.resp_sJSWYJ[i] = r.getString();
			protocol.resp_sJSLX[i] = r.getString();
			protocol.resp_sSPJ[i] = r.getString();
			protocol.resp_wsBZ[i] = r.getUnicodeString();
			protocol.resp_sJSRQ[i] = r.getString();
			protocol.resp_sGDDM[i] = r.getString();
			protocol.resp_sJYSDM[i] = r.getString();
			protocol.resp_wsJYSMC[i] = r.getUnicodeString();
			protocol.resp_poststr[i] = r.getString();
		}
	}
}
