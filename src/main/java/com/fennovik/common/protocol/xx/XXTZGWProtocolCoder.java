/*
 * Writes only the customer number, then reads the reply as content, mobile number and online
 * status, in that order.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class XXTZGWProtocolCoder extends AProtocolCoder<XXTZGWProtocol> {

	@Override
	protected byte[] encode(XXTZGWProtocol p) {
		RequestCoder coder = new RequestCoder();
		coder.addString(p.req_sKhh, false);
		return coder.getData();
	}

	@Override
	protected void decode(XXTZGWProtocol p) throws ProtocolParserException {
		ResponseDecoder decoder = new ResponseDecoder(p.getReceiveData());
		// Content is read with getUnicodeString and the other two fields with getString.
		// Reordering these reads would shift every later field.
		p.resp_sContent = decoder.getUnicodeString();
		p.resp_BrokerMobile = decoder.getString();
		p.resp_ServiceOnLine = decoder.getString();
	}
}
