package com.fennovik.common.protocol.xt;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * Encodes the YJDZ request and decodes its reply. Both sides are positional: the fields go
 * out and come back in the order written here.
 */
public class YJDZProtocolCoder extends AProtocolCoder<YJDZProtocol> {

	@Override
	protected byte[] encode(YJDZProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_sCPID, false);
		reqCoder.addString(ptl.req_sIdentifierType, false);
		reqCoder.addString(ptl.req_sIdentifier, false);
		reqCoder.addShort(ptl.req_wNum);
		// Each order is written as one record of the parallel arrays. An array the caller
		// leaves null sends an empty value in its place.
		for (int i = 0; i < ptl.req_wNum; i++) {
			reqCoder.addInt32(ptl.req_nOrderId_s == null ? 0 : ptl.req_nOrderId_s[i]);
			reqCoder.addShort(ptl.req_wOrderType_s == null ? (short) 0 : ptl.req_wOrderType_s[i]);
			reqCoder.addInt32(ptl.req_nServiceId_s == null ? 0 : ptl.req_nServiceId_s[i]);
			reqCoder.addString(ptl.req_sParam1_s == null ? null : ptl.req_sParam1_s[i], false);
			reqCoder.addString(ptl.req_sParam2_s == null ? null : ptl.req_sParam2_s[i], false);
			reqCoder.addString(ptl.req_sParam3_s == null ? null : ptl.req_sParam3_s[i], false);
			reqCoder.addString(ptl.req_sParam4_s == null ? null : ptl.req_sParam4_s[i], false);
			reqCoder.addString(ptl.req_sParam5_s == null ? null : ptl.req_sParam5_s[i], false);
			reqCoder.addShort(ptl.req_wChannel_s == null ? (short) 0 : ptl.req_wChannel_s[i]);
			reqCoder.addShort(ptl.req_wMarketID_s == null ? (short) 0 : ptl.req_wMarketID_s[i]);
		}
		return reqCoder.getData();
	}

	@Override
	protected void decode(YJDZProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		ptl.resp_wCount = r.getShort();
	}
}
