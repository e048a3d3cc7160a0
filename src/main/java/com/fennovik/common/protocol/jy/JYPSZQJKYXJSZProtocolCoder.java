/*
 * Writes the ten request strings of a command 4007 request in a fixed order and reads the reply as
 * one unicode text field.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

// 交易-配售证券借款


public class JYPSZQJKYXJSZProtocolCoder extends AProtocolCoder<JYPSZQJKYXJSZProtocol> {

	/**
	 * The addString calls must follow the numbered positions 0 to 9 that the peer reads by place.
	 * No field here depends on the command version.
	 */
	@Override
	protected byte[] encode(JYPSZQJKYXJSZProtocol p) {
		RequestCoder r = new RequestCoder();
		
		/* 包体内容：0	客户标识类型	str*/
       	r.addString(p.req_sKHBSLX, false);
				/*1	客户标识	str*/
       	r.addString(p.req_sKHBS, false);
				/*2	交易密码	str*/
       	r.addString(p.req_sJYMM, false);
				/*3	营业部代码	str*/
       	r.addString(p.req_sYYBDM, false);
				/*4	借款方交易所代码  1-沪，2-深 	 */	
       	r.addString(p.req_sJYSDM, false);
				/*5	借款方股东代码 	 */
       	r.addString(p.req_sGDDM, false);
				/*6	配售证券代码 	 */
       	r.addString(p.req_sZQDM, false);
				/*7	计算层数,按顺序传1,2,3...	 */
       	r.addString(p.req_sJSSX, false);
				/*8	网络地址,01-网上,02-网下	 */
       	r.addString(p.req_sWLDZ, false);
				/*9	占券日期,yyyymmdd	 */
       	r.addString(p.req_sZQRQ, false);

		return r.getData();
	}

	@Override
	protected void decode(JYPSZQJKYXJSZProtocol p) throws ProtocolParserException {
		// The reply body is read as one unicode string, so no field is version gated and any bytes
		// after it are left unread.
		ResponseDecoder r = new ResponseDecoder(p.getReceiveData());
		
		p.getCmdServerVersion();
		
		/** 第0个文本编辑项：返回数据 **/		
		 p.resp_wXX=r.getUnicodeString();		/*信息内容 unicode */

	}
}
