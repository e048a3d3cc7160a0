package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * Encodes the HQBK request and decodes its reply. Both sides are positional: the fields go
 * out and come back in the order written here.
 */
public class HQBKProtocolCoder extends AProtocolCoder<HQBKProtocol> {

	@Override
	protected byte[] encode(HQBKProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addShort(ptl.req_wMarketID);
		reqCoder.addShort(ptl.req_wType);
		reqCoder.addByte(ptl.req_bSort);
		reqCoder.addByte(ptl.req_bDirect);
		reqCoder.addShort(ptl.req_wFrom);
		reqCoder.addShort(ptl.req_wCount);
		reqCoder.addString(ptl.req_pszBKCode, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(HQBKProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		ptl.resp_wCount = r.getShort();
		// Every array is sized to its count, so a count of 0 gives empty arrays, not null.
		ptl.resp_wMarketID_s = new short[ptl.resp_wCount];
		ptl.resp_wType_s = new short[ptl.resp_wCount];
		ptl.resp_pszBKCode_s = new String[ptl.resp_wCount];
		ptl.resp_pszBKName_s = new String[ptl.resp_wCount];
		ptl.resp_nZdf_s = new int[ptl.resp_wCount];
		for (int i = 0; i < ptl.resp_wCount; i++) {
			ptl.resp_wMarketID_s[i] = r.getShort();
			ptl.resp_wType_s[i] = r.getShort();
			ptl.resp_pszBKCode_s[i] = r.getString();
			ptl.resp_pszBKName_s[i] = r.getUnicodeString();
			ptl.resp_nZdf_s[i] = r.getInt();
		}
	}
}
