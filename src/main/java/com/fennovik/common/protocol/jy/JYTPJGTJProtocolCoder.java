/*
 * Encodes a vote-result statistics query and decodes its table of results. encode writes eleven
 * string criteria, including a start and an end time, then two shorts for the row count and the
 * offset. decode reads resp_wNum, allocates thirteen parallel arrays of that length and fills one
 * row per pass of the loop.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**通用-投票结果统计
 */
public class JYTPJGTJProtocolCoder extends 
								 AProtocolCoder<JYTPJGTJProtocol> {

	public JYTPJGTJProtocolCoder() {
	}

	/**
	 * 对投票结果统计请求参数进行编码
	 */
	@Override
	protected byte[] encode(JYTPJGTJProtocol p) {
		// Calls run in encoding order: eleven strings, then the two paging shorts. A new criterion
		// changes the layout of the request wherever it is inserted.
		RequestCoder coder = new RequestCoder();
		coder.addString(p.req_sKHBSLX,  false);	// 客户标识类型
		coder.addString(p.req_sKHBS,       false); 	// 客户标识      
		coder.addString(p.req_sJYMM,   false);	// 交易密码
		coder.addString(p.req_sYYBDM,    false);	// 营业部代码
		coder.addString(p.req_sKKH,     false);	// 客户号
		coder.addString(p.req_sJYSDM,   false);	// 交易市场代码    
		coder.addString(p.req_sTPDM,    false);	// 投票代码
		coder.addString(p.req_sYADM, false);     	// 审议项代码  
		coder.addString(p.req_sQSSJ,  false);     	// 起始时间    
		coder.addString(p.req_sZZSJ,    false);	// 终止时间
		coder.addString(p.req_sCZGX,      false);	// 操作关系
		coder.addShort( p.req_wCount);			// 返回记录数
		coder.addShort( p.req_wOffset);			// 从1算起
		return coder.getData();
	}

	/**
	 * 对投票结果统计应答数据进行解码到页面
	 */
	@Override
	protected void decode(JYTPJGTJProtocol p) throws ProtocolParserException {
		ResponseDecoder coder = new ResponseDecoder(p.getReceiveData());
		p.resp_wNum = coder.getShort();	// 查询结果记录数
		int wCount = p.resp_wNum;
		// A resp_wNum of zero or less skips both the allocation and the loop, so the resp_ arrays
		// stay as they were.
		if ( wCount > 0 )
		{
			p.resp_sJDBH 	 = new String[wCount];
			p.resp_sJYSDM 	 = new String[wCount];
			p.resp_wsJYSMC 	 = new String[wCount];
			p.resp_sTPDM 	 = new String[wCount];
			p.resp_sYADM 	 = new String[wCount];
			p.resp_sYALX	 = new String[wCount];
			p.resp_wsYALXSM  = new String[wCount];
			p.resp_sKHCC 	 = new String[wCount];
			p.resp_sTPKHSL 	 = new String[wCount];
			p.resp_sCYTPKHS  = new String[wCount];
			p.resp_sCYZGKHS  = new String[wCount];
			p.resp_sZXJS 	 = new String[wCount];
			p.resp_sTPBL 	 = new String[wCount];
		}
		// Every row is thirteen reads in sequence: eleven through getString and the two names
		// through getUnicodeString. With resp_wNum = 3 that is 39 reads. Reading any field out of
		// place misaligns all the fields and rows after it.
		for ( int i = 0 ; i < wCount; i ++ )
		{
			p.resp_sJDBH[i]	 	= coder.getString();	// 决定编号
			p.resp_sJYSDM[i]	= coder.getString();	// 交易市场代码
			p.resp_wsJYSMC[i]	= coder.getUnicodeString();	// 交易市场名称
			p.resp_sTPDM[i]	 	= coder.getString();	// 投票代码
			p.resp_sYADM[i] 	= coder.getString();	// 审议项代码
			p.resp_sYALX[i] 	= coder.getString();	// 审议项类型
			p.resp_wsYALXSM[i]  = coder.getUnicodeString();	// 审议项类型名称
			p.resp_sKHCC[i]	 	= coder.getString();	// 可行数量
			p.resp_sTPKHSL[i]	= coder.getString();	// 投票客户数量
			p.resp_sCYTPKHS[i]	= coder.getString();	// 参与投票客户数
			p.resp_sCYZGKHS[i] 	= coder.getString();	// 参与认股客户数
			p.resp_sZXJS[i] 	= coder.getString();	// 中选结果
			p.resp_sTPBL[i]		= coder.getString();	// 投票比例
		}
	}
}
