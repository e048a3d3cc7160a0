/*
 * Builds the command 3920 request from fixed fields and two repeating groups, and reads back a
 * single string reply. encode first writes seven strings and the first group's count and pairs. It
 * then adds fields by command version, from getCmdVersion rather than the command server version
 * the other coders use: the address at 1, the second group at 2, and the type at 3. Whenever a
 * group has no entries, placeholder nulls keep its field positions on the wire.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYBJHGZZProtocolCoder extends AProtocolCoder<JYBJHGZZProtocol> {

	@Override
	protected byte[] encode(JYBJHGZZProtocol pDownStream) {

		RequestCoder reqCoder = new RequestCoder();

		reqCoder.addString(pDownStream.req_sKHBSLX, false);
		reqCoder.addString(pDownStream.req_sKHBS, false);
		reqCoder.addString(pDownStream.req_sJYMM, false);
		reqCoder.addString(pDownStream.req_sYYBDM, false);
		reqCoder.addString(pDownStream.req_sKHH, false);
		reqCoder.addString(pDownStream.req_sFundid, false);
		reqCoder.addString(pDownStream.req_sAction, false);
		// The count is written before the entries, so the receiver knows how many pairs follow.
		reqCoder.addShort(pDownStream.req_wNum);

		// Pairs are written only when the count is positive and both arrays exist. Each array must
		// then hold at least req_wNum entries, or indexing fails.
		if (pDownStream.req_wNum > 0 && pDownStream.req_sMatchdate != null
				&& pDownStream.req_sMatchcode != null) {
			for (int i = 0; i < pDownStream.req_wNum; i++) {
				reqCoder.addString(pDownStream.req_sMatchdate[i], false);
				reqCoder.addString(pDownStream.req_sMatchcode[i], false);
			}
		} else {
			// When the loop above does not run, one null pair takes the place of the entries, so
			// the fields after it keep their positions.
			reqCoder.addString(null, false);
			reqCoder.addString(null, false);
		}

		// For example, version 3 with req_wNum 2 and req_wNum2 0 gives 7 strings, a short, 4
		// strings, the address, a short, 9 nulls, and the type.
		int cmdVersion = pDownStream.getCmdVersion();
		if (cmdVersion >= 1) {
			reqCoder.addString(pDownStream.req_sWLDZ, false);
		}
		if (cmdVersion >= 2) {

			// The second group has its own count and nine strings per entry. Every one of the nine
			// arrays must hold at least req_wNum2 entries.
			reqCoder.addShort(pDownStream.req_wNum2);
			if (pDownStream.req_wNum2 > 0) {
				for (int i = 0; i < pDownStream.req_wNum2; i++) {
					reqCoder.addString(pDownStream.req_sJYSDM[i], false);
					reqCoder.addString(pDownStream.req_sGDDM[i], false);
					reqCoder.addString(pDownStream.req_sZQDM[i], false);
					reqCoder.addString(pDownStream.req_sJYXW[i], false);
					reqCoder.addString(pDownStream.req_sJG[i], false);
					reqCoder.addString(pDownStream.req_sSL[i], false);
					reqCoder.addString(pDownStream.req_sYYZXRQ[i], false);
					reqCoder.addString(pDownStream.req_sYYJZRQ[i], false);
					reqCoder.addString(pDownStream.req_sYYBZ[i], false);

				}
			} else {

				// An empty second group is sent as nine nulls, one for each column, so the type
				// field that follows stays aligned.
				reqCoder.addString(null, false);
				reqCoder.addString(null, false);
				reqCoder.addString(null, false);
				reqCoder.addString(null, false);
				reqCoder.addString(null, false);
				reqCoder.addString(null, false);
				reqCoder.addString(null, false);
				reqCoder.addString(null, false);
				reqCoder.addString(null, false);
			}

		}

		// req_type is written for version 3 and above, after the second block.
		if (cmdVersion >= 3) {

			reqCoder.addString(pDownStream.req_type, false);

		}
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYBJHGZZProtocol pUpStream)
			throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(pUpStream.getReceiveData());

		// The reply is read as one Unicode string, with no count or rows.
		pUpStream.resp_sXX = r.getUnicodeString();

	}
}
