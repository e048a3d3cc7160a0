/*
 * Encodes three base strings, plus three more from client version 5. Decodes two base values, plus
 * five more in a fixed order from server version 5.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJFXCXProtocolCoder extends AProtocolCoder<JJFXCXProtocol> {
	protected byte[] encode(JJFXCXProtocol protocol) {
		RequestCoder req = new RequestCoder();
		req.addString(protocol.req_khbslx, false); // 客户标识类型
		req.addString(protocol.req_skhh, false); // 客户标识
		req.addString(protocol.req_jjdm, false); // 基金代码
		//新增字段
		int cmdVersion = protocol.getCmdVersion();
		// The extra fields go out as req_SURVEY_SN, req_JYMM, req_YYBDM. That differs from their
		// declaration order in the protocol class; the wire order is the one here.
		if (cmdVersion >= 5){
			req.addString(protocol.req_SURVEY_SN, false);//评估编号
			req.addString(protocol.req_JYMM, false);
			req.addString(protocol.req_YYBDM, false);
		}
		return req.getData();
	}

	protected void decode(JJFXCXProtocol protocol) throws ProtocolParserException {
		ResponseDecoder resp = new ResponseDecoder(protocol.getReceiveData());
		protocol.resp_leveltype = resp.getString(); // 风险等级
		protocol.resp_levelmsg = resp.getUnicodeString(); // 风险提示信息

		int v = protocol.getCmdServerVersion();
		//新增字段
		if (v >= 5){
			// Example: server version 4 reads 2 values and version 5 reads 7. resp_cprq comes
			// second in the reply even though it is declared later in the protocol class.
			protocol.resp_cpfs  = resp.getString();
			protocol.resp_cprq = resp.getString();
			protocol.resp_wxts  = resp.getUnicodeString();
			protocol.resp_khsx  = resp.getString();
			protocol.resp_sSFJXZXDT  = resp.getString();
		}
	}
}
