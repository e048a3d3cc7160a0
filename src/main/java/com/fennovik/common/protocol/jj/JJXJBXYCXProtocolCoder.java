/*
 * Encodes a JJXJBXYCXProtocol request as its ten string fields in declaration order. It decodes
 * the reply into resp_cwh and resp_cwxx, the pair that isSuccess and getRespMsg read.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJXJBXYCXProtocolCoder extends AProtocolCoder<JJXJBXYCXProtocol> {

	@Override
	protected byte[] encode(JJXJBXYCXProtocol ptl) {
		RequestCoder req = new RequestCoder();
		req.addString(ptl.req_sKHBSLX,false);
		req.addString(ptl.req_sKHBS,false);
		req.addString(ptl.req_sYYBDM,false);
		req.addString(ptl.req_sJYMM,false);
		req.addString(ptl.req_sCPDM,false);
		req.addString(ptl.req_sCZLX,false);
		req.addString(ptl.req_sWLDZ,false);
		req.addString(ptl.req_sXYLX,false);
		req.addString(ptl.req_khqx,false);
		req.addString(ptl.req_zcfw,false);
		return req.getData();
	}
	
	@Override
	protected void decode(JJXJBXYCXProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		
		// The error number is a plain string and the message is a Unicode string, so reading them
		// in the other order would misparse the buffer.
		ptl.resp_cwh  =  r.getString();
		ptl.resp_cwxx =  r.getUnicodeString();
	}
}
