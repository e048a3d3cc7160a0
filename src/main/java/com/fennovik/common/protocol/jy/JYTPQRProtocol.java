package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**通用-投票确认
 */
public class JYTPQRProtocol extends AProtocol {

	/**
	 * Passed as the third argument to the superclass constructor below.
	 */
	public static final short JY_TPXD 		= 3905;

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
	public String req_sKKH		;
	/**
	 * 交易市场代码
	 */
	public String req_sJYSDM	;
	/**
	 * 股东代码
	 */
	public String req_sGDDM 	;
	/**
	 * 代理人代码
	 */
	public String req_sDLRDM	;
	/**
	 * 投票代码
	 */
	public String req_sTPDM 	;
	/**
	 * 审议项代码
	 */
	public String req_sYADM 	;
	/**
	 * 审议项类型
	 */
	public String req_sYALX 	;
	/**
	 * 投票结果 0-正 1-反 2-弃权
	 */
	public String req_sTPJG	;
	/**
	 * 操作关系 0-撤单 1-投票
	 */
	public String req_sCZGX	;
	/**
	 * 网络地址
	 */
	public String req_sWLDZ	;

	//应答数据
	/**
	 * 返回信息
	 */
	public String wsFHXX;

	/**
	 * The reply holds only wsFHXX. Voting and cancelling both go through this one request, chosen
	 * by req_sCZGX.
	 */
	public JYTPQRProtocol(String module, int cmdVersion) {
		super(module,
			 (short) 2, JY_TPXD, cmdVersion, true, false);
	}

}
