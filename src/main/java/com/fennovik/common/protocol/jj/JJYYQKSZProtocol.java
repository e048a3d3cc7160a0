/*
 * Holds the request strings and reply fields for code 614, which the constructor passes to
 * AProtocol along with the version tag, the command version and the fixed arguments 2, true and
 * false; JJYYQKSZProtocolCoder writes and reads these fields.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

public class JJYYQKSZProtocol extends AProtocol {
	
	public static final short JJ_YYQKSZ = 614;
	public JJYYQKSZProtocol(String versionTag, int cmdVersion) {
		super(versionTag, (short) 2, JJ_YYQKSZ, cmdVersion, true, false);
	}
	public String req_sKHBSLX;
	public String req_sKHBS;
	/**营业部代码**/
	public String req_sYYBDM;
	public String req_sJYMM;
	/**产品代码**/
	public String req_sCPDM;
	public String req_yyqkrq;
	/**预约取款金额*/
	public String req_yyqkje;
	public String req_action;
	public String req_wldz;
	
	/**错误号**/
	public String resp_cwh;
	/**错误信息**/
	public String resp_cwxx;
	
	public short resp_count;
}
