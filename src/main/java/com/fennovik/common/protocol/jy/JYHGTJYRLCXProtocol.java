/*
 * Holds the request strings and the per-row response arrays of command code 3997.
 * JYHGTJYRLCXProtocolCoder encodes the seven req_ fields in declaration order and fills each resp_
 * array with one entry per returned row.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYHGTJYRLCXProtocol extends AProtocol {

	public static final short HGT_JYRLCX = 3997;

	// request params (format:String)
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sJYRQ;
	public String req_sCOUNT;
	public String req_sPOSTSTR;

	// response params (format:String)
	public short resp_wNum;

	/**
	 * 送出参数数组
	 */
	public String[] resp_sPOSTSTR_s;

	/**
	 * 交易所代码数组
	 */
	public String[] resp_sJYSDM_s;

	/**
	 * 交易所简称数组
	 */
	public String[] resp_sJYSJC_s;

	/**
	 * 货币代码数组
	 */
	public String[] resp_sHBDM_s;

	/**
	 * 货币名称数组
	 */
	public String[] resp_sHBMC_s;

	/**
	 * 往来日期数组
	 */
	public String[] resp_sWLRQ_s;

	/**
	 * 交易日标志数组
	 */
	public String[] resp_sJYRBZ_s;

	/**
	 * 交易日标志说明数组
	 */
	public String[] resp_sJYRBZSM_s;

	/**
	 * 交收日标志数组
	 */
	public String[] resp_sJSRBZ_s;

	/**
	 * 交收日标志说明数组
	 */
	public String[] resp_sJSRBZSM_s;

	public JYHGTJYRLCXProtocol(String flag, int cmdServerVersion) {
		super(flag, (short) 2, HGT_JYRLCX, cmdServerVersion, false, true);
	}

}
