package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * Request and response holder for protocol 2913. It passes the same base constructor arguments as
 * the 2914 and 2915 holders.
 */
public class JYDRWTCXProtocol extends AProtocol {
	public static final short JY_DRWTCX = 2913; // 当日委托查询协议号

	public JYDRWTCXProtocol(final String key,final int cmdVersion){
		super(key,(short) 2,JY_DRWTCX,cmdVersion,true,false);
	}
	
	//请求包参数
	//客户代码类型
	public String req_sKHBSLX;
	//客户代码
	public String req_sKHBS;
	//交易密码
	public String req_sJYMM;
	//证券代码标识类型
	public String req_sZQBSLX;
	//证券标识
	public String req_sZQBS;
	//合同序号
	public String req_sHTXH;
	//股东代码
	public String req_sGDMS;
	//撤单码
	public String req_sCDMS;
	//营业部代码
	public String req_sYYBDM;
	//客户号（资金帐户）
	public String req_khh;
	//检索项
	public String req_sQueryType;
	//背景串/重定位串
	public String req_sPoststr;
	//检索标志
	public String req_sQryflag;
	//产品代码
	public String req_sProType;
	//记录数
	public short req_wCount;
	//游标
	public short req_wOffset;
	//港台代码标识
	public String req_sHGTBS;
		
	/**应答包参数*/
	//记录数
	public short resp_wNum;
	//委托日期
	public String[] resp_sWTRQ_s;
	//委托时间
	public String[] resp_sWTSJ_s;
	//交易市场代码
	public String[] resp_sJYSDM_s;
	//交易市场名称   UnicodeFormat
	public String[] resp_sJYSJC_s;
	//股东代码
	public String[] resp_sGDDM_s;
	//股东姓名  UnicodeFormat
	public String[] resp_sGDXM_s;
	//资金账号
	public String[] resp_sZJZH_s;
	//板块代码
	public String[] resp_sHBDM_s;
	//板块名称    UnicodeFormat
	public String[] resp_sHBMC_s;
	//合同序号
	public String[] resp_sHTXH_s;
	//证券代码
	public String[] resp_sZQDM_s;
	//证券名称             UnicodeFormat
	public String[] resp_sZQMC_s;
	//买卖类别
	public String[] resp_sMMLB_s;
	//买卖类别说明             UnicodeFormat
	public String[] resp_mmlbsm_s;
	//委托数量
	public String[] resp_sWTSL_s;
	//委托价格
	public String[] resp_sWTJG_s;
	//撤单标志
	public String[] resp_sCDBZ_s;
	//撤单标志说明 UnicodeFormat
	public String[] resp_cdbzsm_s;
	//成交数量
	public String[] resp_sCJSL_s;
	//成交价格
	public String[] resp_sCJJG_s;
	//撤单数量
	public String[] resp_sCDSL_s;
	//报价方式
	public String[] resp_bjfs_s;
	//报价方式说明 UnicodeFormat
	public String[] resp_bjfssm_s;
	//成交金额
	public String[] resp_sCJJE_s;
	//重发串
	public String[] resp_sPoststr_s;
	//债券利息
	public String[] resp_sBondintr_s;
	//终端状态
	public String[] resp_ZDZQZT_s;
	//质权日期
	public String[] resp_ZQZZRQ_s;
	//冲抵日期
	public String[] resp_sCzrq_s;
	public String[]	resp_sWTZT;	//委托状态
	public String[]	resp_sWTZTSM;//委托状态说明 UnicodeFormat
	public String[]	resp_sWTJE;	//委托金额
	public String[]	resp_sHFBZSM;//回放标志说明 UnicodeFormat
	public String[]	resp_sHFBZ;	//回放标志
	public String[]	resp_sKHDM;	//客户代码
	public String[]	resp_sCKHL;	//参考汇率

	/**
	 * Drops the request strings and the response arrays up to resp_sCzrq_s. req_sHGTBS, the two
	 * short fields, resp_wNum and the seven arrays declared after resp_sCzrq_s keep their values,
	 * so those still hold the last response after this call.
	 */
	public void destory()
	{
		//req
		req_sKHBSLX = null;
		req_sKHBS = null;
		req_sJYMM = null;
		req_sZQBSLX = null;
		req_sZQBS =null;
		req_sHTXH = null;
		req_sGDMS = null;
		req_sCDMS = null;
		req_sYYBDM = null;
		req_khh = null;
		req_sQueryType = null;
		req_sPoststr = null;
		req_sQryflag = null;
		req_sProType = null;

		//resp
		resp_sWTRQ_s =null;
		resp_sWTSJ_s =null;
		resp_sJYSDM_s =null;
		resp_sJYSJC_s =null;
		resp_sGDDM_s =null;
		resp_sGDXM_s =null;
		resp_sZJZH_s =null;
		resp_sHBDM_s =null;
		resp_sHBMC_s =null;
		resp_sHTXH_s =null;
		resp_sZQDM_s =null;
		resp_sZQMC_s =null;
		resp_sMMLB_s =null;
		resp_mmlbsm_s =null;
		resp_sWTSL_s =null;
		resp_sWTJG_s =null;
		resp_sCDBZ_s =null;
		resp_cdbzsm_s =null;
		resp_sCJSL_s =null;
		resp_sCJJG_s =null;
		resp_sCDSL_s =null;
		resp_bjfs_s =null;
		resp_bjfssm_s =null;
		resp_sCJJE_s =null;
		resp_sPoststr_s =null;
		resp_sBondintr_s =null;
		resp_ZDZQZT_s =null;
		resp_ZQZZRQ_s =null;
		resp_sCzrq_s =null;
	}

}
