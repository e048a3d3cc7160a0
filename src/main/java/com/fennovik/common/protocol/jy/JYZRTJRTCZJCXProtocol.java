/*
 * Carries the request fields and the per-record reply arrays for function 3964, which the
 * constructor passes to AProtocol.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 融资融券额度查询
 */
public class JYZRTJRTCZJCXProtocol extends AProtocol {
	/** 交易功能号<br> 3964融资融券可用资金查询 */
	public static final short JY_RZRQ_JR_ZYTCZJCX = 3964;
	
	/** 客户标识类型 */
	public String req_sKHBSLX;
	/**客户标识 */
	public String req_sKHBS;
	/** 交易密码 */
	public String req_sJYMM;
	/** 营业部代码 */
	public String req_sYYBDM;
	/** 客户号 */
	public String req_sKHH;
	/** 查询条数 */
	public short req_wCount;
	/** post串 */
	public String req_spoststr;
	
	/**
	 * Record count decoded from the reply. When it is positive, each response array has this
	 * length.
	 */
	public short resp_wNum;
	/** 总额度 */
	public String[] resp_sKYED;
	/** 已用额度 */
	public String[] resp_sYYED;
	/** 可用金额 */
	public String[] resp_sKYJE;
	/**
	 * Fourth string of each reply record.
	 */
	public String[] resp_sCKL;
	/** post串 */
	public String[] resp_sPostStr;
	
	public JYZRTJRTCZJCXProtocol(final String jyDealID,
			final int cmdVersion) {
		super(jyDealID, (short) 2, JY_RZRQ_JR_ZYTCZJCX, cmdVersion, true,
				false);
	}
}
