/*
 * Serializes every XXYYKHProtocol request field in a fixed order, then reads back a status string
 * and a message.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class XXYYKHProtocolCode extends AProtocolCoder<XXYYKHProtocol> {

	@Override
	protected byte[] encode(XXYYKHProtocol ptl) {
	
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_sCPID, false);
		reqCoder.addString(ptl.req_DEPT_ID, false);
		reqCoder.addString(ptl.req_ID_CARD_NUMBER, false);
		reqCoder.addString(ptl.req_CLIENT_PHONE, false);
		// The id card type and sex go out as single bytes between strings. Changing either field's
		// type would shift every later field.
		reqCoder.addByte(ptl.req_ID_CARD_TYPE);
		reqCoder.addString(ptl.req_OPEN_ACCOUNT_DAY, false);
		reqCoder.addByte(ptl.req_CLIENT_SEX);
		
		// Name, address, manager and mail pass true as the second addString argument. Every other
		// string here passes false.
		reqCoder.addString(ptl.req_CLIENT_NAME, true);

		reqCoder.addString(ptl.req_CLIENT_ADDRESS, true);
		reqCoder.addString(ptl.req_CLIENT_MANAGER, true);
		reqCoder.addString(ptl.req_CLIENT_MAIL, true);
		
		reqCoder.addString(ptl.req_SLRQ, false);
				
		return reqCoder.getData();
	}

	@Override
	protected void decode(XXYYKHProtocol ptl) throws ProtocolParserException {
		
		ResponseDecoder decoder = new ResponseDecoder(ptl.getReceiveData());
		// Only two values are read, status before message; both are taken in this order from the
		// reply.
		ptl.resp_sStatus = decoder.getString();
		ptl.resp_wsMessage = decoder.getUnicodeString();

	}

}
