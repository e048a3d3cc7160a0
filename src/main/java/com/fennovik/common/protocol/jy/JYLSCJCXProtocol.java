/*
 * Declares the request and response fields for the JY_LSCJCX command, and its only code is the
 * constructor. Requests mix strings with the shorts req_wCount and req_wOffset.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYLSCJCXProtocol extends AProtocol {

	public final static short JY_LSCJCX = 2922;

	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sKHH;
	public String req_sQryflag;
	public String req_sProType;
	public String req_sPoststr;
	public short req_wCount;
	public short req_wOffset;

	public String req_sHTXH;
	public String req_sQueryType;
	public String req_sZQBS;
	public String req_sZQBSLX;
	public String req_sGDMS;
	public String req_sQSRQ;
	public String req_sZZRQ;
	public String req_sHGTBS;
	public String req_sCXTS;

	/**
	 * Every response field here is an array except resp_wNum and resp_sZFDYK, which hold single
	 * values.
	 */
	public short resp_wNum;

	public String[] resp_sKHDM;
	public String[] resp_sWTSJ_s;
	public String[] resp_sZQDM_s;
	public String[] resp_wsZQMC_s;
	public String[] resp_wsWTLX_s;
	public String[] resp_sWTJG_s;
	public String[] resp_sWTSL_s;

	public String[] resp_sGDDM_s;
	public String[] resp_wsGDXM_s;
	public String[] resp_sZYDM_s;
	public String[] resp_wsZYMC_s;
	public String[] resp_wsHBMC_s;

	public String[] resp_sCJJG_s;
	public String[] resp_sCJSJ_s;
	public String[] resp_sCJBH;
	public String[] resp_sCJSL_s;
	public String[] resp_sCJJE_s;
	public String[] resp_sBZ_s;

	public String[] resp_sFDYK;

	public String[] resp_sWTRQ_s;
	public String[] resp_sCJRQ_s;
	public String[] resp_wsJYSJC_s;
	public String[] resp_sCKHL;
	public String[] resp_sQSJE;
	public String resp_sZFDYK;

	public String[] resp_sHTXH_s;
	public String[] resp_sZJZH_s;
	public String[] resp_sJYSDM_s;
	public String[] resp_sBondintr_s;
	public String[] resp_sPoststr;

	/**
	 * Passes the caller's cmdVersion and channel to AProtocol with the JY_LSCJCX constant, and the
	 * remaining arguments are fixed.
	 */
	public JYLSCJCXProtocol(String cmdVersion, int channel) {
		super(cmdVersion, (short) 2, JY_LSCJCX, channel, true, false);
	}
}
