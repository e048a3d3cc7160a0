/*
 * Encodes a JYWTCDNEWProtocol request whose layout grows with the command version. Eight strings
 * and a counted list are always written. An exchange list is added from version 1, a query type
 * from version 2 and a date list from version 3. decode reads a single Unicode string into
 * resp_sXX.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYWTCDNEWProtocolCoder
extends AProtocolCoder<JYWTCDNEWProtocol> 
{
	@Override
	protected byte[] encode( JYWTCDNEWProtocol protocol )
	{
		RequestCoder reqCoder = new RequestCoder();

		// 存储请求数据
		reqCoder.addString( protocol.req_sGDMS, false );
		reqCoder.addString( protocol.req_sJYSDM, false );
		reqCoder.addString( protocol.req_sGDDM, false );
		reqCoder.addString( protocol.req_sJYMM, false );
		reqCoder.addString( protocol.req_sWLDZ, false );
		reqCoder.addString( protocol.req_sYYBDM, false );
		reqCoder.addString( protocol.req_khh, false );
		reqCoder.addString( protocol.req_sCDBS, false );
		reqCoder.addShort( protocol.req_num );
		
		// A negative req_num still writes the count, then one null string in place of entries;
		// zero writes the count and nothing else.
		if (protocol.req_num>=0)
		{
			for (int i=0; i<protocol.req_num; i++)  
			{
				reqCoder.addString( protocol.req_pData_s[i], false );
			}
		}
		else 
		{
				reqCoder.addString( null , false );
		}

		int cmdServerVersion = protocol.getCmdVersion();
		if( cmdServerVersion >= 1 ) {
			// The written count comes from req_numJYS while the entries come from the whole
			// req_pDataJYS_s array; a null array writes one null string after the count.
			reqCoder.addShort( protocol.req_numJYS);
			if( protocol.req_pDataJYS_s != null ) {
				for( int i=0;i<protocol.req_pDataJYS_s.length;i++  ) {
					reqCoder.addString( protocol.req_pDataJYS_s[i], false );
				}      
			}else {
				reqCoder.addString( null , false );
			}
		}
		if( cmdServerVersion >= 2 ) {
			// 查询类型
			reqCoder.addString( protocol.req_sQueryType, false );
		}
		if( cmdServerVersion >= 3 ) {
			// Dates follow the same pattern: req_numCD, then every entry of req_sWTRQ, or a single
			// null string when the array is null.
			reqCoder.addShort( protocol.req_numCD);
			if( protocol.req_sWTRQ != null ) {
				for( int i=0;i<protocol.req_sWTRQ.length;i++  ) {
					reqCoder.addString( protocol.req_sWTRQ[i], false );
				}      
			}else {
				reqCoder.addString( null , false );
			}				
		}
		return reqCoder.getData();
	}

	@Override
	protected void decode( JYWTCDNEWProtocol protocol ) 
	throws ProtocolParserException
	{
		ResponseDecoder r = new ResponseDecoder( protocol.getReceiveData() );

		// 解析返回数据
		protocol.resp_sXX = r.getUnicodeString();
	}
}
