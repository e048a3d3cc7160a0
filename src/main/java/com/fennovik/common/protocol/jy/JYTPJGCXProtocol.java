package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**通用-投票结果查询
 */
public class JYTPJGCXProtocol extends AProtocol {

	/**
	 * The request ends with two shorts, so neither can exceed 32767. The offset counts from 1, so
	 * count 10 with offset 11 asks for records 11 to 20.
	 */
	public static final short JY_TPJGCX 			= 3906;

	/**
	 * 客户标识类型
	 * 1：股东代码
	 * 2：资金账号
	 * 3：客户号
	 * 4：沪市股东代码 5：深圳股东代码 7：B股股东代码
	 */
	public String req_sKHBSLX		;
	/**
	 * 客户标识
	 */
	public String req_sKHBS			;
	/**
	 * 交易密码
	 */
	public String req_sJYMM			;
	/**
	 * 营业部代码
	 */
	public String req_sYYBDM		;
	/**
	 * 客户号
	 */
	public String req_sKKH			;
	/**
	 * 交易市场代码
	 */
	public String req_sJYSDM		;
	/**
	 * 投票代码
	 */
	public String req_sTPDM			;
	/**
	 * 审议项代码
	 */
	public String req_sYADM			;
	/**
	 * 返回记录数
	 */
	public short req_wCount		;
	/**
	 * 从1算起
	 */
	public short req_wOffset		;

	//应答数据
	/**
	 * 查询记录数
	 */
	public short  wNum ;
	/**
	 * 交易日期s
	 */
	public String[]  resp_sJYRQ ;
	/**
	 * 发送日期s
	 */
	public String[]  resp_sFSRQ		;
	/**
	 * 发送时间s
	 */
	public String[]  resp_sFSSJ		;
	/**
	 * 客户号s
	 */
	public String[]  resp_sKHH		;
	/**
	 * 客户姓名s
	 */
	public String[]  resp_wsKHXM		;
	/**
	 * 营业部代码s
	 */
	public String[]  resp_sYYBDM		;
	/**
	 * 资金账号s
	 */
	public String[]  resp_sZJZH		;
	/**
	 * 股东代码s
	 */
	public String[]  resp_sGDDM		;
	/**
	 * 交易市场代码s
	 */
	public String[]  resp_sJYSDM		;
	/**
	 * 交易市场名称s
	 */
	public String[]  resp_sJYSMMC		;
	/**
	 * 投票代码s
	 */
	public String[]  resp_sTPDM		;
	/**
	 * 证券名称s
	 */
	public String[]  resp_wsZQMC		;
	/**
	 * 关联证券代码s
	 */
	public String[]  resp_sGLZQDM		;
	/**
	 * 关联证券名称s
	 */
	public String[]  resp_wsGLZQMC		;
	/**
	 * 审议项类型s
	 */
	public String[]  resp_sYALX	;
	/**
	 * 审议项类型名称s
	 */
	public String[]  resp_wsYALXSM		;
	/**
	 * 投票结果s
	 */
	public String[]  resp_sTPJG		;
	/**
	 * 投票结果名称s
	 */
	public String[]  resp_wsTPJGSM		;
	/**
	 * 操作关系s
	 */
	public String[]  resp_sCZGX 		;
	/**
	 * 操作关系名称s
	 */
	public String[]  resp_wsCZGXSM 		;

	/**
	 * Element i of every resp_ array belongs to record i, and each array has wNum entries.
	 * Decoding does not assign the arrays when wNum is 0 or less.
	 */
	public JYTPJGCXProtocol(String module, int cmdVersion) {
		super(module,
			 (short) 2, JY_TPJGCX , cmdVersion, true, false);
	}

}
