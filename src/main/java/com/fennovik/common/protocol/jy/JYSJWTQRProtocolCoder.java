package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**通用-委托确认
 */
public class JYSJWTQRProtocolCoder extends 
								 AProtocolCoder<JYSJWTQRProtocol> {

	public JYSJWTQRProtocolCoder() {
	}

	/**
	 * 对委托确认请求参数进行编码
	 */
	@Override
	protected byte[] encode(JYSJWTQRProtocol p) {
		// Fields are written back to back with no tags, so this order is the request layout;
		// moving or dropping one shifts every later field.
		RequestCoder coder = new RequestCoder();
		coder.addString(p.req_sJYSDM, false); 	// 交易市场代码 C1
		coder.addString(p.req_sGDDM, false); 	// 股东代码        C10
		coder.addString(p.req_sJYMM, false); 	// 交易密码        C20
		coder.addString(p.req_sMMLB, false); 	// 密码类别        C1
		coder.addString(p.req_sZQDM, false); 	// 证券代码        C6
		coder.addString(p.req_sWTJG, false); 	// 委托价格        C8
		coder.addString(p.req_sWTGS, false); 	// 委托股数        C9
		coder.addString(p.req_sWTLX, false); 	// 委托类型        C10
		// The remark is the only request field passed with true; keep that flag with this field if
		// the order changes.
		coder.addString(p.req_sBZXX, true); 	// 备注信息        C70
		coder.addString(p.req_sWLDZ, false); 	// 网络地址        C15
		coder.addString(p.req_sYYBDM, false); 	// 营业部代码      C10
		coder.addString(p.req_sKHH, false); 	// 客户号          C10
		int cmdVersion = p.getCmdVersion();
		// Version fields are cumulative and appended at the end: version 0 sends 12 fields,
		// version 1 sends 13, and version 2 or higher sends 15.
		if ( cmdVersion >= 1 ) 
		{
			coder.addString(p.req_sZJZH, false);    	// 资金帐号    C30
		}
		if ( cmdVersion >= 2 )
		{
			coder.addString(p.req_sYWLX, false);    	// 业务类型    C2
			coder.addString(p.req_sHYBH, false);    	// 合约编号    C10
		}
		return coder.getData();
	}

	/**
	 * 对委托确认应答数据进行解码到页面
	 */
	@Override
	protected void decode(JYSJWTQRProtocol p) throws ProtocolParserException {
		// Read in sequence: three plain strings come before the Unicode message.
		ResponseDecoder coder = new ResponseDecoder(p.getReceiveData());
		p.resp_sHTXH 		= coder.getString();	// 合同序号
		p.resp_sKYZJ 		= coder.getString();	// 可用资金
		p.resp_sKYGF 		= coder.getString();	// 可用股份
		p.resp_wsFHXX 		= coder.getUnicodeString();	// 返回信息
	}
}
