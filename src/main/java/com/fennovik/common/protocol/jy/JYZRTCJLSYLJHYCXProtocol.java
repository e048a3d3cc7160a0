/*
 * Carries the request fields and decoded response rows for JY_ZRT_CJLSYLJHYCX. The caller sets the
 * req_ fields, JYZRTCJLSYLJHYCXProtocolCoder.encode serialises them, and its decode fills
 * resp_wNum and the resp_ arrays.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYZRTCJLSYLJHYCXProtocol extends AProtocol {
	public final static short JY_ZRT_CJLSYLJHYCX = 3952;

	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sZQDM;
	public String req_sHYBH;
	public String req_sKSRQ;
	public String req_sJSRQ;
	public short req_Count;
	public String req_poststr;
	public short resp_wNum;
	/**
	 * Index i in every resp_ array belongs to the same row, for i from 0 to resp_wNum - 1. Decode
	 * does not assign these arrays when resp_wNum is zero or negative.
	 */
	public String resp_sQSZQ[];
	public String resp_sCJRQ[];
	public String resp_sHYBH[];
	public String resp_sKCRQ[];
	public String resp_sYWBZ[];
	public String resp_wsYWMC[];
	public String resp_sXWDM[];
	public String resp_sHYQX[];
	public String resp_sRQSL[];
	public String resp_sZQDM[];
	public String resp_wsZQMC[];
	public String resp_sJSSL[];
	public String resp_sJSJE[];
	public String resp_sJSBJ[];
	public String resp_sJSQTFY[];
	public String resp_sJSFX[];
	public String resp_sJSWYJ[];
	public String resp_sJSLX[];
	public String resp_sSPJ[];
	public String resp_wsBZ[];
	public String resp_sJSRQ[];
	public String resp_sGDDM[];
	public String resp_sJYSDM[];
	public String resp_wsJYSMC[];
	public String resp_poststr[];

	public JYZRTCJLSYLJHYCXProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2, JY_ZRT_CJLSYLJHYCX, cmdVersion, true, false);
	}
}
