/*
 * Carries the twelve request strings and two reply strings for the AProtocol exchange built on
 * JJ_SGYW; JJSGProtocolCode does the encoding and decoding.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

public class JJSGProtocol extends AProtocol {
	public static final short JJ_SGYW = 0X0082;
	
	public JJSGProtocol(String serverAddr, int cmdServerVersion)
	{
		super( serverAddr, (short) 2, JJ_SGYW, cmdServerVersion, true, false);
	}

	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJJDM;
	public String req_sJYMM;
	public String req_sHBDM;
	public String req_sWTSL;
	public String req_sWTJE;
	public String req_sJYLX;
	public String req_sYYRQ;
	public String req_sWLDZ;
	public String req_sOPCODE;
	public String req_sSFMS;

	/**
	 * decode fills resp_sXX from a Unicode string first, then resp_sSTATUS.
	 */
	public String resp_sXX;
	public String resp_sSTATUS;
	
}
