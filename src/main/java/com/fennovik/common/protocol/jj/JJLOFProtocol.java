/*
 * Holds ten request strings and two response strings for the JJ_LOF command. JJLOFProtocolCoder
 * writes the req_ fields in declaration order and sets resp_cwh and resp_cwxx from the reply.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * LOF基金成交确认
 */
@SuppressWarnings("unused")
public class JJLOFProtocol extends AProtocol {

	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sYYBDM;
	public String req_sJYMM;
	public String req_sWLDZ;
	
	public String req_sJYSDM;
	
	public String req_sGDDM;
	
	public String req_sCZLX;
	
	public String req_sJJDM;
	
	public String req_sWTSL;
	
	//req fields end
	//resp fields begin
	public String resp_cwh;
	/**
	 * Read after resp_cwh, using getUnicodeString.
	 */
	public String resp_cwxx;
	//resp fields end
	public static final short JJ_LOF = (short)606;
	public JJLOFProtocol(String appSid, int cmdVersion) {
		super(appSid, (short) 2, JJ_LOF, cmdVersion, true, false);
	}
}
