/*
 * Holds the request strings and a single response string, resp_wXX, for command code 0xFA5, built
 * with the same header arguments as the 0xFA4 query protocol.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYKHZQZHQXSZProtocol extends AProtocol {

	private static final short KHZQZH_QXSZ   = (short) 0xFA5;
	
	public String req_sKHBSLX;
    public String req_sKHBS;
    public String req_sJYMM;
    public String req_sYYBDM;
    public String req_sJYSDM;
    public String req_sZJZH;
    public String req_sGDDM;
    public String req_sCZLX;
    public String req_sQXZL;
    public String req_sWLDZ;

    public String resp_wXX;
	
	public JYKHZQZHQXSZProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2, KHZQZH_QXSZ, cmdVersion, false, true);
	}
}
