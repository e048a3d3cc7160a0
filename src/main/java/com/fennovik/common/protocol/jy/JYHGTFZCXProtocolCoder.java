/*
 * Writes the six req_ fields of JYHGTFZCXProtocol in declaration order and reads back exactly one
 * record of seven strings. There is no count prefix, and neither method checks a version.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYHGTFZCXProtocolCoder extends AProtocolCoder<JYHGTFZCXProtocol> {

	@Override
	protected byte[] encode(JYHGTFZCXProtocol protocol) {
		RequestCoder requestCoder = new RequestCoder();
		
		requestCoder.addString(protocol.req_sKHBSLX, false); /* 客户标识类型 */
		requestCoder.addString(protocol.req_sKHBS, false); /* 客户标识 */
		requestCoder.addString(protocol.req_sJYMM, false); /* 交易密码 */
		requestCoder.addString(protocol.req_sYYBDM, false); /* 营业部代码 */
		requestCoder.addString(protocol.req_sHBDM, false); /* 货币代码 */
		// req_sFZLX is sent last, after the currency code, for every cmdVersion, since encode
		// never looks at the version.
		requestCoder.addString(protocol.req_sFZLX, false);
		
		return requestCoder.getData();	
	}

	@Override
	protected void decode(JYHGTFZCXProtocol protocol)
			throws ProtocolParserException {
		ResponseDecoder respDecoder = new ResponseDecoder(protocol.getReceiveData());
		
		// The order of these reads is the reply layout, and each read consumes the next field.
		// Only resp_sHBMC uses getUnicodeString, so moving a line or changing a reader shifts
		// every value after it.
		protocol.resp_sHBDM = respDecoder.getString() ; /* 货币代码 */
		protocol.resp_sHBMC = respDecoder.getUnicodeString() ; /* 货币名称 */
		protocol.resp_sZJZH = respDecoder.getString() ; /* 资金帐户 */
		protocol.resp_sFZLX = respDecoder.getString() ;
		protocol.resp_sWZFJE = respDecoder.getString() ;
		protocol.resp_sYZFJE = respDecoder.getString() ;
		protocol.resp_sYFZJE = respDecoder.getString() ;
	}
}
