/*
 * Encodes XXFWCXProtocol's two request strings and decodes a reply that starts with a short count
 * m. A positive m is followed by m records of five fields each, with the name read as a Unicode
 * string and the rest as plain strings. Otherwise a single Unicode message follows instead.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class XXFWCXProtocolCoder extends AProtocolCoder<XXFWCXProtocol> {

	@Override
	protected byte[] encode(XXFWCXProtocol ptl) {
		RequestCoder coder = new RequestCoder();
		coder.addString(ptl.req_khh, false);
		coder.addString(ptl.req_fwlj, false);

		return coder.getData();
	}

	@Override
	protected void decode(XXFWCXProtocol ptl) throws ProtocolParserException {
		ResponseDecoder decoder = new ResponseDecoder(ptl.getReceiveData());

		int m = decoder.getShort();
		ptl.resp_wTotalCount = (short) m;

		// For example, m = 2 reads ten fields record by record and leaves resp_text untouched,
		// while m = 0 skips the arrays and reads only resp_text.
		if (m > 0) {
			ptl.resp_fwid_s = new String[m];
			ptl.resp_fwlx_s = new String[m];
			ptl.resp_fwqd_s = new String[m];
			ptl.resp_fwmc_s = new String[m];
			ptl.resp_fwlj_s = new String[m];

			for (int i = 0; i < m; i++) {
				ptl.resp_fwid_s[i] = decoder.getString();
				ptl.resp_fwlx_s[i] = decoder.getString();
				ptl.resp_fwqd_s[i] = decoder.getString();
				ptl.resp_fwmc_s[i] = decoder.getUnicodeString();
				ptl.resp_fwlj_s[i] = decoder.getString();
			}
		} else {
			ptl.resp_text = decoder.getUnicodeString();
		}

		return;
	}

}
