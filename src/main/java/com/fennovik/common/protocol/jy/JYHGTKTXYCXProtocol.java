/*
 * Holds the request strings and per-row response arrays of command code 3998.
 * JYHGTKTXYCXProtocolCoder encodes the eleven req_ fields in declaration order and sizes each
 * resp_ array to resp_wNum.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYHGTKTXYCXProtocol extends AProtocol {

	public static final short HGT_KTXY = 3998;

	// request params (format:String)
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sKHDM;
	public String req_sXYLX;
	public String req_sDJYCXT;
	public String req_sZJZH;
	public String req_sSCBK;
	public String req_sJYZH;
	public String req_sIMEI;

	// response params (format:String)
	public short resp_wNum;
	public String[] resp_sKHDM;
	public String[] resp_sXYLX;
	public String[] resp_sYCDJXT;
	public String[] resp_sSXRQ;
	public String[] resp_sJZRQ;
	public String[] resp_sGXRQ;
	public String[] resp_sZJZH;
	public String[] resp_sSCBK;
	public String[] resp_sJYZH;
	public String[] resp_sYXBZ;
	public String[] resp_sLJDZ;
	/**
	 * Read with getUnicodeString as the last column of each row; the other eleven columns use
	 * getString.
	 */
	public String[] resp_wsXX;

	public JYHGTKTXYCXProtocol(String flag, int cmdServerVersion) {
		super(flag, (short) 2, HGT_KTXY, cmdServerVersion, false, true);
	}

}
