/*
 * Encodes the JY_YZZZCX query and decodes its multi-record reply into the parallel resp_*_s arrays
 * of JYYZZZCXProtocol. encode sends seven strings regardless of command version. decode reads a
 * short record count into resp_wNum and allocates all 26 arrays to that length. It then fills
 * element index of every array before moving to the next record. Every value is drawn from one
 * sequential decoder.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYYZZZCXProtocolCoder extends AProtocolCoder<JYYZZZCXProtocol> {

	@Override
	protected byte[] encode(JYYZZZCXProtocol pt) {
		RequestCoder reCoder = new RequestCoder();
		// The wire order differs from the declaration order in the protocol class: req_htxh goes
		// before req_cxms, right after the two customer-identifier fields. Any new field must be
		// placed according to this sequence, not the class layout.
		reCoder.addString(pt.req_khbslx, false);
		reCoder.addString(pt.req_khbs, false);
		reCoder.addString(pt.req_htxh, false);
		reCoder.addString(pt.req_cxms, false);
		reCoder.addString(pt.req_sYYBDM, false);
		reCoder.addString(pt.req_sKHH, false);
		reCoder.addString(pt.req_sJYMM, false);
		return reCoder.getData();
	}	

	@Override
	protected void decode(JYYZZZCXProtocol pt) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());
		// The short caps records at 32767. A count of 0 yields zero-length arrays and skips the
		// loop. A negative count throws NegativeArraySizeException at the first allocation.
		short wCount = r.getShort();
		pt.resp_wNum = wCount;
		pt.resp_wtrq_s = new String[wCount];
		pt.resp_wtsj_s = new String[wCount];
		pt.resp_zjzh_s = new String[wCount];
		pt.resp_zjxm_s = new String[wCount];
		
		pt.resp_hbdm_s = new String[wCount];
		pt.resp_hbmc_s = new String[wCount];
		pt.resp_yhdm_s = new String[wCount];
		pt.resp_yhmc_s = new String[wCount];
		pt.resp_fqf_s = new String[wCount];
		
		pt.resp_fqfsm_s = new String[wCount];
		pt.resp_cqlb_s = new String[wCount];
		pt.resp_cqlbsm_s = new String[wCount];
		pt.resp_htxh_s = new String[wCount];
		pt.resp_wtje_s = new String[wCount];
		
		pt.resp_fsbz_s = new String[wCount];
		pt.resp_fsbzsm_s = new String[wCount];
		pt.resp_cjbz_s = new String[wCount];
		pt.resp_cjbzsm_s = new String[wCount];
		pt.resp_cjsj_s = new String[wCount];
		
		pt.resp_czfs_s = new String[wCount];
		pt.resp_czfssm_s = new String[wCount];
		pt.resp_gydm_s = new String[wCount];
		pt.resp_yhye_s = new String[wCount];
		pt.resp_bzxx_s = new String[wCount];
		pt.resp_cdbz_s = new String[wCount];
		pt.resp_cdbzsm_s = new String[wCount];
		
		for( int index = 0; index < wCount; index++ )
		{
			// Each record takes 26 reads. Ten of them use getUnicodeString: zjxm, hbmc, yhmc,
			// fqfsm, cqlbsm, fsbzsm, cjbzsm, czfssm, bzxx and cdbzsm. Changing a reader kind or
			// the order shifts every later field, since all reads advance one decoder.
			pt.resp_wtrq_s[index] = r.getString();
			pt.resp_wtsj_s[index] = r.getString();
			pt.resp_zjzh_s[index] = r.getString();
			pt.resp_zjxm_s[index] = r.getUnicodeString();
			
			pt.resp_hbdm_s[index] = r.getString();
			pt.resp_hbmc_s[index] = r.getUnicodeString();
			pt.resp_yhdm_s[index] = r.getString();
			pt.resp_yhmc_s[index] = r.getUnicodeString();
			pt.resp_fqf_s[index]  = r.getString();
			
			pt.resp_fqfsm_s[index] = r.getUnicodeString();
			pt.resp_cqlb_s[index]  = r.getString();
			pt.resp_cqlbsm_s[index] = r.getUnicodeString();
			pt.resp_htxh_s[index] = r.getString();
			pt.resp_wtje_s[index] = r.getString();
			
			pt.resp_fsbz_s[index] = r.getString();
			pt.resp_fsbzsm_s[index] = r.getUnicodeString();
			pt.resp_cjbz_s[index] = r.getString();
			pt.resp_cjbzsm_s[index] = r.getUnicodeString();
			pt.resp_cjsj_s[index] = r.getString();
			
			pt.resp_czfs_s[index] = r.getString();
			pt.resp_czfssm_s[index] = r.getUnicodeString();
			pt.resp_gydm_s[index] = r.getString();
			pt.resp_yhye_s[index] = r.getString();
			pt.resp_bzxx_s[index] = r.getUnicodeString();
			pt.resp_cdbz_s[index] = r.getString();
			pt.resp_cdbzsm_s[index] = r.getUnicodeString();
		}
	}
	
}
