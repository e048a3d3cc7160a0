/*
 * Holds five request strings for code 513, passed to AProtocol, and the reply as a short record
 * count plus eleven parallel arrays, where index i of every array belongs to record i;
 * JYBANKDXLCCJCXProtocolCoder allocates the arrays only when the count is positive.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYBANKDXLCCJCXProtocol extends AProtocol {

	public static final short JY_YHDX_CJCX                        = 513;
	public JYBANKDXLCCJCXProtocol(String versionTag, int cmdVersion) {
		super(versionTag, (short) 2, JY_YHDX_CJCX, cmdVersion, true, false);
	}
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sWTBH;
	
	public short resp_wNum;
	public String[] resp_sCJRQ;
	public String[] resp_sCJSJ;
	public String[] resp_sCpdm;
	public String[] resp_wsCpmc;
	public String[] resp_sCjfe;
	public String[] resp_sCjje;
	public String[] resp_sYwbz;
	public String[] resp_wsYWMC;
	public String[] resp_sFxdj;
	public String[] resp_wsFxdjsm;
	public String[] resp_sBH;
}
