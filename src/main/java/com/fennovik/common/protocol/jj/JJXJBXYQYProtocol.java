/*
 * Holds the request of command JJ_XJBXYQYQKCX and its reply as resp_num plus one string array per
 * column, where index i in every array describes the same record.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

public class JJXJBXYQYProtocol extends AProtocol {
	
	/** 协议命令字运行基金-------协议签约情况查询 */
	public static final short JJ_XJBXYQYQKCX = (short) 616;
	
	public String req_sKHBSLX; //客户标识类型
	public String req_sKHBS;   //客户标识
	public String req_sYYBDM;  //营业部代码
	public String req_sJYMM;   //交易密码
	public String req_sCPDM;   //产品代码
	
	/**
	 * The coder sends this field only when the command version is 1 or higher.
	 */
	public String req_sCPLX;   //产品类型
	
	public short  resp_num;
	public String[] resp_cpdm;   //产品代码
	public String[] resp_cpmc;   //产品名称
	public String[] resp_ztbz;   //暂停标志
	public String[] resp_ztsm;   //暂停说明
	public String[] resp_cpgsdm; //产品管理公司代码
	public String[] resp_cpgsmc; //产品管理公司名称
	public String[] resp_lczh;   //理财账户
	public String[] resp_jyzh;   //交易账户
	public String[] resp_htlxbz; //合同类型标志
	public String[] resp_htlxbzsm;//合同类型标志说明
	public String[] resp_lsh;    //记录号
	public String[] resp_qsrq;   //签署日期
	public String[] resp_qssj;   //签署时间
	
	//签署条件
	public String[] resp_sQSTJ;
	/**
	 * resp_sQSTJ and resp_sQSTJSM are filled only when the server version is 1 or higher, and
	 * otherwise their entries stay null.
	 */
	public String[] resp_sQSTJSM;
	
	public JJXJBXYQYProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2, JJ_XJBXYQYQKCX, cmdVersion, true, false);
	}
}
