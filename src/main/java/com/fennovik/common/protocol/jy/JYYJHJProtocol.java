package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 
* <p>ClassName: JYYJHJProtocol</p>
* <p>Description:预交收合计</p>
 */
public class JYYJHJProtocol extends AProtocol{

	public static final short JY_YJHJ = (short)0x1068;
	/*
	 *请求:
	 */
	public	String	req_khbs;			//客户标识
	public	String	req_zjzh;			//资金账号
	public	String	req_hbdm;			//货币类型
	public	String	req_yybdm;			//营业部代码
	public	String	req_wldz;			//网络地址
	/**
	 * Sent only from command version 1; req_sKHBSLX and req_sJYMM only from version 2.
	 */
	public	String	req_sZjmm;			//资金密码
	public	String	req_sKHBSLX;			//客户标识类型
	public	String	req_sJYMM;			//交易密码
	
	
	/*
	 * 返回结果：
	 */
	public	String	resp_hjje;			//合计金额
	public	String	resp_hjbs;			//笔数
	/**
	 * Filled only when the server version is 1 or higher.
	 */
	public	String	resp_XX;			//信息
	public JYYJHJProtocol(String serverCode, int cmdVersion) {
		super(serverCode, (short) 2, JY_YJHJ, cmdVersion, true, false);
		
	}

}
