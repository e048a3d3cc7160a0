/*
 * Serialises a YJDZCXProtocol request into bytes with one RequestCoder, then fills its response
 * fields from the received bytes with one ResponseDecoder. decode reads a short count and then
 * that many records. Record i goes to index i of every resp_*_s array, so the ten arrays stay
 * parallel and callers can read one alert across them by a shared index.
 */
package com.fennovik.common.protocol.xt;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * Encodes the YJDZCX request and decodes its reply. Both sides are positional: the fields go
 * out and come back in the order written here.
 */
public class YJDZCXProtocolCoder extends AProtocolCoder<YJDZCXProtocol> {

	@Override
	protected byte[] encode(YJDZCXProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(ptl.req_sCPID, false);
		reqCoder.addString(ptl.req_sIdentifierType, false);
		reqCoder.addString(ptl.req_sIdentifier, false);
		reqCoder.addInt32(ptl.req_nOrderId);
		reqCoder.addInt32(ptl.req_nServiceId);
		reqCoder.addString(ptl.req_sParam1, false);
		reqCoder.addString(ptl.req_sParam2, false);
		reqCoder.addString(ptl.req_sParam3, false);
		reqCoder.addString(ptl.req_sParam4, false);
		reqCoder.addString(ptl.req_sParam5, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(YJDZCXProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		// The count comes from the reply itself; a negative value would make the array allocations
		// below throw NegativeArraySizeException before any record is read.
		ptl.resp_wCount = r.getShort();
		// Every array is sized to its count, so a count of 0 gives empty arrays, not null.
		ptl.resp_nOrderId_s = new int[ptl.resp_wCount];
		ptl.resp_nServiceId_s = new int[ptl.resp_wCount];
		ptl.resp_wMarketID_s = new short[ptl.resp_wCount];
		ptl.resp_sParam1_s = new String[ptl.resp_wCount];
		ptl.resp_sParam2_s = new String[ptl.resp_wCount];
		ptl.resp_sParam3_s = new String[ptl.resp_wCount];
		ptl.resp_sParam4_s = new String[ptl.resp_wCount];
		ptl.resp_sParam5_s = new String[ptl.resp_wCount];
		ptl.resp_wChannel_s = new short[ptl.resp_wCount];
		ptl.resp_wsStockName_s = new String[ptl.resp_wCount];
		// Each pass consumes one whole record. Every read relies on the earlier ones having
		// consumed exactly their own fields, so reordering or dropping one misaligns every later
		// field and record.
		for (int i = 0; i < ptl.resp_wCount; i++) {
			ptl.resp_nOrderId_s[i] = r.getInt();
			ptl.resp_nServiceId_s[i] = r.getInt();
			ptl.resp_wMarketID_s[i] = r.getShort();
			ptl.resp_sParam1_s[i] = r.getString();
			ptl.resp_sParam2_s[i] = r.getString();
			ptl.resp_sParam3_s[i] = r.getString();
			ptl.resp_sParam4_s[i] = r.getString();
			ptl.resp_sParam5_s[i] = r.getString();
			ptl.resp_wChannel_s[i] = r.getShort();
			// The name is the only field in the record read with getUnicodeString; the other
			// strings use getString.
			ptl.resp_wsStockName_s[i] = r.getUnicodeString();
		}
	}
}
