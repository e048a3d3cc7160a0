/*
 * Encodes the four request strings in a fixed order and decodes the reply. The reply is a Unicode
 * memo first, then a short count, then that many records of id, Unicode title, sort id and flag.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class XXHQCD2ProtocolCoder extends AProtocolCoder<XXHQCD2Protocol> {

	@Override
	protected byte[] encode(XXHQCD2Protocol ptl) {
		RequestCoder coder = new RequestCoder();
		coder.addString(ptl.req_sMenuId, false);
		coder.addString(ptl.req_sCustomerLevel, false);
		coder.addString(ptl.req_sStockCode, false);
		coder.addString(ptl.req_sCPID, false);

		return coder.getData();
	}

	@Override
	protected void decode(XXHQCD2Protocol ptl) throws ProtocolParserException  {
		ResponseDecoder decoder = new ResponseDecoder(ptl.getReceiveData());

		ptl.resp_sMemo = decoder.getUnicodeString();

		short num = decoder.getShort();
		ptl.resp_wCount = num;
		// Unlike XXDZDProtocolCoder and XXFWCXProtocolCoder, the arrays here are allocated with no
		// positive-count check. A zero count yields empty arrays, while a negative count makes new
		// String[num] throw NegativeArraySizeException.
		ptl.resp_sMenuId_s = new String[num];
		ptl.resp_sMenuTitle_s = new String[num];
		ptl.resp_sSortId_s = new String[num];
		ptl.resp_sFlag_s = new String[num];
		for (int index = 0; index < num; index++) {
			ptl.resp_sMenuId_s[index] = decoder.getString();
			ptl.resp_sMenuTitle_s[index] = decoder.getUnicodeString();
			ptl.resp_sSortId_s[index] = decoder.getString();
			ptl.resp_sFlag_s[index] = decoder.getString();
		}
		return;
	}
}
