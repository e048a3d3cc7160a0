/*
 * Encodes a JYBANKDXLCCPCXProtocol request as six strings and decodes the reply into one scalar
 * string, a record count and fifteen parallel arrays. decode reads resp_ZJKYS first and then the
 * short count. It allocates all fifteen arrays only if the count is positive, and finally reads
 * each record's fifteen values in turn, five with getUnicodeString and ten with getString.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYBANKDXLCCPCXProtocolCoder extends AProtocolCoder<JYBANKDXLCCPCXProtocol> {

	@Override
	protected byte[] encode(JYBANKDXLCCPCXProtocol protocol) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(protocol.req_sKHBSLX, false);
		reqCoder.addString(protocol.req_sKHBS, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		reqCoder.addString(protocol.req_sCPDM, false);
		reqCoder.addString(protocol.req_sCXBZ, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYBANKDXLCCPCXProtocol protocol) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		
		protocol.getCmdServerVersion();
		
		// This string comes before the record count in the reply layout, so its read has to stay
		// ahead of getShort.
		protocol.resp_ZJKYS            = r.getString();
		short wNum                     = r.getShort();
		protocol.resp_wNum             = wNum;
		// A count of zero or less leaves the arrays as they were, and the loop below runs zero
		// times.
		if(protocol.resp_wNum > 0){
			protocol.resp_sZtbz                    = new String[wNum];
			protocol.resp_wsZtbzsm                 = new String[wNum];
			protocol.resp_sCpdm                    = new String[wNum];
			protocol.resp_wsCpmc                   = new String[wNum];
			protocol.resp_sCpjz                    = new String[wNum];
			protocol.resp_sQyztbz			       = new String[wNum];
			protocol.resp_wsQyztbzsm               = new String[wNum];
			protocol.resp_sGsdm                    = new String[wNum];
			protocol.resp_wsGdmc                   = new String[wNum];
			protocol.resp_sCpfxdjbz                = new String[wNum];
			protocol.resp_wsCpfxdjsm               = new String[wNum];
			protocol.resp_sZxrgje                  = new String[wNum];
			protocol.resp_sZxsgje                  = new String[wNum];
			protocol.resp_sZxshfe                  = new String[wNum];
			protocol.resp_sZxzjfe                  = new String[wNum];
		}
		// Each pass reads one whole record; for a count of 3 the loop makes 45 reads, 15 of them
		// with getUnicodeString.
		for(int i=0; i<wNum; i++){
				protocol.resp_sZtbz[i]             = r.getString();
				protocol.resp_wsZtbzsm[i]          = r.getUnicodeString();
				protocol.resp_sCpdm[i] 	           = r.getString();   //产品原始代码
				protocol.resp_wsCpmc[i] 		   = r.getUnicodeString();  //产品名称
				protocol.resp_sCpjz[i]             = r.getString();
				protocol.resp_sQyztbz[i]           = r.getString();
				protocol.resp_wsQyztbzsm[i]        = r.getUnicodeString();
				protocol.resp_sGsdm[i] 			   = r.getString();
				protocol.resp_wsGdmc[i]            = r.getUnicodeString();
				protocol.resp_sCpfxdjbz[i]         = r.getString();
				protocol.resp_wsCpfxdjsm[i] 	    = r.getUnicodeString();
				protocol.resp_sZxrgje[i] 		    = r.getString();
				protocol.resp_sZxsgje[i]           = r.getString();
				protocol.resp_sZxshfe[i]           = r.getString();
				protocol.resp_sZxzjfe[i]           = r.getString();
		}
	}
}
