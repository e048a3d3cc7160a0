/*
 * Holds the sort, direction, start and count strings for function 2 of module 123, plus the fund
 * table its coder fills: resp_wNum rows of four strings each.
 */
package com.fennovik.common.protocol.licai;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.commons.lang.DateUtils;

import java.io.Serializable;

public class HQHBJJProtocol extends AProtocol implements Serializable{
	private static final long serialVersionUID = -1117849703462393494L;
	public static final short S_FUNC_NO = 2;
	static short moduleId = 123;// 模块
	
	public String 	req_sSort;
	public String 	req_sDirect;
	public String 	req_sFrom;
	public String 	req_sCount;
	
    public String	resp_ArrayData[][];
    public int		resp_wNum;
	
	public HQHBJJProtocol(String flag, int cmdVersion) {
		// The identifier combines the module id, the function number and DateUtils.getTime(); flag
		// is not used.
		super(String.format("%s-%s-%s", moduleId, S_FUNC_NO, DateUtils.getTime()), 
				moduleId, S_FUNC_NO, cmdVersion, false, true);
	}

}
