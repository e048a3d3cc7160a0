package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYRZRQHYCHSXCXProtocol extends AProtocol {
	public static final short JY_RZRQ_HYCHSXCX = 3930;

	// 请求数据
	public String req_sKHBSLX; 				// 客户标识类型 定长6 M
	public String req_sKHBS; 				// 客户唯一标识 定长16 M
	public String req_sJYMM; 				// 交易密码 定长30 M
	public String req_sYYBDM; 				// 营业部代码 定长6 M
	public String req_sJYSDM; 				// 交易市场代码 定长4 M
	public String req_sZQDM; 				// 证券代码 定长16 M
	/**
	 * Encoded before req_sPoststr, even though it is declared after the string fields.
	 */
	public short req_wCount; 				// 查询记录数 定长2 M 
	public String req_sPoststr;
	// 响应数据
	public short resp_wNum;
	/**
	 * Fields are declared in the order they are read per record. The lengths noted are the
	 * server's fixed widths.
	 */
	public String[] resp_sCHYXJ_s; 			// 成回约协价 定长8
	public String[] resp_sWTRQ_s; 			// 委托日期 定长8
	public String[] resp_sFZJZRQ_s; 			// 最迟还券日期 定长8
	/**
	 * ws-prefixed fields are decoded as Unicode strings and the rest as plain strings.
	 */
	public String[] resp_wsZQMC_s; 			// 证券名称 定长40
	public String[] resp_sHYFX_s; 			// 还约方向 定长1
	public String[] resp_wsHYFXSM_s; 			// 还约方向说明 定长8
	public String[] resp_sHYZTBZ_s; 			// 还约状态标志 定长1
	public String[] resp_wsHYZTSM_s; 			// 还约状态说明	定长8
	public String[] resp_sWTJESL_s; 			// 委托金额\数量 定长18
	public String[] resp_sCJJESL_s; 			// 成交金额\数量 定长18
	public String[] resp_sWTDJJE_s; 			// 委托冻结金额 定长18
	public String[] resp_sQSJE_s; 				// 清算金额 定长18
	public String[] resp_sYXJSZRQ_s; 			// 有限结算最后期日 定长8
	public String[] resp_sWTBH_s; 				// 委托编号	定长16
	public String[] resp_sZQDM_s; 				// 证券代码	定长16
	public String[] resp_sJYSDM_s; 				// 交易市场代码	定长4
	public String[] resp_wsJYSMC_s; 			// 交易市场名称	定长30
	public String[] resp_sPoststr_s; 			// 扩展字段	定长128
	public String[] resp_sFzrq_s; 				// 发生日期	定长8
	public String[] resp_sFzhybh_s; 			// 发生还约编号	定长16

	public JYRZRQHYCHSXCXProtocol(String fromServerName, int dwCmdVersion) {
		super(fromServerName, (short) 2, JY_RZRQ_HYCHSXCX, dwCmdVersion, true, false);
	}
}
