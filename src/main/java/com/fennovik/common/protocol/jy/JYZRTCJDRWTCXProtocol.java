/*
 * Carries the request parameters and parallel per-record reply arrays for the command
 * JY_ZRT_CJDRWTCX, which JYZRTCJDRWTCXProtocolCoder encodes and decodes. Each resp_ array holds
 * one column, index i across all of them forms record i, and resp_wNum gives the record count.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 查当日委托
 */
public class JYZRTCJDRWTCXProtocol extends AProtocol {

	public static final short JY_ZRT_CJDRWTCX =  (short) 0x0f71;

	// 请求参数
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sZQDM;
	public String req_sWTBH;
	public String req_sCXMS;
	/**
	 * req_count is written as a short, unlike the other request fields, and sits just before
	 * req_poststr in the request.
	 */
	public short req_count;
	public String req_poststr;

	// 响应参数
	public short resp_wNum;
	public String[] resp_sWTBH; //委托编号
	public String[] resp_sWTRQ; //委托日期
	public String[] resp_sZQDM; //证券代码
	public String[] resp_wsZQMC; //证券名称 
	public String[] resp_sXWDM; //席位代码
	public String[] resp_sRQSL;
	public String[] resp_sHYQX;
	public String[] resp_sYWBZ; //业务标志 
	public String[] resp_wsYWMC; //业务名称 
	public String[] resp_sDFGDDM;
	public String[] resp_sDFXWDM;
	public String[] resp_sCFWTBH; //出发委托编号
	public String[] resp_sZTBZ; //状态标志 
	public String[] resp_wsZTSM; //状态说明 
	public String[] resp_sHFBZ; //回复标志 
	public String[] resp_wsHFBZSM; //回复标志说明
	public String[] resp_sSBXH; //申报序号 
	public String[] resp_sYDXH; //原订单序号 
	public String[] resp_sQMCS;
	public String[] resp_sGDDM; //股东代码
	public String[] resp_sJYSDM; //交易所代码
	public String[] resp_wsJYSMC; //交易所名称
	/**
	 * resp_poststr is read as the last field of every record.
	 */
	public String[] resp_poststr;

	public JYZRTCJDRWTCXProtocol(String strServerVersion, int nCmdVersion) {
		super(strServerVersion, (short) 2, JY_ZRT_CJDRWTCX, nCmdVersion, true, false);
	}

}
