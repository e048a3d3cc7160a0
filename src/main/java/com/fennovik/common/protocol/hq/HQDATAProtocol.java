package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 行情基础数据(一级板块列表)
 */
public class HQDATAProtocol extends AProtocol {
	/**
	 * This is the command id that the constructor passes to AProtocol.
	 */
	public static final short HQ_DATA = 9;
	// request fields
	public short req_wMarketID; // 市场代码
	public short req_wType; // 数据类型, 2 = 板块
	public byte req_bLevel; // 板块级别, 1 = 一级

	// response fields
	public short resp_wCount; // 有效的项条目
	public short[] resp_wMarketID_s; // 市场代码
	public short[] resp_wType_s; // 类型
	public String[] resp_pszCode_s; // 板块代码
	public String[] resp_pszName_s; // 板块名称

	/**
	 * Every instance uses HQ_DATA of main command 1 with the fixed values true and false.
	 * Only cmdKey and cmdVersion vary.
	 */
	public HQDATAProtocol(String cmdKey, int cmdVersion) {
		super(cmdKey, (short) 1, HQ_DATA, cmdVersion, true, false);
	}
}
