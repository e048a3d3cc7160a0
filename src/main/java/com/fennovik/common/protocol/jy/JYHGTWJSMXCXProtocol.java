package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
* @功能：沪港通未交收明细查询
*/
public class JYHGTWJSMXCXProtocol extends AProtocol {
	
	public JYHGTWJSMXCXProtocol(String cmdGroup, int cmdVersion) {
		// Sends command 3992 with the caller's group and version.
		super(cmdGroup, (short) 2, HGT_WJSMXCX, cmdVersion, false, true);
	}

	public static final short HGT_WJSMXCX = 3992;

	public String req_sKHBSLX; // 1 
	public String req_sKHBS; // 2 客户标识
	public String req_sJYMM; // 3 交易密码
	public String req_sYYBDM; // 4 营业部代码
	public String req_sJYSDM; // 5 交易所代码
	public String req_sGDDM; // 6 股东代码
	public String req_sZQDM; // 7 证券代码
	/**
	 * Count, start position and direction are all sent as strings, not as numbers.
	 */
	public String req_sCount; // 8 查询条数
	public String req_sPoststr; // 9起始位置
	public String req_sQryFlag; // 10 查询方向
	
	public short	resp_wNum ;
	/**
	 * Every response array has length resp_wNum, one entry per record, and stays null when the
	 * count is not positive.
	 */
	public String[] resp_sPoststr;	//1
	public String[] resp_sQSRQ ;	//2 起始日期
	public String[] resp_sYWDM ;	//3 业务代码
	public String[] resp_sYWDMSM ;	//4 业务代码说明
	public String[] resp_sHBDM ;	//5 货币代码
	public String[] resp_sHBMC ;	//6 货币名称
	
	public String[] resp_sJYSDM ;	//7 交易所代码
	public String[] resp_sJYSJC ;	//8 交易所简称
	public String[] resp_sGDDM ;	//9 股东代码
	public String[] resp_sHTXH ;	//10 合同序号
	public String[] resp_sZQDM ;	//11 证券代码
	public String[] resp_sZQMC ;	//12 证券名称
	public String[] resp_sCJSL ;	//13成交数量
	public String[] resp_sCJJG ;	//14成交价格
	public String[] resp_sCJJE ;	//15成交金额
	public String[] resp_sZJFSS ;	//16 证券方收收
	public String[] resp_sZJBCYE ;	//17 证券本次余额
	public String[] resp_sGFBCYE ;	//18 股份本次余额
	public String[] resp_sJSHL ;	//19结算汇率
	/**
	 * Fields 20 to 27 are amounts kept as the received strings. No numeric parsing happens in this
	 * protocol.
	 */
	public String[] resp_sYHS ;	    //20 印花税
	public String[] resp_sBZSXF ;	//21 证管会费
	public String[] resp_sSXF ;	    //22 手续费
	public String[] resp_sGFJSF ;	//23过户费
	public String[] resp_sJYF ;	    //24 交易费
	
	
	public String[] resp_sQTFY ;	//25其它费用
	
	public String[] resp_sJYXTSYF ;	//26交易系统使用费
	
	public String[] resp_sJYZF ;	//27交易征费
}
