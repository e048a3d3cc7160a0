package com.fennovik.common.protocol.xt;

import com.fennovik.common.protocol.AProtocol;

/**
 * 预警信息查询
 */
public class YJXXCXProtocol extends AProtocol {
	/**
	 * This is the command id that the constructor passes to AProtocol.
	 */
	public static final short XT_YJXXCX = 6;
	// request fields
	public String req_sCPID; // CPID
	public String req_sIdentifierType; // 识别码类型
	public String req_sIdentifier; // 识别码
	public int req_nServiceId; // 服务ID

	/**
	 * Every instance uses XT_YJXXCX of main command 3 with the fixed values true and false.
	 * Only cmdId and cmdVersion vary.
	 */
	public YJXXCXProtocol(String cmdId, int cmdVersion) {
		super(cmdId, (short) 3, XT_YJXXCX, cmdVersion, true, false);
	}
}
