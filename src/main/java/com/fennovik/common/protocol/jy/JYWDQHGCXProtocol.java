/*
 * Carries the request parameters and parsed reply of one paged query. JYWDQHGCXProtocolCoder
 * writes the req_ fields in declaration order and fills the resp_ fields. The reply is a row
 * count, one array per column each of length resp_wNum, and one trailing summary string.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYWDQHGCXProtocol
extends AProtocol 
{
	public static final short JY_WDQHGCX = (short) 3971;
	
	// request
	public String req_sKHBSLX;        //客户标识类别
	public String req_sKHBS;         //客户标识
	public String req_sJYMM;          //交易密码
	public String req_orgid;             //营业部代码
	public String req_fundid;             //资金资产账号
	public String req_market;            //交易市场
	public String req_secuid;            //股东代码
	public String req_stkcode;       //证券代码
	public String req_datetype;       //日期类型
	public String req_begindate;     //起始日期
	public String req_enddate;       //截止日期
	/**
	 * Sent on the wire as a short, between the end date and req_poststr.
	 */
	public short req_count;             //每页显示行数
	public String  req_poststr;          //定位位置
	/**
	 * Only written when the command version is 2 or higher.
	 */
	public String req_sQueryType; // 查询类别
	
	// response 数组的名称必须以resp_前缀
	public short resp_wNum;
	
	/**
	 * Stays null when the reply has no rows; otherwise index i across all the _s arrays is one
	 * row.
	 */
	public String []resp_poststr_s;
	public String []resp_orgid_s;
	public String []resp_fundid_s;
	public String []resp_custid_s;
	public String []resp_custname_s;
	public String []resp_moneytype_s;
	public String []resp_market_s;
	public String []resp_stkname_s;
	public String []resp_stkcode_s;
	public String []resp_seat_s;
	public String []resp_secuid_s;
	public String []resp_orderdate_s;
	public String []resp_matchdate_s;
	public String []resp_orderid_s;
	public String []resp_matchcode_s;
	public String []resp_orderprice_s;
	public String []resp_orderqty_s;
	public String []resp_matchprice_s;
	public String []resp_matchqty_s;
	public String []resp_matchmt_s;
	public String []resp_clearedamt_s;
	public String []resp_brhid_s;
	public String []resp_Bsflagdec_s;
	public String []resp_bsflag_s;
	public String []resp_trdid_s;
	public String []resp_busitype_s;
	public String []resp_operway_s;
	public String []resp_status_s;
	public String []resp_fee_sxf_s; //手续费
	public String []resp_breakflag_s;
	public String []resp_discratio_s;
	
	/**
	 * Read after all rows, and only when resp_wNum is above zero.
	 */
	public String resp_zdfyk; //整单分页返回的整单盈亏
	
	public JYWDQHGCXProtocol( String serverCode, int cmdVersion )
	{
		// The cmdVersion passed here decides in the coder whether req_sQueryType is sent.
		super( serverCode, (short) 2, JY_WDQHGCX, cmdVersion, true/* supportZip */, false/* supportEncrypt */ );
	}
}
