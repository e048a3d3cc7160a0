/*
 * Carries a fund fixed-investment cancellation request, which can cancel several orders at once,
 * and its error reply. req_num gives how many entries of the four parallel req_*_s arrays are
 * sent.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * 基金定投撤单
 */
public class JJDTCDProtocol extends AProtocol {
	
	public static final short JJ_DTCD = (short)0x25A;
	
	public String req_khbslx; //客户标识类型
    public String req_khbs;   //客户标识
    public String req_yybdm;  //营业部代码
    public String req_jymm;   //交易密码
    public String req_wldz;   //网络地址
    /**
     * Each of req_wtrq_s, req_wtbh_s, req_lsh_s and req_jjdm_s needs at least req_num elements,
     * because the coder indexes them from 0 to req_num - 1.
     */
    public short  req_num;    //组
    public String req_wtrq_s[]; //委托日期
    public String req_wtbh_s[]; //委托编号
    public String req_lsh_s[];  //流水号
    public String req_jjdm_s[]; //基金代码
	
	
	
    public String  resp_cwh;   //错误号
    public String  resp_cwxx;  //错误消息
    
    public JJDTCDProtocol(String flag,int cmdVersion) {
		super(flag, (short) 2, JJ_DTCD, cmdVersion, true,false);
	}
}
