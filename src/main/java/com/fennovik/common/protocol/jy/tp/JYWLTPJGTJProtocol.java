package com.fennovik.common.protocol.jy.tp;

import com.fennovik.common.protocol.AProtocol;

/**
 * 网络投票–结果提交<br>协议号5004<br>
 */
public class JYWLTPJGTJProtocol extends AProtocol{
	/**
	 * 构造协议
	 * @param cmdFlag
	 * @param cmdVersion
	 */
	public JYWLTPJGTJProtocol(String cmdFlag, int cmdVersion) {
		// Passes this class's own JY_TP_WLTPGG, which is 5004. The request carries req_num rows
		// across four parallel arrays, and the reply is a single message string.
		super(cmdFlag,(short) 2, JY_TP_WLTPGG, cmdVersion,true,false);
	}
	/**
	 * JY_TP_WLTPGG
	 */
	public static final short JY_TP_WLTPGG = 5004;
	//--------------请求参数定义
	/**
	 * 交易所代码
	 */
	public String req_sJYSDM;
	/**
	 * 股东代码
	 */
	public String req_sGDDM;
	/**
	 * 交易密码
	 */
	public String req_sJYMM;
	/**
	 * 密码类别
	 */
	public String req_sMMLB;
	/**
	 * 备注信息
	 */
	public String req_sBZXX;
	/**
	 * 网络地址
	 */
	public String req_sWLDZ;
	/**
	 * 营业部代码
	 */
	public String req_sYYBDM;
	/**
	 * 客户号
	 */
	public String req_sKHH;
	/**
	 * 记录数
	 */
	public short req_num;
	/**
	 * 证券代码
	 */
	public String[] req_sZQDM;
	/**
	 * 投票数
	 */
	public String[] req_sTPS;
	/**
	 * 议案编码
	 */
	public String[] req_sYABM;
	/**
	 * 股东大会编码
	 */
	public String[] req_sGDDHBM;
	//--------------响应数据定义
	/**
	 * 信息
	 */
	public String resp_xx;
}
