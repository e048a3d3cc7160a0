/*
 * Carries the request fields and the per-row response columns for command 3922, which
 * JYBJHGXXCXProtocolCoder fills in. Column i of every response array belongs to row i.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYBJHGXXCXProtocol extends AProtocol {

	public static final short JY_BJHGXXCX = 3922;

	/**
	 * Passes the command id and the caller's command server version to the base class. That
	 * version later decides which optional fields the coder writes and reads.
	 */
	public JYBJHGXXCXProtocol(String serverVersion, int cmdServerVersion) {
		super(serverVersion, (short) 2, JY_BJHGXXCX,
				cmdServerVersion, true, false);

	}

	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sKHH;
	public String req_sStkcode;
	public String req_sMarket;
	/**
	 * Sent only when the command server version is at least 1.
	 */
	public String req_type;

	/**
	 * The row count as read from the reply. When it is positive, each response array has this
	 * length.
	 */
	public short resp_wNum;
	public String[] resp_sMarket;
	public String[] resp_wsMarketName;
	public String[] resp_sStkcode;
	public String[] resp_wsStkcodeName;
	public String[] resp_sGhDays;
	public String[] resp_sBuyUnit;
	public String[] resp_sMinQty;
	public String[] resp_sLastRate;
	public String[] resp_sCallRate;
	public String[] resp_sMaxBondAmt;
	public String[] resp_sBondBalAmt;
	public String[] resp_sBondAvlAmt;
	public String[] resp_sLastContract;
	public String[] resp_sBondBackBal;
	public String[] resp_sBondBrk;
	public String[] resp_sBondBrkUnfrz;
	public String[] resp_sAutoBuyFlag;
	public String[] resp_wsAutoBuyFlag;
	public String[] resp_sBuyFlag;
	public String[] resp_wsBuyFlag;
	public String[] resp_sContMaxDays;
	public String[] resp_sMinPrebookAmt;
	/**
	 * This column and the four after it are read only at version 1 or above, and otherwise stay
	 * null in every row.
	 */
	public String[] resp_sBeginDate;
	public String[] resp_sEndDate;
	public String[] resp_sRemainDays;
	public String[] resp_sNextRate;
	public String[] resp_sProdcode;

}
