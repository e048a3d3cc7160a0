/*
 * Encodes the fund trade query request and decodes its list of trade records. The request is five
 * strings in a fixed order, with no version branch. The reply starts with a short record count.
 * For a positive count, 25 parallel arrays are sized to it, and each record is read field by field
 * into index i of every array, so the read order must match the server's record layout exactly.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJCJCXProtocolCoder extends AProtocolCoder<JJCJCXProtocol> {

	@Override
	protected byte[] encode(JJCJCXProtocol protocol) {
		RequestCoder req = new RequestCoder();
		req.addString(protocol.req_khbslx, false); // 客户标识类型
		req.addString(protocol.req_khbs, false); // 客户标识
		req.addString(protocol.req_jjdm, false); // 基金代码
		req.addString(protocol.req_lsh, false); // 委托流水号
		req.addString(protocol.req_jymm, false); // 交易密码
		return req.getData();
	}

	@Override
	protected void decode(JJCJCXProtocol protocol) throws ProtocolParserException {
		ResponseDecoder resp = new ResponseDecoder(protocol.getReceiveData());
		// A count of zero or less returns without allocating, so every response array keeps its
		// previous value, which is null on a freshly built object. The count is a signed short, so
		// a negative value also lands in that branch, and that keeps new String[num] from
		// throwing.
		short num = resp.getShort();
		protocol.resp_Num = num;
		if (num > 0) {
			protocol.resp_jjdm_s = new String[num];
			protocol.resp_jjmc_s = new String[num];
			protocol.resp_jjgsdm_s = new String[num];
			protocol.resp_jjgsmc_s = new String[num];
			protocol.resp_wtlsh_s = new String[num];
			protocol.resp_lsh_s = new String[num];
			protocol.resp_wtrq_s = new String[num];
			protocol.resp_wtsl_s = new String[num];
			protocol.resp_wtje_s = new String[num];
			protocol.resp_cjrq_s = new String[num];
			protocol.resp_cjsj_s = new String[num];
			protocol.resp_cjsl_s = new String[num];
			protocol.resp_cjje_s = new String[num];
			protocol.resp_cjjg_s = new String[num];
			protocol.resp_jjzhdm_s = new String[num];
			protocol.resp_ywmc_s = new String[num];
			protocol.resp_sxf_s = new String[num];
			protocol.resp_yhs_s = new String[num];
			protocol.resp_qtf_s = new String[num];
			protocol.resp_jyzh_s = new String[num];
			protocol.resp_tadm_s = new String[num];
			protocol.resp_zjzh_s = new String[num];
			protocol.resp_jylx_s = new String[num];
			// Both risk arrays are sized for every positive count, but when the server's command
			// version is below 1 the reads below are skipped and their entries stay null.
			protocol.resp_sFxdjdm_s = new String[num];
			protocol.resp_wsFxdjsm_s = new String[num];
			int cmdServerVersoin = protocol.getCmdServerVersion();
			for (int i = 0; i < num; i++) {
				protocol.resp_jjdm_s[i] = resp.getString(); // 基金代码
				protocol.resp_jjmc_s[i] = resp.getUnicodeString(); // 基金名称
				protocol.resp_jjgsdm_s[i] = resp.getString(); // 基金公司代码
				protocol.resp_jjgsmc_s[i] = resp.getUnicodeString(); // 基金公司名称
				protocol.resp_wtlsh_s[i] = resp.getString(); // 委托流水号
				protocol.resp_lsh_s[i] = resp.getString(); // 委托批号
				protocol.resp_wtrq_s[i] = resp.getString(); // 委托日期
				protocol.resp_wtsl_s[i] = resp.getString(); // 委托数量
				protocol.resp_wtje_s[i] = resp.getString(); // 委托金额
				protocol.resp_cjrq_s[i] = resp.getString(); // 成交日期
				protocol.resp_cjsj_s[i] = resp.getString(); // 成交时间
				protocol.resp_cjsl_s[i] = resp.getString(); // 成交数量
				protocol.resp_cjje_s[i] = resp.getString(); // 成交金额
				protocol.resp_cjjg_s[i] = resp.getString(); // 成交价格
				protocol.resp_jjzhdm_s[i] = resp.getString(); // 基金账号
				protocol.resp_ywmc_s[i] = resp.getUnicodeString(); // 业务名称
				protocol.resp_sxf_s[i] = resp.getString(); // 手续费
				protocol.resp_yhs_s[i] = resp.getString(); // 印花税
				protocol.resp_qtf_s[i] = resp.getString(); // 其它费
				protocol.resp_jyzh_s[i] = resp.getString(); // 交易账户
				protocol.resp_tadm_s[i] = resp.getString(); // TA代码
				protocol.resp_zjzh_s[i] = resp.getString(); // 资金账号
				protocol.resp_jylx_s[i] = resp.getUnicodeString(); // 交易类型
				// Older servers do not send these two fields, so reading them would consume the
				// next record's first field and shift every later value.
				if (cmdServerVersoin >= 1) {
					// 新版本后版本号>=1
					// 风险等级代码
					protocol.resp_sFxdjdm_s[i] = resp.getString();
					// 风险等级说明
					protocol.resp_wsFxdjsm_s[i] = resp.getString();
				}
			}
		} else {
			return;
		}
	}
}
