/*
 * Holds the eight request strings and the per-record response arrays for command code 3994.
 * JYHGTTZXXWJCXProtocolCoder writes the request strings and fills the arrays.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 沪港通投资者信息文件查询 */
public class JYHGTTZXXWJCXProtocol extends AProtocol {

	public JYHGTTZXXWJCXProtocol(String cmdGroup, int cmdVersion) {
		super(cmdGroup, (short) 2, HGT_TZXXWJCX, cmdVersion, false, true);
	}

	public static final short HGT_TZXXWJCX = 3994;
	
	public String req_sKHBSLX;			//1
	public String req_sKHBS;			//2
	public String req_sJYMM;			//3
	public String req_sYYBDM;			//4
	public String req_sQSRQ;			//5
	public String req_sJSRQ;			//6
	public String req_sZQDM;			//7
	public String req_sCSDM;			//8

	//server返回
	public short	resp_wNum;
	public String	[]resp_sJLXH_s;		//1
	public String	[]resp_sTZLX_s;		//2
	public String	[]resp_sTZRQ_s;		//3
	public String	[]resp_sZQDM_s;		//4
	public String	[]resp_sLTLX_s;		//5
	public String	[]resp_sQYLB_s;		//6
	public String	[]resp_sGPNF_s;		//7
	public String	[]resp_sQYCS_s;		//8
	public String	[]resp_sJG_s;		//9
	public String	[]resp_sBZ_s;		//10
	public String	[]resp_sHL_s;		//11
	public String	[]resp_sFJSM_s;		//12
	public String	[]resp_sTZLBSM_s;	//13
	public String	[]resp_sLTLXSM_s;	//14
	public String	[]resp_sBZSM_s;		//15
	/**
	 * This array and the next four are allocated only when the server version is 1 or more; below
	 * that they remain null.
	 */
	public String	[]resp_sFZDM;		//16
	public String	[]resp_sRQ1;		//17
	public String	[]resp_sRQ2;		//18
	public String	[]resp_sRQ3;		//19
	public String	[]resp_sQYLBSM;		//20
	/**
	 * Allocated and filled only from server version 2.
	 */
	public String	[]resp_sJYRQ;		//21
	/**
	 * Allocated for any positive count but filled only from server version 3, so below that its
	 * elements stay null.
	 */
	public String[] resp_Fjsm1;			//22

	

}
