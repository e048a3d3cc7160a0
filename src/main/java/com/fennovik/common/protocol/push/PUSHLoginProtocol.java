/*
 * Login message for module 2012, function Push_Login, which uses the caller's flag as its
 * identifier; every request and response value is a string, including the error code and heartbeat
 * interval.
 */
package com.fennovik.common.protocol.push;

import com.fennovik.common.protocol.AProtocol;

public class PUSHLoginProtocol extends AProtocol {
	
	public String	req_sIdentifierType;				//平台标识(请求参数)
	public String	req_sIdentifier;					//活动标识(请求参数)
	public String	req_cpid;							//应用标识(请求参数)
	public String	resp_iErrorCode;					//错误编码(响应参数)
	public String	resp_iHeartBeatTime;				//心跳检测间隔(响应参数)

	public static final short  Push_Login = 1;

	public PUSHLoginProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2012, Push_Login, cmdVersion, true, false);
	}
}
