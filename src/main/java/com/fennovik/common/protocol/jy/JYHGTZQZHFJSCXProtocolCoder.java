/*
 * Serializes the query request and decodes its reply into parallel arrays on the protocol object.
 * encode appends ten strings in field order. decode reads a short record count, allocates twelve
 * column arrays when it is positive, then reads each record's twelve fields in sequence; no column
 * depends on the command version.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYHGTZQZHFJSCXProtocolCoder extends AProtocolCoder<JYHGTZQZHFJSCXProtocol>
{

	@Override
	protected byte[] encode(JYHGTZQZHFJSCXProtocol protocol)
	{
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(protocol.req_sKHBSLX, false);
		reqCoder.addString(protocol.req_sKHBS, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		reqCoder.addString(protocol.req_sJYSDM, false);
		reqCoder.addString(protocol.req_sHBDM, false);
		reqCoder.addString(protocol.req_sKSSJ, false);
		reqCoder.addString(protocol.req_sJSSJ, false);
		// The record count travels as a string slot, like every other request field, not as a
		// numeric field.
		reqCoder.addString(protocol.req_sCount, false);
		reqCoder.addString(protocol.req_sPoststr, false);

		return reqCoder.getData();
	}

	@Override
	protected void decode(JYHGTZQZHFJSCXProtocol protocol) throws ProtocolParserException
	{
		ResponseDecoder respDecoder = new ResponseDecoder(protocol.getReceiveData());
		short wNum = respDecoder.getShort();
		protocol.resp_wNum = wNum;
		protocol.getCmdServerVersion();
		// A count of zero or less leaves all twelve arrays null and skips the loop.
		if (wNum > 0)
		{
			protocol.resp_sPoststr = new String[wNum];
			protocol.resp_sHBDM = new String[wNum];
			protocol.resp_sHBMC = new String[wNum];
			protocol.resp_sZJZH = new String[wNum];
			protocol.resp_sJYSDM = new String[wNum];
			protocol.resp_sJYSJC = new String[wNum];
			protocol.resp_sQSRQ = new String[wNum];
			protocol.resp_sJSRQ = new String[wNum];
			protocol.resp_sT1CYSZ = new String[wNum];
			protocol.resp_sJSHV = new String[wNum];
			protocol.resp_sGBYSFJE = new String[wNum];
			protocol.resp_sRMBYSFJE = new String[wNum];
		}
		for (int i = 0; i < wNum; i++)
		{
			protocol.resp_sPoststr[i] = respDecoder.getString();
			protocol.resp_sHBDM[i] = respDecoder.getString();
			// The currency name and the exchange short name are read as Unicode and the rest with
			// getString; swapping the reader for any field misaligns every field after it.
			protocol.resp_sHBMC[i] = respDecoder.getUnicodeString();
			protocol.resp_sZJZH[i] = respDecoder.getString();
			protocol.resp_sJYSDM[i] = respDecoder.getString();
			protocol.resp_sJYSJC[i] = respDecoder.getUnicodeString();
			protocol.resp_sQSRQ[i] = respDecoder.getString();
			protocol.resp_sJSRQ[i] = respDecoder.getString();
			protocol.resp_sT1CYSZ[i] = respDecoder.getString();
			protocol.resp_sJSHV[i] = respDecoder.getString();
			protocol.resp_sGBYSFJE[i] = respDecoder.getString();
			protocol.resp_sRMBYSFJE[i] = respDecoder.getString();
		}

	}

}
