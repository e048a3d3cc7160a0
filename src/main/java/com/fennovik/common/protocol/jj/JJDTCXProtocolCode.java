/*
 * Encodes the fund fixed-investment query as five strings and decodes the reply into the parallel
 * arrays of JJDTCXProtocol. The reply is a short record count followed by that many records of 33
 * string fields. encode never looks at the command version, so every version sends the same
 * layout. decode reads strictly in sequence, so the order of the get calls in the loop is the
 * record layout itself.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 基金定投查询
 */
public class JJDTCXProtocolCode extends AProtocolCoder<JJDTCXProtocol> {
	
	@Override
	protected byte[] encode(JJDTCXProtocol ptl) {
		// The fund code is the last field. The query sends no record count, because the number of
		// results is set by the reply.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_khbslx, false);
		reqCoder.addString(ptl.req_khbs, false);
		reqCoder.addString(ptl.req_yybdm, false);
		reqCoder.addString(ptl.req_jymm, false);
		reqCoder.addString(ptl.req_jjdm, false);
		
		return reqCoder.getData();
	}
	
	@Override
	protected void decode(JJDTCXProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		
		// A count of zero or less leaves the arrays untouched. A positive count of, say, 3 makes
		// the loop consume 3 × 33 = 99 string values from the reply.
		short count       = r.getShort();
		
		ptl.resp_num = count;
				
		if (count>0) {
			
			// Every array is created before any field is read so the loop can fill element i of
			// each array in one pass, and all of them share the length count.
			ptl.resp_tzms_s                 = new String[count];  
			ptl.resp_jjdm_s                 = new String[count];  
			ptl.resp_jjmc_s                 = new String[count];  
			ptl.resp_jyje_s                 = new String[count];  
			ptl.resp_kkzq_s                 = new String[count];  
			ptl.resp_kkrq_s                 = new String[count];  
			ptl.resp_dqcs_s                 = new String[count];  
			ptl.resp_clrq_s                 = new String[count];  
			ptl.resp_qmzl_s                 = new String[count];  
			ptl.resp_qmzlsm_s               = new String[count];  
			ptl.resp_qmcs_s                 = new String[count];  
			ptl.resp_ksrq_s                 = new String[count];  
			ptl.resp_zzrq_s                 = new String[count];  
			ptl.resp_scsb_s                 = new String[count];  
			ptl.resp_lxkksbcs_s             = new String[count];  
			ptl.resp_wtbh_s                 = new String[count];  
			ptl.resp_jjfxdjbz_s             = new String[count];
			ptl.resp_jjfxdj_s               = new String[count];  
			ptl.resp_wtrq_s                 = new String[count];  
			ptl.resp_lsh_s                  = new String[count];  
			ptl.resp_jjgsdm_s               = new String[count];  
			ptl.resp_jjgsmq_s               = new String[count];  
			ptl.resp_jjzh_s                 = new String[count];  
			ptl.resp_cgcszdxz_s             = new String[count];  
			ptl.resp_ycgcs_s                = new String[count];  
			ptl.resp_cgjezdxz_s             = new String[count];  
			ptl.resp_ycgje_s                = new String[count];  
			ptl.resp_cgkkcs_s               = new String[count];  
			ptl.resp_zqnclbz_s              = new String[count];  
			ptl.resp_zqnclbzsm_s            = new String[count];  
			ptl.resp_cwh_s                  = new String[count];  
			ptl.resp_cwxx_s                 = new String[count]; 
			ptl.resp_bz_s                   = new String[count];
			
			// Within a record, the choice between getUnicodeString and getString must match what
			// the server writes at each position. A wrong reader shifts every later field of this
			// record and of all following records.
			for (int i=0; i<count; i++) { 
				ptl.resp_tzms_s[i]              =  r.getUnicodeString();
				ptl.resp_jjdm_s[i]              =  r.getString();
				ptl.resp_jjmc_s[i]              =  r.getUnicodeString();
				ptl.resp_jyje_s[i]              =  r.getString();
				ptl.resp_kkzq_s[i]              =  r.getUnicodeString();
				ptl.resp_kkrq_s[i]              =  r.getString();
				ptl.resp_dqcs_s[i]              =  r.getString();
				ptl.resp_clrq_s[i]              =  r.getString();
				ptl.resp_qmzl_s[i]              =  r.getString();
				ptl.resp_qmzlsm_s[i]            =  r.getUnicodeString();
				ptl.resp_qmcs_s[i]              =  r.getString();
				ptl.resp_ksrq_s[i]              =  r.getString();
				ptl.resp_zzrq_s[i]              =  r.getString();
				ptl.resp_scsb_s[i]              =  r.getString();
				ptl.resp_lxkksbcs_s[i]          =  r.getString();
				ptl.resp_wtbh_s[i]              =  r.getString();
				ptl.resp_jjfxdjbz_s[i]          =  r.getString();
				ptl.resp_jjfxdj_s[i]            =  r.getUnicodeString();
				ptl.resp_wtrq_s[i]              =  r.getString();
				ptl.resp_lsh_s[i]               =  r.getString();
				ptl.resp_jjgsdm_s[i]            =  r.getString();
				ptl.resp_jjgsmq_s[i]            =  r.getUnicodeString();
				ptl.resp_jjzh_s[i]              =  r.getString();
				ptl.resp_cgcszdxz_s[i]          =  r.getString();
				ptl.resp_ycgcs_s[i]             =  r.getString();
				ptl.resp_cgjezdxz_s[i]          =  r.getString();
				ptl.resp_ycgje_s[i]             =  r.getString();
				ptl.resp_cgkkcs_s[i]            =  r.getString();
				ptl.resp_zqnclbz_s[i]           =  r.getString();
				ptl.resp_zqnclbzsm_s[i]         =  r.getUnicodeString();
				// The error number and message are read per record here, not once for the whole
				// reply as in the application and cancellation replies.
				ptl.resp_cwh_s[i]               =  r.getString();
				ptl.resp_cwxx_s[i]              =  r.getUnicodeString();
				ptl.resp_bz_s[i]                =  r.getUnicodeString();
			}
		}
	}
}
