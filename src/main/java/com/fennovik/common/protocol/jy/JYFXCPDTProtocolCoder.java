package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**    * 分析产品执行管理服务明细获取
	* 
	* <pre>
	* 请求:
	* 客户标识类型  Char(1)
	* 客户标识      Char(20)
	* 交易密码      Char(20)
	* 营业部代码    Char(4)
	* 终端类型      Char(1)
	* 客户号        Char(10)
	* 预约流水号    Char(10)
	* 记录数        short
	* 记录数*(
	*  试题编码
	*  试题卷号
	*  题号
	*  选项编码
	* )
	* 物理地址  Char(20)
	*
	* 应答:
	* 投顾材料        Char(1000)
	* 评价级别        Char(4)
	* 机构名称        Char(40) -UCS2
	* </pre>
	*/
public class JYFXCPDTProtocolCoder extends AProtocolCoder<JYFXCPDTProtocol> {

	/**
	 * Writes the fixed customer fields, then the answer count followed by that many four-field
	 * rows, then the physical address.
	 */
	@Override
	protected byte[] encode(final JYFXCPDTProtocol p) {
		RequestCoder rc = new RequestCoder();
		rc.addString(p.req_sKHBSLX,false);				
		rc.addString(p.req_sKHBS,false);				
		rc.addString(p.req_sJYMM,false);		
		rc.addString(p.req_sYYBDM,false);			
		rc.addString(p.req_sZDLX,false);				
		rc.addString(p.req_sKHH,false);			
		rc.addString(p.req_sYYLSH,false);
		rc.addShort(p.req_wNum);
		// Runs req_wNum times. With zero, the answer arrays are never touched and may be null.
		for (int i = 0,size=p.req_wNum; i < size; i++) {
			rc.addString(p.req_sSTBM[i],false);
			rc.addString(p.req_sSTLZ[i],false);
			rc.addString(p.req_sTH[i],false);
			rc.addString(p.req_sXXBM[i],false);
		}
		// The address is appended only when the command version is at least 1.
		if(p.getCmdVersion()>=1){
			rc.addString(p.req_sWLDZ,false);
		}
		return rc.getData();
	}

	@Override
	protected void decode(final JYFXCPDTProtocol p) throws ProtocolParserException {
		// The response has no count: three fixed strings, the last one UCS2.
		final ResponseDecoder r = new ResponseDecoder(p.getReceiveData());
		p.resp_sCPDF= r.getString();
		p.resp_sPJJB=r.getString();
		p.resp_sJBMC=r.getUnicodeString();
	}		

}
