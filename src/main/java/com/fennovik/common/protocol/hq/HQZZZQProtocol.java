package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 可转债行情列表
 */
public class HQZZZQProtocol extends AProtocol {
	/**
	 * This is the command id that the constructor passes to AProtocol.
	 */
	public static final short HQ_ZZZQ = 11;
	// request fields
	public short req_wMarketID; // 市场代码
	public short req_wType; // 证券类型
	public byte req_bSort; // 排序字段
	public byte req_bDirect; // 排序方向
	public short req_wFrom; // 起始位置
	public short req_wCount; // 请求数量
	public byte req_bFilter; // 筛选方式, 0 = 全部

	// response fields
	public short resp_wCount; // 有效的项条目
	public short[] resp_wMarketID_s; // 市场代码
	public short[] resp_wType_s; // 证券类型
	public String[] resp_pszCode_s; // 证券代码
	public String[] resp_pszName_s; // 证券名称
	public int[] resp_nZrsp_s; // 昨收
	public int[] resp_nJrkp_s; // 今开
	public int[] resp_nZgcj_s; // 最高
	public int[] resp_nZdcj_s; // 最低
	public int[] resp_nZjcj_s; // 最新价
	public int[] resp_nZd_s; // 涨跌
	public int[] resp_nZdf_s; // 涨跌幅
	public int[] resp_nCjss_s; // 成交量
	public int[] resp_nCjje_s; // 成交额
	public int[] resp_nHsl_s; // 换手率
	public int[] resp_nZZZQValPrice_s; // 转股价值

	/**
	 * Every instance uses HQ_ZZZQ of main command 1 with the fixed values true and false.
	 * Only cmdKey and cmdVersion vary.
	 */
	public HQZZZQProtocol(String cmdKey, int cmdVersion) {
		super(cmdKey, (short) 1, HQ_ZZZQ, cmdVersion, true, false);
	}
}
