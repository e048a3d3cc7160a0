/*
 * Writes the eight request strings of JJFHSZProtocol in a fixed order and reads back one Unicode
 * string as the whole reply. Neither direction looks at a command version.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJFHSZProtocolCoder extends AProtocolCoder<JJFHSZProtocol> {
	/**
	 * This order is the wire layout. The mode flag comes last and is always sent.
	 */
	protected byte[] encode(JJFHSZProtocol protocol) {
		RequestCoder req = new RequestCoder();
		req.addString(protocol.req_khbslx, false); // 客户标识类型
		req.addString(protocol.req_khbs, false); // 客户标识
		req.addString(protocol.req_jjdm, false); // 基金代码
		req.addString(protocol.req_fhbz, false); // 分红标志
		req.addString(protocol.req_fhbl, false); // 分红比例
		req.addString(protocol.req_Jymm, false); // 交易密码
		req.addString(protocol.req_Wldz, false); // 地址
		req.addString(protocol.req_sfms, false); // 修改分红模式 标志
		return req.getData();
	}

	protected void decode(JJFHSZProtocol protocol) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		// Only one value is read, so any bytes after it are left unread.
		protocol.resp_sXX = r.getUnicodeString(); // 信息
	}
}
