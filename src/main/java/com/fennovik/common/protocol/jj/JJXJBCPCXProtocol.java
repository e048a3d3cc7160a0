/*
 * Holds the request and the list reply for the AProtocol exchange built on JJ_XJLCPCX. resp_count
 * gives the length of the fourteen parallel resp_ arrays, which JJXJBCPCXProtocolCoder fills with
 * one entry per record.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

public class JJXJBCPCXProtocol extends AProtocol {

	public static final short JJ_XJLCPCX = 0X263;

	public JJXJBCPCXProtocol(String serverAddr, int cmdServerVersion)
	{
		super( serverAddr, (short) 2, JJ_XJLCPCX, cmdServerVersion, true, false);
	}

	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sYYBDM;
	public String req_sJYMM;
	public String req_sCPDM;
	/**
	 * Sent only when getCmdVersion() is 1 or more.
	 */
	public String req_sCPLX;
	
	public short resp_count;			
	public String[] resp_cpdm  	;
	public String[] resp_cpmc	;
	public String[] resp_cpgsdm ;
	public String[] resp_cpgsmc ;
	public String[] resp_jjzh  	;
	public String[] resp_jyzh  	;
	public String[] resp_lsh	;
	public String[] resp_qsrq	;
	public String[] resp_qssj	;
	public String[] resp_bled	;
	public String[] resp_blqx	;
	public String[] resp_ztsmbz	;
	public String[] resp_ztsm	;
	public String[] resp_ztqx	;
	
}
