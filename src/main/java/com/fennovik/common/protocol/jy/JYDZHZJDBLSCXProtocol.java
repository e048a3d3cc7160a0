package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 电子银行转账流水查询 方法号: 4300
 * 
 * 
 */
public class JYDZHZJDBLSCXProtocol extends AProtocol {
	/**
	 * The method number that the constructor hands to the base class.
	 */
	public static final short JY_DZHZJDBLSCX = 4300;
	// 输入
	public String req_zjzh; 		// 资金帐号
	/**
	 * Both range ends are kept as plain strings. This class does not check their format or order.
	 */
	public String req_qsrq; 		// 起始日期, YYYYMMDD
	public String req_zzrq; 		// 终止日期, YYYYMMDD
	public String req_khbs; 		// 客户标识
	public String req_yybdm; 		// 营业部代码
	// 输出
	public Short resp_wNum; 		// 返回的条数
	public String[] resp_dbje_s; 	// 转账金额
	public String[] resp_zcyh_s;	// 转出银行
	public String[] resp_zczjzh_s; // 转出资金帐号
	public String[] resp_zryh_s; 	// 转入银行
	public String[] resp_zrzjzh_s; // 转入资金帐号
	public String[] resp_clzt_s; 	// 处理状态
	public String[] resp_yhmc_s; 	// 银行名称
	public String[] resp_kys_s;	// 可用数(币种)
	public String[] resp_zhlb_s; 	// 帐号类别
	public String[] resp_zjye_s; 	// 资金余额
	/*
	 *  0：银行帐号， 1：证券帐号
		2：信用新帐号， 3：银证转账
		4：银证转账返回， 5：银行冲正
		6：银行冲正确认， 7：银行冲正失败
		8：银行冲正失败确认，  9：银行冲正恢复确认
		10:银行转证券前冻结， 11：银行冲正前冻结
	 */
	public String[] resp_zhlbsm_s; // 帐号类别说明
	public String[] resp_hbdm_s; 	// 货币代码
	public String[] resp_lsh_s;	// 流水号
	public String[] resp_dbrq_s; 	// 发生日期
	public String[] resp_dbsj_s;	// 发生时间
	public String[] resp_ywmc_s;
	public String[] resp_zjzh_s; 	// 资金帐号
	public String[] resp_yhdm_s; 	// 银行代码

	/**
	 * Passes method number 4300 and the caller's command version to the base class, with the same
	 * other arguments as the sibling query protocols.
	 */
	public JYDZHZJDBLSCXProtocol(String connectionName, int cmdVersion) {
		super(connectionName, (short) 2, JY_DZHZJDBLSCX, cmdVersion, true, false);
	}
}
