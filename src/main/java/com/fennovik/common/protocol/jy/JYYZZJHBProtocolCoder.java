/*
 * Writes the JY_YZZJHB request, whose fields grow with the command version, and reads a two-string
 * reply into JYYZZJHBProtocol.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYYZZJHBProtocolCoder extends AProtocolCoder<JYYZZJHBProtocol> {

	@Override
	protected byte[] encode(JYYZZJHBProtocol pt) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pt.req_zjzh, false);
		reqCoder.addString(pt.req_hbdm, false);
		reqCoder.addString(pt.req_zjmm, false);
		reqCoder.addString(pt.req_yhdm, false);
		reqCoder.addString(pt.req_yhmm, false);
		reqCoder.addString(pt.req_hbfx, false);
		reqCoder.addString(pt.req_zjfss, false);  
		// req_bzxx is the only field in this request written with the flag set to true; every
		// other call passes false.
		reqCoder.addString(pt.req_bzxx, true);		
		reqCoder.addString(pt.req_sYYBDM, false);		
		
		// The gates are cumulative. Version 0 sends 9 strings, version 1 adds 3 for 12, and
		// version 2 or higher adds 4 more for 16.
		int cmdVersion = pt.getCmdVersion();
		if(cmdVersion >= 1){ 			
			reqCoder.addString(pt.req_wldz, false);
			reqCoder.addString(pt.req_jymm, false);			
			reqCoder.addString(pt.req_dyzjzh, false);			     
		}
		if(cmdVersion >= 2){ 			
			reqCoder.addString(pt.req_dyzjzhzcbs, false);
			reqCoder.addString(pt.req_hbzjzh, false);			
			reqCoder.addString(pt.req_hbzjzhzcbs, false);			
			reqCoder.addString(pt.req_zzjzh, false);			     
		}
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYYZZJHBProtocol pt) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());
		// The reply has no count prefix. Two strings are read in this order and nothing more.
		pt.resp_cqklsh = r.getString();
		pt.resp_zjbckys = r.getString();
	}
	
}
