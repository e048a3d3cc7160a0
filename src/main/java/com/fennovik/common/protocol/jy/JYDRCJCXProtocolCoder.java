/*
 * Serializes the same-day trade query request in a fixed field order and parses the reply into the
 * protocol object's parallel arrays. Encoding picks the optional fields from getCmdVersion, while
 * decoding uses getCmdServerVersion, so the request and reply can be on different versions. Every
 * write and read must follow the wire order exactly, because one extra or missing field shifts all
 * the fields after it.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYDRCJCXProtocolCoder extends AProtocolCoder<JYDRCJCXProtocol> {

	public JYDRCJCXProtocolCoder() {
	}

	@Override
	protected byte[] encode(JYDRCJCXProtocol jy_drcjcx) {
		// 任务：打包请求包
		RequestCoder reqCoder = new RequestCoder();

		reqCoder.addString(jy_drcjcx.req_sKHBSLX, false);//客户代码类型
		reqCoder.addString(jy_drcjcx.req_sKHBS, false);//客户账号
		reqCoder.addString(jy_drcjcx.req_sJYMM, false);//交易密码
		reqCoder.addString(jy_drcjcx.req_sZQBSLX, false);//证券代码标识类型
		reqCoder.addString(jy_drcjcx.req_sZQBS, false);//证券代码
		reqCoder.addString(jy_drcjcx.req_sHTXH, false);//合同序号
		reqCoder.addString(jy_drcjcx.req_sGDMS, false);//股东代码
		reqCoder.addString(jy_drcjcx.req_sYYBDM, false);//营业部代码
		reqCoder.addString(jy_drcjcx.req_sKHH, false);//客户号（资金帐户）
		// The nine base strings are always written. For example, with version 4 the request
		// continues with the query type, two shorts, the resume string and the query flag, and
		// leaves out the product code and the HGTBS flag.
		if(jy_drcjcx.getCmdVersion() >= 3)
		{
			reqCoder.addString(jy_drcjcx.req_sQueryType, false);//检索项
		}
		if(jy_drcjcx.getCmdVersion() >= 4)
		{
			reqCoder.addShort(jy_drcjcx.req_wCount);//返回记录数
			reqCoder.addShort(jy_drcjcx.req_wOffset);//游标
			reqCoder.addString(jy_drcjcx.req_sPoststr, false);//背景串
			reqCoder.addString(jy_drcjcx.req_sQryflag, false);//检索标志
		}
		if(jy_drcjcx.getCmdVersion() >=5 )
		{
			reqCoder.addString(jy_drcjcx.req_sProType, false);//产品代码
		}
		if(jy_drcjcx.getCmdVersion() >= 6)
		{

			reqCoder.addString(jy_drcjcx.req_sHGTBS, false);//港台代码标识
		}
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYDRCJCXProtocol jy_drcjcx) throws ProtocolParserException {
		// 任务：解包应答包
		ResponseDecoder r = new ResponseDecoder(jy_drcjcx.getReceiveData());
		// The server version, not the request version, decides which fields each reply record
		// contains.
		int cmdVersion = jy_drcjcx.getCmdServerVersion();

		short wCount = r.getShort();//应答包记录条数
		jy_drcjcx.resp_wNum = wCount;
		// For a count of zero or less, no arrays are allocated and the loop below does not run, so
		// a fresh object keeps null arrays.
		if(wCount>0)
		{
			//应答数组变量

			jy_drcjcx.resp_sWTRQ_s = new String[wCount];//委托日期
			jy_drcjcx.resp_sWTSJ_s = new String[wCount];//委托时间
			jy_drcjcx.resp_sJYSDM_s = new String[wCount];//交易市场代码
			jy_drcjcx.resp_sJYSJC_s = new String[wCount];//交易市场名称
			jy_drcjcx.resp_sGDDM_s = new String[wCount];//股东代码
			jy_drcjcx.resp_sGDXM_s = new String[wCount];//股东姓名
			jy_drcjcx.resp_sZJZH_s = new String[wCount];//资金账号
			jy_drcjcx.resp_sHBDM_s = new String[wCount];//板块代码
			jy_drcjcx.resp_sHBMC_s = new String[wCount];//板块名称
			jy_drcjcx.resp_sHTXH_s = new String[wCount];//合同序号
			jy_drcjcx.resp_sCJBH_s = new String[wCount];//成交编号
			jy_drcjcx.resp_sZQDM_s = new String[wCount];//证券代码
			jy_drcjcx.resp_sZQMC_s = new String[wCount];//证券名称
			jy_drcjcx.resp_sMMLB_s = new String[wCount];//买卖类别
			jy_drcjcx.resp_mmlbsm_s = new String[wCount];//买卖类别说明
			jy_drcjcx.resp_sWTSL_s = new String[wCount];//委托数量
			jy_drcjcx.resp_sWTJG_s = new String[wCount];//委托价格
			jy_drcjcx.resp_sCJSJ_s = new String[wCount];//成交时间
			jy_drcjcx.resp_sCJSL_s = new String[wCount];//成交数量
			jy_drcjcx.resp_sCJJG_s = new String[wCount];//成交价格
			jy_drcjcx.resp_sCJJE_s = new String[wCount];//成交金额
			jy_drcjcx.resp_sBJFS_s = new String[wCount];//报价方式
			jy_drcjcx.resp_sCJLX_s = new String[wCount];//场内/场外
			jy_drcjcx.resp_sCJLXSM_s = new String[wCount];//场内/场外说明
			jy_drcjcx.resp_sPoststr_s = new String[wCount];//重发串
			jy_drcjcx.resp_sBondintr_s = new String[wCount];//债券利息

			// These three arrays are allocated only for version 6 and above, matching the reads
			// guarded by the same check at the end of the loop.
			if(cmdVersion >= 6)
			{
				jy_drcjcx.resp_sCKHL = new String[wCount];//参考汇率
				jy_drcjcx.resp_sKHDM = new String[wCount];//客户代码
				jy_drcjcx.resp_sQSJE = new String[wCount];//清算金额
			}
		}

		// Records are read one after another from a single decoder. Name and description fields
		// use getUnicodeString and codes and numbers use getString, so the reader for each field
		// must not be swapped.
		for (int i = 0; i < wCount; i++)
		{
			jy_drcjcx.resp_sWTRQ_s[i] = r.getString();//委托日期
			jy_drcjcx.resp_sWTSJ_s[i] = r.getString();//委托时间
			jy_drcjcx.resp_sJYSDM_s[i] = r.getString();//交易市场代码
			jy_drcjcx.resp_sJYSJC_s[i] = r.getUnicodeString();//交易市场名称
			jy_drcjcx.resp_sGDDM_s[i] = r.getString();//股东代码
			jy_drcjcx.resp_sGDXM_s[i] = r.getUnicodeString();//股东姓名
			jy_drcjcx.resp_sZJZH_s[i] = r.getString();//资金账号
			jy_drcjcx.resp_sHBDM_s[i] = r.getString();//板块代码
			jy_drcjcx.resp_sHBMC_s[i] = r.getUnicodeString();//板块名称
			jy_drcjcx.resp_sHTXH_s[i] = r.getString();//合同序号
			// Below version 1 the trade number, the buy/sell type and the quote method are absent
			// from the reply, and those array slots stay null.
			if(cmdVersion>=1)
			{
				jy_drcjcx.resp_sCJBH_s[i] = r.getString();//成交编号
			}
			jy_drcjcx.resp_sZQDM_s[i] = r.getString();//证券代码
			jy_drcjcx.resp_sZQMC_s[i] = r.getUnicodeString();//证券名称
			if(cmdVersion >= 1)
			{
				jy_drcjcx.resp_sMMLB_s[i] = r.getString();//买卖类别
			}
			jy_drcjcx.resp_mmlbsm_s[i] = r.getUnicodeString();//买卖类别说明
			jy_drcjcx.resp_sWTSL_s[i] = r.getString();//委托数量
			jy_drcjcx.resp_sWTJG_s[i] = r.getString();//委托价格
			jy_drcjcx.resp_sCJSJ_s[i] = r.getString();//成交时间
			jy_drcjcx.resp_sCJSL_s[i] = r.getString();//成交数量
			jy_drcjcx.resp_sCJJG_s[i] = r.getString();//成交价格
			jy_drcjcx.resp_sCJJE_s[i] = r.getString();//成交金额
			if(cmdVersion >= 1)
			{
				jy_drcjcx.resp_sBJFS_s[i] = r.getString();//报价方式
			}
			// With server version 5, for example, each record reads every field through bond
			// interest but not the three version-6 fields. Version 3 adds nothing to the reply.
			if(cmdVersion >= 2)
			{
				jy_drcjcx.resp_sCJLX_s[i] = r.getString();//场内/场外
				jy_drcjcx.resp_sCJLXSM_s[i] = r.getUnicodeString();//场内/场外说明
			}
			if(cmdVersion >= 4)
			{
				jy_drcjcx.resp_sPoststr_s[i] = r.getString();//重发串
			}
			if(cmdVersion >= 5)
			{
				jy_drcjcx.resp_sBondintr_s[i] = r.getString();//债券利息
			}
			if(cmdVersion >= 6)
			{
				jy_drcjcx.resp_sCKHL[i] = r.getString();//参考汇率
				jy_drcjcx.resp_sKHDM[i] = r.getString();//客户代码
				jy_drcjcx.resp_sQSJE[i] = r.getString();//清算金额
			}
		}


	}

}
