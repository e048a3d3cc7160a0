/*
 * Holds the request fields and response record arrays for the fund timed-cancel query, command
 * 604. The response side is a short record count plus one string array per field, and several of
 * those arrays carry no description here.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

public class JJDSCXProtocol extends AProtocol {
	// 基金定时撤销查询
	public static final short JJ_DSCX = 604;
	// request
	public String req_khbslx; // 客户标识类型
	public String req_khbs; // 客户标识
	public String req_yybdm; // 营业部代码
	public String req_jymm; // 交易密码
	public String req_sWLDZ; // 网络地址
	public String req_jjdm; // 基金代码
	// response
	public short resp_num; // 记录数
	public String[] resp_ksrq_s;
	public String[] resp_zzrq_s;
	public String[] resp_shzq_s;
	public String[] resp_shfs_s;
	public String[] resp_shfssm_s;
	public String[] resp_shrq_s;
	public String[] resp_lxkksbcs_s;
	public String[] resp_clrq_s;
	public String[] resp_jysl_s;
	public String[] resp_cwh_s;
	public String[] resp_jjzh_s; // 基金实体帐号
	public String[] resp_scsb_s;
	public String[] resp_kkrq_s;
	public String[] resp_wtrq_s; // 委托日期
	public String[] resp_wtbh_s; // 委托编号
	public String[] resp_lsh_s; // 委托流水号
	public String[] resp_jjdm_s; // 基金代码
	public String[] resp_jjmc_s; // 基金名称
	public String[] resp_jjgsdm_s; // 基金公司代码
	public String[] resp_zqnclbz_s; // 周期内处理标志
	public String[] resp_jjfe_s; // 基金份额

	public String[] resp_jjfxdjsm_s;
	public String[] resp_zqnclbzsm_s;
	public String[] resp_jjgsmc_s;
	public String[] resp_cgcszdxz_s;
	public String[] resp_bz_s; // 币种
	public String[] resp_cwxx_s; // 错误信息

	/**
	 * The pool name and p_version come from the caller. The (short) 2, true and false arguments
	 * match those in the other protocol classes in this package, so only the command code differs.
	 */
	public JJDSCXProtocol(String poolName, int p_version) {
		super(poolName, (short) 2, JJ_DSCX, p_version, true, false);
	}
}
