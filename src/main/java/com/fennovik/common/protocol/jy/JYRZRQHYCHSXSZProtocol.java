package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYRZRQHYCHSXSZProtocol extends AProtocol {
	public static final short JY_RZRQ_HYCHSXSZ = 3931;

	// 请求数据
	public String req_sKHBSLX; 				// 客户标识类型 定长6 M
	public String req_sKHBS; 				// 客户唯一标识 定长16 M
	public String req_sJYMM; 				// 交易密码 定长30 M
	public String req_sYYBDM; 				// 营业部代码 定长6 M
	public String req_sFZRQ; 				// 发生日期 定长8 M
	public String req_sFZHYBH; 				// 发生还约编号 定长16 M
	public String req_sSZYXJ; 				// 申诉意向价	定长18	
	/**
	 * Sent only when the command version is at least 1.
	 */
	public String req_sWLDZ; 			//网络地址

	// 响应数据
	public String resp_sHTXH_s; 			// 合同序号 定长16
	public String resp_wsXX_s; 			// 信息 定长68

	public JYRZRQHYCHSXSZProtocol(String fromServerName, int dwCmdVersion) {
		super(fromServerName, (short) 2, JY_RZRQ_HYCHSXSZ, dwCmdVersion, true, false);
	}
}
