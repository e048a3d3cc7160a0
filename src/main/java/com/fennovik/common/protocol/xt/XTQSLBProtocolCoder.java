package com.fennovik.common.protocol.xt;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * Encodes the XTQSLB request and decodes its reply. Both sides are positional: the fields go
 * out and come back in the order written here.
 */
public class XTQSLBProtocolCoder extends AProtocolCoder<XTQSLBProtocol> {

	@Override
	protected byte[] encode(XTQSLBProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_sUserMblPhone, false);
		reqCoder.addString(ptl.req_sCPID, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(XTQSLBProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		ptl.resp_wCount2 = r.getShort();
		// Every array is sized to its count, so a count of 0 gives empty arrays, not null.
		ptl.resp_sDeptId_s = new String[ptl.resp_wCount2];
		ptl.resp_sDeptName_s = new String[ptl.resp_wCount2];
		ptl.resp_sDeptCode_s = new String[ptl.resp_wCount2];
		ptl.resp_sCPIDS_s = new String[ptl.resp_wCount2];
		for (int i = 0; i < ptl.resp_wCount2; i++) {
			ptl.resp_sDeptId_s[i] = r.getString();
			ptl.resp_sDeptName_s[i] = r.getUnicodeString();
			ptl.resp_sDeptCode_s[i] = r.getString();
			ptl.resp_sCPIDS_s[i] = r.getString();
		}
	}
}
