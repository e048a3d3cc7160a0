/*
 * Encodes a JYKTPYACXProtocol request as seven strings followed by two shorts. It decodes a
 * counted list of records into the protocol's parallel arrays. decode reads the count, allocates
 * all thirteen arrays at that size, then reads each record's thirteen fields in turn.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYKTPYACXProtocolCoder extends AProtocolCoder<JYKTPYACXProtocol>{
	public JYKTPYACXProtocolCoder( ) {
		super();
	}

	@Override
	protected byte[] encode(JYKTPYACXProtocol protocol) {
		RequestCoder reqCoder = new RequestCoder();

		reqCoder.addString(protocol.req_sKHBSLX, false);
		reqCoder.addString(protocol.req_sKHBS, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		reqCoder.addString(protocol.req_sKKH, false);
		reqCoder.addString(protocol.req_sJYSDM, false);
		reqCoder.addString(protocol.req_sTPDM, false);
		// The two shorts follow every string, so a server reading them expects them at the end.
		reqCoder.addShort(protocol.req_wCount);
		reqCoder.addShort(protocol.req_wOffset);

		return reqCoder.getData();
	}

	@Override
	protected void decode(JYKTPYACXProtocol protocol)
			throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());

		// The count is a signed short, and wNum is set even when it is 0 or negative. In that case
		// no arrays are allocated and the loop never runs, so the arrays stay null.
		short wCount = r.getShort();
		protocol.wNum = wCount;
		if (wCount > 0) {

			protocol.resp_sJYSDM = new String[wCount];
			protocol.resp_wsJYSMC = new String[wCount];
			protocol.resp_sGDDM = new String[wCount];
			protocol.resp_sZQDM = new String[wCount];
			protocol.resp_sTPDM = new String[wCount];
			protocol.resp_wsZQMC = new String[wCount];
			protocol.resp_sYADM = new String[wCount];
			protocol.resp_sYALX = new String[wCount];
			protocol.resp_wsYALXSM = new String[wCount];
			protocol.resp_sGFKYS = new String[wCount];
			protocol.resp_sGFYE = new String[wCount];
			protocol.resp_sYTPSL = new String[wCount];
			protocol.resp_sKTPSL = new String[wCount];
		}

		// Reads record by record, not column by column. All thirteen fields of record 0 come
		// before any field of record 1, mixing getString and getUnicodeString in a fixed pattern.
		for (int i = 0; i < wCount; i++) {
			protocol.resp_sJYSDM[i] = r.getString();
			protocol.resp_wsJYSMC[i] = r.getUnicodeString();
			protocol.resp_sGDDM[i] = r.getString();
			protocol.resp_sZQDM[i] = r.getString();
			protocol.resp_sTPDM[i] = r.getString();
			protocol.resp_wsZQMC[i] = r.getUnicodeString();
			protocol.resp_sYADM[i] = r.getString();
			protocol.resp_sYALX[i] = r.getString();
			protocol.resp_wsYALXSM[i] = r.getUnicodeString();
			protocol.resp_sGFKYS[i] = r.getString();
			protocol.resp_sGFYE[i] = r.getString();
			protocol.resp_sYTPSL[i] = r.getString();
			protocol.resp_sKTPSL[i] = r.getString();
		}

	}
}
