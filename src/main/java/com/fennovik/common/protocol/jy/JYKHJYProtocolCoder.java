/*
 * Decodes the JYKHJYProtocol response into parallel per-record arrays plus trailing single fields,
 * and encodes its request. decode reads a short count and allocates arrays of that size. It then
 * reads each record, builds one display field locally, and reads trailer fields gated by the
 * server version. encode writes the key buffer and the request strings, adding one string when the
 * client command version is 4 or above.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYKHJYProtocolCoder extends AProtocolCoder<JYKHJYProtocol> {

	@Override
	protected void decode(JYKHJYProtocol jk_khjy)
			throws ProtocolParserException {
		
		ResponseDecoder r = new ResponseDecoder(jk_khjy.getReceiveData());
		
		/**** 以下为业务回应信息***/
		jk_khjy.resp_wNum = r.getShort();
		
		// A count of zero yields empty arrays and skips the loop, but the trailer fields after it
		// are still read.
		short wNum = jk_khjy.resp_wNum;
		
		jk_khjy.resp_sJYSDM_s = new String[wNum];
		jk_khjy.resp_sJYSJC_s = new String[wNum];
		jk_khjy.resp_sGDDM_s = new String[wNum];
		jk_khjy.resp_sGDXM_s = new String[wNum];
		jk_khjy.resp_sGDXM2_s = new String[wNum];
		
		jk_khjy.resp_sZJZH_s = new String[wNum];
	    jk_khjy.resp_sBZ_s = new String[wNum];
	    jk_khjy.resp_sKHH_s = new String[wNum];
	    jk_khjy.resp_sKHXM_s = new String[wNum];
	    jk_khjy.resp_sFZDM_s = new String[wNum];
	    jk_khjy.resp_sKHFL_s = new String[wNum];
	    jk_khjy.resp_wsKHFLMC_s = new String[wNum];
	    jk_khjy.resp_sGDZHLX_s = new String[wNum];
	    jk_khjy.resp_sZJZHLX_s = new String[wNum];
	    
	    int cmdVersion = jk_khjy.getCmdServerVersion();
	    
		for ( int index=0; index<wNum; index++ ) {
			jk_khjy.resp_sJYSDM_s[index] = r.getString();
            jk_khjy.resp_sJYSJC_s[index] = r.getUnicodeString();
            jk_khjy.resp_sGDDM_s[index] = r.getString();
            jk_khjy.resp_sGDXM_s[index] = r.getUnicodeString();
            // resp_sGDXM2_s is not on the wire; it joins the two values just read with a space, so
            // "AB" and "123" give "AB 123".
            jk_khjy.resp_sGDXM2_s[index] = String.format("%s %s", jk_khjy.resp_sJYSJC_s[index], jk_khjy.resp_sGDDM_s[index]);
            jk_khjy.resp_sZJZH_s[index] = r.getString();
            jk_khjy.resp_sBZ_s[index] = r.getString();
            jk_khjy.resp_sKHH_s[index] = r.getString();
            jk_khjy.resp_sKHXM_s[index] = r.getUnicodeString();
            jk_khjy.resp_sFZDM_s[index] = r.getString();
            jk_khjy.resp_sKHFL_s[index] = r.getString();
            jk_khjy.resp_wsKHFLMC_s[index] = r.getUnicodeString();
            // Version 4 adds two fields to every record, read inside the loop before the next
            // record begins.
            if( cmdVersion >= 4 ) {
            	jk_khjy.resp_sGDZHLX_s[index]= r.getString();
                jk_khjy.resp_sZJZHLX_s[index]= r.getString();
            }
		}
		
		// Trailer fields follow the last record and are gated cumulatively by server version, so
		// their order must match the server's.
		if( cmdVersion >= 1 ) {
	        jk_khjy.resp_wsFXTS = r.getUnicodeString();
		}
				
		if( cmdVersion >= 2 ) {
			jk_khjy.resp_sWapURL = r.getString();
		}
		
		if( cmdVersion >= 3 ) {
			jk_khjy.resp_sJYTS = r.getUnicodeString();
			jk_khjy.resp_sKHZL = r.getUnicodeString();
		}
		
		if( cmdVersion >= 4 ) {
			jk_khjy.resp_wGNTXZ = r.getShort();
		}
		
		if( cmdVersion >= 5 ) {
			jk_khjy.resp_wsXTZT = r.getUnicodeString();
		}
	}

	@Override
	protected byte[] encode(JYKHJYProtocol jk_khjy) {
		RequestCoder reqCoder = new RequestCoder();	
		// The key bytes go first, ahead of every string field.
		reqCoder.addBuffer(jk_khjy.req_sEncryptKey);
		reqCoder.addString(jk_khjy.req_sKHBSLX,false);//客户标示 类型		
		reqCoder.addString(jk_khjy.req_sKHBS,false);  //客户标示
		reqCoder.addString(jk_khjy.req_sJYMM,false);  //交易密码
		reqCoder.addString(jk_khjy.req_sDLMS,false);  //登陆模式
		reqCoder.addString(jk_khjy.req_sWLDZ,false);  //网络地址
		reqCoder.addString(jk_khjy.req_sYYBDM,false); //营业部代码
		reqCoder.addString(jk_khjy.req_sKHH,false);   //客户号
		reqCoder.addString(jk_khjy.req_sDTLP,false);  //动态令牌
		
		// This gate uses getCmdVersion, whereas decode uses getCmdServerVersion, so the request
		// and response layouts are chosen by different version values.
		if( jk_khjy.getCmdVersion() >= 4 ) {
			reqCoder.addString(jk_khjy.req_sJYFS, false); //交易方式
		}
		return reqCoder.getData();
	}

}
