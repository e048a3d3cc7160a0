package com.fennovik.common.protocol.xt;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * Encodes the XTTxtInfo request and decodes its reply. The request is resource key, offset,
 * count and CPID; the reply is the text alone.
 */
public class XTTxtInfoProtocolCoder extends AProtocolCoder<XTTxtInfoProtocol> {

	@Override
	protected byte[] encode(XTTxtInfoProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_sResourceKey, false);
		reqCoder.addInt32(ptl.req_nOffset);
		reqCoder.addInt32(ptl.req_nCount);
		reqCoder.addString(ptl.req_sCPID, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(XTTxtInfoProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		ptl.resp_wsContent = r.getUnicodeString();
	}
}
