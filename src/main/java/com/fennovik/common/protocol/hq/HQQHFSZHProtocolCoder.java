/*
 * Builds the futures intraday request and parses its reply. The request has the same layout as the
 * stock intraday request: market, contract code and start time. The reply begins with the contract
 * name and nine ints, with no market, code or suspension fields before them. It then has a minute
 * block of five ints per point and a tick block of six fields per tick, each block led by its
 * count.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * Encodes the HQQHFSZH request and decodes its reply. Both sides are positional: the fields go
 * out and come back in the order written here.
 */
public class HQQHFSZHProtocolCoder extends AProtocolCoder<HQQHFSZHProtocol> {

	@Override
	protected byte[] encode(HQQHFSZHProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addShort(ptl.req_wMarketID);
		reqCoder.addString(ptl.req_sPszCode, false);
		reqCoder.addInt32(ptl.req_dwTime);
		return reqCoder.getData();
	}

	@Override
	protected void decode(HQQHFSZHProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		// The name is the first field, so the reply does not identify the contract; it corresponds
		// to the code that was sent.
		ptl.resp_pszName = r.getUnicodeString();
		ptl.resp_nZrsp = r.getInt();
		// The previous settlement sits between the previous close and the open.
		ptl.resp_nZhsj = r.getInt();
		ptl.resp_nJrkp = r.getInt();
		ptl.resp_nZgcj = r.getInt();
		ptl.resp_nZdcj = r.getInt();
		ptl.resp_nZjcj = r.getInt();
		ptl.resp_nZd = r.getInt();
		ptl.resp_nZdf = r.getInt();
		ptl.resp_nCcl = r.getInt();

		ptl.resp_wFSDataCount = r.getShort();
		// Every array is sized to its count, so a count of 0 gives empty arrays, not null.
		ptl.resp_dwTime_s = new int[ptl.resp_wFSDataCount];
		ptl.resp_nZjcj_s = new int[ptl.resp_wFSDataCount];
		ptl.resp_nCjjj_s = new int[ptl.resp_wFSDataCount];
		ptl.resp_nCjss_s = new int[ptl.resp_wFSDataCount];
		ptl.resp_nCcl_s = new int[ptl.resp_wFSDataCount];
		// Five ints per point, with open interest in the slot where the stock reply has amount and
		// change.
		for (int i = 0; i < ptl.resp_wFSDataCount; i++) {
			ptl.resp_dwTime_s[i] = r.getInt();
			ptl.resp_nZjcj_s[i] = r.getInt();
			ptl.resp_nCjjj_s[i] = r.getInt();
			ptl.resp_nCjss_s[i] = r.getInt();
			ptl.resp_nCcl_s[i] = r.getInt();
		}

		ptl.resp_wFBDataCount = r.getShort();
		ptl.resp_dwFBTime_s = new int[ptl.resp_wFBDataCount];
		ptl.resp_bFBCjlb_s = new byte[ptl.resp_wFBDataCount];
		ptl.resp_nFBZjcj_s = new int[ptl.resp_wFBDataCount];
		ptl.resp_nFBCjss_s = new int[ptl.resp_wFBDataCount];
		ptl.resp_nFBCc_s = new int[ptl.resp_wFBDataCount];
		ptl.resp_nFBCjxj_s = new int[ptl.resp_wFBDataCount];
		for (int i = 0; i < ptl.resp_wFBDataCount; i++) {
			ptl.resp_dwFBTime_s[i] = r.getInt();
			// Here the buy/sell byte is the second field of a tick, right after the time.
			ptl.resp_bFBCjlb_s[i] = r.getByte();
			ptl.resp_nFBZjcj_s[i] = r.getInt();
			ptl.resp_nFBCjss_s[i] = r.getInt();
			ptl.resp_nFBCc_s[i] = r.getInt();
			// The trade nature is read as a full int, although the field comment limits it to 0-7.
			ptl.resp_nFBCjxj_s[i] = r.getInt();
		}
	}
}
