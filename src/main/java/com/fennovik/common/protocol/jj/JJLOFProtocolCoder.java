/*
 * Encodes the ten JJLOFProtocol request strings in a fixed order with no version checks, and
 * decodes a reply of two fields. Both methods are purely positional, so inserting or moving a call
 * shifts every field after it.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * LOF基金成交确认
 */
@SuppressWarnings("unused")
public class JJLOFProtocolCoder extends AProtocolCoder<JJLOFProtocol> {

	@Override
	protected byte[] encode(JJLOFProtocol protocol) {
		RequestCoder req = new RequestCoder();
		req.addString(protocol.req_sKHBSLX, false);
		req.addString(protocol.req_sKHBS, false);
		req.addString(protocol.req_sYYBDM, false);
		req.addString(protocol.req_sJYMM, false);
		// req_sWLDZ goes fifth, ahead of req_sJYSDM. In JJKSZTGProtocolCoder the similarly named
		// field is last.
		req.addString(protocol.req_sWLDZ, false);
		req.addString(protocol.req_sJYSDM, false);
		req.addString(protocol.req_sGDDM, false);
		req.addString(protocol.req_sCZLX, false);
		req.addString(protocol.req_sJJDM, false);
		req.addString(protocol.req_sWTSL, false);
		return req.getData();
	}

	@Override
	protected void decode(JJLOFProtocol protocol) throws ProtocolParserException {
		// The reply has no count and no rows: one getString is read, then one getUnicodeString.
		ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		protocol.resp_cwh = r.getString();
		protocol.resp_cwxx = r.getUnicodeString();
	}
}
