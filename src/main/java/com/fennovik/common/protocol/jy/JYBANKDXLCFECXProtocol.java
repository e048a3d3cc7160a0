/*
 * Holds five request strings for code 511, passed to AProtocol, and a reply made of a short record
 * count and thirteen parallel arrays, index i of each array describing record i.
 * JYBANKDXLCFECXProtocolCoder sends the request fields in a different order from their declaration
 * here.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYBANKDXLCFECXProtocol extends AProtocol {

	public static final short JY_YHDX_FECX                        = 511;
	public JYBANKDXLCFECXProtocol(String versionTag, int cmdVersion) {
		super(versionTag, (short) 2, JY_YHDX_FECX, cmdVersion, true, false);
	}
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sJJDM;
	
	
	public short resp_wNum;
	public String[] resp_sCpdm;
	public String[] resp_wsCpmc;
	public String[] resp_sDqsl;
	public String[] resp_sKyfe; 
	
	public String[] resp_sCkcbj; 
	public String[] resp_sCkjz; 
	public String[] resp_sZxjz;
	public String[] resp_sfdyk; 
	public String[] resp_sYkbl; 
	public String[] resp_sFxdj; 
	public String[] resp_wsFxdjsm; 
	public String[] resp_sGsdm; 
	public String[] resp_wsGsmc; 
	
}
