/*
 * Carries a questionnaire submission for command 505. The request has four identity strings, a
 * count with three parallel answer arrays and an optional serial string, and the reply has three
 * strings.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;

/**
 * 基金风险测试体检提交
 * 
 */

public class JJFXCPSTTJProtocol extends AProtocol {
	public static final short JJ_FXCPSTTJ = 505;

	public String req_khbslx; // 客户标识类型
	public String req_khbs; // 客户标识
	public String req_yybdm; // 营业部代码
	public String req_jymm; // 交易密码
	/**
	 * Must not exceed the length of any of the three arrays below, because the coder loops up to
	 * this count.
	 */
	public short req_num; // 题号个数
	public String[] req_stbh_s; // 题号
	public String[] req_stxx_s; // 题号选项
	public String[] req_xxdf_s; //选项得分
	/**
	 * Sent only when the client command version is 5 or more.
	 */
	public String req_SURVEY_SN;

	
	public String resp_khfxdj; // 客户风险等级
	public String resp_khfxdjsm; // 客户风险等级描述
	/**
	 * Filled only when the server command version is 4 or more.
	 */
	public String resp_cpfs;

	public JJFXCPSTTJProtocol(String txAcc, int cmdVersion) {
		super(txAcc, (short) 2, JJ_FXCPSTTJ, cmdVersion, true, false);
	}
}
