/*
 * Encodes a JJYYQKSZProtocol request as nine strings in the order shown, and decodes its reply
 * into two string fields.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJYYQKSZProtocolCoder extends AProtocolCoder<JJYYQKSZProtocol> {
	@Override
	protected byte[] encode(JJYYQKSZProtocol protocol) {
		RequestCoder req = new RequestCoder();
		req.addString(protocol.req_sKHBSLX, false);
		req.addString(protocol.req_sKHBS, false);
		req.addString(protocol.req_sYYBDM, false);
		req.addString(protocol.req_sJYMM, false);
		req.addString(protocol.req_sCPDM, false);
		// The first five strings match, in the same order, the five that JJYYQKCXProtocolCoder
		// sends; the four after them are specific to this request.
		req.addString(protocol.req_yyqkrq, false);
		req.addString(protocol.req_yyqkje, false);
		req.addString(protocol.req_action, false);
		req.addString(protocol.req_wldz, false);
		return req.getData();
	}

	@Override
	protected void decode(JJYYQKSZProtocol protocol) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		
		// The reply holds one plain string followed by one value read with getUnicodeString, and
		// the order of these two reads must follow that layout.
		protocol.resp_cwh        	  = r.getString();
		protocol.resp_cwxx            = r.getUnicodeString();
	}
}
