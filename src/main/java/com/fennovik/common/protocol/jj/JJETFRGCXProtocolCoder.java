/*
 * Builds the request for a five-field query and turns its reply into parallel arrays on the
 * protocol object, one entry per record. encode appends the five request strings in a fixed order
 * through RequestCoder. decode reads a short record count, sizes every resp_ array to that count,
 * then reads each record field by field from one ResponseDecoder, so the read order must match the
 * server's layout exactly. The server command version, not the client one, decides whether each
 * record has its trailing field.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJETFRGCXProtocolCoder extends AProtocolCoder<JJETFRGCXProtocol> {
	/**
	 * The order of the addString calls is the wire layout, so reordering or dropping one shifts
	 * every later value the server parses. Each string is added with false as the second argument.
	 */
	protected byte[] encode(JJETFRGCXProtocol protocol) {
		RequestCoder req = new RequestCoder();
		req.addString(protocol.req_sKHBSLX, false); // 客户标识类型
		req.addString(protocol.req_sKHBS, false); // 客户标识
		req.addString(protocol.req_sYYBDM, false); // 营业部代码
		req.addString(protocol.req_sJYMM, false); // 交易密码
		req.addString(protocol.req_sJJDM, false); // 基金代码
		return req.getData();
	}

	protected void decode(JJETFRGCXProtocol protocol) throws ProtocolParserException {
		ResponseDecoder resp = new ResponseDecoder(protocol.getReceiveData());
		// The count is a signed short, so a reply holds at most 32767 records. A count of zero or
		// less leaves every array null and skips the loop, so callers must check resp_num before
		// indexing.
		short wListNum = resp.getShort();//查询返回结果
		protocol.resp_num = wListNum;
		// Read once here because it is compared on every record below.
		int cmd_version = protocol.getCmdServerVersion();
		if (wListNum > 0) {
			protocol.resp_wtbh = new String[wListNum];//委托编号
			protocol.resp_wtrq = new String[wListNum];//委托日期
			protocol.resp_wtsj = new String[wListNum];//委托时间
			protocol.resp_etfdm = new String[wListNum];//上市ETF代码
			protocol.resp_etfmc = new String[wListNum];//上市ETF名称
			protocol.resp_bz = new String[wListNum];//币种
			protocol.resp_bzsm = new String[wListNum];//币种说明
			protocol.resp_gddm = new String[wListNum];//股东代码
			protocol.resp_etfrgdm = new String[wListNum];//ETF认购代码
			protocol.resp_etfrgmc = new String[wListNum];//ETF认购名称
			protocol.resp_mmbz = new String[wListNum];//买卖标志
			protocol.resp_mmbzsm = new String[wListNum];//买卖标志说明
			protocol.resp_wtsl = new String[wListNum];//委托数量
			protocol.resp_wtje = new String[wListNum];//委托金额
			protocol.resp_wtdjje = new String[wListNum];//委托冻结金额
			protocol.resp_wybl = new String[wListNum];//溢异比例
			protocol.resp_df = new String[wListNum];//档
			protocol.resp_ztsm = new String[wListNum];//状态说明
			protocol.resp_cdbz = new String[wListNum];//撤单标志
			protocol.resp_cdbzsm = new String[wListNum];//撤单标志说明
			protocol.resp_gfrgdjdm = new String[wListNum];//资金代码
			protocol.resp_sgwtrq = new String[wListNum];//申购委托日期
			protocol.resp_sgwtxh = new String[wListNum];//申购委托序号
			protocol.resp_qszqbz = new String[wListNum];//签署合同标志
			protocol.resp_qszqsm = new String[wListNum];//签署合同标志说明
			// This array is allocated whatever the version. With a server version of 0 it exists
			// but holds only null entries.
			protocol.resp_sCzrq= new String[wListNum];//操作日期
			
		}
		// Each pass consumes one whole record. The reads mix getString and getUnicodeString, and
		// using one in place of the other would misalign every field after it.
		for (int i = 0; i < wListNum; i++) {
			protocol.resp_wtbh[i] = resp.getString();//委托编号
			protocol.resp_wtrq[i] = resp.getString();//委托日期
			protocol.resp_wtsj[i] = resp.getString();//委托时间
			protocol.resp_etfdm[i] = resp.getString();//上市ETF代码
			protocol.resp_etfmc[i] = resp.getUnicodeString();//上市ETF名称
			protocol.resp_bz[i] = resp.getString();//币种
			protocol.resp_bzsm[i] = resp.getUnicodeString();//币种说明
			protocol.resp_gddm[i] = resp.getString();//股东代码
			protocol.resp_etfrgdm[i] = resp.getString();//ETF认购代码
			protocol.resp_etfrgmc[i] = resp.getUnicodeString();//ETF认购名称
			protocol.resp_mmbz[i] = resp.getString();//买卖标志
			protocol.resp_mmbzsm[i] = resp.getUnicodeString();//买卖标志说明
			protocol.resp_wtsl[i] = resp.getString();//委托数量
			protocol.resp_wtje[i] = resp.getString();//委托金额
			protocol.resp_wtdjje[i] = resp.getString();//委托冻结金额
			protocol.resp_wybl[i] = resp.getString();//溢异比例
			protocol.resp_df[i] = resp.getString();//档
			protocol.resp_ztsm[i] = resp.getUnicodeString();//状态说明
			protocol.resp_cdbz[i] = resp.getString();//撤单标志
			protocol.resp_cdbzsm[i] = resp.getUnicodeString();//撤单标志说明
			protocol.resp_gfrgdjdm[i] = resp.getString();//资金代码
			protocol.resp_sgwtrq[i] = resp.getString();//申购委托日期
			protocol.resp_sgwtxh[i] = resp.getString();//申购委托序号
			protocol.resp_qszqbz[i] = resp.getString();//签署合同标志
			protocol.resp_qszqsm[i] = resp.getUnicodeString();//签署合同标志说明
			// Example: with server version 1 and two records, each record reads 26 values, 52 in
			// all. With version 0 each record reads only 25.
			if (cmd_version >= 1) {

				protocol.resp_sCzrq[i] = resp.getString();//操作日期
			}
		}
	}
	
	
	
	
}
