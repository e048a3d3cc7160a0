/*
 * Encodes the fund regular-finance detail query as seven strings in a fixed order, and decodes the
 * reply as a short record count followed by that many eight-field records. Each record is read
 * into index i of eight parallel arrays, all through the same plain string read. Adding or
 * reordering a field therefore means changing both this loop and the server layout.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJDQLCMXCXProtocolCoder extends AProtocolCoder<JJDQLCMXCXProtocol> {

	@Override
	protected byte[] encode(JJDQLCMXCXProtocol protocol) {
		RequestCoder req = new RequestCoder();
		req.addString(protocol.req_khbslx, false); // 客户标识类型
		req.addString(protocol.req_khbs, false); // 客户标识
		req.addString(protocol.req_jymm, false); // 交易密码
		req.addString(protocol.req_yybdm, false); // 营业部代码
		req.addString(protocol.req_jjzh, false); // 基金账户
		req.addString(protocol.req_jjjyzh, false); // 基金交易账户
		req.addString(protocol.req_jjdm, false); // 基金代码
		return req.getData();
	}

	@Override
	protected void decode(JJDQLCMXCXProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());

		short wNum = r.getShort();
		ptl.resp_num = wNum;
		// Zero or negative counts skip allocation and return, and the response arrays keep their
		// old values. A negative count would otherwise throw when the arrays are created.
		if (wNum > 0) {
			ptl.resp_jjzh_s = new String[wNum];
			ptl.resp_jjjyzh_s = new String[wNum];
			ptl.resp_jjdm_s = new String[wNum];
			ptl.resp_kyfe_s = new String[wNum];
			ptl.resp_kshfe_s = new String[wNum];
			ptl.resp_kshrq_s = new String[wNum];
			ptl.resp_jjgs_s = new String[wNum];
			ptl.resp_zjzh_s = new String[wNum];
			for (int i = 0; i < wNum; i++) {
				ptl.resp_jjzh_s[i] = r.getString(); // 基金账号
				ptl.resp_jjjyzh_s[i] = r.getString(); // 基金交易账号
				ptl.resp_jjdm_s[i] = r.getString(); // 基金代码
				ptl.resp_kyfe_s[i] = r.getString(); // 可用份额
				ptl.resp_kshfe_s[i] = r.getString(); // 可赎回份额
				ptl.resp_kshrq_s[i] = r.getString(); // 可赎回日期
				ptl.resp_jjgs_s[i] = r.getString(); // 基金公司
				ptl.resp_zjzh_s[i] = r.getString(); // 资金账号
			}
		} else {
			return;
		}
	}

}
