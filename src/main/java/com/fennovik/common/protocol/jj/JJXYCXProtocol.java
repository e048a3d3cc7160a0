package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * Command 502 query. The reply is resp_Num followed by parallel per-row arrays, all of which stay
 * null when resp_Num is zero or less.
 */
public class JJXYCXProtocol extends AProtocol {
	public static final short JJ_XYCX = (short) 502;

	public String req_khbslx;// 客户标识类型
	public String req_khbs;// 客户标识
	public String req_jyxw;// 交易席位代码
	public String req_jjdm;// 基金代码
	public String req_jjgs;// 基金公司代码
	public String req_sJYMM;//交易密码

	/**
	 * This is a short, so at most 32767 rows can be reported.
	 */
	public short resp_Num;
	public String[] resp_jjdm_s; // 基金代码
	public String[] resp_jjgs_s; // 基金公司
	public String[] resp_jyxw_s; // 交易席位
	public String[] resp_jjzh_s; // 基金账号
	public String[] resp_hbdm_s; // 货币代码
	public String[] resp_wtje_s; // 委托金额
	public String[] resp_zqlx_s; // 证券类型
	public String[] resp_xqkkr_s; // 下期扣款日
	public String[] resp_zqsl_s; // 证券数量
	public String[] resp_kksbcs_s; // 扣款失败次数
	public String[] resp_fkr_s; // 发卡日
	public String[] resp_xyqx_s; // 协议期限
	public String[] resp_xyzt_s; // 协议状态
	public String[] resp_yxcbcs_s; // 允许超扣次数
	public String[] resp_xydm_s; // 协议代码
	
	/** 基金名称*/
	public String[] resp_Jjmc_s;
	
	public JJXYCXProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2, JJ_XYCX, cmdVersion, true, false);
	}
}
