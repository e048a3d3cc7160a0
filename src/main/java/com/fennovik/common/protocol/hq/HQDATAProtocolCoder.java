package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * Encodes the HQDATA request and decodes its reply. Both sides are positional: the fields go
 * out and come back in the order written here.
 */
public class HQDATAProtocolCoder extends AProtocolCoder<HQDATAProtocol> {

	@Override
	protected byte[] encode(HQDATAProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addShort(ptl.req_wMarketID);
		reqCoder.addShort(ptl.req_wType);
		reqCoder.addByte(ptl.req_bLevel);
		return reqCoder.getData();
	}

	@Override
	protected void decode(HQDATAProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		ptl.resp_wCount = r.getShort();
		// Every array is sized to its count, so a count of 0 gives empty arrays, not null.
		ptl.resp_wMarketID_s = new short[ptl.resp_wCount];
		ptl.resp_wType_s = new short[ptl.resp_wCount];
		ptl.resp_pszCode_s = new String[ptl.resp_wCount];
		ptl.resp_pszName_s = new String[ptl.resp_wCount];
		for (int i = 0; i < ptl.resp_wCount; i++) {
			ptl.resp_wMarketID_s[i] = r.getShort();
			ptl.resp_wType_s[i] = r.getShort();
			ptl.resp_pszCode_s[i] = r.getString();
			ptl.resp_pszName_s[i] = r.getUnicodeString();
		}
	}
}
