/*
 * Turns an HQKXProtocol request into bytes and parses the reply into its response fields. encode
 * appends request fields in a fixed order through a RequestCoder. decode reads a header, then a
 * counted list of records whose layout grows with the command's server version, then an optional
 * trailing string, all consumed strictly in sequence.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class HQKXProtocolCoder extends AProtocolCoder<HQKXProtocol> {
	@Override
	protected byte[] encode(HQKXProtocol kxhq) {
		// The order of the add calls below fixes the request layout, so reordering them changes
		// the bytes sent.
		RequestCoder reqCoder = new RequestCoder();

		// The code is written with a length of 9, the same length decode uses when it reads the
		// code back.
		reqCoder.addString(kxhq.req_pszCode, 9);
		reqCoder.addInt32(kxhq.req_nDate);
		reqCoder.addShort(kxhq.req_wkxType);
		reqCoder.addShort(kxhq.req_wCount);
		reqCoder.addShort(kxhq.req_wTech);
		reqCoder.addShort(kxhq.req_wMarketID);

		return reqCoder.getData();
	}

	@Override
	protected void decode(HQKXProtocol hqkx) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(hqkx.getReceiveData());

		hqkx.resp_wMarketID = r.getShort();
		hqkx.resp_wType = r.getShort();
		hqkx.resp_pszCode = r.getString(9);
		hqkx.resp_pszName = r.getUnicodeString(26);
		hqkx.resp_nMaxPrice = r.getInt();
		hqkx.resp_nMinPrice = r.getInt();
		hqkx.resp_nMaxVol = r.getInt();
		hqkx.resp_nMaxTech = r.getInt();
		hqkx.resp_nMinTech = r.getInt();
		hqkx.resp_wCount = r.getShort();

		// Every array is sized to the count just read, even for fields the current server version
		// never sends, so unread entries keep Java defaults: 0 in int and byte arrays, null in
		// resp_sXxgg_s.
		hqkx.resp_nTime_s = new int[hqkx.resp_wCount];
		hqkx.resp_nYClose_s = new int[hqkx.resp_wCount];
		hqkx.resp_nOpen_s = new int[hqkx.resp_wCount];
		hqkx.resp_nZgcj_s = new int[hqkx.resp_wCount];
		hqkx.resp_nZdcj_s = new int[hqkx.resp_wCount];
		hqkx.resp_nClose_s = new int[hqkx.resp_wCount];
		hqkx.resp_nZdf_s = new int[hqkx.resp_wCount];
		hqkx.resp_nCjje_s = new int[hqkx.resp_wCount];
		hqkx.resp_nCjss_s = new int[hqkx.resp_wCount];
		hqkx.resp_nCcl_s = new int[hqkx.resp_wCount];
		hqkx.resp_nHsl_s = new int[hqkx.resp_wCount];
		hqkx.resp_nSyl_s = new int[hqkx.resp_wCount];
		hqkx.resp_nMA1_s = new int[hqkx.resp_wCount];
		hqkx.resp_nMA2_s = new int[hqkx.resp_wCount];
		hqkx.resp_nMA3_s = new int[hqkx.resp_wCount];
		hqkx.resp_nTech1_s = new int[hqkx.resp_wCount];
		hqkx.resp_nTech2_s = new int[hqkx.resp_wCount];
		hqkx.resp_nTech3_s = new int[hqkx.resp_wCount];
		hqkx.resp_sXxgg_s = new String[hqkx.resp_wCount];
		hqkx.resp_nHsj_s = new int[hqkx.resp_wCount];
		hqkx.resp_bFlag_s = new byte[hqkx.resp_wCount];
		hqkx.resp_nZd_s = new int[hqkx.resp_wCount];

		int cmdVersion = hqkx.getCmdServerVersion();

		// Each record starts with ten ints, and the version-gated extras follow. For example, at
		// version 2 a record is the ten base ints, eight more ints and a Unicode string, then one
		// int for resp_nHsj_s, while resp_bFlag_s and resp_nZd_s stay 0.
		for (int i = 0; i < hqkx.resp_wCount; i++) {
			hqkx.resp_nTime_s[i] = r.getInt();
			hqkx.resp_nYClose_s[i] = r.getInt();
			hqkx.resp_nOpen_s[i] = r.getInt();
			hqkx.resp_nZgcj_s[i] = r.getInt();
			hqkx.resp_nZdcj_s[i] = r.getInt();
			hqkx.resp_nClose_s[i] = r.getInt();
			hqkx.resp_nZdf_s[i] = r.getInt();
			hqkx.resp_nCjje_s[i] = r.getInt();
			hqkx.resp_nCjss_s[i] = r.getInt();
			hqkx.resp_nCcl_s[i] = r.getInt();

			if (cmdVersion >= 1) {
				hqkx.resp_nHsl_s[i] = r.getInt();
				hqkx.resp_nSyl_s[i] = r.getInt();
				hqkx.resp_nMA1_s[i] = r.getInt();
				hqkx.resp_nMA2_s[i] = r.getInt();
				hqkx.resp_nMA3_s[i] = r.getInt();
				hqkx.resp_nTech1_s[i] = r.getInt();
				hqkx.resp_nTech2_s[i] = r.getInt();
				hqkx.resp_nTech3_s[i] = r.getInt();
				hqkx.resp_sXxgg_s[i] = r.getUnicodeString();
			}

			if (cmdVersion >= 2) {
				hqkx.resp_nHsj_s[i] = r.getInt();
			}

			if (cmdVersion >= 3) {
				hqkx.resp_bFlag_s[i] = r.getByte();
			}

			if (cmdVersion >= 4) {
				hqkx.resp_nZd_s[i] = r.getInt();
			}
		}

		// This is read once after all records, so at version 4 it is still expected when the count
		// is 0.
		if (cmdVersion >= 4) {
			hqkx.resp_sLinkFlag = r.getString();
		}
	}
}
