/*
 * Holds the request strings and parsed response arrays for command JY_YYTQZZCX, which
 * JYYYTQZZCXProtocolCoder writes and reads in a fixed order.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYYYTQZZCXProtocol extends AProtocol {

	/**
	 * Passes JY_YYTQZZCX and the caller's cmdVersion to AProtocol, along with the same fixed
	 * arguments the other protocol constructors here use.
	 */
	public JYYYTQZZCXProtocol( String funcID, int cmdVersion ) {
		super( funcID, (short) 2, JY_YYTQZZCX, cmdVersion, true, false );
	}
	// 请求：
	public String req_sKHBSLX;
	public String req_sKHBS;
	public String req_sJYMM;
	public String req_sYYBDM;
	public String req_sKHH;// 客户号
	public String req_sStkcode;
	public String req_sMarket;
	public String req_sSecuid;
	public String req_sBeginDate;
	public String req_sEndDate;
	public String req_sYYBZ;
	
	public static final short JY_YYTQZZCX = 3926; // 营业部转指次查询
	// 响应包：
	public short resp_wNum;//记录条数
	public String[] resp_YYTJRQ_s;//营业提交日期 
	public String[] resp_YYZXRQ_s;//营业执行日期
	public String[] resp_HYJYRQ_s;//互验交易日期 
	public String[] resp_HYKHDM_s;//互验客户代码
	public String[] resp_GDDM_s;//股东代码
	
	public String[] resp_HYJYXW_s;//互验交易行为
	public String[] resp_JYSDM_s;//交易所代码 
	public String[] resp_LSH_s;//流水号
	public String[] resp_ZQDM_s;//证券代码
	public String[] resp_ZQMC_s;//证券名称
	
	public String[] resp_ZZJE_s;//转指金额
	public String[] resp_YYBZ_s;//营业部标志
	public String[] resp_YYBZSM_s;//营业部标志说明
	public String[] resp_JYSJC_s;//交易所简称
	public String[] resp_HYDQR_s;//互验到期日
	public String[] resp_JYXWSM_s;//交易行为说明

}
