/*
 * Carries the request fields and decoded response rows for JY_ZRT_CJWLJHYCX (3951). The caller
 * fills the req_ fields before JYZRTCJWLJHYCXProtocolCoder encodes them, and its decode sets
 * resp_wNum and the resp_ arrays.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYZRTCJWLJHYCXProtocol extends AProtocol {
	public final static short JY_ZRT_CJWLJHYCX = 3951;

	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sZQDM;
	public String req_sHYBH;
	public short req_Count;
	public String req_poststr;
	public short resp_wNum;
	/**
	 * The 20 resp_ arrays are parallel: index i of each holds row i, valid for i below resp_wNum
	 * when that count is positive.
	 */
	public String resp_sHYBH[];
	public String resp_sKCRQ[];
	public String resp_sZQDM[];
	public String resp_wsZQMC[];
	public String resp_sXWDM[];
	public String resp_sYWBZ[];
	public String resp_wsYWMC[];
	public String resp_sHYRQ[];
	public String resp_sRQSL[];
	public String resp_sYJLX[];
	public String resp_sDQR[];
	public String resp_sRZJE[];
	public String resp_sTYZQBZ[];
	public String resp_wsTYZQBZSM[];
	public String resp_sHYLL[];
	public String resp_sQMCS[];
	public String resp_sGDDM[];
	public String resp_sJYSDM[];
	public String resp_wsJYSMC[];
	public String resp_poststr[];

	public JYZRTCJWLJHYCXProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2, JY_ZRT_CJWLJHYCX, cmdVersion, true, false);
	}
}
