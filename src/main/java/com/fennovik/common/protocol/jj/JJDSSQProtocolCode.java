/*
 * Serializes a fund scheduled application request as thirteen strings and parses the reply as an
 * error number followed by an error message.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 基金定时申请
 */
public class JJDSSQProtocolCode extends AProtocolCoder<JJDSSQProtocol> {
	
	@Override
	protected byte[] encode(JJDSSQProtocol ptl) {
		
		// All thirteen request fields are written regardless of command version. No field is
		// skipped, null or not, so addString is always called thirteen times in this fixed order.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_khbslx, false);
		reqCoder.addString(ptl.req_khbs, false);
		reqCoder.addString(ptl.req_yybdm, false);
		reqCoder.addString(ptl.req_jymm, false);
		reqCoder.addString(ptl.req_wldz, false);
		reqCoder.addString(ptl.req_jjdm, false);
		reqCoder.addString(ptl.req_sffs, false);
		reqCoder.addString(ptl.req_shzq, false);
		reqCoder.addString(ptl.req_shr, false);
		reqCoder.addString(ptl.req_mqshsl, false);
		reqCoder.addString(ptl.req_jebz, false);
		reqCoder.addString(ptl.req_ksrq, false);
		reqCoder.addString(ptl.req_jsrq, false);
		return reqCoder.getData();
	}
	
	@Override
	protected void decode(JJDSSQProtocol ptl) throws ProtocolParserException {
		
		// The reply has no record count, only the error number read as a plain string and then the
		// message read with getUnicodeString, in that order.
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		
		ptl.resp_cwh       = r.getString();
		ptl.resp_cwxx       = r.getUnicodeString();
		
	}
}
