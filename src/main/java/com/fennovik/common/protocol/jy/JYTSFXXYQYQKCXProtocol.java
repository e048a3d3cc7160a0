/*
 * Carries the request and the decoded reply for command 620. Five strings plus an index and a
 * count go out, and a status, a message and a contract-type text come back.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYTSFXXYQYQKCXProtocol extends AProtocol {
	public static final short JJ_TSFXXYQYQKCX = 620;
	
	//请求数据
	/**客户标识类型 */
	public String req_khbslx;
	/**客户标识 */
	public String req_khbs;
	/**营业部代码 */
	public String req_yybdm;
	/** 交易密码 */
	public String req_jymm;
	/** 协议类型*/
	public String req_xylx;
	/** 起始条数 默认值：1*/
	public int  req_dwIndex;
	/** 返回条数 */
	public int req_dwCount;
	
	//应答数据
	/**签约状态 */
	public String resp_qyzt;
	/**信息*/
	public String resp_xx;
	/**合同性质名称(个股、期权)*/
	public String resp_htsynrbz;
	
	/**
	 * Passes the command code along with (short) 2, true and false, the same fixed values
	 * JYTPJGCXProtocol uses.
	 */
	public JYTSFXXYQYQKCXProtocol(String module, int cmdVersion) {
		super(module,
			 (short) 2, JJ_TSFXXYQYQKCX, cmdVersion, true, false);
	}
}
