/*
 * Holds the request values and the decoded response rows for the JJ_HQCX command.
 * JJHQCXprotocolCoder writes the req_ fields into the request and fills the resp_ fields from the
 * received bytes.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * 基金行情查询
 */
@SuppressWarnings("unused")
public class JJHQCXProtocol extends AProtocol {
	
	public String req_khbslx;
	public String req_khbs;
	public String req_jjdm;
	public String req_jymm;
	/**
	 * req_dwOffset and req_dwCount are the only request fields written as 32-bit integers; all the
	 * others are sent as strings.
	 */
	public int req_dwOffset;
	public int req_dwCount;
	/**
	 * Sent only when the command version is 3 or higher.
	 */
	public String req_sJjgsdm;
	/**
	 * Sent only when the command version is 4 or higher.
	 */
	public String req_sZtdm;
	
	/**
	 * req_sPoststr and req_sQryflag are sent together from command version 5 on, and req_sYYCXBZ
	 * from version 6.
	 */
	public String req_sPoststr;
	public String req_sQryflag;
	public String req_sYYCXBZ;

	//req fields end
	//resp fields begin
	public short resp_Total;
	//List
	public short resp_Num;
	/**
	 * Each resp_ array has resp_Num entries, and row i is index i across all of them. None of them
	 * are assigned when resp_Num is zero or negative.
	 */
	public String[] resp_jjdm_s;
	public String[] resp_jjmc_s;
	public String[] resp_ztbz_s;
	public String[] resp_fxzs_s;
	public String[] resp_fxjg_s;
	public String[] resp_jjjg_s;
	public String[] resp_sffssm_s;
	public String[] resp_gsdm_s;
	public String[] resp_gsmc_s;
	public String[] resp_fxdjsm_s;
	public String[] resp_jjljjz_s;
	public String[] resp_gejysx_s;
	public String[] resp_gejyxx_s;
	public String[] resp_jgjysx_s;
	public String[] resp_jgjyxx_s;
	public String[] resp_Jjrq_s;
	public String[] resp_Jjlbmc_s;
	
	public String[] resp_sPoststr_s;

	//resp fields end
	public static final short JJ_HQCX = (short)110;
	/**
	 * Passes the fixed value 2, JJ_HQCX and cmdVersion on to AProtocol. The coder reads the
	 * version back through getCmdVersion.
	 */
	public JJHQCXProtocol(String appSid, int cmdVersion) {
		super(appSid, (short) 2, JJ_HQCX, cmdVersion, true, false);
	}
}
