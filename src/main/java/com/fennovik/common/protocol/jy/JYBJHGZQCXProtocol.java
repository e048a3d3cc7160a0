/*
 * Carries the request fields and per-row response columns for command 3982, filled in by
 * JYBJHGZQCXProtocolCoder.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYBJHGZQCXProtocol extends AProtocol {

	public static final short JY_BJHGZQCX = 3982;

	public JYBJHGZQCXProtocol(String serverVersion, int cmdServerVersion) {
		super(serverVersion, (short) 2, JY_BJHGZQCX,
				cmdServerVersion, true, false);

	}

	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;

	/**
	 * The row count read from the reply. The five arrays below have this length when it is
	 * positive.
	 */
	public short resp_wNum;
	public String[] resp_stkvalue_s;
	public String[] resp_fundavl_s;
	public String[] resp_stdbond_s;
	public String[] resp_undueamt_s;
	public String[] resp_totalbond_s;

}
