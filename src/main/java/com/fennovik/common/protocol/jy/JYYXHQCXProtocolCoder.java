/*
 * Builds the request body for the JYYXHQCX command and parses its list reply into parallel
 * per-record arrays on JYYXHQCXProtocol. encode always writes three strings and appends more as
 * the server command version rises. decode reads a short record count, allocates one array per
 * response field to that length, then fills one element of each array per record. All reads come
 * from a single sequential decoder, so the call order in each method is the wire layout.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYYXHQCXProtocolCoder extends AProtocolCoder<JYYXHQCXProtocol> {
	
	@Override
	protected byte[] encode(JYYXHQCXProtocol pt) {
		// Fields are appended in call order, and each version check below only adds to the earlier
		// ones: version 0 sends 3 strings, version 1 sends 4, and version 2 or higher sends 5.
		RequestCoder reCoder = new RequestCoder();
		reCoder.addString(pt.req_khbslx, false );
		reCoder.addString(pt.req_khbs  , false );
		reCoder.addString(pt.req_zqdm  , false );
		// The version gate here uses getCmdServerVersion, while JYYZZJHBProtocolCoder and
		// JYYZZZLSMXCXProtocolCoder gate on getCmdVersion.
		int cmdVersion=pt.getCmdServerVersion();
		if(cmdVersion>=1){
			reCoder.addString(pt.req_sJYMM, false);
		}
		if(cmdVersion>=2){
			reCoder.addString(pt.req_bjssb, false);	
		}
		return reCoder.getData();
	}

	@Override
	protected void decode(JYYXHQCXProtocol pt) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());
		
		// The count is a signed short, so there are at most 32767 records. A count of 0 gives
		// zero-length arrays and skips the loop. A negative count makes the first allocation throw
		// NegativeArraySizeException.
		short wCount = r.getShort();
		
		pt.resp_Count= wCount;
		pt.resp_YXSBXH_s = new String[wCount];
		pt.resp_YXZQDM_s = new String[wCount];
		pt.resp_YXSBSL_s = new String[wCount];
		pt.resp_YXSBJG_s = new String[wCount];
		pt.resp_YXMMLB_s = new String[wCount];
		pt.resp_YXMMLBSM_s = new String[wCount];
		pt.resp_YXXWDM_s = new String[wCount];
		pt.resp_YXLSH_s = new String[wCount];
		pt.resp_YXYHDM_s = new String[wCount];
		pt.resp_YXYHMC_s = new String[wCount];
		pt.resp_YXLXFS_s = new String[wCount];
		pt.resp_YXSBSJ_s = new String[wCount];
		pt.resp_YXZDYDH_s = new String[wCount];
		pt.resp_YXMARK_s = new String[wCount];
		
		pt.resp_YXJLZT_s = new String[wCount];
		pt.resp_YXWTRQ_s = new String[wCount];
		pt.resp_YXBYBZ_s = new String[wCount];
		pt.resp_YXZQMC_s = new String[wCount];
		pt.resp_YXGDDM_s = new String[wCount];
		
		pt.resp_YXJYSDM_s = new String[wCount];
		for( int index = 0; index < wCount; index++ )
		{
			// Each record takes 20 reads in this fixed order, and six of them use
			// getUnicodeString. All reads advance one decoder, so swapping a read or its string
			// kind shifts every field after it.
			pt.resp_YXSBXH_s[index] =  r.getString();
			pt.resp_YXZQDM_s[index] =  r.getString();
			pt.resp_YXSBSL_s[index] =  r.getString();
			pt.resp_YXSBJG_s[index] =  r.getString();
			pt.resp_YXMMLB_s[index] =  r.getString();
			pt.resp_YXMMLBSM_s[index] =  r.getUnicodeString();
			pt.resp_YXXWDM_s[index] =  r.getString();
			pt.resp_YXLSH_s[index] =  r.getString();
			pt.resp_YXYHDM_s[index] =  r.getString();
			pt.resp_YXYHMC_s[index] =  r.getUnicodeString();
			pt.resp_YXLXFS_s[index] =  r.getString();
			pt.resp_YXSBSJ_s[index] =  r.getString();
			
			pt.resp_YXZDYDH_s[index] =  r.getString();
			pt.resp_YXMARK_s[index] =  r.getUnicodeString();
			pt.resp_YXJLZT_s[index] =  r.getUnicodeString();
			pt.resp_YXWTRQ_s[index] =  r.getString();
			pt.resp_YXBYBZ_s[index] =  r.getUnicodeString();
			
			pt.resp_YXZQMC_s[index] =  r.getUnicodeString();
			pt.resp_YXGDDM_s[index] =  r.getString();
			pt.resp_YXJYSDM_s[index] =  r.getString();
		}
	}
		
}
