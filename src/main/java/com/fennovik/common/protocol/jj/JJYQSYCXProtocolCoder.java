/*
 * Encodes the four identification strings of a JJYQSYCXProtocol, and decodes a short record count
 * followed by ten fields per record into parallel arrays. Neither the request layout nor the reply
 * layout has a version check.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJYQSYCXProtocolCoder extends AProtocolCoder<JJYQSYCXProtocol> {

	@Override
	protected byte[] encode(JJYQSYCXProtocol ptl) {
		RequestCoder req = new RequestCoder();
		req.addString(ptl.req_sKHBSLX,false);
		req.addString(ptl.req_sKHBS,false);
		req.addString(ptl.req_sYYBDM,false);
		req.addString(ptl.req_sJYMM,false);
		return req.getData();
	}
	
	@Override
	protected void decode(JJYQSYCXProtocol ptl) throws ProtocolParserException {
		ResponseDecoder resp = new ResponseDecoder(ptl.getReceiveData());
		short num            = resp.getShort();
		ptl.resp_num         = num;
		
		// Arrays are allocated only for a positive count. For 0 or a negative short the loop exits
		// at once, and earlier arrays are left as they were.
		if(num>0){
			ptl.resp_cpdm   = new String[num];
			ptl.resp_cpmc   = new String[num];
			ptl.resp_cpgsdm = new String[num];
			ptl.resp_cpgsmc = new String[num];
			ptl.resp_khh    = new String[num];
			ptl.resp_khmc   = new String[num];
			ptl.resp_zjzh   = new String[num];
			ptl.resp_jjzh   = new String[num];
			ptl.resp_jyzh   = new String[num];
			ptl.resp_yqsyje = new String[num];
		}
		
		// Each record reads ten fields, with resp_cpmc, resp_cpgsmc and resp_khmc read as Unicode
		// strings, so num=4 consumes 40 reads after the count.
		for(int i=0; i<num; i++){
			ptl.resp_cpdm[i]   = resp.getString();
			ptl.resp_cpmc[i]   = resp.getUnicodeString();
			ptl.resp_cpgsdm[i] = resp.getString();
			ptl.resp_cpgsmc[i] = resp.getUnicodeString();
			ptl.resp_khh[i]    = resp.getString();
			ptl.resp_khmc[i]   = resp.getUnicodeString();
			ptl.resp_zjzh[i]   = resp.getString();
			ptl.resp_jjzh[i]   = resp.getString();
			ptl.resp_jyzh[i]   = resp.getString();
			ptl.resp_yqsyje[i] = resp.getString();
		}
	}
}
