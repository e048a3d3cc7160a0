/*
 * Builds the request bytes for command 2924 and parses the reply into the column arrays of
 * JYXGPHCXProtocol. encode sends eleven strings, plus req_sZQBZ from command version 1. decode
 * reads a short count, then one record at a time; the per-record field list grows in tiers chosen
 * by getCmdServerVersion. Allocation and reading use the same version tests, so data is written
 * only into arrays created in the same call.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYXGPHCXProtocolCoder extends AProtocolCoder<JYXGPHCXProtocol>{
	@Override
	protected byte[] encode(JYXGPHCXProtocol jk_xgphcx) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(jk_xgphcx.req_sKHBSLX, false); /*客户帐号类型 */
		reqCoder.addString(jk_xgphcx.req_sKHBS, false); /*客户标识*/
		reqCoder.addString(jk_xgphcx.req_sJYMM, false); /*交易密码*/
		reqCoder.addString(jk_xgphcx.req_sGDMS, false); /*股东名称*/
		reqCoder.addString(jk_xgphcx.req_sZQBSLX, false); /*证券标识类*/
		reqCoder.addString(jk_xgphcx.req_sZQBS, false); /*证券标识*/
		reqCoder.addString(jk_xgphcx.req_sQSRQ, false); /*起始日期*/
		reqCoder.addString(jk_xgphcx.req_sZZRQ, false); /*终止日期*/
		reqCoder.addString(jk_xgphcx.req_sCXTS, false); /*查询条数*/
		reqCoder.addString(jk_xgphcx.req_sYYBDM, false); /*营业部代码*/
		reqCoder.addString(jk_xgphcx.req_khh, false); /*客户号*/
		
		// req_sZQBZ goes last, so at version 0 the payload is exactly the eleven strings above.
		if(jk_xgphcx.getCmdVersion() >= 1)
			reqCoder.addString(jk_xgphcx.req_sZQBZ, false); 
		
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYXGPHCXProtocol jk_xgphcx)throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(jk_xgphcx.getReceiveData());
		
		short count = r.getShort();
		jk_xgphcx.resp_xgph_count = count;
		// A count of zero still creates zero-length arrays, so callers get empty arrays rather
		// than null. A negative count skips both allocation and reading.
		if(count>=0){
			jk_xgphcx.resp_sPHRQ_s = new String[count];
			jk_xgphcx.resp_sZJZH_s = new String[count];
			jk_xgphcx.resp_sJYSDM_s = new String[count];
			jk_xgphcx.resp_sJYSJC_s = new String[count];
			jk_xgphcx.resp_sZQDM_s = new String[count];
			jk_xgphcx.resp_sZQMC_s = new String[count];
			jk_xgphcx.resp_sHTXH_s = new String[count];
			jk_xgphcx.resp_sCJSL_s = new String[count];
			jk_xgphcx.resp_sSGPH_s = new String[count];
			jk_xgphcx.resp_sZQBS_s = new String[count];
			jk_xgphcx.resp_sZQBSSM_s = new String[count];
			jk_xgphcx.resp_sGDDM_s = new String[count];
			// Decoding tests getCmdServerVersion, while encode tests getCmdVersion. The value read
			// here decides how many strings each record holds.
			int cmdVer = jk_xgphcx.getCmdServerVersion();
			if(cmdVer>=1)
				jk_xgphcx.resp_sCJJG_s = new String[count];
			if(cmdVer>=2){
				jk_xgphcx.resp_sFQSL_s = new String[count];
				jk_xgphcx.resp_sZQRQ_s = new String[count];
				jk_xgphcx.resp_sZQSL_s = new String[count];
				jk_xgphcx.resp_sJKJE_s = new String[count];
				jk_xgphcx.resp_sJG_s = new String[count];
				jk_xgphcx.resp_sJSSX_s = new String[count];
				jk_xgphcx.resp_sZQJE_s = new String[count];
				jk_xgphcx.resp_sYJKSL_s = new String[count];
				jk_xgphcx.resp_sLCZT_s = new String[count];
				jk_xgphcx.resp_sLCZTSM_s = new String[count];
			}
			if(cmdVer>=3){
				jk_xgphcx.resp_sGPSL_s = new String[count];
				jk_xgphcx.resp_sYXJKSL_s = new String[count];
				jk_xgphcx.resp_sKPJZQSL_s = new String[count];
				jk_xgphcx.resp_sSSBJKSL_s = new String[count];
				jk_xgphcx.resp_sZZRQ_s = new String[count];
				jk_xgphcx.resp_sRGRQ_s = new String[count];
				jk_xgphcx.resp_sBZ_s = new String[count];
			}
			// Per record, version 0 reads 12 strings, version 1 reads 13, version 2 reads 23 and
			// version 3 or more reads 30. With count 2 at version 2 that is 46 reads after the
			// short.
			for(int i=0; i< count; i++){
				jk_xgphcx.resp_sPHRQ_s[i] = r.getString();
				jk_xgphcx.resp_sZJZH_s[i] = r.getString();
				jk_xgphcx.resp_sJYSDM_s[i] = r.getString();
				// resp_sJYSJC_s, resp_sZQMC_s, resp_sZQBSSM_s and, from version 2, resp_sLCZTSM_s
				// are read with getUnicodeString. Every other field is read with getString, in the
				// order the reply carries them.
				jk_xgphcx.resp_sJYSJC_s[i] = r.getUnicodeString();
				jk_xgphcx.resp_sZQDM_s[i] = r.getString();
				jk_xgphcx.resp_sZQMC_s[i] = r.getUnicodeString();
				jk_xgphcx.resp_sHTXH_s[i] = r.getString();
				jk_xgphcx.resp_sCJSL_s[i] = r.getString();
				jk_xgphcx.resp_sSGPH_s[i] = r.getString();
				jk_xgphcx.resp_sZQBS_s[i] = r.getString();
				jk_xgphcx.resp_sZQBSSM_s[i] = r.getUnicodeString();
				jk_xgphcx.resp_sGDDM_s[i] = r.getString();
				
				if(cmdVer>=1){
					jk_xgphcx.resp_sCJJG_s[i] = r.getString();
				}
				
				if(cmdVer>=2){
					jk_xgphcx.resp_sFQSL_s[i] = r.getString();
					jk_xgphcx.resp_sZQRQ_s[i] = r.getString();
					jk_xgphcx.resp_sZQSL_s[i] = r.getString();
					jk_xgphcx.resp_sJKJE_s[i] = r.getString();
					jk_xgphcx.resp_sJG_s[i] = r.getString();
					jk_xgphcx.resp_sJSSX_s[i] = r.getString();
					jk_xgphcx.resp_sZQJE_s[i] = r.getString();
					jk_xgphcx.resp_sYJKSL_s[i] = r.getString();
					jk_xgphcx.resp_sLCZT_s[i] = r.getString();
					jk_xgphcx.resp_sLCZTSM_s[i] = r.getUnicodeString();
				}
				
				// The tiers are cumulative: version 3 reads the version 1 and version 2 fields
				// before these seven.
				if(cmdVer>=3){
					jk_xgphcx.resp_sGPSL_s[i] = r.getString();
					jk_xgphcx.resp_sYXJKSL_s[i] = r.getString();
					jk_xgphcx.resp_sKPJZQSL_s[i] = r.getString();
					jk_xgphcx.resp_sSSBJKSL_s[i] = r.getString();
					jk_xgphcx.resp_sZZRQ_s[i] = r.getString();
					jk_xgphcx.resp_sRGRQ_s[i] = r.getString();
					jk_xgphcx.resp_sBZ_s[i] = r.getString();
				}
			}
		}
	}
}
