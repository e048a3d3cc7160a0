/*
 * Encodes a holdings query whose request grows with the client command version, and decodes a
 * reply in two parts. The first part is a counted list of per-fund records, the second a counted
 * list of per-account cash records, and an optional message may follow. The request side checks
 * getCmdVersion while the reply side checks getCmdServerVersion, so the two can differ. Each
 * version threshold adds fields at the end of a section, which keeps an older layout a prefix of
 * the newer one.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJFECXProtocolCoder extends AProtocolCoder<JJFECXProtocol> {
	/**
	 * Fields are added cumulatively: version 1 sends five strings, version 2 sends six, version 3
	 * sends seven, and version 4 and up send eight.
	 */
	protected byte[] encode(JJFECXProtocol protocol) {
		RequestCoder req = new RequestCoder();
		req.addString(protocol.req_khbslx, false); // 客户标识类型
		req.addString(protocol.req_khbs, false); // 客户标识
		req.addString(protocol.req_jjdm, false); // 基金代码
		req.addString(protocol.req_hbdm, false); // 货币代码
		req.addString(protocol.req_jymm, false); // 交易密码
		int cmd_version = protocol.getCmdVersion();
		if(cmd_version >= 2)
		{
			req.addString(protocol.req_hqjjzcxx, false); // 获取基金资产信息
		}
		if(cmd_version >= 3)
		{
			req.addString(protocol.req_cxzl, false); // 查询种类
		}
		if(cmd_version >= 4)
		{
			req.addString(protocol.req_Jjgsdm, false); // 基金管理公司代码
		}
		return req.getData();
	}

	protected void decode(JJFECXProtocol protocol) throws ProtocolParserException {
		ResponseDecoder resp = new ResponseDecoder(protocol.getReceiveData());
		short rNum = resp.getShort();
		// Reused below to hold the count of the second list.
		short len = 0;
		protocol.resp_Num = rNum;
		int cmd_version = protocol.getCmdServerVersion();
		// Every fund-side array is sized here, including the ones gated by version. A count of
		// zero or less leaves them all null.
		if (rNum > 0) {
			protocol.resp_tadm_s = new String[rNum];
			protocol.resp_jyzh_s = new String[rNum];
			protocol.resp_jjdm_s = new String[rNum];
			protocol.resp_jjmc_s = new String[rNum];
			protocol.resp_zrgfye_s = new String[rNum];
			protocol.resp_gfye_s = new String[rNum];
			protocol.resp_gfkys_s = new String[rNum];
			protocol.resp_gfycdjs_s = new String[rNum];
			protocol.resp_zqsz_s = new String[rNum];
			protocol.resp_jjjz_s = new String[rNum];
			protocol.resp_fhfs_s = new String[rNum];
			protocol.resp_sCkcbj_s = new String[rNum];
			protocol.resp_sCkfdyk_s = new String[rNum];
			protocol.resp_sZjzh_s = new String[rNum];
			protocol.resp_sJjgsdm_s = new String[rNum];
			protocol.resp_wsJjgsmc_s = new String[rNum];
			protocol.resp_sFxdjdm_s = new String[rNum];
			protocol.resp_wsFxdjsm_s = new String[rNum];
			protocol.resp_zdzdrq_s = new String[rNum];
		}
		for (int i = 0; i < rNum; i++) {
			protocol.resp_tadm_s[i] = resp.getString();
			protocol.resp_jyzh_s[i] = resp.getString();
			protocol.resp_jjdm_s[i] = resp.getString();
			protocol.resp_jjmc_s[i] = resp.getUnicodeString();
			protocol.resp_zrgfye_s[i] = resp.getString();
			protocol.resp_gfye_s[i] = resp.getString();
			protocol.resp_gfkys_s[i] = resp.getString();
			protocol.resp_gfycdjs_s[i] = resp.getString();
			protocol.resp_zqsz_s[i] = resp.getString();
			protocol.resp_jjjz_s[i] = resp.getString();
			protocol.resp_fhfs_s[i] = resp.getUnicodeString();
			// Example: server version 1 reads 18 values per record and version 3 reads 19. Version
			// 2 reads the same 18 as version 1, because no fund field is gated at 2.
			if(cmd_version >= 1)
			{
				protocol.resp_sCkcbj_s[i] = resp.getString();/*场外基金参考成本价*/
				protocol.resp_sCkfdyk_s[i] = resp.getString();/*场外基金浮动盈亏*/
				protocol.resp_sZjzh_s[i] = resp.getString();/*资金账号*/
				protocol.resp_sJjgsdm_s[i] = resp.getString();/*基金公司代码*/
				protocol.resp_wsJjgsmc_s[i] = resp.getUnicodeString();/*基金管理公司名称*/
				protocol.resp_sFxdjdm_s[i] = resp.getString();/*场外基金风险代码*/
				protocol.resp_wsFxdjsm_s[i] = resp.getUnicodeString();/*场外基金风险说明*/
			}
			if(cmd_version >= 3)
			{
				protocol.resp_zdzdrq_s[i] = resp.getString();/*场外基金转登记日期*/
			}
		}
		// The second count is read straight after the last fund record. If the per-record reads
		// above do not match the server, this short comes from the wrong bytes.
		protocol.resp_wNum = resp.getShort();
		len = protocol.resp_wNum;
		if(len > 0)
		{
			protocol.resp_sZJZH_s = new String[len];
			protocol.resp_sBZ_s = new String[len];
			protocol.resp_sZJYE_s = new String[len];
			protocol.resp_sZJKYS_s = new String[len];
			protocol.resp_sZQSZ_s = new String[len];
			protocol.resp_sZZC_s = new String[len];
			protocol.resp_sCKYK_s = new String[len];
			// Below version 2 the cash arrays are still sized from the count, but nothing is read
			// into them, so their entries stay null.
			if(cmd_version>= 2)
			{
				for(int i = 0;i < len;i++)
				{
					protocol.resp_sZJZH_s[i] = resp.getString();
					protocol.resp_sBZ_s[i] = resp.getString();
					protocol.resp_sZJYE_s[i] = resp.getString();
					protocol.resp_sZJKYS_s[i] = resp.getString();
					protocol.resp_sZQSZ_s[i] = resp.getString();
					protocol.resp_sZZC_s[i] = resp.getString();
					protocol.resp_sCKYK_s[i] = resp.getString();
				}
			}
		}
		// The message is the last value in the reply and is read only from version 4 up.
		if(cmd_version >= 4)
		{
			protocol.resp_fxtsxx = resp.getUnicodeString();//基金风险提示信息
		}
	}
}
