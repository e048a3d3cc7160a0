/*
 * Encodes a JYTSFXXYQYQKCXProtocol request and decodes its three-field reply into the same object.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYTSFXXYQYQKCXProtocolCoder extends  
 AProtocolCoder<JYTSFXXYQYQKCXProtocol> {

	public JYTSFXXYQYQKCXProtocolCoder() {
	}
	
	@Override
	protected byte[] encode(JYTSFXXYQYQKCXProtocol p) {
		// The five strings go first, then the index and the count through addInt32. These take the
		// full int range, unlike the short paging values of the vote queries.
		RequestCoder coder = new RequestCoder();
		coder.addString(p.req_khbslx, false);	// 客户标识类型 C2
		coder.addString(p.req_khbs,   false);	// 客户标识  C30
		coder.addString(p.req_yybdm,  false);	// 营业部代码 C10
		coder.addString(p.req_jymm,   false);	// 交易密码 C20
		coder.addString(p.req_xylx,   false);	// 协议类型 C1
		coder.addInt32(p.req_dwIndex);	//起始条数 默认值：1 D10
		coder.addInt32(p.req_dwCount);	//返回数量 D10
		return coder.getData();
	}
	
	@Override
	protected void decode(JYTSFXXYQYQKCXProtocol p)
			throws ProtocolParserException {
		// Reads exactly three values in order: the status as a plain string, the message as
		// Unicode and the contract type as a plain string.
		ResponseDecoder coder = new ResponseDecoder(p.getReceiveData());
		p.resp_qyzt = coder.getString();	// 签约状态 C1
		p.resp_xx = coder.getUnicodeString();	// 信息 C255
		p.resp_htsynrbz = coder.getString();	// 合同性质名称(个股、期权) C255
	}
	
}
