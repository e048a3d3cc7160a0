/*
 * Encodes the same-day trade detail request (2914) as nine strings in a fixed order and decodes a
 * reply that holds a single record of 21 fields into scalar resp_ fields. Neither direction checks
 * a version, so the field order here is the whole wire format.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYDRCJMXProtocolCoder extends AProtocolCoder<JYDRCJMXProtocol> {

	public JYDRCJMXProtocolCoder() {
	}

	@Override
	protected byte[] encode(JYDRCJMXProtocol jy_drcjmx) {
		// 任务：打包请求包
		RequestCoder reqCoder = new RequestCoder();
		
		reqCoder.addString(jy_drcjmx.req_khbslx, false);//客户代码类型
		reqCoder.addString(jy_drcjmx.req_khbs, false);//客户账号
		reqCoder.addString(jy_drcjmx.req_jymm, false);//交易密码
		reqCoder.addString(jy_drcjmx.req_zqbslx, false);// 证券代码标识类型
		reqCoder.addString(jy_drcjmx.req_zqbs, false);//证券代码
		reqCoder.addString(jy_drcjmx.req_htxh, false);//合同序号
		reqCoder.addString(jy_drcjmx.req_gdms, false);//股东账号
		reqCoder.addString(jy_drcjmx.req_sYYBDM, false);//营业部代码
		reqCoder.addString(jy_drcjmx.req_khh, false);//客户号

		return reqCoder.getData();
	}

	@Override
	protected void decode(JYDRCJMXProtocol jy_drcjmx) throws ProtocolParserException {
		// 任务：解包应答包
		ResponseDecoder r = new ResponseDecoder(jy_drcjmx.getReceiveData());
		
		// The reply has no count prefix, and the first field is read directly. The market, holder,
		// sector, security and buy/sell description names use getUnicodeString; every other field
		// uses getString.
		jy_drcjmx.resp_sWTRQ = r.getString();//委托日期
		jy_drcjmx.resp_sWTSJ = r.getString();//委托时间
		jy_drcjmx.resp_sJYSDM = r.getString();//交易市场代码
		jy_drcjmx.resp_sJYSJC = r.getUnicodeString();//交易市场名称   UnicodeFormat
		jy_drcjmx.resp_sGDDM = r.getString();//股东代码
		jy_drcjmx.resp_sGDXM = r.getUnicodeString();//股东姓名    UnicodeFormat
		jy_drcjmx.resp_sZJZH = r.getString();//资金账号
		jy_drcjmx.resp_sHBDM = r.getString();//板块代码
		jy_drcjmx.resp_sHBMC = r.getUnicodeString();//板块名称           UnicodeFormat
		jy_drcjmx.resp_sHTXH = r.getString();//合同序号
		jy_drcjmx.resp_cjbh = r.getString();//成交编号
		jy_drcjmx.resp_sZQDM = r.getString();//证券代码
		jy_drcjmx.resp_sZQMC = r.getUnicodeString();//证券名称               UnicodeFormat
		jy_drcjmx.resp_sMMLB = r.getString();//买卖类别
		jy_drcjmx.resp_mmlbsm = r.getUnicodeString();//买卖类别说明    UnicodeFormat 
		jy_drcjmx.resp_sWTSL = r.getString();//委托数量
		jy_drcjmx.resp_sWTJG = r.getString();//委托价格
		jy_drcjmx.resp_cjsj = r.getString();//成交时间
		jy_drcjmx.resp_sCJSL = r.getString();//成交数量
		jy_drcjmx.resp_sCJJG = r.getString();//成交价格
		jy_drcjmx.resp_cjje = r.getString();//成交金额
		
	}

}
