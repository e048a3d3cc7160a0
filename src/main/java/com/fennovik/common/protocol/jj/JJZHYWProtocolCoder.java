/*
 * Encodes a JJZHYWProtocol request as nine strings and decodes its reply into two strings.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJZHYWProtocolCoder extends AProtocolCoder<JJZHYWProtocol> {

	@Override
	protected byte[] encode(JJZHYWProtocol protocol) {
		RequestCoder req   = new RequestCoder();
		
		req.addString(protocol.req_khbslx, false);
		req.addString(protocol.req_khbs, false);
		req.addString(protocol.req_jjdm, false);
		req.addString(protocol.req_gffss, false);
		req.addString(protocol.req_dfjjdm, false);
		req.addString(protocol.req_jymm, false);
		req.addString(protocol.req_wldz, false);
		req.addString(protocol.req_sfms, false);
		// Every field goes through addString with false, in declaration order, ending with
		// req_Opercode.
		req.addString(protocol.req_Opercode, false);
		
		return req.getData();
	}

	@Override
	protected void decode(JJZHYWProtocol protocol) throws ProtocolParserException {
		ResponseDecoder resp = new ResponseDecoder(protocol.getReceiveData());
		// The reply starts with the getUnicodeString value and then a plain string, the reverse of
		// the order read in JJYYQKSZProtocolCoder.
		protocol.resp_sXX = resp.getUnicodeString();
		protocol.resp_sStatus = resp.getString();
	}
}
