/*
 * Turns the query object into a request payload and parses the reply into parallel arrays indexed
 * by record. encode appends eight strings in declaration order. decode reads a short record count,
 * then reads each record as a fixed run of fields. That run grows with the server version, so
 * every read must stay in the exact order shown or later fields shift.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 *沪港通投资者信息文件查询 */
public class JYHGTTZXXWJCXProtocolCoder extends AProtocolCoder<JYHGTTZXXWJCXProtocol> {

	@Override
	protected byte[] encode(JYHGTTZXXWJCXProtocol msg) {          
		RequestCoder req = new RequestCoder();
		req.addString(msg.req_sKHBSLX, false);
		req.addString(msg.req_sKHBS, false);
		req.addString(msg.req_sJYMM, false);
		req.addString(msg.req_sYYBDM, false);
		req.addString(msg.req_sQSRQ, false);
		req.addString(msg.req_sJSRQ, false);
		req.addString(msg.req_sZQDM, false);
		req.addString(msg.req_sCSDM, false);
		return req.getData();
	}

	@Override
	public void decode(JYHGTTZXXWJCXProtocol msg) {		
		ResponseDecoder rsp = new ResponseDecoder(msg.getReceiveData());
		// The count is read first. With zero or a negative value no arrays are allocated and the
		// loop never runs, leaving the resp_ arrays as they were.
		final short wNum = rsp.getShort();
		final int version = msg.getCmdServerVersion();
		msg.resp_wNum = wNum;
			if(wNum > 0){
			msg.resp_sJLXH_s = new String[wNum];
			msg.resp_sTZLX_s = new String[wNum];
			msg.resp_sTZRQ_s = new String[wNum];
			msg.resp_sZQDM_s = new String[wNum];
			msg.resp_sLTLX_s = new String[wNum];
			msg.resp_sQYLB_s = new String[wNum];
			msg.resp_sGPNF_s = new String[wNum];
			msg.resp_sQYCS_s = new String[wNum];
			msg.resp_sJG_s = new String[wNum];
			msg.resp_sBZ_s = new String[wNum];
			msg.resp_sHL_s = new String[wNum];
			msg.resp_sFJSM_s = new String[wNum];
			msg.resp_sTZLBSM_s = new String[wNum];
			msg.resp_sLTLXSM_s = new String[wNum];
			msg.resp_sBZSM_s = new String[wNum];
			msg.resp_Fjsm1 = new String[wNum];
			// Version-gated arrays are allocated only at the versions whose reads in the loop fill
			// them.
			if(version >= 1) {
				msg.resp_sFZDM = new String[wNum];
				msg.resp_sRQ1 = new String[wNum];
				msg.resp_sRQ2 = new String[wNum];
				msg.resp_sRQ3 = new String[wNum];
				msg.resp_sQYLBSM = new String[wNum];
			}
			if(version >= 2) {
				msg.resp_sJYRQ = new String[wNum];
			}
			// Each record takes 15 reads at version 0, 20 at version 1, 21 at version 2 and 22 at
			// version 3 or above. For example, a count of 4 at version 2 consumes 84 values.
			for (short i = 0; i < wNum; i++) {
				msg.resp_sJLXH_s[i] = rsp.getString();
				msg.resp_sTZLX_s[i] = rsp.getString();
				msg.resp_sTZRQ_s[i] = rsp.getString();
				msg.resp_sZQDM_s[i] = rsp.getString();
				msg.resp_sLTLX_s[i] = rsp.getString();
				msg.resp_sQYLB_s[i] = rsp.getString();
				msg.resp_sGPNF_s[i] = rsp.getString();
				msg.resp_sQYCS_s[i] = rsp.getString();
				msg.resp_sJG_s[i] = rsp.getString();
				msg.resp_sBZ_s[i] = rsp.getString();
				msg.resp_sHL_s[i] = rsp.getString();
				msg.resp_sFJSM_s[i] = rsp.getUnicodeString();
				msg.resp_sTZLBSM_s[i] = rsp.getUnicodeString();
				msg.resp_sLTLXSM_s[i] = rsp.getUnicodeString();
				msg.resp_sBZSM_s[i] = rsp.getUnicodeString();
				if(version >= 1) {
					msg.resp_sFZDM[i] = rsp.getString();
					msg.resp_sRQ1[i] = rsp.getString();
					msg.resp_sRQ2[i] = rsp.getString();
					msg.resp_sRQ3[i] = rsp.getString();
					msg.resp_sQYLBSM[i] = rsp.getUnicodeString();
				}
				if(version >= 2) {
					msg.resp_sJYRQ[i] = rsp.getString();
				}
				if(version >=3) {
					msg.resp_Fjsm1[i]=rsp.getUnicodeString();
				}
			}
		}
	}
}
