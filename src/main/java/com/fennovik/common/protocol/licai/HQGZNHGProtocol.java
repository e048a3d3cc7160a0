/*
 * Holds the market type sent to function 1 of module 123 and the two-column rows the coder decodes
 * back.
 */
package com.fennovik.common.protocol.licai;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.commons.lang.DateUtils;

public class HQGZNHGProtocol extends AProtocol {

	public static final short S_FUNC_NO = 1;
	static short moduleId = 123;// 模块
	
	public String	req_sMarketType;

    public String	resp_ArrayData[][];
    public int		resp_wNum;
	public HQGZNHGProtocol(String flag, int cmdVersion) {
		// The identifier combines the module id, the function number and DateUtils.getTime(); flag
		// is ignored.
		super(String.format("%s-%s-%s", moduleId, S_FUNC_NO, DateUtils.getTime()), 
				moduleId, S_FUNC_NO, cmdVersion, false, true);
	}
}
