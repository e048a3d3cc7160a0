/*
 * Encodes the JYZRTCJHYTYZQProtocol request and decodes its single-record reply. encode writes
 * twelve fixed fields and a thirteenth only for command version 2 or higher; decode reads
 * resp_sHTXH, then resp_wsTSXX.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYZRTCJHYTYZQProtocolCoder extends AProtocolCoder<JYZRTCJHYTYZQProtocol> {

	@Override
	protected byte[] encode(JYZRTCJHYTYZQProtocol protocol) {

		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(protocol.req_sJYSDM, false);
		reqCoder.addString(protocol.req_sGDDM, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		reqCoder.addString(protocol.req_sZQDM, false);
		reqCoder.addString(protocol.req_sHYBH, false);
		reqCoder.addString(protocol.req_sHYRQ, false);
		reqCoder.addString(protocol.req_sDFZJBH, false);
		reqCoder.addString(protocol.req_sTYZQSL, false);
		reqCoder.addString(protocol.req_sYWLX, false);
		reqCoder.addString(protocol.req_sKCRQ, false);
		// This is the only field passed with true; the other twelve use false.
		reqCoder.addString(protocol.req_wsTQSHYY,true);
		// Unlike the other coders in this package, this gate uses getCmdVersion() rather than
		// getCmdServerVersion(); req_sWLDZ is appended last, so leaving it out keeps the earlier
		// layout unchanged.
		if(protocol.getCmdVersion() >= 2){
			reqCoder.addString(protocol.req_sWLDZ, false);
		}
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYZRTCJHYTYZQProtocol protocol) throws ProtocolParserException {
		// The reply carries no count: one plain string followed by one unicode string.
		ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		protocol.resp_sHTXH = r.getString();
		protocol.resp_wsTSXX = r.getUnicodeString();
	}

}
