/*
 * Encodes the funds query as five request strings and decodes per-currency fund records whose
 * field count depends on the command version. The response arrays are allocated before any check
 * of the count.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYZJCXProtocolCoder extends AProtocolCoder<JYZJCXProtocol> {
	@Override
	protected byte[] encode(JYZJCXProtocol pt) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pt.req_sKHBSLX, false);
		reqCoder.addString(pt.req_sKHBS, false);
		reqCoder.addString(pt.req_sJYMM, false);
		reqCoder.addString(pt.req_sYYBDM, false);
		reqCoder.addString(pt.req_sKHH, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYZJCXProtocol pt) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());
		short wNum = r.getShort();
		pt.resp_wNum = wNum;

		// A count of zero gives empty arrays rather than leaving them unassigned, and the loop
		// then reads nothing.
		pt.resp_sZJZH_s = new String[wNum];
		pt.resp_sBZ_s = new String[wNum];
		pt.resp_sZJYE_s = new String[wNum];
		pt.resp_sZJKYS_s = new String[wNum];
		pt.resp_sZQSZ_s = new String[wNum];
		pt.resp_sZZC_s = new String[wNum];
		pt.resp_sCKYK_s = new String[wNum];
		pt.resp_sGHJE = new String[wNum];
		pt.resp_sKQJE = new String[wNum];
		pt.resp_SCCBL = new String[wNum];
		pt.resp_sEJZJKYJE = new String[wNum];

		final int cmdVersoin = pt.getCmdServerVersion();
		// Six fields are always read per record. Version 1 adds one, version 2 adds three more and
		// version 3 adds one more, so version 2 consumes 10 strings per record. Fields above the
		// version stay null.
		for (int index = 0; index < wNum; index++) {
			pt.resp_sZJZH_s[index] = r.getString();
			pt.resp_sBZ_s[index] = r.getString();
			pt.resp_sZJYE_s[index] = r.getString();
			pt.resp_sZJKYS_s[index] = r.getString();
			pt.resp_sZQSZ_s[index] = r.getString();
			pt.resp_sZZC_s[index] = r.getString();
			if (cmdVersoin >= 1) {
				pt.resp_sCKYK_s[index] = r.getString();
			}
			if (cmdVersoin >= 2) {
				pt.resp_sGHJE[index] = r.getString();
				pt.resp_sKQJE[index] = r.getString();
				pt.resp_SCCBL[index] = r.getString();
			}
			if(cmdVersoin >= 3){
				pt.resp_sEJZJKYJE[index] = r.getString();
			}
		}
	}
}
