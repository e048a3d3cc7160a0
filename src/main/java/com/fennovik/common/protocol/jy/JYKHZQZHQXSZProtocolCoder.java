/*
 * Turns the ten request strings of a JYKHZQZHQXSZProtocol into a request body, and on reply reads
 * one Unicode string into resp_wXX; AProtocolCoder drives encode and decode for this protocol.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYKHZQZHQXSZProtocolCoder extends 
	AProtocolCoder<JYKHZQZHQXSZProtocol> {

	@Override
	protected byte[] encode(JYKHZQZHQXSZProtocol protocol) {
		// Each string is appended in this fixed sequence, so the call order here is the request
		// layout.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(protocol.req_sKHBSLX, false);
		reqCoder.addString(protocol.req_sKHBS, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		reqCoder.addString(protocol.req_sJYSDM, false);
		reqCoder.addString(protocol.req_sGDDM, false);
		reqCoder.addString(protocol.req_sZJZH, false);
		reqCoder.addString(protocol.req_sQXZL, false);
		reqCoder.addString(protocol.req_sCZLX, false);
		reqCoder.addString(protocol.req_sWLDZ, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYKHZQZHQXSZProtocol protocol)
			throws ProtocolParserException {
		// The decoder reads from the raw reply bytes held by the protocol.
		ResponseDecoder respDecoder = new ResponseDecoder(protocol.getReceiveData());
		
		protocol.getCmdServerVersion();
		
		// The reply carries only this one message string; nothing else is read.
		protocol.resp_wXX = respDecoder.getUnicodeString();
	}

}
