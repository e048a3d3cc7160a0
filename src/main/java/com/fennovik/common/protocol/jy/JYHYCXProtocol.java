package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 合约查询<br>
 * 
 * 描述：合约查询<br>
 * 
 * 
 * @description
 */
public class JYHYCXProtocol extends AProtocol
{
	/**
	 * Command code for the contract query. Offset and count are boxed Short, so unlike the
	 * primitive resp_wNum either may be null.
	 */
	public static final short JY_HYCX = (short) 3911;

	// req_Struct_Begin
	/**
	 * 客户标识类型
	 */
	public String req_sKHBSLX;
	/**
	 * 客户标识
	 */
	public String req_sKHBS;
	/**
	 * 交易密码
	 */
	public String req_sJYMM;
	/**
	 * 营业部代码
	 */
	public String req_sYYBDM;
	/**
	 * 业务类型
	 */
	public String req_sYWLX;
	/**
	 * 交易所代码
	 */
	public String req_sJYSDM;
	/**
	 * 证券代码
	 */
	public String req_sZQDM;
	/**
	 * 合约编号
	 */
	public String req_sHYBH;
	/**
	 * 起始日期
	 */
	public String req_sQSRQ;
	/**
	 * 终止日期
	 */
	public String req_sZZRQ;
	/**
	 * 融资融券方向
	 */
	public String req_sRZRQFX;
	/**
	 * 融资融券状态
	 */
	public String req_sRZRQZT;
	/**
	 * 客户号
	 */
	public String req_sKHH;

	/**
	 * 备注
	 */
	public String req_sBZ;
	/**
	 * 记录开始位置
	 */
	public Short req_wOffset;
	/**
	 * 记录条数
	 */
	public Short req_wCount;
	// req_Struct_End

	// resp_Struct_Begin
	/**
	 * 记录数
	 */
	public short resp_wNum;

	/**
	 * From here on, each response column is a String array, including amounts, quantities and
	 * rates, which arrive as text.
	 */
	public String[] resp_sWCHQYSL_s;
	/**
	 * 合约编号
	 */
	public String[] resp_sHYBH_s;
	/**
	 * 未归还
	 */
	public String[] resp_sWGH_s;
	/**
	 * 委托冻结金额
	 */
	public String[] resp_sWTDJJE_s;
	/**
	 * 未归还数量
	 */
	public String[] resp_sWGHSL_s;
	/**
	 * 合约费用
	 */
	public String[] resp_sHYFY_s;
	/**
	 * 交易所代码
	 */
	public String[] resp_sJYSDM_s;
	/**
	 * 委托
	 */
	public String[] resp_sWT_s;
	/**
	 * 合约截止日期
	 */
	public String[] resp_sHYJZRQ_s;
	/**
	 * 成交金额
	 */
	public String[] resp_sCJJE_s;
	/**
	 * 成交数量
	 */
	public String[] resp_sCJSL_s;
	/**
	 * 清算金额
	 */
	public String[] resp_sQSJE_s;
	/**
	 * 委托日期
	 */
	public String[] resp_sWTRQ_s;
	/**
	 * 未归还金额
	 */
	public String[] resp_sWGHJE_s;
	/**
	 * 委托数量
	 */
	public String[] resp_sWTSL_s;
	/**
	 * 委托金额
	 */
	public String[] resp_sWTJE_s;
	/**
	 * 股东代码
	 */
	public String[] resp_sGDDM_s;
	/**
	 * 参考浮动盈亏
	 */
	public String[] resp_sCKFDYK_s;
	/**
	 * 成交
	 */
	public String[] resp_sCJ_s;
	/**
	 * 证券代码
	 */
	public String[] resp_sZQDM_s;
	/**
	 * 当前负债金额
	 */
	public String[] resp_sDQFZJE_s;
	/**
	 * 合约类型
	 */
	public String[] resp_sHYLX_s;
	/**
	 * 当前负债数量
	 */
	public String[] resp_sDQFZSL_s;
	/**
	 * 负债利率
	 */
	public String[] resp_sFZLL_s;
	/**
	 * This column has no description of its own. Use its name as it stands.
	 */
	public String[] resp_sYQWCHQYSL_s;
	/**
	 * 融资融券状态
	 */
	public String[] resp_sRZRQZT_s;
	/**
	 * 融资融券状态说明
	 */
	public String[] resp_sRZRQZTSM_s;
	/**
	 * 证券名称
	 */
	public String[] resp_wsZQMC_s;
	/**
	 * 交易所名称
	 */
	public String[] resp_wsJYSMC_s;
	/**
	 * 融资融券方向
	 */
	public String[] resp_sRZRQFX_s;
	/**
	 * 融资融券方向说明
	 */
	public String[] resp_sRZRQFXSM_s;
	/**
	 * 已还利息
	 */
	public String[] resp_sYHLX_s;
	/**
	 * 已还
	 */
	public String[] resp_sYH_s;
	/**
	 * 已还数量
	 */
	public String[] resp_sYHSL_s;
	/**
	 * 已还金额
	 */
	public String[] resp_sYHJE_s;
	/**
	 * 已归还数量
	 */
	public String[] resp_sYGHSL_s;
	/**
	 * 已归还金额
	 */
	public String[] resp_sYGHJE_s;
	/**
	 * 已归还
	 */
	public String[] resp_sYGH_s;
	/**
	 * 委托编号
	 */
	public String[] resp_sWTBH_s;
	// resp_Struct_End

	public JYHYCXProtocol(String frontSystemID, int cmdServerVersion)
	{
		// Flags are true, false here, the reverse of the HGT query classes. They are fixed per
		// command.
		super(frontSystemID, (short) 0x0002, JY_HYCX, cmdServerVersion, true, false);
	}

}
