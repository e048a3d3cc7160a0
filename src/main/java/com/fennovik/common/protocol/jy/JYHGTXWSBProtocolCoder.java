/*
 * Writes the request as eleven fixed strings followed by up to two version-gated ones. Reads the
 * reply as a plain string and then a Unicode string.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 *沪港通公司行为申报 */
public class JYHGTXWSBProtocolCoder extends AProtocolCoder<JYHGTXWSBProtocol> {

	@Override
	protected byte[] encode(JYHGTXWSBProtocol msg) {
		RequestCoder req = new RequestCoder();
		req.addString(msg.req_sKHBSLX, false);
		req.addString(msg.req_sKHBS, false);
		req.addString(msg.req_sJYMM, false);
		req.addString(msg.req_sYYBDM, false);
		req.addString(msg.req_sGGYWLX, false);
		req.addString(msg.req_sGGSBLX, false);
		req.addString(msg.req_sZQDM, false);
		req.addString(msg.req_sGSXWDM, false);
		req.addString(msg.req_sJYZH, false);
		req.addString(msg.req_sSBSL, false);
		req.addString(msg.req_sJGDM,false);
		//version>=1
		if(msg.getCmdVersion()>=1) {
			req.addString(msg.req_sWTBH,false);
		}
		//version>=2
		if(msg.getCmdVersion()>=2) {
			req.addString(msg.req_sWLDZ,false);
		}
		return req.getData();
	}
	
	@Override
	protected void decode(JYHGTXWSBProtocol msg) throws ProtocolParserException {
		
		ResponseDecoder rsp = new ResponseDecoder(msg.getReceiveData());
		// The read order must match the reply layout.
		msg.resp_sYWLSH = rsp.getString();		
		msg.resp_wsXX = rsp.getUnicodeString();		
	}
}
