/*
 * Encodes the pledgeable-product query and decodes its reply into JYBJHGDYZYWCXProtocol. encode
 * writes the eleven request strings in declaration order, then the 32-bit count, and returns the
 * assembled bytes. decode reads a short record count, stores it in resp_wNum, allocates all 29
 * result arrays at that length, and then reads each record's fields in a fixed sequence from the
 * received data. Unlike JYBDZQCXProtocolCoder, this decode does not read the server command
 * version, so every record has the same layout whatever the version.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYBJHGDYZYWCXProtocolCoder   extends AProtocolCoder<JYBJHGDYZYWCXProtocol> {
	@Override
	protected byte[] encode(JYBJHGDYZYWCXProtocol jy_bjhgdyzywcx) {
		RequestCoder reqCoder = new RequestCoder();
		// The call order fixes the order of the values in the returned bytes, so reordering these
		// calls changes the request layout.
		reqCoder.addString(jy_bjhgdyzywcx.req_sKHBSLX, false);
		reqCoder.addString(jy_bjhgdyzywcx.req_sKHBS, false);
		reqCoder.addString(jy_bjhgdyzywcx.req_sJYMM, false);
		reqCoder.addString(jy_bjhgdyzywcx.req_sYYBDM, false);
		reqCoder.addString(jy_bjhgdyzywcx.req_sKHH, false);
		reqCoder.addString(jy_bjhgdyzywcx.req_sFundid, false);
		reqCoder.addString(jy_bjhgdyzywcx.req_sMarket, false);
		reqCoder.addString(jy_bjhgdyzywcx.req_sSecuid, false);
		reqCoder.addString(jy_bjhgdyzywcx.req_sStkcode, false);
		reqCoder.addString(jy_bjhgdyzywcx.req_sMatchdate, false);
		reqCoder.addString(jy_bjhgdyzywcx.req_sMatchcode, false);
		// The count goes out through addInt32 rather than addShort, which matches the int type of
		// req_wCount.
		reqCoder.addInt32(jy_bjhgdyzywcx.req_wCount);
		return reqCoder.getData();
	}
	@Override
	protected void decode(JYBJHGDYZYWCXProtocol jy_bjhgdyzywcx) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(jy_bjhgdyzywcx.getReceiveData());
		// 消息
		short _count = r.getShort();
		jy_bjhgdyzywcx.resp_wNum = _count;
		if (_count > 0) {
			jy_bjhgdyzywcx.resp_sPosstr             = new String [_count];
			jy_bjhgdyzywcx.resp_sServerid           = new String [_count];
			jy_bjhgdyzywcx.resp_sOrgid              = new String [_count];
			jy_bjhgdyzywcx.resp_sBrhid              = new String [_count];         
			jy_bjhgdyzywcx.resp_sFundid             = new String [_count];
			jy_bjhgdyzywcx.resp_sCustid             = new String [_count];
			jy_bjhgdyzywcx.resp_sMarket             = new String [_count];
			jy_bjhgdyzywcx.resp_wsMarketName        = new String [_count];
			jy_bjhgdyzywcx.resp_sSecuid             = new String [_count];
			jy_bjhgdyzywcx.resp_sStkcode            = new String [_count];
			jy_bjhgdyzywcx.resp_wsStkcodeName       = new String [_count];
			jy_bjhgdyzywcx.resp_sSeat               = new String [_count];
			jy_bjhgdyzywcx.resp_sZywdm              = new String [_count];
			jy_bjhgdyzywcx.resp_wsZywmc             = new String [_count];           
			jy_bjhgdyzywcx.resp_sZywlx              = new String [_count];
			jy_bjhgdyzywcx.resp_wsZywlx             = new String [_count];
			jy_bjhgdyzywcx.resp_sStkbal             = new String [_count];
			jy_bjhgdyzywcx.resp_sMatchdate          = new String [_count];
			jy_bjhgdyzywcx.resp_sMatchcode          = new String [_count];
			jy_bjhgdyzywcx.resp_sTargetseat         = new String [_count];
			jy_bjhgdyzywcx.resp_sSjlx               = new String [_count]; 
			jy_bjhgdyzywcx.resp_wsSjlx              = new String [_count];  
			jy_bjhgdyzywcx.resp_sLtlx               = new String [_count];  
			jy_bjhgdyzywcx.resp_wsLtlx              = new String [_count];
			jy_bjhgdyzywcx.resp_sQylb               = new String [_count];   
			jy_bjhgdyzywcx.resp_wsQylb              = new String [_count]; 
			jy_bjhgdyzywcx.resp_sGpnf               = new String [_count];   
			jy_bjhgdyzywcx.resp_sFzdm               = new String [_count]; 	
			jy_bjhgdyzywcx.resp_wsText              = new String [_count]; 	
		}
		// The loop sits outside the allocation check. It runs only when _count is positive, which
		// is exactly when the arrays exist, so it never indexes a null array.
		for (int i = 0; i < _count; i++) {
			// Each record has 29 fields read in this order: 21 with getString and the eight
			// ws-prefixed ones with getUnicodeString. A _count of 3 means 87 reads. Reading any
			// field with the wrong method or in the wrong place shifts every value after it.
			jy_bjhgdyzywcx.resp_sPosstr[i]           =  r.getString();
			jy_bjhgdyzywcx.resp_sServerid[i]         =  r.getString();
			jy_bjhgdyzywcx.resp_sOrgid[i]            =  r.getString();
			jy_bjhgdyzywcx.resp_sBrhid[i]            =  r.getString();
			jy_bjhgdyzywcx.resp_sFundid[i]           =  r.getString();
			jy_bjhgdyzywcx.resp_sCustid[i]           =  r.getString();
			jy_bjhgdyzywcx.resp_sMarket[i]           =  r.getString();
			jy_bjhgdyzywcx.resp_wsMarketName[i]      =  r.getUnicodeString();
			jy_bjhgdyzywcx.resp_sSecuid[i]           =  r.getString();
			jy_bjhgdyzywcx.resp_sStkcode[i]          =  r.getString();
			jy_bjhgdyzywcx.resp_wsStkcodeName[i]     =  r.getUnicodeString();
			jy_bjhgdyzywcx.resp_sSeat[i]             =  r.getString();
			jy_bjhgdyzywcx.resp_sZywdm[i]            =  r.getString();
			jy_bjhgdyzywcx.resp_wsZywmc[i]           =  r.getUnicodeString();
			jy_bjhgdyzywcx.resp_sZywlx[i]            =  r.getString();
			jy_bjhgdyzywcx.resp_wsZywlx[i]           =  r.getUnicodeString();
			jy_bjhgdyzywcx.resp_sStkbal[i]           =  r.getString(); 	
			jy_bjhgdyzywcx.resp_sMatchdate[i]        =  r.getString();
			jy_bjhgdyzywcx.resp_sMatchcode[i]        =  r.getString();
			jy_bjhgdyzywcx.resp_sTargetseat[i]       =  r.getString();
			jy_bjhgdyzywcx.resp_sSjlx[i]             =  r.getString();
			jy_bjhgdyzywcx.resp_wsSjlx[i]            =  r.getUnicodeString();
			jy_bjhgdyzywcx.resp_sLtlx[i]             =  r.getString();
			jy_bjhgdyzywcx.resp_wsLtlx[i]            =  r.getUnicodeString();
			jy_bjhgdyzywcx.resp_sQylb[i]             =  r.getString();
			jy_bjhgdyzywcx.resp_wsQylb[i]            =  r.getUnicodeString();
			jy_bjhgdyzywcx.resp_sGpnf[i]             =  r.getString();
			jy_bjhgdyzywcx.resp_sFzdm[i]             =  r.getString();
			jy_bjhgdyzywcx.resp_wsText[i]            =  r.getUnicodeString();
		}
	}
}
