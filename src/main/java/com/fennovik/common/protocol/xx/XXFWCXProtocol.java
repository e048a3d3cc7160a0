/*
 * Holds the request and parsed reply for command 4001: a customer number and a category are sent,
 * and the reply fills either five parallel record arrays or, with no records, resp_text.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocol;

public class XXFWCXProtocol extends AProtocol {
	public static final short XX_FWCX = 4001;

	// request
	public String req_khh;// 客户号
	public String req_fwlj;// 服务分类

	// response
	public short resp_wTotalCount;// 总数

	public String[] resp_fwid_s;// 服务ID
	public String[] resp_fwlx_s;// 服务类型
	public String[] resp_fwqd_s;// 服务签订
	public String[] resp_fwmc_s;// 服务名称
	public String[] resp_fwlj_s;// 服务分类

	public String resp_text;// 错误内容

	public XXFWCXProtocol(String serverAddress, int cmdVersion) {
		super(serverAddress, (short) 4, XX_FWCX, cmdVersion, true, false);
	}

}
