/*
 * Holds eight request strings and four response strings for the command code kept in the private
 * constant. The constructor passes the flags false and true.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * HGT_YHDLRZ 3999 
 * 登录日志*/
public class JYHGTYHDLRZProtocol extends AProtocol {

	public JYHGTYHDLRZProtocol(String cmdGroup, int cmdVersion) {
		super(cmdGroup, (short) 2, HGT_YHDLRZ, cmdVersion, false, true);
	}

	private static final short HGT_YHDLRZ = 3999;
	
	public String req_sKHBSLX;		//1
	public String req_sKHBS;		//2
	public String req_sJYMM;		//3
	public String req_sYYBDM;		//4
	public String req_sKHDM;		//5
	public String req_sZJZH;		//6
	public String req_sIMEI;		//7
	public String req_sDZLB;		//8
	
	public String resp_khdm;
	public String resp_yhpj;
	public String resp_ljdz;
	/**
	 * Filled only when the server version is 1 or more; otherwise left unset.
	 */
	public String resp_txb_ljdz;

}
