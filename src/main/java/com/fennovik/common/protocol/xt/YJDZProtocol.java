package com.fennovik.common.protocol.xt;

import com.fennovik.common.protocol.AProtocol;

/**
 * 预警定制变更
 */
public class YJDZProtocol extends AProtocol {
	/**
	 * This is the command id that the constructor passes to AProtocol.
	 */
	public static final short XT_YJDZ = 5;
	// request fields
	public String req_sCPID; // CPID
	public String req_sIdentifierType; // 识别码类型
	public String req_sIdentifier; // 识别码
	public short req_wNum; // 预警个数
	public int[] req_nOrderId_s; // 预警信息编号(订单号)
	public short[] req_wOrderType_s; // 订单状态(0-取消，1-预约，2-修改)
	public int[] req_nServiceId_s; // 业务类型
	public String[] req_sParam1_s; // 参数1
	public String[] req_sParam2_s; // 参数2
	public String[] req_sParam3_s; // 参数3
	public String[] req_sParam4_s; // 参数4
	public String[] req_sParam5_s; // 参数5
	public short[] req_wChannel_s; // 推送渠道
	public short[] req_wMarketID_s; // 市场代码

	// response fields
	public short resp_wCount; // 处理成功的预警个数

	/**
	 * Every instance uses XT_YJDZ of main command 3 with the fixed values true and false.
	 * Only cmdId and cmdVersion vary.
	 */
	public YJDZProtocol(String cmdId, int cmdVersion) {
		super(cmdId, (short) 3, XT_YJDZ, cmdVersion, true, false);
	}
}
