/*
 * Encodes the JYRLCX request as seven strings and decodes the reply into ten column arrays on
 * JYHGTJYRLCXProtocol. decode reads a short row count and, only when it is positive, allocates
 * each array to that length and reads the rows. There is no server version check, so every row
 * carries the same ten strings.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYHGTJYRLCXProtocolCoder extends AProtocolCoder<JYHGTJYRLCXProtocol> {

	@Override
	protected byte[] encode(JYHGTJYRLCXProtocol msg) {
		// Request strings are written in field order; reordering the calls moves every later
		// field.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(msg.req_sKHBSLX, false);
		reqCoder.addString(msg.req_sKHBS, false);
		reqCoder.addString(msg.req_sJYMM, false);
		reqCoder.addString(msg.req_sYYBDM, false);
		reqCoder.addString(msg.req_sJYRQ, false);
		reqCoder.addString(msg.req_sCOUNT, false);
		reqCoder.addString(msg.req_sPOSTSTR, false);
		return reqCoder.getData();
	}

	@Override
	public void decode(JYHGTJYRLCXProtocol msg) {
		ResponseDecoder respDecoder = new ResponseDecoder(msg.getReceiveData());
		msg.resp_wNum = respDecoder.getShort();

		if (msg.resp_wNum > 0) {
			msg.resp_sPOSTSTR_s = new String[msg.resp_wNum];
			msg.resp_sJYSDM_s = new String[msg.resp_wNum];
			msg.resp_sJYSJC_s = new String[msg.resp_wNum];
			msg.resp_sHBDM_s = new String[msg.resp_wNum];
			msg.resp_sHBMC_s = new String[msg.resp_wNum];
			msg.resp_sWLRQ_s = new String[msg.resp_wNum];
			msg.resp_sJYRBZ_s = new String[msg.resp_wNum];
			msg.resp_sJYRBZSM_s = new String[msg.resp_wNum];
			msg.resp_sJSRBZ_s = new String[msg.resp_wNum];
			msg.resp_sJSRBZSM_s = new String[msg.resp_wNum];

			// Each row reads ten strings in order, and JYSJC, HBMC, JYRBZSM and JSRBZSM use
			// getUnicodeString. Example: a count of 2 consumes 20 strings after the count.
			for (int i = 0; i < msg.resp_wNum; i++) {
				msg.resp_sPOSTSTR_s[i] = respDecoder.getString();
				msg.resp_sJYSDM_s[i] = respDecoder.getString();
				msg.resp_sJYSJC_s[i] = respDecoder.getUnicodeString();
				msg.resp_sHBDM_s[i] = respDecoder.getString();
				msg.resp_sHBMC_s[i] = respDecoder.getUnicodeString();
				msg.resp_sWLRQ_s[i] = respDecoder.getString();
				msg.resp_sJYRBZ_s[i] = respDecoder.getString();
				msg.resp_sJYRBZSM_s[i] = respDecoder.getUnicodeString();
				msg.resp_sJSRBZ_s[i] = respDecoder.getString();
				msg.resp_sJSRBZSM_s[i] = respDecoder.getUnicodeString();
			}
		}

	}

}
