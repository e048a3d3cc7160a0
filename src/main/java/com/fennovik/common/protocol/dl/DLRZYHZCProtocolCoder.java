package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class DLRZYHZCProtocolCoder extends AProtocolCoder<DLRZYHZCProtocol> {

	/**
	 * Writes four strings in fixed order: name, password, phone, email. The server reads them
	 * positionally.
	 */
	@Override
	protected byte[] encode(DLRZYHZCProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		// 请求区
		reqCoder.addString(ptl.req_sUserName, false);
		reqCoder.addString(ptl.req_sPassword, false);
		reqCoder.addString(ptl.req_sMobilePhone, false);
		reqCoder.addString(ptl.req_sEmail, false);
		return reqCoder.getData();
	}

	/**
	 * The user name is read with getString; the return message, like the messages of the other
	 * replies, with the Unicode reader.
	 */
	@Override
	protected void decode(DLRZYHZCProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		ptl.resp_sUserName = r.getString();
		ptl.resp_wsRetMsg = r.getUnicodeString();
	}

}
