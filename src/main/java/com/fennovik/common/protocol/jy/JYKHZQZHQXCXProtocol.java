/*
 * Carries the request strings and parallel response arrays for command code 0xFA4; resp_wNum gives
 * the record count, and resp_wETFTSXX is a single string that follows the records.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYKHZQZHQXCXProtocol extends AProtocol {

	private static final short KHZQZH_QXCX   = (short) 0xFA4;
    
    public String req_sKHBSLX;
    public String req_sKHBS;
    public String req_sJYMM;
    public String req_sYYBDM;
    public String req_sJYSDM;
    public String req_sGDDM;
    public String req_sQXZL;
    
    public short resp_wNum;
    public String[] resp_sJYSDM;
    public String[] resp_sGDDM;
    public String[] resp_sZQQX;
    public String[] resp_sYXBZ;
    public String  resp_wETFTSXX;
	
	public JYKHZQZHQXCXProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2, KHZQZH_QXCX, cmdVersion, false,true);
	}

}
