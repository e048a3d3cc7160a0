/*
 * Encodes a question-fetch request of seven strings and decodes a counted list of question-option
 * records into eight parallel arrays on JYFXCPHQSTProtocol.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**    * 分析产品获取试题
 * <pre>
对象个数    Short
*
对象个数 *(
  试题编码 char(4)
  试题卷号 char(8)
  题目编号 char(20)
  选项编码 char(2)
  选项内容 char(1000)-UCS2
  选项分值 char(8)
  试题内容 char(4000)-UCS2
  选项类型 char(1)
)
 * </pre>
	*/
public class JYFXCPHQSTProtocolCoder extends AProtocolCoder<JYFXCPHQSTProtocol> {

	@Override
	protected byte[] encode(final JYFXCPHQSTProtocol p) {
		// There is no version test here, so every version sends the same seven fields in this
		// order.
		RequestCoder rc = new RequestCoder();
		rc.addString(p.req_sKHBSLX,false);				
		rc.addString(p.req_sKHBS,false);				
		rc.addString(p.req_sJYMM,false);		
		rc.addString(p.req_sYYBDM,false);			
		rc.addString(p.req_sTMLB,false);				
		rc.addString(p.req_sSTBH,false);			
		rc.addString(p.req_sYHLX,false);
	
		return rc.getData();
	}

	@Override
	protected void decode(final JYFXCPHQSTProtocol p) throws ProtocolParserException {
		final ResponseDecoder r = new ResponseDecoder(p.getReceiveData());
		p.resp_wNum=r.getShort();
		p.getCmdServerVersion();
		// Arrays are allocated only for a positive count; with zero or a negative count they keep
		// their previous values and the loop below does not run.
		if(p.resp_wNum>0){
			p.resp_sSTBM = new String[p.resp_wNum];
			p.resp_sSTLZ = new String[p.resp_wNum];
			p.resp_sTMBH = new String[p.resp_wNum];
			p.resp_sXXBM = new String[p.resp_wNum];
			p.resp_sXXNR = new String[p.resp_wNum];
			p.resp_sXXFZ = new String[p.resp_wNum];
			p.resp_sSTNR = new String[p.resp_wNum];
			p.resp_sXXLX = new String[p.resp_wNum];
		
		}
		// Each record is eight fields: option content and question text are read as Unicode
		// strings and the rest as plain strings, in the order the class comment gives.
		for (int i = 0; i < p.resp_wNum; i++) {
			p.resp_sSTBM[i]=r.getString();
			p.resp_sSTLZ[i]=r.getString();		
			p.resp_sTMBH[i]=r.getString();
			p.resp_sXXBM[i]=r.getString();
			p.resp_sXXNR[i]=r.getUnicodeString();
			p.resp_sXXFZ[i]=r.getString();
			p.resp_sSTNR[i]=r.getUnicodeString();
			p.resp_sXXLX[i]=r.getString();
		}
		
	}		

}
