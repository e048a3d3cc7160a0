/*
 * Sends four identifying strings and decodes a counted list of agreement type codes together with
 * their names.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYTSFXXYZCLBCXProtocolCoder extends 
   AProtocolCoder<JYTSFXXYZCLBCXProtocol> {

	@Override
	protected byte[] encode(JYTSFXXYZCLBCXProtocol p) {
		// The same four leading fields, in the same order, as the JYTSFXXYQYQKCX request, without
		// the type and paging values.
		RequestCoder coder = new RequestCoder();
		coder.addString(p.req_khbslx, false);	// 客户标识类型 C2
		coder.addString(p.req_khbs,   false);	// 客户标识  C30
		coder.addString(p.req_yybdm,  false);	// 营业部代码 C10
		coder.addString(p.req_jymm,   false);	// 交易密码 C20
		return coder.getData();
	}

	@Override
	protected void decode(JYTSFXXYZCLBCXProtocol p)
			throws ProtocolParserException {
		ResponseDecoder coder = new ResponseDecoder(p.getReceiveData());
		p.resp_wXYCount = coder.getShort();// 协议数量
		// With resp_wXYCount = 2 the decoder reads type, name, type, name. A count of zero or less
		// returns at once and leaves both arrays as they were.
		if(p.resp_wXYCount > 0){
			p.resp_xylx_s = new String[p.resp_wXYCount];
			p.resp_xylxsm_s = new String[p.resp_wXYCount];
			for(int i=0; i<p.resp_wXYCount; i++){
				p.resp_xylx_s[i] = coder.getString();	// 协议类型 C1
				p.resp_xylxsm_s[i] = coder.getUnicodeString();	// 协议类型名称C40
			}
		}else{
			return ;
		}
	}

}
