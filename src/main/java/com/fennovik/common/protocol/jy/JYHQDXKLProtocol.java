/*
 * Holds the request fields and the single message reply for command 9000; the coder sends
 * req_sWLDZ only when the command version is 1 or more.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * 开通行情定向开立<br>
 * 
 * 描述：开通行情定向开立<br>
 * 
 *  
 * @description
 */
public class JYHQDXKLProtocol extends AProtocol
{
	public static final short JY_HQDXKL = ( short ) 9000;

	// req_Struct_Begin
	/**
	 * 客户标识类型
	 */
	public String req_sKHBSLX;
	/**
	 * 客户标识
	 */
	public String req_sKHBS;
	/**
	 * 交易密码
	 */
	public String req_sJYMM;
	/**
	 * 营业部代码
	 */
	public String req_sYYBDM;
	/**
	 * 开立类型
	 */
	public String req_sKLLX;
	/**
	 * 高推类型
	 */
	public String req_sGTLX;
	/**
	 * 网络地址
	 */
	public String req_sWLDZ;
	// req_Struct_End

	// resp_Struct_Begin
	/**
	 * 消息
	 */
	public String resp_xx;
	// resp_Struct_End


	public JYHQDXKLProtocol( String frontSystemID, int cmdServerVersion )
	{
		// Unlike the other protocols here, passes true then false as the last two constructor
		// arguments.
		super( frontSystemID, ( short ) 0x0002, JY_HQDXKL, cmdServerVersion, true, false );
	}
}
