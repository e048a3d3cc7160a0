/*
 * Encodes a JYBANKDXLCCJCXProtocol request as five strings and decodes a reply holding a short
 * record count followed by that many records of eleven values each. decode reads the count into a
 * local, copies it to resp_wNum, sizes every array to it, then reads each record in a fixed field
 * order. Three of the eleven values per record come from getUnicodeString and the other eight from
 * getString.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYBANKDXLCCJCXProtocolCoder extends AProtocolCoder<JYBANKDXLCCJCXProtocol> {

	@Override
	protected byte[] encode(JYBANKDXLCCJCXProtocol protocol) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(protocol.req_sKHBSLX, false);
		reqCoder.addString(protocol.req_sKHBS, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		reqCoder.addString(protocol.req_sWTBH, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYBANKDXLCCJCXProtocol protocol) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		
		// Because the count is a short, a reply can describe at most 32767 records; a value of
		// zero or below skips both the allocation and the loop.
		short wNum                    = r.getShort();
		protocol.getCmdServerVersion();
		
		protocol.resp_wNum            = wNum;
		if(protocol.resp_wNum > 0){
			protocol.resp_sCJRQ                  = new String[wNum];
			protocol.resp_sCJSJ                  = new String[wNum];
			protocol.resp_sCpdm                  = new String[wNum];
			protocol.resp_wsCpmc                 = new String[wNum];			
			protocol.resp_sCjfe                  = new String[wNum];
			protocol.resp_sCjje        			 = new String[wNum];
			protocol.resp_sYwbz                  = new String[wNum];
			protocol.resp_wsYWMC                 = new String[wNum];
			protocol.resp_sFxdj                  = new String[wNum];
			protocol.resp_wsFxdjsm               = new String[wNum];
			protocol.resp_sBH                    = new String[wNum];
		}
		// With wNum 2 the loop makes 22 reads in total, all eleven fields of record 0 before any
		// field of record 1.
		for(int i=0; i<wNum; i++){
				protocol.resp_sCJRQ[i]             = r.getString();
				protocol.resp_sCJSJ[i]             = r.getString();
				protocol.resp_sCpdm[i] 	           = r.getString();   //产品原始代码
				protocol.resp_wsCpmc[i] 		   = r.getUnicodeString();  //产品名称
				protocol.resp_sCjfe[i]             = r.getString(); 	     //成交份额 
				protocol.resp_sCjje[i]             = r.getString();
				protocol.resp_sYwbz[i]             = r.getString();
				protocol.resp_wsYWMC[i]            = r.getUnicodeString();
				protocol.resp_sFxdj[i] 			   = r.getString();	//风险等级
				protocol.resp_wsFxdjsm[i] 		   = r.getUnicodeString();	//风险等级提示信息
				protocol.resp_sBH[i] 			   = r.getString();
		}
	}
}
