/*
 * Holds the query inputs and the list reply for the AProtocol exchange built on JJ_WTCX. The reply
 * is a count, resp_Num, plus twenty-three parallel arrays in which index i of every array
 * describes the same record; JJWTCXProtocolCoder fills them all.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

public class JJWTCXProtocol extends AProtocol {

	public static final short JJ_WTCX = (short)0x00BE;

	public JJWTCXProtocol(String serverAddr, int cmdServerVersion)
	{
		super( serverAddr, (short) 2, JJ_WTCX, cmdServerVersion, true, false);
	}

	public String req_khbslx;
	public String req_khbs;
	public String req_jjdm;
	public String req_lsh;
	public String req_jymm;
	public String req_wtType;
	/**
	 * Sent only when getCmdServerVersion() is 2 or more.
	 */
	public String req_ywlx;

	public short  resp_Num;
	public String[] resp_jjdm_s;
	public String[] resp_jjmc_s;
	public String[] resp_jjgsdm_s;
	public String[] resp_jjgsmc_s;
	public String[] resp_lsh_s;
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
	/**
	 * These three arrays get values only when getCmdServerVersion() is at least 1; otherwise their
	 * entries stay null.
	 */
	public String[] resp_sCjsl_s;
	public String[] resp_sFxdjdm_s;
	public String[] resp_wsFxdjsm_s;
}
