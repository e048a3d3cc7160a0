package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 账户通_投资者问卷调查信息统计
 * 
 */
public class JYTYZHTZZWQDATJProtocol extends AProtocol {

	/**
	 * req_stbh[i] and req_stxx[i] describe the same question, so fill both arrays in the same
	 * top-to-bottom order. req_num is a short, so at most 32767 questions.
	 */
	public static final short JY_TYZH_TZZWQDATJ 	= 5006;
	
	//请求数据
	/**客户标识类型*/
	public String req_khbslx;
	/**客户标识*/
	public String req_khbs;
	/**营业部代码*/
	public String req_yybdm;
	/**交易密码*/
	public String req_jymm;
	/**调查版本号*/
	public String req_dcbbh;
	/**题目数量*/
	public short req_num;
	/**题目编号 由上至下排列填写（必须和题目选项保持一致）stbh-0 */
	public String[] req_stbh;
	/**题目选项 由上至下填写，题目与题目之间用竖线符号分开（竖线前后无空格）stxx-0 */
	public String[] req_stxx;
	
	//应答数据
	
	/**提示信息*/
	public String resp_xx;
	/**用户单测保留*/
	public String resp_dcbbm;
	/**单测分值*/
	public String resp_dcbfz;
	/**评价等级*/
	public String resp_pjjb;
	/**评级名称*/
	public String resp_pjmc;
	/**评价日期*/
	public String resp_pjrq;
	/**银行代码*/
	public String resp_yhdm;
	/**银行介质*/
	public String resp_yhjs;
	

	public JYTYZHTZZWQDATJProtocol(String module, int cmdVersion) {
		super(module,
			 (short) 2, JY_TYZH_TZZWQDATJ, cmdVersion, true, false);
	}
}
