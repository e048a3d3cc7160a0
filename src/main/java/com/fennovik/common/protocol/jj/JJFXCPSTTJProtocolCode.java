/*
 * Serialises the answers as a short count followed by one triple of strings per answer, then an
 * optional serial string. The reply is decoded as two or three fields, depending on the server
 * version.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJFXCPSTTJProtocolCode extends AProtocolCoder<JJFXCPSTTJProtocol> {
	
	@Override
	protected byte[] encode(JJFXCPSTTJProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_khbslx, false);
		reqCoder.addString(ptl.req_khbs, false);
		reqCoder.addString(ptl.req_yybdm, false);
		reqCoder.addString(ptl.req_jymm, false);
		// The count is written before the loop so the receiver knows how many triples follow. For
		// example, a req_num of 3 writes the short and then nine strings. If any array is shorter
		// than req_num, the loop throws ArrayIndexOutOfBoundsException.
		reqCoder.addShort(ptl.req_num);
		short num = ptl.req_num;
		for (int i = 0; i < num; i++) {
			reqCoder.addString(ptl.req_stbh_s[i], false);
			reqCoder.addString(ptl.req_stxx_s[i], false);
			reqCoder.addString(ptl.req_xxdf_s[i], false);
		}
		
		//评估编号
		int cmdVersion = ptl.getCmdVersion();
		// This gate uses client version 5, while the decode gate below uses server version 4, so
		// the two thresholds are independent.
		if (cmdVersion >= 5){
			reqCoder.addString(ptl.req_SURVEY_SN, false);
		}
		return reqCoder.getData();
	}

	@Override
	protected void decode(JJFXCPSTTJProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		ptl.resp_khfxdj = r.getString(); // 风险等级
		ptl.resp_khfxdjsm = r.getUnicodeString(); // 风险等级描述
		
		int v = ptl.getCmdServerVersion();
		// Below server version 4, resp_cpfs keeps its prior value, which is null on a new object.
		if (v >= 4){
			ptl.resp_cpfs = r.getString();
		}
	}
}
