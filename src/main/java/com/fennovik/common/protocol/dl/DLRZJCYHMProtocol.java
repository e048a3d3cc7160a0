/*
 * Holds the username-check request, a single username string, and its reply, a short flag plus a
 * message, for the coder to fill; wType 8 under use 5.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocol;

/**
 * 登陆认证 > 检查用户名
 * wUse=5
 * wType=8
 *
 */
public class DLRZJCYHMProtocol extends AProtocol {
	
	//wType
	public static final short	RZ_DLJCYHM	= 8;

	/*Request:数据请求区*/
	public String	req_sUserName;
	
	/*Response:数据响应区*/
	public short    resp_wEnable;
	public String   resp_wsRetMsg;//程序设定的返回消息
	
	public DLRZJCYHMProtocol(String clientToken, int cmdVersion) {
		super(clientToken, (short) 5, RZ_DLJCYHM, cmdVersion, false, true);
	}
}
