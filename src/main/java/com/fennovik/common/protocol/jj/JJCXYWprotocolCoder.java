/*
 * Encodes the fund reservation query as four strings, a short item count and one group per item,
 * and decodes the reply as a single reservation message. Command version 1 or more adds a date to
 * each group and a trailing business category after the groups.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJCXYWprotocolCoder extends AProtocolCoder<JJCXYWProtocol> {

	@Override
	protected byte[] encode(JJCXYWProtocol protocol) {
		RequestCoder req = new RequestCoder();
		req.addString(protocol.req_khbslx, false); // 客户标识类型
		req.addString(protocol.req_khbs, false); // 客户标识
		req.addString(protocol.req_jymm, false); // 交易密码
		req.addString(protocol.req_wldz, false); // 网络地址
		req.addShort(protocol.req_num); // 输入项数目
		// req_num drives the loop, so each request array needs at least that many entries. For
		// example, req_num 2 at version 1 writes six item strings and then req_ywlb.
		int wCount = protocol.req_num;
		for (int i = 0; i < wCount; i++) {
			req.addString(protocol.req_jjdm_s[i], false); // 基金代码
			req.addString(protocol.req_lsh_s[i], false); // 委托流水号
			if (protocol.getCmdVersion() >= 1) {
				// 委托日期
				req.addString(protocol.req_wtrq_s[i], false);
			}
		}
		if (protocol.getCmdVersion() >= 1) {
			// 业务类别
			req.addString(protocol.req_ywlb, false);
		}
		return req.getData();
	}

	@Override
	protected void decode(JJCXYWProtocol protocol) throws ProtocolParserException {
		ResponseDecoder resp = new ResponseDecoder(protocol.getReceiveData());
		protocol.resp_sXX = resp.getUnicodeString(); // 预约信息
	}

}
