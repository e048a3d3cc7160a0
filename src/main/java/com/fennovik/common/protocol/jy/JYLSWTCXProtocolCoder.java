/*
 * Converts a JYLSWTCXProtocol request into a positional byte body and fills its response arrays
 * from the reply. encode writes twelve base strings, then paging shorts and further strings gated
 * on the request command version. decode reads a short record count and sizes the column arrays.
 * It then reads each record's fields in sequence, adding trailing columns for each server version
 * from 3 to 9. Nothing on the wire is tagged, so the order of every add and get call is the
 * contract with the peer.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYLSWTCXProtocolCoder extends AProtocolCoder<JYLSWTCXProtocol> {

	/**
	 * Here the position string and first-page flag are gated at version 4, the product type at 5
	 * and one more string at 9, with nothing added at 3 or 6 to 8. A version 9 body is therefore
	 * 12 strings, two shorts, then five strings.
	 */
	@Override
	protected byte[] encode(JYLSWTCXProtocol p) {
		RequestCoder r = new RequestCoder();
		/** 包体内容： **/
		/** 0 - 客户标识类型 str**/
		r.addString(p.req_sKHBSLX, false);
		/** 1 - 客户标识 str**/
		r.addString(p.req_sKHBS, false);
		/** 2 - 交易密码 str**/
		r.addString(p.req_sJYMM, false);
		/** 3 - 股东账号 str**/
		r.addString(p.req_sGDMS, false);
		/** 4 - 证券标识类型 str**/
		r.addString(p.req_sZQBSLX, false);
		/** 5 - 证券代码 str**/
		r.addString(p.req_sZQBS, false);
		/** 6 - 合同序号 str**/
		r.addString(p.req_sHTXH, false);
		/** 7 - 起始日期 str**/
		r.addString(p.req_sQSRQ, false);
		/** 8 - 终止日期 str**/
		r.addString(p.req_sZZRQ, false);
		/** 9 - 查询天数 str**/
		r.addString(p.req_sCXTS, false);
		/** 10 - 营业部代码 str**/
		r.addString(p.req_sYYBDM, false);
		/** 11 - 客户号 str**/
		r.addString(p.req_KHH, false);
		// 以下字段按请求版本依次追加
		if(p.getCmdVersion() >= 1){
			r.addShort(p.req_wCount);
			r.addShort(p.req_wOffset);
		}
		if(p.getCmdVersion() >= 2){
			r.addString(p.req_sQueryType, false);	//查询类别
		}
		if(p.getCmdVersion() >= 4){
			r.addString(p.req_sPoststr, false);	// 跳转位置串
			r.addString(p.req_sQryflag, false);	//起始页标志位
		}
		if(p.getCmdVersion() >= 5){
			r.addString(p.req_sProType, false);
		}
		
		if(p.getCmdVersion() >= 9){
			r.addString(p.req_sHGTBS, false);	//是否区分非沪港通条件单
		}
		
		return r.getData();
	}

	/**
	 * Reads sequentially from the reply bytes, so a read out of order shifts every later field of
	 * every later record.
	 */
	@Override
	protected void decode(JYLSWTCXProtocol p) throws ProtocolParserException 
	{
		ResponseDecoder r = new ResponseDecoder(p.getReceiveData());
		/** 包体内容： **/
		//记录条数
		short wCount = r.getShort();
		
		// A zero or negative count is stored as it is. No arrays are allocated and the loop does
		// not run, so this call leaves the response arrays unassigned.
		p.resp_wNum = wCount;
		// Decoding follows the server's command version, which can differ from the request version
		// used in encode.
		int version = p.getCmdServerVersion();
		if (wCount > 0) {
			// Every column through resp_sWTZTSM is allocated whenever there are records, even if
			// this server version never fills it.
			p.resp_sWTRQ_s = new String[wCount];	//委托日期
			p.resp_sWTSJ_s = new String[wCount];	//委托时间
			p.resp_sJYSDM_s = new String[wCount];	//交易所代码
			p.resp_wsJYSJC_s = new String[wCount];	//交易所简称
			p.resp_sGDDM_s = new String[wCount];	//股东代码
			p.resp_wsGDXM_s = new String[wCount];	//股东姓名
			p.resp_sZJZH_s = new String[wCount];	//资金账号
			p.resp_sBZ_s = new String[wCount];	//货币代码
			p.resp_wsHBMC_s = new String[wCount];	//货币名称
			p.resp_sHTXH_s = new String[wCount];	//合同序号
			p.resp_sZQDM_s = new String[wCount];	//证券代码
			p.resp_wsZQMC_s = new String[wCount];	//证券名称
			p.resp_sMMLB_s = new String[wCount];	//买卖类别
			p.resp_wsMMLBSM_s = new String[wCount];	//买卖类别说明
			p.resp_sWTSL_s = new String[wCount];	//委托数量
			p.resp_sWTJG_s = new String[wCount];	//委托价格
			p.resp_sCDBZ_s = new String[wCount];	//撤单标志
			p.resp_wsCDBZSM_s = new String[wCount];	//撤单说明
			p.resp_sCJSL_s = new String[wCount];	//成交数量
			p.resp_sCJJG_s = new String[wCount];	//成交价格
			p.resp_sCDSL_s = new String[wCount];	//撤单数量
			p.resp_sBJFS_s = new String[wCount];	//报价方式
			p.resp_wBJSM_s = new String[wCount];	//报价说明
			p.resp_sCJJE_s = new String[wCount];	//成交金额
			p.resp_sPoststr_s = new String[wCount];	//跳转位置串
			p.resp_sBondintr_s = new String[wCount];	//应收利息
			p.resp_sCzrq_s = new String[wCount];	//成交时间
			p.resp_ZDZQZT_s = new String[wCount];	//质权行权标志
			p.resp_ZQZZRQ_s = new String[wCount];	//质权交易日
			p.resp_sCKHL = new String[wCount];
			p.resp_sWTZT = new String[wCount];
			p.resp_sWTZTSM = new String[wCount];
			// These four arrays are created from version 8 on but filled only from version 9.
			// Because the version 9 check implies this one, each read lands on an array that
			// exists.
			if(version >= 8){
				p.resp_sWTJE = new String[wCount];
				p.resp_sKHDM = new String[wCount];
				p.resp_sHFBZ = new String[wCount];
				p.resp_sHFBZSM = new String[wCount];
			}
		}
		
		// Each record has 23 base reads, then one more at each of versions 3 to 6, two at 7, three
		// at 8 and four at 9. A version 9 server therefore sends 36 fields per record.
		for (int i = 0; i < wCount; i++) {
			p.resp_sWTRQ_s[i] = r.getString();		// 委托日期
			p.resp_sWTSJ_s[i] = r.getString();		// 委托时间
			p.resp_sJYSDM_s[i] = r.getString();		// 交易所代码
			p.resp_wsJYSJC_s[i] = r.getUnicodeString();		// 交易所简称
			p.resp_sGDDM_s[i] = r.getString();		// 股东代码
			p.resp_wsGDXM_s[i] = r.getUnicodeString();		// 股东姓名
			p.resp_sZJZH_s[i] = r.getString();		// 资金账号
			p.resp_sBZ_s[i] = r.getString();		// 币种
			p.resp_wsHBMC_s[i] = r.getUnicodeString();		// 币种名称
			p.resp_sHTXH_s[i] = r.getString();		// 合同序号
			p.resp_sZQDM_s[i] = r.getString();		// 证券代码
			p.resp_wsZQMC_s[i] = r.getUnicodeString();		// 证券名称
			p.resp_sMMLB_s[i] = r.getString();		// 买卖类别
			p.resp_wsMMLBSM_s[i] = r.getUnicodeString();		// 买卖类别说明
			p.resp_sWTSL_s[i] = r.getString();		// 委托数量
			p.resp_sWTJG_s[i] = r.getString();		// 委托价格
			p.resp_sCDBZ_s[i] = r.getString();		// 撤单标志
			p.resp_wsCDBZSM_s[i] = r.getUnicodeString();		// 撤单说明
			System.out.println("\n -----xx cdbz xx-----"+p.resp_wsCDBZSM_s[i]);
			p.resp_sCJSL_s[i] = r.getString();;		// 成交数量
			p.resp_sCJJG_s[i] = r.getString();		// 成交价格
			p.resp_sCDSL_s[i] = r.getString();		// 撤单数量
			p.resp_sBJFS_s[i] = r.getString();		// 报价方式
			p.resp_wBJSM_s[i] = r.getUnicodeString();		// 报价说明
			
			if(version >= 3){
				p.resp_sCJJE_s[i] = r.getString();	//成交金额
			}
			if(version >= 4){
				p.resp_sPoststr_s[i] = r.getString();
			}
			if(version >= 5){
				p.resp_sBondintr_s[i] = r.getString();
			}
			if(version >= 6){
				p.resp_sCzrq_s[i] = r.getString();
			}
			// Version 7 adds a unicode flag string followed by a plain date string, in that order.
			if(version >= 7){
				p.resp_ZDZQZT_s[i] = r.getUnicodeString();	//质权行权标志
				p.resp_ZQZZRQ_s[i] = r.getString();		//质权交易日
			}
			//当version >= 8时新增字段resp_sCKHL,resp_sWTZT,resp_sWTZTSM
			if(version >= 8){
				// The arrays for these three version 8 columns were allocated above without a
				// version check.
				p.resp_sCKHL[i] = r.getString();
				p.resp_sWTZT[i] = r.getString();
				p.resp_sWTZTSM[i] = r.getUnicodeString();
			}
			
			/*新增字段：
			 * resp_sWTJE	0	委托金额
				resp_sKHDM 	0	客户代码
				resp_sHFBZ	0	回访标识
				resp_sHFBZSM	0	回访标识说明
			 */
			if(version >= 9){
				p.resp_sWTJE[i] = r.getString();
				p.resp_sKHDM[i] = r.getString();
				p.resp_sHFBZ[i] = r.getString();
				p.resp_sHFBZSM[i] = r.getUnicodeString();
				
			}
		}
	}
}
