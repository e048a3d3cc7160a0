/*
 * Encodes the JGDCX request as ten strings and decodes the reply into the column arrays of
 * JYHGTJGDCXProtocol. decode reads a short row count, takes the server version from the packet,
 * and allocates one array per column sized to that count. It then walks the rows, reading every
 * column in a fixed order. Columns WTJG and CJSJ exist only from server version 1 and QSRQ only
 * from version 2, so the same version check guards both allocation and reading.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYHGTJGDCXProtocolCoder extends AProtocolCoder<JYHGTJGDCXProtocol> {

	@Override
	protected byte[] encode(JYHGTJGDCXProtocol pkt) {
		// The ten addString calls follow the field order of the request; inserting or reordering
		// one changes the position of every later field.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pkt.req_sKHBSLX, false);
		reqCoder.addString(pkt.req_sKHBS, false);
		reqCoder.addString(pkt.req_sJYMM, false);
		reqCoder.addString(pkt.req_sYYBDM, false);
		reqCoder.addString(pkt.req_sQSRQ, false);
		reqCoder.addString(pkt.req_sZZRQ, false);
		reqCoder.addString(pkt.req_sCDBZ, false);
		reqCoder.addString(pkt.req_sCount, false);
		reqCoder.addString(pkt.req_sPoststr, false);
		reqCoder.addString(pkt.req_sQryFlag, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYHGTJGDCXProtocol pkt) throws ProtocolParserException {
		ResponseDecoder respDecoder = new ResponseDecoder(pkt.getReceiveData());
		pkt.resp_wNum = respDecoder.getShort();
		// Read once into a local so allocation and reading use the same value. It decides how many
		// strings each row carries: 30 for version 0, 32 for version 1, 33 for version 2 and
		// above.
		int version = pkt.getCmdServerVersion();
		// A count of zero or less leaves the arrays as they were and the loop is skipped.
		if (pkt.resp_wNum > 0) {
			pkt.resp_sPoststr = new String[pkt.resp_wNum];
			pkt.resp_sJSRQ = new String[pkt.resp_wNum];
			pkt.resp_sYWDM = new String[pkt.resp_wNum];
			pkt.resp_sYWDMSM = new String[pkt.resp_wNum];
			pkt.resp_sZJZH = new String[pkt.resp_wNum];
			pkt.resp_sHBDM = new String[pkt.resp_wNum];
			pkt.resp_sHBMC = new String[pkt.resp_wNum];
			pkt.resp_sJYSDM = new String[pkt.resp_wNum];
			pkt.resp_sJYSJC = new String[pkt.resp_wNum];
			pkt.resp_sGDDM = new String[pkt.resp_wNum];
			pkt.resp_sHTXH = new String[pkt.resp_wNum];
			pkt.resp_sZQDM = new String[pkt.resp_wNum];
			pkt.resp_sZQMC = new String[pkt.resp_wNum];
			pkt.resp_sCJSL = new String[pkt.resp_wNum];
			pkt.resp_sCJJG = new String[pkt.resp_wNum];
			pkt.resp_sCJJE = new String[pkt.resp_wNum];
			pkt.resp_sQSF = new String[pkt.resp_wNum];
			pkt.resp_sYHS = new String[pkt.resp_wNum];
			pkt.resp_sBZSXF = new String[pkt.resp_wNum];
			pkt.resp_sSXF = new String[pkt.resp_wNum];
			pkt.resp_sGFJSF = new String[pkt.resp_wNum];
			pkt.resp_sJYF = new String[pkt.resp_wNum];
			pkt.resp_sZJBCYE = new String[pkt.resp_wNum];
			pkt.resp_sGFBCYE = new String[pkt.resp_wNum];
			pkt.resp_sJSHL = new String[pkt.resp_wNum];
			pkt.resp_sQTFY = new String[pkt.resp_wNum];
			pkt.resp_sJYXTSYF = new String[pkt.resp_wNum];
			pkt.resp_sJYZF = new String[pkt.resp_wNum];
			pkt.resp_sYJGHF = new String[pkt.resp_wNum];
			pkt.resp_sYJQTF = new String[pkt.resp_wNum];
			if (version >= 1) {
				pkt.resp_sWTJG = new String[pkt.resp_wNum];
				pkt.resp_sCJSJ = new String[pkt.resp_wNum];
			}
			if (version >= 2) {
				pkt.resp_sQSRQ = new String[pkt.resp_wNum];
			}
		}
		// Example: with version 1 and a count of 3, each row reads 30 base strings plus WTJG and
		// CJSJ, so 96 strings are read after the count.
		for (int i = 0; i < pkt.resp_wNum; i++) {
			pkt.resp_sPoststr[i] = respDecoder.getString();
			pkt.resp_sJSRQ[i] = respDecoder.getString();
			pkt.resp_sYWDM[i] = respDecoder.getString();
			// YWDMSM is one of four columns read with getUnicodeString, with HBMC, JYSJC and ZQMC;
			// all others use getString.
			pkt.resp_sYWDMSM[i] = respDecoder.getUnicodeString();
			pkt.resp_sZJZH[i] = respDecoder.getString();
			pkt.resp_sHBDM[i] = respDecoder.getString();
			pkt.resp_sHBMC[i] = respDecoder.getUnicodeString();
			pkt.resp_sJYSDM[i] = respDecoder.getString();
			pkt.resp_sJYSJC[i] = respDecoder.getUnicodeString();
			pkt.resp_sGDDM[i] = respDecoder.getString();
			pkt.resp_sHTXH[i] = respDecoder.getString();
			pkt.resp_sZQDM[i] = respDecoder.getString();
			pkt.resp_sZQMC[i] = respDecoder.getUnicodeString();
			pkt.resp_sCJSL[i] = respDecoder.getString();
			pkt.resp_sCJJG[i] = respDecoder.getString();
			pkt.resp_sCJJE[i] = respDecoder.getString();
			pkt.resp_sQSF[i] = respDecoder.getString();
			pkt.resp_sYHS[i] = respDecoder.getString();
			pkt.resp_sBZSXF[i] = respDecoder.getString();
			pkt.resp_sSXF[i] = respDecoder.getString();
			pkt.resp_sGFJSF[i] = respDecoder.getString();
			pkt.resp_sJYF[i] = respDecoder.getString();
			pkt.resp_sZJBCYE[i] = respDecoder.getString();
			pkt.resp_sGFBCYE[i] = respDecoder.getString();
			pkt.resp_sJSHL[i] = respDecoder.getString();
			pkt.resp_sQTFY[i] = respDecoder.getString();
			pkt.resp_sJYXTSYF[i] = respDecoder.getString();
			pkt.resp_sJYZF[i] = respDecoder.getString();
			pkt.resp_sYJGHF[i] = respDecoder.getString();
			pkt.resp_sYJQTF[i] = respDecoder.getString();
			// Optional columns sit after the thirty base columns of each row; version 1 adds WTJG
			// then CJSJ.
			if (version >= 1) {
				pkt.resp_sWTJG[i] = respDecoder.getString();
				pkt.resp_sCJSJ[i] = respDecoder.getString();
			}
			// At version 2 and above QSRQ is the last string of the row.
			if (version >= 2) {
				pkt.resp_sQSRQ[i] = respDecoder.getString();
			}
		}
	}

}
