/*
 * Builds the intraday request and parses its reply for a stock, index or Hong Kong security. The
 * request is the market, code and incremental start time. The reply is a fixed quote header whose
 * turnover field depends on the server version, then a five-level bid/ask book, then two counted
 * blocks: the minute series and the tick list. Parsing is purely sequential, so one read too many
 * or too few shifts every later field.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * Encodes the HQFSZH request and decodes its reply. Both sides are positional: the fields go
 * out and come back in the order written here.
 */
public class HQFSZHProtocolCoder extends AProtocolCoder<HQFSZHProtocol> {

	@Override
	protected byte[] encode(HQFSZHProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addShort(ptl.req_wMarketID);
		reqCoder.addString(ptl.req_sPszCode, false);
		reqCoder.addInt32(ptl.req_dwTime);
		return reqCoder.getData();
	}

	@Override
	protected void decode(HQFSZHProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		// The server version is read before parsing because it decides how the turnover field is
		// laid out, for example ver 1 gives text and ver 2 gives an int.
		int ver = ptl.getCmdServerVersion();
		ptl.resp_wMarketID = r.getShort();
		ptl.resp_wType = r.getShort();
		ptl.resp_pszCode = r.getString();
		ptl.resp_pszName = r.getUnicodeString();
		ptl.resp_bSuspended = r.getByte();
		ptl.resp_nZrsp = r.getInt();
		ptl.resp_nJrkp = r.getInt();
		ptl.resp_nZgcj = r.getInt();
		ptl.resp_nZdcj = r.getInt();
		ptl.resp_nZjcj = r.getInt();
		ptl.resp_nZd = r.getInt();
		ptl.resp_nZdf = r.getInt();
		ptl.resp_nLimUp = r.getInt();
		ptl.resp_nLimDown = r.getInt();
		ptl.resp_nCjss = r.getInt();
		ptl.resp_nCjje = r.getInt();
		// Version 1 and lower send this as text, later versions as a number.
		if (ver <= 1) {
			// Only one of the two turnover fields is written per reply; the other keeps whatever
			// the instance already held.
			ptl.resp_sHSL = r.getString();
		} else {
			ptl.resp_iHSL = r.getInt();
		}
		// The book arrives grouped by kind: five bid prices, five bid volumes, five ask prices,
		// then five ask volumes, not as price/volume pairs per level.
		ptl.resp_nBjg1 = r.getInt();
		ptl.resp_nBjg2 = r.getInt();
		ptl.resp_nBjg3 = r.getInt();
		ptl.resp_nBjg4 = r.getInt();
		ptl.resp_nBjg5 = r.getInt();
		ptl.resp_nBss1 = r.getInt();
		ptl.resp_nBss2 = r.getInt();
		ptl.resp_nBss3 = r.getInt();
		ptl.resp_nBss4 = r.getInt();
		ptl.resp_nBss5 = r.getInt();
		ptl.resp_nSjg1 = r.getInt();
		ptl.resp_nSjg2 = r.getInt();
		ptl.resp_nSjg3 = r.getInt();
		ptl.resp_nSjg4 = r.getInt();
		ptl.resp_nSjg5 = r.getInt();
		ptl.resp_nSss1 = r.getInt();
		ptl.resp_nSss2 = r.getInt();
		ptl.resp_nSss3 = r.getInt();
		ptl.resp_nSss4 = r.getInt();
		ptl.resp_nSss5 = r.getInt();

		// The minute count comes directly after the twenty book ints.
		ptl.resp_wFSDataCount = r.getShort();
		// Every array is sized to its count, so a count of 0 gives empty arrays, not null.
		ptl.resp_dwTime_s = new int[ptl.resp_wFSDataCount];
		ptl.resp_nZjcj_s = new int[ptl.resp_wFSDataCount];
		ptl.resp_nCjjj_s = new int[ptl.resp_wFSDataCount];
		ptl.resp_nCjss_s = new int[ptl.resp_wFSDataCount];
		ptl.resp_nCjje_s = new int[ptl.resp_wFSDataCount];
		ptl.resp_nZdf_s = new int[ptl.resp_wFSDataCount];
		// Each point is six ints in row order, so 3 points consume 18 ints, spread here across the
		// six parallel arrays.
		for (int i = 0; i < ptl.resp_wFSDataCount; i++) {
			ptl.resp_dwTime_s[i] = r.getInt();
			ptl.resp_nZjcj_s[i] = r.getInt();
			ptl.resp_nCjjj_s[i] = r.getInt();
			ptl.resp_nCjss_s[i] = r.getInt();
			ptl.resp_nCjje_s[i] = r.getInt();
			ptl.resp_nZdf_s[i] = r.getInt();
		}

		// The tick block starts right after the last minute point, so a wrong minute count
		// misaligns every tick.
		ptl.resp_wFBDataCount = r.getShort();
		ptl.resp_dwFBTime_s = new int[ptl.resp_wFBDataCount];
		ptl.resp_nFBZjcj_s = new int[ptl.resp_wFBDataCount];
		ptl.resp_nFBCjss_s = new int[ptl.resp_wFBDataCount];
		ptl.resp_bFBCjlb_s = new byte[ptl.resp_wFBDataCount];
		for (int i = 0; i < ptl.resp_wFBDataCount; i++) {
			ptl.resp_dwFBTime_s[i] = r.getInt();
			ptl.resp_nFBZjcj_s[i] = r.getInt();
			ptl.resp_nFBCjss_s[i] = r.getInt();
			// In this reply the buy/sell byte is the last field of each tick, which differs from
			// the futures coder, where it is second.
			ptl.resp_bFBCjlb_s[i] = r.getByte();
		}
	}
}
