/*
 * Holds ten request strings and two response strings for the JJ_KSZTG command.
 * JJKSZTGProtocolCoder sends the request strings in declaration order and fills resp_lsh and
 * resp_Xx.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * 基金快速直通功能
 */
@SuppressWarnings("unused")
public class JJKSZTGProtocol extends AProtocol {

	public String req_khbslx;
	public String req_khbs;
	public String req_Yybdm;
	public String req_jymm;
	public String req_Jjzh;
	public String req_Jyzh;
	public String req_jjdm;
	public String req_Sffs;
	public String req_Wtsl;
	public String req_wldz;

	//req fields end
	//resp fields begin
	public String resp_lsh;
	/**
	 * Read after resp_lsh, using getUnicodeString.
	 */
	public String resp_Xx;
	//resp fields end
	public static final short JJ_KSZTG = (short)151;
	public JJKSZTGProtocol(String appSid, int cmdVersion) {
		super(appSid, (short) 2, JJ_KSZTG, cmdVersion, true, false);
	}
}
