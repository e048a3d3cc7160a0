/*
 * Carries the ten request strings and the error number and message pair of command JJ_XJBXYQSCD,
 * and interprets that pair through getRespMsg and isSuccess.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.commons.lang.StringUtils;

public class JJXJBXYCXProtocol extends AProtocol {
	/** 基金-------协议恢复期设置 **/
	public static final short JJ_XJBXYQSCD = (short) 618;

	public String req_sKHBSLX;// 客户标识类型
	public String req_sKHBS;// 客户标识
	public String req_sYYBDM;// 营业部代码
	public String req_sJYMM;// 交易密码
	public String req_sCPDM;// 产品代码
	public String req_sCZLX;// 操作类型
	public String req_sWLDZ;// 网络地址
	public String req_sXYLX;//协议类型
	public String req_khqx;//客户权限
	public String req_zcfw;//好赚范围

	public String resp_cwh;// 错误号
	public String resp_cwxx;// 错误信息

	public JJXJBXYCXProtocol(String flag, int cmdVersion) {
		super(flag, (short) 2, JJ_XJBXYQSCD, cmdVersion, true, false);
	}

	public String getRespMsg() {
		return resp_cwxx;
	}

	/**
	 * Success means resp_cwh is empty or exactly "0", and any other value, such as "1" or " 0",
	 * counts as failure.
	 */
	public boolean isSuccess() {
		if (StringUtils.isEmpty(resp_cwh) || resp_cwh.equals("0")) {
			return true;
		}
		return false;
	}
}
