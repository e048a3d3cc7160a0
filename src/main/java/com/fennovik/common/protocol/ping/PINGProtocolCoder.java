/*
 * A ping carries no payload: encode returns the data of an empty RequestCoder, and decode reads
 * nothing, so the reply sets no fields.
 */
package com.fennovik.common.protocol.ping;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;

public class PINGProtocolCoder extends AProtocolCoder<PINGProtocol>{

	@Override
	protected byte[] encode(PINGProtocol protocol) {
		RequestCoder reqCoder = new RequestCoder();
		return reqCoder.getData();
	}

	@Override
	protected void decode(PINGProtocol protocol) throws ProtocolParserException {
	}
}
