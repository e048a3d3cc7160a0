/*
 * Writes a registration or authentication request into bytes and reads the reply back into the
 * same protocol object. Each field is written or read in a fixed wire order, and the last field in
 * each direction depends on a version number.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * @see RegAuthProtocol
 */
public class RegAuthProtocolCoder extends AProtocolCoder<RegAuthProtocol>
{
	@Override
	protected byte[] encode(RegAuthProtocol ptl)
	{
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_cpid, false);
		reqCoder.addString(ptl.req_sIdentifierType, false);
		reqCoder.addString(ptl.req_identifier, false);
		reqCoder.addString(ptl.req_password, false);
		reqCoder.addString(ptl.req_bindType, false);
		reqCoder.addString(ptl.req_bindTypeIdentifier, false);
		reqCoder.addLong64(ptl.req_userid);
		
		// Only request command version 1 or higher appends req_rjlx after the user id.
		if(ptl.getCmdVersion() >= 1)
			reqCoder.addString(ptl.req_rjlx, false);
		
		return reqCoder.getData();
	}
	
	@Override
	protected void decode(RegAuthProtocol ptl) throws ProtocolParserException
	{
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		ptl.resp_userid = r.getLong();
		ptl.resp_userconfig = r.getString();
		ptl.resp_sjcgInfo = r.getUnicodeString();
		
		// This depends on the server's reply version, not the request version; below 1,
		// resp_sKdsId is left unset.
		if(ptl.getCmdServerVersion() >= 1)
			ptl.resp_sKdsId = r.getString();
	}
}
