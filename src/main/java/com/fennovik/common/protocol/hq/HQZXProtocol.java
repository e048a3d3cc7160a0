package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 *         自选股行情(按代码列表取个股行情)
 */
public class HQZXProtocol extends AProtocol {
	/**
	 * This is the command id that the constructor passes to AProtocol.
	 */
	public static final short HQ_ZX = 1;
	// request fields
	public short req_wCount; // 代码个数
	public String req_pszCodes; // 代码列表, 以逗号分隔
	public byte req_bSort; // 排序字段
	public byte req_bDirect; // 排序方向
	public short req_wFrom; // 起始位置
	public String req_marketList; // 市场列表, 与代码列表一一对应

	// response fields
	public short resp_wCount; // 有效的项条目
	public short resp_wMarketID_s[]; // 市场代码
	public short resp_wType_s[]; // 证券类型
	public String resp_pszCode_s[]; // 证券代码
	public String resp_pszName_s[]; // 证券名称
	public int resp_nZrsp_s[]; // 昨收
	public int resp_nZhsj_s[]; // 昨结算
	public int resp_nJrkp_s[]; // 今开
	public int resp_nZgcj_s[]; // 最高
	public int resp_nZdcj_s[]; // 最低
	public int resp_nZjcj_s[]; // 最新价
	public int resp_nCjss_s[]; // 成交量
	public int resp_nCjje_s[]; // 成交额
	public int resp_nCcl_s[]; // 持仓量
	public int resp_nHsj_s[]; // 结算价
	public int resp_nLimUp_s[]; // 涨停价
	public int resp_nLimDown_s[]; // 跌停价
	public int resp_nBjg1_s[]; // 买价格1
	public int resp_nBss1_s[]; // 买数量1
	public int resp_nBjg2_s[]; // 买价格2
	public int resp_nBss2_s[]; // 买数量2
	public int resp_nBjg3_s[]; // 买价格3
	public int resp_nBss3_s[]; // 买数量3
	public int resp_nBjg4_s[]; // 买价格4
	public int resp_nBss4_s[]; // 买数量4
	public int resp_nBjg5_s[]; // 买价格5
	public int resp_nBss5_s[]; // 买数量5
	public int resp_nSjg1_s[]; // 卖价格1
	public int resp_nSss1_s[]; // 卖数量1
	public int resp_nSjg2_s[]; // 卖价格2
	public int resp_nSss2_s[]; // 卖数量2
	public int resp_nSjg3_s[]; // 卖价格3
	public int resp_nSss3_s[]; // 卖数量3
	public int resp_nSjg4_s[]; // 卖价格4
	public int resp_nSss4_s[]; // 卖数量4
	public int resp_nSjg5_s[]; // 卖价格5
	public int resp_nSss5_s[]; // 卖数量5
	public int resp_nZd_s[]; // 涨跌
	public int resp_nZdf_s[]; // 涨跌幅
	public int resp_nZl_s[]; // 总量
	public int resp_nWb_s[]; // 委比
	public int resp_nLb_s[]; // 量比
	public int resp_n5Min_s[]; // 5分钟涨速
	public int resp_nCjjj_s[]; // 成交均价
	public byte resp_bSuspended_s[]; // 0 交易, 1 停牌
	public int resp_nHsl_s[]; // 换手率
	public int resp_nSyl_s[]; // 市盈率
	public int resp_nBP_s[]; // 内盘
	public int resp_nSP_s[]; // 外盘
	public String resp_sLinkFlag_s[]; // 关联标志
	public int resp_nZZZQValPrice[]; // 转股价值(版本 3 起)
	public String resp_sZZZQValPrice[]; // 转股价值文字(版本 4 起)
	public String resp_pszBKCode_s[]; // 所属板块代码(版本 5 起)
	public String resp_pszBKName_s[]; // 所属板块名称(版本 5 起)
	public int resp_nBKzdf_s[]; // 所属板块涨跌幅(版本 5 起)

	/**
	 * Every instance uses HQ_ZX of main command 1 with the fixed values true and false. Only
	 * cmdKey and cmdVersion vary.
	 */
	public HQZXProtocol(String cmdKey, int cmdVersion) {
		super(cmdKey, (short) 1, HQ_ZX, cmdVersion, true, false);
	}
}
