package com.fennovik.common.protocol.xt;

import com.fennovik.common.protocol.AProtocol;

/**
 * 系统升级(版本查询)
 */
public class XTBBCXProtocol extends AProtocol {
	/**
	 * This is the command id that the constructor passes to AProtocol.
	 */
	public static final short XT_BBCX = 1;
	// request fields
	public String req_sKHDBB; // 客户端版本
	public String req_sCSPP; // 手机品牌
	public String req_sZDLX; // 终端类型
	public String req_sRJID; // 系统识别码
	public String req_sRJLX; // 软件类型

	// response fields
	public byte resp_bJR; // 0 强制升级, 其他 可选升级
	public String resp_sZXKHDBB; // 最新客户端版本, 空 = 已是最新
	public String resp_sXZDZ; // 下载地址
	public String resp_sGXSM; // 更新说明

	/**
	 * Every instance uses XT_BBCX of main command 3 with the fixed values true and false.
	 * Only cmdId and cmdVersion vary.
	 */
	public XTBBCXProtocol(String cmdId, int cmdVersion) {
		super(cmdId, (short) 3, XT_BBCX, cmdVersion, true, false);
	}
}
