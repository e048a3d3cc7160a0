/*
 * Holds ten request strings and two response strings for command code 5003. The constructor passes
 * the flags true then false, as JYHGTZJZCCXProtocol does and the other protocol classes here do
 * not.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYHGTXYWHProtocol extends AProtocol {
	public JYHGTXYWHProtocol(String cmdGroup, int cmdVersion) {
		super(cmdGroup, (short) 2, JY_HGT_XYWH, cmdVersion, true, false);
	}

	/** 沪港通协议申请 */
	public static final short JY_HGT_XYWH = 5003;
	public String req_khbslx;
	public String req_khbs;
	public String req_jymm;
	public String req_yybdm;
	public String req_czlx;
	public String req_khdm;
	public String req_jyzh;
	public String req_czbz;
	public String req_ktlx;
	public String req_sfxysh;
	
	//resp
	public String resp_ywlsh;
	public String resp_XX;
	
}
