/*
 * Sends the resource key and product id for command 3004, then reads back size, file data, file
 * type, source, time and author in a fixed order.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class XXTESTProtocolCoder extends AProtocolCoder<XXTESTProtocol>  {

	@Override
	protected byte[] encode(XXTESTProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		
		reqCoder.addString(ptl.sResourceKey, false);
		reqCoder.addString(ptl.sCPID, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(XXTESTProtocol ptl) throws ProtocolParserException {
		ResponseDecoder decoder = new ResponseDecoder(ptl.getReceiveData());
		// dwTotalSize is stored as read and is never compared with the length of imageData.
		ptl.dwTotalSize = decoder.getInt();
		ptl.imageData=decoder.getString();
		ptl.imageType=decoder.getString();
		// Source and author use getUnicodeString while the other strings use getString. Each
		// field's read method must match its place in the reply.
		ptl.wsSource=decoder.getUnicodeString();
		ptl.sTime=decoder.getString();
		ptl.wsAuthor=decoder.getUnicodeString();
		
	}

}
