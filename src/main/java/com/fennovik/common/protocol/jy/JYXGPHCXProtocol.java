/*
 * Holds the query fields and the record columns for command number 2924. Twelve request strings go
 * out, the last one only from command version 1. The reply fills resp_xgph_count and up to thirty
 * parallel arrays, some of which are created only for higher server versions.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYXGPHCXProtocol extends AProtocol {
	public static final short JY_XGPHCX = 2924;

	public String req_sKHBSLX; /* 客户标识类型*/
	public String req_sKHBS; /*客户标识*/
	public String req_sJYMM; /*交易密码*/
	public String req_sGDMS; /*股东名称*/
	public String req_sZQBSLX; /*证券标识类*/
	public String req_sZQBS; /*证券标识*/
	public String req_sQSRQ; /*起始日期*/
	public String req_sZZRQ; /*终止日期*/
	public String req_sCXTS; /*查询条数*/
	public String req_sYYBDM; /*营业部代码*/
	public String req_khh; /*客户号*/
	public String req_sZQBZ; /*证券币种*/

	/**
	 * Count read from the reply. When it is zero or more, every base array has exactly this
	 * length.
	 */
	public short resp_xgph_count; /* 申购信息数量 */
	public String[] resp_sPHRQ_s; /* 配号日期 */
	public String[] resp_sZJZH_s; /* 资金帐号 */
	public String[] resp_sJYSDM_s; /* 交易所代码 */
	public String[] resp_sJYSJC_s; /* 交易所简称 */
	public String[] resp_sZQDM_s; /* 证券代码 */
	public String[] resp_sZQMC_s; /* 证券名称 */
	public String[] resp_sHTXH_s; /* 合同序号 */
	public String[] resp_sCJSL_s; /* 成交数量 */
	/**
	 * Base column, filled at every server version. resp_sCJJG_s and the arrays below it are
	 * allocated only from server version 1, 2 or 3, so on a new object they stay null below those
	 * versions.
	 */
	public String[] resp_sSGPH_s;
	public String[] resp_sZQBS_s; /* 证券标识 */
	public String[] resp_sZQBSSM_s; /* 证券标识说明 */
	public String[] resp_sGDDM_s; /* 股东代码 */
	public String[] resp_sCJJG_s; /* 成交价格 */
	public String[] resp_sFQSL_s; /* 放弃数量 */
	public String[] resp_sZQRQ_s;
	public String[] resp_sZQSL_s; /* 中签数量 */
	public String[] resp_sJKJE_s; /* 缴款金额 */
	public String[] resp_sJG_s;
	public String[] resp_sJSSX_s;
	public String[] resp_sZQJE_s; /* 中签报价金额 */
	public String[] resp_sYJKSL_s;
	public String[] resp_sLCZT_s; /* 流程状态代码 */
	public String[] resp_sLCZTSM_s; /* 流程状态说明 */
	public String[] resp_sGPSL_s; /* 股份数量 */
	public String[] resp_sYXJKSL_s; /* 有效缴款数量 */
	public String[] resp_sKPJZQSL_s;
	public String[] resp_sSSBJKSL_s;
	public String[] resp_sZZRQ_s; /* 终止日期 */
	public String[] resp_sRGRQ_s; /* 认购日期 */
	public String[] resp_sBZ_s; /* 备注 */

	public JYXGPHCXProtocol(String sTargetServerType, int cmdServerVersion) {
		super(sTargetServerType, (short) 2, JY_XGPHCX, cmdServerVersion, true, false);
	}
}
