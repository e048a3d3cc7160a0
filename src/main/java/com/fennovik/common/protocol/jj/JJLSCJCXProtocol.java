/*
 * Holds six request strings and 23 parallel response arrays for the JJ_LSCJCX command.
 * JJLSCJCXProtocolCoder sends the request with no version checks and fills one slot per row in
 * each array.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * 历史成交查询
 */
@SuppressWarnings("unused")
public class JJLSCJCXProtocol extends AProtocol {

	/**
	 * These are the same six request fields, in the same order, as in JJLSWTCXProtocol. The two
	 * commands differ only in the command constant.
	 */
	public String req_khbslx;
	public String req_khbs;
	public String req_jymm;
	/**
	 * req_ksrq and req_jsrq are sent as plain strings, and the coder does not check them.
	 */
	public String req_ksrq;
	public String req_jsrq;
	public String req_jjdm;

	//req fields end
	//resp fields begin
	//List
	public short resp_Num;
	/**
	 * Each array has resp_Num entries, and row i spans index i in all 23 of them. None are
	 * assigned when resp_Num is not positive.
	 */
	public String[] resp_jjdm_s;
	public String[] resp_jjmc_s;
	public String[] resp_jjgsdm_s;
	public String[] resp_jjgsmc_s;
	public String[] resp_wtlsh_s;
	public String[] resp_lsh_s;
	public String[] resp_wtrq_s;
	public String[] resp_wtsl_s;
	public String[] resp_wtje_s;
	public String[] resp_cjrq_s;
	public String[] resp_cjsj_s;
	public String[] resp_cjsl_s;
	public String[] resp_cjje_s;
	public String[] resp_cjjg_s;
	public String[] resp_jjzhdm_s;
	public String[] resp_ywmc_s;
	public String[] resp_sxf_s;
	public String[] resp_yhs_s;
	public String[] resp_qtf_s;
	public String[] resp_jyzh_s;
	public String[] resp_tadm_s;
	public String[] resp_zjzh_s;
	/**
	 * resp_jylx_s is the last field of a row here, but the sixth in JJLSWTCXProtocol. The
	 * decoder's read order, not the name, decides which field it gets.
	 */
	public String[] resp_jylx_s;
	//resp fields end
	public static final short JJ_LSCJCX = (short)290;
	public JJLSCJCXProtocol(String appSid, int cmdVersion) {
		super(appSid, (short) 2, JJ_LSCJCX, cmdVersion, true, false);
	}
}
