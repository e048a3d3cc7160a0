/*
 * Converts a JYZRTJRDRWTCXProtocol request to bytes and its reply back into row arrays. encode
 * writes seven req_ strings, the req_Count short and req_poststr. decode reads a short count
 * followed by that many rows of 18 values. Both sequences fix the byte layout.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYZRTJRDRWTCXProtocolCoder extends
		AProtocolCoder<JYZRTJRDRWTCXProtocol> {

	@Override
	protected byte[] encode(JYZRTJRDRWTCXProtocol protocol) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(protocol.req_sKHBSLX,false);
		reqCoder.addString(protocol.req_sKHBS,false);
		reqCoder.addString(protocol.req_sJYMM,false);
		reqCoder.addString(protocol.req_sYYBDM,false);
		reqCoder.addString(protocol.req_sZQDM,false);
		reqCoder.addString(protocol.req_sWTBH,false);
		reqCoder.addString(protocol.req_sCXMS,false);
		// req_Count is the only non-string request value, and it sits between req_sCXMS and
		// req_poststr.
		reqCoder.addShort(protocol.req_Count);
		reqCoder.addString(protocol.req_poststr,false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYZRTJRDRWTCXProtocol protocol)
			throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		int i = 0;
		short tmp_wNum = 0;
		tmp_wNum = r.getShort();
		protocol.resp_wNum = tmp_wNum;
		// Arrays are created only when the count is positive. Otherwise they keep their earlier
		// value and the loop is skipped. With a count of 4, each of the 18 arrays has length 4.
		if (tmp_wNum > 0) {
			protocol.resp_sWTSJ = new String[tmp_wNum];
			protocol.resp_sYDLX = new String[tmp_wNum];
			protocol.resp_wsYDLXSM = new String[tmp_wNum];
			protocol.resp_sZQDM = new String[tmp_wNum];
			protocol.resp_wsZQMC = new String[tmp_wNum];
			protocol.resp_sYDRQJG = new String[tmp_wNum];
			protocol.resp_sHYSL = new String[tmp_wNum];
			protocol.resp_sHYJE = new String[tmp_wNum];
			protocol.resp_sHYQX = new String[tmp_wNum];
			protocol.resp_sYDKSRQ = new String[tmp_wNum];
			protocol.resp_sDQRQ = new String[tmp_wNum];
			protocol.resp_sZZRQ = new String[tmp_wNum];
			protocol.resp_sHYLL = new String[tmp_wNum];
			protocol.resp_sWTBH = new String[tmp_wNum];
			protocol.resp_sGDDM = new String[tmp_wNum];
			protocol.resp_sJYSDM = new String[tmp_wNum];
			protocol.resp_wsJYSMC = new String[tmp_wNum];
			protocol.resp_poststr = new String[tmp_wNum];
		}
		// Each pass reads one row in a fixed order, three values through getUnicodeString and
		// fifteen through getString, so a count of 4 consumes 72 values.
		for (i = 0; i < tmp_wNum; i++) {
			protocol.resp_sWTSJ[i] = r.getString();
			protocol.resp_sYDLX[i] = r.getString();
			protocol.resp_wsYDLXSM[i] = r.getUnicodeString();
			protocol.resp_sZQDM[i] = r.getString();
			protocol.resp_wsZQMC[i] = r.getUnicodeString();
			protocol.resp_sYDRQJG[i] = r.getString();
			protocol.resp_sHYSL[i] = r.getString();
			protocol.resp_sHYJE[i] = r.getString();
			protocol.resp_sHYQX[i] = r.getString();
			protocol.resp_sYDKSRQ[i] = r.getString();
			protocol.resp_sDQRQ[i] = r.getString();
			protocol.resp_sZZRQ[i] = r.getString();
			protocol.resp_sHYLL[i] = r.getString();
			protocol.resp_sWTBH[i] = r.getString();
			protocol.resp_sGDDM[i] = r.getString();
			protocol.resp_sJYSDM[i] = r.getString();
			protocol.resp_wsJYSMC[i] = r.getUnicodeString();
			protocol.resp_poststr[i] = r.getString();
		}
	}
	

}
