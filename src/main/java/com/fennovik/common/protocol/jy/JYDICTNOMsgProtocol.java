/*
 * Holds a dictionary lookup: one request code string and parallel response arrays of dictionary
 * code, key, value and name, with resp_wNum as the record count.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYDICTNOMsgProtocol extends AProtocol {
	static public final short DICTNO = 1000;

	//请求
	public String req_DICTNO;
	//响应
	public long resp_wNum; //总记录数
	public String[] resp_sDICTNO;
	public String[] resp_sKEY;
	public String[] resp_sVALUE;
	public String[] resp_sDICTNONAME;

	public JYDICTNOMsgProtocol(String user, int version) {
		super(user, (short)2, DICTNO, version, true, false);
	}
}
