/*
 * Encodes the JY_YZZZLSMXCX request, fourteen strings plus one more from command version 1.
 * Decodes a single 25-field reply record into JYYZZZLSMXCXProtocol, reading every field in order
 * from one sequential decoder.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYYZZZLSMXCXProtocolCoder extends AProtocolCoder<JYYZZZLSMXCXProtocol> {

	@Override
	protected byte[] encode(JYYZZZLSMXCXProtocol pt) {
		RequestCoder reqCoder = new RequestCoder();
		// Read before any field is written but consulted only at the end. Version 0 sends 14
		// strings; version 1 or higher sends 15.
		int cmdVersion = pt.getCmdVersion();		
		
		reqCoder.addString(pt.req_qsrq, false);		
		reqCoder.addString(pt.req_zzrq, false);
		reqCoder.addString(pt.req_zjzh, false);
		reqCoder.addString(pt.req_hbdm, false);
		reqCoder.addString(pt.req_yhdm, false);
		reqCoder.addString(pt.req_yhzh, false);
		reqCoder.addString(pt.req_cqklsh, false);
		reqCoder.addString(pt.req_cqlb, false);
		reqCoder.addString(pt.req_cljg, false);
		reqCoder.addString(pt.req_khlb, false);
		reqCoder.addString(pt.req_yybdm, false);
		reqCoder.addString(pt.req_yybtjbz, false);
		// req_rec_st is written before req_offset, the reverse of their declaration order.
		reqCoder.addString(pt.req_rec_st, false);
		reqCoder.addString(pt.req_offset, false);
		
		if(cmdVersion >= 1){
			reqCoder.addString(pt.req_sJJMM, false);
		}
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYYZZZLSMXCXProtocol pt) throws ProtocolParserException {		
		ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());
		// No record count is read here; the reply is one record of 25 strings. Eight of them use
		// getUnicodeString: zjxm, hbmc, yhmc, cqlbsm, fsbzsm, cljgsm, czfssm and bzxx. Reordering
		// any read shifts the fields after it.
		pt.resp_cxjlsh = r.getString();
		pt.resp_cjsj = r.getString();
		pt.resp_htxh = r.getString();
		pt.resp_zjzh = r.getString();
		pt.resp_zjxm = r.getUnicodeString();		
		pt.resp_hbdm = r.getString();
		pt.resp_hbmc = r.getUnicodeString();
		pt.resp_yhdm = r.getString();
		pt.resp_yhmc = r.getUnicodeString();       
		pt.resp_cqlb = r.getString();	
		pt.resp_cqlbsm = r.getUnicodeString();
		pt.resp_jffs = r.getString();
		pt.resp_dffs = r.getString();
		pt.resp_fsbz = r.getString();
		pt.resp_fsbzsm = r.getUnicodeString();		
		pt.resp_cljg = r.getString();	
		pt.resp_cljgsm = r.getUnicodeString();
		pt.resp_fssj = r.getString();
		pt.resp_gydm = r.getString();
		pt.resp_cqklsh = r.getString();
		pt.resp_yhlsh = r.getString();     
		pt.resp_device = r.getString();
		pt.resp_czfs = r.getString();
		pt.resp_czfssm = r.getUnicodeString();
		pt.resp_bzxx = r.getUnicodeString();	
	}
	
}
