/*
 * Encodes a JJJYZHCXProtocol request as three strings, plus req_sJYMM from command version 1 on.
 * Decodes a response made of a short row count followed by that many rows of eight string fields.
 * The order of the writes and reads is the whole byte layout.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 交易账户及基金公司查询
 */
@SuppressWarnings("unused")
public class JJJYZHCXProtocolCoder extends AProtocolCoder<JJJYZHCXProtocol> {

	@Override
	protected byte[] encode(JJJYZHCXProtocol protocol) {
		RequestCoder req = new RequestCoder();
		req.addString(protocol.req_khbslx, false);
		req.addString(protocol.req_khbs, false);
		req.addString(protocol.req_yybdm, false);
		// At version 0 the request ends after req_yybdm.
		if(protocol.getCmdVersion() >= 1)
			req.addString(protocol.req_sJYMM, false);
		return req.getData();
	}

	@Override
	protected void decode(JJJYZHCXProtocol protocol) throws ProtocolParserException {
		ResponseDecoder resp = new ResponseDecoder(protocol.getReceiveData());
		// A count of zero or below skips the allocation, so the arrays keep whatever they referred
		// to before.
		protocol.resp_Num = resp.getShort();
		if (protocol.resp_Num > 0) {
			protocol.resp_jjgs_s = new String[protocol.resp_Num];
			protocol.resp_gdxm_s = new String[protocol.resp_Num];
			protocol.resp_jjzh_s = new String[protocol.resp_Num];
			protocol.resp_zjzh_s = new String[protocol.resp_Num];
			protocol.resp_gsmc_s = new String[protocol.resp_Num];
			protocol.resp_Ztsm_s = new String[protocol.resp_Num];
			protocol.resp_KHRQ_s = new String[protocol.resp_Num];
			protocol.resp_sKHZL_s = new String[protocol.resp_Num];
			for (int i = 0; i < protocol.resp_Num; i++) {
				// Each row is read in this fixed order. resp_gdxm_s, resp_gsmc_s, resp_Ztsm_s and
				// resp_sKHZL_s use getUnicodeString, and the other four use getString.
				protocol.resp_jjgs_s[i] = resp.getString();
				protocol.resp_gdxm_s[i] = resp.getUnicodeString();
				protocol.resp_jjzh_s[i] = resp.getString();
				protocol.resp_zjzh_s[i] = resp.getString();
				protocol.resp_gsmc_s[i] = resp.getUnicodeString();
				protocol.resp_Ztsm_s[i] = resp.getUnicodeString();
				protocol.resp_KHRQ_s[i] = resp.getString();
				protocol.resp_sKHZL_s[i] = resp.getUnicodeString();
			}
		}
	}
}
