package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 《PB_JY_03904_资金划款》
 * 
 */
public class JYZJHKProtocol extends AProtocol {
	/**
	 * 协议号:3904
	 */
	public static final short JY_ZJHK = 0x0F40;

	public JYZJHKProtocol(String hsServerForSocket, int cmdServerVersion) {
		super(hsServerForSocket, (short) 0x0002, JY_ZJHK, cmdServerVersion, true, false);
	}

	/*
	 * 3.1. request
	 */
	public String req_sKHBSLX; // 客户标识类型
	public String req_sKHBS; // 客户标识
	public String req_sJYMM; // 交易密码
	public String req_sYYBDM; // 营业部代码
	public String req_sKHH; // 客户号
	public String req_sHTXH; // 合同序号
	public String req_sBZ; // 币种
	public String req_sHKJE; // 划款金额
	public String req_sBZXX; // 备注信息
	public String req_sWLDZ; // 网络地址
	/**
	 * The business type and contract number are sent only when the server version is 1 or higher.
	 */
	public String req_sYWLX; // 业务类型
	public String req_sHYBH; // 合约编号

	/*
	 * 3.2. response
	 */
	public String resp_wsFHXX; // 返回信息

}
