/*
 * Sends eight request strings in declaration order. Reads back three plain strings, plus a fourth
 * when the server reports version 1 or above.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * HGT_YHDLRZ 3999 
 * 登录日志*/
public class JYHGTYHDLRZProtocolCoder extends AProtocolCoder<JYHGTYHDLRZProtocol> {

	@Override
	protected byte[] encode(JYHGTYHDLRZProtocol msg) {
		RequestCoder req = new RequestCoder();
		req.addString(msg.req_sKHBSLX, false);
		req.addString(msg.req_sKHBS, false);
		req.addString(msg.req_sJYMM, false);
		req.addString(msg.req_sYYBDM, false);
		req.addString(msg.req_sKHDM, false);
		req.addString(msg.req_sZJZH, false);
		req.addString(msg.req_sIMEI, false);
		req.addString(msg.req_sDZLB, false);
		return req.getData();
	}

	@Override
	protected void decode(JYHGTYHDLRZProtocol msg) throws ProtocolParserException {
		ResponseDecoder rsp = new ResponseDecoder(msg.getReceiveData());
		// The server version decides the reply layout. At version 0 the reply ends after
		// resp_ljdz, and resp_txb_ljdz keeps its prior value.
		final int version = msg.getCmdServerVersion();
		msg.resp_khdm = rsp.getString();
		msg.resp_yhpj = rsp.getString();
		msg.resp_ljdz = rsp.getString();
		if (version >= 1) {
			msg.resp_txb_ljdz = rsp.getString();
		}
	}
}
