/*
 * Sends the phone number as a single string and reads the reply as one Unicode-decoded string into
 * resp_sInfo; there are no version checks, so the layout is the same for every command version.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class DLRZSMSORDERProtocolCoder extends AProtocolCoder<DLRZSMSORDERProtocol> {

	@Override
	protected byte[] encode(DLRZSMSORDERProtocol dlrz) {
		RequestCoder reqCoder = new RequestCoder();
		// 请求区
		reqCoder.addString(dlrz.req_sUserMblPhone, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(DLRZSMSORDERProtocol dlrz) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(dlrz.getReceiveData());
		dlrz.resp_sInfo = r.getUnicodeString();
	}

}
