/*
 * Holds the request and reply fields of the fund scheduled application, identified by the command
 * code JJ_DSSQ. JJDSSQProtocolCode writes the req_* fields in declaration order to build the
 * request and fills resp_cwh and resp_cwxx from the reply.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * 基金定时申请
 */
public class JJDSSQProtocol extends AProtocol {
	
	public static final short JJ_DSSQ = (short)0x25b;
	
	public String req_khbslx; //客户标识类型
    public String req_khbs;   //客户标识
    public String req_yybdm;  //营业部代码
    public String req_jymm;   //交易密码
    public String req_wldz;   //网络地址
    public String req_jjdm;   //基金代码
    public String req_sffs;   //赎回方式
    public String req_shzq;   //赎回周期
    public String req_shr;    //赎回日
    public String req_mqshsl; //每期赎回数量
    public String req_jebz;   //金额标志
    public String req_ksrq;   //开始日期
    public String req_jsrq;   //结束日期
	
	
    public String resp_cwh;   //错误号
    public String resp_cwxx;  //错误消息
    
    /**
     * The command code constant goes to the base constructor together with the caller's flag and
     * command version.
     */
    public JJDSSQProtocol(String flag,int cmdVersion) {
		super(flag, (short) 2, JJ_DSSQ, cmdVersion, true,false);
	}
}
