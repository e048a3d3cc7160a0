/*
 * Encodes a JYDZHZJCXProtocol request and decodes the reply: a count, that many records whose
 * width grows with the server command version, then one trailing total string. Both encode and
 * decode consult getCmdServerVersion, so the server version must be set before either runs.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYDZHZJCXProtocolCoder extends AProtocolCoder<JYDZHZJCXProtocol> {

	@Override
	protected byte[] encode(JYDZHZJCXProtocol pt) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pt.req_sKHBSLX, false);
		reqCoder.addString(pt.req_sKHBS, false);
		reqCoder.addString(pt.req_sJYMM, false);
		reqCoder.addString(pt.req_sYYBDM, false);
		reqCoder.addString(pt.req_khh, false);
		// The currency code is sent only when the server version is 2 or higher. The other five
		// request strings are always sent in this order.
		if (pt.getCmdServerVersion() >= 2) {
			reqCoder.addString(pt.req_sHBDM, false);
		}
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYDZHZJCXProtocol pt) throws ProtocolParserException {
		ResponseDecoder decoder = new ResponseDecoder(pt.getReceiveData());

		final short wcount = pt.resp_wNum = decoder.getShort();
		int cmdVersion = pt.getCmdServerVersion();
		// Records have six fields at version 0, seven at version 1, and ten at version 2 or above;
		// two of the version-2 fields are decoded as Unicode. A negative count skips allocation
		// and reading entirely.
		if (wcount >= 0) {
			pt.resp_sZJZH_s = new String[wcount];
			pt.resp_sHBDM_s = new String[wcount];
			pt.resp_sZZBZ_s = new String[wcount];
			pt.resp_sZJYE_s = new String[wcount];
			pt.resp_sZJKYS_s = new String[wcount];
			pt.resp_sZQKQS_s = new String[wcount];
			if (cmdVersion >= 1) {
				pt.resp_sPWDConfig_s = new String[wcount];
			}
			
			if (cmdVersion >= 2) {
				pt.resp_wsYHMC_s = new String[wcount];
				pt.resp_sYHDM_s = new String[wcount];
				pt.resp_wsZJZHMC_s = new String[wcount];
			}
			for (int i = 0; i < wcount; i++) {
				pt.resp_sZJZH_s[i] = decoder.getString();
				pt.resp_sHBDM_s[i] = decoder.getString();
				pt.resp_sZZBZ_s[i] = decoder.getString();
				pt.resp_sZJYE_s[i] = decoder.getString();
				pt.resp_sZJKYS_s[i] = decoder.getString();
				pt.resp_sZQKQS_s[i] = decoder.getString();
				if (cmdVersion >= 1) {
					pt.resp_sPWDConfig_s[i] = decoder.getString();
				}
				if (cmdVersion >= 2) {
					pt.resp_wsYHMC_s[i] = decoder.getUnicodeString();
					pt.resp_sYHDM_s[i] = decoder.getString();
					pt.resp_wsZJZHMC_s[i] = decoder.getUnicodeString();
				}
			}
		}
		// The total is read after the record block even when the count is negative, in which case
		// it directly follows the count.
		pt.resp_iTotal = decoder.getString();
	}

}
