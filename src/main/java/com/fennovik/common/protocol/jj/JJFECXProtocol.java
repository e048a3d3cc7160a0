package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * 场外基金，份额查询
 * 
 */

public class JJFECXProtocol extends AProtocol {
	public static final short JJ_FECX = 120;

	public String req_khbslx; // 客户标识类型
	public String req_khbs; // 客户标识
	public String req_jjdm; // 基金代码
	public String req_hbdm; // 货币代码
	public String req_jymm; // 交易密码

	/**
	 * Length of the per-fund arrays, resp_tadm_s through resp_zdzdrq_s; they stay null when it is
	 * zero or less.
	 */
	public short resp_Num;
	public String[] resp_tadm_s; // 场外基金TA代码
	public String[] resp_jyzh_s; // 交易帐号
	public String[] resp_jjdm_s; // 基金代码
	public String[] resp_jjmc_s; // 基金名称
	public String[] resp_zrgfye_s; // 昨日股份余额
	public String[] resp_gfye_s; // 股份余额
	public String[] resp_gfkys_s; // 股份可用数
	public String[] resp_gfycdjs_s; // 异常冻结数
	public String[] resp_zqsz_s; // 折旗市值
	public String[] resp_jjjz_s; // 基金净值
	public String[] resp_fhfs_s; // 分红方式
	/**
	 * Length of the capital arrays, resp_sZJZH_s through resp_sCKYK_s, a second list read after
	 * the funds.
	 */
	public short resp_wNum;
	public String[] resp_sZJZH_s; // 资金账号
	public String[] resp_sBZ_s; // 币种
	public String[] resp_sZJYE_s; // 资金余额
	public String[] resp_sZJKYS_s; // 资金可取
	public String[] resp_sZQSZ_s; // 证券市值
	public String[] resp_sZZC_s; // 总资产
	public String[] resp_sCKYK_s;
	
	/**
	 * Sent only when the command version is at least 2; req_cxzl needs 3 and req_Jjgsdm needs 4.
	 */
	public String req_hqjjzcxx; // 获取基金资产信息
	
	public String[] resp_sCkcbj_s; /*场外基金参考成本价*/
	public String[] resp_sCkfdyk_s; /*场外基金浮动盈亏*/
	
	public String resp_fxtsxx;//基金风险提示信息
	
	
	/**
	 * Per-fund account, separate from resp_sZJZH_s in the capital list.
	 */
	public String[] resp_sZjzh_s; /*资金账号*/
	public String[] resp_sJjgsdm_s; /*基金管理公司代码*/
	public String[] resp_wsJjgsmc_s; /*基金管理公司名称*/
	
	public String[] resp_sFxdjdm_s; /*场外基金风险代码*/
	public String[] resp_wsFxdjsm_s; /*场外基金风险说明*/
	
	public String req_cxzl; // 查询种类
	public String[] resp_zdzdrq_s; /*场外基金转登记日期*/
	
	public String req_Jjgsdm; /*基金管理公司代码*/

	public JJFECXProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2, JJ_FECX, cmdVersion, true, false);
	}
}
