package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 沪港通标的证券查询
 */
public class JYHGTBDZQCXProtocol extends AProtocol {
	public static final short HGT_BDZQCX = 0X0f95;// 3989

	public JYHGTBDZQCXProtocol(String flag, int cmdVersion) {
		// The command code and the caller's cmdVersion go to AProtocol; this request has no
		// version-dependent fields.
		super(flag, (short) 2, HGT_BDZQCX, cmdVersion, false, true);
	}

	// 请求
	public String req_sKHBSLX; // * 客户标识类型
	public String req_sKHBS; // * 客户标识
	public String req_sJYMM; // * 交易密码
	public String req_sYYBDM; // * 营业部代码
	public String req_sJYSDM; // * 交易所代码
	public String req_sZQDM; // * 证券代码
	
	// 响应
	public short resp_wNum;//* 记录个数
	/**
	 * Every response array holds one entry per record, up to resp_wNum, and all of them stay null
	 * when the count is zero or less.
	 */
	public String[] resp_sJYSDM; // * 交易所代码
	public String[] resp_sJYSJC; // * 交易所简称
	public String[] resp_sZQDM; // * 证券代码
	public String[] resp_sZQMC; // * 证券名称
	public String[] resp_sZSJYZT; // * 正式交易状态
	public String[] resp_sZSJYZTSM; // * 正式交易状态说明
	public String[] resp_sLGJYZT; // * 联改交易状态
	public String[] resp_sLGJYZTSM; // * 联改交易状态说明
	public String[] resp_sGXRQ; // * 更新日期
	public String[] resp_sBZXX; // * 备注信息
	
}
