/*
 * Carries the request fields and decoded response rows for JY_ZRT_CJQXFLCX (3955).
 * JYZRTCJQXFLCXProtocolCoder writes the req_ fields and fills resp_wNum and the 11 parallel resp_
 * arrays, which decode leaves unassigned unless resp_wNum is positive.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYZRTCJQXFLCXProtocol extends AProtocol {
	public final static short JY_ZRT_CJQXFLCX = 3955;

	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public short req_Count;
	public String req_poststr;
	public short resp_wNum;
	public String resp_sYWBZ[];
	public String resp_wsYWBZSM[];
	public String resp_sHYQX[];
	public String resp_sZQDM[];
	public String resp_wsZQMC[];
	public String resp_sHYLL[];
	public String resp_wsBZ[];
	public String resp_sQMCS[];
	public String resp_sJYSDM[];
	public String resp_wsJYSMC[];
	public String resp_poststr[];

	public JYZRTCJQXFLCXProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2, JY_ZRT_CJQXFLCX, cmdVersion, true, false);
	}
}
