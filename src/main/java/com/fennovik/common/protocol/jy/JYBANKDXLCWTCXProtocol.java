/*
 * Holds six request strings for code 512, passed to AProtocol, and a reply made of a short record
 * count, resp_wNum, and thirteen parallel arrays. The same index in every array refers to the same
 * record, so all thirteen arrays need resp_wNum slots.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYBANKDXLCWTCXProtocol extends AProtocol {

	public static final short JY_YHDX_WTCX                        = 512;
	public JYBANKDXLCWTCXProtocol(String versionTag, int cmdVersion) {
		super(versionTag, (short) 2, JY_YHDX_WTCX, cmdVersion, true, false);
	}
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sCXLB;
	public String req_sWTBH;
	
	
	public short resp_wNum;//共计多少记录
	public String[] resp_swtbh;
	public String[] resp_sWtrq;
	public String[] resp_sWtsj;
	public String[] resp_sCpdm;
	public String[] resp_wsCpmc;
	public String[] resp_sWtfe;
	public String[] resp_sWtje;
	public String[] resp_sYwlx;
	public String[] resp_wsYwmc;
	public String[] resp_sFxdj;
	public String[] resp_wsfxdjsm;
	public String[] resp_sWtz;
	public String[] resp_wsWtztsm;
	
	
}
