package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 分时走势综合(个股、指数、港股的分时、盘口与分笔)
 */
public class HQFSZHProtocol extends AProtocol {
	/**
	 * This is the command id that the constructor passes to AProtocol.
	 */
	public static final short HQ_FSZH = 4;
	// request fields
	public short req_wMarketID; // 市场代码
	public String req_sPszCode; // 证券代码
	public int req_dwTime; // 增量起点时间, 0 = 全部分时

	// response fields
	public short resp_wMarketID; // 市场代码
	public short resp_wType; // 证券类型
	public String resp_pszCode; // 证券代码
	public String resp_pszName; // 证券名称
	public byte resp_bSuspended; // 0 交易, 1 停牌
	public int resp_nZrsp; // 昨收
	public int resp_nJrkp; // 今开
	public int resp_nZgcj; // 最高
	public int resp_nZdcj; // 最低
	public int resp_nZjcj; // 最新价
	public int resp_nZd; // 涨跌
	public int resp_nZdf; // 涨跌幅
	public int resp_nLimUp; // 涨停价
	public int resp_nLimDown; // 跌停价
	public int resp_nCjss; // 成交量
	public int resp_nCjje; // 成交额
	public String resp_sHSL; // 换手率文字(版本 1 及以下)
	public int resp_iHSL; // 换手率(版本 2 起)
	public int resp_nBjg1; // 买价格1
	public int resp_nBjg2; // 买价格2
	public int resp_nBjg3; // 买价格3
	public int resp_nBjg4; // 买价格4
	public int resp_nBjg5; // 买价格5
	public int resp_nBss1; // 买数量1
	public int resp_nBss2; // 买数量2
	public int resp_nBss3; // 买数量3
	public int resp_nBss4; // 买数量4
	public int resp_nBss5; // 买数量5
	public int resp_nSjg1; // 卖价格1
	public int resp_nSjg2; // 卖价格2
	public int resp_nSjg3; // 卖价格3
	public int resp_nSjg4; // 卖价格4
	public int resp_nSjg5; // 卖价格5
	public int resp_nSss1; // 卖数量1
	public int resp_nSss2; // 卖数量2
	public int resp_nSss3; // 卖数量3
	public int resp_nSss4; // 卖数量4
	public int resp_nSss5; // 卖数量5
	public short resp_wFSDataCount; // 分时点数
	public int[] resp_dwTime_s; // 时间 HHMM
	public int[] resp_nZjcj_s; // 价格
	public int[] resp_nCjjj_s; // 均价
	public int[] resp_nCjss_s; // 成交量
	public int[] resp_nCjje_s; // 成交额
	public int[] resp_nZdf_s; // 涨跌幅
	public short resp_wFBDataCount; // 分笔条数
	public int[] resp_dwFBTime_s; // 时间 HHMMSS
	public int[] resp_nFBZjcj_s; // 成交价
	public int[] resp_nFBCjss_s; // 成交量
	public byte[] resp_bFBCjlb_s; // 成交类别: 0 买, 1 卖

	/**
	 * Every instance uses HQ_FSZH of main command 1 with the fixed values true and false.
	 * Only cmdKey and cmdVersion vary.
	 */
	public HQFSZHProtocol(String cmdKey, int cmdVersion) {
		super(cmdKey, (short) 1, HQ_FSZH, cmdVersion, true, false);
	}
}
