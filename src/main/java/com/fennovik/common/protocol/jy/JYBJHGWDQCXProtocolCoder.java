/*
 * Turns a JYBJHGWDQCXProtocol request into bytes and turns the server's reply back into per-row
 * string arrays on the same object. encode writes the request fields one after another, and adds
 * three trailing fields when the command server version is at least 4. decode reads a short row
 * count and allocates one array per column. It then reads each row's columns in a fixed order,
 * adding more columns as the version rises. Because the reader is sequential, field order and
 * version gates must match the server's layout exactly, or every later field shifts.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYBJHGWDQCXProtocolCoder extends
		AProtocolCoder<JYBJHGWDQCXProtocol> {

	/**
	 * Writes twelve strings in fixed order, so a version below 4 yields 12 fields and version 4 or
	 * above yields 15.
	 */
	@Override
	protected byte[] encode(JYBJHGWDQCXProtocol pDownStream) {

		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pDownStream.req_sKHBSLX, false);
		reqCoder.addString(pDownStream.req_sKHBS, false);
		reqCoder.addString(pDownStream.req_sJYMM, false);
		reqCoder.addString(pDownStream.req_sYYBDM, false);
		reqCoder.addString(pDownStream.req_sKHH, false);
		reqCoder.addString(pDownStream.req_sStkcode, false);
		reqCoder.addString(pDownStream.req_sMarket, false);
		reqCoder.addString(pDownStream.req_sSecuid, false);
		reqCoder.addString(pDownStream.req_sDateType, false);
		reqCoder.addString(pDownStream.req_sBeginDate, false);
		reqCoder.addString(pDownStream.req_sEndDate, false);
		reqCoder.addString(pDownStream.req_sQryType, false);

		// The extra fields are appended after the base twelve, so the base layout is the same at
		// every version.
		if (pDownStream.getCmdServerVersion() >= 4) {
			reqCoder.addString(pDownStream.req_type, false);
			reqCoder.addString(pDownStream.req_prodcode, false);
			reqCoder.addString(pDownStream.req_matchcode, false);
		}

		return reqCoder.getData();
	}

	@Override
	protected void decode(JYBJHGWDQCXProtocol pUpStream)
			throws ProtocolParserException {
		// The decoder consumes the received bytes in order, so each get call below reads the field
		// right after the previous one.
		ResponseDecoder r = new ResponseDecoder(pUpStream.getReceiveData());
		int i;

		short wNum;

		wNum = r.getShort();

		// The raw count is stored even when it is zero or negative, so callers can use resp_wNum
		// as the row count without checking the arrays.
		pUpStream.resp_wNum = wNum;

		int version = pUpStream.getCmdServerVersion();

		// When the count is zero or negative, no arrays are allocated and the loop below does not
		// run, so the response arrays keep whatever they held before.
		if (wNum > 0) {
			// All 34 column arrays are allocated regardless of version, so columns that the
			// version gates skip stay null for every row.
			pUpStream.resp_sMarket = new String[wNum];
			pUpStream.resp_wsMarketName = new String[wNum];
			pUpStream.resp_sOrgId = new String[wNum];
			pUpStream.resp_sBrhId = new String[wNum];
			pUpStream.resp_sCustId = new String[wNum];
			pUpStream.resp_sFundId = new String[wNum];
			pUpStream.resp_sSecuId = new String[wNum];
			pUpStream.resp_sStkCode = new String[wNum];
			pUpStream.resp_wsStkName = new String[wNum];
			pUpStream.resp_sLastrate = new String[wNum];
			pUpStream.resp_sCallrate = new String[wNum];
			pUpStream.resp_sLastraten = new String[wNum];
			pUpStream.resp_sCallraten = new String[wNum];
			pUpStream.resp_sMatchqty = new String[wNum];
			pUpStream.resp_sMatchamt = new String[wNum];
			pUpStream.resp_sOrderdate = new String[wNum];
			pUpStream.resp_sMatchdate = new String[wNum];
			pUpStream.resp_sMatchcode = new String[wNum];
			pUpStream.resp_sAutoflag = new String[wNum];
			pUpStream.resp_wsAutoflag = new String[wNum];
			pUpStream.resp_sBrkcontflag = new String[wNum];
			pUpStream.resp_wsBrkcontflag = new String[wNum];
			pUpStream.resp_sHYJYXWBZ = new String[wNum];
			pUpStream.resp_wsHYJYXWSM = new String[wNum];
			pUpStream.resp_szqzzrq = new String[wNum];
			pUpStream.resp_wsztclsm = new String[wNum];
			pUpStream.resp_matchdate = new String[wNum];
			pUpStream.resp_remainqty = new String[wNum];
			pUpStream.resp_backqty = new String[wNum];
			pUpStream.resp_backqty_real = new String[wNum];
			pUpStream.resp_remainamt = new String[wNum];
			pUpStream.resp_fundint_calc = new String[wNum];
			pUpStream.resp_contqty = new String[wNum];
			pUpStream.resp_prodcode = new String[wNum];
		}

		// Each row holds 22 base fields, plus 2 at version 1, 1 more at 2, 1 more at 3 and 8 more
		// at 4. For example, version 2 reads 25 fields per row and version 4 reads 34.
		for (i = 0; i < wNum; i++) {
			pUpStream.resp_sMarket[i] = r.getString();
			pUpStream.resp_wsMarketName[i] = r.getUnicodeString();
			pUpStream.resp_sOrgId[i] = r.getString();
			pUpStream.resp_sBrhId[i] = r.getString();
			pUpStream.resp_sCustId[i] = r.getString();
			pUpStream.resp_sFundId[i] = r.getString();
			pUpStream.resp_sSecuId[i] = r.getString();
			pUpStream.resp_sStkCode[i] = r.getString();
			pUpStream.resp_wsStkName[i] = r.getUnicodeString();
			pUpStream.resp_sLastrate[i] = r.getString();
			pUpStream.resp_sCallrate[i] = r.getString();
			pUpStream.resp_sLastraten[i] = r.getString();
			pUpStream.resp_sCallraten[i] = r.getString();
			pUpStream.resp_sMatchqty[i] = r.getString();
			pUpStream.resp_sMatchamt[i] = r.getString();
			pUpStream.resp_sOrderdate[i] = r.getString();
			pUpStream.resp_sMatchdate[i] = r.getString();
			pUpStream.resp_sMatchcode[i] = r.getString();
			pUpStream.resp_sAutoflag[i] = r.getString();
			pUpStream.resp_wsAutoflag[i] = r.getUnicodeString();
			pUpStream.resp_sBrkcontflag[i] = r.getString();
			pUpStream.resp_wsBrkcontflag[i] = r.getUnicodeString();

			// The gates are cumulative, so a version 3 row also carries the version 1 and 2
			// fields, read in this order before the version 3 field.
			if (version >= 1) {
				pUpStream.resp_sHYJYXWBZ[i] = r.getString();
				pUpStream.resp_wsHYJYXWSM[i] = r.getUnicodeString();
			}
			if (version >= 2) {
				pUpStream.resp_szqzzrq[i] = r.getString();
			}
			if (version >= 3) {
				pUpStream.resp_wsztclsm[i] = r.getUnicodeString();
			}
			// These eight fields come last in each row, after the version 1 to 3 fields, so a
			// version 4 reply includes every earlier group.
			if (version >= 4) {

				pUpStream.resp_matchdate[i] = r.getString();
				pUpStream.resp_remainqty[i] = r.getString();
				pUpStream.resp_backqty[i] = r.getString();
				pUpStream.resp_backqty_real[i] = r.getString();
				pUpStream.resp_remainamt[i] = r.getString();
				pUpStream.resp_fundint_calc[i] = r.getString();
				pUpStream.resp_contqty[i] = r.getString();
				pUpStream.resp_prodcode[i] = r.getString();
			}
		}
	}
}
