/*
 * Holds the request and response data for the holdings query, command 4401. A few request strings
 * identify the customer and filter the query. Two groups of parallel response arrays hold the
 * reply: one indexed per fund account, the other per share position. JYCCCXProtocolCoder writes
 * the req_ fields and fills the resp_ arrays, so entry i across a group always describes the same
 * account or position. destory drops all of these references once a caller is finished with the
 * result.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 交易 - 持仓查询 4401
 *
 */
public class JYCCCXProtocol extends AProtocol {
	static public final short JY_CCCX = 4401;

	//请求
	public String req_sKHBSLX; //客户标识类型
	public String req_sKHBS; //客户标识
	public String req_sJYMM; //交易密码
	public String req_sYYBDM; //营业部代码
	public String req_sKHH; //资金账号
	/**
	 * Sent only when the command version is 4 or higher.
	 */
	public String req_sZQLX; //证券类型 V4
	/**
	 * Sent only when the command version is 7 or higher, after req_sZQLX.
	 */
	public String req_sHGTBS;
	//响应

	public short resp_wZJCount; //资金账号数量
	/**
	 * When the server returns at least one account, every array in this group has length
	 * resp_wZJCount. Entries for fields that the server version does not send stay null.
	 */
	public String[] resp_sZJZH_s; //资金帐号
	public String[] resp_sHBDM_s; //币种
	public String[] resp_sZJYE_s; //资金余额
	public String[] resp_sZJKYS_s; //可用资金
	public String[] resp_sZQSZ_s; //证券市值
	public String[] resp_zzc_s; //总资产
	public String[] resp_sCKYK_s; //参考盈亏 
	public String[] resp_sGHJE_s; //股息税   
	public String[] resp_sKQJE_s; //资金可取
	public String[] resp_sCCBL_s; //仓位比例   
	/**
	 * Filled only when the server version is 6 or higher.
	 */
	public String[] resp_sEJZJKYJE;

	/**
	 * Stored as an int, unlike resp_wZJCount, although the coder reads both counts the same way as
	 * a short.
	 */
	public int resp_WGFcount; //股份明细记录数
	public String[] resp_sJYSDM_s; //交易市场
	public String[] resp_sJYSJC_s; //交易市场名称
	public String[] resp_sGDDM_s; //股东代码
	public String[] resp_sGDXM_s; //股东姓名
	public String[] resp_sZQDM_s; //证券代码
	public String[] resp_sZQMC_s; //证券名称
	public String[] resp_sGFYE_s; //股份余额
	public String[] resp_sGFKYS_s; //本段可卖数
	public String[] resp_sMRDJS_s; //买入冻结数量
	public String[] resp_sMCDJS_s; //卖出冻结数量    
	public String[] resp_sYCDJS_s; //预冻结       
	public String[] resp_sDJS_s; //冻结数       
	public String[] resp_sCKCB_s; //参考成本
	public String[] resp_sCKCBJG_s; //参考成本价格  
	public String[] resp_sCKSZ_s; //参考市值      
	public String[] resp_sCKSZJG_s; //市值价格      
	public String[] resp_sGFCKYK_s; //参考盈亏      
	public String[] resp_sYGS_s; //印花税       
	public String[] resp_sYKBL_s; //盈亏比例      
	public String[] resp_sDBPZSL_s; //抵保品种数量    
	public String[] resp_sSFWDBP_s; //是否完全抵保品  
	public String[] resp_sZQLX_s; //证券类型 V4
	public String[] resp_wsZQLXSM_s; //证券类型说明 V4
	/**
	 * Holds shorts rather than strings, so entries the server does not send stay 0 instead of
	 * null.
	 */
	public short[] resp_wBuyFlag_s; //是否可买 
	public String[] resp_KHDM_s; //客户代码 V5
	public String[] resp_sZTMR; //涨停买入数量 V6   
	public String[] resp_sZTMC; //跌停卖出数量 V6   
	public String[] resp_sCKYKCBJ; //盈亏成本价 V6  
	/**
	 * Filled together with resp_sZJZH, only when the server version is 8 or higher.
	 */
	public String[] resp_sGGZTSL; // V8   
	public String[] resp_sZJZH; // V8   
	public String[] resp_sDQCB; //V9 
	public String[] resp_sCBJG; //V9 
	/**
	 * Filled only when the server version is 10 or higher.
	 */
	public String[] resp_sMRJJ; //竞价冻结

	/**
	 * Nulls every request field and response array. The counts resp_wZJCount and resp_WGFcount are
	 * not reset.
	 */
	public void destory() {
		req_sKHBSLX = null;
		req_sKHBS = null;
		req_sJYMM = null;
		req_sYYBDM = null;
		req_sKHH = null;
		req_sZQLX = null;
		req_sHGTBS = null;
		resp_sZJZH_s = null;
		resp_sHBDM_s = null;
		resp_sZJYE_s = null;
		resp_sZJKYS_s = null;
		resp_sZQSZ_s = null;
		resp_zzc_s = null;
		resp_sCKYK_s = null;
		resp_sGHJE_s = null;
		resp_sKQJE_s = null;
		resp_sCCBL_s = null;
		resp_sJYSDM_s = null;
		resp_sJYSJC_s = null;
		resp_sGDDM_s = null;
		resp_sGDXM_s = null;
		resp_sZQDM_s = null;
		resp_sZQMC_s = null;
		resp_sGFYE_s = null;
		resp_sGFKYS_s = null;
		resp_sMRDJS_s = null;
		resp_sMCDJS_s = null;
		resp_sYCDJS_s = null;
		resp_sDJS_s = null;
		resp_sCKCB_s = null;
		resp_sCKCBJG_s = null;
		resp_sCKSZ_s = null;
		resp_sCKSZJG_s = null;
		resp_sGFCKYK_s = null;
		resp_sYGS_s = null;
		resp_sYKBL_s = null;
		resp_sDBPZSL_s = null;
		resp_sSFWDBP_s = null;
		resp_sZQLX_s = null;
		resp_wsZQLXSM_s = null;
		resp_wBuyFlag_s = null;
		resp_KHDM_s = null;
		resp_sZTMR = null;
		resp_sZTMC = null;
		resp_sCKYKCBJ = null;
		resp_sEJZJKYJE = null;
		resp_sGGZTSL = null;
		resp_sZJZH = null;
		resp_sDQCB = null;
		resp_sCBJG = null;
		resp_sMRJJ = null;
	}

	public JYCCCXProtocol(String user, int version) {
		// Passes JY_CCCX as the command code to the superclass and forwards user and version
		// unchanged.
		super(user, (short)2, JY_CCCX, version, true, false);
	}
}
