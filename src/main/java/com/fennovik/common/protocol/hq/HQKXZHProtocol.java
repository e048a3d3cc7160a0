package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * K线综合(个股、指数、港股)
 */
public class HQKXZHProtocol extends AProtocol {
	/**
	 * This is the command id that the constructor passes to AProtocol.
	 */
	public static final short HQ_KXZH = 5;
	// request fields
	public short req_wMarketID; // 市场代码
	public String req_sPszCode; // 证券代码
	public short req_wKXType; // K线周期
	public int req_dwDate; // 增量起点日期, 0 = 全部
	public int req_dwTime; // 增量起点时间, 0 = 全部

	// response fields
	public short resp_wMarketID; // 市场代码
	public short resp_wType; // 证券类型
	public String resp_sPszCode; // 证券代码
	public String resp_wsPszName; // 证券名称
	public byte resp_bSuspended; // 0 交易, 1 停牌
	public int resp_nZrsp; // 昨收
	public int resp_nJrkp; // 今开
	public int resp_nZgcj; // 最高
	public int resp_nZdcj; // 最低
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
	 * Every instance uses HQ_KXZH of main command 1 with the fixed values true and false.
	 * Only cmdKey and cmdVersion vary.
	 */
	public HQKXZHProtocol(String cmdKey, int cmdVersion) {
		super(cmdKey, (short) 1, HQ_KXZH, cmdVersion, true, false);
	}
}
