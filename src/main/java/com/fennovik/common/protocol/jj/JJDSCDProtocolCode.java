/*
 * Encodes the timed-cancel request as five strings, a short count and four strings per item, and
 * decodes the reply as an error number followed by an error message.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJDSCDProtocolCode extends AProtocolCoder<JJDSCDProtocol> {

	@Override
	protected byte[] encode(JJDSCDProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_khbslx, false);// 客户标识类型
		reqCoder.addString(ptl.req_khbs, false);// 客户标识
		reqCoder.addString(ptl.req_yybdm, false);// 营业部代码
		reqCoder.addString(ptl.req_jymm, false);// 交易密码
		reqCoder.addString(ptl.req_wldz, false);// 网络地址
		reqCoder.addShort(ptl.req_num);// 输入项数目
		// The loop relies on req_num, so the four request arrays must each hold at least req_num
		// entries. With req_num 3, twelve item strings follow the count, cycling req_wtrq_s,
		// req_wtbh_s, req_lsh_s, req_jjdm_s.
		short wCount = ptl.req_num;
		for (int i = 0; i < wCount; i++) {
			reqCoder.addString(ptl.req_wtrq_s[i], false);// 委托日期
			reqCoder.addString(ptl.req_wtbh_s[i], false);// 委托编号
			reqCoder.addString(ptl.req_lsh_s[i], false);// 委托流水号
			reqCoder.addString(ptl.req_jjdm_s[i], false);// 基金代码
		}
		return reqCoder.getData();
	}

	@Override
	protected void decode(JJDSCDProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		ptl.resp_cwh = r.getString();// 错误号
		ptl.resp_cwxx = r.getUnicodeString();// 错误消息
	}

}
