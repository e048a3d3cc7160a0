package com.fennovik.common.protocol.xt;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;

/**
 * Encodes the YJXXCX request and decodes its reply. Both sides are positional: the fields go
 * out and come back in the order written here.
 */
public class YJXXCXProtocolCoder extends AProtocolCoder<YJXXCXProtocol> {

	@Override
	protected byte[] encode(YJXXCXProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_sCPID, false);
		reqCoder.addString(ptl.req_sIdentifierType, false);
		reqCoder.addString(ptl.req_sIdentifier, false);
		reqCoder.addInt32(ptl.req_nServiceId);
		return reqCoder.getData();
	}

	@Override
	protected void decode(YJXXCXProtocol ptl) throws ProtocolParserException {
		// The reply carries nothing that the app reads.
	}
}
