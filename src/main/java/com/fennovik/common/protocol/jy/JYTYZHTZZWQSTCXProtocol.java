package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

/**
 * Holds the fields for command 5005. The response arrays run in parallel: entry i of each one
 * belongs to row i, and each has resp_wNum entries.
 */
public class JYTYZHTZZWQSTCXProtocol
extends AProtocol 
{
	public static final short JY_TYZH_TZZWQSTCX = (short) 5005;
	
	// request
	public String req_khbslx;			//客户标识类别
	public String req_khbs;			//客户标识
	public String req_jymm;			//交易密码
	public String req_yybdm;			//营业部代码
	public String req_ywbz;			//业务标志
	public String req_dcbbh;			//调查表版本号
	public String req_zkgsx;			//潜在客户筛选规则
	public String req_yhlx;			//用户类型
	
	
	// response 数组的名称必须以resp_前缀
	public short resp_wNum;
	public String[] resp_tmbh;   //号码编号
	public String[] resp_stnr;   //试题内容
	public String[] resp_stxx;   //试题选项
	public String[] resp_xxnr;   //线下内容
	public String[] resp_dxdx;   //多选单选

	public JYTYZHTZZWQSTCXProtocol( String serverCode, int cmdVersion )
	{
		super( serverCode, (short) 2, JY_TYZH_TZZWQSTCX, cmdVersion, true/* supportZip */, false/* supportEncrypt */ );
	}
}
