/*
 * Holds the shortcut phrase request (customer ID, session ID, phrase version and type) and the
 * reply's version, type, count and phrase texts.
 */
package com.fennovik.common.protocol.iact;

import com.fennovik.common.protocol.AProtocol;

/**
 * 快捷语
 * 请求：短语版本； 回执：短语版本、短语类型、快捷聊天内容
 */

public class IACTShortcutDataProtocol extends AProtocol {

	/** 命令ID，请求：短语版本、短语类型;回执:短语版本、快捷聊天内容*/
	public static final short IACT_SHORTCUT = 0x0005;

	/* ----------------------------- 请求 -----------------------------*/
	public String req_sIactKHID;		//互动客户id
	public String req_sIactSessionId;
	public String req_sVersion;
	public short req_wType;

	/* ----------------------------- 应答 -----------------------------*/
	public String resp_sVersion_s;
	public short resp_wType;
	//快捷语数量
	public short resp_wNum;
	public String[] resp_sText_s;
	
	public IACTShortcutDataProtocol(String serverName, int protocolVer) {
		super(serverName, (short) 9, IACT_SHORTCUT, protocolVer, true, false);
	}
}
