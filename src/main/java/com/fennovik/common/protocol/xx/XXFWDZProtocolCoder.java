/*
 * encode writes the four request strings, then req_num as a short, then req_num triples taken from
 * the same index of the three arrays. decode reads a single Unicode string into resp_sXX.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class XXFWDZProtocolCoder extends AProtocolCoder<XXFWDZProtocol> {

	@Override
	protected byte[] encode(XXFWDZProtocol ptl) {
		RequestCoder coder = new RequestCoder();
		coder.addString(ptl.req_Khh, false);
		coder.addString(ptl.req_ksrq, false);
		coder.addString(ptl.req_jsrq, false);
		coder.addString(ptl.req_op, false);
		coder.addShort(ptl.req_num);
		// Each array must hold at least req_num entries or encode throws
		// ArrayIndexOutOfBoundsException; with req_num of zero or less, only the short is sent.
		if (ptl.req_num > 0) {
			for (int i = 0; i < ptl.req_num; i++) {
				coder.addString(ptl.req_fwid_s[i], false);
				coder.addString(ptl.req_fwlx_s[i], false);
				coder.addString(ptl.req_fwqd_s[i], false);
			}
		}

		return coder.getData();
	}

	@Override
	protected void decode(XXFWDZProtocol ptl) throws ProtocolParserException {
		ResponseDecoder decoder = new ResponseDecoder(ptl.getReceiveData());

		ptl.resp_sXX = decoder.getUnicodeString();

		return;
	}

}
