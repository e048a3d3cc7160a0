package com.fennovik.common.protocol.xt;

import com.fennovik.common.protocol.AProtocol;

/**
 * 券商列表(营业部)查询
 */
public class XTQSLBProtocol extends AProtocol {
	/**
	 * This is the command id that the constructor passes to AProtocol.
	 */
	public static final short XT_QSLB = 7;
	// request fields
	public String req_sUserMblPhone; // 用户手机号
	public String req_sCPID; // CPID

	// response fields
	public short resp_wCount2; // 营业部条数
	public String[] resp_sDeptId_s; // 营业部单元
	public String[] resp_sDeptName_s; // 营业部简称
	public String[] resp_sDeptCode_s; // 营业部账号前缀
	public String[] resp_sCPIDS_s; // 营业部委托电话号码

	/**
	 * Every instance uses XT_QSLB of main command 3 with the fixed values true and false.
	 * Only cmdId and cmdVersion vary.
	 */
	public XTQSLBProtocol(String cmdId, int cmdVersion) {
		super(cmdId, (short) 3, XT_QSLB, cmdVersion, true, false);
	}
}
