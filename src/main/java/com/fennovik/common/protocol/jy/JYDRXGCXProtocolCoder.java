/*
 * Builds the JYDRXGCXProtocol request and fills its parallel response arrays from the reply.
 * Neither direction checks a command version, so the layout is the same at every version.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYDRXGCXProtocolCoder extends AProtocolCoder<JYDRXGCXProtocol> {

	@Override
	protected byte[] encode(JYDRXGCXProtocol protocol) {
		// These seven strings, in this exact order, form the whole request body.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(protocol.req_sKHBSLX, false);
		reqCoder.addString(protocol.req_sKHBS, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		reqCoder.addString(protocol.req_sJYSDM, false);
		reqCoder.addString(protocol.req_sZQDM, false);
		reqCoder.addString(protocol.req_sSGRQ, false);

		return reqCoder.getData();
	}

	@Override
	protected void decode(JYDRXGCXProtocol protocol)
			throws ProtocolParserException {
		ResponseDecoder decoder = new ResponseDecoder(protocol.getReceiveData());
		final short count = decoder.getShort();
		protocol.resp_xgcx_count = count;
		// A negative count returns before allocation, leaving the response arrays as they were. A
		// count of zero allocates empty arrays, so callers get zero-length results instead of
		// earlier values.
		if (count < 0) {
			return;
		}
		protocol.resp_sJYSDM = new String[count];
		protocol.resp_sJYSJC = new String[count];
		protocol.resp_sZQDM = new String[count];
		protocol.resp_sZQMC = new String[count];
		protocol.resp_sZGDM = new String[count];
		protocol.resp_sFXFS = new String[count];
		protocol.resp_sFXFSSM = new String[count];
		protocol.resp_sFXRQ = new String[count];
		protocol.resp_sSGJG = new String[count];
		protocol.resp_sSGDW = new String[count];
		protocol.resp_sSGZXSL = new String[count];
		protocol.resp_sSGZDSL = new String[count];

		// Each record is twelve fields read in sequence, three of them through getUnicodeString.
		// The order and string kind must match the server's layout because each read consumes the
		// next field.
		for (int i = 0; i < count; i++) {
			protocol.resp_sJYSDM[i] = decoder.getString();
			protocol.resp_sJYSJC[i] = decoder.getUnicodeString();
			protocol.resp_sZQDM[i] = decoder.getString();
			protocol.resp_sZQMC[i] = decoder.getUnicodeString();
			protocol.resp_sZGDM[i] = decoder.getString();
			protocol.resp_sFXFS[i] = decoder.getString();
			protocol.resp_sFXFSSM[i] = decoder.getUnicodeString();
			protocol.resp_sFXRQ[i] = decoder.getString();
			protocol.resp_sSGJG[i] = decoder.getString();
			protocol.resp_sSGDW[i] = decoder.getString();
			protocol.resp_sSGZXSL[i] = decoder.getString();
			protocol.resp_sSGZDSL[i] = decoder.getString();
		}
	}
}
