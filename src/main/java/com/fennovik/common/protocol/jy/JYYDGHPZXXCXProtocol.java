/*
 * Carries the request fields and the reply arrays for the query command with code 0x01FC; its
 * coder fills the arrays from the reply, one index per row.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYYDGHPZXXCXProtocol extends AProtocol {

	public static final short JJ_YDGHPZXXCX = (short)0x01FC;	
	/*请求数据区*/
	public String req_sKHBSLX;				//客户标识类型
	public String req_sKHBS;				//客户标识
	public String req_sJYMM;				//交易密码
	public String req_sYYBDM;				//营业部代码
	public String req_sKSRQ;				//开始日期
	public String req_sJSRQ;				//结束日期
	public String req_sCPBM;				//产品编码
	/*响应数据区*/
	public short	resp_wNum;
	/**
	 * Each array below is indexed by row and sized to resp_wNum by the coder, which allocates none
	 * of them when the count is zero or negative; the declaration order here differs from the wire
	 * order the coder reads.
	 */
	public String[] resp_YQBZ;				//预清标志
	public String[] resp_JYRQ;				//交易日期
	public String[] resp_YYED;  			//营业额度
	public String[] resp_PZFL;  			//品种分类
	public String[] resp_YQBZSM;	                    		//预清标志说明
	public String[] resp_ZED;				//证券额度
	public String[] resp_PZDM;  			//品种代码
	public String[] resp_PZTS; 			    //品种天数
	public String[] resp_JYBZSM;			//交易标志说明
	public String[] resp_JYBZ;	                    	//交易标志
	public String[] resp_YQTQTS;           	    //预清天数
	public String[] resp_PZMC;  			    //品种名称
	
	public JYYDGHPZXXCXProtocol(String flag, int cmdVersion) {
		super(flag,(short) 2, JJ_YDGHPZXXCX, cmdVersion, true, false);
	}

}
