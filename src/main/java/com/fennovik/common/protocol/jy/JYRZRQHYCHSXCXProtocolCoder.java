/*
 * Encodes a JYRZRQHYCHSXCXProtocol request and unpacks its reply into parallel arrays of twenty
 * fields per record. encode writes six strings, the wCount short, and then the Poststr string.
 * decode reads a short record count and walks the records in order, with index i of every array
 * belonging to record i. Four fields are read through getUnicodeString and the rest through
 * getString, matching the server layout position by position.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYRZRQHYCHSXCXProtocolCoder extends AProtocolCoder<JYRZRQHYCHSXCXProtocol> {
	@Override
	protected byte[] encode(JYRZRQHYCHSXCXProtocol ref) {
		final RequestCoder req = new RequestCoder();

		req.addString(ref.req_sKHBSLX, false); // 客户标识
		req.addString(ref.req_sKHBS, false);
		req.addString(ref.req_sJYMM, false); // 交易密码
		req.addString(ref.req_sYYBDM, false);// 营业部代码
		req.addString(ref.req_sJYSDM, false);// 交易市场代码
		req.addString(ref.req_sZQDM, false);
		// Here the count comes before Poststr, and the two must stay in this order to match the
		// server's request layout.
		req.addShort(ref.req_wCount);
		req.addString(ref.req_sPoststr, false);

		return req.getData();
	}

	@Override
	protected void decode(JYRZRQHYCHSXCXProtocol ref) throws ProtocolParserException {
		final ResponseDecoder r = new ResponseDecoder(ref.getReceiveData());
		final short wNum = r.getShort();
		ref.getCmdServerVersion();

		ref.resp_wNum = wNum;
		// Allocation happens only for a positive count. The loop below sits outside this block,
		// but it also runs zero times when wNum is zero or negative, so it only indexes arrays
		// allocated here.
		if (wNum > 0) {
			ref.resp_sCHYXJ_s = new String[wNum];
			ref.resp_sWTRQ_s = new String[wNum];
			ref.resp_sFZJZRQ_s = new String[wNum];
			ref.resp_wsZQMC_s = new String[wNum];
			ref.resp_sHYFX_s = new String[wNum];
			ref.resp_wsHYFXSM_s = new String[wNum];
			ref.resp_sHYZTBZ_s = new String[wNum];
			ref.resp_wsHYZTSM_s = new String[wNum];
			ref.resp_sWTJESL_s = new String[wNum];
			ref.resp_sCJJESL_s = new String[wNum];
			ref.resp_sWTDJJE_s = new String[wNum];
			ref.resp_sQSJE_s = new String[wNum];
			ref.resp_sYXJSZRQ_s = new String[wNum];
			ref.resp_sWTBH_s = new String[wNum];
			ref.resp_sZQDM_s = new String[wNum];
			ref.resp_sJYSDM_s = new String[wNum];
			ref.resp_wsJYSMC_s = new String[wNum];
			ref.resp_sPoststr_s = new String[wNum];
			ref.resp_sFzrq_s = new String[wNum];
			ref.resp_sFzhybh_s = new String[wNum];
		}
		// Each pass consumes exactly twenty values; with wNum = 3 the decoder advances through
		// sixty fields in this order.
		for (int i = 0; i < wNum; i++) {
			ref.resp_sCHYXJ_s[i] = r.getString();
			ref.resp_sWTRQ_s[i] = r.getString();
			ref.resp_sFZJZRQ_s[i] = r.getString();
			ref.resp_wsZQMC_s[i] = r.getUnicodeString();
			ref.resp_sHYFX_s[i] = r.getString();
			ref.resp_wsHYFXSM_s[i] = r.getUnicodeString();
			ref.resp_sHYZTBZ_s[i] = r.getString();
			ref.resp_wsHYZTSM_s[i] = r.getUnicodeString();
			ref.resp_sWTJESL_s[i] = r.getString();
			ref.resp_sCJJESL_s[i] = r.getString();
			ref.resp_sWTDJJE_s[i] = r.getString();
			ref.resp_sQSJE_s[i] = r.getString();
			ref.resp_sYXJSZRQ_s[i] = r.getString();
			ref.resp_sWTBH_s[i] = r.getString();
			ref.resp_sZQDM_s[i] = r.getString();
			ref.resp_sJYSDM_s[i] = r.getString();
			ref.resp_wsJYSMC_s[i] = r.getUnicodeString();
			ref.resp_sPoststr_s[i] = r.getString();
			ref.resp_sFzrq_s[i] = r.getString();
			ref.resp_sFzhybh_s[i] = r.getString();
		}
	}
}
