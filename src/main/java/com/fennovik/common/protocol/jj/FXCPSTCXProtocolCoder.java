/*
 * Encodes the fund risk-survey question query and decodes the list of questions it returns.
 * Request fields are written in a fixed order, and the survey class, survey version and switch
 * attribute are appended only when the command version is 1 or more. The reply is a short count
 * followed by one record per question. Each record's fields are read back in order, and the
 * multi-choice direction is read as well when the server's command version is 1 or more.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class FXCPSTCXProtocolCoder extends AProtocolCoder<FXCPSTCXProtocol> {

	@Override
	protected byte[] encode(FXCPSTCXProtocol protocol) {
		RequestCoder req = new RequestCoder();
		req.addString(protocol.req_khbslx, false); // 客户标识类型
		req.addString(protocol.req_khbs, false); // 客户标识
		req.addString(protocol.req_yybdm, false); // 营业部代码
		req.addString(protocol.req_jymm, false); // 交易密码

		if (protocol.getCmdVersion() >= 1) {
			// 新版本后版本号>=1
			req.addString(protocol.req_SURVEY_CLS, false); // 测评类别
			req.addString(protocol.req_SURVEY_SN, false); // 试题版本号
			req.addString(protocol.req_zkgsx, false); // 自开关属性
		}

		return req.getData();
	}

	@Override
	protected void decode(FXCPSTCXProtocol protocol) throws ProtocolParserException {
		ResponseDecoder resp = new ResponseDecoder(protocol.getReceiveData());
		short num = resp.getShort();
		protocol.resp_num = num;
		if (num > 0) {
			protocol.resp_stbh_s = new String[num];
			protocol.resp_stnr_s = new String[num];
			protocol.resp_stxx_s = new String[num];
			protocol.resp_xxdf_s = new String[num];
			protocol.resp_tmnr_s = new String[num];
			// This array is allocated for every positive count but filled only when the server
			// version is at least 1; below that, its entries stay null.
			protocol.resp_dxfx_s = new String[num];
			int cmdServerVersion = protocol.getCmdServerVersion();
			for (int i = 0; i < num; i++) {
				protocol.resp_stbh_s[i] = resp.getString(); // 试题编号
				protocol.resp_stnr_s[i] = resp.getUnicodeString(); // 试题内容
				protocol.resp_stxx_s[i] = resp.getString(); // 试题选项
				protocol.resp_xxdf_s[i] = resp.getString(); // 选项得分
				protocol.resp_tmnr_s[i] = resp.getUnicodeString(); // 选项提秒内容
				if (cmdServerVersion >= 1) {
					protocol.resp_dxfx_s[i] = resp.getString(); // 多选方向
				}
			}
		} else {
			return;
		}
	}
}
