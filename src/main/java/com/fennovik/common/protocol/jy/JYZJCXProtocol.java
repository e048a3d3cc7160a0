package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 《PB_JY_02908_资金查询》
 * 
 */
public class JYZJCXProtocol extends AProtocol {
	/**
	 * 协议号:2908
	 */
	public static final short JY_ZJCX = 0x0B5C;

	public JYZJCXProtocol(String hsServerForSocket, int cmdServerVersion) {
		super(hsServerForSocket, (short) 0x0002, JY_ZJCX, cmdServerVersion, true, false);
	}

	/*
	 * 3.1. request
	 */
	public String req_sKHBSLX; // 客户标识类型
	public String req_sKHBS; // 客户标识
	public String req_sJYMM; // 交易密码
	public String req_sYYBDM; // 营业部代码
	public String req_sKHH; // 客户号

	/*
	 * 3.2. response
	 */
	public short resp_wNum; // 清算币种个数
	public String resp_sZJZH_s[]; // 资金帐号
	public String resp_sBZ_s[]; // 币种
	public String resp_sZJYE_s[]; // 资金余额
	public String resp_sZJKYS_s[]; // 资金可用数
	public String resp_sZQSZ_s[]; // 证券市值
	public String resp_sZZC_s[]; // 总资产
	public String resp_sCKYK_s[]; // 持仓浮盈
	/**
	 * Filled only at server version 2 or later. resp_sCKYK_s needs version 1 and resp_sEJZJKYJE
	 * needs version 3; otherwise entries stay null.
	 */
	public String resp_sGHJE[]; // 购回金额
	public String resp_sKQJE[]; // 可取金额
	public String resp_SCCBL[]; // 首次出保率
	public String resp_sEJZJKYJE[]; // 二级资金可用金额
}
