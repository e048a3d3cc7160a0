/*
 * Carries the request strings and two reply strings for command JY_YZZJHB; JYYZZJHBProtocolCoder
 * picks which request fields to send by command version.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYYZZJHBProtocol extends AProtocol {

	public JYYZZJHBProtocol(String functionID, int cmdVersion) {
		super(functionID, (short) 2, JY_YZZJHB, cmdVersion, true, false);
	}

	public String req_zjzh;//资金账号
	public String req_hbdm;//货币代码
	public String req_zjmm;//资金密码
	public String req_yhdm;//银行代码
	public String req_yhmm;//银行密码
	public String req_hbfx;//划拔方向
	public String req_zjfss;//转资方式
	public String req_bzxx;//备注信息
	public String req_sYYBDM;//营业部代码
	/**
	 * req_wldz, req_jymm and req_dyzjzh are sent only from command version 1.
	 */
	public String req_wldz;//网络地址
	public String req_jymm;//交易密码
	public String req_dyzjzh;//对应证券帐号	
	/**
	 * This field and the three after it are sent only when the command version is 2 or higher.
	 */
	public String req_dyzjzhzcbs;
	public String req_hbzjzh;
	public String req_hbzjzhzcbs;
	public String req_zzjzh;
	public String resp_cqklsh;
	
	public String resp_zjbckys;//资金并出可提数

	public static final short JY_YZZJHB = 3902;//银证转机货币
}
