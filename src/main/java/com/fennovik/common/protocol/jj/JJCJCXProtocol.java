package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * Fields for the fund trade query, command 200. Every resp_*_s array has resp_Num entries, and
 * index i across the arrays describes one trade.
 */
public class JJCJCXProtocol extends AProtocol {

	// 基金成交查询
	public static final short JJ_CJCX = 200;
	// request data
	public String req_khbslx; // 客户标识类型
	public String req_khbs; // 客户标识
	public String req_jjdm; // 基金代码
	public String req_lsh; // 委托流水号
	public String req_jymm; // 交易密码
	// response data
	public short resp_Num; // 记录数
	public String[] resp_jjdm_s; // 基金代码
	public String[] resp_jjmc_s; // 基金名称
	public String[] resp_jjgsdm_s; // 基金公司代码
	public String[] resp_jjgsmc_s; // 基金公司名称
	public String[] resp_wtlsh_s; // 委托流水号
	public String[] resp_lsh_s; // 委托批号
	public String[] resp_wtrq_s; // 委托日期
	public String[] resp_wtsl_s; // 委托数量
	public String[] resp_wtje_s; // 委托金额
	public String[] resp_cjrq_s; // 成交日期
	public String[] resp_cjsj_s; // 成交时间
	public String[] resp_cjsl_s; // 成交数量
	public String[] resp_cjje_s; // 成交金额
	public String[] resp_cjjg_s; // 成交价格
	public String[] resp_jjzhdm_s; // 基金账户代码
	public String[] resp_ywmc_s; // 业务名称
	public String[] resp_sxf_s; // 手续费
	public String[] resp_yhs_s; // 印花税
	public String[] resp_qtf_s; // 其他费
	public String[] resp_jyzh_s; // 交易账户
	public String[] resp_tadm_s; // TA代码
	public String[] resp_zjzh_s; // 资金账号
	public String[] resp_jylx_s; // 交易类型
	/**
	 * These two arrays are allocated for every version. Their entries stay null when the server
	 * command version is below 1.
	 */
	public String[] resp_sFxdjdm_s; // 风险等级代码(Version >= 1)
	public String[] resp_wsFxdjsm_s; // 风险等级说明(Version >= 1)

	public JJCJCXProtocol(String poolName, int protocolVersion) {
		super(poolName, (short) 2, JJ_CJCX, protocolVersion, true, false);
	}
}
