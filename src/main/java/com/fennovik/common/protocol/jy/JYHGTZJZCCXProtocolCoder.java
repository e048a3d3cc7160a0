/*
 * Turns an account query into request bytes and parses the reply into the protocol object's
 * response arrays. encode writes six strings in a fixed order. decode reads a short record count,
 * sizes one array per column, then reads each record's fields in wire order, so the server command
 * version must be set before decode runs.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 
 *  
 * @description 沪港通资金账户信息查询
 */
public class JYHGTZJZCCXProtocolCoder extends AProtocolCoder<JYHGTZJZCCXProtocol>
{
	
	@Override
	protected byte[] encode( JYHGTZJZCCXProtocol ptl )
	{
		RequestCoder reqCoder = new RequestCoder( );
		//命令版本号
		ptl.getCmdVersion( );
		
		// Field order here is the wire order; swapping two lines changes which value the server
		// reads in each slot.
		reqCoder.addString( ptl.req_sKHBSLX, false );
		reqCoder.addString( ptl.req_sKHBS, false );
		reqCoder.addString( ptl.req_sJYMM, false );
		reqCoder.addString( ptl.req_sYYBDM, false );
		reqCoder.addString( ptl.req_sZJKM, false );
		reqCoder.addString( ptl.req_sHBDM, false );
		return reqCoder.getData( );
	}
	
	@Override
	protected void decode( JYHGTZJZCCXProtocol ptl ) throws ProtocolParserException
	{
		ResponseDecoder respDecoder = new ResponseDecoder( ptl.getReceiveData( ) );
		short wCount = respDecoder.getShort( );
		ptl.resp_wNum = wCount;
		int version = ptl.getCmdServerVersion( );
		// A zero or negative count leaves every response array null and the loop below does
		// nothing, so callers must check resp_wNum before indexing.
		if ( wCount > 0 )
		{
			ptl.resp_sZJZH = new String[ wCount ];
			ptl.resp_sHBDM = new String[ wCount ];
			ptl.resp_sHBMC = new String[ wCount ];
			ptl.resp_sDQZS = new String[ wCount ];
			ptl.resp_sKYS = new String[ wCount ];
			ptl.resp_sZTRZ = new String[ wCount ];
			ptl.resp_sZTCZ = new String[ wCount ];
			ptl.resp_sSSRZ = new String[ wCount ];
			ptl.resp_sSSCZ = new String[ wCount ];
			ptl.resp_sHRJE = new String[ wCount ];
			ptl.resp_sHCJE = new String[ wCount ];

			// Version 1 and above adds two trailing columns per record; below that these arrays
			// stay null.
			if ( version >= 1 )
			{
				ptl.resp_sZJKM = new String[ wCount ];
				ptl.resp_sZJKMSM = new String[ wCount ];
			}

		}
		for ( int i = 0; i < wCount; i++ )
		{
			ptl.resp_sZJZH[i] = respDecoder.getString( );
			ptl.resp_sHBDM[i] = respDecoder.getString( );
			// The name is read with getUnicodeString while its neighbours use getString; each
			// reader call must match how that field is encoded or every later field shifts.
			ptl.resp_sHBMC[i] = respDecoder.getUnicodeString( );
			ptl.resp_sDQZS[i] = respDecoder.getString( );
			ptl.resp_sKYS[i] = respDecoder.getString( );
			ptl.resp_sZTRZ[i] = respDecoder.getString( );
			ptl.resp_sZTCZ[i] = respDecoder.getString( );
			ptl.resp_sSSRZ[i] = respDecoder.getString( );
			ptl.resp_sSSCZ[i] = respDecoder.getString( );
			ptl.resp_sHRJE[i] = respDecoder.getString( );
			ptl.resp_sHCJE[i] = respDecoder.getString( );
			if ( version >= 1 )
			{
				ptl.resp_sZJKM[i] = respDecoder.getString( );
				ptl.resp_sZJKMSM[i] = respDecoder.getUnicodeString( );
			}
		}
	}

}
