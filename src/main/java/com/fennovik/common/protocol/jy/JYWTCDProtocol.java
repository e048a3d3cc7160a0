/*
 * Holds the request fields and the single reply message of command JY_WTCD; JYWTCDProtocolCoder
 * encodes and decodes it.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYWTCDProtocol
extends AProtocol 
{
	public static final short JY_WTCD = (short) 3901;
	
	// request
	public String req_sGDMS;    //股东代码前缀
	public String req_sJYSDM;    // 交易所代码
	public String req_sGDDM;    // 股东代码
	public String req_sJYMM;    // 交易密码
	public String req_sHTXH;    // 合同序号
	public String req_sBZXX;    // 备注信息
	public String req_sWLDZ;    // 网络地址
	public String req_sYYBDM;    // 营业部代码
	public String req_sKHH;    // 客户号
	/**
	 * Written last, and only when cmdVersion is 1 or higher.
	 */
	public String req_sQueryType;
	
	// response 数组的名称必须以resp_前缀
	public String resp_sFHXX;
	
	public JYWTCDProtocol( String serverCode, int cmdVersion )
	{
		super( serverCode, (short) 2, JY_WTCD, cmdVersion, true/* supportZip */, false/* supportEncrypt */ );
	}
}
