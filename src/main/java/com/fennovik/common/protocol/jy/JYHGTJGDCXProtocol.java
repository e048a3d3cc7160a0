/*
 * Carries the request strings and the per-row response arrays of command code 3990 to and from
 * JYHGTJGDCXProtocolCoder. The coder encodes the ten req_ fields in declaration order. On decode
 * it sizes each resp_ array to resp_wNum and fills one entry per row.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYHGTJGDCXProtocol extends AProtocol {

	public static final short HGT_JGDCX = 3990;

	// request params (format:String)
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sQSRQ;
	public String req_sZZRQ;
	public String req_sCDBZ;
	public String req_sCount;
	public String req_sPoststr;
	public String req_sQryFlag;

	// response params (format:String)
	public short resp_wNum;
	public String[] resp_sPoststr;
	public String[] resp_sJSRQ;
	public String[] resp_sYWDM;
	public String[] resp_sYWDMSM;
	public String[] resp_sZJZH;
	public String[] resp_sHBDM;
	public String[] resp_sHBMC;
	public String[] resp_sJYSDM;
	public String[] resp_sJYSJC;
	public String[] resp_sGDDM;
	public String[] resp_sHTXH;
	public String[] resp_sZQDM;
	public String[] resp_sZQMC;
	public String[] resp_sCJSL;
	public String[] resp_sCJJG;
	public String[] resp_sCJJE;
	public String[] resp_sQSF;
	public String[] resp_sYHS;
	public String[] resp_sBZSXF;
	public String[] resp_sSXF;
	public String[] resp_sGFJSF;
	public String[] resp_sJYF;
	public String[] resp_sZJBCYE;
	public String[] resp_sGFBCYE;
	public String[] resp_sJSHL;
	public String[] resp_sQTFY;
	public String[] resp_sJYXTSYF;
	public String[] resp_sJYZF;
	public String[] resp_sYJGHF;
	public String[] resp_sYJQTF;
	/**
	 * Filled only when the server version is at least 1; resp_sQSRQ needs at least 2.
	 */
	public String[] resp_sWTJG;// WTJG V_1
	public String[] resp_sCJSJ;// CJSJ V_1
	public String[] resp_sQSRQ;// QSRQ V_2

	public JYHGTJGDCXProtocol(String flag, int cmdServerVersion) {
		super(flag, (short) 2, HGT_JGDCX, cmdServerVersion, false, true);
	}

}
