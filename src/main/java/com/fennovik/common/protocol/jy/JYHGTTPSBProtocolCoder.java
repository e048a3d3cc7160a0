/*
 * Serializes a request object into a byte payload and fills its two response fields from the
 * received bytes. encode appends fourteen string fields in a fixed order, plus req_sWLDZ when the
 * command version is 1 or above. decode reads two values in sequence: a plain string, then a
 * Unicode string.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 *沪港通投票申报 */
public class JYHGTTPSBProtocolCoder extends AProtocolCoder<JYHGTTPSBProtocol> {

	@Override
	protected byte[] encode(JYHGTTPSBProtocol msg) {
		RequestCoder req = new RequestCoder();
		req.addString(msg.req_sKHBSLX, false);
		req.addString(msg.req_sKHBS, false);
		req.addString(msg.req_sJYMM, false);
		req.addString(msg.req_sYYBDM, false);
		req.addString(msg.req_sZQDM, false);
		req.addString(msg.req_sGGBH, false);
		req.addString(msg.req_sYABH, false);
		req.addString(msg.req_sJYZH, false);
		req.addString(msg.req_sISIN, false);
		req.addString(msg.req_sZCPS, false);
		req.addString(msg.req_sFDPS, false);
		req.addString(msg.req_sQQPS, false);
		req.addString(msg.req_sJGDM,false);
		req.addString(msg.req_sCCZS,false);
		// version >= 1
		if(msg.getCmdVersion() >= 1) {	
			req.addString(msg.req_sWLDZ, false);
		} 
		return req.getData();
	}
	
	@Override
	protected void decode(JYHGTTPSBProtocol msg) throws ProtocolParserException {
		ResponseDecoder rsp = new ResponseDecoder(msg.getReceiveData());
		msg.resp_sYWLSH = rsp.getString();
		msg.resp_wsXX = rsp.getUnicodeString();

	
	}
}
