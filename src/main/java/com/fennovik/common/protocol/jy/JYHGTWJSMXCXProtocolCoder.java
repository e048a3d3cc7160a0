/*
 * Encodes a ten-field query as strings in declaration order and decodes the reply into 27 parallel
 * arrays, one slot per record. decode reads a short count and stores it in resp_wNum. It allocates
 * the arrays only for a positive count, then reads each record's 27 fields strictly in sequence.
 * No field depends on the server version.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYHGTWJSMXCXProtocolCoder  extends AProtocolCoder<JYHGTWJSMXCXProtocol> { 

	@Override
	protected byte[] encode(JYHGTWJSMXCXProtocol msg) { 
		RequestCoder req = new RequestCoder();
		req.addString(msg.req_sKHBSLX, false);
		req.addString(msg.req_sKHBS, false);
		req.addString(msg.req_sJYMM, false);
		req.addString(msg.req_sYYBDM, false);
		req.addString(msg.req_sJYSDM, false);
		req.addString(msg.req_sGDDM, false);
		req.addString(msg.req_sZQDM, false);
		req.addString(msg.req_sCount, false);
		req.addString(msg.req_sPoststr, false);
		req.addString(msg.req_sQryFlag, false);

		return req.getData();
	}
	
	@Override
	protected void decode(JYHGTWJSMXCXProtocol msg) throws ProtocolParserException {
		ResponseDecoder rsp = new ResponseDecoder(msg.getReceiveData());	
		// Read before any record because it sizes the arrays and bounds the loop; a negative count
		// behaves like zero.
		final short wNum  = rsp.getShort();
		msg.resp_wNum  = wNum;
		msg.getCmdServerVersion();
		
		if (wNum>0){
			//wNum为0时不分配返回数组
			msg.resp_sPoststr  = new String[wNum];  
			msg.resp_sQSRQ  = new String[wNum];  
			msg.resp_sYWDM  = new String[wNum];  
			msg.resp_sYWDMSM  = new String[wNum];  
			msg.resp_sHBDM  = new String[wNum];  
			msg.resp_sHBMC  = new String[wNum];  
			msg.resp_sJYSDM  = new String[wNum];  
			msg.resp_sJYSJC  = new String[wNum];  
			msg.resp_sGDDM  = new String[wNum];  
			msg.resp_sHTXH  = new String[wNum];  
			msg.resp_sZQDM  = new String[wNum];  
			msg.resp_sZQMC  = new String[wNum];  
			msg.resp_sCJSL  = new String[wNum];  
			msg.resp_sCJJG  = new String[wNum];  
			msg.resp_sCJJE  = new String[wNum];  
			msg.resp_sZJFSS  = new String[wNum];  
			msg.resp_sZJBCYE  = new String[wNum];  
			msg.resp_sGFBCYE  = new String[wNum];  
			msg.resp_sJSHL  = new String[wNum];  
			msg.resp_sYHS  = new String[wNum];  
			msg.resp_sBZSXF  = new String[wNum];  
			msg.resp_sSXF  = new String[wNum];  
			msg.resp_sGFJSF  = new String[wNum];  
			msg.resp_sJYF  = new String[wNum];  
			msg.resp_sQTFY  = new String[wNum];  
			msg.resp_sJYXTSYF  = new String[wNum];  
			msg.resp_sJYZF  = new String[wNum]; 
			
		}
		// Sits outside the allocation block. With a count of zero or less the first test fails, so
		// the unallocated arrays are never indexed.
		for (short i=0;i<wNum;i++)
		{ 
			// Each record holds 23 plain strings and 4 Unicode strings (resp_sYWDMSM, resp_sHBMC,
			// resp_sJYSJC, resp_sZQMC), read in this order, so a count of 3 consumes 81 values.
			// Reordering or dropping any read misaligns every later field and record.
			msg.resp_sPoststr[i]  = rsp.getString();
			msg.resp_sQSRQ[i]  = rsp.getString();
			msg.resp_sYWDM[i]  = rsp.getString();
			msg.resp_sYWDMSM [i] = rsp.getUnicodeString();
			msg.resp_sHBDM[i]  = rsp.getString();
			
			msg.resp_sHBMC[i] = rsp.getUnicodeString();
			msg.resp_sJYSDM[i]  = rsp.getString();
			msg.resp_sJYSJC[i] = rsp.getUnicodeString();
			msg.resp_sGDDM[i]  = rsp.getString();
			msg.resp_sHTXH[i]  = rsp.getString();
			
			msg.resp_sZQDM[i]  = rsp.getString();
			msg.resp_sZQMC[i] = rsp.getUnicodeString();
			msg.resp_sCJSL[i]  = rsp.getString();
			msg.resp_sCJJG[i]  = rsp.getString();
			msg.resp_sCJJE[i]  = rsp.getString();
			
			msg.resp_sZJFSS[i]  = rsp.getString();
			msg.resp_sZJBCYE[i]  = rsp.getString();
			msg.resp_sGFBCYE[i]  = rsp.getString();
			msg.resp_sJSHL[i]  = rsp.getString();
			msg.resp_sYHS[i]  = rsp.getString();
			
			msg.resp_sBZSXF[i]  = rsp.getString();
			msg.resp_sSXF[i]  = rsp.getString();
			msg.resp_sGFJSF[i]  = rsp.getString();
			msg.resp_sJYF[i]  = rsp.getString();
			msg.resp_sQTFY[i]  = rsp.getString();
			
			msg.resp_sJYXTSYF[i]  = rsp.getString();
			msg.resp_sJYZF[i]  = rsp.getString();
		} 
	 
		
	}
		
}
