/*
 * Holds the registration request of four strings (username, password, phone and email) and the
 * reply's username and message, which the coder sends and reads in that order.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocol;

/**
 * 注册用户
 * wUse=5
 * wType=7
 *
 */
public class DLRZYHZCProtocol extends AProtocol {
	
	//wType
	public static final short	RZ_DLYHZC	= 7;

	/*Request:数据请求区*/
	public String	req_sUserName;
	public String	req_sPassword;
	public String	req_sMobilePhone;
	public String	req_sEmail;
	
	/*Response:数据响应区*/
	public String	resp_sUserName;
	public String   resp_wsRetMsg;//程序设定的返回消息
	
	public DLRZYHZCProtocol(String clientToken, int cmdVersion) {
		super(clientToken, (short) 5, RZ_DLYHZC, cmdVersion, false, true);
	}
}
