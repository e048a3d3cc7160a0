/*
 * Encodes the fund-transfer request and decodes its single text reply. The request always carries
 * ten strings and adds business type and contract number when the command version is 1 or higher.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYZJHKProtocolCoder extends AProtocolCoder<JYZJHKProtocol> {
	@Override
	protected byte[] encode(JYZJHKProtocol pt) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pt.req_sKHBSLX, false);
		reqCoder.addString(pt.req_sKHBS, false);
		reqCoder.addString(pt.req_sJYMM, false);
		reqCoder.addString(pt.req_sYYBDM, false);
		reqCoder.addString(pt.req_sKHH, false);
		reqCoder.addString(pt.req_sHTXH, false);
		reqCoder.addString(pt.req_sBZ, false);
		reqCoder.addString(pt.req_sHKJE, false);
		reqCoder.addString(pt.req_sBZXX, false);
		reqCoder.addString(pt.req_sWLDZ, false);
		// A version-0 server receives only the first ten strings, so req_sYWLX and req_sHYBH are
		// not sent even if set.
		if (pt.getCmdServerVersion() >= 1) {
			reqCoder.addString(pt.req_sYWLX, false);
			reqCoder.addString(pt.req_sHYBH, false);
		}
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYZJHKProtocol pt) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());
		// The whole reply is one string, read with getUnicodeString.
		pt.resp_wsFHXX = r.getUnicodeString();
	}
}
