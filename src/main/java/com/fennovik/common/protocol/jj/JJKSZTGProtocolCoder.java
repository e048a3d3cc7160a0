/*
 * Writes all ten JJKSZTGProtocol request strings with no version checks, and reads a reply of
 * exactly two strings with no row count. The order of calls in encode is the request layout, and
 * decode reads resp_lsh before resp_Xx. Reordering either method changes the layout that method
 * produces or expects.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 基金快速直通功能
 */
@SuppressWarnings("unused")
public class JJKSZTGProtocolCoder extends AProtocolCoder<JJKSZTGProtocol> {

	@Override
	protected byte[] encode(JJKSZTGProtocol protocol) {
		RequestCoder req = new RequestCoder();
		req.addString(protocol.req_khbslx, false);
		req.addString(protocol.req_khbs, false);
		req.addString(protocol.req_Yybdm, false);
		req.addString(protocol.req_jymm, false);
		req.addString(protocol.req_Jjzh, false);
		req.addString(protocol.req_Jyzh, false);
		req.addString(protocol.req_jjdm, false);
		req.addString(protocol.req_Sffs, false);
		req.addString(protocol.req_Wtsl, false);
		// req_wldz is written last here. JJLOFProtocolCoder writes its similarly named field
		// fifth, so each command keeps its own layout.
		req.addString(protocol.req_wldz, false);
		return req.getData();
	}

	@Override
	protected void decode(JJKSZTGProtocol protocol) throws ProtocolParserException {
		ResponseDecoder resp = new ResponseDecoder(protocol.getReceiveData());
		// One getString is read and then one getUnicodeString. Any bytes after them are not read.
		protocol.resp_lsh = resp.getString();
		protocol.resp_Xx = resp.getUnicodeString();
	}
}
