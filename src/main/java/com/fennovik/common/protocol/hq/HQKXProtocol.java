package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 *         K线
 */
public class HQKXProtocol extends AProtocol {
	/**
	 * This is the command id that the constructor passes to AProtocol.
	 */
	public static final short HQ_KX = 3;
	// request fields
	public String req_pszCode; // 证券代码
	public int req_nDate; // 起始日期
	public short req_wkxType; // K线周期
	public short req_wCount; // 请求根数
	public short req_wTech; // 指标类型
	public short req_wMarketID; // 市场代码

	// response fields
	public short resp_wMarketID; // 市场代码
	public short resp_wType; // 证券类型
	public String resp_pszCode; // 证券代码
	public String resp_pszName; // 证券名称
	public int resp_nMaxPrice; // 最高价
	public int resp_nMinPrice; // 最低价
	public int resp_nMaxVol; // 最大成交量
	public int resp_nMaxTech; // 指标最大值
	public int resp_nMinTech; // 指标最小值
	public short resp_wCount; // K线根数
	public int resp_nTime_s[]; // 日期或时间
	public int resp_nYClose_s[]; // 前收
	public int resp_nOpen_s[]; // 开盘
	public int resp_nZgcj_s[]; // 最高
	public int resp_nZdcj_s[]; // 最低
	public int resp_nClose_s[]; // 收盘
	public int resp_nZdf_s[]; // 涨跌幅
	public int resp_nCjje_s[]; // 成交额
	public int resp_nCjss_s[]; // 成交量
	public int resp_nCcl_s[]; // 持仓量
	public int resp_nHsl_s[]; // 换手率
	public int resp_nSyl_s[]; // 市盈率
	public int resp_nMA1_s[]; // 均线1
	public int resp_nMA2_s[]; // 均线2
	public int resp_nMA3_s[]; // 均线3
	public int resp_nTech1_s[]; // 指标1
	public int resp_nTech2_s[]; // 指标2
	public int resp_nTech3_s[]; // 指标3
	public String resp_sXxgg_s[]; // 信息公告
	public int resp_nHsj_s[]; // 结算价
	public byte resp_bFlag_s[]; // 标志
	public int resp_nZd_s[]; // 涨跌
	public String resp_sLinkFlag; // 关联标志

	/**
	 * Every instance uses HQ_KX of main command 1 with the fixed values true and false. Only
	 * cmdKey and cmdVersion vary.
	 */
	public HQKXProtocol(String cmdKey, int cmdVersion) {
		super(cmdKey, (short) 1, HQ_KX, cmdVersion, true, false);
	}
}
