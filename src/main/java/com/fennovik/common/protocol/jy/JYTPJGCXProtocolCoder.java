/*
 * Encodes a vote-result query and decodes its multi-record reply. encode writes eight string
 * criteria, then two shorts for the page size and the starting row. decode reads a record count,
 * sizes twenty parallel String arrays to it and fills them one record at a time. Index i of every
 * resp_ array therefore belongs to the same row.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**通用-投票结果查询
 */
public class JYTPJGCXProtocolCoder extends 
								 AProtocolCoder<JYTPJGCXProtocol> {

	public JYTPJGCXProtocolCoder() {
	}

	/**
	 * 对投票结果查询请求参数进行编码
	 */
	@Override
	protected byte[] encode(JYTPJGCXProtocol p) {
		// Calls run in encoding order: the eight strings first, then the two paging shorts, so
		// swapping or reordering them changes the request.
		RequestCoder coder = new RequestCoder();
		coder.addString(p.req_sKHBSLX,  false);	// 客户标识类型
		coder.addString(p.req_sKHBS,        false);	// 客户标识
		coder.addString(p.req_sJYMM,       false);	// 交易密码
		coder.addString(p.req_sYYBDM,    false);	// 营业部代码
		coder.addString(p.req_sKKH,      false);    // 客户号    
		coder.addString(p.req_sJYSDM,    false);	// 交易市场代码
		coder.addString(p.req_sTPDM,     false);      	// 投票代码      
		coder.addString(p.req_sYADM,     false);      	// 审议项代码    
		// Both paging values go out through addShort, so they are limited to the Java short range,
		// at most 32767.
		coder.addShort( p.req_wCount);	// 返回记录数
		coder.addShort( p.req_wOffset);	// 从1算起
		return coder.getData();
	}

	/**
	 * 对投票结果查询应答数据进行解码到页面
	 */
	@Override
	protected void decode(JYTPJGCXProtocol p) throws ProtocolParserException {
		ResponseDecoder coder = new ResponseDecoder(p.getReceiveData());
		// The count is kept in wNum and widened to an int that drives both the array sizes and the
		// loop bound.
		p.wNum = coder.getShort();	// 查询结果记录数
		int wCount = p.wNum;
		// A count of zero or less skips the allocation, and the loop below then runs no times. The
		// resp_ arrays keep whatever they held before, which is null on a fresh object.
		if ( wCount > 0 )
		{
			p.resp_sJYRQ	 = new String[wCount];
			p.resp_sFSRQ	 = new String[wCount];
			p.resp_sFSSJ	 = new String[wCount];
			p.resp_sKHH = new String[wCount];
			p.resp_wsKHXM	 = new String[wCount];
			p.resp_sYYBDM	 = new String[wCount];
			p.resp_sZJZH = new String[wCount];
			p.resp_sGDDM = new String[wCount];
			p.resp_sJYSDM = new String[wCount];
			p.resp_sJYSMMC = new String[wCount];
			p.resp_sTPDM = new String[wCount];
			p.resp_wsZQMC = new String[wCount];
			p.resp_sGLZQDM = new String[wCount];
			p.resp_wsGLZQMC = new String[wCount];
			p.resp_sYALX = new String[wCount];
			p.resp_wsYALXSM = new String[wCount];
			p.resp_sTPJG = new String[wCount];
			p.resp_wsTPJGSM = new String[wCount];
			p.resp_sCZGX = new String[wCount];
			p.resp_wsCZGXSM = new String[wCount];
		}
		// Each record is twenty consecutive reads in this fixed order: thirteen plain strings and
		// seven Unicode strings. With wNum = 2 the decoder makes 40 reads; the first twenty fill
		// index 0 and the next twenty fill index 1. One misplaced read shifts every later field.
		for ( int i = 0 ; i < wCount; i ++ )
		{
			p.resp_sJYRQ[i]	 = coder.getString();	// 交易日期
			p.resp_sFSRQ[i]	 = coder.getString();	// 发送日期
			p.resp_sFSSJ[i]	 = coder.getString();	// 发送时间
			p.resp_sKHH[i]	 = coder.getString();	// 客户号
			p.resp_wsKHXM[i] = coder.getUnicodeString();	// 客户姓名
			p.resp_sYYBDM[i] = coder.getString();	// 营业部代码
			p.resp_sZJZH[i]	 = coder.getString();	// 资金账号
			p.resp_sGDDM[i]	 = coder.getString();	// 股东代码
			p.resp_sJYSDM[i] = coder.getString();	// 交易市场代码
			p.resp_sJYSMMC[i]= coder.getUnicodeString();	// 交易市场名称
			p.resp_sTPDM[i]	 = coder.getString();	// 投票代码
			p.resp_wsZQMC[i] = coder.getUnicodeString();	// 证券名称
			p.resp_sGLZQDM[i] = coder.getString();	// 关联证券代码
			p.resp_wsGLZQMC[i]= coder.getUnicodeString();	// 关联证券名称
			p.resp_sYALX[i] = coder.getString();	// 审议项类型
			p.resp_wsYALXSM[i] = coder.getUnicodeString();	//审议项类型名称
			p.resp_sTPJG[i]	 = coder.getString();	// 投票结果
			p.resp_wsTPJGSM[i]= coder.getUnicodeString();	// 投票结果名称
			p.resp_sCZGX[i]  = coder.getString();	// 操作关系    
			p.resp_wsCZGXSM[i]= coder.getUnicodeString();	// 操作关系名称
		}
	}
}
