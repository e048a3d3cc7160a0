/*
 * Encodes command 1211 as eight strings in a fixed order and decodes its reply as a short record
 * count followed by fourteen strings per record. Records are stored column-wise, with one array
 * per field filled at the same index for each record. Every read therefore has to keep the field
 * order the reply uses.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYXGKSXXCXProtocolCoder extends AProtocolCoder<JYXGKSXXCXProtocol>{
	@Override
	protected byte[] encode(JYXGKSXXCXProtocol protocol) {
		// No version gating here: the request carries the same eight strings whatever
		// getCmdVersion returns.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(protocol.req_sKHBSLX, false); //客户帐号类型
		reqCoder.addString(protocol.req_sKHBS, false); //客户标识
		reqCoder.addString(protocol.req_sJYMM, false); //交易密码
		reqCoder.addString(protocol.req_sYYBDM, false); //营业部代码
		
		reqCoder.addString(protocol.req_sJYSDM, false); //交易市场
		reqCoder.addString(protocol.req_sZQDM, false); //证券代码
		reqCoder.addString(protocol.req_sKSRQ, false); //开始日期
		reqCoder.addString(protocol.req_sJSRQ, false); //结束日期

		return reqCoder.getData();
	}

	@Override
	protected void decode(JYXGKSXXCXProtocol protocol)throws ProtocolParserException {
		ResponseDecoder respDecoder = new ResponseDecoder(protocol.getReceiveData());
		short wCount = respDecoder.getShort();
		protocol.resp_wNum = wCount;
		
		protocol.getCmdServerVersion();
		
		// Arrays are created only for a positive count. At zero or a negative value they keep
		// whatever they held before, null on a new object, and the loop below does not run.
		if(wCount>0){
			protocol.resp_sJYSDM = new String[wCount];
			protocol.resp_sJYSJC = new String[wCount];
			protocol.resp_sBK = new String[wCount];
			protocol.resp_sZQDM = new String[wCount];
			
			protocol.resp_sZQMC = new String[wCount];
			protocol.resp_sGDDM = new String[wCount];
			protocol.resp_sSGSX = new String[wCount];
			protocol.resp_sSGXX = new String[wCount];
			
			protocol.resp_sSGDW = new String[wCount];
			protocol.resp_sKSRQ = new String[wCount];
			protocol.resp_sJSRQ = new String[wCount];
			protocol.resp_sBL = new String[wCount];
			protocol.resp_sFXDJ = new String[wCount];
			protocol.resp_sFXGJ = new String[wCount];

		}
	
		for(int i=0;i<wCount;i++){
			// Each record takes 14 reads, two of them through getUnicodeString (resp_sJYSJC and
			// resp_sZQMC). Two records consume 28 strings after the count.
			protocol.resp_sJYSDM[i] = respDecoder.getString();
			protocol.resp_sJYSJC[i] = respDecoder.getUnicodeString();
			protocol.resp_sBK[i] = respDecoder.getString();
			protocol.resp_sZQDM[i] = respDecoder.getString();
		
			protocol.resp_sZQMC[i] = respDecoder.getUnicodeString();
			protocol.resp_sGDDM[i] = respDecoder.getString();
			protocol.resp_sSGSX[i] = respDecoder.getString();
			protocol.resp_sSGXX[i] = respDecoder.getString();
			
			protocol.resp_sSGDW[i] = respDecoder.getString();
			protocol.resp_sKSRQ[i] = respDecoder.getString();
			protocol.resp_sJSRQ[i] = respDecoder.getString();
			protocol.resp_sBL[i] = respDecoder.getString();
			
			protocol.resp_sFXDJ[i] = respDecoder.getString();
			protocol.resp_sFXGJ[i] = respDecoder.getString();
		}
    }
}
