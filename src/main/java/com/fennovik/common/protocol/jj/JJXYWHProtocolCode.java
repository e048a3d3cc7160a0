/*
 * Encodes a JJXYWHProtocol request as eighteen strings, then req_sJJMM from command version 1 and
 * req_sFKR from version 2. It decodes three reply strings into resp_hxtt, resp_xx and resp_Status.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJXYWHProtocolCode extends AProtocolCoder<JJXYWHProtocol> {

	@Override
	protected byte[] encode(JJXYWHProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_khbslx, false);
		reqCoder.addString(ptl.req_khbs, false);
		reqCoder.addString(ptl.req_czlx, false);
		reqCoder.addString(ptl.req_jyxw, false);
		reqCoder.addString(ptl.req_xydm, false);
		reqCoder.addString(ptl.req_jjdm, false);
		reqCoder.addString(ptl.req_jjgs, false);
		reqCoder.addString(ptl.req_sfsh, false);
		reqCoder.addString(ptl.req_je, false);
		reqCoder.addString(ptl.req_dqdezl, false);
		reqCoder.addString(ptl.req_zqlx, false);
		reqCoder.addString(ptl.req_zqsl, false);
		reqCoder.addString(ptl.req_xqkkr, false);
		reqCoder.addString(ptl.req_xyqx, false);
		reqCoder.addString(ptl.req_czbz, false);
		reqCoder.addString(ptl.req_yxsbcs, false);
		reqCoder.addString(ptl.req_wldz, false);
		reqCoder.addString(ptl.req_Opercode, false);
		
		int version = ptl.getCmdVersion();
		if(version >= 1){
			reqCoder.addString(ptl.req_sJJMM, false);
		}
		// The version checks add up, so version 2 sends both extra fields, JJMM before FKR, for 20
		// strings in total, while version 1 sends 19 and version 0 sends 18.
		if(version >= 2){
			reqCoder.addString(ptl.req_sFKR, false);
		}
		
		return reqCoder.getData();
	}

	@Override
	protected void decode(JJXYWHProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		// Reply fields are read in a fixed order, and no version check applies to them.
		ptl.resp_hxtt = r.getString();
		ptl.resp_xx = r.getUnicodeString();
		
		ptl.resp_Status = r.getString();// 0表成功操作，其他不成功
	}
}
