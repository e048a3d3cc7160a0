/*
 * Holds ten request strings and two reply strings for the AProtocol exchange built on JJ_XJLCPSQ.
 * The constructor passes that constant, with the caller's address and command server version, to
 * AProtocol.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

public class JJXJBCPSQProtocol extends AProtocol {

	public static final short JJ_XJLCPSQ = (short)0X264;

	public JJXJBCPSQProtocol(String serverAddr, int cmdServerVersion)
	{
		super( serverAddr, (short) 2, JJ_XJLCPSQ, cmdServerVersion, true, false);
	}

	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sYYBDM;
	public String req_sJYMM;
	public String req_cpdm	;
	public String req_yxqx	;
	public String req_ztqx	;
	public String req_bled	;
	public String req_wldz	;
	public String req_cpztbz;
	
	public String resp_cwh	;
	public String resp_cwxx	;		
}
