/*
 * Encodes a vote confirmation and decodes the reply message. encode writes fourteen strings from
 * JYTPQRProtocol in a fixed order, including the vote result and the operation relation. decode
 * stores the single Unicode reply in wsFHXX.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**通用-投票确认
 */
public class JYTPQRProtocolCoder extends 
								 AProtocolCoder<JYTPQRProtocol> {

	public JYTPQRProtocolCoder() {
	}

	/**
	 * 对投票确认请求参数进行编码
	 */
	@Override
	protected byte[] encode(JYTPQRProtocol p) {
		// All fourteen fields use addString with false. req_sTPJG and req_sCZGX are sent as the
		// short codes their field docs list, for example "1" in req_sCZGX to vote.
		RequestCoder coder = new RequestCoder();
		coder.addString(p.req_sKHBSLX,  false);	// 客户标识类型
		coder.addString(p.req_sKHBS,       false); 	// 客户标识      
		coder.addString(p.req_sJYMM,   false);	// 交易密码
		coder.addString(p.req_sYYBDM,    false);	// 营业部代码
		coder.addString(p.req_sKKH,     false);	// 客户号
		coder.addString(p.req_sJYSDM,   false);	// 交易市场代码    
		coder.addString(p.req_sGDDM,    false);	// 股东代码
		coder.addString(p.req_sDLRDM, false);     	// 代理人代码  
		coder.addString(p.req_sTPDM,  false);     	// 投票代码    
		coder.addString(p.req_sYADM,    false);	// 审议项代码
		coder.addString(p.req_sYALX,      false);	// 审议项类型
		coder.addString(p.req_sTPJG,      false);	// 投票结果
		coder.addString(p.req_sCZGX,      false);	// 操作关系
		coder.addString(p.req_sWLDZ,      false);	// 网络地址
		return coder.getData();
	}

	/**
	 * 对投票确认应答数据进行解码到页面
	 */
	@Override
	protected void decode(JYTPQRProtocol p) throws ProtocolParserException {
		ResponseDecoder coder = new ResponseDecoder(p.getReceiveData());
		// The reply holds nothing but this message, so decode sets no other field on the protocol.
		p.wsFHXX = coder.getUnicodeString();	// 返回信息
	}

}
