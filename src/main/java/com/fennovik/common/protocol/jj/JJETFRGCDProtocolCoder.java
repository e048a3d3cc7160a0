/*
 * Encodes an ETF subscription cancellation as identity strings, a short count and the order
 * entries, and decodes the reply's error number and message.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * ETF认购撤单
 */
public class JJETFRGCDProtocolCoder extends AProtocolCoder<JJETFRGCDProtocol> {
	
	@Override
	protected byte[] encode(JJETFRGCDProtocol protocol) {
		
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(protocol.req_sKHBSLX, false);
		reqCoder.addString(protocol.req_sKHBS,   false);
		reqCoder.addString(protocol.req_sYYBDM,  false);
		reqCoder.addString(protocol.req_sJYMM,   false);
		reqCoder.addString(protocol.req_sWLDZ,   false);
		reqCoder.addShort(protocol.req_num);
		
		// Entries are written only when the count is positive and all three arrays exist. The
		// number written follows req_wtrq.length, not req_num, at three strings per order, so two
		// orders give six strings after the count.
		if (protocol.req_num > 0 && protocol.req_wtrq != null && protocol.req_wtbh != null && protocol.req_jjdm != null) {
			for (int i = 0; i < protocol.req_wtrq.length; i++) {
				reqCoder.addString(protocol.req_wtrq[i], false);
				reqCoder.addString(protocol.req_wtbh[i], false);
				reqCoder.addString(protocol.req_jjdm[i], false);
			}
		} else {
			// 无撤单项时仍写入一组空字段
			reqCoder.addString(null, false);
			// With req_num 0 the request still ends in three strings, the same shape as one order.
			// This branch also runs when req_num is positive but any of the three arrays is null.
			reqCoder.addString(null, false);
			reqCoder.addString(null, false);
		}
		return reqCoder.getData();
	}
	
	@Override
	protected void decode(JJETFRGCDProtocol protocol) throws ProtocolParserException {		
		// Only the error number and the message are read from the reply.
		ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		protocol.resp_cwh = r.getString();
		protocol.resp_cwxx = r.getUnicodeString();
		
	}
}
