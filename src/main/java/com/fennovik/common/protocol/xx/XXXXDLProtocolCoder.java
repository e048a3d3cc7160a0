/*
 * Encodes and decodes XXXXDLProtocol in one of two layouts, chosen by the static
 * XXXXDLProtocol.isUseNewVer. The newer layout sends the stock code, time range and paging
 * strings, and reads a list of time/index/title entries. The older layout sends the stock code and
 * customer level, and reads two flag strings that become at most one list entry. Both layouts
 * append the market id only when the request command version is 1 or more.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;
import com.fennovik.commons.lang.StringUtils;

public class XXXXDLProtocolCoder extends AProtocolCoder<XXXXDLProtocol> {

	@Override
	protected byte[] encode(XXXXDLProtocol ptl) {
		if (!XXXXDLProtocol.isUseNewVer) {
			return encodeOld(ptl);
		}

		RequestCoder coder = new RequestCoder();
		int ver = ptl.getCmdVersion();
		coder.addString(ptl.req_sStockCode, false);
		coder.addString(ptl.req_sBeginTime, false);
		coder.addString(ptl.req_sEndTime, false);
		coder.addString(ptl.req_start, false);
		coder.addString(ptl.req_offset, false);
		if (ver >= 1) {
			coder.addString(ptl.req_sMarketId, false);
		}
		return coder.getData();
	}

	private byte[] encodeOld(XXXXDLProtocol ptl) {
		RequestCoder coder = new RequestCoder();
		int ver = ptl.getCmdVersion();
		coder.addString(ptl.req_sStockCode, false);
		coder.addInt32(ptl.req_sCustomerLevel);
		if (ver >= 1) {
			coder.addString(ptl.req_sMarketId, false);
		}
		return coder.getData();
	}

	@Override
	protected void decode(XXXXDLProtocol ptl) throws ProtocolParserException {
		if (!XXXXDLProtocol.isUseNewVer) {
			decodeOld(ptl);
			return;
		}
		ResponseDecoder decoder = new ResponseDecoder(ptl.getReceiveData());
		ptl.resp_count = decoder.getShort();
		// The arrays are sized straight from the count. A count of zero gives empty arrays rather
		// than null, while a negative short makes allocation throw NegativeArraySizeException.
		ptl.resp_sTime = new String[ptl.resp_count];
		ptl.resp_sIndex = new String[ptl.resp_count];
		ptl.resp_sTitle = new String[ptl.resp_count];

		for (int i = 0; i < ptl.resp_count; i++) {
			ptl.resp_sTime[i] = decoder.getString();
			ptl.resp_sIndex[i] = decoder.getString();
			ptl.resp_sTitle[i] = decoder.getUnicodeString();
		}
	}

	private void decodeOld(XXXXDLProtocol ptl) throws ProtocolParserException {
		ResponseDecoder decoder = new ResponseDecoder(ptl.getReceiveData());
		ptl.resp_sXXDL = decoder.getString();
		// resp_sJSBB is stored as read and plays no part in the count.
		ptl.resp_sJSBB = decoder.getString();

		// Only the exact string "1" yields one synthetic entry, with an empty time, index "1" and
		// a fixed title, so callers can read both layouts through resp_count and the three arrays.
		// Anything else, including null, gives a count of 0 and leaves the arrays unassigned.
		if (!StringUtils.isEmpty(ptl.resp_sXXDL)&&"1".equals(ptl.resp_sXXDL)) {
			ptl.resp_count = 1;
			ptl.resp_sTime = new String[1];
			ptl.resp_sIndex = new String[1];
			ptl.resp_sTitle = new String[1];

			ptl.resp_sTime[0] = "";
			ptl.resp_sIndex[0] = "1";
			ptl.resp_sTitle[0] = "信息雷达";
		} else {
			ptl.resp_count = 0;
		}

	}

}
