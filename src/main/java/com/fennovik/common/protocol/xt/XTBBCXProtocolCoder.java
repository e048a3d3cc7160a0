package com.fennovik.common.protocol.xt;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * Encodes the XTBBCX request and decodes its reply. Both sides are positional: the fields go
 * out and come back in the order written here.
 */
public class XTBBCXProtocolCoder extends AProtocolCoder<XTBBCXProtocol> {

	@Override
	protected byte[] encode(XTBBCXProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_sKHDBB, false);
		reqCoder.addString(ptl.req_sCSPP, false);
		reqCoder.addString(ptl.req_sZDLX, false);
		reqCoder.addString(ptl.req_sRJID, false);
		reqCoder.addString(ptl.req_sRJLX, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(XTBBCXProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		ptl.resp_bJR = r.getByte();
		ptl.resp_sZXKHDBB = r.getString();
		ptl.resp_sXZDZ = r.getString();
		ptl.resp_sGXSM = r.getUnicodeString();
	}
}
