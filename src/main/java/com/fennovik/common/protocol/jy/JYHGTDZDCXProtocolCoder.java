/*
 * Encodes the query for command 0x0f97 and decodes its reply into one array per column. The
 * request is ten fixed strings, plus req_sHBDM when getCmdVersion() is at least 1. The reply is a
 * short count followed by that many records: each record has 22 base fields, and 13 more when
 * getCmdServerVersion() is at least 1. Encoding depends on one version and decoding on the other,
 * so a single call may send the shorter request and still read the longer reply, or the reverse.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYHGTDZDCXProtocolCoder extends
		AProtocolCoder<JYHGTDZDCXProtocol> {

	@Override
	protected byte[] encode(JYHGTDZDCXProtocol protocol) {
		RequestCoder requestCoder = new RequestCoder();
		int cmdVersion = protocol.getCmdVersion();
		
		requestCoder.addString(protocol.req_sKHBSLX, false); /* 客户标识类型 */
		requestCoder.addString(protocol.req_sKHBS, false); /* 客户标识 */
		requestCoder.addString(protocol.req_sJYMM, false); /* 交易密码 */
		requestCoder.addString(protocol.req_sYYBDM, false); /* 营业部代码 */
		requestCoder.addString(protocol.req_sQSRQ, false); /* 起始日期 */
		requestCoder.addString(protocol.req_sZZRQ, false); /* 终止日期 */
		requestCoder.addString(protocol.req_sCDBZ, false); /* 撤单标志 */
		requestCoder.addString(protocol.req_sCount, false); /* 条数 */
		requestCoder.addString(protocol.req_sPoststr, false); /* postStr */
		requestCoder.addString(protocol.req_sQryFlag, false); /* 查询标志 */
		// req_sHBDM is appended last and only from version 1, so at version 0 its value is
		// ignored. For example, version 1 sends 11 strings and version 0 sends 10.
		if (cmdVersion >= 1) {
			requestCoder.addString(protocol.req_sHBDM, false); /* 货币代码 */
		}
		
		return requestCoder.getData();	
	}

	@Override
	protected void decode(JYHGTDZDCXProtocol protocol)
			throws ProtocolParserException {
		ResponseDecoder respDecoder = new ResponseDecoder(protocol.getReceiveData());
		short wCount = respDecoder.getShort();
		protocol.resp_wNum = wCount;
		// The server version is read once and used for both the allocation and the loop below.
		// Keeping these two checks identical matters, because a mismatch would make the loop write
		// into an array that was never allocated.
		int cmdVersion = protocol.getCmdServerVersion();
		
		// A count of zero or less allocates nothing and skips the loop, leaving the resp_ arrays
		// as they were, which is null on a new object.
		if(wCount > 0){
			protocol.resp_sPoststr = new String[wCount];
			protocol.resp_sQSRQ = new String[wCount];
			protocol.resp_sJSRQ = new String[wCount];
			protocol.resp_sYWDM = new String[wCount];
			protocol.resp_sYWDMSM = new String[wCount];
			protocol.resp_sHBDM = new String[wCount];
			protocol.resp_sHBMC = new String[wCount];
			protocol.resp_sJYSDM = new String[wCount];
			protocol.resp_sJYSJC = new String[wCount];
			protocol.resp_sGDDM= new String[wCount];
			protocol.resp_sHTXH= new String[wCount];
			protocol.resp_sZQDM= new String[wCount];
			protocol.resp_sZQMC= new String[wCount];
			protocol.resp_sCJSL= new String[wCount];
			protocol.resp_sCJJG= new String[wCount];
			protocol.resp_sCJJE= new String[wCount];
			protocol.resp_sZJFSS= new String[wCount];
			protocol.resp_sZJBCYE= new String[wCount];
			protocol.resp_sGFBCYE= new String[wCount];
			protocol.resp_sWTSL= new String[wCount];
			protocol.resp_sWTJG= new String[wCount];
			protocol.resp_sJSHL= new String[wCount];
			// The 13 extended columns are allocated only from server version 1. Below that they
			// stay null or keep older values, so code that reads them must check the version or
			// test for null first.
			if(cmdVersion >= 1){
				protocol.resp_sCJSJ = new String[wCount];
				protocol.resp_sCJBH = new String[wCount];
				protocol.resp_sZJZH = new String[wCount];
				protocol.resp_sSXF = new String[wCount];
				protocol.resp_sYHS = new String[wCount];
				protocol.resp_sJYGF = new String[wCount];
				protocol.resp_sZGF = new String[wCount];
				protocol.resp_sJSF = new String[wCount];
				protocol.resp_sGHF = new String[wCount];
				protocol.resp_sJYSGHF = new String[wCount];
				protocol.resp_sQSF = new String[wCount];
				protocol.resp_sQTF = new String[wCount];
				protocol.resp_sJSXF = new String[wCount];
			}
		}	
		// Each record is read field by field in reply order, starting with its own resp_sPoststr
		// entry. For example, wCount 3 at server version 1 makes 3 × 35 = 105 reads, and at
		// version 0 makes 3 × 22 = 66.
		for(int i=0;i<wCount;i++){
			protocol.resp_sPoststr[i] = respDecoder.getString() ;
			protocol.resp_sQSRQ[i] = respDecoder.getString() ; /* 发生日期 */
			protocol.resp_sJSRQ[i] = respDecoder.getString() ; /* 结算日期 */
			protocol.resp_sYWDM[i] = respDecoder.getString() ; /* 业务代码 */
			// Description and name fields use getUnicodeString and codes or amounts use getString.
			// Using the wrong reader misreads that field and every field after it.
			protocol.resp_sYWDMSM[i] = respDecoder.getUnicodeString() ; /* 业务代码说明 */
			protocol.resp_sHBDM[i] = respDecoder.getString() ; /* 货币代码 */
			protocol.resp_sHBMC[i] = respDecoder.getUnicodeString() ; /* 货币说明 */
			protocol.resp_sJYSDM[i] = respDecoder.getString() ; /* 交易所代码 */
			protocol.resp_sJYSJC[i] = respDecoder.getUnicodeString() ; /* 交易所简称 */
			protocol.resp_sGDDM[i] = respDecoder.getString() ; /* 股东代码 */
			protocol.resp_sHTXH[i] = respDecoder.getString() ; /* 合同序号 */
			protocol.resp_sZQDM[i] = respDecoder.getString() ; /* 证券代码 */
			protocol.resp_sZQMC[i] = respDecoder.getUnicodeString() ; /* 证券名称 */
			protocol.resp_sCJSL[i] = respDecoder.getString() ; /* 成交数量 */
			protocol.resp_sCJJG[i] = respDecoder.getString() ; /* 成交价格 */
			protocol.resp_sCJJE[i] = respDecoder.getString() ; /* 成交金额 */
			protocol.resp_sZJFSS[i] = respDecoder.getString() ; /* 资金发生数 */
			protocol.resp_sZJBCYE[i] = respDecoder.getString() ; /* 资金本次余额 */
			protocol.resp_sGFBCYE[i] = respDecoder.getString() ; /* 本次股份余额 */
			protocol.resp_sWTSL[i] = respDecoder.getString() ; /* 委托数量 */
			protocol.resp_sWTJG[i] = respDecoder.getString() ; /* 委托价格 */
			protocol.resp_sJSHL[i] = respDecoder.getString() ; /* 结算汇率 */
			// The extended fields come right after the 22 base fields of the same record, not
			// after all records, which is why this check sits inside the loop.
			if(cmdVersion >= 1){
				protocol.resp_sCJSJ[i] = respDecoder.getString() ; /* 成交时间 */
				protocol.resp_sCJBH[i] = respDecoder.getString() ; /* 成交编号 */
				protocol.resp_sZJZH[i] = respDecoder.getString() ; /* 资金帐户 */
				protocol.resp_sSXF[i] = respDecoder.getString() ; /* 佣金 */
				protocol.resp_sYHS[i] = respDecoder.getString() ; /* 印花税 */
				protocol.resp_sJYGF[i] = respDecoder.getString() ;
				protocol.resp_sZGF[i] = respDecoder.getString() ; /* 征管费 */
				protocol.resp_sJSF[i] = respDecoder.getString() ;
				protocol.resp_sGHF[i] = respDecoder.getString() ;
				protocol.resp_sJYSGHF[i] = respDecoder.getString() ;
				protocol.resp_sQSF[i] = respDecoder.getString() ; /* 清算费 */
				protocol.resp_sQTF[i] = respDecoder.getString() ; /* 券商其他费用 */
				protocol.resp_sJSXF[i] = respDecoder.getString() ;
			}
		}		
	}
}
