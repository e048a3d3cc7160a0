/*
 * Holds the request fields and two reply fields for the command JY_ZRT_CJHYTYZQ, which
 * JYZRTCJHYTYZQProtocolCoder encodes and decodes.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYZRTCJHYTYZQProtocol extends AProtocol {

	public static final short JY_ZRT_CJHYTYZQ =  (short) 0x0f6e;

	// 请求参数
	public String req_sJYSDM;
	public String req_sGDDM;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sZQDM;
	public String req_sHYBH;
	public String req_sHYRQ;
	public String req_sDFZJBH;
	public String req_sTYZQSL;
	public String req_sYWLX;
	public String req_sKCRQ;
	/**
	 * req_wsTQSHYY is the only request field encoded with the true flag, and req_sWLDZ is sent
	 * only when getCmdVersion() is at least 2.
	 */
	public String req_wsTQSHYY;
	public String req_sWLDZ;

	// 响应参数
	public String resp_sHTXH;
	public String resp_wsTSXX;

	public JYZRTCJHYTYZQProtocol(String strServerVersion, int nCmdVersion) {
		super(strServerVersion, (short) 2, JY_ZRT_CJHYTYZQ, nCmdVersion, true, false);
	}

}
