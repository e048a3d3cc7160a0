package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * Request and response holder for protocol 2914. Unlike 2915, it carries a single trade record, so
 * every response field is a plain String and there is no record count.
 */
public class JYDRCJMXProtocol extends AProtocol {
	public static final short JY_DRCJMX = 2914; // 当日成交明细协议号

	public JYDRCJMXProtocol(final String key,final int cmdVersion){
		super(key,(short) 2,JY_DRCJMX,cmdVersion,true,false);
	}
	
	//请求包参数
	//客户代码类型
	public String req_khbslx;
	//客户账号
	public String req_khbs;
	//交易密码
	public String req_jymm;
	//证券代码标识类型
	public String req_zqbslx;
	//证券代码
	public String req_zqbs;
	//合同序号
	public String req_htxh;
	//股东账号
	public String req_gdms;
	//营业部代码
	public String req_sYYBDM;
	//客户号
	public String req_khh;
	
	//应答包参数
	//委托日期
	public String resp_sWTRQ;
	//委托时间
	public String resp_sWTSJ;
	//交易市场代码
	public String resp_sJYSDM;
	//交易市场名称      UnicodeFormat
	public String resp_sJYSJC;
	//股东代码
	public String resp_sGDDM;
	//股东姓名     UnicodeFormat
	public String resp_sGDXM;
	//资金账号
	public String resp_sZJZH;
	//板块代码
	public String resp_sHBDM;
	//板块名称        UnicodeFormat
	public String resp_sHBMC;
	//合同序号
	public String resp_sHTXH;
	//成交编号
	public String resp_cjbh;
	//证券代码
	public String resp_sZQDM;
	//证券名称      UnicodeFormat
	public String resp_sZQMC;
	//买卖类别
	public String resp_sMMLB;
	//买卖类别说明        UnicodeFormat
	public String resp_mmlbsm;
	//委托数量
	public String resp_sWTSL;
	//委托价格
	public String resp_sWTJG;
	//成交时间
	public String resp_cjsj;
	//成交数量
	public String resp_sCJSL;
	//成交价格
	public String resp_sCJJG;
	//成交金额
	public String resp_cjje;

}
