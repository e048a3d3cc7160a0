package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**    * 分析产品评价结果查询
 * <pre>
记录数    short
*
记录数 *(
客户号    char(10)
预约流水号    char(10)
试题编号    char(4)
产品风险    char(1)-- 0:本金安全型   1:通货膨胀型 2:低风险  3:中风险 4:较高风险
评价建议    char(4) -- -->客户接收评价建议分级 -- 分别为 保守型  ，稳健型  ，平衡型,进取型 ,激进型
建议描述    char(40)-UCS2 -- -->综合客户年龄，客户财产，投资经验，期望回报计算出评价建议 -输出结果
有效截止日期 char(8)
评价日期 char(8)
有效标识    char(1)-- 1:有效
)
返回信息    char(1000) -UCS2

 * </pre>
	*/
public class JYFXCPJGCXProtocolCoder extends AProtocolCoder<JYFXCPJGCXProtocol> {

	/**
	 * Eight request fields. The test number sits between terminal type and customer number and
	 * must stay there.
	 */
	@Override
	protected byte[] encode(final JYFXCPJGCXProtocol p) {
		RequestCoder rc = new RequestCoder();
		rc.addString(p.req_sKHBSLX,false);				
		rc.addString(p.req_sKHBS,false);				
		rc.addString(p.req_sJYMM,false);		
		rc.addString(p.req_sYYBDM,false);			
		rc.addString(p.req_sZDLX,false);				
		rc.addString(p.req_sSTBH,false);			
		rc.addString(p.req_sKHH,false);
		rc.addString(p.req_sYYLSH,false);
		return rc.getData();
	}

	@Override
	protected void decode(final JYFXCPJGCXProtocol p) throws ProtocolParserException {
		final ResponseDecoder r = new ResponseDecoder(p.getReceiveData());
		p.resp_wNum=r.getShort();
		p.getCmdServerVersion();
		// A zero or negative count leaves the arrays unset, and the loop then reads nothing.
		if(p.resp_wNum>0){
			p.resp_sKHH = new String[p.resp_wNum];
			p.resp_sYYLSH = new String[p.resp_wNum];
			p.resp_sSTBH = new String[p.resp_wNum];
			p.resp_sCPDF = new String[p.resp_wNum];
			p.resp_sPJJB = new String[p.resp_wNum];
			p.resp_sJBMC = new String[p.resp_wNum];
			p.resp_sYXJZRQ = new String[p.resp_wNum];
			p.resp_sPJRQ = new String[p.resp_wNum];
			p.resp_sYXBZ = new String[p.resp_wNum];
		}
		// Nine fields per record. Only the advice description is UCS2.
		for (int i = 0; i < p.resp_wNum; i++) {
			p.resp_sKHH[i]=r.getString();
			p.resp_sYYLSH[i]=r.getString();		
			p.resp_sSTBH[i]=r.getString();
			p.resp_sCPDF[i]=r.getString();
			p.resp_sPJJB[i]=r.getString();
			p.resp_sJBMC[i]=r.getUnicodeString();
			p.resp_sYXJZRQ[i]=r.getString();
			p.resp_sPJRQ[i]=r.getString();
			p.resp_sYXBZ[i]=r.getString();
		}
		// The return message follows the last record, so it can be read only after every record
		// has been consumed.
		p.resp_sXX=r.getUnicodeString();
	}		

}
