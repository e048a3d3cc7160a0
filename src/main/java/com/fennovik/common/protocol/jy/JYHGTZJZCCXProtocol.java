/*
 * Declares six request strings, a short count resp_wNum and thirteen string arrays for command
 * code 3984. The constructor passes the group, the literal 2, the code, the version and the flags
 * true then false to AProtocol.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 沪港通资金查询 */
public class JYHGTZJZCCXProtocol extends AProtocol {

	public JYHGTZJZCCXProtocol(String cmdGroup, int cmdVersion) {
		super(cmdGroup, (short) 2, HGT_ZJZCCX, cmdVersion, true, false);
	}

	public static final short HGT_ZJZCCX = 3984;
	
	public String	req_sKHBSLX; //1
	public String	req_sKHBS; 	//2
	public String	req_sJYMM; 	//3
	public String	req_sYYBDM;   //4
	public String	req_sZJKM;  //5
	public String	req_sHBDM;  //6
	
	public short	resp_wNum;
	public String[] resp_sDQZS;

	public String[] resp_sZJKM;	//1
	public String[] resp_sZJKMSM;
	public String[] resp_sHBDM;
	public String[] resp_sHBMC;
	public String[] resp_sZJZH;    //5
	public String[] resp_sKYS;
	public String[] resp_sZTCZ;    //7
	public String[] resp_sZTRZ;
	public String[] resp_sSSCZ;    //9
	public String[] resp_sSSRZ;
	public String[] resp_sHCJE;    //11
	public String[] resp_sHRJE;


}
