/*
 * Holds the query fields and the per-record response columns for command number 1211. Eight
 * request strings go out. The decoder fills resp_wNum and the fourteen resp_ arrays, where index i
 * across all of the arrays is one record.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYXGKSXXCXProtocol extends AProtocol{
	public static final short JY_XGKSXXCX = 1211;
	
	/**
	 * Record count as read from the reply. The arrays are sized from it only when it is above
	 * zero.
	 */
	public short 	resp_wNum;	/*申购信息数量	*/
	public String	req_sKHBSLX	; //客户帐号类型
	public String	req_sKHBS	; //客户标识
	public String	req_sJYMM	; //交易密码
	public String	req_sYYBDM	; //营业部代码
	public String	req_sJYSDM	; //交易市场
	public String	req_sZQDM	; //证券代码
	public String	req_sKSRQ	; //开始日期
	public String	req_sJSRQ	; //结束日期
	
	public String[]	resp_sJYSDM;
	public String[]	resp_sJYSJC;
	public String[]	resp_sBK;
	public String[]	resp_sZQDM;
	public String[]	resp_sZQMC;
	public String[]	resp_sGDDM;
	public String[]	resp_sSGSX;
	public String[]	resp_sSGXX;
	public String[]	resp_sSGDW;
	public String[]	resp_sKSRQ;
	public String[]	resp_sJSRQ;
	public String[]	resp_sBL;
	public String[]	resp_sFXDJ;
	public String[]	resp_sFXGJ;
	
	public JYXGKSXXCXProtocol(String sTargetServerType, int cmdServerVersion){
		super(sTargetServerType, (short)2, JY_XGKSXXCX, cmdServerVersion, true, false);
	}
}
