/*
 * Turns a JYDRWTCXProtocol request into bytes and parses the server's reply into the protocol's
 * parallel response arrays. encode writes ten fixed strings, then adds optional fields based on
 * the client command version. decode reads a record count, then that many records whose trailing
 * fields depend on the server command version. All input and output pass through the protocol
 * object, and decode assumes the received data is laid out in exactly the order read here.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYDRWTCXProtocolCoder extends AProtocolCoder<JYDRWTCXProtocol> {

	@Override
	protected byte[] encode(JYDRWTCXProtocol protocol) {
		// Fields are appended in call order, so this sequence is the wire layout and must match
		// the server's expectation field for field.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(protocol.req_sKHBSLX, false);
		reqCoder.addString(protocol.req_sKHBS, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sZQBSLX, false);
		reqCoder.addString(protocol.req_sZQBS, false);
		reqCoder.addString(protocol.req_sHTXH, false);
		reqCoder.addString(protocol.req_sGDMS, false);
		reqCoder.addString(protocol.req_sCDMS, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		reqCoder.addString(protocol.req_khh, false);
		// The thresholds use the client-side command version and are cumulative. Version 3 sends
		// the ten base strings, sQueryType, two shorts and two more strings. Versions 2, 5, 6 and
		// 7 add nothing beyond the level below them.
		int cmdVersion = protocol.getCmdVersion();
		if (cmdVersion >= 1) {
			reqCoder.addString(protocol.req_sQueryType, false);
		}
		if (cmdVersion >= 3) {
			// Count and offset are the only non-string request fields and are written as shorts.
			reqCoder.addShort(protocol.req_wCount);
			reqCoder.addShort(protocol.req_wOffset);
			reqCoder.addString(protocol.req_sPoststr, false);
			reqCoder.addString(protocol.req_sQryflag, false);
		}
		
		if(cmdVersion >= 4){
			reqCoder.addString(protocol.req_sProType, false);
		}
		if(cmdVersion >= 8){
			reqCoder.addString(protocol.req_sHGTBS,false);
		}

		return reqCoder.getData();
	}

	@Override
	protected void decode(JYDRWTCXProtocol protocol) throws ProtocolParserException {
		// The decoder reads sequentially, so each getString or getUnicodeString call takes the
		// next field, and changing a call's kind or order shifts every later field.
		ResponseDecoder decoder = new ResponseDecoder(protocol.getReceiveData());
		final short wNum = decoder.getShort();
		protocol.resp_wNum = wNum;
		// The response layout follows the server's command version, not the version encode used.
		int version = protocol.getCmdServerVersion();
		// Arrays are allocated only for a positive count. For zero or a negative count the
		// response arrays keep their previous values and the loop does not run.
		if (wNum > 0) {
			protocol.resp_sWTRQ_s = new String[wNum];
			protocol.resp_sWTSJ_s = new String[wNum];
			protocol.resp_sJYSDM_s = new String[wNum];
			protocol.resp_sJYSJC_s = new String[wNum];
			protocol.resp_sGDDM_s = new String[wNum];
			protocol.resp_sGDXM_s = new String[wNum];
			protocol.resp_sZJZH_s = new String[wNum];
			protocol.resp_sHBDM_s = new String[wNum];
			protocol.resp_sHBMC_s = new String[wNum];
			protocol.resp_sHTXH_s = new String[wNum];
			protocol.resp_sZQDM_s = new String[wNum];
			protocol.resp_sZQMC_s = new String[wNum];
			protocol.resp_sMMLB_s = new String[wNum];
			protocol.resp_mmlbsm_s = new String[wNum];
			protocol.resp_sWTSL_s = new String[wNum];
			protocol.resp_sWTJG_s = new String[wNum];
			protocol.resp_sCDBZ_s = new String[wNum];
			protocol.resp_cdbzsm_s = new String[wNum];
			protocol.resp_sCJSL_s = new String[wNum];
			protocol.resp_sCJJG_s = new String[wNum];
			protocol.resp_sCDSL_s = new String[wNum];
			protocol.resp_bjfs_s = new String[wNum];
			protocol.resp_bjfssm_s = new String[wNum];
			protocol.resp_sCJJE_s = new String[wNum];
			protocol.resp_sPoststr_s = new String[wNum];
			protocol.resp_sBondintr_s = new String[wNum];
			protocol.resp_sCzrq_s = new String[wNum];
			protocol.resp_ZDZQZT_s = new String[wNum];
			protocol.resp_ZQZZRQ_s = new String[wNum];
			protocol.resp_sCKHL = new String[wNum];
			protocol.resp_sWTZT = new String[wNum];
			protocol.resp_sWTZTSM = new String[wNum];
			// Only the version-8 arrays are gated here. The arrays for version 2 to 7 fields
			// always exist but keep null entries when the server version is too low to fill them.
			if (version >= 8) {
				protocol.resp_sWTJE = new String[wNum];
				protocol.resp_sKHDM = new String[wNum];
				protocol.resp_sHFBZ = new String[wNum];
				protocol.resp_sHFBZSM = new String[wNum];
			}
		}

		for (int i = 0; i < wNum; ++i) {
			protocol.resp_sWTRQ_s[i] = decoder.getString();
			protocol.resp_sWTSJ_s[i] = decoder.getString();
			protocol.resp_sJYSDM_s[i] = decoder.getString();
			protocol.resp_sJYSJC_s[i] = decoder.getUnicodeString();
			protocol.resp_sGDDM_s[i] = decoder.getString();
			protocol.resp_sGDXM_s[i] = decoder.getUnicodeString();
			protocol.resp_sZJZH_s[i] = decoder.getString();
			protocol.resp_sHBDM_s[i] = decoder.getString();
			protocol.resp_sHBMC_s[i] = decoder.getUnicodeString();
			protocol.resp_sHTXH_s[i] = decoder.getString();
			protocol.resp_sZQDM_s[i] = decoder.getString();
			protocol.resp_sZQMC_s[i] = decoder.getUnicodeString();
			protocol.resp_sMMLB_s[i] = decoder.getString();
			protocol.resp_mmlbsm_s[i] = decoder.getUnicodeString();
			protocol.resp_sWTSL_s[i] = decoder.getString();
			protocol.resp_sWTJG_s[i] = decoder.getString();
			protocol.resp_sCDBZ_s[i] = decoder.getString();
			protocol.resp_cdbzsm_s[i] = decoder.getUnicodeString();
			protocol.resp_sCJSL_s[i] = decoder.getString();
			protocol.resp_sCJJG_s[i] = decoder.getString();
			protocol.resp_sCDSL_s[i] = decoder.getString();
			protocol.resp_bjfs_s[i] = decoder.getString();
			protocol.resp_bjfssm_s[i] = decoder.getUnicodeString();
			// Each threshold adds per-record fields cumulatively on top of the 23 base fields, so
			// a version-7 server sends 32 fields per record and a version-8 server sends 36.
			if (version >= 2) {
				protocol.resp_sCJJE_s[i] = decoder.getString();
			}
			if (version >= 3) {
				protocol.resp_sPoststr_s[i] = decoder.getString();
			}
			if (version >= 4) {
				protocol.resp_sBondintr_s[i] = decoder.getString();
			}
			if (version >= 5) {
				protocol.resp_sCzrq_s[i] = decoder.getString();
			}
			if (version >= 6) {
				protocol.resp_ZDZQZT_s[i] = decoder.getString();
				protocol.resp_ZQZZRQ_s[i] = decoder.getString();
			}

			if (version >= 7) {
				protocol.resp_sCKHL[i] = decoder.getString();
				protocol.resp_sWTZT[i] = decoder.getString();
				protocol.resp_sWTZTSM[i] = decoder.getUnicodeString();
			}
			if (version >= 8) {
				protocol.resp_sWTJE[i] = decoder.getString();
				protocol.resp_sKHDM[i] = decoder.getString();
				protocol.resp_sHFBZ[i] = decoder.getString();
				protocol.resp_sHFBZSM[i] = decoder.getUnicodeString();
			}
		}
	}

}
