/*
 * Encodes a JJXYCXProtocol query and decodes its record list into sixteen parallel resp_*_s
 * arrays. encode writes five strings, plus the trade password from command version 1. decode reads
 * a short count, prints it to standard output, and then reads sixteen fields per record, mixing
 * plain and Unicode strings in a fixed order.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJXYCXProtocolCode extends AProtocolCoder<JJXYCXProtocol> {

	@Override
	protected byte[] encode(JJXYCXProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_khbslx, false);
		reqCoder.addString(ptl.req_khbs, false);
		reqCoder.addString(ptl.req_jyxw, false);
		reqCoder.addString(ptl.req_jjdm, false);
		reqCoder.addString(ptl.req_jjgs, false);
		
		// For command version 1 or above, the trade password is appended after the five base fields.
		int version = ptl.getCmdVersion();
		if(version >= 1){
			reqCoder.addString(ptl.req_sJYMM, false);
		}
		
		return reqCoder.getData();
	}
	
	@Override
	protected void decode(JJXYCXProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		// resp_Num is set even when num is 0 or negative, and in that case the arrays are left
		// untouched.
		short num = r.getShort();
		ptl.resp_Num = num;
		System.out.println("\n>>>><<<<num:::::::" + (int) num);
		// Each record takes 16 reads, so num=3 consumes 48 fields after the count. Unlike some
		// other coders here, the read order does not depend on the server version.
		if (num > 0) {
			ptl.resp_jjdm_s = new String[num];
			ptl.resp_jjgs_s = new String[num];
			ptl.resp_jyxw_s = new String[num];
			ptl.resp_jjzh_s = new String[num];
			ptl.resp_hbdm_s = new String[num];
			ptl.resp_wtje_s = new String[num];
			ptl.resp_zqlx_s = new String[num];
			ptl.resp_xqkkr_s = new String[num];
			ptl.resp_zqsl_s = new String[num];
			ptl.resp_kksbcs_s = new String[num];
			ptl.resp_fkr_s = new String[num];
			ptl.resp_xyqx_s = new String[num];
			ptl.resp_xyzt_s = new String[num];
			ptl.resp_yxcbcs_s = new String[num];
			ptl.resp_xydm_s = new String[num];
			ptl.resp_Jjmc_s = new String[num];
			
			for (int i = 0; i < num; i++) {
				// resp_jyxw_s, resp_zqlx_s and resp_xqkkr_s are read as Unicode strings even
				// though their neighbours are plain, and each reader must match the sender's
				// encoding for that slot.
				ptl.resp_jjdm_s[i] = r.getString();
				ptl.resp_jjgs_s[i] = r.getString();
				ptl.resp_jyxw_s[i] = r.getUnicodeString();
				ptl.resp_jjzh_s[i] = r.getString();
				ptl.resp_hbdm_s[i] = r.getString();
				ptl.resp_wtje_s[i] = r.getString();
				ptl.resp_zqlx_s[i] = r.getUnicodeString();
				ptl.resp_xqkkr_s[i] = r.getUnicodeString();
				/** 证券数量 */
				ptl.resp_zqsl_s[i] = r.getString();
				/** 扣款失败次数*/
				ptl.resp_kksbcs_s[i] = r.getString();
				/** 发卡日*/
				ptl.resp_fkr_s[i] = r.getString();
				/** 协议期限*/
				ptl.resp_xyqx_s[i] = r.getUnicodeString();
				/** 协议状态 */
				ptl.resp_xyzt_s[i] = r.getUnicodeString();
				/** 允许超扣次数*/
				ptl.resp_yxcbcs_s[i] = r.getString();
				/** 协议代码*/
				ptl.resp_xydm_s[i] = r.getString();
				
				/** 基金名称*/
				ptl.resp_Jjmc_s[i] = r.getUnicodeString();
			}
		}
	}
}
