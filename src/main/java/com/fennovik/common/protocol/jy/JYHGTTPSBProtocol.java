/*
 * Holds the fifteen request strings for command code 3995 and a reply of two single strings rather
 * than per-row arrays.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYHGTTPSBProtocol extends AProtocol {

	public static final short HGT_TPSB = 3995;

	// request params (format:String)
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sJGDM;
	public String req_sGGBH;
	public String req_sISIN;
	public String req_sZQDM;
	public String req_sWLDZ;
	public String req_sYABH;
	public String req_sFDPS;
	public String req_sZCPS;
	public String req_sQQPS;
	public String req_sCCZS;
	public String req_sJYZH;

	// response params (format:String)
	public String resp_sYWLSH;
	public String resp_wsXX;

	/**
	 * Passes the caller's flag and server version to AProtocol with the same fixed arguments as
	 * the other protocol classes here.
	 */
	public JYHGTTPSBProtocol(String flag, int cmdServerVersion) {
		super(flag, (short) 2, HGT_TPSB, cmdServerVersion, false, true);
	}

}
