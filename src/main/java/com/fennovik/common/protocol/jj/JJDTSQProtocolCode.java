/*
 * Serializes a fund fixed-investment application and reads back its error number and message.
 * Fifteen request strings are always written, and command version 1 or higher adds the operation
 * code as a sixteenth. The version set on the protocol object must therefore match what the server
 * expects for this command.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 基金定投申请
 */
public class JJDTSQProtocolCode extends AProtocolCoder<JJDTSQProtocol> {
	
	@Override
	protected byte[] encode(JJDTSQProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_khbslx, false);
		reqCoder.addString(ptl.req_khbs, false);
		reqCoder.addString(ptl.req_yybdm, false);
		reqCoder.addString(ptl.req_jymm, false);
		reqCoder.addString(ptl.req_wldz, false);
		reqCoder.addString(ptl.req_jjdm, false);
		reqCoder.addString(ptl.req_mqtzje, false);
		reqCoder.addString(ptl.req_qmlx, false);
		reqCoder.addString(ptl.req_qmcs, false);
		reqCoder.addString(ptl.req_ksrq, false);
		reqCoder.addString(ptl.req_jsrq, false);
		reqCoder.addString(ptl.req_kkzq, false);
		reqCoder.addString(ptl.req_zqfsr, false);
		reqCoder.addString(ptl.req_tzms, false);
		reqCoder.addString(ptl.req_sffsls, false);
		// The version check decides the request length: version 0 sends 15 strings and leaves
		// req_opCode unused even if it is set.
		if (ptl.getCmdVersion()>=1) {
			reqCoder.addString(ptl.req_opCode, false);
		}
		return reqCoder.getData();
	}
	
	@Override
	protected void decode(JJDTSQProtocol ptl) throws ProtocolParserException {
		// Like the other application replies, the body starts with the error number read as a
		// plain string, followed by the message read with getUnicodeString.
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		
		ptl.resp_cwh  = r.getString();
		ptl.resp_cwxx = r.getUnicodeString();
	}
}
