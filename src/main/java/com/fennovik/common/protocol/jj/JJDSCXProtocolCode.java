/*
 * Encodes a fund scheduled-order query request into bytes and decodes the reply into parallel
 * per-record arrays on the JJDSCXProtocol object. encode writes the request fields as strings in a
 * fixed order, and adds one more field only when the command version is 1 or higher. decode reads
 * a short record count, then that many records, each a fixed sequence of 27 string fields. Both
 * directions depend on strict field order: the coder and decoder keep no offsets, so moving,
 * adding or dropping one call shifts every field after it.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 基金定时委托查询
 */
public class JJDSCXProtocolCode extends AProtocolCoder<JJDSCXProtocol> {
	
	@Override
	protected byte[] encode(JJDSCXProtocol ptl) {
		
		// The five base fields are written first and the network-address field last. A version-0
		// request therefore carries five strings and a version-1 or later request carries six, and
		// the server must expect the layout that matches the version set on ptl.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_khbslx, false);
		reqCoder.addString(ptl.req_khbs, false);
		reqCoder.addString(ptl.req_yybdm, false);
		reqCoder.addString(ptl.req_jymm, false);
		reqCoder.addString(ptl.req_jjdm, false);
		if ( ptl.getCmdVersion() >= 1 ) {
			reqCoder.addString(ptl.req_sWLDZ, false);
		}
		return reqCoder.getData();
	}

	@Override
	protected void decode(JJDSCXProtocol ptl) throws ProtocolParserException {
		
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		// The count is read as a signed short, so a reply can report at most 32767 records. Zero
		// or a negative value skips allocation: resp_num still records the value, but every
		// resp_*_s array keeps what it held before decode, which is null on a fresh object.
		short count       = r.getShort();

		ptl.resp_num = count;
				
		if (count>0) {
			// All 27 arrays get the same length so that index i in any of them refers to the same
			// record.
			ptl.resp_jjdm_s                 = new String[count]; 
			ptl.resp_jjmc_s                 = new String[count]; 	  	
			ptl.resp_jjfe_s                 = new String[count]; 	  		
			ptl.resp_jysl_s                 = new String[count]; 	  		
			ptl.resp_shzq_s                 = new String[count]; 	  		
			ptl.resp_shrq_s                 = new String[count]; 	  		
			ptl.resp_kkrq_s                 = new String[count]; 	  		
			ptl.resp_clrq_s                 = new String[count]; 	  		
			ptl.resp_ksrq_s                 = new String[count]; 	  		
			ptl.resp_zzrq_s                 = new String[count]; 	  		
			ptl.resp_scsb_s                 = new String[count]; 	  
			ptl.resp_lxkksbcs_s             = new String[count]; 	  		
			ptl.resp_wtbh_s                 = new String[count]; 	  		
			ptl.resp_jjfxdjsm_s             = new String[count]; 	  		
			ptl.resp_wtrq_s                 = new String[count]; 	  		
			ptl.resp_lsh_s                  = new String[count]; 	  		
			ptl.resp_jjgsdm_s               = new String[count]; 	  		
			ptl.resp_jjgsmc_s               = new String[count]; 	  		
			ptl.resp_jjzh_s                 = new String[count]; 	  		
			ptl.resp_cgcszdxz_s             = new String[count]; 	  		
			ptl.resp_zqnclbz_s              = new String[count]; 	  		
			ptl.resp_zqnclbzsm_s            = new String[count]; 	  		
			ptl.resp_cwh_s                  = new String[count]; 	  		
			ptl.resp_cwxx_s                 = new String[count];
			ptl.resp_bz_s                   = new String[count]; 
			ptl.resp_shfs_s                 = new String[count]; 		
			ptl.resp_shfssm_s               = new String[count]; 		
			
			// Each iteration consumes one whole record. The fields switch between getString and
			// getUnicodeString according to the reply layout, and using the wrong reader for one
			// field misaligns the rest of this record and every later one.
			for (int i=0; i<count; i++) { 
				
				ptl.resp_jjdm_s[i]                 = r.getString(); 		
				ptl.resp_jjmc_s[i]                 = r.getUnicodeString(); 		  	
				ptl.resp_jjfe_s[i]                 = r.getString(); 		  		
				ptl.resp_jysl_s[i]                 = r.getString(); 		  		
				ptl.resp_shzq_s[i]                 = r.getUnicodeString(); 		  		
				ptl.resp_shrq_s[i]                 = r.getString(); 		  		
				ptl.resp_kkrq_s[i]                 = r.getString(); 		  		
				ptl.resp_clrq_s[i]                 = r.getString(); 		  		
				ptl.resp_ksrq_s[i]                 = r.getString(); 		  		
				ptl.resp_zzrq_s[i]                 = r.getString(); 		  		
				ptl.resp_scsb_s[i]                 = r.getString(); 		  
				ptl.resp_lxkksbcs_s[i]             = r.getString(); 		  		
				ptl.resp_wtbh_s[i]                 = r.getString(); 		  		
				ptl.resp_jjfxdjsm_s[i]             = r.getUnicodeString(); 		  		
				ptl.resp_wtrq_s[i]                 = r.getString(); 		  		
				ptl.resp_lsh_s[i]                  = r.getString(); 		  		
				ptl.resp_jjgsdm_s[i]               = r.getString(); 		  		
				ptl.resp_jjgsmc_s[i]               = r.getUnicodeString(); 		  		
				ptl.resp_jjzh_s[i]                 = r.getString(); 		  		
				ptl.resp_cgcszdxz_s[i]             = r.getString(); 		  		
				ptl.resp_zqnclbz_s[i]              = r.getString(); 		  		
				ptl.resp_zqnclbzsm_s[i]            = r.getUnicodeString(); 		  		
				ptl.resp_cwh_s[i]                  = r.getString(); 		  		
				ptl.resp_cwxx_s[i]                 = r.getUnicodeString();
				ptl.resp_bz_s[i]                   = r.getUnicodeString();
				ptl.resp_shfs_s[i]	               = r.getString();
				ptl.resp_shfssm_s[i]               = r.getUnicodeString();
				
			}
		}
	}

}
