/*
 * Carries the request fields and decoded response rows for JY_ZRT_JR_DRWTCX (3963).
 * JYZRTJRDRWTCXProtocolCoder.encode sends the req_ fields, including req_sWTBH and req_sCXMS. Its
 * decode fills resp_wNum and 18 parallel resp_ arrays, one index per row, which are assigned only
 * when resp_wNum is positive.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYZRTJRDRWTCXProtocol extends AProtocol {
	public final static short JY_ZRT_JR_DRWTCX = 3963;

	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sZQDM;
	public String req_sWTBH;
	public String req_sCXMS;
	public short req_Count;
	public String req_poststr;
	public short resp_wNum;
	public String resp_sWTSJ[];
	public String resp_sYDLX[];
	public String resp_wsYDLXSM[];
	public String resp_sZQDM[];
	public String resp_wsZQMC[];
	public String resp_sYDRQJG[];
	public String resp_sHYSL[];
	public String resp_sHYJE[];
	public String resp_sHYQX[];
	public String resp_sYDKSRQ[];
	public String resp_sDQRQ[];
	public String resp_sZZRQ[];
	public String resp_sHYLL[];
	public String resp_sWTBH[];
	public String resp_sGDDM[];
	public String resp_sJYSDM[];
	public String resp_wsJYSMC[];
	public String resp_poststr[];
	

	public JYZRTJRDRWTCXProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2, JY_ZRT_JR_DRWTCX, cmdVersion, true, false);
	}
}
