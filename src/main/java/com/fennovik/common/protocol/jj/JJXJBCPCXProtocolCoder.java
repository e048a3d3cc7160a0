/*
 * Converts a JJXJBCPCXProtocol to and from bytes. encode appends five req_ strings, plus req_sCPLX
 * from command version 1. decode reads a short count, allocates the fourteen arrays, and then
 * reads fourteen values per record in the order the arrays are listed.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJXJBCPCXProtocolCoder extends AProtocolCoder<JJXJBCPCXProtocol> {

	@Override
	protected byte[] encode(JJXJBCPCXProtocol p) {
		RequestCoder req = new RequestCoder();
		req.addString(p.req_sKHBSLX, 	false);
		req.addString(p.req_sKHBS, 		false);
		req.addString(p.req_sYYBDM, 	false);
		req.addString(p.req_sJYMM, 		false);
		req.addString(p.req_sCPDM, 		false);
		// This check uses getCmdVersion() rather than getCmdServerVersion().
		if (p.getCmdVersion() >= 1)
		{
			req.addString(p.req_sCPLX, 	false);
		}
		return req.getData();
	}

	@Override
	protected void decode(JJXJBCPCXProtocol p) throws ProtocolParserException {
		ResponseDecoder rsp = new ResponseDecoder(p.getReceiveData());
		
		p.resp_count = rsp.getShort();
		short count = p.resp_count;
		// A count of zero or less skips allocation, and the loop below then runs zero times, so no
		// array is touched.
		if (count > 0) {
			p.resp_cpdm  	= new String[count];
			p.resp_cpmc  	= new String[count];
			p.resp_cpgsdm 	= new String[count];
			p.resp_cpgsmc 	= new String[count];
			p.resp_jjzh  	= new String[count];
			p.resp_jyzh  	= new String[count];
			p.resp_lsh		= new String[count];
			p.resp_qsrq	 	= new String[count];
			p.resp_qssj	 	= new String[count];
			p.resp_bled		= new String[count];
			p.resp_blqx	 	= new String[count];
			p.resp_ztsmbz 	= new String[count];
			p.resp_ztsm  	= new String[count];
			p.resp_ztqx  	= new String[count];
		}
		
		// Example: a count of 3 reads 42 values. Of the fourteen per record, resp_cpmc,
		// resp_cpgsmc and resp_ztsm are read as Unicode strings.
		for (int i = 0; i < count; i++) {
			p.resp_cpdm  [i] = rsp.getString();
			p.resp_cpmc  [i] = rsp.getUnicodeString();
			p.resp_cpgsdm[i] = rsp.getString();
			p.resp_cpgsmc[i] = rsp.getUnicodeString();
			p.resp_jjzh  [i] = rsp.getString();
			p.resp_jyzh  [i] = rsp.getString();
			p.resp_lsh	 [i] = rsp.getString();
			p.resp_qsrq	 [i] = rsp.getString();
			p.resp_qssj	 [i] = rsp.getString();
			p.resp_bled	 [i] = rsp.getString();
			p.resp_blqx	 [i] = rsp.getString();
			p.resp_ztsmbz[i] = rsp.getString();
			p.resp_ztsm  [i] = rsp.getUnicodeString();
			p.resp_ztqx  [i] = rsp.getString();
		}
	}
}
