/*
 * Encodes all ten request strings in declaration order with no version checks. Decodes the reply
 * as one plain string into resp_ywlsh, followed by one Unicode string into resp_XX.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYHGTXYWHProtocolCoder extends AProtocolCoder<JYHGTXYWHProtocol> {

	@Override
	protected byte[] encode(JYHGTXYWHProtocol msg) {
		RequestCoder req = new RequestCoder();
		req.addString(msg.req_khbslx, false);
		req.addString(msg.req_khbs, false);
		req.addString(msg.req_jymm, false);
		req.addString(msg.req_yybdm, false);
		req.addString(msg.req_czlx, false);
		req.addString(msg.req_khdm, false);
		req.addString(msg.req_jyzh, false);
		req.addString(msg.req_czbz, false);
		req.addString(msg.req_ktlx, false);
		req.addString(msg.req_sfxysh, false);
		return req.getData();
	}

	@Override
	protected void decode(JYHGTXYWHProtocol msg) throws ProtocolParserException {
		ResponseDecoder rsp = new ResponseDecoder(msg.getReceiveData());
		msg.getCmdServerVersion();
		// The reads consume the reply in sequence, so their order must follow the reply layout.
		msg.resp_ywlsh = rsp.getString();
		msg.resp_XX = rsp.getUnicodeString();

	}
}
