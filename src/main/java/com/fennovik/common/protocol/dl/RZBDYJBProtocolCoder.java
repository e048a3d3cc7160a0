/*
 * Writes req_wFlag as a short ahead of req_sKdsId and req_sFundAccount, then reads the reply as a
 * short into resp_wRetFlag followed by a Unicode string into resp_wsRetMsg. There is no version
 * branching, so every command version uses this layout.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class RZBDYJBProtocolCoder extends AProtocolCoder<RZBDYJBProtocol> {

	@Override
	protected byte[] encode(RZBDYJBProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		//请求区
		reqCoder.addShort(ptl.req_wFlag);
		reqCoder.addString(ptl.req_sKdsId, false);
		reqCoder.addString(ptl.req_sFundAccount, false);

		return reqCoder.getData();
	}

	@Override
	protected void decode(RZBDYJBProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		//解析协议报文
		ptl.resp_wRetFlag    = r.getShort();
		ptl.resp_wsRetMsg    = r.getUnicodeString();

	}

}
