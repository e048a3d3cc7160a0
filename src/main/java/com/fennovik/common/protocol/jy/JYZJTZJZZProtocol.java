/*
 * Holds the request fields and three reply fields for the fund transfer command JY_ZJTZJZZ;
 * JYZJTZJZZProtocolCoder reads the request fields and fills the reply fields.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 证券与银行间的资金调账 
 *
 */
public class JYZJTZJZZProtocol extends AProtocol{
	public static final short JY_ZJTZJZZ = 0x1004;
	
	// 请求参数
	public String req_khbs;
	public String req_zczjzh;
	public String req_zczjmm;
	public String req_zrzjzh;
	public String req_hbdm;
	public String req_zjffs;
	public String req_cashcheck;
	public String req_yybdm;
	public String req_wldz;
	/**
	 * req_sKHBSLX and req_sJYMM are only sent when the command server version is at least 1.
	 */
	public String req_sKHBSLX;
	public String req_sJYMM;
	
	// 响应参数
	public String resp_zclsh;
	public String resp_zrlsh;
	public String resp_wsxx;//提示信息

	public JYZJTZJZZProtocol(String strServerVersion, int nCmdVersion) {
		super(strServerVersion, (short) 2, JY_ZJTZJZZ, nCmdVersion, true, false);
	}
}
