package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYWTCDNEWProtocol
extends AProtocol 
{
	public static final short JY_WTCD_NEW = (short) 3903;
	
	// request
	public String req_sGDMS;    // 股东代码前缀
	public String req_sJYSDM;    // 交易所代码
	public String req_sGDDM;    // 股东代码
	public String req_sJYMM;    // 交易密码
	public String req_sWLDZ;   // 网络地址
	public String req_sYYBDM;   // 营业部代码
	public String req_khh; 	// 客户号
	public String req_sCDBS;    // 撤单方式
	/**
	 * This is the count of req_pData_s entries sent. A negative value is still written, followed
	 * by one null string in place of the entries.
	 */
	public short req_num; // 委托内容数目
	public String []req_pData_s;	//req_pData_s[req_num]
	
	/**
	 * The encoder writes the whole req_pDataJYS_s array, so this count should equal that array's
	 * length. The same applies to req_numCD and req_sWTRQ.
	 */
	public short req_numJYS; // 委托交易所数目
	public String [] req_pDataJYS_s;	//req_pDataJYS_s[req_numJYS]											
	public String req_sQueryType; //查询类别
	
	public short req_numCD; // 委托日期数目
	public String [] req_sWTRQ;	//委托日期
	
	// response 数组的名称必须以resp_前缀
	public String resp_sXX;
		
	
	public JYWTCDNEWProtocol( String serverCode, int cmdVersion )
	{
		super( serverCode, (short) 2, JY_WTCD_NEW, cmdVersion, true/* supportZip */, false/* supportEncrypt */ );
	}
}
