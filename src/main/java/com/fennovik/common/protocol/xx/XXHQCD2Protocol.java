/*
 * Holds the request and parsed reply for command 1003: four request strings go out, and the reply
 * gives a memo, a child count and four parallel arrays of that count, all filled by
 * XXHQCD2ProtocolCoder.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocol;

public class XXHQCD2Protocol extends AProtocol {
	private static final short XX_HQCD2 = 1003;
	
	// request
	public String req_sMenuId; // 父菜单ID号(0-1级菜单)
	public String req_sCustomerLevel; // 客户投资等级
	public String req_sStockCode; // 股票代码
	public String req_sCPID; // 产品ID
	
	// response
	public String resp_sMemo; // 备注
	// 子菜单列表
	public short resp_wCount; // 子菜单数量
	public String resp_sMenuId_s[]; // 菜单id
	public String resp_sMenuTitle_s[]; // 菜单标题
	public String resp_sSortId_s[]; // 排序序号
	public String resp_sFlag_s[]; // 标记

	public XXHQCD2Protocol(String serverAddress, int cmdversion) {
		super(serverAddress, (short) 4, XX_HQCD2, cmdversion, false, false);
	}

}
