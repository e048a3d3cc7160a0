package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYRZRQDBPHZCXProtocol extends AProtocol {
	public static final short JY_RZRQ_DBPHZCX = 2940;

	// 请求数据
	public String req_sKHBSLX;
	public String req_sKHBS;//客户标识
	public String req_sJYMM;
	public String req_sYYBDM;//营业部代码
	public String req_sJYSDM;//交易市场代码
	public String req_sZQDM;//证券代码
	public String req_sQSRQ;//开始日期
	public String req_sZZRQ;//结束日期
	/**
	 * Sent after the end date and just before the count. The response returns one PostStr per
	 * record.
	 */
	public String req_sPostStr;
	public short req_nCount;

	// 响应数据
	public short resp_wNum;//记录数
	public String[] resp_sWTBH_s;//委托编号
	public String[] resp_sWTRQ_s;//委托日期
	public String[] resp_sWTSJ_s;//委托时间
	public String[] resp_sZQDM_s;//证券代码
	public String[] resp_wsZQMC_s;//证券名称
	public String[] resp_sWTSL_s;//委托数量
	public String[] resp_sCJSL_s;//成交数量
	public String[] resp_sZTBZ_s;//状态标志
	public String[] resp_wsZTBZSM_s;//状态标志说明
	public String[] resp_sHZFXBZ_s;//方向标志
	public String[] resp_wsHZFXSM_s;//方向标志说明
	public String[] resp_sDFGDDM_s;//对方股东代码
	public String[] resp_sDFXWH_s;//对方席位号
	public String[] resp_sSJRQ_s;//申报日期
	public String[] resp_sFSRQ_s;//发生日期
	/**
	 * Read as the last field of each record.
	 */
	public String[] resp_sPostStr_s;

	public JYRZRQDBPHZCXProtocol(String fromServerName, int dwCmdVersion) {
		super(fromServerName, (short) 2, JY_RZRQ_DBPHZCX, dwCmdVersion, true, false);
	}

}
