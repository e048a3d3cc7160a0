/*
 * Carries the request strings and the single response message for command number 4900, registering
 * with AProtocol through the fixed value 2, this command number and the caller's server version.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYXGJYMMProtocol extends AProtocol {
	public static final short JY_XGJYMM = 4900;
	
	public String req_khbslx; //客户帐号类型
	public String req_khbs; //客户标识
	public String req_jymm; //交易密码
	public String req_xjymm; //新交易密码
	public String req_wldz; //网络地址
	public String req_YYBDM; //营业部代码
	public String req_KHH; //客户号
	public String req_mmlx; //密码类型
	public String resp_sXX; //返回信息
	
	public JYXGJYMMProtocol(String sTargetServerType, int cmdServerVersion){
		super(sTargetServerType, (short)2, JY_XGJYMM, cmdServerVersion, true, false);
	}
}
