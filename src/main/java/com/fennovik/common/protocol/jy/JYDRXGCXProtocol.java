/*
 * Holds the seven request strings for command 4009 and the record count and parallel per-record
 * arrays that JYDRXGCXProtocolCoder fills; index i across all arrays describes one record.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 当日新股查询 方法号: 4009
 * 
 */
public class JYDRXGCXProtocol extends AProtocol {

	// 4009
	public static final short JY_DRXGCX = 4009;
	// 输入
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sJYSDM; // 交易所代码
	public String req_sZQDM;
	public String req_sSGRQ;
	// 输出
	public short resp_xgcx_count;
	public String[] resp_sJYSDM;
	public String[] resp_sJYSJC;
	public String[] resp_sZQDM;
	public String[] resp_sZQMC;
	public String[] resp_sZGDM;
	public String[] resp_sFXFS;
	public String[] resp_sFXFSSM;
	public String[] resp_sFXRQ;
	public String[] resp_sSGJG;
	public String[] resp_sSGDW;
	public String[] resp_sSGZXSL;
	public String[] resp_sSGZDSL;

	public JYDRXGCXProtocol(String connectionName, int cmdVersion) {
		super(connectionName, (short) 2, JY_DRXGCX, cmdVersion, true, false);
	}
}
