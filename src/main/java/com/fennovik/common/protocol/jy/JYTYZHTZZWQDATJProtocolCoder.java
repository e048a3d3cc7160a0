/*
 * Serializes a JYTYZHTZZWQDATJProtocol request into bytes and parses the server reply back into
 * its resp_ fields. encode writes five strings, then a short count, then that many string pairs
 * taken from req_stbh and req_stxx. decode reads eight strings in a fixed order.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYTYZHTZZWQDATJProtocolCoder
extends AProtocolCoder<JYTYZHTZZWQDATJProtocol> 
{
	@Override
	protected byte[] encode( JYTYZHTZZWQDATJProtocol protocol )
	{
		RequestCoder reqCoder = new RequestCoder();
		
		// 存储请求数据	
		reqCoder.addString( protocol.req_khbslx, false );
		reqCoder.addString( protocol.req_khbs, false );
		reqCoder.addString( protocol.req_jymm, false );
		reqCoder.addString( protocol.req_yybdm, false );
		reqCoder.addString( protocol.req_dcbbh, false );
		// The count goes before the pairs and must equal the number of pairs the loop below
		// writes.
		reqCoder.addShort( protocol.req_num );
		// req_stbh and req_stxx must each hold at least req_num entries or indexing throws; a
		// req_num of zero or less writes no pairs.
		for ( int i=0;i<protocol.req_num;i++) {
			reqCoder.addString( protocol.req_stbh[i], false );
			reqCoder.addString( protocol.req_stxx[i], false );
		}
		return reqCoder.getData();
	}
	
	@Override
	protected void decode( JYTYZHTZZWQDATJProtocol protocol ) 
	throws ProtocolParserException
	{
		ResponseDecoder r = new ResponseDecoder( protocol.getReceiveData() );
		
		protocol.getCmdServerVersion();
		
		// 解析返回数据
		protocol.resp_dcbbm = r.getString();
		protocol.resp_yhdm = r.getString();
		protocol.resp_yhjs = r.getString();
		protocol.resp_dcbfz = r.getString();
		protocol.resp_pjjb = r.getString();
		// Each get call takes the next value from the same decoder, so this order must match the
		// reply; pjmc and xx are read as Unicode strings, the rest with getString.
		protocol.resp_pjmc = r.getUnicodeString();
		protocol.resp_pjrq = r.getString();
		protocol.resp_xx = r.getUnicodeString();	
	}
}
