/*
 * Carries the request and the per-record reply arrays for the history query command
 * JY_ZRT_CJLSWTCX, which JYZRTCJLSWTCXProtocolCoder fills. The request matches
 * JYZRTCJDRWTCXProtocol except that it takes req_sKSRQ and req_sJSRQ where that one takes
 * req_sCXMS. The reply has 21 columns instead of 23, with no resp_sYDXH or resp_sQMCS.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 查历史委托
 */
public class JYZRTCJLSWTCXProtocol extends AProtocol {

	public static final short JY_ZRT_CJLSWTCX =  (short) 0x0f72;

	// 请求参数
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sZQDM;
	public String req_sWTBH;
	public String req_sKSRQ;
	public String req_sJSRQ;
	/**
	 * req_count is encoded as a short between req_sJSRQ and req_poststr.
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
	public String[] resp_sDFWTBH; //相对委托编号
	public String[] resp_sZTBZ; //状态标志 
	public String[] resp_wsZTSM; //状态说明 
	public String[] resp_sHYBZ; //回复标志 
	/**
	 * resp_sHFBZSM is read with getUnicodeString despite its s prefix.
	 */
	public String[] resp_sHFBZSM; //回复标志说明
	public String[] resp_sSBXH; //申报序号 
	public String[] resp_sGDDM; //股东代码 
	public String[] resp_sJYSDM; //交易所代码
	public String[] resp_wsJYSMC; //交易所名称
	public String[] resp_poststr;

	public JYZRTCJLSWTCXProtocol(String strServerVersion, int nCmdVersion) {
		super(strServerVersion, (short) 2, JY_ZRT_CJLSWTCX, nCmdVersion, true, false);
	}

}
