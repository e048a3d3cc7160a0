package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 *
* <p>ClassName: JYXGYJSGProtocol</p>
* <p>Description:修改预交收股</p>
 */
public class JYXGYJSGProtocol extends AProtocol
{
	public static final short JY_XGYJSG = (short)0x0FA8;

	/*
	 * 请求：
	 */

	public short	req_xgsg_count;
	public	String	req_sKHH;			//客户标识
	public	String	req_sJYMM;			//交易密码
	public	String	req_sYYBDM;			//营业部代码
	public	String	req_sWLDZ;			//网络地址

	/**
	 * Each _s array must hold at least req_xgsg_count entries, since the coder indexes all six up
	 * to that count.
	 */
	public	String	req_sJYSDM_s[];		//交易市场代码
	public	String	req_sGDDM_s[];		//股东代码
	public	String	req_sZQDM_s[];		//证券代码
	public	String	req_sWTGS_s[];		//委托股数
	public	String	req_sWTJG_s[];		//委托价格
	public	String	req_sZQMC_s[];		//证券名称

	/*
	 * 返回结果：
	 */

	public	String	resp_XX;				//修改股票预交收信息
	public	String	resp_SGCGBZ;		//修改股票预交收信息 申购成功标志

	/**
	 * Only serverCode and cmdVersion vary per call; the base always gets (short) 2 and the flags
	 * true, false.
	 */
	public JYXGYJSGProtocol (String serverCode, int cmdVersion) {
		super(serverCode, (short) 2, JY_XGYJSG, cmdVersion, true, false);
	}
}
