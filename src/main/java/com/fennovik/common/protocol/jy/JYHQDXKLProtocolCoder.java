/*
 * Encodes the request as ordered strings and decodes the reply as one Unicode message string.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYHQDXKLProtocolCoder extends AProtocolCoder<JYHQDXKLProtocol>{
    RequestCoder reqCoder = new RequestCoder();
	@Override
	protected byte[] encode(JYHQDXKLProtocol ptl) {
		reqCoder.addString(ptl.req_sKHBSLX, false);
		reqCoder.addString(ptl.req_sKHBS, false);
		reqCoder.addString(ptl.req_sJYMM, false);
		reqCoder.addString(ptl.req_sYYBDM, false);
		reqCoder.addString(ptl.req_sKLLX, false);
		reqCoder.addString(ptl.req_sGTLX, false);
    	// Uses getCmdVersion, not the server version; from version 1 the network address is
    	// appended as a seventh slot, so a version-0 request has six.
    	int cmdVersion=ptl.getCmdVersion();
    	if (cmdVersion>=1){
    		reqCoder.addString(ptl.req_sWLDZ, false);
    	}
        return reqCoder.getData();
	}

	@Override
	protected void decode(JYHQDXKLProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
  		// The whole reply is one Unicode string; no record count is read.
  		ptl.resp_xx = r.getUnicodeString();
	}

}
