package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**通用-送转配送放权申请
 */
public class JYSZPSFQSLSZProtocol extends AProtocol {

	/**
	 * Passed to the superclass constructor below together with module and cmdVersion.
	 */
	public static final short JY_FQSLSZ 		= 4006;

	/**
	 * 客户标识类型
	 * 1：股东代码
	 * 2：资金账号
	 * 3：客户号
	 * 4：沪市股东代码 5：深圳股东代码 7：B股股东代码
	 */
	public String req_sKHBSLX ;
	/**
	 * 客户标识
	 */
	public String req_sKHBS	  ;
	/**
	 * 交易密码
	 */
	public String req_sJYMM   ;
	/**
	 * 营业部代码
	 */
	public String req_sYYBDM  ;
	/**
	 * 交易市场代码
	 */
	public String req_sJYSDM  ;
	/**
	 * 股东代码
	 */
	public String req_sGDDM   ;
	/**
	 * 证券代码
	 */
	public String req_sZQDM   ;
	/**
	 * 委托数量
	 */
	public String req_sWTSL   ;
	/**
	 * 网络地址
	 */
	public String req_sWLDZ   ;

	/**
	 * 提示信息
	 */
	public String resp_wXX   ;

	/**
	 * The coder writes the same nine fields whatever cmdVersion is.
	 */
	public JYSZPSFQSLSZProtocol(String module, int cmdVersion) {
		super(module,
			 (short) 2, JY_FQSLSZ, cmdVersion, true, false);
	}

}
