package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * Fields for the fund fixed-term wealth detail query, command 509. Each resp_*_s array holds
 * resp_num entries, one per holding, and shares and dates arrive as strings.
 */
public class JJDQLCMXCXProtocol extends AProtocol {

	// 基金定期理财明细查询
	public static final short JJ_DQLCMXCX = 509;
	// request
	public String req_khbslx; // 客户标识类型
	public String req_khbs; // 客户标识
	public String req_jymm; // 交易密码
	public String req_yybdm; // 营业部代码
	public String req_jjzh; // 基金帐号
	public String req_jjjyzh; // 基金交易帐号
	public String req_jjdm; // 基金代码
	// response
	public short resp_num; // 记录数
	public String[] resp_jjzh_s; // 基金账号
	public String[] resp_jjjyzh_s; // 基金交易账号
	public String[] resp_jjdm_s; // 基金代码
	public String[] resp_kyfe_s; // 可用份额
	public String[] resp_kshfe_s; // 可赎回份额
	public String[] resp_kshrq_s; // 可赎回日期
	public String[] resp_jjgs_s; // 基金公司
	public String[] resp_zjzh_s; // 资金账号

	public JJDQLCMXCXProtocol(String poolName, int p_version) {
		super(poolName, (short) 2, JJ_DQLCMXCX, p_version, true, false);
	}
}
