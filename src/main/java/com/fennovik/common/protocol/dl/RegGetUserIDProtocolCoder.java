/*
 * Encodes a user id lookup request and decodes the returned identifier type and identifier into
 * the protocol object, reading them in the fixed order the reply carries them.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * @see RegGetUserIDProtocol
 */
public class RegGetUserIDProtocolCoder extends AProtocolCoder<RegGetUserIDProtocol>
{
	@Override
	protected byte[] encode(RegGetUserIDProtocol ptl)
	{
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addLong64(ptl.req_sUserID);
		reqCoder.addString(ptl.req_sCPID, false);
		reqCoder.addString(ptl.req_sIdentifierType, false);
		return reqCoder.getData();
	}
	
	@Override
	protected void decode(RegGetUserIDProtocol ptl) throws ProtocolParserException
	{
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		ptl.resp_sIdentifierType = r.getString();
		ptl.resp_sIdentifier = r.getString();
		
		// Only a reply version of 1 or higher carries a trailing id into resp_KdsId; otherwise
		// that field is left unset.
		if(ptl.getCmdServerVersion() >= 1)
			ptl.resp_KdsId = r.getString();
	}
}
