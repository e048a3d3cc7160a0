/*
 * Carries eight request strings for command 170 and a single reply string.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * 基金分红设置
 * 
 */

public class JJFHSZProtocol extends AProtocol {
	public static final short JJ_FHSZ = 170;

	public String req_khbslx; // 客户标识类型
	public String req_khbs; // 客户标识
	public String req_jjdm; // 基金代码
	public String req_fhbz; // 分红标志
	public String req_fhbl; // 分红比例
	public String req_Jymm; // 交易密码
	public String req_Wldz; // 地址
	public String req_sfms; // 修改分红模式 标志

	public String resp_sXX; // 信息

	/**
	 * Passes the account string, the fixed short 2, command 170, the caller's command version and
	 * the flags true and false to AProtocol.
	 */
	public JJFHSZProtocol(String txAcc, int cmdVersion) {
		super(txAcc, (short) 2, JJ_FHSZ, cmdVersion, true, false);
	}
}
