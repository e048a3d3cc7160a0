/*
 * Holds the request inputs and decoded reply for request type 3913: nine request values written by
 * JYRQZHTCCXProtocolCoder.encode, and a record count plus seven parallel result arrays that its
 * decode fills.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYRQZHTCCXProtocol extends AProtocol {
	public static final short JY_RQZHTCCX = 3913;

	// 请求数据
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sKHH;
	public String req_sJYSDM;
	public String req_sZQDM;
	public Short req_wCount;
	public Short req_wOffset;
	
	// 响应数据
	public short resp_wNum;//记录数
	public String[] resp_sJYSDM_s;//交易市场代码
	public String[] resp_wsJYSMC_s;//交易市场名称
	public String[] resp_sZQDM_s;//证券代码
	public String[] resp_wsZQMC_s;//证券名称
	public String[] resp_sZQYE_s;//余额
	public String[] resp_sZQKY_s;//可用
	public String[] resp_sRQBZJBL_s;//融券保证金比例

	/**
	 * Forwards the server name and command version to AProtocol together with the JY_RQZHTCCX
	 * constant.
	 */
	public JYRQZHTCCXProtocol(String fromServerName, int dwCmdVersion) {
		super(fromServerName, (short) 2, JY_RQZHTCCX, dwCmdVersion, true, false);
	}
	
}
