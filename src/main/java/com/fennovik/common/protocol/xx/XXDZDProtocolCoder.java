/*
 * Serializes the two request strings of XXDZDProtocol and parses its reply into parallel arrays.
 * The reply is a short count followed by that many records, and each record is read as four
 * strings in the fixed order date, reference value, net assets, total assets.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class XXDZDProtocolCoder extends AProtocolCoder<XXDZDProtocol> {

	@Override
	protected byte[] encode(XXDZDProtocol ptl) {
		RequestCoder coder = new RequestCoder();
		coder.addString(ptl.req_sKHH, false);
		coder.addString(ptl.req_dzrq, false);

		return coder.getData();
	}

	@Override
	protected void decode(XXDZDProtocol ptl) throws ProtocolParserException {
		ResponseDecoder decoder = new ResponseDecoder(ptl.getReceiveData());

		int totalCount = decoder.getShort();
		ptl.resp_wTotalCount = (short) totalCount;

		// When the count is zero or negative, the arrays are never assigned and stay null on a
		// fresh object, so callers must check resp_wTotalCount before indexing them.
		if (totalCount > 0) {
			ptl.resp_sDZRQ_s = new String[totalCount];
			ptl.resp_sCKSZ_s = new String[totalCount];
			ptl.resp_sZJYE_s = new String[totalCount];
			ptl.resp_sZZC_s = new String[totalCount];

			for (int i = 0; i < totalCount; i++) {
				ptl.resp_sDZRQ_s[i] = decoder.getString();
				ptl.resp_sCKSZ_s[i] = decoder.getString();
				ptl.resp_sZJYE_s[i] = decoder.getString();
				ptl.resp_sZZC_s[i] = decoder.getString();
			}
		}

		return;
	}

}
