/*
 * Converts a JJSHProtocol to and from bytes. encode appends all thirteen req_ strings in a fixed
 * order regardless of version, and decode reads one Unicode string into resp_sSxx.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJSHProtocolCode extends AProtocolCoder<JJSHProtocol> {
	
	@Override
	protected byte[] encode(JJSHProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_sKHBSLX, false);
		reqCoder.addString(ptl.req_sKHBS, false);
		reqCoder.addString(ptl.req_sJJDM, false);
		reqCoder.addString(ptl.req_sJYMM, false);
		reqCoder.addString(ptl.req_sHBDM, false);
		reqCoder.addString(ptl.req_sWTSL, false);
		reqCoder.addString(ptl.req_sWTJE, false);
		reqCoder.addString(ptl.req_sJYLX, false);
		// req_sSHFS and req_sSYTS sit between req_sJYLX and req_sYYRQ, which is where this layout
		// departs from the one in JJSGProtocolCode.
		reqCoder.addString(ptl.req_sSHFS, false);
		reqCoder.addString(ptl.req_sSYTS, false);
		reqCoder.addString(ptl.req_sYYRQ, false);
		reqCoder.addString(ptl.req_sWLDZ, false);
		reqCoder.addString(ptl.req_sSFMS, false);

		return reqCoder.getData();
	}

	@Override
	protected void decode(JJSHProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		// Only this first value is read; anything after it in the received data is not consumed.
		ptl.resp_sSxx = r.getUnicodeString();
	}

}
