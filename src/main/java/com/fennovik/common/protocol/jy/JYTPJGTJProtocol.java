package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**通用-投票结果统计
 */
public class JYTPJGTJProtocol extends AProtocol {

	/**
	 * The request ends with two shorts: req_wCount limits the records returned and req_wOffset
	 * counts from 1, so a second page of 20 is count 20 with offset 21.
	 */
	public static final short JY_TPJGTJ 	= 3907;

	/**
	 * 客户标识类型
	 * 1：股东代码
	 * 2：资金账号
	 * 3：客户号
	 * 4：沪市股东代码 5：深圳股东代码 7：B股股东代码
	 */
	public String req_sKHBSLX	;
	/**
	 * 客户标识
	 */
	public String req_sKHBS	;
	/**
	 * 交易密码
	 */
	public String req_sJYMM	;
	/**
	 * 营业部代码
	 */
	public String req_sYYBDM	;
	/**
	 * 客户号
	 */
	public String req_sKKH	;
	/**
	 * 交易市场代码
	 */
	public String req_sJYSDM	;
	/**
	 * 投票代码
	 */
	public String req_sTPDM	;
	/**
	 * 审议项代码
	 */
	public String req_sYADM	;
	/**
	 * 起始时间
	 */
	public String req_sQSSJ	;
	/**
	 * 终止时间
	 */
	public String req_sZZSJ	;
	/**
	 * 操作关系
	 */
	public String req_sCZGX	;
	/**
	 * 返回记录数
	 */
	public short  req_wCount	;
	/**
	 * 从1算起
	 */
	public short  req_wOffset	;

	//应答数据
	/**
	 * 查询结果记录数
	 */
	public short resp_wNum ;
	/**
	 * 决定编号
	 */
	public String[] resp_sJDBH  ;
	/**
	 * 交易市场代码
	 */
	public String[] resp_sJYSDM ;
	/**
	 * 交易市场名称
	 */
	public String[] resp_wsJYSMC;
	/**
	 * 投票代码
	 */
	public String[] resp_sTPDM  ;
	/**
	 * 审议项代码
	 */
	public String[] resp_sYADM  ;
	/**
	 * 审议项类型
	 */
	public String[] resp_sYALX  ;
	/**
	 * 审议项类型名称
	 */
	public String[] resp_wsYALXSM;
	/**
	 * 可行数量
	 */
	public String[] resp_sKHCC  ;
	/**
	 * 投票客户数量s
	 */
	public String[] resp_sTPKHSL ;
	/**
	 * 参与投票客户数s
	 */
	public String[] resp_sCYTPKHS ;
	/**
	 * 参与认股客户数s
	 */
	public String[] resp_sCYZGKHS  ;
	/**
	 * 中选结果 
	 */
	public String[] resp_sZXJS ;
	/**
	 * 投票比例 
	 */
	public String[] resp_sTPBL ;

	/**
	 * All resp_ arrays are indexed by record and sized to resp_wNum. Decoding does not assign them
	 * when resp_wNum is 0 or less.
	 */
	public JYTPJGTJProtocol(String module, int cmdVersion) {
		super(module,
			 (short) 2, JY_TPJGTJ, cmdVersion, true, false);
	}

}
