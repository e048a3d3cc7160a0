/*
 * Turns a JYXGJYMMProtocol into request bytes and reads its one-string reply. encode writes seven
 * strings in a fixed order, plus an eighth, req_mmlx, only when getCmdVersion is 1 or more. decode
 * reads nothing but resp_sXX.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYXGJYMMProtocolCoder extends AProtocolCoder<JYXGJYMMProtocol> {
	@Override
	protected byte[] encode(JYXGJYMMProtocol pt) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pt.req_khbslx, false); //客户帐号类型
		reqCoder.addString(pt.req_khbs, false); //客户标识
		reqCoder.addString(pt.req_jymm, false); //交易密码
		reqCoder.addString(pt.req_xjymm, false); //新交易密码
		reqCoder.addString(pt.req_wldz, false); //网络地址
		reqCoder.addString(pt.req_YYBDM, false); //营业部代码
		reqCoder.addString(pt.req_KHH, false); //客户号
		
		// At version 0 the payload ends after req_KHH, so req_mmlx is not sent even when it has
		// been set.
		if(pt.getCmdVersion()>=1)
			reqCoder.addString(pt.req_mmlx, false); //密码类型
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYXGJYMMProtocol pt) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());
		pt.resp_sXX = r.getString(); //返回信息
	}
}
