/*
 * Encodes a JYBANKDXLCFECXProtocol request as five strings and decodes its reply into a short
 * record count and thirteen parallel arrays. decode sizes all the arrays to the count when it is
 * positive, then reads each record's thirteen values in a fixed order, three with getUnicodeString
 * and ten with getString.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYBANKDXLCFECXProtocolCoder extends AProtocolCoder<JYBANKDXLCFECXProtocol> {

	@Override
	protected byte[] encode(JYBANKDXLCFECXProtocol protocol) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(protocol.req_sKHBSLX, false);
		reqCoder.addString(protocol.req_sKHBS, false);
		// req_sJJDM is sent third, before req_sJYMM and req_sYYBDM, although it is declared last;
		// the encoded order is the one to keep when editing.
		reqCoder.addString(protocol.req_sJJDM, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYBANKDXLCFECXProtocol protocol) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		
		// A count of zero or below skips both the allocation and the loop, leaving the arrays as
		// they were.
		short wNum                    = r.getShort();
		protocol.getCmdServerVersion();
		
		protocol.resp_wNum            = wNum;
		if(protocol.resp_wNum > 0){
			protocol.resp_sCpdm                  = new String[wNum];
			protocol.resp_wsCpmc                 = new String[wNum];			
			protocol.resp_sDqsl                  = new String[wNum];
			protocol.resp_sKyfe        			 = new String[wNum];
			protocol.resp_sCkcbj                 = new String[wNum];
			protocol.resp_sCkjz                  = new String[wNum];
			protocol.resp_sZxjz                  = new String[wNum];
			protocol.resp_sfdyk                  = new String[wNum];
			protocol.resp_sYkbl			   			  = new String[wNum];
			protocol.resp_sFxdj                  = new String[wNum];
			protocol.resp_wsFxdjsm               = new String[wNum];
			protocol.resp_sGsdm                  = new String[wNum];
			protocol.resp_wsGsmc                 = new String[wNum];
		}
		// For a count of 2 the loop makes 26 reads, all of record 0 before any of record 1.
		for(int i=0; i<wNum; i++){
				protocol.resp_sCpdm[i]             = r.getString();
				protocol.resp_wsCpmc[i]            = r.getUnicodeString();
				protocol.resp_sDqsl[i] 	           = r.getString();
				protocol.resp_sKyfe[i] 		   = r.getString();
				protocol.resp_sCkcbj[i]            = r.getString();
				protocol.resp_sCkjz[i] = r.getString();
				protocol.resp_sZxjz[i] = r.getString();
				protocol.resp_sfdyk[i] = r.getString();
				protocol.resp_sYkbl[i]       = r.getString();
				protocol.resp_sFxdj[i] = r.getString();
				protocol.resp_wsFxdjsm[i] 	    = r.getUnicodeString();
				protocol.resp_sGsdm[i]       = r.getString();
				protocol.resp_wsGsmc[i]      = r.getUnicodeString();
		}
	}
}
