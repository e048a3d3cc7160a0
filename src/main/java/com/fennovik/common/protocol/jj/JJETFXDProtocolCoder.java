/*
 * Serialises a JJETFXDProtocol request as fourteen strings in a fixed order and parses the reply
 * as an error number followed by a message. Neither direction checks a command version, so every
 * version sends and expects the same layout.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJETFXDProtocolCoder extends AProtocolCoder<JJETFXDProtocol> {
	/**
	 * The order of the addString calls is the wire order. The last five fields follow the base
	 * ones whatever the version.
	 */
	protected byte[] encode(JJETFXDProtocol protocol) {
		RequestCoder req = new RequestCoder();
		req.addString(protocol.req_sKHBSLX, false); // 客户标识类型
		req.addString(protocol.req_sKHBS, false); // 客户标识
		req.addString(protocol.req_sYYBDM, false); // 营业部代码
		req.addString(protocol.req_sJYMM, false); // 交易密码
		req.addString(protocol.req_sJYSDM, false); // 交易所代码
		req.addString(protocol.req_sGDDM, false); // 股东代码
		req.addString(protocol.req_sCZLX, false); // 操作类型
		req.addString(protocol.req_sJJDM, false); // 基金代码
		req.addString(protocol.req_sWTSL, false); // 委托数量
		req.addString(protocol.req_sCFGJYSDM, false); // 组合代码的交易所代码
		req.addString(protocol.req_sCFGDM, false); // 融符的组合代码
		req.addString(protocol.req_sGLJYSDM, false); // 关联交易所代码
				req.addString(protocol.req_sGLGDDM, false); // 关联股东代码
		req.addString(protocol.req_sWLDZ,false);
		return req.getData();
	}

	protected void decode(JJETFXDProtocol protocol)
			throws ProtocolParserException {
		// The reply has no count and no list, only two values: the first is read as a plain string
		// and the second as a Unicode string.
		ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		protocol.resp_cwh = r.getString(); // 错误号
		protocol.resp_cwxx = r.getUnicodeString(); // 错误信息
	}
}
