package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 期货排行
 */
public class HQQHPXProtocol extends AProtocol {
	/**
	 * This is the command id that the constructor passes to AProtocol.
	 */
	public static final short HQ_QHPX = 8;
	// request fields
	public short req_wMarketID; // 市场代码
	public short req_wType; // 证券类型
	public byte req_bSort; // 排序字段
	public byte req_bDirect; // 排序方向
	public short req_wFrom; // 起始位置
	public short req_wCount; // 请求数量

	// response fields
	public short resp_wCount; // 有效的项条目
	public short[] resp_wMarketID_s; // 市场代码
	public short[] resp_wType_s; // 证券类型
	public String[] resp_pszCode_s; // 合约代码
	public String[] resp_pszName_s; // 合约名称
	public int[] resp_nZrsp_s; // 昨收
	public int[] resp_nZhsj_s; // 昨结算
	public int[] resp_nJrkp_s; // 今开
	public int[] resp_nZgcj_s; // 最高
	public int[] resp_nZdcj_s; // 最低
	public int[] resp_nZjcj_s; // 最新价
	public int[] resp_nZd_s; // 涨跌
	public int[] resp_nZdf_s; // 涨跌幅
	public int[] resp_nCjss_s; // 成交量
	public int[] resp_nCjje_s; // 成交额
	public int[] resp_nCcl_s; // 持仓量
	public int[] resp_nBjg1_s; // 买价格1
	public int[] resp_nSjg1_s; // 卖价格1

	/**
	 * Every instance uses HQ_QHPX of main command 1 with the fixed values true and false.
	 * Only cmdKey and cmdVersion vary.
	 */
	public HQQHPXProtocol(String cmdKey, int cmdVersion) {
		super(cmdKey, (short) 1, HQ_QHPX, cmdVersion, true, false);
	}
}
