/*
 * Declares the request strings and response columns for command number 3980, with no encoding or
 * decoding logic of its own. The constructor passes the fixed value 2, this command number, the
 * caller's server version and the flags true and false to AProtocol.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYXGSGEDCXProtocol extends AProtocol {
	public static final short JY_XGSGEDCX = 3980;

	public String req_sKHBSLX; // 客户帐号类型
	public String req_sKHBS; // 客户标识
	public String req_sJYMM; // 交易密码
	public String req_sJYSDM; // 交易所代码
	public String req_sZQDM; // 证券代码
	public String req_sGDDM; // 股东代码
	public String req_sQQHS; // 请求行数
	public String req_sDWC; // 定位串
	public String req_sYYBDM; // 营业部代码

	/**
	 * Stored as a short, like the record counts of the other commands, so at most 32767 records
	 * can be represented.
	 */
	public short resp_xged_count;
	
	public String[] resp_spoststr; // 定位串
	public String[] resp_sDRMCWTSL;
	public String[] resp_sZQSL; // 证券数量
	public String[] resp_sRGRQ; // 认购日期
	public String[] resp_sDZRQ; // 到账日期
	public String[] resp_sKHH; // 客户号
	public String[] resp_sZQLB; // 证券类别
	public String[] resp_sJYSDM; // 交易所代码
	public String[] resp_sZQDM; // 证券代码
	public String[] resp_sGDDM; // 股东代码
	public String[] resp_sJCCL;
	public String[] resp_sSZED;
	public String[] resp_sXH; // 序号
	public String[] resp_wsJYSMC; // 交易所名称
	public String[] resp_wsZQMC; // 证券名称
	public String[] resp_wsZQLBSM; // 证券类别说明
	public String[] resp_wsBZ; // 币种
	public String[] resp_wsBZSM; // 币种说明
	public String[] resp_sBZ; // 备注
	public String[] resp_sJGBM;
	public String[] resp_sJDBM;

	public JYXGSGEDCXProtocol(String sTargetServerType, int cmdServerVersion) {
		super(sTargetServerType, (short) 2, JY_XGSGEDCX, cmdServerVersion, true, false);
	}
}
