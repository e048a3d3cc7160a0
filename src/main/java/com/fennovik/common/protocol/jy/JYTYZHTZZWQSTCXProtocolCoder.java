/*
 * Encodes a JYTYZHTZZWQSTCXProtocol request as eight strings in fixed order, and decodes the reply
 * as a short row count followed by that many five-field rows. decode fills five parallel arrays,
 * so index i in resp_tmbh through resp_dxdx describes the same row.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYTYZHTZZWQSTCXProtocolCoder
extends AProtocolCoder<JYTYZHTZZWQSTCXProtocol> 
{
	@Override
	protected byte[] encode( JYTYZHTZZWQSTCXProtocol protocol )
	{
		RequestCoder reqCoder = new RequestCoder();
		
		// 存储请求数据	
		reqCoder.addString( protocol.req_khbslx, false );
		reqCoder.addString( protocol.req_khbs, false );
		reqCoder.addString( protocol.req_jymm, false );
		reqCoder.addString( protocol.req_yybdm, false );
		reqCoder.addString( protocol.req_ywbz, false );
		reqCoder.addString( protocol.req_dcbbh, false );
		reqCoder.addString( protocol.req_zkgsx, false );
		reqCoder.addString( protocol.req_yhlx, false );

		return reqCoder.getData();
	}
	
	@Override
	protected void decode( JYTYZHTZZWQSTCXProtocol protocol ) 
	throws ProtocolParserException
	{
		ResponseDecoder r = new ResponseDecoder( protocol.getReceiveData() );
		
		// The row count is the first value of the reply and sizes every array below; with zero the
		// arrays are empty and the loop reads nothing more.
		short wNum = r.getShort();
		protocol.getCmdServerVersion();
		
		// 解析返回数据
		protocol.resp_wNum = wNum;
		
		protocol.resp_tmbh = new String[ wNum ];
		protocol.resp_stnr = new String[ wNum ];
		protocol.resp_stxx = new String[ wNum ];
		protocol.resp_xxnr = new String[ wNum ];
		protocol.resp_dxdx = new String[ wNum ];

		
		for ( int i=0;i<wNum;i++) {
			// Each row is read field by field, with the second and fourth values in Unicode form;
			// reordering these reads would shift every later value.
			protocol.resp_tmbh[i] = r.getString(); //号码编号
			protocol.resp_stnr[i] = r.getUnicodeString(); //试题内容
			protocol.resp_stxx[i] = r.getString(); //试题选项
			protocol.resp_xxnr[i] = r.getUnicodeString(); //线下内容
			protocol.resp_dxdx[i] = r.getString(); //多选单选
			
		}
		
	}
}
