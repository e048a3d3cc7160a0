package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * Request and response holder; response columns are parallel arrays indexed by row and sized from
 * resp_wNum by the coder.
 */
public class JYYDGHHYCXProtocol extends AProtocol {

	public static final short JJ_YDGHHYCX = (short)0x01FB;	
	/*请求数据区*/
	public String req_sKHBSLX;				//客户标识类型
	public String req_sKHBS;				//客户标识
	public String req_sJYMM;				//交易密码
	public String req_sYYBDM;				//营业部代码
	public String req_sGDDM;				//股东代码
	public String req_sCPBM;				//产品编码
	public String req_sKSRQ;				//开始日期
	public String req_sJSRQ;				//结束日期
	public String req_sLJZT;				//累计状态
	public String req_sHYZT;				//合约状态
	/*响应数据区*/
	public short	resp_wNum;
	/**
	 * All arrays stay unassigned by decoding when resp_wNum is 0 or negative; otherwise each holds
	 * resp_wNum entries.
	 */
	public String[]  resp_JYRQ;			        //交易日期
	public String[]  resp_GHRQ;				//购回日期
	public String[]  resp_ZJZH;  			//资金账号
	public String[]  resp_BZ;				//币种
	public String[]  resp_CJBH;  			//成交编号
	public String[]  resp_ZQDM; 			    //证券代码
	public String[]  resp_ZQMC;			    //证券名称
	public String[]  resp_MMBZ;	                    	//买卖标志
	public String[]  resp_WTJG;           	    //委托价格
	public String[]  resp_HYJE;  			//合约金额
	public String[]  resp_GHJG;  			//购回价格
	public String[]  resp_GHSL; 			    	//购回数量
	public String[]  resp_GHJE;			    //购回金额
	public String[]  resp_ZTSM;	                    	//状态说明
	public String[]  resp_LYJE;           	    //利益金额
	public String[]  resp_DJSL;  			    //冻结数量
	public String[]  resp_DJZJ;  			//冻结资金
	public String[]  resp_PZDM; 			    //品种代码
	public String[]  resp_PZFL;			    //品种分类
	public String[]  resp_BDZSL;	                    	//变动证券数量
	public String[]  resp_HYBZ;           	    //合约标志
	public String[]  resp_GHCS;  			    //购回次数
	public String[]  resp_GDDM;			    //股东代码
	public String[]  resp_MMBZSM; 			    //买卖标志说明
	public String[]  resp_HYBZSM;	                    	//合约标志说明
	public String[]  resp_BZMC;           	    //币种名称
	/**
	 * Filled only when the server command version is 1 or higher; below that it is not assigned,
	 * even when rows exist.
	 */
	public String[]  resp_SJGHJE;  			//实际购回金额
	
	public JYYDGHHYCXProtocol(String flag, int cmdVersion) {
		super(flag,(short) 2, JJ_YDGHHYCX, cmdVersion, true, false);
	}

}
