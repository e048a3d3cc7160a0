package com.fennovik.common.protocol.jy.tp;

import com.fennovik.common.protocol.AProtocol;

/**
 * 网络投票-投票结果查询<br>协议号5002<br>
 */
public class JYWLTPJGCXProtocol extends AProtocol{
	/**
	 * 构造协议
	 * @param cmdFlag
	 * @param cmdVersion
	 */
	public JYWLTPJGCXProtocol(String cmdFlag, int cmdVersion) {
		// Passes this class's own JY_TP_WLTPGG, which is 5002, not the 5001 declared under the
		// same name in the meeting-code query. The wire layout comes from the coder's call order,
		// not from the field order below.
		super(cmdFlag,(short) 2, JY_TP_WLTPGG, cmdVersion,true,false);
	}
	/**
	 * JY_TP_WLTPGG
	 */
	public static final short JY_TP_WLTPGG = 5002;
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
	 * 交易所代码
	 */
	public String req_sJYSDM;
	/**
	 * 证券代码
	 */
	public String req_sZQDM;
	/**
	 * 开始日期
	 */
	public String req_sKSRQ;
	/**
	 * 结束日期
	 */
	public String req_sJSRQ;
	/**
	 * 股东代码
	 */
	public String req_sGDDM;
	//--------------响应数据定义
	/**
	 * 记录数
	 */
	public short resp_wNum;
	/**
	 * 交易市场代码
	 */
	public String[] resp_sJYSDM;
	/**
	 * 交易日期
	 */
	public String[] resp_sJYRQ;
	/**
	 * 客户代码
	 */
	public String[] resp_sKHDM;
	/**
	 * 股东代码
	 */
	public String[] resp_sGDDM;
	/**
	 * 产品代码
	 */
	public String[] resp_sCPDM;
	/**
	 * 议案编号
	 */
	public String[] resp_sYABH;
	/**
	 * 议案投票数
	 */
	public String[] resp_sYTPS;
	/**
	 * 议案类型
	 */
	public String[] resp_sYALX;
	/**
	 * 议案名称
	 */
	public String[] resp_wsYAMC;
	/**
	 * 委托编号
	 */
	public String[] resp_sWTBH;
	/**
	 * 备注
	 */
	public String[] resp_wsBZ;
	/**
	 * 板块
	 */
	public String[] resp_sBK;
	/**
	 * 股东大会编码
	 */
	public String[] resp_sGDDHBM;
	/**
	 * 索引
	 */
	public String[] resp_sSC;
}
