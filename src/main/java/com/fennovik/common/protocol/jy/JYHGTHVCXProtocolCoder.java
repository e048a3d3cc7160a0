/*
 * Encodes the query for command 0x0f8f and decodes its reply into one array per column, sized by a
 * leading short count. Both directions grow with the version: the request adds req_sKSRQ and
 * req_sJSRQ when getCmdVersion() is at least 1. Each reply record gains two fields at server
 * version 1 and two more at server version 2.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYHGTHVCXProtocolCoder extends AProtocolCoder<JYHGTHVCXProtocol> {

	@Override
	protected byte[] encode(JYHGTHVCXProtocol ptl) {
		RequestCoder r = new RequestCoder();
		
		r.addString(ptl.req_sKHBSLX, false);	//* 客户标识类型 
		r.addString(ptl.req_sKHBS, false);		//* 客户标识
		r.addString(ptl.req_sJYMM, false);		//* 交易密码
		r.addString(ptl.req_sYYBDM, false);	//* 营业部代码 
		r.addString(ptl.req_sJYSDM, false);	//* 交易所代码 
		r.addString(ptl.req_sHBDM, false);		//* 货币代码 
		// At version 0 the two date fields are not sent, even if they are set. For example,
		// version 1 sends 8 strings and version 0 sends 6.
		if(ptl.getCmdVersion()>=1){
			r.addString(ptl.req_sKSRQ, false);		//* 开始日期 
			r.addString(ptl.req_sJSRQ, false);		//* 结束日期 
		}
		
		return r.getData();
	}

	@Override
	protected void decode(JYHGTHVCXProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());

		ptl.resp_wNum = r.getShort();

		// The version blocks add up. At version 2 both blocks below apply, giving 12 + 2 + 2 = 16
		// fields per record; version 1 gives 14 fields and version 0 gives 12.
		int nServerVerionNo = ptl.getCmdServerVersion();
		// A count of zero or less allocates nothing and the loop below does not run, so the arrays
		// keep their earlier values, which is null on a new object.
		if (ptl.resp_wNum > 0) {
			ptl.resp_sJYSCDM = new String[ptl.resp_wNum];//交易所代码 
			ptl.resp_sJYSCJC = new String[ptl.resp_wNum];//交易所简称 
			ptl.resp_sHBDM = new String[ptl.resp_wNum];// 货币代码 
			ptl.resp_sMRCKHL = new String[ptl.resp_wNum];//买入参考汇率 
			ptl.resp_sRJMRCKHL = new String[ptl.resp_wNum]; //人民币买入参考汇率 
			ptl.resp_sYSMRCKHL = new String[ptl.resp_wNum]; //外币买入参考汇率 
			ptl.resp_sMCCKHL = new String[ptl.resp_wNum];//卖出参考汇率
			ptl.resp_sRJMCCKHL = new String[ptl.resp_wNum]; //人民币卖出参考汇率 
			ptl.resp_sYSMCCKHL = new String[ptl.resp_wNum];//外币卖出参考汇率 
			ptl.resp_sZJCKHL = new String[ptl.resp_wNum];//中间参考汇率 
			ptl.resp_sSYRQ = new String[ptl.resp_wNum]; //提供日期 
			ptl.resp_sJSHL = new String[ptl.resp_wNum]; //结算汇率
			if(nServerVerionNo>=1){
				ptl.resp_sMRFDHL = new String[ptl.resp_wNum]; //买入浮动汇率 */
				ptl.resp_sMCFDHL = new String[ptl.resp_wNum]; //卖出浮动汇率 */
			}
			// This is not an else branch, because version 2 also needs the version-1 arrays
			// allocated just above.
			if(nServerVerionNo>=2){
				ptl.resp_sBY = new String[ptl.resp_wNum]; //备用 */	
				ptl.resp_sHBMC = new String[ptl.resp_wNum]; //货币名称 */	
			}
		}
		// The allocation checks and the read checks must use the same thresholds, or a read will
		// land in an array that was never allocated.
		for (int i = 0; i < ptl.resp_wNum; i++) {
			ptl.resp_sJYSCDM[i] = r.getString();//交易所代码 
			ptl.resp_sJYSCJC[i] = r.getUnicodeString();//交易所简称 
			ptl.resp_sHBDM[i] = r.getString();// 货币代码 
			ptl.resp_sMRCKHL[i] = r.getString();//买入参考汇率 
			ptl.resp_sRJMRCKHL[i] = r.getString(); //人民币买入参考汇率 
			ptl.resp_sYSMRCKHL[i] = r.getString(); //外币买入参考汇率 
			ptl.resp_sMCCKHL[i] = r.getString();//卖出参考汇率
			ptl.resp_sRJMCCKHL[i] = r.getString(); //人民币卖出参考汇率 
			ptl.resp_sYSMCCKHL[i] = r.getString();//外币卖出参考汇率 
			ptl.resp_sZJCKHL[i] = r.getString();//中间参考汇率 
			ptl.resp_sSYRQ[i] = r.getString(); //提供日期 
			ptl.resp_sJSHL[i] = r.getString(); //结算汇率
			if(nServerVerionNo>=1){
				ptl.resp_sMRFDHL[i] = r.getString(); //买入浮动汇率 */
				ptl.resp_sMCFDHL[i] = r.getString(); //卖出浮动汇率 */
			}
			if(nServerVerionNo>=2){
				// This pair is read with getUnicodeString, unlike the version-1 pair above, and it
				// comes last in each record.
				ptl.resp_sBY[i] = r.getUnicodeString(); //备用 */	
				ptl.resp_sHBMC[i] = r.getUnicodeString(); //货币名称 */	
			}
		}
	}
}
