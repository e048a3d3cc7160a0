/*
 * Holds the request fields and the per-record reply arrays for function 3965, and passes that
 * number to the AProtocol base.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 融资融券标的证券可融资数量查询
 */
public class JYZRTJRTCCCCXProtocol extends AProtocol {
	
	/** 交易功能号<br> 3965融资融券标的证券可融资数量查询 */
	public static final short JY_RZRQ_JR_ZYTCCCCX = 3965;
	
	/** 客户标识类型 */
	public String req_sKHBSLX;
	/** 客户标识 */
	public String req_sKHBS;
	/**交易密码 */
	public String req_sJYMM;
	/** 营业部代码 */
	public String req_sYYBDM;
	/** 交易所代码 */
	public String req_sJYSDM;
	/** 证券代码 */
	public String req_sZQDM;
	/** 查询条数 */
	public short req_wCount;
	/** post串 */
	public String req_sPoststr;
	
	/**
	 * Record count decoded from the reply's leading short. When it is positive, each response
	 * array has this many entries.
	 */
	public short resp_wNum;
	/** 证券代码 */
	public String[] resp_sZQDM;
	/** 证券名称 */
	public String[] resp_wsZQMC;
	/** 可用数量 */
	public String[] resp_sKYSL;
	/** 保证金比例 */
	public String[] resp_sBZJBL;
	/** 交易所代码 */
	public String[] resp_sJYSDM;
	/** 交易所名称 */
	public String[] resp_wsJYSMC;
	/** post串 */
	public String[] resp_sPostStr;
	
	/**
	 * Passes the deal ID, the function constant and cmdVersion to AProtocol, along with fixed
	 * values for the other arguments.
	 */
	public JYZRTJRTCCCCXProtocol(final String jyDealID,
			final int cmdVersion) {

		super(jyDealID, (short) 2, JY_RZRQ_JR_ZYTCCCCX, cmdVersion, true,
				false);
		
	}
}
