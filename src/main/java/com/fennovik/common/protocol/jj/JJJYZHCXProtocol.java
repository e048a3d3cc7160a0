/*
 * Carries the request strings and the decoded per-row response arrays for the JJ_JYZHCX command.
 * JJJYZHCXProtocolCoder writes and fills these fields.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * 交易账户及基金公司查询
 */
@SuppressWarnings("unused")
public class JJJYZHCXProtocol extends AProtocol {

	public String req_khbslx;
	public String req_khbs;
	public String req_yybdm;
	/**
	 * Sent only when the command version is 1 or higher.
	 */
	public String req_sJYMM;

	//req fields end
	//resp fields begin
	//List
	public short resp_Num;
	/**
	 * These are eight parallel arrays of length resp_Num, and row i is index i in each of them.
	 * None are assigned when resp_Num is not positive.
	 */
	public String[] resp_jjgs_s;
	public String[] resp_gdxm_s;
	public String[] resp_jjzh_s;
	public String[] resp_zjzh_s;
	public String[] resp_gsmc_s;
	public String[] resp_Ztsm_s;
	public String[] resp_KHRQ_s;
	public String[] resp_sKHZL_s;
	//resp fields end
	public static final short JJ_JYZHCX = (short)506;
	public JJJYZHCXProtocol(String appSid, int cmdVersion) {
		super(appSid, (short) 2, JJ_JYZHCX, cmdVersion, true, false);
	}
}
