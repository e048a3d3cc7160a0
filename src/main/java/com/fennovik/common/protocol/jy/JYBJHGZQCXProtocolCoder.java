/*
 * Encodes four request strings and decodes a reply that is a short row count followed by five
 * strings per row. Unlike the other coders here, neither direction depends on the command server
 * version, so the layout is fixed.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYBJHGZQCXProtocolCoder extends
		AProtocolCoder<JYBJHGZQCXProtocol> {

	@Override
	protected byte[] encode(JYBJHGZQCXProtocol pDownStream) {
		// These four strings are the whole request, written in this order.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pDownStream.req_sKHBSLX, false);
		reqCoder.addString(pDownStream.req_sKHBS, false);
		reqCoder.addString(pDownStream.req_sJYMM, false);
		reqCoder.addString(pDownStream.req_sYYBDM, false);

		return reqCoder.getData();
	}

	@Override
	public void decode(JYBJHGZQCXProtocol pUpStream) {
		ResponseDecoder r = new ResponseDecoder(pUpStream.getReceiveData());
		int i;
		short wNum;

		wNum = r.getShort();

		pUpStream.resp_wNum = wNum;

		// With a zero or negative count, no arrays are created and the loop is skipped, so the
		// response arrays keep their previous values.
		if (wNum > 0) {

			pUpStream.resp_stkvalue_s = new String[wNum];
			pUpStream.resp_fundavl_s = new String[wNum];
			pUpStream.resp_stdbond_s = new String[wNum];
			pUpStream.resp_undueamt_s = new String[wNum];
			pUpStream.resp_totalbond_s = new String[wNum];
		}

		// Each row consumes exactly five strings in order. For example, 2 rows read 10 strings
		// after the count.
		for (i = 0; i < wNum; i++) {
			pUpStream.resp_stkvalue_s[i] = r.getString();
			pUpStream.resp_fundavl_s[i] = r.getString();
			pUpStream.resp_stdbond_s[i] = r.getString();
			pUpStream.resp_undueamt_s[i] = r.getString();
			pUpStream.resp_totalbond_s[i] = r.getString();

		}

	}
}
