/*
 * Turns an XXDLNRProtocol into request bytes and back. encode appends req_sStockCode and then
 * req_sIndex through a RequestCoder, so that order must match what the peer reads. decode reads a
 * single Unicode string from the received bytes into resp_sContent.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class XXDLNRProtocolCoder extends AProtocolCoder<XXDLNRProtocol> {

	public XXDLNRProtocolCoder() {
		super();
	}

	@Override
	protected byte[] encode(XXDLNRProtocol ptl) {
		RequestCoder coder = new RequestCoder();
		coder.addString(ptl.req_sStockCode, false);
		coder.addString(ptl.req_sIndex, false);

		return coder.getData();
	}

	@Override
	protected void decode(XXDLNRProtocol ptl) throws ProtocolParserException  {
		ResponseDecoder decoder = new ResponseDecoder(ptl.getReceiveData());

		ptl.resp_sContent = decoder.getUnicodeString();
		return;
	}
}
