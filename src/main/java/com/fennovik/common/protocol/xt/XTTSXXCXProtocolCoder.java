package com.fennovik.common.protocol.xt;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * Encodes the XTTSXXCX request and decodes its reply. Both sides are positional: the fields go
 * out and come back in the order written here.
 */
public class XTTSXXCXProtocolCoder extends AProtocolCoder<XTTSXXCXProtocol> {

	@Override
	protected byte[] encode(XTTSXXCXProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_sCPID, false);
		reqCoder.addString(ptl.req_sIdentifierType, false);
		reqCoder.addString(ptl.req_sIdentifier, false);
		reqCoder.addInt32(ptl.req_dwServiceId);
		reqCoder.addByte(ptl.req_bSort);
		reqCoder.addShort(ptl.req_wFrom);
		reqCoder.addShort(ptl.req_wCount);
		return reqCoder.getData();
	}

	@Override
	protected void decode(XTTSXXCXProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		ptl.resp_wNum = r.getShort();
		// Every array is sized to its count, so a count of 0 gives empty arrays, not null.
		ptl.resp_sTime_s = new String[ptl.resp_wNum];
		ptl.resp_wsMsg_s = new String[ptl.resp_wNum];
		ptl.resp_sStockCode_s = new String[ptl.resp_wNum];
		ptl.resp_wsStockName_s = new String[ptl.resp_wNum];
		for (int i = 0; i < ptl.resp_wNum; i++) {
			ptl.resp_sTime_s[i] = r.getString();
			ptl.resp_wsMsg_s[i] = r.getUnicodeString();
			ptl.resp_sStockCode_s[i] = r.getString();
			ptl.resp_wsStockName_s[i] = r.getUnicodeString();
		}
	}
}
