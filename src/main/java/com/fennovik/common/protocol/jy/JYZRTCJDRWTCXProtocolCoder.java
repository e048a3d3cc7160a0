/*
 * Encodes a paged query request and decodes its multi-record reply into the column arrays of
 * JYZRTCJDRWTCXProtocol. encode writes seven strings, the short req_count, then req_poststr.
 * decode reads a short count and then 23 fields per record in fixed order. No field here depends
 * on the command version, so the layout is the same for every version.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 查当日委托
 */
public class JYZRTCJDRWTCXProtocolCoder extends AProtocolCoder<JYZRTCJDRWTCXProtocol> {

	/**
	 * The order of calls is the wire layout; req_count goes in as a short between req_sCXMS and
	 * req_poststr, so changing its type or position shifts what the server reads after it.
	 */
	@Override
	protected byte[] encode(JYZRTCJDRWTCXProtocol protocol) {

		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(protocol.req_sKHBSLX, false);
		reqCoder.addString(protocol.req_sKHBS, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		reqCoder.addString(protocol.req_sZQDM, false);
		reqCoder.addString(protocol.req_sWTBH, false);
		reqCoder.addString(protocol.req_sCXMS, false);
		reqCoder.addShort(protocol.req_count);
		reqCoder.addString(protocol.req_poststr, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYZRTCJDRWTCXProtocol protocol) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		short wNum = r.getShort();
		protocol.resp_wNum = wNum;
		// Arrays are allocated only for a positive count; otherwise the loop below does not run
		// and each resp_ array keeps its previous value, null on a new object, so callers must
		// check resp_wNum before indexing.
		if (wNum > 0) {
			protocol.resp_sWTBH = new String[wNum];
			protocol.resp_sWTRQ = new String[wNum];
			protocol.resp_sZQDM = new String[wNum];
			protocol.resp_wsZQMC = new String[wNum];
			protocol.resp_sXWDM = new String[wNum];
			protocol.resp_sRQSL = new String[wNum];
			protocol.resp_sHYQX = new String[wNum];
			protocol.resp_sYWBZ = new String[wNum];
			protocol.resp_wsYWMC = new String[wNum];
			protocol.resp_sDFGDDM = new String[wNum];
			protocol.resp_sDFXWDM = new String[wNum];
			protocol.resp_sCFWTBH = new String[wNum];
			protocol.resp_sZTBZ = new String[wNum];
			protocol.resp_wsZTSM = new String[wNum];
			protocol.resp_sHFBZ = new String[wNum];
			protocol.resp_wsHFBZSM = new String[wNum];
			protocol.resp_sSBXH = new String[wNum];
			protocol.resp_sYDXH = new String[wNum];
			protocol.resp_sQMCS = new String[wNum];
			protocol.resp_sGDDM = new String[wNum];
			protocol.resp_sJYSDM = new String[wNum];
			protocol.resp_wsJYSMC = new String[wNum];
			protocol.resp_poststr = new String[wNum];
		}
		// Each field's read must stay in this order and use the same method, because every call
		// takes the next field from the stream.
		for (int i = 0; i < wNum; i++) {
			protocol.resp_sWTBH[i] = r.getString();
			protocol.resp_sWTRQ[i] = r.getString();
			protocol.resp_sZQDM[i] = r.getString();
			protocol.resp_wsZQMC[i] = r.getUnicodeString();
			protocol.resp_sXWDM[i] = r.getString();
			protocol.resp_sRQSL[i] = r.getString();
			protocol.resp_sHYQX[i] = r.getString();
			protocol.resp_sYWBZ[i] = r.getString();
			protocol.resp_wsYWMC[i] = r.getUnicodeString();
			protocol.resp_sDFGDDM[i] = r.getString();
			protocol.resp_sDFXWDM[i] = r.getString();
			protocol.resp_sCFWTBH[i] = r.getString();
			protocol.resp_sZTBZ[i] = r.getString();
			protocol.resp_wsZTSM[i] = r.getUnicodeString();
			protocol.resp_sHFBZ[i] = r.getString();
			protocol.resp_wsHFBZSM[i] = r.getUnicodeString();
			protocol.resp_sSBXH[i] = r.getString();
			protocol.resp_sYDXH[i] = r.getString();
			protocol.resp_sQMCS[i] = r.getString();
			protocol.resp_sGDDM[i] = r.getString();
			protocol.resp_sJYSDM[i] = r.getString();
			protocol.resp_wsJYSMC[i] = r.getUnicodeString();
			// resp_poststr closes each record; with wNum = 2 the decoder takes 46 fields after the
			// count, 23 per record.
			protocol.resp_poststr[i] = r.getString();
		}
	}

}
