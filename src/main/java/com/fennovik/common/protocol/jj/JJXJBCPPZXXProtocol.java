/*
 * Holds four request strings and a counted list reply for the AProtocol exchange built on
 * JJ_XJLCPPZXX. resp_xybz and resp_xysm are parallel arrays of length resp_count, filled by
 * JJXJBCPPZXXProtocolCoder.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

public class JJXJBCPPZXXProtocol extends AProtocol {

	public static final short JJ_XJLCPPZXX = 0X262;

	public JJXJBCPPZXXProtocol(String serverAddr, int cmdServerVersion)
	{
		super( serverAddr, (short) 2, JJ_XJLCPPZXX, cmdServerVersion, true, false);
	}

	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sYYBDM;
	public String req_sJYMM;
	
	public short  resp_count;			
	public String[]resp_xybz;
	public String[]resp_xysm;			
}
