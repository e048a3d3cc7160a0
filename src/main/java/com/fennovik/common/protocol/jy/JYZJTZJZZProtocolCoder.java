/*
 * Encodes a fund transfer request and decodes its single-record reply for JYZJTZJZZProtocol.
 * encode writes nine string fields, plus two more when getCmdServerVersion() is at least 1. decode
 * reads two strings and one unicode string, in fixed order, into the resp_ fields.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 证券与银行间的资金调账 
 *
 */
public class JYZJTZJZZProtocolCoder extends AProtocolCoder<JYZJTZJZZProtocol>{

	@Override
	protected byte[] encode(JYZJTZJZZProtocol pt) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pt.req_khbs, false);
		reqCoder.addString(pt.req_zczjzh, false);
		reqCoder.addString(pt.req_zczjmm, false);
		reqCoder.addString(pt.req_zrzjzh, false);
		reqCoder.addString(pt.req_hbdm, false);
		reqCoder.addString(pt.req_zjffs, false);
		reqCoder.addString(pt.req_cashcheck, false);
		reqCoder.addString(pt.req_yybdm, false);
		reqCoder.addString(pt.req_wldz, false);
		// The two version-gated fields are appended after the nine fixed ones, so the layout of
		// the first nine does not depend on the version.
		if(pt.getCmdServerVersion() >= 1){
			reqCoder.addString(pt.req_sKHBSLX, false);
			reqCoder.addString(pt.req_sJYMM, false);
		}
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYZJTZJZZProtocol pt) throws ProtocolParserException {
		// The reply carries no count; resp_zclsh, resp_zrlsh and resp_wsxx are read in this order,
		// and only the last uses getUnicodeString.
		ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());
		pt.resp_zclsh = r.getString();
		pt.resp_zrlsh = r.getString();
		pt.resp_wsxx = r.getUnicodeString();
	}
}
