/*
 * Turns a JYZRTJRYDJRHYCXProtocol request into a byte payload and parses the reply into thirty
 * parallel response arrays on the same object. encode writes nine strings, the short req_wCount
 * and req_sPostStr through a RequestCoder in a fixed order. decode reads a short record count from
 * the protocol's received data and allocates one array per field when the count is positive. It
 * then reads each record field by field. Both sides depend on the exact field order the peer uses.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 融资融券已到期合约查询
 */
public class JYZRTJRYDJRHYCXProtocolCoder extends
		AProtocolCoder<JYZRTJRYDJRHYCXProtocol> {
	@Override
	protected byte[] encode(final JYZRTJRYDJRHYCXProtocol protocol) {
		// Each call appends after the previous one, so inserting or moving a field here changes
		// where the peer finds every later field.
		final RequestCoder reqCoder = new RequestCoder();
		
		reqCoder.addString(protocol.req_sKHBSLX, false);
		reqCoder.addString(protocol.req_sKHBS, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		reqCoder.addString(protocol.req_sHYZT, false);
		reqCoder.addString(protocol.req_sHYFX, false);
		reqCoder.addString(protocol.req_sKSRQ, false);
		reqCoder.addString(protocol.req_sJSRQ, false);
		reqCoder.addString(protocol.req_sZQDM, false);
		// req_wCount is written as a short, not a string, just before the last string field.
		reqCoder.addShort(protocol.req_wCount);
		reqCoder.addString(protocol.req_sPostStr, false);
		
		return reqCoder.getData();
	}

	@Override
	protected void decode(final JYZRTJRYDJRHYCXProtocol protocol)
			throws ProtocolParserException {
		final ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		
		// The leading short is the number of records, and it is kept on the protocol whatever its
		// sign.
		short wNum = r.getShort();
		protocol.resp_wNum = wNum;
		// No arrays are allocated for a count of zero or below, and the loop then does nothing.
		// Earlier arrays remain, or null on a new protocol.
		if (wNum > 0) {
			protocol.resp_sJYRQ = new String[wNum];
			protocol.resp_sYDLX = new String[wNum];
			protocol.resp_wsYDLXSM = new String[wNum];
			protocol.resp_sZQDM = new String[wNum];
			protocol.resp_wsZQMC = new String[wNum];
			protocol.resp_sYDRQJG = new String[wNum];
			protocol.resp_sHYSL = new String[wNum];
			protocol.resp_sHYJE = new String[wNum];
			protocol.resp_sHYQX = new String[wNum];
			protocol.resp_sHYZT = new String[wNum];
			protocol.resp_sHYZTSM = new String[wNum];
			protocol.resp_sZQBZ = new String[wNum];
			protocol.resp_wsZQBZSM = new String[wNum];
			protocol.resp_sZQCS = new String[wNum];
			protocol.resp_sYDKSRQ = new String[wNum];
			protocol.resp_sDQRQ = new String[wNum];
			protocol.resp_sZZRQ = new String[wNum];
			protocol.resp_sYJLX = new String[wNum];
			protocol.resp_sFXJE = new String[wNum];
			protocol.resp_sYHLX = new String[wNum];
			protocol.resp_sHYLL = new String[wNum];
			protocol.resp_sHYBH = new String[wNum];
			protocol.resp_sGDDM = new String[wNum];
			protocol.resp_sJYSDM = new String[wNum];
			protocol.resp_wsJYSMC = new String[wNum];
			protocol.resp_sYHJE = new String[wNum];
			protocol.resp_sYHSL = new String[wNum];
			protocol.resp_sPostStr = new String[wNum];
			protocol.resp_sKRZKCJE = new String[wNum];
			protocol.resp_sKRQKCSL = new String[wNum];
		}
		// Every iteration reads thirty values for one record. With wNum 2, the first thirty reads
		// fill index 0 of each array and the next thirty fill index 1. Five fields are read with
		// getUnicodeString and the other twenty-five with getString.
		for (int i = 0; i < wNum; i++) {
			protocol.resp_sJYRQ[i] = r.getString();
			protocol.resp_sYDLX[i] = r.getString();
			protocol.resp_wsYDLXSM[i] = r.getUnicodeString();
			protocol.resp_sZQDM[i] = r.getString();
			protocol.resp_wsZQMC[i] = r.getUnicodeString();
			protocol.resp_sYDRQJG[i] = r.getString();
			protocol.resp_sHYSL[i] = r.getString();
			protocol.resp_sHYJE[i] = r.getString();
			protocol.resp_sHYQX[i] = r.getString();
			protocol.resp_sHYZT[i] = r.getString();
			protocol.resp_sHYZTSM[i] = r.getUnicodeString();
			protocol.resp_sZQBZ[i] = r.getString();
			protocol.resp_wsZQBZSM[i] = r.getUnicodeString();
			protocol.resp_sZQCS[i] = r.getString();
			protocol.resp_sYDKSRQ[i] = r.getString();
			protocol.resp_sDQRQ[i] = r.getString();
			protocol.resp_sZZRQ[i] = r.getString();
			protocol.resp_sYJLX[i] = r.getString();
			protocol.resp_sFXJE[i] = r.getString();
			protocol.resp_sYHLX[i] = r.getString();
			protocol.resp_sHYLL[i] = r.getString();
			protocol.resp_sHYBH[i] = r.getString();
			protocol.resp_sGDDM[i] = r.getString();
			protocol.resp_sJYSDM[i] = r.getString();
			protocol.resp_wsJYSMC[i] = r.getUnicodeString();
			protocol.resp_sYHJE[i] = r.getString();
			protocol.resp_sYHSL[i] = r.getString();
			// resp_sPostStr is not the last field of a record, because two more strings follow it.
			protocol.resp_sPostStr[i] = r.getString();
			protocol.resp_sKRZKCJE[i] = r.getString();
			protocol.resp_sKRQKCSL[i] = r.getString();
		}
	}
}
