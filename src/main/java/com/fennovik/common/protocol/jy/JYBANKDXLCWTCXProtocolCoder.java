/*
 * Encodes a bank-message query request and decodes its reply into the protocol object's parallel
 * response arrays. encode writes six request strings in a fixed order and returns the coder's
 * bytes. decode reads a record count, then reads that many records field by field. The decoder
 * consumes the received data in sequence, so the read order in decode must match the order in
 * which the reply lays out its fields.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 银行消息查询
 * 
 */
public class JYBANKDXLCWTCXProtocolCoder extends AProtocolCoder<JYBANKDXLCWTCXProtocol> {
	@Override
	protected byte[] encode(JYBANKDXLCWTCXProtocol aData) {
		RequestCoder reqCoder = new RequestCoder();
		// The call order fixes the order of the six values in the returned bytes, so moving any of
		// these calls changes the request layout.
		reqCoder.addString(aData.req_sKHBSLX, false);
		reqCoder.addString(aData.req_sKHBS, false);
		reqCoder.addString(aData.req_sJYMM, false);
		reqCoder.addString(aData.req_sYYBDM, false);
		reqCoder.addString(aData.req_sWTBH, false);
		reqCoder.addString(aData.req_sCXLB, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYBANKDXLCWTCXProtocol aData) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(aData.getReceiveData());
		// The count is read before anything else and is stored in resp_wNum even when it is zero
		// or negative. In that case no arrays are allocated, the loop does not run, and the
		// response arrays are left unassigned.
		short count =  r.getShort();
		aData.getCmdServerVersion();  // Get服务器版本号，暂时没什么用处
		// 消息
		aData.resp_wNum = count;
		if (count > 0) {
			aData.resp_sWtrq = new String[count];          // 委托日期
			aData.resp_sWtsj = new String[count];          // 委托时间
			aData.resp_sCpdm = new String[count];          // 产品代码
			aData.resp_wsCpmc = new String[count];         // 产品名称
			aData.resp_sWtfe = new String[count];          // 委托份额
			aData.resp_sWtje = new String[count];          // 委托金额      
			aData.resp_sYwlx = new String[count];          // 业务类型
			aData.resp_wsYwmc = new String[count];         // 业务名称
			aData.resp_sWtz = new String[count];           // 委托状态
			aData.resp_wsWtztsm = new String[count];       // 委托状态说明
			aData.resp_sFxdj = new String[count];          // 风险等级     
			aData.resp_wsfxdjsm = new String[count];       // 风险等级说明
			aData.resp_swtbh = new String[count];          // 委托编号     

			// Each record has 13 fields. The four ws-prefixed fields are read with
			// getUnicodeString and the rest with getString, so a count of 2 means 26 reads in this
			// exact order; a read out of place shifts every later value.
			for (int i = 0; i < count; i++) {
				aData.resp_sWtrq[i] = r.getString();
				aData.resp_sWtsj[i] = r.getString();
				aData.resp_sCpdm[i] = r.getString();
				aData.resp_wsCpmc[i] = r.getUnicodeString();
				aData.resp_sWtfe[i] = r.getString();
				aData.resp_sWtje[i] = r.getString();
				aData.resp_sYwlx[i] = r.getString();
				aData.resp_wsYwmc[i] = r.getUnicodeString();
				aData.resp_sWtz[i] = r.getString();
				aData.resp_wsWtztsm[i] = r.getUnicodeString();
				aData.resp_sFxdj[i] = r.getString();
				aData.resp_wsfxdjsm[i] = r.getUnicodeString();
				aData.resp_swtbh[i] = r.getString();
			}
		}
	}
}
