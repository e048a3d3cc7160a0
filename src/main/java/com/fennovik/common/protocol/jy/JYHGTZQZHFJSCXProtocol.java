/*
 * Carries the request strings and per-record response arrays for command 3985; the matching coder
 * writes the req_ fields and fills the resp_ arrays. The response arrays share one index per
 * record, and resp_wNum gives how many entries are valid.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 沪港通结算查询<br>
 * 
 *  
 * @description
 */
public class JYHGTZQZHFJSCXProtocol extends AProtocol
{
	/**
	 * Command code handed to the base constructor together with the 0x0002 value and the caller's
	 * server version.
	 */
	public static final short HGT_ZQZHFJSCX = ( short ) 3985;

	// req_Struct_Begin
	/**
	 * 客户标识类型
	 */
	public String req_sKHBSLX;
	/**
	 * 客户标识
	 */
	public String req_sKHBS;
	/**
	 * 交易密码
	 */
	public String req_sJYMM;
	/**
	 * 营业部代码
	 */
	public String req_sYYBDM;
	/**
	 * 交易所代码
	 */
	public String req_sJYSDM;
	/**
	 * 货币代码
	 */
	public String req_sHBDM;
	/**
	 * 开始时间
	 */
	public String req_sKSSJ;
	/**
	 * 结束时间
	 */
	public String req_sJSSJ;
	/**
	 * 请求记录数
	 */
	public String req_sCount;
	/**
	 * 定位串
	 */
	public String req_sPoststr;
	// req_Struct_End

	// resp_Struct_Begin
	/**
	 * 记录数
	 */
	public short resp_wNum;
	/**
	 * 定位串
	 */
	public String[] resp_sPoststr;
	/**
	 * 货币代码
	 */
	public String[] resp_sHBDM;
	/**
	 * 货币名称
	 */
	public String[] resp_sHBMC;
	/**
	 * 资金账号
	 */
	public String[] resp_sZJZH;
	/**
	 * 交易所代码
	 */
	public String[] resp_sJYSDM;
	/**
	 * 交易所简称
	 */
	public String[] resp_sJYSJC;
	/**
	 * 清算日期
	 */
	public String[] resp_sQSRQ;
	/**
	 * 交收日期
	 */
	public String[] resp_sJSRQ;
	/**
	 * T+1可用数值
	 */
	public String[] resp_sT1CYSZ;
	/**
	 * 结算汇率
	 */
	public String[] resp_sJSHV;
	/**
	 * 港币应收付金额
	 */
	public String[] resp_sGBYSFJE;
	/**
	 * 人民币应收付金额
	 */
	public String[] resp_sRMBYSFJE;
	// resp_Struct_End


	public JYHGTZQZHFJSCXProtocol( String frontSystemID, int cmdServerVersion )
	{
		super( frontSystemID, ( short ) 0x0002, HGT_ZQZHFJSCX, cmdServerVersion, false, true );
	}
}
