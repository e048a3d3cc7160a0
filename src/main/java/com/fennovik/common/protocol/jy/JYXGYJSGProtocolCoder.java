/*
 * Encodes a batch request as four header strings, a short item count and then six strings per
 * item. Decodes a reply of one message read with getUnicodeString followed by a plain-string flag.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYXGYJSGProtocolCoder extends AProtocolCoder<JYXGYJSGProtocol>
{
	@Override
	protected byte[] encode(JYXGYJSGProtocol protocol)
	{
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(protocol.req_sKHH, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		reqCoder.addString(protocol.req_sWLDZ, false);
		// The count written here also bounds the loop, so each req_..._s array must hold at least
		// req_xgsg_count entries or the loop throws ArrayIndexOutOfBoundsException.
		reqCoder.addShort(protocol.req_xgsg_count);
		for(int i=0; i<protocol.req_xgsg_count; i++)
		{
			reqCoder.addString(protocol.req_sJYSDM_s[i], false);
			reqCoder.addString(protocol.req_sGDDM_s[i], false);
			reqCoder.addString(protocol.req_sZQDM_s[i], false);
			reqCoder.addString(protocol.req_sWTGS_s[i], false);
			reqCoder.addString(protocol.req_sWTJG_s[i], false);
			// The security name is the only request field passed with true as the second argument.
			reqCoder.addString(protocol.req_sZQMC_s[i], true);
		}
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYXGYJSGProtocol protocol)
			throws ProtocolParserException
	{
		ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		protocol.resp_XX = r.getUnicodeString();
		protocol.resp_SGCGBZ = r.getString();
	}

}
