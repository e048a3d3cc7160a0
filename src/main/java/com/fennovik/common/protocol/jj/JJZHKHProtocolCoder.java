/*
 * Encodes a JJZHKHProtocol request whose length grows with the command version, and decodes a
 * reply made of one string read with getUnicodeString.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJZHKHProtocolCoder extends AProtocolCoder<JJZHKHProtocol> {

	@Override
	protected byte[] encode(JJZHKHProtocol protocol) {
		RequestCoder req   = new RequestCoder();
		// The version is read once from getCmdServerVersion, and the thresholds below are
		// cumulative: version 0 or below sends 6 strings, version 1 sends 7, version 2 sends 13,
		// and version 3 or above sends 19.
		int cmdVersion     = protocol.getCmdServerVersion();
		
		req.addString(protocol.req_khbslx, false);
		req.addString(protocol.req_khbs, false);
		req.addString(protocol.req_gsdm, false);
		req.addString(protocol.req_jylx, false);
		req.addString(protocol.req_jymm, false);
		req.addString(protocol.req_wldz, false);
		
		if(cmdVersion >= 1){
			req.addString(protocol.req_yjjzh, false);
		}
		if(cmdVersion >= 2){
			req.addString(protocol.req_khlx, false);
			req.addString(protocol.req_jsfs, false);
			req.addString(protocol.req_jszq, false);
			// The second argument is true only for req_jbrxm here and for req_xb and req_txdz
			// below; every other field passes false.
			req.addString(protocol.req_jbrxm, true);
			req.addString(protocol.req_zjlx, false);
			req.addString(protocol.req_zjhm, false);
		}
		if(cmdVersion >= 3){
			req.addString(protocol.req_xb, true);
			req.addString(protocol.req_txdz, true);
			req.addString(protocol.req_yzbm, false);
			req.addString(protocol.req_dhhm, false);
			req.addString(protocol.req_sjhm, false);
			req.addString(protocol.req_email, false);
		}
		return req.getData();
	}

	@Override
	protected void decode(JJZHKHProtocol protocol) throws ProtocolParserException {

		ResponseDecoder resp = new ResponseDecoder(protocol.getReceiveData());
		
		protocol.resp_wsXX = resp.getUnicodeString();
	}
}
