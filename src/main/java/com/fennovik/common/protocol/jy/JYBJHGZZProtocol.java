/*
 * Carries the request for command 3920, which holds two repeating groups of string arrays, each
 * with its own count, plus the single string the reply returns.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYBJHGZZProtocol extends AProtocol {

	public static final short JY_BJHGZZ = 3920;

	public JYBJHGZZProtocol(String serverVersion, int cmdServerVersion) {
		super(serverVersion, (short) 2, JY_BJHGZZ,
				cmdServerVersion, true, false);

	}

	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sKHH;
	public String req_sFundid;
	public String req_sAction;
	/**
	 * The number of entries read from req_sMatchdate and req_sMatchcode when encoding.
	 */
	public short req_wNum;
	public String req_type;
	public String[] req_sMatchdate;
	public String[] req_sMatchcode;
	/**
	 * Filled by decode with the only field the reply carries.
	 */
	public String resp_sXX;
	/**
	 * The number of entries read from each of the nine arrays that follow. It is written only at
	 * command version 2 or above.
	 */
	public short req_wNum2;

	public String req_sWLDZ;
	public String[] req_sJYSDM;
	public String[] req_sGDDM;
	public String[] req_sZQDM;
	public String[] req_sJYXW;
	public String[] req_sJG;
	public String[] req_sSL;
	public String[] req_sYYZXRQ;
	public String[] req_sYYJZRQ;
	public String[] req_sYYBZ;

}
