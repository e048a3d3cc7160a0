/*
 * Packs the six site-check strings into a request in a fixed order and decodes a state string plus
 * a message from the reply. Unlike the other coders here, neither step depends on a version
 * number.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * @see SiteAvailableProtocol
 */
public class SiteAvailableProtocolCoder extends AProtocolCoder<SiteAvailableProtocol>
{
	@Override
	protected byte[] encode(SiteAvailableProtocol dlrz)
	{
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(dlrz.req_sFWLX, false);
		reqCoder.addString(dlrz.req_sFWDZ, false);
		reqCoder.addString(dlrz.req_sFWDK, false);
		reqCoder.addString(dlrz.req_sMobilePhone, false);
		reqCoder.addString(dlrz.req_sRJLX, false);
		reqCoder.addString(dlrz.req_sKHDBB, false);
		return reqCoder.getData();
	}
	
	@Override
	protected void decode(SiteAvailableProtocol dlrz) throws ProtocolParserException
	{
		ResponseDecoder r = new ResponseDecoder(dlrz.getReceiveData());
		dlrz.resp_state = r.getString();
		// The message uses the Unicode reader while the state uses the plain one, so each read
		// must match how the reply encodes that field.
		dlrz.resp_msg = r.getUnicodeString();
	}
}
