/*
 * Carries one exchange under command 2003: the coder sends the two req_ strings and fills
 * resp_sContent from the reply.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocol;

public class XXDLNRProtocol extends AProtocol {
	private static final short XX_DLNR = 2003;
	// Request
	public String req_sStockCode; // 单个股票代码
	public String req_sIndex; // 请求流水

	// Response
	public String resp_sContent; // 预警内容

	public XXDLNRProtocol(String serverAddress, int cmdVersion) {
		super(serverAddress, (short) 4, XX_DLNR, cmdVersion, false, false);
	}
}
