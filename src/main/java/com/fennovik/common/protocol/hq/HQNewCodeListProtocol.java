package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 *         码表更新(键盘精灵代码表)
 */
public class HQNewCodeListProtocol extends AProtocol {
	/**
	 * This is the command id that the constructor passes to AProtocol.
	 */
	public static final short HQ_NEWCODELIST = 12;
	// request fields
	public int req_nDate; // 本地码表日期, 0 = 全部
	public short req_wMarketID; // 市场代码

	// response fields
	public int resp_nDate; // 码表日期
	public int resp_nAddCodeNum; // 新增代码个数
	public short resp_wMarketID_s[]; // 市场代码
	public short resp_wCodeType_s[]; // 证券类型
	public String resp_pszAddCode_s[]; // 新增代码
	public String resp_pszPYCode_s[]; // 拼音简称
	public String resp_pszName_s[]; // 名称
	public int resp_nDelCodeNum; // 删除代码个数
	public String resp_pszDelCode_s[]; // 删除代码
	/**
	 * Filled from server version 2 only; below that it stays null.
	 */
	public short resp_del_wMarketID[]; // 删除代码的市场

	/**
	 * Every instance uses HQ_NEWCODELIST of main command 1 with the fixed values true and false.
	 * Only cmdKey and cmdVersion vary.
	 */
	public HQNewCodeListProtocol(String cmdKey, int cmdVersion) {
		super(cmdKey, (short) 1, HQ_NEWCODELIST, cmdVersion, true, false);
	}
}
