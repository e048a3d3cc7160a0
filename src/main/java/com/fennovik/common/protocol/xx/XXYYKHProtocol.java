/*
 * Customer details sent with command 2021, plus the status and message returned.
 * XXYYKHProtocolCode writes the request fields in declaration order, writing the two byte fields
 * as single bytes.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocol;

public class XXYYKHProtocol extends AProtocol {

	public static final short XX_YYKH = 2021;
	
	// req字段
	public String req_sCPID;
	public String req_DEPT_ID;
	public String req_ID_CARD_NUMBER;
	public String req_CLIENT_PHONE;
	public byte req_ID_CARD_TYPE;
	public String req_OPEN_ACCOUNT_DAY;
	public byte req_CLIENT_SEX;
	public String req_CLIENT_NAME;
	public String req_CLIENT_ADDRESS;
	public String req_CLIENT_MANAGER;
	public String req_CLIENT_MAIL;
	
	public String req_SLRQ;
	
	// resp字段
	public String resp_sStatus;
	public String resp_wsMessage;
	 
	public XXYYKHProtocol(String flag, int cmdVersion) {
		super(flag, (short) 4, XX_YYKH, cmdVersion, true, false);
	}

}
