package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * Fields for the fund reservation query, command 160. req_jjdm_s and req_lsh_s need at least
 * req_num entries, and req_wtrq_s does too from command version 1.
 */
public class JJCXYWProtocol extends AProtocol {

	// 基金查询预约
	public static final short JJ_CXYW = 160;
	// request
	public String req_khbslx; // 客户标识类型
	public String req_khbs; // 客户标识
	public String req_jymm; // 交易密码
	public String req_wldz; // 网络地址
	public short req_num; // 输入项数目
	public String[] req_jjdm_s; // 基金代码
	public String[] req_lsh_s; // 委托流水号
	/* cmdVersion:>=1 */
	public String[] req_wtrq_s; // 委托日期
	public String req_ywlb; // 业务类别
	// response
	public String resp_sXX; // 预约信息

	public JJCXYWProtocol(String poolName, int protocolVersion) {
		super(poolName, (short) 2, JJ_CXYW, protocolVersion, true, false);
	}
}
