/*
 * Writes the request of a JYZRTJRTCCCCXProtocol into a byte payload and reads the reply into its
 * seven response arrays. encode adds six strings, the short req_wCount and req_sPoststr, in that
 * order. decode reads a leading short count from the protocol's received data and then reads that
 * many records, field by field.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 融资融券标的证券可融资数量查询
 */
public class JYZRTJRTCCCCXProtocolCoder extends
		AProtocolCoder<JYZRTJRTCCCCXProtocol> {
	@Override
	protected byte[] encode(final JYZRTJRTCCCCXProtocol protocol) {
		// Fields are appended in call order, which fixes each one's position in the payload.
		final RequestCoder reqCoder = new RequestCoder();
		
		reqCoder.addString(protocol.req_sKHBSLX, false);
		reqCoder.addString(protocol.req_sKHBS, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		reqCoder.addString(protocol.req_sJYSDM, false);
		reqCoder.addString(protocol.req_sZQDM, false);
		reqCoder.addShort(protocol.req_wCount);
		reqCoder.addString(protocol.req_sPoststr, false);
		
		return reqCoder.getData();
	}

	@Override
	protected void decode(final JYZRTJRTCCCCXProtocol protocol)
			throws ProtocolParserException {
		final ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		
		// With a count of zero or less, no arrays are allocated and the loop is skipped, so the
		// arrays keep their prior values.
		short wNum = r.getShort();
		protocol.resp_wNum = wNum;
		if (wNum > 0) {
			protocol.resp_sZQDM = new String[wNum];
			protocol.resp_wsZQMC = new String[wNum];
			protocol.resp_sKYSL = new String[wNum];
			protocol.resp_sBZJBL = new String[wNum];
			protocol.resp_sJYSDM = new String[wNum];
			protocol.resp_wsJYSMC = new String[wNum];
			protocol.resp_sPostStr = new String[wNum];
		}
		// Each pass reads one whole record into index i. The two ws fields use getUnicodeString
		// and the other five use getString.
		for (int i = 0; i < wNum; i++) {
			protocol.resp_sZQDM[i] = r.getString();
			protocol.resp_wsZQMC[i] = r.getUnicodeString();
			protocol.resp_sKYSL[i] = r.getString();
			protocol.resp_sBZJBL[i] = r.getString();
			protocol.resp_sJYSDM[i] = r.getString();
			protocol.resp_wsJYSMC[i] = r.getUnicodeString();
			protocol.resp_sPostStr[i] = r.getString();
		}
	}
}
