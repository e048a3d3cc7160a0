/*
 * Builds the request payload for a JYZRTJRHYCHMXCXProtocol and parses its reply back into the same
 * object. encode writes ten strings, the short req_wCount and a final string into a RequestCoder
 * in a fixed order. decode reads a leading short record count from the protocol's received data,
 * then fills seventeen parallel arrays with one slot per record. decode can only run once the
 * protocol holds its received data, and both methods depend on the peer using exactly this field
 * order.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 融资融券合约偿还明细查询
 */
public class JYZRTJRHYCHMXCXProtocolCoder extends
		AProtocolCoder<JYZRTJRHYCHMXCXProtocol> {
	@Override
	protected byte[] encode(final JYZRTJRHYCHMXCXProtocol protocol) {
		// Each add call appends after the previous one, so the order of the lines below is the
		// field layout in the payload, and moving one line shifts every later field.
		final RequestCoder reqCoder = new RequestCoder();
		
		reqCoder.addString(protocol.req_sKHBSLX, false);
		reqCoder.addString(protocol.req_sKHBS, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		reqCoder.addString(protocol.req_sJYSDM, false);
		reqCoder.addString(protocol.req_sZQDM, false);
		reqCoder.addString(protocol.req_sRZRQFX, false);
		reqCoder.addString(protocol.req_sKSRQ, false);
		reqCoder.addString(protocol.req_sJSRQ, false);
		reqCoder.addString(protocol.req_sHYBH, false);
		// The count is written as a short between the strings, so it goes through addShort rather
		// than addString.
		reqCoder.addShort(protocol.req_wCount);
		reqCoder.addString(protocol.req_sPoststr, false);
		
		return reqCoder.getData();
	}

	@Override
	protected void decode(final JYZRTJRHYCHMXCXProtocol protocol)
			throws ProtocolParserException {
		final ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		
		// The first short of the reply is the record count, and it is stored on the protocol even
		// when it is zero or negative.
		short wNum = r.getShort();
		protocol.resp_wNum = wNum;
		// Arrays are only allocated for a positive count. With zero or a negative value the loop
		// below never runs, and the response arrays keep their previous references, which are null
		// on a fresh protocol.
		if (wNum > 0) {
			protocol.resp_sQSRQ = new String[wNum];
			protocol.resp_sZQDM = new String[wNum];
			protocol.resp_wsZQMC = new String[wNum];
			protocol.resp_sFSFXBZ = new String[wNum];
			protocol.resp_wsFZFXBZSM = new String[wNum];
			protocol.resp_sCHFSBZ = new String[wNum];
			protocol.resp_wsCHFSSM = new String[wNum];
			protocol.resp_sFZLXBZ = new String[wNum];
			protocol.resp_wsFZLXSM = new String[wNum];
			protocol.resp_sZJFSS = new String[wNum];
			protocol.resp_sGFFSS = new String[wNum];
			protocol.resp_sHYBH = new String[wNum];
			protocol.resp_sYDHYBH = new String[wNum];
			protocol.resp_sGDDM = new String[wNum];
			protocol.resp_sJYSDM = new String[wNum];
			protocol.resp_wsJYSMC = new String[wNum];
			protocol.resp_sPostStr = new String[wNum];
		}
		// Records are read one after another, each field in turn, so record i fills slot i of
		// every array. With wNum 2, the first seventeen reads fill index 0 and the next seventeen
		// fill index 1. Fields named with ws are read with getUnicodeString and the others with
		// getString.
		for (int i = 0; i < wNum; i++) {
			protocol.resp_sQSRQ[i] = r.getString();
			protocol.resp_sZQDM[i] = r.getString();
			protocol.resp_wsZQMC[i] = r.getUnicodeString();
			protocol.resp_sFSFXBZ[i] = r.getString();
			protocol.resp_wsFZFXBZSM[i] = r.getUnicodeString();
			protocol.resp_sCHFSBZ[i] = r.getString();
			protocol.resp_wsCHFSSM[i] = r.getUnicodeString();
			protocol.resp_sFZLXBZ[i] = r.getString();
			protocol.resp_wsFZLXSM[i] = r.getUnicodeString();
			protocol.resp_sZJFSS[i] = r.getString();
			protocol.resp_sGFFSS[i] = r.getString();
			protocol.resp_sHYBH[i] = r.getString();
			protocol.resp_sYDHYBH[i] = r.getString();
			protocol.resp_sGDDM[i] = r.getString();
			protocol.resp_sJYSDM[i] = r.getString();
			protocol.resp_wsJYSMC[i] = r.getUnicodeString();
			protocol.resp_sPostStr[i] = r.getString();
		}
	}
}
