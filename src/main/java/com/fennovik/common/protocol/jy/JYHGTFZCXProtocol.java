/*
 * Holds one call of command 0x0f92 (3986): six req_ strings are sent, and the reply fills seven
 * single-value resp_ strings rather than arrays, since its coder reads exactly one record.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYHGTFZCXProtocol extends AProtocol {
	public static final short HGT_FZCX = 0X0f92;// 3986

	public JYHGTFZCXProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2, HGT_FZCX, cmdVersion, false, true);
	}

	// 请求
	public String req_sKHBSLX; // * 客户标识类型
	public String req_sKHBS; // * 客户标识
	public String req_sJYMM; // * 交易密码
	public String req_sYYBDM; // * 营业部代码
	public String req_sHBDM; // * 货币代码
	public String req_sFZLX;
	
	// 响应
	public String resp_sHBDM; // * 货币代码
	public String resp_sHBMC; // * 货币名称
	public String resp_sZJZH; // * 资金帐户
	public String resp_sFZLX;
	public String resp_sWZFJE;
	public String resp_sYZFJE;
	public String resp_sYFZJE;
	
}
