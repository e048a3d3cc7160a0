/*
 * Holds the request for command 4002: four strings, a count req_num and three parallel arrays
 * holding at least that many entries, with a single Unicode message returned in resp_sXX.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocol;

public class XXFWDZProtocol extends AProtocol {
	public static final short XX_FWDZ = 4002;

	// request
	public String req_Khh;// 客户号
	public String req_ksrq;// 开始日期
	public String req_jsrq;// 结束日期
	public String req_op;// 操作标志
	public short req_num;// 请求数量

	public String[] req_fwid_s;// 服务ID

	public String[] req_fwlx_s;// 服务类型

	public String[] req_fwqd_s;// 服务签订

	// response
	public String resp_sXX;// 提示信息

	public XXFWDZProtocol(String serverAddress, int cmdVersion) {
		super(serverAddress, (short) 4, XX_FWDZ, cmdVersion, true,
				false);
	}

}
