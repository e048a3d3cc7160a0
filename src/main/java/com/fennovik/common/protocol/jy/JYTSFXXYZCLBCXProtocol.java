/*
 * Holds four request strings and the decoded list of agreement types and names for command 619.
 * resp_xylx_s and resp_xylxsm_s are parallel arrays sized by resp_wXYCount.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYTSFXXYZCLBCXProtocol extends AProtocol {
	public static final short JJ_TSFXXYZCLBCX = 619;
	
	// 请求数据
	/**客户标识类型 */
	public String req_khbslx;
	/**客户标识 */
	public String req_khbs;
	/**营业部代码 */
	public String req_yybdm;
	/** 交易密码 */
	public String req_jymm;
	
	// 应答数据
	/**协议条数 */
	public short resp_wXYCount;
	/**协议类型s */
	public String[] resp_xylx_s;
	/**协议类型名称s */
	public String[] resp_xylxsm_s;
	
	
	public JYTSFXXYZCLBCXProtocol(String module, int cmdVersion) {
		super(module,
			 (short) 2, JJ_TSFXXYZCLBCX, cmdVersion, true, false);
	}
}
