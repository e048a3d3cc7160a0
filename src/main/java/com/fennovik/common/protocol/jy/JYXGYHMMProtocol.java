package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 
* <p>ClassName: JYXGYHMMProtocol</p>
* <p>Description:修改用户密码</p>
 */
public class JYXGYHMMProtocol extends AProtocol {

	public static final short JY_XGYHMM = (short)0x1326;
	/*
	 * 请求：
	 */
	
	public	String	req_bzxx;			//扩展保证信息
	public	String	req_zjzh;			//资金账号
	public	String	req_zjmm;			//资金密码
	public	String	req_yhdm;			//用户代码
	public	String	req_yhmm;			//用户密码
	public	String	req_YYBDM;			//营业部代码
	public	String	req_xyhmm;			//新用户密码
	
	public	String	req_wldz;			//网络地址
	public	String	req_hbdm;			//货币代码
	public	String	req_sJYMM;			//交易密码
	
	/*
	 * 返回结果：	
	 */
	
	public	String	resp_xx;			//返回信息
	
	/**
	 * Only serverCode and cmdVersion vary per call; the base always gets (short) 2 and the flags
	 * true, false.
	 */
	public JYXGYHMMProtocol(String serverCode, int cmdVersion) {
		super(serverCode, (short) 2, JY_XGYHMM, cmdVersion, true, false);
	}

}
