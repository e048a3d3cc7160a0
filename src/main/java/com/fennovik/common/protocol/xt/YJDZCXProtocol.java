package com.fennovik.common.protocol.xt;

import com.fennovik.common.protocol.AProtocol;

/**
 * 预警定制查询
 */
public class YJDZCXProtocol extends AProtocol {
	/**
	 * This is the command id that the constructor passes to AProtocol.
	 */
	public static final short XT_YJDZCX = 4;
	// request fields
	public String req_sCPID; // CPID
	public String req_sIdentifierType; // 识别码类型
	public String req_sIdentifier; // 识别码
	public int req_nOrderId; // 预警信息编号(订单号), 0 = 全部
	public int req_nServiceId; // 业务类型, 0 = 全部
	public String req_sParam1; // 参数1
	public String req_sParam2; // 参数2
	public String req_sParam3; // 参数3
	public String req_sParam4; // 参数4
	public String req_sParam5; // 参数5

	// response fields
	public short resp_wCount; // 预警条数
	public int[] resp_nOrderId_s; // 预警信息编号(订单号)
	public int[] resp_nServiceId_s; // 业务类型
	public short[] resp_wMarketID_s; // 市场代码
	public String[] resp_sParam1_s; // 参数1: 证券代码
	public String[] resp_sParam2_s; // 参数2: 阈值
	public String[] resp_sParam3_s; // 参数3: 方向, 1 上, 2 下
	public String[] resp_sParam4_s; // 参数4
	public String[] resp_sParam5_s; // 参数5
	public short[] resp_wChannel_s; // 推送渠道
	public String[] resp_wsStockName_s; // 证券名称

	/**
	 * Every instance uses XT_YJDZCX of main command 3 with the fixed values true and false.
	 * Only cmdId and cmdVersion vary.
	 */
	public YJDZCXProtocol(String cmdId, int cmdVersion) {
		super(cmdId, (short) 3, XT_YJDZCX, cmdVersion, true, false);
	}
}
