/*
 * Serializes a standard-bond roster query from the public req_ fields of JYBZQHZCXProtocol into a
 * request buffer, and parses the server reply back into that object's parallel resp_ arrays.
 * encode writes nine strings and one short in a fixed order. decode reads a record count, then
 * that many fixed-layout records, filling index i of every array from the same record. Both
 * directions depend on field order matching the server's layout exactly, because neither side
 * carries field names.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 交易 标准券花名册查询
 */
public class JYBZQHZCXProtocolCoder extends AProtocolCoder<JYBZQHZCXProtocol> {

	@Override
	protected byte[] encode(JYBZQHZCXProtocol pt) {
		// The order of the add calls is the wire order, so reordering or inserting a field shifts
		// every value the server reads after it.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pt.req_sKHBSLX, false); //客户标识类型
		reqCoder.addString(pt.req_sKHBS, false); //客户标识
		reqCoder.addString(pt.req_sJYMM, false); //交易密码
		reqCoder.addString(pt.req_orgid, false);
		reqCoder.addString(pt.req_market, false);
		reqCoder.addString(pt.req_secuid, false);
		reqCoder.addString(pt.req_stkcode, false);
		reqCoder.addString(pt.req_qryflag, false);
		// The record count is the only non-string request field and sits between the query flag
		// and the position string.
		reqCoder.addShort(pt.req_count);
		reqCoder.addString(pt.req_poststr, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYBZQHZCXProtocol pt) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());

		int i, count; //数量
		//标准券花名册查询
		count = r.getShort(); //总记录数 
		pt.getCmdServerVersion();
		pt.resp_wNum = (short) count;
		// A zero or negative count skips both allocation and reading, leaving the resp_ arrays as
		// they were, which is null on a fresh object.
		if (count > 0) {
			pt.resp_poststr_s = new String[count];
			pt.resp_serverid_s = new String[count];
			pt.resp_orgid_s = new String[count];
			pt.resp_custid_s = new String[count];
			pt.resp_fundid_s = new String[count];
			pt.resp_market_s = new String[count];
			pt.resp_secuid_s = new String[count];
			pt.resp_stkcode_s = new String[count];
			pt.resp_MoneytypeName_s = new String[count];
			pt.resp_moneytype_s = new String[count];
			pt.resp_exchrate_s = new String[count];
			pt.resp_bondassetavl_s = new String[count];
			pt.resp_bondunfrz_s = new String[count];
			pt.resp_bondfrz_s = new String[count];
			pt.resp_remainqty_s = new String[count];
			pt.resp_ywlb_s = new String[count];
			pt.resp_ywlbsm_s = new String[count];
			pt.resp_stkname_s = new String[count];
			pt.resp_maketname_s = new String[count];
			// Each iteration consumes exactly nineteen values in a fixed order. Four of them
			// (currency name, business type description, security name and market name) are read
			// with getUnicodeString and the rest with getString, so swapping a reader or skipping
			// a value desynchronizes every later record.
			for (i = 0; i < count; i++) {
				pt.resp_poststr_s[i] = r.getString();//后续标志
				pt.resp_serverid_s[i] = r.getString();//交易端口
				pt.resp_orgid_s[i] = r.getString();//机构编号
				pt.resp_custid_s[i] = r.getString();//客户号
				pt.resp_fundid_s[i] = r.getString();//资金帐号
				pt.resp_market_s[i] = r.getString();//市场
				pt.resp_secuid_s[i] = r.getString();//股东代码
				pt.resp_stkcode_s[i] = r.getString();//证券代码
				pt.resp_MoneytypeName_s[i] = r.getUnicodeString();//币种名称（中文）
				pt.resp_moneytype_s[i] = r.getString();//币种
				pt.resp_exchrate_s[i] = r.getString();//汇率
				pt.resp_bondassetavl_s[i] = r.getString();//可用标准券数量
				pt.resp_bondunfrz_s[i] = r.getString();//非交易冻结标准券数量
				pt.resp_bondfrz_s[i] = r.getString();//标准券冻结比例
				pt.resp_remainqty_s[i] = r.getString();//剩余数量
				pt.resp_ywlb_s[i] = r.getString();//业务类别
				pt.resp_ywlbsm_s[i] = r.getUnicodeString();//业务类型说明
				pt.resp_stkname_s[i] = r.getUnicodeString();//证券名称
				pt.resp_maketname_s[i] = r.getUnicodeString();//市场名称
			}
		}
	}
}
