package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 电子银行查询 方法号: 4500
 * 
 * 
 */
public class JYDZHYHCXProtocol extends AProtocol {

	// 4500 电子银行查询
	public static final short JY_DZHYHCX = 4500;
	// 输入
	public String req_sZJZH; // 资金帐号
	public String req_sJYMM; // 交易密码
	// 输出
	public Short resp_wNum;
	/**
	 * When decode sees a non-negative count, each array holds resp_wNum entries, and index i
	 * across all arrays is one bank row.
	 */
	public String[] resp_hbdm_s; // 货币编号
	public String[] resp_yhdm_s; // 银行代码
	public String[] resp_yhmc_s; // 银行名称
	public String[] resp_fqfx_s; // 发起方向 0=银转证 1=证转银
	public String[] resp_yhbs_s; // 银行标识
	public String[] resp_yhmmcd_s; // 银行密码长度
	public String[] resp_zr_zjmm_s; // 转入是否需要资金密码
	public String[] resp_zr_czmm_s; // 转入是否需要操作密码
	public String[] resp_zc_zjmm_s; // 转出是否需要资金密码
	public String[] resp_zc_czmm_s; // 转出是否需要操作密码
	public String[] resp_yhgm_s; // 是否查询银行规模
	public String[] resp_yhgm_zjmm_s; // 查询银行规模是否需要资金密码
	public String[] resp_yhgm_czmm_s; // 查询银行规模是否需要操作密码
	public String[] resp_yhye_s; // 是否查询银行余额
	public String[] resp_yhye_zjmm_s; // 查询银行余额是否需要资金密码
	public String[] resp_yhye_czmm_s; // 查询银行余额是否需要操作密码
	public String[] resp_jw_s; // 精网查询是否需要资金密码
	public String[] resp_timeout_s; // 查询超时时间
	public String[] resp_dyzjzh_s; // 与此银行对应的主资金帐号
	/**
	 * This field and the next are allocated and filled only when the server version is 1 or
	 * higher.
	 */
	public String[] resp_dyzjzhzcbs_s; // 与此银行对应的主资金帐号是否注册（1已注册，0未注册）
	public String[] resp_dyzjzhmc_s; // 与此银行对应的主资金帐号的当前名称

	/**
	 * Passes method number 4500 and the caller's command version to the base class.
	 */
	public JYDZHYHCXProtocol(String connectionName, int cmdVersion) {
		super(connectionName, (short) 2, JY_DZHYHCX, cmdVersion, true, false);
	}
}
