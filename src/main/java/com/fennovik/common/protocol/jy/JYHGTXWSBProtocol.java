/*
 * Holds thirteen request strings and two response strings for command code 3996. The constructor
 * passes the group, the literal 2, the code, the version and the flags false and true.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 *沪港通公司行为申报 */
public class JYHGTXWSBProtocol extends AProtocol {

	public JYHGTXWSBProtocol(String cmdGroup, int cmdVersion) {
		super(cmdGroup, (short) 2, HGT_XWSB, cmdVersion, false, true);
	}

	public static final short HGT_XWSB = 3996;
	
	public String req_sKHBSLX;			//1
	public String req_sKHBS;			//2
	public String req_sJYMM;			//3
	public String req_sYYBDM;			//4
	public String req_sGGYWLX;			//5
	public String req_sGGSBLX;			//6
	public String req_sZQDM;			//7
	public String req_sGSXWDM;			//8
	public String req_sJYZH;			//9
	public String req_sSBSL;			//10
	public String req_sJGDM;		  //11
	/**
	 * Sent only at command version 1 or above; req_sWLDZ is sent only at 2 or above.
	 */
	public String req_sWTBH;	  //12委托编号
	public String req_sWLDZ;	  //13网络地址
	
	//server返回
	public String	resp_sYWLSH;		//1
	public String	resp_wsXX;			//2

}
