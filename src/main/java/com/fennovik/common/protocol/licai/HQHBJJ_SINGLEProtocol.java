/*
 * Sends one fund code to function 3 of module 123 and receives that fund's code, name, sWfsy and
 * sQrnh as separate strings.
 */
package com.fennovik.common.protocol.licai;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.commons.lang.DateUtils;

public class HQHBJJ_SINGLEProtocol extends AProtocol {

	public static final short S_FUNC_NO = 3;
	static short moduleId = 123;// 模块
	
	public String	req_sFundCode;

	public String	resp_sFundCode;
	public String	resp_sName;
	public String	resp_sWfsy;
	public String	resp_sQrnh;
    
	public HQHBJJ_SINGLEProtocol(String flag, int cmdVersion) {
		super(String.format("%s-%s-%s", moduleId, S_FUNC_NO, DateUtils.getTime()), 
				moduleId, S_FUNC_NO, cmdVersion, false, true);
	}
}
