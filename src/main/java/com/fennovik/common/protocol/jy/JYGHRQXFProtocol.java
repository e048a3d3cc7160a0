/*
 * Carries the request and response fields for command 3925; the numbers after fields note widths,
 * and the constructor passes the flag and command version to AProtocol.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYGHRQXFProtocol extends AProtocol {
public final static short JY_GHRQXF = (short)(3925);

public JYGHRQXFProtocol(final String flag, final int cmdVersion) {
	super(flag,(short)2,JY_GHRQXF,cmdVersion,false,true);
}

public String req_sKHBSLX 	;
public String req_sKHBS 	;
public String req_sJYMM 	;
public String req_sYYBDM 	;	// 4
public String req_sHKSZ 	;	// 1
public String req_sHKJE 	;	// 16	
public String req_sHTXH 	;	// 8
public String req_sBZ 		;	// 1
public String req_sWLDZ 	;	// address
public String resp_wsFHXX 	;	// 1000
}
