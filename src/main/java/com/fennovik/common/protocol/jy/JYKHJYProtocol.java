package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * Request fields (req_*) are written by JYKHJYProtocolCoder.encode, and response fields (resp_*)
 * are filled by its decode. The *_s arrays are parallel, one slot per record, sized resp_wNum.
 */
public class JYKHJYProtocol extends AProtocol {

	public static final short JY_KHJY = 2905;
	
	/**
	 * Sent first, as a raw buffer, ahead of all string fields.
	 */
	public byte[] req_sEncryptKey; //敏感信息加密PUBLIC KEY
	public String req_sKHBSLX;    /* 客户标示类型 */
	public String req_sKHBS;      /* 客户标示 */
	public String req_sJYMM;      /* 交易密码 */
	public String req_sDLMS;      /* 登录模式 */
	public String req_sWLDZ;      /* 网络地址 */
	public String req_sYYBDM;     /* 营业部代码 */
	public String req_sKHH;       /* 客户号 */
	public String req_sDTLP;      /* 动态令牌 */
	public String req_sJYFS;      //交易方式
	
	public short resp_wNum;       /* 记录数*/
	/****以下为循环体内容****/
	public String[] resp_sJYSDM_s;    /* 交易所代码 */
	public String[] resp_sJYSJC_s;    /* 交易所简称 */
	public String[] resp_sGDDM_s;     /* 股东代码 */
	public String[] resp_sGDXM_s;     /* 股东姓名 */
	/**
	 * Not read from the stream. The coder builds it from resp_sJYSJC_s and resp_sGDDM_s.
	 */
	public String[] resp_sGDXM2_s;     /* 交易所简称+股东代码，用于界面显示 */
	public String[] resp_sZJZH_s;     /* 资金帐号 */
	public String[] resp_sBZ_s;       /* 币别 */
	public String[] resp_sKHH_s;      /* 客户号 */
	public String[] resp_sKHXM_s;     /* 客户姓名 */
	public String[] resp_sFZDM_s;     /* 佣金分组代码 */
	public String[] resp_sKHFL_s;     /* 客户分类 */
	public String[] resp_wsKHFLMC_s;  /* 客户分类名称 */
	public String[] resp_sGDZHLX_s;   /* 股东账户类型 */
	public String[] resp_sZJZHLX_s;   /* 资金账户类型 */
	/****以上为循环体内容****/
	
	public String  resp_wsFXTS ;   /* 风险提示 */
	public String  resp_sWapURL ;  /* 融资融券WAP平台地址 */ 
	public String  resp_sJYTS ;    /* 交易提示：用,分隔，不需要提示传空值 */
	public String  resp_sKHZL ;    /* 客户资料：当前客户资料传空值，填写不一致资料的内容，以｜分隔，例：地址｜电话 */
	
	
	/*v4 国内逆回购提醒开关*/
	public short   resp_wGNTXZ;
	
	/*v5 系统状态*/
	public String  resp_wsXTZT;
	
	/**
	 * Passes false, true as the last two arguments, the reverse of JYKHXXZLCXProtocol.
	 */
	public JYKHJYProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2, JY_KHJY, cmdVersion, false, true);
	}
}
