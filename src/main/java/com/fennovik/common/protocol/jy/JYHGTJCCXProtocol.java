/*
 * Carries one call of command 0x0f93 (3987). The constructor passes flag and cmdVersion to
 * AProtocol together with the command number. The public req_ strings and the resp_ arrays,
 * counted by resp_wNum, are read and written directly.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYHGTJCCXProtocol extends AProtocol {
	public static final short HGT_JCCX = 0X0f93;// 3987

	public JYHGTJCCXProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2, HGT_JCCX, cmdVersion, false, true);
	}

	// 请求
	public String req_sKHBSLX; // * 客户标识类型
	public String req_sKHBS; // * 客户标识
	public String req_sJYMM; // * 交易密码
	public String req_sYYBDM; // * 营业部代码
	public String req_sJYSDM; // * 交易所代码
	public String req_sWTJG; // * 委托价格 
	public String req_sZQLB; // * 证券类别
	
	// 响应
	public short resp_wNum;//* 记录个数
	/**
	 * Each resp_ array holds one column, with one entry per record.
	 */
	public String[] resp_sJYSDM; // * 交易所代码
	public String[] resp_sJYSJC; // * 交易所简称
	public String[] resp_sJW;
	public String[] resp_sJGSX;
	public String[] resp_sJGXX;
	public String[] resp_sZQLB; // * 证券类别 
	
}
