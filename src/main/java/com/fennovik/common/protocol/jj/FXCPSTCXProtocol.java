package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * Request and reply fields for the fund risk-test question query, command 504. Each resp_*_s array
 * holds resp_num entries, and index i across the arrays is one question.
 */
public class FXCPSTCXProtocol extends AProtocol {

	// 基金 风险测评试题查询
	public static final short FXCPSTCX = 504;
	// request
	public String req_khbslx; // 客户标识类型
	public String req_khbs; // 客户标识
	public String req_yybdm; // 营业部代码
	public String req_jymm; // 交易密码
	public String req_SURVEY_CLS; // 测评类别
	public String req_SURVEY_SN; // 试题版本号
	public String req_zkgsx;
	// response
	public short resp_num; // 记录数
	public String[] resp_stbh_s; // 试题编号
	public String[] resp_stnr_s; // 试题内容
	public String[] resp_stxx_s; // 试题选项
	public String[] resp_xxdf_s; // 选项得分
	public String[] resp_tmnr_s; // 选项提秒内容

	/**
	 * Filled only when the server command version is at least 1. Below that, the array is
	 * allocated but its entries stay null.
	 */
	public String[] resp_dxfx_s; // 多选方向

	public FXCPSTCXProtocol(String poolName, int p_version) {
		super(poolName, (short) 2, FXCPSTCX, p_version, true, false);
	}
}
