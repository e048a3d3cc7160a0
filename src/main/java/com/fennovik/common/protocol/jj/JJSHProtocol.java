/*
 * Holds the thirteen request strings and the single reply string for the AProtocol exchange built
 * on JJ_SHYW. It matches JJSGProtocol except that it adds req_sSHFS and req_sSYTS and has no
 * req_sOPCODE; JJSHProtocolCode codes it.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

public class JJSHProtocol extends AProtocol {

	public static final short JJ_SHYW = 0x8C;
	
	public JJSHProtocol(String serverAddr,int cmdServerVersion)
	{
		super( serverAddr, (short) 2, JJ_SHYW, cmdServerVersion, true, false);
	}

	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJJDM;
	public String req_sJYMM;
	public String req_sHBDM;
	public String req_sWTSL;
	public String req_sWTJE;
	public String req_sJYLX;
	public String req_sSHFS;
	public String req_sSYTS;
	public String req_sYYRQ;
	public String req_sWLDZ;
	public String req_sSFMS;
	
	public String resp_sSxx;
}
