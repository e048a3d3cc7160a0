/*
 * Writes the resource key, offset, count and product id in that order, then parses the reply,
 * reading more trailing fields as the server command version rises.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class XXHQWBProtocolCoder extends AProtocolCoder<XXHQWBProtocol> {
	@Override
	protected byte[] encode(XXHQWBProtocol p) {
		RequestCoder coder = new RequestCoder();
		coder.addString(p.req_sResourceKey, false);
		coder.addInt32(p.req_dwOffset);
		coder.addInt32(p.req_dwCount);
		coder.addString(p.req_sCPID, false);
		return coder.getData();
	}

	@Override
	protected void decode(XXHQWBProtocol p) throws ProtocolParserException {
		ResponseDecoder decoder = new ResponseDecoder(p.getReceiveData());
		// The gates below use getCmdServerVersion, not the getCmdVersion used when encoding other
		// protocols.
		int ver = p.getCmdServerVersion();

		p.resp_dwTotalCount = decoder.getInt();
		p.resp_sPartialContent = decoder.getUnicodeString();
		// Version 0 stops after the content, version 1 adds source and time, and version 2 adds
		// resp_wsSource. Fields that are not read stay null.
		if (ver >= 1) {
			p.resp_from = decoder.getUnicodeString();
			p.resp_times = decoder.getString();
		}
		
		if (ver >= 2) {
			p.resp_wsSource = decoder.getUnicodeString();
		}
	}
}
