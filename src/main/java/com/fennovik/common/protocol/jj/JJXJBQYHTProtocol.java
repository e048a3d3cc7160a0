/*
 * Holds the request fields and the two response fields of command JJ_XJBQYHTNR, which asks for
 * text from a start index and a count.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

public class JJXJBQYHTProtocol extends AProtocol {
	
	/** 协议命令字运行基金-------获取协议条款内容 */
	public static final short JJ_XJBQYHTNR = (short) 617;
	
	public String req_sKHBSLX; //客户标识类型
	public String req_sKHBS;   //客户标识
	public String req_sYYBDM;  //营业部代码
	public String req_sJYMM;   //交易密码
	public String req_sCPDM;   //产品代码
	/**
	 * req_dwIndex and req_dwCount are shorts, so neither can exceed 32767, and
	 * JJXJBQYHTProtocolCoder writes them after the five strings.
	 */
	public short req_dwIndex;  //起始序号
	public short req_dwCount;  //本次查询量
	
	public String resp_htnr;    //合同内容
	public String resp_htsynrbz;//合同剩余内容标志
	
	public JJXJBQYHTProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2, JJ_XJBQYHTNR, cmdVersion, true, false);
	}
}
