/*
 * Holds the request and parsed reply for command 4004: a customer number and a date go out, and a
 * count plus four parallel string arrays of that length come back.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocol;

public class XXDZDProtocol extends AProtocol {
	public static final short XX_DZD = 4004;

	// request
	public String req_sKHH;// 客户号
	public String req_dzrq;// 对账日期

	// response
	public short resp_wTotalCount;// 总数

	public String[] resp_sDZRQ_s;// 对账日期S
	public String[] resp_sCKSZ_s;// 参考市值S
	public String[] resp_sZJYE_s;// 总净资产S
	public String[] resp_sZZC_s;// 总资产

	public XXDZDProtocol(String serverAddress, int cmdVersion) {
		super(serverAddress, (short) 4, XX_DZD, cmdVersion, true, false);
	}

}
