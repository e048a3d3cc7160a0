package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 期货K线综合
 */
public class HQQHKXZHProtocol extends AProtocol {
	/**
	 * This is the command id that the constructor passes to AProtocol.
	 */
	public static final short HQ_QHKXZH = 7;
	// request fields
	public short req_wMarketID; // 市场代码
	public String req_sPszCode; // 合约代码
	public short req_wKXType; // K线周期
	public int req_dwDate; // 增量起点日期, 0 = 全部
	public int req_dwTime; // 增量起点时间, 0 = 全部

	// response fields
	public String resp_sPszCode; // 合约代码
	public String resp_wsPszName; // 合约名称
	public int resp_nZrsp; // 昨收
	public int resp_nZd; // 涨跌
	public int resp_nZdf; // 涨跌幅
	public short resp_wKXDataCount; // K线根数
	public int[] resp_dwTime_s; // 日期或时间
	public int[] resp_nYClose_s; // 前收
	public int[] resp_nOpen_s; // 开盘
	public int[] resp_nZgcj_s; // 最高
	public int[] resp_nZdcj_s; // 最低
	public int[] resp_nClose_s; // 收盘
	public int[] resp_nZd_s; // 涨跌
	public int[] resp_nZdf_s; // 涨跌幅
	public int[] resp_nCjss_s; // 成交量
	public int[] resp_nCjje_s; // 成交额
	public int[] resp_nHsl_s; // 换手率
	public int[] resp_nMA1_s; // 均线1
	public int[] resp_nMA2_s; // 均线2
	public int[] resp_nMA3_s; // 均线3
	public int[] resp_nTech1_s; // 指标1
	public int[] resp_nTech2_s; // 指标2
	public int[] resp_nTech3_s; // 指标3

	/**
	 * Every instance uses HQ_QHKXZH of main command 1 with the fixed values true and false.
	 * Only cmdKey and cmdVersion vary.
	 */
	public HQQHKXZHProtocol(String cmdKey, int cmdVersion) {
		super(cmdKey, (short) 1, HQ_QHKXZH, cmdVersion, true, false);
	}
}
