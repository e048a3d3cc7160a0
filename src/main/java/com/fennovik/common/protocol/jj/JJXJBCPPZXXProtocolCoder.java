/*
 * Converts a JJXJBCPPZXXProtocol to and from bytes. encode appends four req_ strings with no
 * version check, and decode reads a short count followed by that many plain and Unicode string
 * pairs.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJXJBCPPZXXProtocolCoder extends AProtocolCoder<JJXJBCPPZXXProtocol> {

	@Override
	protected byte[] encode(JJXJBCPPZXXProtocol p) {
		RequestCoder req = new RequestCoder();
		req.addString(p.req_sKHBSLX, 	false);
		req.addString(p.req_sKHBS, 		false);
		req.addString(p.req_sYYBDM, 	false);
		req.addString(p.req_sJYMM, 		false);
		return req.getData();
	}

	@Override
	protected void decode(JJXJBCPPZXXProtocol p) throws ProtocolParserException {
		ResponseDecoder rsp = new ResponseDecoder(p.getReceiveData());
		p.resp_count 	= rsp.getShort();
		short count 	= p.resp_count;
		if (count > 0) {
			p.resp_xybz	= new String[count];
			p.resp_xysm	= new String[count];
		}
		
		// With a count of zero or less the arrays are never allocated and the loop body never
		// runs. A count of 2 reads four values in the order plain, Unicode, plain, Unicode.
		for (int i = 0; i < count; i++) {
			p.resp_xybz[i] 	= rsp.getString();
			p.resp_xysm[i] 	= rsp.getUnicodeString();
			
		}
	}
}
