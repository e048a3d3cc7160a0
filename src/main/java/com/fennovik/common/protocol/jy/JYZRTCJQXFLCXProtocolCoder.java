/*
 * Serialises a JYZRTCJQXFLCXProtocol request as four strings, the req_Count short and req_poststr.
 * It decodes the reply as a short row count followed by that many rows of 11 values, read in a
 * fixed order that is the byte layout.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYZRTCJQXFLCXProtocolCoder extends
		AProtocolCoder<JYZRTCJQXFLCXProtocol> {

	@Override
	protected byte[] encode(JYZRTCJQXFLCXProtocol protocol) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(protocol.req_sKHBSLX, false);
		reqCoder.addString(protocol.req_sKHBS, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		reqCoder.addShort(protocol.req_Count);
		reqCoder.addString(protocol.req_poststr, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYZRTCJQXFLCXProtocol protocol)
			throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		int i = 0;
		short tmp_wNum = 0;
		tmp_wNum = r.getShort();
		protocol.resp_wNum = tmp_wNum;
		// Allocation happens only for a positive count. For 0 or less the arrays keep their prior
		// value and the loop is skipped. A count of 2 gives 11 arrays of length 2.
		if (tmp_wNum > 0) {
			protocol.resp_sYWBZ = new String[tmp_wNum];
			protocol.resp_wsYWBZSM = new String[tmp_wNum];
			protocol.resp_sHYQX = new String[tmp_wNum];
			protocol.resp_sZQDM = new String[tmp_wNum];
			protocol.resp_wsZQMC = new String[tmp_wNum];
			protocol.resp_sHYLL = new String[tmp_wNum];
			protocol.resp_wsBZ = new String[tmp_wNum];
			protocol.resp_sQMCS = new String[tmp_wNum];
			protocol.resp_sJYSDM = new String[tmp_wNum];
			protocol.resp_wsJYSMC = new String[tmp_wNum];
			protocol.resp_poststr = new String[tmp_wNum];
		}
		// One pass reads one row, so a count of 2 consumes 22 values. The four ws-prefixed fields
		// go through getUnicodeString and the other seven through getString.
		for (i = 0; i < tmp_wNum; i++) {
			protocol.resp_sYWBZ[i] = r.getString();
			protocol.resp_wsYWBZSM[i] = r.getUnicodeString();
			protocol.resp_sHYQX[i] = r.getString();
			protocol.resp_sZQDM[i] = r.getString();
			protocol.resp_wsZQMC[i] = r.getUnicodeString();
			protocol.resp_sHYLL[i] = r.getString();
			protocol.resp_wsBZ[i] = r.getUnicodeString();
			protocol.resp_sQMCS[i] = r.getString();
			protocol.resp_sJYSDM[i] = r.getString();
			protocol.resp_wsJYSMC[i] = r.getUnicodeString();
			protocol.resp_poststr[i] = r.getString();
		}
	}
}
