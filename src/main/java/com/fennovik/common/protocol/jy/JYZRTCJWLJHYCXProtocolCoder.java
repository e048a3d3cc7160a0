/*
 * Serialises a JYZRTCJWLJHYCXProtocol request and parses its reply. encode writes six req_
 * strings, req_Count as a short and then req_poststr. decode reads a short row count and then, row
 * by row, 20 values into the matching resp_ arrays. The call sequence in each method is the byte
 * layout, so reordering calls changes which value each field receives.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYZRTCJWLJHYCXProtocolCoder extends
		AProtocolCoder<JYZRTCJWLJHYCXProtocol> {

	@Override
	protected byte[] encode(JYZRTCJWLJHYCXProtocol protocol) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(protocol.req_sKHBSLX, false);
		reqCoder.addString(protocol.req_sKHBS, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		reqCoder.addString(protocol.req_sZQDM, false);
		reqCoder.addString(protocol.req_sHYBH, false);
		// The count is written after req_sHYBH and before req_poststr. Moving it would shift both
		// the short and the final string.
		reqCoder.addShort(protocol.req_Count);
		reqCoder.addString(protocol.req_poststr, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYZRTCJWLJHYCXProtocol protocol)
			throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		int i = 0;
		short tmp_wNum = 0;
		tmp_wNum = r.getShort();
		protocol.resp_wNum = tmp_wNum;
		// Nothing is allocated for a zero or negative count, so the resp_ arrays keep their
		// previous value and the loop does not execute. A count of 5 yields 20 arrays of length 5.
		if (tmp_wNum > 0) {
			protocol.resp_sHYBH = new String[tmp_wNum];
			protocol.resp_sKCRQ = new String[tmp_wNum];
			protocol.resp_sZQDM = new String[tmp_wNum];
			protocol.resp_wsZQMC = new String[tmp_wNum];
			protocol.resp_sXWDM = new String[tmp_wNum];
			protocol.resp_sYWBZ = new String[tmp_wNum];
			protocol.resp_wsYWMC = new String[tmp_wNum];
			protocol.resp_sHYRQ = new String[tmp_wNum];
			protocol.resp_sRQSL = new String[tmp_wNum];
			protocol.resp_sYJLX = new String[tmp_wNum];
			protocol.resp_sDQR = new String[tmp_wNum];
			protocol.resp_sRZJE = new String[tmp_wNum];
			protocol.resp_sTYZQBZ = new String[tmp_wNum];
			protocol.resp_wsTYZQBZSM = new String[tmp_wNum];
			protocol.resp_sHYLL = new String[tmp_wNum];
			protocol.resp_sQMCS = new String[tmp_wNum];
			protocol.resp_sGDDM = new String[tmp_wNum];
			protocol.resp_sJYSDM = new String[tmp_wNum];
			protocol.resp_wsJYSMC = new String[tmp_wNum];
			protocol.resp_poststr = new String[tmp_wNum];
		}
		// Each iteration reads a full row of 20 values, 4 of them via getUnicodeString, so 5 rows
		// read 100 values.
		for (i = 0; i < tmp_wNum; i++) {
			protocol.resp_sHYBH[i] = r.getString();
			protocol.resp_sKCRQ[i] = r.getString();
			protocol.resp_sZQDM[i] = r.getString();
			protocol.resp_wsZQMC[i] = r.getUnicodeString();
			protocol.resp_sXWDM[i] = r.getString();
			protocol.resp_sYWBZ[i] = r.getString();
			protocol.resp_wsYWMC[i] = r.getUnicodeString();
			protocol.resp_sHYRQ[i] = r.getString();
			protocol.resp_sRQSL[i] = r.getString();
			protocol.resp_sYJLX[i] = r.getString();
			protocol.resp_sDQR[i] = r.getString();
			protocol.resp_sRZJE[i] = r.getString();
			protocol.resp_sTYZQBZ[i] = r.getString();
			protocol.resp_wsTYZQBZSM[i] = r.getUnicodeString();
			protocol.resp_sHYLL[i] = r.getString();
			protocol.resp_sQMCS[i] = r.getString();
			protocol.resp_sGDDM[i] = r.getString();
			protocol.resp_sJYSDM[i] = r.getString();
			protocol.resp_wsJYSMC[i] = r.getUnicodeString();
			protocol.resp_poststr[i] = r.getString();
		}
	}
}
