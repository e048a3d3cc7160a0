/*
 * Encodes the JYZTCX request and decodes the reply into the column arrays of JYHGTJYZTCXProtocol.
 * The request always carries five strings and adds KSRQ and JSRQ when getCmdVersion is at least 1.
 * The reply is read with getCmdServerVersion, which adds a trailing BY column from version 1. Each
 * row is read in a fixed order, so the column order in the loop is the wire layout.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYHGTJYZTCXProtocolCoder extends AProtocolCoder<JYHGTJYZTCXProtocol> {

	@Override
	protected byte[] encode(JYHGTJYZTCXProtocol pkt) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pkt.req_sKHBSLX, false);
		reqCoder.addString(pkt.req_sKHBS, false);
		reqCoder.addString(pkt.req_sJYMM, false);
		reqCoder.addString(pkt.req_sYYBDM, false);
		reqCoder.addString(pkt.req_sJYSDM, false);
		// The request side checks getCmdVersion, not the getCmdServerVersion that decode uses.
		if (pkt.getCmdVersion() >= 1) {
			reqCoder.addString(pkt.req_sKSRQ, false);
			reqCoder.addString(pkt.req_sJSRQ, false);
		}
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYHGTJYZTCXProtocol pkt) throws ProtocolParserException {
		ResponseDecoder respDecoder = new ResponseDecoder(pkt.getReceiveData());
		int version = pkt.getCmdServerVersion();
		pkt.resp_wNum = respDecoder.getShort();
		// Arrays are allocated without a count check, so a count of zero gives empty arrays rather
		// than leaving old ones, and a negative count throws NegativeArraySizeException.
		pkt.resp_sJYSDM = new String[pkt.resp_wNum];
		pkt.resp_sJYSJC = new String[pkt.resp_wNum];
		pkt.resp_sMRCSED = new String[pkt.resp_wNum];
		pkt.resp_sRZSYED = new String[pkt.resp_wNum];
		pkt.resp_sEDZT = new String[pkt.resp_wNum];
		pkt.resp_sEDZTSM = new String[pkt.resp_wNum];
		pkt.resp_sSCJYZT = new String[pkt.resp_wNum];
		pkt.resp_sSCJYZTSM = new String[pkt.resp_wNum];
		pkt.resp_sGXRQ = new String[pkt.resp_wNum];
		if (version >= 1) {
			pkt.resp_sBY = new String[pkt.resp_wNum];
		}

		for (int i = 0; i < pkt.resp_wNum; ++i) {
			pkt.resp_sJYSDM[i] = respDecoder.getString();
			pkt.resp_sJYSJC[i] = respDecoder.getUnicodeString();
			pkt.resp_sMRCSED[i] = respDecoder.getString();
			pkt.resp_sRZSYED[i] = respDecoder.getString();
			pkt.resp_sEDZT[i] = respDecoder.getString();
			pkt.resp_sEDZTSM[i] = respDecoder.getUnicodeString();
			pkt.resp_sSCJYZT[i] = respDecoder.getString();
			pkt.resp_sSCJYZTSM[i] = respDecoder.getUnicodeString();
			pkt.resp_sGXRQ[i] = respDecoder.getString();
			if (version >= 1) {
				pkt.resp_sBY[i] = respDecoder.getUnicodeString();
			}
		}
	}

}
