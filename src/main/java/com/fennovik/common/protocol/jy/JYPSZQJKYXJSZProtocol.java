/*
 * Holds the ten string parameters of a command 4007 request and a single unicode text reply. The
 * constructor fixes the command code and passes the caller's command version to AProtocol.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

// 交易-配售证券借款

public class JYPSZQJKYXJSZProtocol extends AProtocol {

	public static final short JY_JKYXJSZ = 4007;
	public String req_sKHBSLX;		/* 客户标识类型 */
	public String req_sKHBS;		/* 客户标识 */
	public String req_sJYMM;		/* 交易密码 */
	public String req_sYYBDM;		/* 营业部代码 */
	public String req_sJYSDM;		/* 借款方交易所代码  1-沪，2-深 */	
	public String req_sGDDM;		/* 借款方股东代码 */
	public String req_sZQDM;		/* 配售证券代码 */
	public String req_sJSSX;		/* 计算层数,按顺序传1,2,3... */
	public String req_sWLDZ;		/* 网络地址,01-网上,02-网下 */
	public String req_sZQRQ;		/* 占券日期,yyyymmdd */

	public JYPSZQJKYXJSZProtocol(String uuid, int cmdVer) {
		super(uuid, (short) 2, JY_JKYXJSZ, cmdVer, true, false);
	}

	public String resp_wXX;		/* 信息内容 unicode */
}
