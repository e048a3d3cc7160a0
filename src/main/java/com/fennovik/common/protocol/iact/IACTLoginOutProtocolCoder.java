/*
 * Writes the two logout request strings in order and reads back one Unicode prompt string.
 */
package com.fennovik.common.protocol.iact;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class IACTLoginOutProtocolCoder extends AProtocolCoder<IACTLoginOutProtocol> {

	@Override
	protected byte[] encode(IACTLoginOutProtocol ptl) {
	
		//封包：
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_sIactKHID, false);
		reqCoder.addString(ptl.req_sIactSessionId, false);
		
		return  reqCoder.getData();
	}
	
	@Override
	public void decode(IACTLoginOutProtocol ptl) {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		// The reply holds only the prompt, so no counts or version checks are needed.
		ptl.resp_sPrompt_s = r.getUnicodeString();
	}

}
