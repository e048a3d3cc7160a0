/*
 * Carries a phone number out and one message back, under wType 2 of use 5; the constructor's first
 * argument takes the client-token position.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocol;

/**
 * 取短信指令
 *
 */
public class DLRZSMSORDERProtocol extends AProtocol {
	//wType
	public static final short	RZ_DLSMS			= 2;

	/*Request:数据请求区*/
	public String					req_sUserMblPhone;//手机号
	
	/*Response:数据响应区*/
	public String					resp_sInfo;//注册信息说明: 无, 则不提示

    public DLRZSMSORDERProtocol(String info, int cmdVersion) {
		super(info, (short) 5, RZ_DLSMS, cmdVersion, false, true);
    }

}
