/*
 * Encodes a JYRZRQHYCHSXSZProtocol submission and reads its single-record reply: an HTXH string
 * followed by a Unicode XX message.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYRZRQHYCHSXSZProtocolCoder extends AProtocolCoder<JYRZRQHYCHSXSZProtocol> {
	@Override
	protected byte[] encode(JYRZRQHYCHSXSZProtocol ref) {
		final RequestCoder req = new RequestCoder();

		req.addString(ref.req_sKHBSLX, false); // 客户标识
		req.addString(ref.req_sKHBS, false);
		req.addString(ref.req_sJYMM, false); // 交易密码
		req.addString(ref.req_sYYBDM, false);// 营业部代码
		req.addString(ref.req_sFZRQ, false);// 发生日期
		req.addString(ref.req_sFZHYBH, false);// 发生还约编号
		req.addString(ref.req_sSZYXJ, false);// 申诉意向价
		
		// WLDZ is appended only when the command version is 1 or higher. At version 0 the request
		// ends after SZYXJ, so the field must stay last to keep the earlier positions unchanged.
		if (ref.getCmdVersion() >= 1) {
			req.addString(ref.req_sWLDZ, false);
		}

		return req.getData();
	}

	@Override
	protected void decode(JYRZRQHYCHSXSZProtocol ref) throws ProtocolParserException {
		final ResponseDecoder r = new ResponseDecoder(ref.getReceiveData());
		
		ref.resp_sHTXH_s = r.getString();
		ref.resp_wsXX_s = r.getUnicodeString();
	}
}
