package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 融资融券已到期合约查询
 */
public class JYZRTJRYDJRHYCXProtocol extends AProtocol {
	
	/** 交易功能号<br> 3961融资融券已到期合约查询 */
	public static final short JY_ZRT_JR_HYCX = 3961;
	
	/** 客户标识类型 */
	public String req_sKHBSLX;
	/**客户标识 */
	public String req_sKHBS;
	/**交易密码 */
	public String req_sJYMM;
	/** 营业部代码 */
	public String req_sYYBDM;
	/** 合约状态 1：已到期欠最后确认日  0：已确认*/
	public String req_sHYZT;
	/**合约方向 1：卖券还款合约  0：买券还券合约 */
	public String req_sHYFX;
	/** 开始日期 格式为：YYYYMMDD */
	public String req_sKSRQ;
	/** 结束日期 格式为：YYYYMMDD */
	public String req_sJSRQ;
	/** 证券代码 */
	public String req_sZQDM;
	/** 查询条数 */
	public short req_wCount;
	/** post串 */
	public String req_sPostStr;
	
	/**
	 * Count of records decoded. The response fields below are declared in the order the decoder
	 * reads them, and each holds this many entries when the count is positive.
	 */
	public short resp_wNum;
	/** 交易日期 YYYYMMDD*/
	public String[] resp_sJYRQ;
	/** 到期类型 */
	public String[] resp_sYDLX;
	/** 到期类型说明 */
	public String[] resp_wsYDLXSM;
	/** 证券代码 */
	public String[] resp_sZQDM;
	/** 证券名称 */
	public String[] resp_wsZQMC;
	/** 融资融券费用合约已到期日期 YYYYMMDD*/
	public String[] resp_sYDRQJG;
	/** 合约数量 */
	public String[] resp_sHYSL;
	/** 合约金额 */
	public String[] resp_sHYJE;
	/** 合约期限 */
	public String[] resp_sHYQX;
	/** 合约状态 */
	public String[] resp_sHYZT;
	/** 合约状态说明 */
	public String[] resp_sHYZTSM;
	/** 证券标志 */
	public String[] resp_sZQBZ;
	/** 证券描述说明 */
	public String[] resp_wsZQBZSM;
	/** 证券乘数*/
	public String[] resp_sZQCS;
	/** 展期开始日期 YYYYMMDD */
	public String[] resp_sYDKSRQ;
	/** 融资融券费用合约到期日期 YYYYMMDD*/
	public String[] resp_sDQRQ;
	/**展期终止日期 YYYYMMDD */
	public String[] resp_sZZRQ;
	public String[] resp_sYJLX;
	/** 息费金额 */
	public String[] resp_sFXJE;
	public String[] resp_sYHLX;
	/** 合约利率 */
	public String[] resp_sHYLL;
	/**合约编号 */
	public String[] resp_sHYBH;
	/**股东代码 */
	public String[] resp_sGDDM;
	/**交易所代码 */
	public String[] resp_sJYSDM;
	/** 交易所名称 */
	public String[] resp_wsJYSMC;
	/**
	 * Read as a plain string, just before resp_sYHSL.
	 */
	public String[] resp_sYHJE;
	/** 印花税率 */
	public String[] resp_sYHSL;
	/** post串 */
	public String[] resp_sPostStr;
	/** 客户锁定加冻结质押券总价 */
	public String[]resp_sKRZKCJE;
	/** 客户锁定加冻结质押券总数 */
	public String[]resp_sKRQKCSL;

	/**
	 * Passes function number 3961 to AProtocol with the same fixed arguments used by the other
	 * queries here.
	 */
	public JYZRTJRYDJRHYCXProtocol(final String jyDealID,
			final int cmdVersion) {
		
		super(jyDealID, (short) 2, JY_ZRT_JR_HYCX, cmdVersion, true,
				false);
		
	}
}
