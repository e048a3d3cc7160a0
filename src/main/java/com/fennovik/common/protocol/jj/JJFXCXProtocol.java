/*
 * Carries the fields for command 500: three request fields, plus three more sent from client
 * version 5, and a reply of two or seven strings depending on the server version.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * 查询基金风险等级
 * 
 */

public class JJFXCXProtocol extends AProtocol {
	public static final short JJ_FXCX = 500;

	public String req_khbslx; // 客户标识类型
	public String req_skhh;
	public String req_jjdm; // 基金代码

	public String resp_leveltype; // 风险等级
	public String resp_levelmsg; // 风险提示信息
	public String resp_cpfs; 
	public String resp_khsx;
	public String resp_wxts;
	public String req_JYMM;
	public String req_SURVEY_SN;
	public String req_YYBDM;
	public String resp_cprq;
	public String resp_sSFJXZXDT;

	/**
	 * Passes the account string, the fixed short 2, command 500, the version and the flags true
	 * and false to AProtocol.
	 */
	public JJFXCXProtocol(String txAcc, int cmdVersion) {
		super(txAcc, (short) 2, JJ_FXCX, cmdVersion, true, false);
	}
}
