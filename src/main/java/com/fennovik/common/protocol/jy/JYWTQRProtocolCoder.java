/*
 * Serializes a JYWTQR request into a byte payload and fills its response fields from the bytes
 * received back. encode writes a fixed block of eleven strings, then appends more groups according
 * to getCmdVersion. decode reads three plain strings and then one Unicode string. The order of
 * every addString and get call is the wire layout, so it must match what the other side expects
 * exactly.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYWTQRProtocolCoder extends AProtocolCoder<JYWTQRProtocol> {
	@Override
	protected byte[] encode(JYWTQRProtocol jk_wtqr){
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(jk_wtqr.req_sJYSDM, false); //交易所代码
		reqCoder.addString(jk_wtqr.req_sGDDM, false); //股东代码
		reqCoder.addString(jk_wtqr.req_sJYMM, false); //交易密码
		reqCoder.addString(jk_wtqr.req_sMMLB, false); //密码类别
		reqCoder.addString(jk_wtqr.req_sZQDM, false); //证券代码
		reqCoder.addString(jk_wtqr.req_sWTGS, false); //委托股数
		reqCoder.addString(jk_wtqr.req_sWTJG, false); //委托价格
		reqCoder.addString(jk_wtqr.req_sBZXX, false); //备注信息
		reqCoder.addString(jk_wtqr.req_sWLDZ, false); //网络地址
		reqCoder.addString(jk_wtqr.req_sYYBDM, false); //营业部代码
		reqCoder.addString(jk_wtqr.req_sKHH, false); //客户号
		
		// 以下字段按命令版本逐级追加
		int cmdVersion = jk_wtqr.getCmdVersion();
		// The version checks are cumulative, not exclusive. Version 5 sends the 11 base fields
		// plus 2, 1, 1, 5 and 3 more, 23 strings in all; version 8 or above sends 26.
		if(cmdVersion>=1){
			reqCoder.addString(jk_wtqr.req_sDSJYXW, false);
			reqCoder.addString(jk_wtqr.req_sYDH, false);
		}
		if(cmdVersion>=2){
			reqCoder.addString(jk_wtqr.req_sEndDate, false); //到期日期
		}
		if(cmdVersion>=3){
			reqCoder.addString(jk_wtqr.req_sGPSCDM, false);
		}
		if(cmdVersion>=4){
			reqCoder.addString(jk_wtqr.req_sDFZJZH, false); //对方资金帐号
			reqCoder.addString(jk_wtqr.req_sDFJYMM, false); //对方交易密码
			reqCoder.addString(jk_wtqr.req_sDFGDDM, false); //对方股东代码
			reqCoder.addString(jk_wtqr.req_sDFKHH, false); //对方客户号
			reqCoder.addString(jk_wtqr.req_sDFYYBDM, false); //对方营业部代码
		}
		if(cmdVersion>=5){
			reqCoder.addString(jk_wtqr.req_sKSRQ, false); //开始日期
			reqCoder.addString(jk_wtqr.req_sYWLX, false); //业务类型
			reqCoder.addString(jk_wtqr.req_sHYBH, false); //会议编号
		}
		if(cmdVersion>=6){
			reqCoder.addString(jk_wtqr.req_sBJSSB, false);
		}
		if(cmdVersion>=7){
			reqCoder.addString(jk_wtqr.req_prodCode, false); //产品代码
		}
		if(cmdVersion>=8){
			reqCoder.addString(jk_wtqr.req_DDYXSJLX, false); //订单有效时间类型
		}
		
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYWTQRProtocol jk_wtqr) throws ProtocolParserException {
		// Fields are read one after another from the received data, so the three getString calls
		// must stay ahead of the final getUnicodeString. Only the return message uses the Unicode
		// reader.
		ResponseDecoder r = new ResponseDecoder(jk_wtqr.getReceiveData());
		jk_wtqr.resp_sHTXH = r.getString(); //合同序号
		jk_wtqr.resp_sKYZJ = r.getString(); //可用资金
		jk_wtqr.resp_sKYGF = r.getString(); //可用股份
		jk_wtqr.resp_wsFHXX = r.getUnicodeString(); //返回信息
	}
}
