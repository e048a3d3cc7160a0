/*
 * Carries the request parameters and per-record result arrays for command 0x0F53. Callers assign
 * the public req_ fields directly, since there are no setters. The constructor gives AProtocol the
 * token, the literal 2, the command code, the caller's command version, true and false, the same
 * arguments JYBDZQCXProtocol and JYBJHGDYZYWCXProtocol pass.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYBJHGWDQCXProtocol  extends AProtocol {

	/**
	 * This is the class's only static member, and the constructor passes it on as the command
	 * code.
	 */
	public static final short JY_WDQBJHGCX = 0x0F53;


	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sKHH;                                 // 客户号
	public String req_sQryType;                             // 查询方式
	public String req_sMarket;                              // 交易市场
	public String req_sSecuid;                            // 股东代码
	public String req_sStkcode;                           // 证券代码
	public String req_type;                             // 返回的合约方向 0 默认 全部
	
	public String req_sBeginDate;                         // 开始日期
	public String req_sEndDate;                           // 结束日期
	public String req_sDateType;                          // 日期标志
	
	
	public String req_matchcode;                         // 交收的合同编号
	public String req_prodcode;                          // 产品代码


	//-----------------------
	public String[] resp_sMarket;                   // 交易市场
	public String[] resp_wsMarketName;              // 交易市场名称
	public String[] resp_sSecuId;                   // 股东代码
	public String[] resp_sStkCode;                  // 证券代码
	public String[] resp_wsStkName;                 // 证券名称
	public String[] resp_sOrderdate;                // 合约开始日期
	/**
	 * resp_sMatchdate and resp_matchdate carry the same description but are separate arrays, so
	 * filling one leaves the other untouched.
	 */
	public String[] resp_sMatchdate;                // 合约交收日期
	public String[] resp_sCallraten;                // 利率编码
	public String[] resp_sCallrate;                 // 出借利率(小数)
	public String[] resp_sAutoflag;                 // 展期类型
	public String[] resp_wsAutoflag;                // 展期类型(说明)
	public String[] resp_sLastraten;                // 最后利率编码
	public String[] resp_sLastrate;                 // 最后出借利率
	public String[] resp_sMatchqty;                 // 委托单剩余数量
	/**
	 * resp_backqty and resp_backqty_real are also independent arrays, and their comments describe
	 * different quantities.
	 */
	public String[] resp_backqty;                   // 合约剩余数量
	public String[] resp_sMatchamt;                 // 委托金额(质押面值)
	public String[] resp_matchdate;                 // 合约交收日期
	public String[] resp_prodcode;                  // 证券编号
	public String[] resp_contqty;                   // 当前足额数量
	public String[] resp_remainqty;                 // 履约证券数量
	public String[] resp_remainamt;                 // 证券开盘价(已做)
	public String[] resp_backqty_real;              // 质押总面额
	public String[] resp_fundint_calc;              // 合约占用资金
	public String[] resp_sBrkcontflag;              // 营业部指定合约标志
	public String[] resp_szqzzrq;                   // 证券转质押剩余天数
	public String[] resp_wsBrkcontflag;             // 营业部指定标志描述
	public String[] resp_sHYJYXWBZ;                 // 合约交易形为标志
	public String[] resp_wsHYJYXWSM;                // 合约交易形为描述
	public String[] resp_wsztclsm;                  // 展期类型
	public String[] resp_sCustId;                   // 客户号
	public String[] resp_sOrgId;                    // 法人代码
	public String[] resp_sBrhId;                    // 营业部代码
	public String[] resp_sFundId;                   // 资金帐号
	public String[] resp_sMatchcode;                // 交易代码
	

	/**
	 * Like every field here, this starts at its Java default: 0 for this short, null for the
	 * strings and arrays. Check resp_wNum, or check for null, before indexing any resp_ array.
	 */
	public short resp_wNum;
	//-----------------------
	public JYBJHGWDQCXProtocol(String token, int cmdVersion) {
		super(token, (short) 2, JY_WDQBJHGCX, cmdVersion, true, false);
	}


}
