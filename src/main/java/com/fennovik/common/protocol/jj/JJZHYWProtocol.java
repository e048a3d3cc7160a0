/*
 * Holds nine request strings and two reply strings for code 150, passed to AProtocol;
 * JJZHYWProtocolCoder sends the request fields in declaration order and fills the two reply
 * fields.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

public class JJZHYWProtocol extends AProtocol {
	
	public static final short JJ_ZHYW= 150;
	public JJZHYWProtocol(String versionTag, int cmdVersion) {
		super(versionTag, (short) 2, JJ_ZHYW, cmdVersion, true, false);
	}
	public String req_khbslx;
	public String req_khbs;
	public String req_jjdm;
	public String req_gffss;
	public String req_dfjjdm;
	public String req_jymm;
	public String req_wldz;
	public String req_sfms ;
	public String req_Opercode; //操作类型
	public String resp_sXX ;
	public String resp_sStatus;
}
