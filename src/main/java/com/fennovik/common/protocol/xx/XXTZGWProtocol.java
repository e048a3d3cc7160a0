/*
 * Fields for command 2006: a customer-number request and three string replies. The command number
 * is private, so only the constructor uses it.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocol;

public class XXTZGWProtocol extends AProtocol {

	private static final short XX_TZGW = 2006;

	// 请求字段
	public String req_sKhh; // 获取内容，客户号

	// 返回字段
	public String resp_sContent; // 返回内容
	public String resp_BrokerMobile; // 投资顾问手机号
	public String resp_ServiceOnLine; // 协同服务在线情况

	public XXTZGWProtocol(String flag, int cmdVersion) {
		super(flag, (short) 4, XX_TZGW, cmdVersion, false, false);
	}

}
