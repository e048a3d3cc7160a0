/*
 * Holds the request fields of the fund fixed-investment query and the reply as parallel arrays
 * with one element per returned plan, which JJDTCXProtocolCode fills. resp_num records the count
 * read from the reply. Each resp_*_s array is allocated with that length only when the count is
 * positive, so on a zero count the arrays keep whatever they held before, and loops over them
 * should be bounded by resp_num.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * 基金定投查询
 */
public class JJDTCXProtocol extends AProtocol {
	
	public static final short JJ_DTCX = (short)0x259;
	
	/**
	 * Only these five request fields are sent, and no network address is among them.
	 */
	public String req_khbslx; //客户标识类型
    public String req_khbs;   //客户标识
    public String req_yybdm;  //营业部代码
    public String req_jymm;   //交易密码
    public String req_jjdm;   //基金代码
	
	/**
	 * A signed short, so at most 32767 records can be reported.
	 */
	public short    resp_num;               //返回条数
	/**
	 * The 33 arrays below are indexed together: element i of each describes the same plan, and
	 * they are listed in the order the decoder reads them.
	 */
	public String[] resp_tzms_s;     	    //投资目标
    public String[] resp_jjdm_s;     	    //基金代码
    public String[] resp_jjmc_s;     	    //基金名称
    public String[] resp_jyje_s;     	    //交易金额
    public String[] resp_kkzq_s;     	    //扣款周期
    public String[] resp_kkrq_s;     	    //扣款日
    public String[] resp_dqcs_s;     	    //定期次数
    public String[] resp_clrq_s;     	    //成立日期
    public String[] resp_qmzl_s;     	    //缺陷种类
    public String[] resp_qmzlsm_s;     	    //缺陷种类说明
    public String[] resp_qmcs_s;     	    //缺陷次数
    public String[] resp_ksrq_s;     	    //开始日期
    public String[] resp_zzrq_s;     	    //终止日期
    public String[] resp_scsb_s;     	    //首次失败
    public String[] resp_lxkksbcs_s; 	    //连续扣款失败次数
    public String[] resp_wtbh_s;     	    //委托编号
    public String[] resp_jjfxdjbz_s; 	    //基金风险等级标志
    public String[] resp_jjfxdj_s;     	    //基金风险等级
    public String[] resp_wtrq_s;     	    //委托日期
    public String[] resp_lsh_s;      	    //流水号
    public String[] resp_jjgsdm_s;   	    //公司代码
    public String[] resp_jjgsmq_s;   	    //基金公司名称缩写
    public String[] resp_jjzh_s;     	    //基金账号
    public String[] resp_cgcszdxz_s; 	    //成功次数最大值周期
    public String[] resp_ycgcs_s;     	    //已成功次数
    public String[] resp_cgjezdxz_s; 	    //成功金额最大值周期
    public String[] resp_ycgje_s;     	    //已成功金额
    public String[] resp_cgkkcs_s;     	    //成功扣款次数
    public String[] resp_zqnclbz_s;  	    //周期内成立标志
    public String[] resp_zqnclbzsm_s;	    //周期内成立标志说明
    public String[] resp_cwh_s;           //错误号
    public String[] resp_cwxx_s;          //错误消息
    public String[] resp_bz_s;   		    //备注
    
    public JJDTCXProtocol(String flag,int cmdVersion) {
		super(flag, (short) 2, JJ_DTCX, cmdVersion, true,false);
	}
}
