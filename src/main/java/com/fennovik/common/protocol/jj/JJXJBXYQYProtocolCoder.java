/*
 * Encodes a JJXJBXYQYProtocol query and decodes its record list. encode writes five strings and
 * adds req_sCPLX only from command version 1. decode reads a short count, allocates one array per
 * column, and then reads each record's fields in sequence, with two extra fields per record only
 * when the server version is 1 or higher.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJXJBXYQYProtocolCoder extends AProtocolCoder<JJXJBXYQYProtocol> {

	@Override
	protected byte[] encode(JJXJBXYQYProtocol ptl) {
		RequestCoder req = new RequestCoder();
		req.addString(ptl.req_sKHBSLX,false);
		req.addString(ptl.req_sKHBS,false);
		req.addString(ptl.req_sYYBDM,false);
		req.addString(ptl.req_sJYMM,false);
		req.addString(ptl.req_sCPDM,false);
		if(ptl.getCmdVersion()>=1){
			req.addString(ptl.req_sCPLX,false);
		}
		return req.getData();
	}
	
	@Override
	protected void decode(JJXJBXYQYProtocol ptl) throws ProtocolParserException {
		ResponseDecoder resp = new ResponseDecoder(ptl.getReceiveData());
		// The count comes first, and each record then takes 13 fields, or 15 from server version
		// 1, so num=2 means 26 or 30 reads.
		short num            = resp.getShort();
		ptl.resp_num         = num;
		
		// The reply layout follows the server's version, not the getCmdVersion value that encode
		// checks.
		int cmdResVersion = ptl.getCmdServerVersion();
				
		// When num is 0 or negative, no arrays are allocated and the loop does not run, so the
		// arrays keep their previous values.
		if(num>0){
			ptl.resp_cpdm   = new String[num];
			ptl.resp_cpmc   = new String[num];
			ptl.resp_ztbz   = new String[num];
			ptl.resp_ztsm   = new String[num];
			ptl.resp_cpgsdm = new String[num];
			ptl.resp_cpgsmc = new String[num];
			ptl.resp_lczh   = new String[num];
			ptl.resp_jyzh   = new String[num];
			ptl.resp_htlxbz = new String[num];
			ptl.resp_htlxbzsm=new String[num];
			ptl.resp_lsh    = new String[num];
			ptl.resp_qsrq   = new String[num];
			ptl.resp_qssj   = new String[num];
			
			ptl.resp_sQSTJ   = new String[num];
			ptl.resp_sQSTJSM = new String[num];
		}
		
		for(int i=0; i<num; i++){
			ptl.resp_cpdm[i]   = resp.getString();
			ptl.resp_cpmc[i]   = resp.getUnicodeString();
			ptl.resp_ztbz[i]   = resp.getString();
			ptl.resp_ztsm[i]   = resp.getUnicodeString();
			ptl.resp_cpgsdm[i] = resp.getString();
			ptl.resp_cpgsmc[i] = resp.getUnicodeString();
			ptl.resp_lczh[i]   = resp.getString();
			ptl.resp_jyzh[i]   = resp.getString();
			ptl.resp_htlxbz[i] = resp.getString();
			ptl.resp_htlxbzsm[i]=resp.getUnicodeString();
			ptl.resp_lsh[i]    = resp.getString();
			ptl.resp_qsrq[i]   = resp.getString();
			ptl.resp_qssj[i]   = resp.getString();
			
			if(cmdResVersion>=1){
				ptl.resp_sQSTJ[i]   = resp.getString();
				ptl.resp_sQSTJSM[i]   = resp.getUnicodeString();
			}
		}
	}
}
