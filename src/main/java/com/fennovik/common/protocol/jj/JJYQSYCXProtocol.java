/*
 * Holds the four request strings of command JJ_YQSYCX and its reply as a count plus ten parallel
 * string arrays, which JJYQSYCXProtocolCoder fills only when the count is positive.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

public class JJYQSYCXProtocol extends AProtocol {
	
	/** 协议命令字运行基金-------预期收益查询  */
	public static final short JJ_YQSYCX = (short) 615;
	
	//---------------------------------request
	public String req_sKHBSLX; //客户标识类型
	public String req_sKHBS;   //客户标识
	public String req_sYYBDM;  //营业部代码
	public String req_sJYMM;   //交易密码
	
	//--------------------------------response
	public short resp_num;
	/**
	 * Index i in every resp_ array refers to the same record, for i from 0 to resp_num - 1.
	 */
	public String[] resp_cpdm;     //产品代码
	public String[] resp_cpmc;     //产品名称
	public String[] resp_cpgsdm;   //产品管理公司代码
	public String[] resp_cpgsmc;   //产品管理公司名称
	public String[] resp_khh;      //客户号
	public String[] resp_khmc;     //客户名称
	public String[] resp_zjzh;     //资金账号
	public String[] resp_jjzh;     //基金账号
	public String[] resp_jyzh;     //交易账号
	public String[] resp_yqsyje;   //预期收益金额
	
	public JJYQSYCXProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2, JJ_YQSYCX, cmdVersion, true, false);
	}
}
