/*
 * Holds six request strings for code 510, passed to AProtocol, and a reply made of one leading
 * string, resp_ZJKYS, a short record count and fifteen parallel arrays indexed by record.
 * JYBANKDXLCCPCXProtocolCoder does not allocate the arrays when the count is not positive.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYBANKDXLCCPCXProtocol extends AProtocol {

	public static final short JY_YHDXLCCPCX                       = 510;
	public JYBANKDXLCCPCXProtocol(String versionTag, int cmdVersion) {
		super(versionTag, (short) 2, JY_YHDXLCCPCX, cmdVersion, true, false);
	}
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sCPDM;
	public String req_sCXBZ;
		
	public String resp_ZJKYS;
	public short resp_wNum;
	public String[] resp_sZtbz; 
	public String[] resp_wsZtbzsm;
	public String[] resp_sCpdm;
	public String[] resp_wsCpmc;	
	public String[] resp_sCpjz; 
	public String[] resp_sQyztbz; 
	public String[] resp_wsQyztbzsm; 
	public String[] resp_sGsdm;
	public String[] resp_wsGdmc; 	
	public String[] resp_sCpfxdjbz;  
	public String[] resp_wsCpfxdjsm; 
	public String[] resp_sZxrgje; 
	public String[] resp_sZxsgje; 
	public String[] resp_sZxshfe; 
	public String[] resp_sZxzjfe; 
}
