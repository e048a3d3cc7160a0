/*
 * Holds the request strings and per-row response arrays of command code 3988 for
 * JYHGTJYZTCXProtocolCoder.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYHGTJYZTCXProtocol extends AProtocol {

	public static final short HGT_JYZTCX = 3988;

	// request params (format:String)
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sJYSDM;
	/**
	 * Sent only when the command version is at least 1, together with req_sJSRQ.
	 */
	public String req_sKSRQ; // V_1
	public String req_sJSRQ; // V_1

	// response params (format:String)
	public short resp_wNum;
	public String[] resp_sJYSDM;
	public String[] resp_sJYSJC;
	public String[] resp_sMRCSED;
	public String[] resp_sRZSYED;
	public String[] resp_sEDZT;
	public String[] resp_sEDZTSM;
	public String[] resp_sSCJYZT;
	public String[] resp_sSCJYZTSM;
	public String[] resp_sGXRQ;
	/**
	 * Allocated and read only when the server version is at least 1.
	 */
	public String[] resp_sBY;// V_1

	public JYHGTJYZTCXProtocol(String flag, int cmdServerVersion) {
		super(flag, (short) 2, HGT_JYZTCX, cmdServerVersion, false, true);
	}

}
