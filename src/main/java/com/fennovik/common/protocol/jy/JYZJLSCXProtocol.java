package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 《PB_JY_02925_资金流水查询》
 * 
 */
public class JYZJLSCXProtocol extends AProtocol {

	/**
	 * 协议号:2925
	 */
	public static final short JY_ZJLSCX = 0x0B6D;

	public JYZJLSCXProtocol(String hsServerForSocket, int cmdServerVersion) {
		super(hsServerForSocket, (short) 0x0002, JY_ZJLSCX, cmdServerVersion, true, false);
	}

	/*
	 * 3.1. request
	 */
	public String req_cxlx; // 查询类型(否)

	public String req_cxts; // 查询天数(否)
	public String req_khbs;
	public String req_khbslx;
	public String req_zzrq; // 截止日期(否)
	public String req_qsrq; // 起始日期(否)
	public String req_sJYMM; // 交易密码
	public String req_sKHH; // 客户号
	public String req_sYYBDM; // 营业部代码

	/*
	 * 3.2. response
	 */
	public short resp_wNum;
	public String resp_zjzh_s[];// 资金帐号
	public String resp_gddm_s[];// 股东代码
	public String resp_gdxm_s[];// 股东姓名
	public String resp_hbdm_s[];// 货币代码
	public String resp_hbmc_s[];// 货币名称
	public String resp_cjje_s[];// 成交金额
	public String resp_jylx_s[];// 交易类型
	public String resp_jylxsm_s[];// 交易类型说名
	public String resp_zqdm_s[];// 证券代码
	public String resp_zqmc_s[];// 证券名称
	/**
	 * Explicitly null, and it stays null until a response sets it, like the other array fields.
	 */
	public String resp_wsBZXX_s[] = null; // 备注信息
	public String resp_zjfss_s[];// 资金发生数
	public String resp_zjbcye_s[];// 资金本次余额

	public String resp_fssj_s[]; // 交易日期+发生时间（字节型）
	public String resp_jysdm_s[]; // 交易所代码
	public String resp_jysjc_s[]; // 交易所简称

	public String resp_wtbh_s[]; // 委托编号
	public String resp_htxh_s[]; // 合同序号
	public String resp_cjbh_s[]; // 成交编号
	public String resp_fsrq_s[]; // 发生日期
	public String resp_zqlb_s[]; // 证券类别
	public String resp_zqlbsm_s[]; // 证券类别说明
	public String resp_wtsl_s[]; // 委托数量
	public String resp_sCJJG_s[]; // 成交价格
	public String resp_sCJSL_s[]; // 成交数量
	public String resp_hzje_s[]; // 合计金额
	public String resp_zydm_s[]; // 摘要代码
	public String resp_zydmsm_s[]; // 摘要代码说明
	public String resp_jyj_s[]; // 经手金
	public String resp_sxf_s[]; // 手续费
	public String resp_yhs_s[]; // 印花税
	public String resp_qsf_s[]; // 清算费
	public String resp_ghf_s[]; // 过户费
	public String resp_fjf_s[]; // 附加费
	public String resp_bzsxf_s[]; // 币种手续费
	public String resp_gfye_s[]; // 股份余额
	public String resp_jygf_s[]; // 交易股份

	/**
	 * Returns resp_wNum widened to int. It is 0 until a response assigns the count, and a negative
	 * short stays negative.
	 */
	public int getCount() {
		return resp_wNum;
	}
}
