/*
 * Carries the request and result fields for the query of products that can be pledged. Callers set
 * the req_ fields, and JYBJHGDYZYWCXProtocolCoder encodes them in declaration order. The coder's
 * decode fills resp_wNum and the 29 resp_ arrays, one slot per record.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYBJHGDYZYWCXProtocol extends AProtocol{

	/**
	 * The constructor passes this constant to the base class as the command code, along with the
	 * caller's command version.
	 */
	public static final short JY_BJHGDYZYWCX = 0x0F54;			// 可进行质押的产品查询
	
	
	//----请求参数----
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sKHH;
	public String req_sFundid;
	public String req_sMarket;
	public String req_sSecuid;
	public String req_sStkcode;
	public String req_sMatchdate;
	public String req_sMatchcode;
	/**
	 * This is the only request field that is not a string. It is an int and is written as a 32-bit
	 * integer after the eleven strings.
	 */
	public int req_wCount;
	
	//----返回参数----
	//-----------------------
	public String [] resp_sPosstr;                    // 定位串
	public String [] resp_sServerid;                  // 服务器id
	public String [] resp_sOrgid;                     // 法人代码
	public String [] resp_sBrhid;                     // 营业部代码
	public String [] resp_sFundid;                    // 资金账号
	public String [] resp_sCustid;                    // 客户号
	public String [] resp_sMarket;                    // 交易市场
	public String [] resp_wsMarketName;               // 交易市场名称
	public String [] resp_sSecuid;                    // 股东账号
	public String [] resp_sStkcode;                   // 证券代码
	public String [] resp_wsStkcodeName;              // 证券代码名称
	public String [] resp_sSeat;                      // 交易联络号
	public String [] resp_sZywdm;                     // 质押物代码
	public String [] resp_wsZywmc;                    // 质押物名称
	public String [] resp_sZywlx;                     // 质押物类型
	public String [] resp_wsZywlx;                    // 质押物类型名称
	public String [] resp_sStkbal;                    // 股票余额
	public String [] resp_sMatchdate;                 // 质押合同成交日期
	public String [] resp_sMatchcode;                 // 质押合同成交证券
	public String [] resp_sTargetseat;                // 交易联络号/原股东代码
	public String [] resp_sSjlx;                      // 商家类型
	public String [] resp_wsSjlx;                     // 商家类型名称
	public String [] resp_sLtlx;                      // 流通类型（备用）
	public String [] resp_wsLtlx;                     // 流通类型（备用）
	public String [] resp_sQylb;                      // 券源类别
	public String [] resp_wsQylb;                     // 券源类别Name
	public String [] resp_sGpnf;                      // 股票年份
	public String [] resp_sFzdm;                      // 证券分组代码
	public String [] resp_wsText;                     // 备注

	/**
	 * Holds the record count read from the reply. The resp_ arrays are allocated only when this
	 * count is positive, so with a count of 0 they stay null on a new object.
	 */
	public short resp_wNum;
	//-----------------------
	public JYBJHGDYZYWCXProtocol(String token, int cmdVersion) {
		super(token, (short) 2, JY_BJHGDYZYWCX, cmdVersion, true, false);
	}
}
