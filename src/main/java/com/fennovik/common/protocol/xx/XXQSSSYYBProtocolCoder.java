/*
 * Writes the product id, province id and city name in that order, then reads a record count
 * followed by repeated id, name, code and description groups.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class XXQSSSYYBProtocolCoder extends AProtocolCoder<XXQSSSYYBProtocol> {

	@Override
	protected byte[] encode(XXQSSSYYBProtocol p) {
		RequestCoder coder = new RequestCoder();
		coder.addString(p.req_sCPID, false);
		coder.addString(p.req_PROV_ID, false);
		coder.addString(p.req_CITY_NAME, false);

		return coder.getData();
	}

	@Override
	protected void decode(XXQSSSYYBProtocol p) throws ProtocolParserException {
		ResponseDecoder decoder = new ResponseDecoder(p.getReceiveData());
		int cnt = 0;
		p.resp_wCount = decoder.getShort();

		// A zero or negative count leaves all four arrays null.
		if (0 < (cnt = p.resp_wCount)) {
			p.resp_DEPT_ID_s = new String[cnt];
			p.resp_DEPT_NAME_s = new String[cnt];
			p.resp_DEPT_CODE_s = new String[cnt];
			p.resp_DEPT_DESC_s = new String[cnt];

			for (int i = 0; i < cnt; i++) {
				// The per-record reads must stay in this order and keep their getString and
				// getUnicodeString pairing. Swapping any two misaligns every later record.
				p.resp_DEPT_ID_s[i] = decoder.getString();
				p.resp_DEPT_NAME_s[i] = decoder.getUnicodeString();
				p.resp_DEPT_CODE_s[i] = decoder.getString();
				p.resp_DEPT_DESC_s[i] = decoder.getUnicodeString();
			}
		}

	}

}
