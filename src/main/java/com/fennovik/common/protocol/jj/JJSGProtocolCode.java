/*
 * Converts a JJSGProtocol to and from bytes. encode appends all twelve req_ strings with no
 * version check, and decode reads a Unicode string and then a plain string from the received data.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJSGProtocolCode extends AProtocolCoder<JJSGProtocol> {

		@Override
		protected byte[] encode(JJSGProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		// The order of these appends is the field order of the request, so reordering them changes
		// what the server receives.
		reqCoder.addString(ptl.req_sKHBSLX, false);
		reqCoder.addString(ptl.req_sKHBS, false);
		reqCoder.addString(ptl.req_sJJDM, false);
		reqCoder.addString(ptl.req_sJYMM, false);
		reqCoder.addString(ptl.req_sHBDM, false);
		reqCoder.addString(ptl.req_sWTSL, false);
		reqCoder.addString(ptl.req_sWTJE, false);
		reqCoder.addString(ptl.req_sJYLX, false);
		reqCoder.addString(ptl.req_sYYRQ, false);
		reqCoder.addString(ptl.req_sWLDZ, false);
		reqCoder.addString(ptl.req_sOPCODE, false);
		reqCoder.addString(ptl.req_sSFMS, false);
		
		return reqCoder.getData();
	}

	@Override
	protected void decode(JJSGProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		// Read order matters: the Unicode message comes first, then the status string.
		ptl.resp_sXX = r.getUnicodeString();
		ptl.resp_sSTATUS = r.getString();
		
	}
}
