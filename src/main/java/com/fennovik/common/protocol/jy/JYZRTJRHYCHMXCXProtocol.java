/*
 * Declares the request and response fields for JY_RZRQ_HYCHMXCX (3966). The constructor passes
 * that value to the AProtocol constructor, together with the caller's flag and cmdVersion and the
 * fixed values 2, true and false.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYZRTJRHYCHMXCXProtocol extends AProtocol {
	public final static short JY_RZRQ_HYCHMXCX = 3966;

	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sRZRQFX;
	public String req_sZQDM;
	public String req_sJYSDM;
	public String req_sHYBH;
	public String req_sKSRQ;
	public String req_sJSRQ;
	/**
	 * Unlike the sibling classes, the count and trailing request string are named req_wCount and
	 * req_sPoststr, and the last response array is named resp_sPostStr.
	 */
	public short req_wCount;
	public String req_sPoststr;
	public short resp_wNum;
	public String resp_sQSRQ[];
	public String resp_sHYBH[];
	public String resp_wsFZFXBZSM[];
	public String resp_sZQDM[];
	public String resp_wsZQMC[];
	public String resp_sCHFSBZ[];
	public String resp_wsCHFSSM[];
	public String resp_sZJFSS[];
	public String resp_sFZLXBZ[];
	public String resp_sFSFXBZ[];
	public String resp_wsFZLXSM[];
	public String resp_sGFFSS[];
	public String resp_sYDHYBH[];
	public String resp_sGDDM[];
	public String resp_sJYSDM[];
	public String resp_wsJYSMC[];
	public String resp_sPostStr[];

	public JYZRTJRHYCHMXCXProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2, JY_RZRQ_HYCHMXCX, cmdVersion, true, false);
	}
}
