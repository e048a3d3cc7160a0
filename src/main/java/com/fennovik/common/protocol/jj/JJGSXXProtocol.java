/*
 * Carries a four-string request for command 210. The reply is a count, three parallel arrays and
 * one trailing message.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * 1、基金公司信息查询
 * 
 */

public class JJGSXXProtocol extends AProtocol {
	public final static short JJ_GSXX = 210;

	public String req_khbslx; // 客户标识类型
	public String req_khbs; // 客户标识
	public String req_jjdm; // 基金代码
	public String req_jymm; // 交易密码

	public short resp_wJJGSNum;
	public String[] resp_djgsdm_s; // 多基公司代码
	public String[] resp_djgsjc_s; // 多基公司简称
	public String[] resp_djgsmc_s; // 多基公司名称
	public String resp_fxts; // 风险提示

	/**
	 * Passes the account string, the fixed short 2, command 210, the version and the flags true
	 * and false to AProtocol.
	 */
	public JJGSXXProtocol(String accNo, int cmdVersion) {
		super(accNo, (short) 2, JJ_GSXX, cmdVersion, true, false);
	}
}
