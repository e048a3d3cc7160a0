package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 沪港通对账单查询
 */
public class JYHGTDZDCXProtocol extends AProtocol {
	public static final short HGT_DZDCX = 0X0f97;// 3991

	/**
	 * cmdVersion decides whether req_sHBDM is sent.
	 */
	public JYHGTDZDCXProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2, HGT_DZDCX, cmdVersion, false, true);
	}

	// 请求
	public String req_sKHBSLX; // * 客户标识类型
	public String req_sKHBS; // * 客户标识
	public String req_sJYMM; // * 交易密码
	public String req_sYYBDM; // * 营业部代码
	public String req_sQSRQ; // * 起始日期
	public String req_sZZRQ; // * 终止日期
	public String req_sCDBZ; // * 撤单标志
	public String req_sCount; // * 条数
	public String req_sPoststr; // * postStr
	public String req_sQryFlag; /*  查询标志 */
	/**
	 * Only encoded when cmdVersion is 1 or higher; at version 0 this value is ignored.
	 */
	public String req_sHBDM; /*  货币代码 */
	

	// 响应
	/* 记录个数 */
	public short resp_wNum;
	/**
	 * Every response array is sized resp_wNum and stays null when the count is zero or less.
	 */
	public String[] resp_sPoststr;
	public String[] resp_sQSRQ; // * 发生日期，成交日期
	public String[] resp_sJSRQ; // * 结算日期
	public String[] resp_sYWDM; // * 业务代码
	public String[] resp_sYWDMSM; // * 业务代码说明
	public String[] resp_sHBDM; // * 货币代码
	public String[] resp_sHBMC; // * 货币说明
	public String[] resp_sJYSDM; /*  交易所代码 */
	public String[] resp_sJYSJC; /*  交易所简称 */	
	public String[] resp_sGDDM; // * 股东代码
	public String[] resp_sHTXH; /*  合同序号 */
	public String[] resp_sZQDM; // * 证券代码
	public String[] resp_sZQMC; // * 证券名称
	public String[] resp_sCJSL; // * 成交数量
	public String[] resp_sCJJG; // * 成交价格
	public String[] resp_sCJJE; // * 成交金额
	public String[] resp_sZJFSS; // * 资金发生数
	public String[] resp_sZJBCYE; // * 资金本次余额
	public String[] resp_sGFBCYE; // * 本次股份余额 
	public String[] resp_sWTSL; // * 委托数量 
	public String[] resp_sWTJG; // * 委托价格
	public String[] resp_sJSHL; // * 结算汇率
	/**
	 * This field and the rest below are only filled when the server version is 1 or higher;
	 * otherwise they stay null even when there are records.
	 */
	public String[] resp_sCJSJ; // * 成交时间
	public String[] resp_sCJBH; // * 成交编号
	public String[] resp_sZJZH; // * 资金帐户
	public String[] resp_sSXF; /*  券商佣金 */
	public String[] resp_sYHS; /*  印花税 */
	public String[] resp_sJYGF;
	public String[] resp_sZGF; /*  征管费 */
	public String[] resp_sJSF;
	public String[] resp_sGHF;
	public String[] resp_sJYSGHF;
	public String[] resp_sQSF; /*  清算费 */
	public String[] resp_sQTF; /*  券商其他费用 */
	public String[] resp_sJSXF;
	
}
