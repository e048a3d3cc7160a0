/*
 * Serializes a JJYYQKCXProtocol request as five strings and parses its reply into parallel arrays,
 * one slot per record. encode appends the fields to a RequestCoder in a fixed order and returns
 * its bytes. decode reads a short record count from a ResponseDecoder built over getReceiveData(),
 * sizes ten arrays to that count, then fills them record by record, field by field. The call order
 * in both methods is the wire layout, so it has to match the server's.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJYYQKCXProtocolCoder extends AProtocolCoder<JJYYQKCXProtocol> {
	@Override
	protected byte[] encode(JJYYQKCXProtocol protocol) {
		RequestCoder req = new RequestCoder();
		req.addString(protocol.req_sKHBSLX, false);
		req.addString(protocol.req_sKHBS, false);
		req.addString(protocol.req_sYYBDM, false);
		req.addString(protocol.req_sJYMM, false);
		req.addString(protocol.req_sCPDM, false);

		return req.getData();
	}

	@Override
	protected void decode(JJYYQKCXProtocol protocol) throws ProtocolParserException {
		ResponseDecoder resp = new ResponseDecoder(protocol.getReceiveData());
		
		protocol.resp_num = resp.getShort();
		// A count of zero or less allocates nothing and the loop below runs zero times, so the
		// arrays are left as they were.
		if(protocol.resp_num > 0){
			protocol.resp_wtbh				      = new String[protocol.resp_num];
			protocol.resp_wtrq 						= new String[protocol.resp_num];
			protocol.resp_yyqkr 					= new String[protocol.resp_num];
			protocol.resp_cpgsdm 					= new String[protocol.resp_num];
			protocol.resp_cpdm 						= new String[protocol.resp_num];
			protocol.resp_bzbz 						= new String[protocol.resp_num];
			protocol.resp_bzsm 						= new String[protocol.resp_num];
			protocol.resp_yyqkje 					= new String[protocol.resp_num];
			protocol.resp_ztbz 						= new String[protocol.resp_num];
			protocol.resp_ztsm 						= new String[protocol.resp_num];
		}
		for(int i=0; i<protocol.resp_num; i++) {
			
			protocol.resp_wtbh[i] 				= resp.getString();
			protocol.resp_wtrq[i] 				= resp.getString();
			protocol.resp_yyqkr[i]	 			= resp.getString();
			protocol.resp_cpgsdm[i] 			= resp.getString();
			protocol.resp_cpdm[i] 				= resp.getString();
			protocol.resp_bzbz[i] 				= resp.getString();
			protocol.resp_bzsm[i] 				= resp.getUnicodeString();
			protocol.resp_yyqkje[i] 			= resp.getString();
			protocol.resp_ztbz[i] 				= resp.getString();
			protocol.resp_ztsm[i] 				= resp.getUnicodeString();
		}

	}
}
