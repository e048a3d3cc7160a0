/*
 * Writes the nine JYWTCDProtocol request strings in fixed order, plus req_sQueryType when the
 * command version is at least 1. The reply is read as one Unicode string into resp_sFHXX.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYWTCDProtocolCoder
extends AProtocolCoder<JYWTCDProtocol> 
{
	@Override
	protected byte[] encode( JYWTCDProtocol protocol )
	{
		RequestCoder reqCoder = new RequestCoder();

		// 存储请求数据
		reqCoder.addString( protocol.req_sGDMS, false );
		reqCoder.addString( protocol.req_sJYSDM, false );
		reqCoder.addString( protocol.req_sGDDM, false );
		reqCoder.addString( protocol.req_sJYMM, false );
		reqCoder.addString( protocol.req_sHTXH, false );
		reqCoder.addString( protocol.req_sBZXX, false );
		reqCoder.addString( protocol.req_sWLDZ, false );
		reqCoder.addString( protocol.req_sYYBDM, false );
		reqCoder.addString( protocol.req_sKHH, false );
		
		// A protocol created with cmdVersion 0 sends nine fields, and one created with 1 or higher
		// sends ten; the receiver must expect the matching count.
		if( protocol.getCmdVersion() >= 1 ) {
			reqCoder.addString( protocol.req_sQueryType, false );
		}		
		return reqCoder.getData();
	}

	@Override
	protected void decode( JYWTCDProtocol protocol ) 
	throws ProtocolParserException
	{
		ResponseDecoder r = new ResponseDecoder( protocol.getReceiveData() );

		// 解析返回数据
		protocol.resp_sFHXX = r.getUnicodeString();
	}
}
