/*
 * Carries command YYQKCX as five request strings for customer, branch, password and product, and a
 * reply made of resp_num plus ten string arrays, one per column.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

public class JJYYQKCXProtocol extends AProtocol {
	
	/** 协议命令字运行基金-------预约申购查询 */
	public static final short YYQKCX = (short) 613;
	
	public String req_sKHBSLX; //客户标识类型
	public String req_sKHBS;   //客户标识
	public String req_sYYBDM;  //营业部代码
	public String req_sJYMM;   //交易密码
	public String req_sCPDM;   //产品代码

	public short  resp_num;
	public String[] resp_cpdm;   //产品代码
	public String[] resp_cpgsdm; //产品管理公司代码
	public String[] resp_wtbh;   //委托编号
	public String[] resp_wtrq;   //委托日期
	public String[] resp_yyqkje; //预约情况金额
	public String[] resp_ztbz;   //暂停标志
	public String[] resp_ztsm;   //暂停说明
	public String[] resp_bzbz;   //备注
	public String[] resp_bzsm;   //备注说明
	public String[] resp_yyqkr;
	
	/**
	 * Passes flag and cmdVersion to AProtocol together with the command code YYQKCX and the same
	 * fixed arguments the other protocols here use.
	 */
	public JJYYQKCXProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2, YYQKCX, cmdVersion, true, false);
	}
}
