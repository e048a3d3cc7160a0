/*
 * Holds the login request and the reply fields that later IACT commands depend on. The returned
 * customer ID and session ID feed the req_ fields of logout, send and agent-data requests.
 */
package com.fennovik.common.protocol.iact;

import com.fennovik.common.protocol.AProtocol;

/**
 * 用户登录
 */
public class IACTLoginProtocol extends AProtocol {
	
	/** 命令ID，请求：用户登录*/
	public static final short IACT_Login = 0x0001;

	/* ----------------------------- 请求 -----------------------------*/
	public short req_wLoginFlag; 			 //登录标记
	public String req_sType;				 //操作系统类型
	public String req_sKHDBB;				 //客户底包版本
	public long   req_qwUserId;				 //资金账号
	public String req_sPassword;             //资金密码
	public int    req_dwSessionId;			 //资金sessionid
	
	/* ----------------------------- 应答 -----------------------------*/
	public String resp_sIactKHID;			 //互动客户id
	public short resp_wIDType;				 //登录ID状态
	public String resp_sIactSessionId;		 //互动客户sessionid
	public short resp_wPingTime;			 //互动客户ping时间
	/**
	 * Despite the dw prefix this is a short, and the coder reads it with getShort. It sizes the
	 * three service arrays below, which stay null when it is zero.
	 */
	public short resp_dwServiceNum;			 //互动客户类型数量
	public String[] resp_wsServiceNAME_s;	 //互动客户类型名数组
	public String[] resp_sServiceID_s;		 //互动客户类型id数组
	public String[] resp_wsServicePrompt_s;	 //互动客户类型提示数组
	
	public IACTLoginProtocol(String serverName, int protocolVer) {
		super(serverName, (short) 9, IACT_Login, protocolVer, true, false);
	}
}
