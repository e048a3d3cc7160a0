package com.fennovik.common.protocol.xt;

import com.fennovik.common.protocol.AProtocol;

/**
 * 推送信息查询
 */
public class XTTSXXCXProtocol extends AProtocol {
	/**
	 * This is the command id that the constructor passes to AProtocol.
	 */
	public static final short XT_TSXXCX = 3;
	// request fields
	public String req_sCPID; // CPID
	public String req_sIdentifierType; // 识别码类型
	public String req_sIdentifier; // 识别码
	public int req_dwServiceId; // 业务类型
	public byte req_bSort; // 排序标识
	public short req_wFrom; // 起始位置
	public short req_wCount; // 请求条数

	// response fields
	public short resp_wNum; // 消息条数
	public String[] resp_sTime_s; // 时间
	public String[] resp_wsMsg_s; // 消息内容
	public String[] resp_sStockCode_s; // 证券代码
	public String[] resp_wsStockName_s; // 证券名称

	/**
	 * Every instance uses XT_TSXXCX of main command 3 with the fixed values true and false.
	 * Only cmdId and cmdVersion vary.
	 */
	public XTTSXXCXProtocol(String cmdId, int cmdVersion) {
		super(cmdId, (short) 3, XT_TSXXCX, cmdVersion, true, false);
	}
}
