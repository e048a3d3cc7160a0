/*
 * Encodes a summary query whose request grows with the server command version. Decodes a reply of
 * two strings plus, from version 1 on, a message read with getUnicodeString.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYYJHJProtocolCoder extends AProtocolCoder<JYYJHJProtocol>{

	@Override
	protected byte[] encode(JYYJHJProtocol pt) {
		RequestCoder reqCoder = new RequestCoder();
		//注意区分解码和编码特殊字段（Unicode字段，在protocol层和报文之间的转换）
		reqCoder.addString(pt.req_khbs , false);//客户标识
		reqCoder.addString(pt.req_zjzh , false);//资金账号
		reqCoder.addString(pt.req_hbdm , false);//货币类型
		reqCoder.addString(pt.req_yybdm , false);//营业部代码
		reqCoder.addString(pt.req_wldz , false);//网络地址
		//增加一级版本字段
		int cmdVersion = pt.getCmdServerVersion();
		if(cmdVersion >= 1){
			reqCoder.addString(pt.req_sZjmm , false);//资金密码
		}
		//增加二级版本字段
		if(cmdVersion >= 2){
			reqCoder.addString(pt.req_sKHBSLX , false);
			reqCoder.addString(pt.req_sJYMM , false);
		}
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYYJHJProtocol pt) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());
		pt.resp_hjje = r.getString();
		pt.resp_hjbs = r.getString();
		// This check must mirror the server version used in encode; a version-0 reply has no
		// message field, so resp_XX is left unset.
		if(pt.getCmdServerVersion() >=1){
			pt.resp_XX= r.getUnicodeString();
		}
	}

}
