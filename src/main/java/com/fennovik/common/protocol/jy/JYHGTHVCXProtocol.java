package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 沪港通汇率查询
 */
public class JYHGTHVCXProtocol extends AProtocol {
	public static final short HGT_HVCX = 0X0f8f;// 3983

	public JYHGTHVCXProtocol(String flag, int cmdVersion) {
		// The last two flags are true, false here, where the other query protocols pass false,
		// true.
		super(flag, (short) 2, HGT_HVCX, cmdVersion, true, false);
	}

	// 请求
	public String req_sKHBSLX; // * 客户标识类型
	public String req_sKHBS; // * 客户标识
	public String req_sJYMM; // * 交易密码
	public String req_sYYBDM; // * 营业部代码
	public String req_sJYSDM; // * 交易所代码
	public String req_sHBDM; // * 货币代码
	/**
	 * The start and end dates are only sent when cmdVersion is 1 or higher.
	 */
	public String req_sKSRQ; //* 开始日期 
	public String req_sJSRQ; //* 结束日期 
	
	// 响应
	public short resp_wNum;//* 条数
	
	public String[] resp_sJYSCDM;//交易所代码 
	public String[] resp_sJYSCJC;//交易所简称 
	public String[] resp_sHBDM;// 货币代码 
	public String[] resp_sMRCKHL;//买入参考汇率 
	public String[] resp_sRJMRCKHL; //人民币买入参考汇率 
	public String[] resp_sYSMRCKHL; //外币买入参考汇率 
	public String[] resp_sMCCKHL;//卖出参考汇率
	public String[] resp_sRJMCCKHL; //人民币卖出参考汇率 
	public String[] resp_sYSMCCKHL;//外币卖出参考汇率 
	public String[] resp_sZJCKHL;//中间参考汇率 
	public String[] resp_sSYRQ; //提供日期 
	public String[] resp_sJSHL; //结算汇率
	/**
	 * Filled only when the server version is 1 or higher; resp_sBY and resp_sHBMC need version 2
	 * or higher.
	 */
	public String[] resp_sMRFDHL; //买入浮动汇率 */
	public String[] resp_sMCFDHL; //卖出浮动汇率 */
	public String[] resp_sBY; //备用 */	
	public String[] resp_sHBMC; //货币名称 */	
}
