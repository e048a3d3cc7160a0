/*
 * Serializes the username-check request as one string and parses the reply by position: a short
 * into resp_wEnable, then a string into resp_wsRetMsg, so the read order must match the server's
 * layout.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class DLRZJCYHMProtocolCoder extends AProtocolCoder<DLRZJCYHMProtocol> {

	@Override
	protected byte[] encode(DLRZJCYHMProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		// 请求区
		reqCoder.addString(ptl.req_sUserName, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(DLRZJCYHMProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		ptl.resp_wEnable = r.getShort();
		ptl.resp_wsRetMsg = r.getString();
	}

}
