/*
 * Sends the identity code, identity type and agent code as three plain strings in that order, and
 * reads the whole reply as one Unicode string into resp_retMsg; the layout has no version
 * branches.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class RZJJRTJProtocolCoder extends AProtocolCoder<RZJJRTJProtocol> {

	@Override
	protected byte[] encode(RZJJRTJProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_identityCode, false);
		reqCoder.addString(ptl.req_identityCodeType, false);
		reqCoder.addString(ptl.req_agentCode, false);

		return reqCoder.getData();
	}

	@Override
	protected void decode(RZJJRTJProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		ptl.resp_retMsg = r.getUnicodeString();
	}

}
