/*
 * Turns a JYHGTJCCXProtocol request into bytes and fills its response arrays from the received
 * bytes. encode appends seven request strings through RequestCoder. decode reads a short row
 * count, then six strings per row into parallel arrays indexed by row. Both call orders define the
 * wire layout, so moving one call shifts every field after it.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYHGTJCCXProtocolCoder extends AProtocolCoder<JYHGTJCCXProtocol> {

	@Override
	protected byte[] encode(JYHGTJCCXProtocol pkt) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pkt.req_sKHBSLX, false);
		reqCoder.addString(pkt.req_sKHBS, false);
		reqCoder.addString(pkt.req_sJYMM, false);
		reqCoder.addString(pkt.req_sYYBDM, false);
		reqCoder.addString(pkt.req_sJYSDM, false);
		reqCoder.addString(pkt.req_sZQLB, false);
		reqCoder.addString(pkt.req_sWTJG, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYHGTJCCXProtocol pkt) throws ProtocolParserException {
		ResponseDecoder respDecoder = new ResponseDecoder(pkt.getReceiveData());
		pkt.resp_wNum = respDecoder.getShort();
		pkt.getCmdServerVersion();
		// With a count of zero or less nothing is allocated and the loop below never runs, so the
		// response arrays are left as they were.
		if (pkt.resp_wNum > 0) {
			pkt.resp_sJYSDM = new String[pkt.resp_wNum];
			pkt.resp_sJYSJC = new String[pkt.resp_wNum];
			pkt.resp_sZQLB = new String[pkt.resp_wNum];
			pkt.resp_sJGXX = new String[pkt.resp_wNum];
			pkt.resp_sJGSX = new String[pkt.resp_wNum];
			pkt.resp_sJW = new String[pkt.resp_wNum];
		}
		for (int i = 0; i < pkt.resp_wNum; i++) {
			pkt.resp_sJYSDM[i] = respDecoder.getString();
			pkt.resp_sJYSJC[i] = respDecoder.getUnicodeString();
			pkt.resp_sZQLB[i] = respDecoder.getString();
			pkt.resp_sJGXX[i] = respDecoder.getString();
			pkt.resp_sJGSX[i] = respDecoder.getString();
			pkt.resp_sJW[i] = respDecoder.getString();
		}
	}

}
