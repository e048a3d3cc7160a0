/*
 * Holds the fields for command 607: fourteen request strings that its coder writes, and an error
 * number and message read back.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * ETF现大赎回
 * 
 */

public class JJETFXDProtocol extends AProtocol {
	/**
	 * Command code passed to AProtocol as the third constructor argument.
	 */
	public static final short JJ_ETF_SQ = 607;

	public String req_sKHBSLX; // 客户标识类型
	public String req_sKHBS; // 客户标识
	public String req_sYYBDM; // 营业部代码
	public String req_sJYMM; // 交易密码

	public String req_sJYSDM; // 交易所代码
	public String req_sGDDM; // 股东代码
	public String req_sCZLX; // 操作类型
	public String req_sJJDM; // 基金代码
	public String req_sWTSL; // 委托数量
	public String req_sCFGJYSDM;
	public String req_sCFGDM;
	public String req_sGLJYSDM;
	public String req_sGLGDDM;
	public String req_sWLDZ;

	public String resp_cwh;
	public String resp_cwxx;

	/**
	 * Passes the account string, the fixed short 2, command 607, the caller's command version and
	 * the flags true and false to AProtocol.
	 */
	public JJETFXDProtocol(String txAcc, int cmdVersion) {
		super(txAcc, (short) 2, JJ_ETF_SQ, cmdVersion, true, false);
	}
}
