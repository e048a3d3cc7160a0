package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 电子银行转账查询 方法号: 4600
 * 
 * 
 */
public class JYDZHZJCXProtocol extends AProtocol {
	public static final short JY_DZHZJCX = 4600;
	// 输入
	public String req_khh;

	public String req_sKHBS;

	public String req_sKHBSLX;

	public String req_sJYMM;

	public String req_sYYBDM;
	
	public String req_sHBDM;
	// 输出
	public Short resp_wNum; // 返回组数
	/**
	 * When decode sees a non-negative count, each row array holds resp_wNum entries, indexed
	 * together.
	 */
	public String[] resp_sZJZH_s; // 资金帐号
	public String[] resp_sHBDM_s; // char sHBDM[8];
	public String[] resp_sZZBZ_s; // char sZZBZ[8]; //允许转账标志 0：不允许
									// 1：银行转证券 2：证券转银行 3：都允许
	public String[] resp_sZJYE_s; // 资金余额
	public String[] resp_sZJKYS_s; // 资金可用数
	public String[] resp_sZQKQS_s; // 证券可取数
	/**
	 * Read after all rows on every decode, even when the count is negative.
	 */
	public String resp_iTotal;
	
	/**
	 * Allocated and filled only when the server version is 1 or higher. The next three arrays need
	 * version 2.
	 */
	public String[] resp_sPWDConfig_s;
	
	/** 返回展示的银行名称 */
	public String[] resp_wsYHMC_s;
	/** 返回银行代码 */
	public String[] resp_sYHDM_s;
	/** 返回展示的资金账号名称，有三种：银证转证资金帐号&&姓名&&&证券帐号&&姓名&&&银行帐号&&姓名&&&银行休眠状态 */
	public String[] resp_wsZJZHMC_s;

	public JYDZHZJCXProtocol(String connectionName, int cmdVersion) {
		super(connectionName, (short) 2, JY_DZHZJCX, cmdVersion, true, false);
	}

}
