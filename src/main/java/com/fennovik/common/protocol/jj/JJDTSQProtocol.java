package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * 基金定投申请
 */
public class JJDTSQProtocol extends AProtocol {
	
	/**
	 * Command code passed to the base constructor.
	 */
	public static final short JJ_DTSQ = (short)0x258;
	
	public String req_khbslx; //客户标识类型
    public String req_khbs;   //客户标识
    public String req_yybdm;  //营业部代码
    public String req_jymm;   //交易密码
    public String req_wldz;   //网络地址
    public String req_jjdm;   //基金代码
    public String req_mqtzje; //每期投资金额
    public String req_qmlx;   //缺陷类型
    public String req_qmcs;   //缺陷次数
    public String req_ksrq;   //开始日期
    public String req_jsrq;   //结束日期
    public String req_kkzq;   //扣款周期
    public String req_zqfsr;  //周期发生日
    public String req_tzms;   //投资目标
    public String req_sffsls; //首期付手续费
    /**
     * Sent only when the command version is 1 or higher. For version 0 the encoder never writes
     * it, so its value is ignored.
     */
    public String req_opCode;
    
	public String resp_cwh;    //错误号
	public String resp_cwxx;   //错误消息
	
    public JJDTSQProtocol(String flag,int cmdVersion) {
		super(flag, (short) 2, JJ_DTSQ, cmdVersion, true,false);
	}
}
