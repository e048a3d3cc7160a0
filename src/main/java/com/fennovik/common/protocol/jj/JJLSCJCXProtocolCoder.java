/*
 * Encodes the six JJLSCJCXProtocol request strings in order, and decodes a short row count
 * followed by rows of 23 fields each. Neither method checks a command version, so every row always
 * holds all 23 fields.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 历史成交查询
 */
@SuppressWarnings("unused")
public class JJLSCJCXProtocolCoder extends AProtocolCoder<JJLSCJCXProtocol> {

	@Override
	protected byte[] encode(JJLSCJCXProtocol protocol) {
		// Writes the same sequence of fields as JJLSWTCXProtocolCoder.encode.
		RequestCoder req = new RequestCoder();
		req.addString(protocol.req_khbslx, false);
		req.addString(protocol.req_khbs, false);
		req.addString(protocol.req_jymm, false);
		req.addString(protocol.req_ksrq, false);
		req.addString(protocol.req_jsrq, false);
		req.addString(protocol.req_jjdm, false);
		return req.getData();
	}

	@Override
	protected void decode(JJLSCJCXProtocol protocol) throws ProtocolParserException {
		ResponseDecoder resp = new ResponseDecoder(protocol.getReceiveData());
		// resp_Num is a signed short, so there are at most 32767 rows. A count of zero or below
		// skips the allocation and leaves the arrays as they were.
		protocol.resp_Num = resp.getShort();
		if (protocol.resp_Num > 0) {
			// All 23 arrays are sized before the loop so that each row can be stored by index.
			protocol.resp_jjdm_s = new String[protocol.resp_Num];
			protocol.resp_jjmc_s = new String[protocol.resp_Num];
			protocol.resp_jjgsdm_s = new String[protocol.resp_Num];
			protocol.resp_jjgsmc_s = new String[protocol.resp_Num];
			protocol.resp_wtlsh_s = new String[protocol.resp_Num];
			protocol.resp_lsh_s = new String[protocol.resp_Num];
			protocol.resp_wtrq_s = new String[protocol.resp_Num];
			protocol.resp_wtsl_s = new String[protocol.resp_Num];
			protocol.resp_wtje_s = new String[protocol.resp_Num];
			protocol.resp_cjrq_s = new String[protocol.resp_Num];
			protocol.resp_cjsj_s = new String[protocol.resp_Num];
			protocol.resp_cjsl_s = new String[protocol.resp_Num];
			protocol.resp_cjje_s = new String[protocol.resp_Num];
			protocol.resp_cjjg_s = new String[protocol.resp_Num];
			protocol.resp_jjzhdm_s = new String[protocol.resp_Num];
			protocol.resp_ywmc_s = new String[protocol.resp_Num];
			protocol.resp_sxf_s = new String[protocol.resp_Num];
			protocol.resp_yhs_s = new String[protocol.resp_Num];
			protocol.resp_qtf_s = new String[protocol.resp_Num];
			protocol.resp_jyzh_s = new String[protocol.resp_Num];
			protocol.resp_tadm_s = new String[protocol.resp_Num];
			protocol.resp_zjzh_s = new String[protocol.resp_Num];
			protocol.resp_jylx_s = new String[protocol.resp_Num];
			for (int i = 0; i < protocol.resp_Num; i++) {
				// Row fields are read strictly in this order. Only resp_jjmc_s, resp_jjgsmc_s and
				// resp_ywmc_s use getUnicodeString. For example, resp_Num = 2 means 46 field reads
				// after the count.
				protocol.resp_jjdm_s[i] = resp.getString();
				protocol.resp_jjmc_s[i] = resp.getUnicodeString();
				protocol.resp_jjgsdm_s[i] = resp.getString();
				protocol.resp_jjgsmc_s[i] = resp.getUnicodeString();
				protocol.resp_wtlsh_s[i] = resp.getString();
				protocol.resp_lsh_s[i] = resp.getString();
				protocol.resp_wtrq_s[i] = resp.getString();
				protocol.resp_wtsl_s[i] = resp.getString();
				protocol.resp_wtje_s[i] = resp.getString();
				protocol.resp_cjrq_s[i] = resp.getString();
				protocol.resp_cjsj_s[i] = resp.getString();
				protocol.resp_cjsl_s[i] = resp.getString();
				protocol.resp_cjje_s[i] = resp.getString();
				protocol.resp_cjjg_s[i] = resp.getString();
				protocol.resp_jjzhdm_s[i] = resp.getString();
				protocol.resp_ywmc_s[i] = resp.getUnicodeString();
				protocol.resp_sxf_s[i] = resp.getString();
				protocol.resp_yhs_s[i] = resp.getString();
				protocol.resp_qtf_s[i] = resp.getString();
				protocol.resp_jyzh_s[i] = resp.getString();
				protocol.resp_tadm_s[i] = resp.getString();
				protocol.resp_zjzh_s[i] = resp.getString();
				protocol.resp_jylx_s[i] = resp.getString();
			}
		}
	}
}
