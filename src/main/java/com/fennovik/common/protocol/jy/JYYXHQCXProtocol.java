/*
 * Holds the request fields and reply arrays for the query command with code 0x1130. The reply is
 * modeled as resp_Count rows, and each resp_..._s array holds one column, so the same index across
 * the arrays forms one record.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYYXHQCXProtocol  extends AProtocol{
    
	public static final short JY_YXHQCX = (short)0x1130;	
    
	/*请求数据区*/
	public String req_khbslx;				    //客户标识类型
	public String req_khbs;				                //客户标识
	public String req_sJYMM;					//交易密码
	public String req_bjssb;				        //报价商识别
	public String req_zqdm;				                //证券代码
	
	
	/*响应数据区*/
	public short resp_Count ;		        //笔数
	/**
	 * The twenty column arrays start unallocated and nothing in this class sizes them, so their
	 * length and resp_Count stay in step only through the code that fills them.
	 */
	public String[] resp_YXZQDM_s;			    //证券代码
	public String[] resp_YXMARK_s;				//MARK
	public String[] resp_YXLXFS_s;				//联系方式
	public String[] resp_YXZQMC_s;				//证券名称
	public String[] resp_YXYHDM_s;
	public String[] resp_YXMMLB_s;				//买卖类别
	public String[] resp_YXSBJG_s;				//申报价格
	public String[] resp_YXSBSL_s;				//申报数量
	public String[] resp_YXSBSJ_s;				//申报时间
	public String[] resp_YXSBXH_s;				//申报序号
	public String[] resp_YXGDDM_s;				//股东代码
	public String[] resp_YXWTRQ_s;				//委托日期
	public String[] resp_YXJLZT_s;				//记录状态
	public String[] resp_YXZDYDH_s;				//自定义电话
	
	public String[] resp_YXYHMC_s;
	public String[] resp_YXXWDM_s;				//席位代码
	public String[] resp_YXMMLBSM_s;			//买卖类别说明
	public String[] resp_YXBYBZ_s;
	public String[] resp_YXJYSDM_s;				//交易市场代码
	public String[] resp_YXLSH_s;				//流水号

	
	public JYYXHQCXProtocol(String flag, int cmdVersion) {
		super(flag,(short) 2, JY_YXHQCX, cmdVersion, true, false);
	}

}
