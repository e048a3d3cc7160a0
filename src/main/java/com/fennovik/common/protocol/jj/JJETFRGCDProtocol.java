/*
 * Holds an ETF subscription cancellation request and the error number and message of its reply.
 * The request uses req_num and three parallel arrays to list the orders to cancel.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * ETF认购撤单
 */
public class JJETFRGCDProtocol extends AProtocol {
	
	public static final short JJ_ETF_CD = (short)0x261;
	
	public String req_sKHBSLX; //客户标识类型
	public String req_sKHBS;   //客户标识
	public String req_sYYBDM;  //营业部代码
	public String req_sJYMM;   //交易密码
	public String req_sWLDZ;   //网络地址
	/**
	 * The coder writes req_num as given but loops over the length of req_wtrq, so req_wtbh and
	 * req_jjdm must be at least that long.
	 */
	public short  req_num;     //撤单笔数
	public String req_wtrq[];  //委托日期
	public String req_wtbh[];  //委托编号
	public String req_jjdm[];  //基金代码

	public String resp_cwh;    //错误号
	public String resp_cwxx;   //错误消息
    
    public JJETFRGCDProtocol(String flag,int cmdVersion) {
		super(flag, (short) 2, JJ_ETF_CD, cmdVersion, true,false);
	}
}
