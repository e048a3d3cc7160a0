/*
 * Serializes a JYBJHGXXCXProtocol request and parses its reply into per-row column arrays on the
 * same object. encode writes seven fixed strings, plus the type field when the command server
 * version is at least 1. decode reads a short row count, allocates 27 column arrays, and then
 * reads each row field by field in wire order. The same version number gates both the extra
 * request field and the five extra response columns, so both sides must agree on it.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYBJHGXXCXProtocolCoder extends AProtocolCoder<JYBJHGXXCXProtocol> {

	@Override
	protected byte[] encode(JYBJHGXXCXProtocol pDownStream) {

		// Field order here is the wire order. Reordering these calls changes which value the
		// server reads for each field.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pDownStream.req_sKHBSLX, false);
		reqCoder.addString(pDownStream.req_sKHBS, false);
		reqCoder.addString(pDownStream.req_sJYMM, false);
		reqCoder.addString(pDownStream.req_sYYBDM, false);
		reqCoder.addString(pDownStream.req_sKHH, false);
		reqCoder.addString(pDownStream.req_sStkcode, false);
		reqCoder.addString(pDownStream.req_sMarket, false);

		// req_type follows the seven base fields, so version 0 sends 7 strings and version 1 or
		// above sends 8.
		if (pDownStream.getCmdServerVersion() >= 1) {
			reqCoder.addString(pDownStream.req_type, false);
		}

		return reqCoder.getData();
	}

	@Override
	protected void decode(JYBJHGXXCXProtocol pUpStream)
			throws ProtocolParserException {
		// The reader is sequential, so every field below must be read in exactly the order the
		// server writes it.
		ResponseDecoder r = new ResponseDecoder(pUpStream.getReceiveData());
		int i;
		short wNum;

		wNum = r.getShort();

		// The count is stored as received. A zero or negative value skips both the allocation and
		// the loop.
		pUpStream.resp_wNum = wNum;
		int version = pUpStream.getCmdServerVersion();

		// All 27 arrays are allocated at any version, so the five later columns stay null per row
		// when the version is 0.
		if (wNum > 0) {
			pUpStream.resp_sMarket = new String[wNum];
			pUpStream.resp_wsMarketName = new String[wNum];
			pUpStream.resp_sStkcode = new String[wNum];
			pUpStream.resp_wsStkcodeName = new String[wNum];
			pUpStream.resp_sGhDays = new String[wNum];
			pUpStream.resp_sBuyUnit = new String[wNum];
			pUpStream.resp_sMinQty = new String[wNum];
			pUpStream.resp_sLastRate = new String[wNum];
			pUpStream.resp_sCallRate = new String[wNum];
			pUpStream.resp_sMaxBondAmt = new String[wNum];
			pUpStream.resp_sBondBalAmt = new String[wNum];
			pUpStream.resp_sBondAvlAmt = new String[wNum];
			pUpStream.resp_sLastContract = new String[wNum];
			pUpStream.resp_sBondBackBal = new String[wNum];
			pUpStream.resp_sBondBrk = new String[wNum];
			pUpStream.resp_sBondBrkUnfrz = new String[wNum];
			pUpStream.resp_sAutoBuyFlag = new String[wNum];
			pUpStream.resp_wsAutoBuyFlag = new String[wNum];
			pUpStream.resp_sBuyFlag = new String[wNum];
			pUpStream.resp_wsBuyFlag = new String[wNum];
			pUpStream.resp_sContMaxDays = new String[wNum];
			pUpStream.resp_sMinPrebookAmt = new String[wNum];

			pUpStream.resp_sBeginDate = new String[wNum];
			pUpStream.resp_sEndDate = new String[wNum];
			pUpStream.resp_sRemainDays = new String[wNum];
			pUpStream.resp_sNextRate = new String[wNum];
			pUpStream.resp_sProdcode = new String[wNum];
		}

		// Each row reads 22 base fields, plus 5 more at version 1 or above. For example, 3 rows at
		// version 1 consume 81 fields after the count.
		for (i = 0; i < wNum; i++) {
			pUpStream.resp_sMarket[i] = r.getString();
			pUpStream.resp_wsMarketName[i] = r.getUnicodeString();
			pUpStream.resp_sStkcode[i] = r.getString();
			pUpStream.resp_wsStkcodeName[i] = r.getUnicodeString();
			pUpStream.resp_sGhDays[i] = r.getString();
			pUpStream.resp_sBuyUnit[i] = r.getString();
			pUpStream.resp_sMinQty[i] = r.getString();
			pUpStream.resp_sLastRate[i] = r.getString();
			pUpStream.resp_sCallRate[i] = r.getString();
			pUpStream.resp_sMaxBondAmt[i] = r.getString();
			pUpStream.resp_sBondBalAmt[i] = r.getString();
			pUpStream.resp_sBondAvlAmt[i] = r.getString();
			pUpStream.resp_sLastContract[i] = r.getString();
			pUpStream.resp_sBondBackBal[i] = r.getString();
			pUpStream.resp_sBondBrk[i] = r.getString();
			pUpStream.resp_sBondBrkUnfrz[i] = r.getString();
			pUpStream.resp_sAutoBuyFlag[i] = r.getString();
			pUpStream.resp_wsAutoBuyFlag[i] = r.getUnicodeString();
			pUpStream.resp_sBuyFlag[i] = r.getString();
			pUpStream.resp_wsBuyFlag[i] = r.getUnicodeString();
			pUpStream.resp_sContMaxDays[i] = r.getString();
			pUpStream.resp_sMinPrebookAmt[i] = r.getString();

			// These five columns follow the base fields within each row, so each row's extras are
			// read before the next row starts.
			if (version >= 1) {
				pUpStream.resp_sBeginDate[i] = r.getString();
				pUpStream.resp_sEndDate[i] = r.getString();
				pUpStream.resp_sRemainDays[i] = r.getString();
				pUpStream.resp_sNextRate[i] = r.getString();
				pUpStream.resp_sProdcode[i] = r.getString();
			}
		}
	}
}
