/*
 * Encodes a request made of a date and a market ID, and decodes a reply listing added and removed
 * codes. The reply is read in sequence: the added-code count and its records, then the
 * removed-code count and its records. The server version decides whether each removed code carries
 * a market ID.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class HQNewCodeListProtocolCoder extends AProtocolCoder<HQNewCodeListProtocol> {

	@Override
	protected byte[] encode(HQNewCodeListProtocol hqncl) {
		RequestCoder requestCoder = new RequestCoder();
		requestCoder.addInt32(hqncl.req_nDate);
		requestCoder.addShort(hqncl.req_wMarketID);
		return requestCoder.getData();
	}

	@Override
	protected void decode(HQNewCodeListProtocol hqncl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(hqncl.getReceiveData());
		// The version is fetched before parsing because it changes the layout of the removed-code
		// records.
		int ver = hqncl.getCmdServerVersion();

		hqncl.resp_nDate = r.getInt();
		hqncl.resp_nAddCodeNum = r.getShort();

		hqncl.resp_wMarketID_s = new short[hqncl.resp_nAddCodeNum];
		hqncl.resp_wCodeType_s = new short[hqncl.resp_nAddCodeNum];
		hqncl.resp_pszAddCode_s = new String[hqncl.resp_nAddCodeNum];
		hqncl.resp_pszPYCode_s = new String[hqncl.resp_nAddCodeNum];
		hqncl.resp_pszName_s = new String[hqncl.resp_nAddCodeNum];

		for (int i = 0; i < hqncl.resp_nAddCodeNum; i++) {
			hqncl.resp_wMarketID_s[i] = r.getShort();
			hqncl.resp_wCodeType_s[i] = r.getShort();
			hqncl.resp_pszAddCode_s[i] = r.getString();
			hqncl.resp_pszPYCode_s[i] = r.getString();
			hqncl.resp_pszName_s[i] = r.getUnicodeString();
		}

		hqncl.resp_nDelCodeNum = r.getShort();
		hqncl.resp_pszDelCode_s = new String[hqncl.resp_nDelCodeNum];

		// Below version 2 this array is null rather than empty, so callers must check for null
		// before indexing it.
		if (ver >= 2) {
			hqncl.resp_del_wMarketID = new short[hqncl.resp_nDelCodeNum];
		} else {
			hqncl.resp_del_wMarketID = null;
		}

		for (int i = 0; i < hqncl.resp_nDelCodeNum; i++) {
			hqncl.resp_pszDelCode_s[i] = r.getString();

			if (ver >= 2) {
				// Each market ID follows its own code string, interleaved entry by entry rather
				// than sent as a separate block.
				hqncl.resp_del_wMarketID[i] = r.getShort();
			}
		}
	}

}
