/*
 * Carries a bank balance query: request strings for the account, currency, passwords, bank and
 * physical address, and two response strings that JYCXYHYEProtocolCoder fills.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYCXYHYEProtocol extends AProtocol {
	static public final short JY_CXYHYE = 4901;

	//请求
	public String req_sYYBDM;
	public String req_zjzh; //交易帐号
	public String req_hbdm; //币种
	public String req_zjmm; //密码
	public String req_yhdm; //银行
	public String req_yhmm; //银行密码
	public String req_wldz; //物理地址
	/**
	 * Sent, together with req_dyzjzh, only when the server version is 2 or higher.
	 */
	public String req_jymm;
	public String req_dyzjzh;

	//响应
	public String resp_zjbckys;
	public String resp_cqklsh;

	public JYCXYHYEProtocol(String user, int version) {
		super(user, (short)2, JY_CXYHYE, version, true, false);
	}
}
