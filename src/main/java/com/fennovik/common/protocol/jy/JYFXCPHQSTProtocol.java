package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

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
	public class JYFXCPHQSTProtocol extends AProtocol {
	public final static short JY_FXCPHQST = (short)(4001);
	
	/**
	 * Command code 4001. The constructor arguments follow the same pattern as the other
	 * analysis-product requests.
	 */
	public JYFXCPHQSTProtocol(final String flag, final int cmdVersion) {
		super(flag,(short)2,JY_FXCPHQST,cmdVersion,false,true);
	}
	
	// 请求内容	
	public String req_sKHBSLX ;			
	public String req_sKHBS ;				
	public String req_sJYMM ;		
	public String req_sYYBDM ;			
	public String req_sTMLB ;				
	public String req_sSTBH ;			
	public String req_sYHLX ;
	//返回内容
	public short resp_wNum ;
	public String[] resp_sSTBM ;
	public String[] resp_sSTLZ ;
	public String[] resp_sTMBH ;
	public String[] resp_sXXBM ;
	public String[] resp_sXXNR ;
	public String[] resp_sXXFZ ;
	public String[] resp_sSTNR ;
	public String[] resp_sXXLX ;
}
