/*
 * Holds the request and response values for one AProtocol exchange built on the JJ_MMXXCX
 * constant. Callers fill the req_ fields, JJMMXXCXProtocolCoder writes them out, and it later
 * fills the resp_ fields from the received data.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

public class JJMMXXCXProtocol extends AProtocol {
	public static final short JJ_MMXXCX = 0xFF;

	public JJMMXXCXProtocol(String serverAddr, int cmdServerVersion)
	{
		// Passes the fixed 2, JJ_MMXXCX, the address, cmdServerVersion and the flags true and
		// false to AProtocol, whose constructor gives them their meaning.
		super( serverAddr, (short) 2, JJ_MMXXCX, cmdServerVersion, true, false);
	}

	/**
	 * The first six req_ fields are always encoded; req_yybdm through req_glgddm are sent only
	 * when getCmdServerVersion() is 3 or more.
	 */
	public String req_khbslx;
	public String req_khbs;
	public String req_jjdm;
	public String req_hbdm;
	public String req_jymm;
	public String req_ywFunNo;
	public String req_yybdm;
	public String req_jysdm;
	public String req_gddm;
	public String req_czlx;
	public String req_gljysdm;
	public String req_glgddm;
	
	public String   resp_jjdm;
	public String   resp_jjmc;
	public String   resp_jjjz;
	public String   resp_tadm;
	public String   resp_sZJKYS;
	public String   resp_sGFKYS;
	/**
	 * Each Short count sizes the two parallel arrays that follow it, and entries at the same index
	 * are read as a pair.
	 */
	public Short    resp_wcount;
	public String[] resp_sfms_s;
	public String[] resp_sfmssm_s;

	public Short    resp_wZQTypecount;
	public String[] resp_Zqtype_s;
	public String[] resp_zqsm_s;

	public Short    resp_wQMTJCount;
	public String[] resp_qmtjtype_s;
	public String[] resp_qmtjsm_s;

	public Short    resp_wTZMSCount;
	public String[] resp_tzmstype_s;
	public String[] resp_tzmssm_s;

	public Short    resp_wJEBZcount;
	public String[] resp_jebztype_s;
	public String[] resp_jebzsm_s;
	/**
	 * These fields are filled only from cmdVersion 3, and the three below only from cmdVersion 4.
	 */
	public String   resp_ztsm;
	public String   resp_jysdm;
	public String   resp_gljysdm;
	public String resp_sZXRGJE;			
	public String resp_sZXSGJE;
	public String resp_sZXSHJE;


}
