package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 期货分时走势综合(分时与分笔)
 */
public class HQQHFSZHProtocol extends AProtocol {
	/**
	 * This is the command id that the constructor passes to AProtocol.
	 */
	public static final short HQ_QHFSZH = 6;
	// request fields
	public short req_wMarketID; // 市场代码
	public String req_sPszCode; // 合约代码
	public int req_dwTime; // 增量起点时间, 0 = 全部分时

	// response fields
	public String resp_pszName; // 合约名称
	public int resp_nZrsp; // 昨收
	public int resp_nZhsj; // 昨结算
	public int resp_nJrkp; // 今开
	public int resp_nZgcj; // 最高
	public int resp_nZdcj; // 最低
	public int resp_nZjcj; // 最新价
	public int resp_nZd; // 涨跌
	public int resp_nZdf; // 涨跌幅
	public int resp_nCcl; // 持仓量
	public short resp_wFSDataCount; // 分时点数
	public int[] resp_dwTime_s; // 时间 HHMM
	public int[] resp_nZjcj_s; // 价格
	public int[] resp_nCjjj_s; // 均价
	public int[] resp_nCjss_s; // 成交量
	public int[] resp_nCcl_s; // 持仓量
	public short resp_wFBDataCount; // 分笔条数
	public int[] resp_dwFBTime_s; // 时间 HHMMSS
	public byte[] resp_bFBCjlb_s; // 成交类别: 0 买, 1 卖
	public int[] resp_nFBZjcj_s; // 成交价
	public int[] resp_nFBCjss_s; // 成交量
	public int[] resp_nFBCc_s; // 仓差
	public int[] resp_nFBCjxj_s; // 成交性质 0-7

	/**
	 * Every instance uses HQ_QHFSZH of main command 1 with the fixed values true and false.
	 * Only cmdKey and cmdVersion vary.
	 */
	public HQQHFSZHProtocol(String cmdKey, int cmdVersion) {
		super(cmdKey, (short) 1, HQ_QHFSZH, cmdVersion, true, false);
	}
}
