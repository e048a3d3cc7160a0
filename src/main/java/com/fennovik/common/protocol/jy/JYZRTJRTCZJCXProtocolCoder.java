/*
 * Encodes the five request strings of a JYZRTJRTCZJCXProtocol, then the short req_wCount and
 * req_spoststr, in that order. Decodes the reply, read from the protocol's received data, as a
 * short count followed by records of five strings each.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 融资融券额度查询
 */
public class JYZRTJRTCZJCXProtocolCoder extends
		AProtocolCoder<JYZRTJRTCZJCXProtocol> {
	@Override
	protected byte[] encode(final JYZRTJRTCZJCXProtocol protocol) {
		// The order of the add calls is the order of the fields in the payload.
		final RequestCoder reqCoder = new RequestCoder();
		
		reqCoder.addString(protocol.req_sKHBSLX, false);
		reqCoder.addString(protocol.req_sKHBS, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		reqCoder.addString(protocol.req_sKHH, false);
		reqCoder.addShort(protocol.req_wCount);
		reqCoder.addString(protocol.req_spoststr, false);
		
		return reqCoder.getData();
	}

	@Override
	protected void decode(final JYZRTJRTCZJCXProtocol protocol)
			throws ProtocolParserException {
		final ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		
		// A count of zero or less leaves the arrays unallocated and unchanged.
		short wNum = r.getShort();
		protocol.resp_wNum = wNum;
		if (wNum > 0) {
			protocol.resp_sKYED = new String[wNum];
			protocol.resp_sYYED = new String[wNum];
			protocol.resp_sKYJE = new String[wNum];
			protocol.resp_sCKL = new String[wNum];
			protocol.resp_sPostStr = new String[wNum];
		}
		// With wNum 3 the loop makes fifteen getString calls, five per record, and fills index i
		// of each array in field order.
		for (int i = 0; i < wNum; i++) {
			protocol.resp_sKYED[i] = r.getString();
			protocol.resp_sYYED[i] = r.getString();
			protocol.resp_sKYJE[i] = r.getString();
			protocol.resp_sCKL[i] = r.getString();
			protocol.resp_sPostStr[i] = r.getString();
		}
	}
}
