/*
 * Holds the request inputs and decoded results for the covered-security query. Callers fill the
 * req_ fields before encoding. JYBDZQCXProtocolCoder fills resp_wNum and the resp_ arrays from the
 * reply, one array slot per record.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 备兑证券查询
 * 
 */
public class JYBDZQCXProtocol extends AProtocol {

	public static final short JY_BDZQCX = 0x0F46;			// 备兑证券查询

	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sKHH;                                 // 客户号
	public String req_sJYSDM;                               // 交易所代码
	public String req_sZQDM;                                // 证券代码
	public String req_sBDLX;                                // 备兑类型
	/**
	 * These two are boxed Short values that the coder writes with addShort after the eight
	 * strings, count first and then offset.
	 */
	public Short req_wCount;
	public Short req_wOffset;

	public String[] resp_sZQDM_s;                           // 证券代码
	public String[] resp_wsZQMC_s;                          // 证券名称
	public String[] resp_sJYSDM_s;                          // 交易所代码
	public String[] resp_wsJYSMC_s;                         // 交易所名称
	public String[] resp_sBDLX_s;                           // 备兑类型
	public String[] resp_wsBDLXSM_s;                        // 备兑说明
	public String[] resp_sRZBZJBL_s;                        // 融资标准金比例
	public String[] resp_sRQBZJBL_s;                        // 融券标准金比例
	/**
	 * These last three arrays get values only when the server command version is 1 or higher;
	 * otherwise their slots stay null.
	 */
	public String[] resp_sZSL_s;                            // 备兑持股转售数量
	public String[] resp_sZED_s;                            // 备兑持股转售金额
	public String[] resp_sGFKY_s;                           // 备兑持股可划转到信用股份数量

	/**
	 * Set to the record count read from the reply, even when that count is zero or less and the
	 * arrays were never allocated.
	 */
	public short resp_wNum;

	public JYBDZQCXProtocol(String token, int cmdVersion) {
		super(token, (short) 2, JY_BDZQCX, cmdVersion, true, false);
	}
}
