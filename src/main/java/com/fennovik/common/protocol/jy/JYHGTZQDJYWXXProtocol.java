package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 沪港通委托信息查询<br>
 * 
 * 描述：沪港通委托信息查询<br>
 * 
 *  
 * @description
 */
public class JYHGTZQDJYWXXProtocol extends AProtocol
{
	/**
	 * Command code for this query. The coder sends all twelve request strings unconditionally, in
	 * the order they are declared here.
	 */
	public static final short HGT_ZQDJYWXX = ( short ) 3993;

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
	 * 起始日期
	 */
	public String req_sQSRQ;
	/**
	 * 终止日期
	 */
	public String req_sZZRQ;
	/**
	 * 流水号
	 */
	public String req_sLSXH;
	/**
	 * 服务类型
	 */
	public String req_sFWLX;
	/**
	 * 签署编号
	 */
	public String req_sQSBH;
	/**
	 * 交易帐号
	 */
	public String req_sJYZH;
	/**
	 * 机构代码
	 */
	public String req_sJGDM;
	/**
	 * 分组码
	 */
	public String req_sFWM;
	// req_Struct_End

	// resp_Struct_Begin
	/**
	 * 记录数
	 */
	public short resp_wNum;
	/**
	 * 交易帐号
	 */
	public String[] resp_sJYZH;
	/**
	 * 签署编号
	 */
	public String[] resp_sQSBH;
	/**
	 * 受理编号
	 */
	public String[] resp_sSLBH;
	/**
	 * 业务流水号
	 */
	public String[] resp_sYWLSH;
	/**
	 * 业务类型
	 */
	public String[] resp_sYWLX;
	/**
	 * 申报类型
	 */
	public String[] resp_sSBLX;
	/**
	 * 股东/席位代码
	 */
	public String[] resp_sGSXWDM;
	/**
	 * 申请数量
	 */
	public String[] resp_sSQSL;
	/**
	 * 受理时间
	 */
	public String[] resp_sSLSJ;
	/**
	 * 分红信息
	 */
	public String[] resp_sFHXX;
	/**
	 * ISIN代码
	 */
	public String[] resp_sISINDM;
	/**
	 * 公告编号
	 */
	public String[] resp_sGGBH;
	/**
	 * 议案编号
	 */
	public String[] resp_sYABH;
	/**
	 * 赞成票数
	 */
	public String[] resp_sZCPS;
	/**
	 * 反对票数
	 */
	public String[] resp_sFDPS;
	/**
	 * 弃权票数
	 */
	public String[] resp_sQQPS;
	/**
	 * 机构代码
	 */
	public String[] resp_sJGDM;
	/**
	 * 证券代码
	 */
	public String[] resp_sZQDM;
	/**
	 * 委托状态
	 */
	public String[] resp_sWTZT;
	/**
	 * 备注
	 */
	public String[] resp_sBZ;
	/**
	 * 发生日期
	 */
	public String[] resp_sFSRQ;
	/**
	 * 发生时间
	 */
	public String[] resp_sFSSJ;
	/**
	 * 业务类型说明
	 */
	public String[] resp_sYWLXSM;
	/**
	 * 委托状态说明
	 */
	public String[] resp_sWTZTSM;
	/**
	 * 申报类型说明
	 */
	public String[] resp_sSBLXSM;
	// resp_Struct_End


	public JYHGTZQDJYWXXProtocol( String frontSystemID, int cmdServerVersion )
	{
		// The response arrays are parallel: index i of each holds record i, for i below resp_wNum.
		// resp_sSBLXSM is filled only when the server version is at least 1.
		super( frontSystemID, ( short ) 0x0002, HGT_ZQDJYWXX, cmdServerVersion, false, true );
	}
}
