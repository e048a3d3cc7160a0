package com.fennovik.common.protocol.jy.tp;

import com.fennovik.common.protocol.AProtocol;

/**
 * 网络投票-股东大会取得所有的议案股东大会代码表<br>协议号5001<br>
 */
public class JYWLTPGDDHCXProtocol extends AProtocol{
	/**
	 * 构造协议
	 * @param cmdFlag
	 * @param cmdVersion
	 */
	public JYWLTPGDDHCXProtocol(String cmdFlag, int cmdVersion) {
		// Passes this class's own JY_TP_WLTPGG, which is 5001. The sibling vote classes each
		// declare a constant with the same name but a different number. The wire layout is set by
		// the coder's call order, not by the field order here.
		super(cmdFlag,(short) 2, JY_TP_WLTPGG, cmdVersion,true,false);
	}
	/**
	 * JY_TP_WLTPGG
	 */
	public static final short JY_TP_WLTPGG = 5001;
	//--------------请求参数定义
	/**
	 * 客户识别类型
	 */
	public String req_sKHBSLX;
	/**
	 * 客户识别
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
	 * 索引
	 */
	public String req_sSC;
	//--------------响应数据定义
	/**
	 * 记录数
	 */
	public short resp_wNum;
	/**
	 * 交易所代码
	 */
	public String[] resp_jysdm;
	/**
	 * 股东代码
	 */
	public String[] resp_gsdm;
	/**
	 * 股东简称
	 */
	public String[] resp_gsjc;
	/**
	 * 产品代码
	 */
	public String[] resp_cpdm;
	/**
	 * 股权登记日
	 */
	public String[] resp_gqdjr;
	/**
	 * 最后交易日
	 */
	public String[] resp_zhjyr;
	/**
	 * 股东大会开始时间
	 */
	public String[] resp_gddhksr;
	/**
	 * 股东大会结束时间
	 */
	public String[] resp_gddhjsr;
	/**
	 * 股东大会标志
	 */
	public String[] resp_gddhlx;
	/**
	 * 股东大会名称
	 */
	public String[] resp_gddhmc;
	/**
	 * 股东大会编码
	 */
	public String[] resp_gddhbm;
	/**
	 * 索引
	 */
	public String[] resp_sc;
}
