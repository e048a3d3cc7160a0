/*
 * Builds the request for command 0x0f95 from six strings and decodes the reply as a short record
 * count followed by that many records of ten fields each. decode allocates one array per response
 * column, sized to the count, then fills row i of every column in the same pass, so one record's
 * values share an index across all the resp_ arrays.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYHGTBDZQCXProtocolCoder extends
		AProtocolCoder<JYHGTBDZQCXProtocol> {

	@Override
	protected byte[] encode(JYHGTBDZQCXProtocol protocol) {
		RequestCoder requestCoder = new RequestCoder();
		
		requestCoder.addString(protocol.req_sKHBSLX, false); /* 客户标识类型 */
		requestCoder.addString(protocol.req_sKHBS, false); /* 客户标识 */
		requestCoder.addString(protocol.req_sJYMM, false); /* 交易密码 */
		requestCoder.addString(protocol.req_sYYBDM, false); /* 营业部代码 */
		requestCoder.addString(protocol.req_sJYSDM, false); /* 交易所代码 */
		requestCoder.addString(protocol.req_sZQDM, false); /* 证券代码 */
		
		return requestCoder.getData();	
	}

	@Override
	protected void decode(JYHGTBDZQCXProtocol protocol)
			throws ProtocolParserException {
		ResponseDecoder respDecoder = new ResponseDecoder(protocol.getReceiveData());
		// This signed short sets both the array sizes and the loop length below.
		short wCount = respDecoder.getShort();
		protocol.resp_wNum = wCount;
		protocol.getCmdServerVersion();
		// With a count of zero or less, no arrays are allocated and the loop never runs, so the
		// resp_ arrays keep their earlier values, which are null on a new object.
		if(wCount>0){
			protocol.resp_sJYSDM = new String[wCount];
			protocol.resp_sJYSJC = new String[wCount];
			protocol.resp_sZQDM = new String[wCount];
			protocol.resp_sZQMC = new String[wCount];
			protocol.resp_sZSJYZT = new String[wCount];
			protocol.resp_sZSJYZTSM = new String[wCount];
			protocol.resp_sLGJYZT = new String[wCount];
			protocol.resp_sLGJYZTSM = new String[wCount];
			protocol.resp_sGXRQ = new String[wCount];
			protocol.resp_sBZXX = new String[wCount];
		}	
		// Each call consumes the next field of the reply, with codes read by getString and names
		// or notes by getUnicodeString. One wrong reader or a reordered line shifts every later
		// field of every later record.
		for(int i=0;i<wCount;i++){
			protocol.resp_sJYSDM[i] = respDecoder.getString(); /* 交易所代码 */
			protocol.resp_sJYSJC[i] = respDecoder.getUnicodeString();/* 交易所简称 */
			protocol.resp_sZQDM[i] = respDecoder.getString();/* 证券代码 */
			protocol.resp_sZQMC[i] = respDecoder.getUnicodeString();/* 证券名称 */
			protocol.resp_sZSJYZT[i] = respDecoder.getString();/* 正式交易状态 */
			protocol.resp_sZSJYZTSM[i] = respDecoder.getUnicodeString();/* 正式交易状态说明 */
			protocol.resp_sLGJYZT[i] = respDecoder.getString();/* 联改交易状态 */
			protocol.resp_sLGJYZTSM[i] = respDecoder.getUnicodeString();/* 联改交易状态说明 */
			protocol.resp_sGXRQ[i] = respDecoder.getString();/* 更新日期 */
			protocol.resp_sBZXX[i] = respDecoder.getUnicodeString();/* 备注信息 */
		}		
	}
}
