/*
 * Encodes a convertible-bond list request and decodes the listed rows into parallel column arrays.
 * The request has the same six leading fields as the other ranking requests, plus a trailing
 * filter byte. decode reads a row count and then each row's fields in order. The reply bytes come
 * from ptl.getReceiveData(), so decode needs the response already on the protocol.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * Encodes the HQZZZQ request and decodes its reply. Both sides are positional: the fields go
 * out and come back in the order written here.
 */
public class HQZZZQProtocolCoder extends AProtocolCoder<HQZZZQProtocol> {

	@Override
	protected byte[] encode(HQZZZQProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addShort(ptl.req_wMarketID);
		reqCoder.addShort(ptl.req_wType);
		reqCoder.addByte(ptl.req_bSort);
		reqCoder.addByte(ptl.req_bDirect);
		reqCoder.addShort(ptl.req_wFrom);
		reqCoder.addShort(ptl.req_wCount);
		// The filter byte is appended last, after the count, so the six fields before it keep the
		// same layout as the futures ranking request.
		reqCoder.addByte(ptl.req_bFilter);
		return reqCoder.getData();
	}

	@Override
	protected void decode(HQZZZQProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		// A negative count makes the array allocations below throw NegativeArraySizeException
		// before any row is read.
		ptl.resp_wCount = r.getShort();
		// Every array is sized to its count, so a count of 0 gives empty arrays, not null.
		ptl.resp_wMarketID_s = new short[ptl.resp_wCount];
		ptl.resp_wType_s = new short[ptl.resp_wCount];
		ptl.resp_pszCode_s = new String[ptl.resp_wCount];
		ptl.resp_pszName_s = new String[ptl.resp_wCount];
		ptl.resp_nZrsp_s = new int[ptl.resp_wCount];
		ptl.resp_nJrkp_s = new int[ptl.resp_wCount];
		ptl.resp_nZgcj_s = new int[ptl.resp_wCount];
		ptl.resp_nZdcj_s = new int[ptl.resp_wCount];
		ptl.resp_nZjcj_s = new int[ptl.resp_wCount];
		ptl.resp_nZd_s = new int[ptl.resp_wCount];
		ptl.resp_nZdf_s = new int[ptl.resp_wCount];
		ptl.resp_nCjss_s = new int[ptl.resp_wCount];
		ptl.resp_nCjje_s = new int[ptl.resp_wCount];
		ptl.resp_nHsl_s = new int[ptl.resp_wCount];
		ptl.resp_nZZZQValPrice_s = new int[ptl.resp_wCount];
		// Each row holds two shorts, a code, a Unicode name and 11 ints, ending with the
		// conversion value. The fields are read in sequence, so index i in every array is the same
		// bond.
		for (int i = 0; i < ptl.resp_wCount; i++) {
			ptl.resp_wMarketID_s[i] = r.getShort();
			ptl.resp_wType_s[i] = r.getShort();
			ptl.resp_pszCode_s[i] = r.getString();
			ptl.resp_pszName_s[i] = r.getUnicodeString();
			ptl.resp_nZrsp_s[i] = r.getInt();
			ptl.resp_nJrkp_s[i] = r.getInt();
			ptl.resp_nZgcj_s[i] = r.getInt();
			ptl.resp_nZdcj_s[i] = r.getInt();
			ptl.resp_nZjcj_s[i] = r.getInt();
			ptl.resp_nZd_s[i] = r.getInt();
			ptl.resp_nZdf_s[i] = r.getInt();
			ptl.resp_nCjss_s[i] = r.getInt();
			ptl.resp_nCjje_s[i] = r.getInt();
			ptl.resp_nHsl_s[i] = r.getInt();
			ptl.resp_nZZZQValPrice_s[i] = r.getInt();
		}
	}
}
