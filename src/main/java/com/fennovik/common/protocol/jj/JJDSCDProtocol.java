/*
 * Carries the inputs for the fund timed-cancel command 605, one entry per item in four parallel
 * arrays, along with the error number and message that the coder reads back from the reply.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

public class JJDSCDProtocol extends AProtocol {

	// 基金定时撤单
	public static final short JJ_DSCD = 605;
	// request
	public String req_khbslx; // 客户标识类型
	public String req_khbs; // 客户标识
	public String req_yybdm; // 营业部代码
	public String req_jymm; // 交易密码
	public String req_wldz; // 网络地址
	public short req_num; // 输入项数目
	public String[] req_wtrq_s; // 委托日期
	public String[] req_wtbh_s; // 委托编号(生成的该条定投序号)
	public String[] req_lsh_s; // 委托流水号
	public String[] req_jjdm_s; // 基金代码
	// response
	public String resp_cwh;
	public String resp_cwxx;

	public JJDSCDProtocol(String poolName, int p_version) {
		super(poolName, (short) 2, JJ_DSCD, p_version, true, false);
	}

}
