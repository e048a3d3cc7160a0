package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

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
public class JYFXCPJGCXProtocol extends AProtocol {
	public final static short JY_FXCPJGCX = (short)(4000);
	
	/**
	 * Command code 4000, the result query of this analysis-product group.
	 */
	public JYFXCPJGCXProtocol(final String flag, final int cmdVersion) {
		super(flag,(short)2,JY_FXCPJGCX,cmdVersion,false,true);
	}
	
	// 请求内容	
	public String req_sKHBSLX ;			
	public String req_sKHBS ;				
	public String req_sJYMM ;		
	public String req_sYYBDM ;			
	public String req_sZDLX ;				
	public String req_sSTBH ;			
	public String req_sKHH ;
	public String req_sYYLSH ;
	//返回内容
	public short resp_wNum ;
	public String[] resp_sKHH ;
	public String[] resp_sYYLSH ;
	public String[] resp_sSTBH ;
	public String[] resp_sCPDF ;
	public String[] resp_sPJJB ;
	public String[] resp_sJBMC ;
	public String[] resp_sYXJZRQ ;
	public String[] resp_sPJRQ ;
	public String[] resp_sYXBZ ;
	/**
	 * A single trailing message after all records, not one per record.
	 */
	public String resp_sXX ;
}
