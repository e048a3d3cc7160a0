/*
 * Serializes a JJXJBCPSQProtocol request into bytes and fills its two response fields from the
 * received bytes. encode appends ten string fields in a fixed order through RequestCoder, and
 * decode reads resp_cwh and then resp_cwxx back with ResponseDecoder.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJXJBCPSQProtocolCoder extends AProtocolCoder<JJXJBCPSQProtocol> {

	@Override
	protected byte[] encode(JJXJBCPSQProtocol ptl) {
		// Field order here is the wire layout, so inserting or moving a field shifts every later
		// field for the receiver.
		RequestCoder req = new RequestCoder();
		req.addString(ptl.req_sKHBSLX,false);
		req.addString(ptl.req_sKHBS,false);
		req.addString(ptl.req_sYYBDM,false);
		req.addString(ptl.req_sJYMM,false);
		req.addString(ptl.req_cpdm,false);
		req.addString(ptl.req_bled,false);
		req.addString(ptl.req_cpztbz, false);
		req.addString(ptl.req_yxqx, false);
		req.addString(ptl.req_ztqx, false);
		req.addString(ptl.req_wldz, false);
		return req.getData();
	}
	
	@Override
	protected void decode(JJXJBCPSQProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		
		ptl.resp_cwh  =  r.getString();
		ptl.resp_cwxx =  r.getUnicodeString();
	}
}
