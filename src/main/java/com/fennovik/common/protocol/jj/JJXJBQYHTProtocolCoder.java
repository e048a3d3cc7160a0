/*
 * Encodes a JJXJBQYHTProtocol request as five strings followed by the two shorts req_dwIndex and
 * req_dwCount. It decodes the reply into resp_htnr, read as a Unicode string, and then
 * resp_htsynrbz, read as a plain string.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJXJBQYHTProtocolCoder extends AProtocolCoder<JJXJBQYHTProtocol> {

	@Override
	protected byte[] encode(JJXJBQYHTProtocol ptl) {
		RequestCoder req = new RequestCoder();
		req.addString(ptl.req_sKHBSLX,false);
		req.addString(ptl.req_sKHBS,false);
		req.addString(ptl.req_sYYBDM,false);
		req.addString(ptl.req_sJYMM,false);
		req.addString(ptl.req_sCPDM,false);
		// The two shorts go last, after all five strings, and moving them would shift the layout
		// the receiver parses.
		req.addShort (ptl.req_dwIndex);
		req.addShort (ptl.req_dwCount);
		return req.getData();
	}
	
	@Override
	protected void decode(JJXJBQYHTProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		
		ptl.resp_htnr    =  r.getUnicodeString();
		ptl.resp_htsynrbz=  r.getString();
	}
}
