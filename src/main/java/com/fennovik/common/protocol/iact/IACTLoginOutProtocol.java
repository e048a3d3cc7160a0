/*
 * Holds the logout request, which sends the interactive customer ID and session ID, and the single
 * prompt string returned.
 */
package com.fennovik.common.protocol.iact;

import com.fennovik.common.protocol.AProtocol;

/**
 * 登出
 */
public class IACTLoginOutProtocol extends AProtocol {
	
	/** 命令ID，请求：登出*/
	public static final short IACT_LoginOut = 0x0002;

	/* ----------------------------- 请求 -----------------------------*/
	public String req_sIactKHID;			 //互动客户id
	/**
	 * This is the session ID returned by login, so logout must follow a successful login.
	 */
	public String req_sIactSessionId;	 //登录返回 - 互动sessionid
	
	/* ----------------------------- 应答 -----------------------------*/
	public String resp_sPrompt_s;			 //提示信息

	public IACTLoginOutProtocol(String serverName, int protocolVer) {
		super(serverName, (short) 9, IACT_LoginOut, protocolVer, true, false);
	}
}
