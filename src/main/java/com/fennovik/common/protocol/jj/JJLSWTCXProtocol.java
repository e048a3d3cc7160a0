/*
 * Holds six request strings and 20 parallel response arrays for the JJ_LSWTCX command.
 * JJLSWTCXProtocolCoder fills these fields.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * 历史委托查询
 */
@SuppressWarnings("unused")
public class JJLSWTCXProtocol extends AProtocol {

	public String req_khbslx;
	public String req_khbs;
	public String req_jymm;
	public String req_ksrq;
	public String req_jsrq;
	public String req_jjdm;

	//req fields end
	//resp fields begin
	//List
	public short resp_Num;
	/**
	 * Row i is index i across these arrays. resp_Num gives their length, and none are assigned
	 * when it is not positive.
	 */
	public String[] resp_jjdm_s;
	public String[] resp_jjmc_s;
	public String[] resp_jjgsdm_s;
	public String[] resp_jjgsmc_s;
	public String[] resp_lsh_s;
	/**
	 * Read as the sixth field of each row, whereas JJLSCJCXProtocolCoder reads its resp_jylx_s
	 * last.
	 */
	public String[] resp_jylx_s;
	public String[] resp_wtje_s;
	public String[] resp_wtsl_s;
	public String[] resp_wtrq_s;
	public String[] resp_wtsj_s;
	public String[] resp_jjzhdm_s;
	public String[] resp_shfs_s;
	public String[] resp_fsbz_s;
	public String[] resp_hfbz_s;
	public String[] resp_jyzh_s;
	public String[] resp_tadm_s;
	public String[] resp_zjzh_s;
	public String[] resp_wtzt_s;
	public String[] resp_wtsm_s;
	public String[] resp_ywmc_s;
	//resp fields end
	public static final short JJ_LSWTCX = (short)280;
	public JJLSWTCXProtocol(String appSid, int cmdVersion) {
		super(appSid, (short) 2, JJ_LSWTCX, cmdVersion, true, false);
	}
}
