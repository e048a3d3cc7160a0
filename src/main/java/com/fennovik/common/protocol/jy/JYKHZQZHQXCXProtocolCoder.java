/*
 * Decodes a count-prefixed list of four-string records into JYKHZQZHQXCXProtocol's parallel
 * arrays, followed by one trailing string, and encodes seven request strings in a fixed order.
 * Neither layout varies by command version.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYKHZQZHQXCXProtocolCoder extends AProtocolCoder<JYKHZQZHQXCXProtocol> {

	@Override
	protected void decode(JYKHZQZHQXCXProtocol jy_khzqzhqxcx)	throws ProtocolParserException {

		ResponseDecoder r = new ResponseDecoder(jy_khzqzhqxcx.getReceiveData());
	
		short wNum = r.getShort();
		jy_khzqzhqxcx.resp_wNum = wNum;
		jy_khzqzhqxcx.getCmdServerVersion();
		
		// Arrays are allocated only for a positive count; for zero or less the loop does not run
		// and the arrays keep their prior values.
		if (wNum > 0) {
			jy_khzqzhqxcx.resp_sJYSDM = new String[wNum];
			jy_khzqzhqxcx.resp_sGDDM = new String[wNum];
			jy_khzqzhqxcx.resp_sZQQX = new String[wNum];
			jy_khzqzhqxcx.resp_sYXBZ = new String[wNum];
		}
		for (int i = 0; i < wNum; i++ ) {
		    jy_khzqzhqxcx.resp_sJYSDM[i] = r.getString();
		    jy_khzqzhqxcx.resp_sGDDM[i] = r.getString();
		    jy_khzqzhqxcx.resp_sZQQX[i]= r.getString();
		    jy_khzqzhqxcx.resp_sYXBZ[i]= r.getString();
		}
		// The trailing string is read even when there are no records, so on the wire it always
		// follows either the count or the last record.
		jy_khzqzhqxcx.resp_wETFTSXX= r.getUnicodeString();
	}

	@Override
	protected byte[] encode(JYKHZQZHQXCXProtocol jy_khzqzhqxcx) {
		RequestCoder reqCoder = new RequestCoder();		
		reqCoder.addString(jy_khzqzhqxcx.req_sKHBSLX,false);
		reqCoder.addString(jy_khzqzhqxcx.req_sKHBS,false);
		reqCoder.addString(jy_khzqzhqxcx.req_sJYMM,false);
		reqCoder.addString(jy_khzqzhqxcx.req_sYYBDM,false);
		reqCoder.addString(jy_khzqzhqxcx.req_sJYSDM,false);
		reqCoder.addString(jy_khzqzhqxcx.req_sGDDM,false);
		reqCoder.addString(jy_khzqzhqxcx.req_sQXZL,false);
		return reqCoder.getData();
	}

}
