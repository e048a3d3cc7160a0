/*
 * Encodes a JYGHRQXFProtocol request as nine strings in a fixed order and decodes the reply as one
 * Unicode string stored in resp_wsFHXX. The addString order is the request layout, so moving or
 * inserting a call shifts every later field.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYGHRQXFProtocolCoder extends AProtocolCoder<JYGHRQXFProtocol> {

	@Override
	protected byte[] encode(JYGHRQXFProtocol p) {
		RequestCoder r = new RequestCoder();
		r.addString(p.req_sKHBSLX, false);
		r.addString(p.req_sKHBS, false);
		r.addString(p.req_sJYMM, false);// 交易密码

		r.addString(p.req_sYYBDM, false);// 营业部代码
		r.addString(p.req_sHTXH, false);// 合同序号
		r.addString(p.req_sBZ, false);// 币种
		r.addString(p.req_sHKJE, false);// 还款金额
		r.addString(p.req_sWLDZ, false);
		r.addString(p.req_sHKSZ, false);

		return r.getData();
	}

	@Override
	protected void decode(JYGHRQXFProtocol p) throws ProtocolParserException {
		// The reply body is read as this single field, with no record count before it.
		ResponseDecoder r = new ResponseDecoder(p.getReceiveData());
		p.resp_wsFHXX = r.getUnicodeString();// 返回信息
	}

}
