/*
 * Holds three request strings (identity code, its type and agent code) and a single reply message;
 * getRetMsg returns that message, which stays null until the coder decodes a reply.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocol;

/**
 * 上报微信推广信息
 * wUse=5
 * wType=15
 *
 */
public class RZJJRTJProtocol extends AProtocol {

	//wType
	public static final short RZ_JJRTJ                = 15;
	
	//Request
	public String req_identityCode;                     //客户号，即手机号码,微信号
	public String req_identityCodeType;			        //身份验证类型,[6-微信 7-手机 8-游客]
	public String req_agentCode;				        //经纪人编号(邀请人编号)
	//Response
	public String resp_retMsg;                          //错误信息
	

	public RZJJRTJProtocol(String clientToken, int cmdVersion) {
		super(clientToken, (short) 5, RZ_JJRTJ, cmdVersion, false, false);
	}

	public String getRetMsg() {
		return resp_retMsg;
	}

}
