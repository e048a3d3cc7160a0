/*
 * Builds a fund fixed-investment cancellation request from the identity fields, a short count and
 * that many cancellation entries, and decodes the reply's error number and message.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 基金定投撤单
 */
public class JJDTCDProtocolCode extends AProtocolCoder<JJDTCDProtocol> {
	
	@Override
	protected byte[] encode(JJDTCDProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_khbslx, false);
		reqCoder.addString(ptl.req_khbs, false);
		reqCoder.addString(ptl.req_yybdm, false);
		reqCoder.addString(ptl.req_jymm, false);
		reqCoder.addString(ptl.req_wldz, false);
		// The count is written before the entries so the server knows how many four-field groups
		// follow. For example, req_num 2 produces the five identity strings, the short 2, then
		// eight strings.
		reqCoder.addShort(ptl.req_num);
				
		// Entries are grouped by order, not by field: each iteration writes the date, order
		// number, serial number and fund code of one order. A count of zero or less writes no
		// entries.
		short count = ptl.req_num;
		for (int i = 0; i < count; i++) {
			reqCoder.addString(ptl.req_wtrq_s[i], false);
			reqCoder.addString(ptl.req_wtbh_s[i], false);
			reqCoder.addString(ptl.req_lsh_s[i], false);
			reqCoder.addString(ptl.req_jjdm_s[i], false);
			
		}
		return reqCoder.getData();
	}
	
	@Override
	protected void decode(JJDTCDProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		ptl.resp_cwh  = r.getString();
	    ptl.resp_cwxx = r.getUnicodeString();
	}
}
