package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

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
	public class JYFXCPDTProtocol extends AProtocol {
	public final static short JY_FXCPDT = (short)(4002);
	
	/**
	 * Binds this request to command code 4002. The remaining constructor arguments are passed
	 * through unchanged.
	 */
	public JYFXCPDTProtocol(final String flag, final int cmdVersion) {
		super(flag,(short)2,JY_FXCPDT,cmdVersion,false,true);
	}
	
	// 请求内容
	public String req_sKHBSLX ;				
	public String req_sKHBS ;				
	public String req_sJYMM ;		
	public String req_sYYBDM ;			
	public String req_sZDLX ;				
	public String req_sKHH ;			
	public String req_sYYLSH ;
	/**
	 * Number of answer rows. The four arrays below must each hold at least this many entries.
	 */
	public short req_wNum ;			
	public String[] req_sSTBM ;			
	public String[] req_sSTLZ ;
	public String[] req_sTH ;				
	public String[] req_sXXBM ;					
	public String req_sWLDZ ;
	//返回内容
	public String resp_sCPDF ;
	public String resp_sPJJB ;			
	public String resp_sJBMC ;
}
