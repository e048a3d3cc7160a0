package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 《PB_JY_03912_债（基）券资产负债查询》
 * 
 */
public class JYZCFZCXProtocol extends AProtocol {
	/**
	 * 协议号:3912
	 */
	public static final short JY_ZCFZCX = 0x0F48;

	public JYZCFZCXProtocol(String hsServerForSocket, int cmdServerVersion) {
		super(hsServerForSocket, (short) 0x0002, JY_ZCFZCX, cmdServerVersion, true, false);
	}

	/*
	 * 3.1. request
	 */
	public String req_sKHBSLX; // 客户标识类型
	public String req_sKHBS; // 客户标识
	public String req_sJYMM; // 交易密码
	public String req_sYYBDM; // 营业部代码
	public String req_sKHH; // 客户号
	public String req_sBZ; // 币种代码

	/*
	 * 3.2. response
	 */
	public short resp_wNum; // 币种数量
	public String resp_sBZ_s[]; // 币种代码
	public String resp_sZJZH_s[]; // 资金帐号
	public String resp_wsBZMC_s[]; // 币种名称
	public String resp_sXYZT_s[]; // 信用状态
	/**
	 * This array has no _s suffix, unlike its neighbours. It is filled only at server version 6 or
	 * later.
	 */
	public String resp_wsXYZTSM[]; // 信用状态描述
	public String resp_sWCDBBL_s[]; // 维持担保比例
	public String resp_sZZC_s[]; // 总资产
	public String resp_sZFZ_s[]; // 总负债
	public String resp_sBZJKYS_s[]; // 保证金可用数
	public String resp_sZJYE_s[]; // 资金余额
	public String resp_sZJKYS_s[]; // 资金可用数
	public String resp_sRZBJ_s[]; // 融资保证金
	public String resp_sRZFZHJ_s[]; // 融资负债合计
	public String resp_sRZKYED_s[]; // 融资可用额度
	public String resp_sRZEDDJ_s[]; // 融资额度冻结
	public String resp_sRZXF_s[]; // 融资息费
	public String resp_sRQXF_s[]; // 融券息费
	public String resp_sRQFZHJ_s[]; // 融券负债合计
	public String resp_sRZSXED_s[]; // 融资授信额度
	public String resp_sRQSXED_s[]; // 融券授信额度
	public String resp_sRQKYED_s[]; // 融券可用额度
	public String resp_sRQERDJ_s[]; // 融券额度冻结
	public String resp_sZFZJEHJ_s[]; // 总负债市值
	/**
	 * From here on, fields are filled only when the server version given to the constructor is
	 * high enough. Otherwise their entries stay null.
	 */
	public String resp_sDBPSZ_s[]; // 担保品市值
	public String resp_sFXL_s[]; // 风险率
	public String resp_sKZCDBZC_s[]; // 可转出担保资产
	public String resp_sRZFY_s[]; // 融资费用
	public String resp_sRZJE_s[]; // 融资金额
	public String resp_sRZLX_s[]; // 融资利息
	public String resp_sRQJE_s[]; // 融券金额
	public String resp_sRZLL_s[]; // 融资利率
	public String resp_sRQLL_s[]; // 融券利率
	public String resp_sYFRQSZ_s[]; // 应付融券市值
	public String resp_sYHRQHYLX_s[]; // 银行融券合约利息
	public String resp_sYHRQHYFY_s[]; // 银行融券合约费用
	public String resp_sLXFZ_s[]; // 利息负债
	public String resp_sJYFYFZ_s[]; // 交易费用负债
	public String resp_sQTFZ_s[]; // 其他负债
	public String resp_sRQMCSDZJ_s[]; // 融券买券所得资金
	public String resp_sKYXYED_s[]; // 可用信用额度
	public String resp_sYYXYED_s[]; // 已用信用额度
	public String resp_sYYBZJ_s[]; // 已用保证金
	public String resp_sZBJ_s[]; // 折保金
	public String resp_sYYRZED_s[]; // 已用融资额度
	public String resp_sYYRQED_s[]; // 已用融券额度
	public String resp_sZYK_s[]; // 浮盈浮亏
}
