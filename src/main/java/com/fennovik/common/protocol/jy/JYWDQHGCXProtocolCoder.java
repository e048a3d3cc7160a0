/*
 * Converts JYWDQHGCXProtocol to and from the wire format. encode appends eleven strings, a short
 * page size and the position string, then req_sQueryType only for command version 2 and up. decode
 * reads a short row count, then 31 values per row in column order, then one trailing string. The
 * write order and read order must match the server layout field for field, since each coder call
 * simply appends or consumes the next value.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYWDQHGCXProtocolCoder
extends AProtocolCoder<JYWDQHGCXProtocol> 
{
	@Override
	protected byte[] encode( JYWDQHGCXProtocol protocol )
	{
		RequestCoder reqCoder = new RequestCoder();
		
		// 存储请求数据
		reqCoder.addString( protocol.req_sKHBSLX, false ); //客户标识类别
		reqCoder.addString( protocol.req_sKHBS  , false ); //客户标识
		reqCoder.addString( protocol.req_sJYMM  , false ); //交易密码
		reqCoder.addString( protocol.req_orgid  , false ); //营业部代码
		reqCoder.addString( protocol.req_fundid, false ); // 资金账号
		reqCoder.addString( protocol.req_market, false ); //交易市场
		reqCoder.addString( protocol.req_secuid, false ); // 股票账号
		reqCoder.addString( protocol.req_stkcode, false ); //证券代码
		reqCoder.addString( protocol.req_datetype, false ); //日期类型
		reqCoder.addString( protocol.req_begindate, false ); //查询起始日期
		reqCoder.addString( protocol.req_enddate, false ); //查询结束日期
		// The page size is a short placed between the date range and the position string; moving
		// it would misalign every field after it.
		reqCoder.addShort( protocol.req_count );   //单次查询多少数据
		reqCoder.addString( protocol.req_poststr  , false );  //查询定位串
		// A protocol built with cmdVersion 1 sends 13 fields; one built with 2 or higher sends 14,
		// with the query type last.
		if( protocol.getCmdVersion() >= 2 ) {
			reqCoder.addString( protocol.req_sQueryType  , false ); //查询类别
		}		
		return reqCoder.getData();
	}
	
	@Override
	protected void decode( JYWDQHGCXProtocol protocol ) 
	throws ProtocolParserException
	{
		ResponseDecoder r = new ResponseDecoder( protocol.getReceiveData() );
		
		// The row count is read first; every other reply value follows it.
		short wNum = r.getShort();
		protocol.getCmdServerVersion();
		
		// 解析返回数据
		protocol.resp_wNum = wNum;
		// With zero or a negative count nothing more is read, so the column arrays and resp_zdfyk
		// keep their earlier values, which are null on a fresh object.
		if (wNum > 0){
			protocol.resp_poststr_s = new String[wNum];
			protocol.resp_orgid_s = new String[wNum];
			protocol.resp_fundid_s = new String[wNum];
			protocol.resp_custid_s = new String[wNum];
			protocol.resp_custname_s = new String[wNum];
			protocol.resp_moneytype_s = new String[wNum];
			protocol.resp_market_s = new String[wNum];
			protocol.resp_stkname_s = new String[wNum];
			protocol.resp_stkcode_s = new String[wNum];
			protocol.resp_seat_s = new String[wNum];
			protocol.resp_secuid_s = new String[wNum];
			protocol.resp_orderdate_s = new String[wNum];
			protocol.resp_matchdate_s = new String[wNum];
			protocol.resp_orderid_s = new String[wNum];
			protocol.resp_matchcode_s = new String[wNum];
			protocol.resp_orderprice_s = new String[wNum];
			protocol.resp_orderqty_s = new String[wNum];
			protocol.resp_matchprice_s = new String[wNum];
			protocol.resp_matchqty_s = new String[wNum];
			protocol.resp_matchmt_s = new String[wNum];
			protocol.resp_clearedamt_s = new String[wNum];
			protocol.resp_brhid_s = new String[wNum];
			protocol.resp_Bsflagdec_s = new String[wNum];
			protocol.resp_bsflag_s = new String[wNum];
			protocol.resp_trdid_s = new String[wNum];
			protocol.resp_busitype_s = new String[wNum];
			protocol.resp_operway_s = new String[wNum];
			protocol.resp_status_s = new String[wNum];
			protocol.resp_fee_sxf_s = new String[wNum];
			protocol.resp_breakflag_s = new String[wNum];
			protocol.resp_discratio_s = new String[wNum];
			// Each pass consumes one row of 31 values in this order, with custname, stkname and
			// Bsflagdec read as Unicode strings; for wNum = 2 that is 62 reads before the total.
			for(int i=0;i<wNum;i++) {							
				protocol.resp_poststr_s[i] = r.getString();
				protocol.resp_orgid_s[i] = r.getString();
				protocol.resp_fundid_s[i] = r.getString();
				protocol.resp_custid_s[i] = r.getString();
				protocol.resp_custname_s[i] = r.getUnicodeString();
				protocol.resp_moneytype_s[i] = r.getString();
				protocol.resp_market_s[i] = r.getString();
				protocol.resp_stkname_s[i] = r.getUnicodeString();
				protocol.resp_stkcode_s[i] = r.getString();
				protocol.resp_seat_s[i] = r.getString();
				protocol.resp_secuid_s[i] = r.getString();
				protocol.resp_orderdate_s[i] = r.getString();
				protocol.resp_matchdate_s[i] = r.getString();
				protocol.resp_orderid_s[i] = r.getString();
				protocol.resp_matchcode_s[i] = r.getString();
				protocol.resp_orderprice_s[i] = r.getString();
				protocol.resp_orderqty_s[i] = r.getString();
				protocol.resp_matchprice_s[i] = r.getString();
				protocol.resp_matchqty_s[i] = r.getString();
				protocol.resp_matchmt_s[i] = r.getString();
				protocol.resp_clearedamt_s[i] = r.getString();
				protocol.resp_brhid_s[i] = r.getString();
				protocol.resp_Bsflagdec_s[i] = r.getUnicodeString();
				protocol.resp_bsflag_s[i] = r.getString();
				protocol.resp_trdid_s[i] = r.getString();
				protocol.resp_busitype_s[i] = r.getString();
				protocol.resp_operway_s[i] = r.getString();
				protocol.resp_status_s[i] = r.getString();
				protocol.resp_fee_sxf_s[i] = r.getString();
				protocol.resp_breakflag_s[i] = r.getString();
				protocol.resp_discratio_s[i] = r.getString();
			}
			// Read once after the last row, so it is the final value of the reply.
			protocol.resp_zdfyk = r.getString();	//整单盈亏	
		}		
	}
}
