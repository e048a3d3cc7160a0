package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 交易 - 标准券花名册查询
 *
 */
public class JYBZQHZCXProtocol extends AProtocol {
	/**
	 * Command number passed to the base class to identify this request.
	 */
	static public final short JY_BZQHZCX = 3970;

	//请求
	public String req_sKHBSLX; //客户标识类型
	public String req_sKHBS; //客户标识
	public String req_sJYMM; //交易密码
	public String req_orgid; //机构编号
	public String req_market; //市场
	public String req_secuid; //股东代码 
	public String req_stkcode; //证券代码
	public String req_qryflag; //查询标志
	public short req_count; //记录数
	public String req_poststr; //定位串

	//响应
	public short resp_wNum; //总记录数
	/**
	 * Every resp_*_s array is indexed by row, so index i across all of them describes one record.
	 */
	public String[] resp_poststr_s; //后续标志
	public String[] resp_serverid_s; //交易端口
	public String[] resp_orgid_s; //机构编号
	public String[] resp_custid_s; //客户号
	public String[] resp_fundid_s; //资金帐号
	public String[] resp_market_s; //市场
	public String[] resp_secuid_s; //股东代码
	public String[] resp_stkcode_s; //证券代码
	public String[] resp_MoneytypeName_s; //币种名称（中文）
	public String[] resp_moneytype_s; //币种
	public String[] resp_exchrate_s; //:汇率
	public String[] resp_bondassetavl_s; //:可用标准券数量

	public String[] resp_bondunfrz_s; //非交易冻结标准券数量
	public String[] resp_bondfrz_s; //标准券冻结比例  
	public String[] resp_remainqty_s; //剩余数量 
	public String[] resp_ywlb_s; //业务类别 
	public String[] resp_ywlbsm_s; //业务类型说明 
	public String[] resp_stkname_s; //证券名称
	public String[] resp_maketname_s; //市场名称

	/**
	 * @param user   获取登录后的返回值user
	 * @param version 获取登录后的返回值version
	 */
	public JYBZQHZCXProtocol(String user, int version) {
		super(user, (short)2, JY_BZQHZCX, version, true, false);
	}
}
