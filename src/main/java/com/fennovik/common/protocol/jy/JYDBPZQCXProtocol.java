package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * Collateral variety query. Paging is driven by req_wCount and req_wOffset.
 */
public class JYDBPZQCXProtocol extends AProtocol {
	static public final short JY_DBPZQCX = 3909;

	//请求
	public String req_sKHBSLX; //标识类型
	public String req_sKHBS; //客户标识
	public String req_sJYMM; //交易密码
	public String req_sYYBDM; //营业部代码
	public String req_sKHH; //客户号
	public String req_sJYSDM; //交易市场代码
	public String req_sZQDM; //证券代码
	/**
	 * Boxed Short, unlike the plain short counts of the other protocols here. Both values are
	 * written with addShort.
	 */
	public Short req_wCount; //记录数
	public Short req_wOffset; //起始记录数 

	//响应
	public short resp_wNum; //记录数
	public String[] resp_sZQDM_s; //证券代码  
	public String[] resp_wsZQMC_s; //证券名称  
	public String[] resp_sJYSDM_s; //交易市场代码
	public String[] resp_wsJYSMC_s; //交易市场名称
	public String[] resp_sZKL_s; //折扣率   
	public String[] resp_sBZDBBL_s;

	public JYDBPZQCXProtocol(String user, int version) {
		super(user, (short)2, JY_DBPZQCX, version, true, false);
	}
}
