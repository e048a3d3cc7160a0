package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 银证转账查询
 */
public class JYYZZZCXProtocol extends AProtocol {

	/**
	 * Builds request 2917. The coder sends the same seven request fields for every command
	 * version.
	 */
	public JYYZZZCXProtocol(String funcID, int cmdVersion) {
		super(funcID, (short) 2, JY_YZZZCX, cmdVersion, true, false);
	}

	public String req_cxms;// 查询模式
	public String req_khbs;// 客户标识
	public String req_khbslx;// 客户标识类型
	public String req_htxh;// 合同序号
	public String req_sYYBDM;//营业部代码
	public String req_sKHH;//客户号
	public String req_sJYMM;//交易密码
	//响应包
	public String[] resp_wtrq_s;//委托日期
	public String[] resp_wtsj_s;//委托时间
	public String[] resp_zjzh_s;//资金帐号
	public String[] resp_zjxm_s;//资金姓名
	public String[] resp_hbdm_s;//货币代码
	public String[] resp_hbmc_s;//货币名称
	public String[] resp_yhdm_s;//银行代码
	public String[] resp_yhmc_s;//银行名称
	public String[] resp_fqf_s;//发起方
	public String[] resp_fqfsm_s;//发起方说明
	public String[] resp_cqlb_s;//出钱类别
	public String[] resp_cqlbsm_s;//出钱类别说明
	public String[] resp_htxh_s;//合同序号
	public String[] resp_wtje_s;//委托金额
	public String[] resp_fsbz_s;//返回标志
	public String[] resp_fsbzsm_s;//返回标志说明
	public String[] resp_cjbz_s;//成交标志
	public String[] resp_cjbzsm_s;//成交标志说明
	public String[] resp_cjsj_s;//成交时间
	public String[] resp_czfs_s;//操作方式
	public String[] resp_czfssm_s;//操作方式说明
	public String[] resp_gydm_s;//柜员代码
	public String[] resp_yhye_s;//银行余额
	public String[] resp_bzxx_s;//备注信息
	public String[] resp_cdbz_s;//撤单标志
	public String[] resp_cdbzsm_s;//撤单标志说明
	/**
	 * Length of every resp_*_s array; the arrays are parallel by index.
	 */
	public short resp_wNum;//返回条数

	public static final short JY_YZZZCX = 2917;// 银行转账查询
}
