/*
 * Turns a JYSZPSFQSLSZProtocol request into bytes and parses its reply. encode appends nine
 * strings with a RequestCoder. decode reads p.getReceiveData() with a ResponseDecoder and writes
 * the single reply message back onto the same protocol object.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**通用-送转配送放权申请
 */
public class JYSZPSFQSLSZProtocolCoder extends 
								 AProtocolCoder<JYSZPSFQSLSZProtocol> {

	public JYSZPSFQSLSZProtocolCoder() {
	}

	/**
	 * 对送转配送放权申请请求参数进行编码
	 */
	@Override
	protected byte[] encode(JYSZPSFQSLSZProtocol p) {
		// Fields are appended in this order, so moving a line changes the order of the encoded
		// request. All nine pass false as the second argument.
		RequestCoder coder = new RequestCoder();
		coder.addString(p.req_sKHBSLX,   false);	// 客户标识类型
		coder.addString(p.req_sKHBS,         false);	// 客户标识
		coder.addString(p.req_sJYMM,        false);	// 交易密码
		coder.addString(p.req_sYYBDM,     false);	// 营业部代码
		coder.addString(p.req_sJYSDM,     false);	// 交易市场代码
		coder.addString(p.req_sGDDM,      false);  	// 股东代码      
		coder.addString(p.req_sZQDM,      false);  	// 证券代码      
		coder.addString(p.req_sWTSL,            false);	// 委托数量
		coder.addString(p.req_sWLDZ,            false);	// 网络地址
		return coder.getData();
	}

	/**
	 * 对送转配送放权申请应答数据进行解码到页面
	 */
	@Override
	protected void decode(JYSZPSFQSLSZProtocol p) throws ProtocolParserException {
		ResponseDecoder coder = new ResponseDecoder(p.getReceiveData());
		p.getCmdServerVersion();
		// The reply holds nothing but this Unicode string, so resp_wXX is the only field decode
		// sets.
		p.resp_wXX = coder.getUnicodeString();	// 提示信息
	}
}
