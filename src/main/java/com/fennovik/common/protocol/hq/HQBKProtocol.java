package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 二级板块列表
 */
public class HQBKProtocol extends AProtocol {
	/**
	 * This is the command id that the constructor passes to AProtocol.
	 */
	public static final short HQ_BK = 10;
	// request fields
	public short req_wMarketID; // 市场代码
	public short req_wType; // 证券类型
	public byte req_bSort; // 排序字段
	public byte req_bDirect; // 排序方向
	public short req_wFrom; // 起始位置
	public short req_wCount; // 请求数量
	public String req_pszBKCode; // 父板块代码

	// response fields
	public short resp_wCount; // 有效的项条目
	public short[] resp_wMarketID_s; // 市场代码
	public short[] resp_wType_s; // 类型
	public String[] resp_pszBKCode_s; // 板块代码
	public String[] resp_pszBKName_s; // 板块名称
	public int[] resp_nZdf_s; // 板块涨跌幅

	/**
	 * Every instance uses HQ_BK of main command 1 with the fixed values true and false.
	 * Only cmdKey and cmdVersion vary.
	 */
	public HQBKProtocol(String cmdKey, int cmdVersion) {
		super(cmdKey, (short) 1, HQ_BK, cmdVersion, true, false);
	}
}
