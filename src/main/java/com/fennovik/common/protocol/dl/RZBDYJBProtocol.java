/*
 * Holds a short flag, defaulting to 0, plus req_sKdsId and a fund account for the request, and a
 * short result flag and a message for the reply.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocol;

/**
 * 申购折扣率查询
 * wUse=5
 * wType=17
 */
public class RZBDYJBProtocol extends AProtocol {


	// wType
	public static final short RZ_BDYJB                 = 17;


	public short			  req_wFlag                = 0;  // [0-全部银行 1-正常 2-已关保]
	public String			  req_sKdsId;
	public String    		  req_sFundAccount; 
	
	public short			  resp_wRetFlag;
	public String			  resp_wsRetMsg;//错误提示语
	
	public RZBDYJBProtocol(String clientToken, int cmdVersion) {
		super(clientToken, (short) 5,RZ_BDYJB, cmdVersion, false, false);
	}

}
