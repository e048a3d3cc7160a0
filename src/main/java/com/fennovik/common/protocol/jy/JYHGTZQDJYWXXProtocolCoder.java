/*
 * Builds the request for a multi-record query and unpacks its reply. encode appends twelve request
 * strings in the order the server expects. decode reads a short count, allocates one array per
 * response column, then walks the records reading each column in turn. The resp_sSBLXSM column
 * exists only when the server command version is 1 or more, and the same test gates both its
 * allocation and its read.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYHGTZQDJYWXXProtocolCoder extends AProtocolCoder<JYHGTZQDJYWXXProtocol>
{

	@Override
	protected byte[] encode(JYHGTZQDJYWXXProtocol protocol)
	{

		RequestCoder reqCoder = new RequestCoder();

		// Each addString call fills the next request slot; the twelve fields go in this exact
		// order, so inserting or moving one shifts every slot after it.
		reqCoder.addString(protocol.req_sKHBSLX, false);
		reqCoder.addString(protocol.req_sKHBS, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		reqCoder.addString(protocol.req_sQSRQ, false);
		reqCoder.addString(protocol.req_sZZRQ, false);
		reqCoder.addString(protocol.req_sLSXH, false);
		reqCoder.addString(protocol.req_sFWLX, false);
		reqCoder.addString(protocol.req_sQSBH, false);
		reqCoder.addString(protocol.req_sJYZH, false);
		reqCoder.addString(protocol.req_sJGDM, false);
		reqCoder.addString(protocol.req_sFWM, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYHGTZQDJYWXXProtocol protocol) throws ProtocolParserException
	{

		ResponseDecoder respDecoder = new ResponseDecoder(protocol.getReceiveData());
		// Read once before decoding so that the allocation and the per-record read of resp_sSBLXSM
		// test the same version.
		int cmdVersion = protocol.getCmdServerVersion();
		short wNum = respDecoder.getShort();
		protocol.resp_wNum = wNum;
		// With a count of zero or below no arrays are created and the loop is skipped; for example
		// a count of 0 yields resp_wNum 0 and a null resp_sJYZH.
		if (wNum > 0)
		{
			protocol.resp_sJYZH = new String[wNum];
			protocol.resp_sQSBH = new String[wNum];
			protocol.resp_sSLBH = new String[wNum];
			protocol.resp_sYWLSH = new String[wNum];
			protocol.resp_sYWLX = new String[wNum];
			protocol.resp_sSBLX = new String[wNum];
			protocol.resp_sGSXWDM = new String[wNum];
			protocol.resp_sSQSL = new String[wNum];
			protocol.resp_sSLSJ = new String[wNum];
			protocol.resp_sFHXX = new String[wNum];
			protocol.resp_sISINDM = new String[wNum];
			protocol.resp_sGGBH = new String[wNum];
			protocol.resp_sYABH = new String[wNum];
			protocol.resp_sZCPS = new String[wNum];
			protocol.resp_sFDPS = new String[wNum];
			protocol.resp_sQQPS = new String[wNum];
			protocol.resp_sJGDM = new String[wNum];
			protocol.resp_sZQDM = new String[wNum];
			protocol.resp_sWTZT = new String[wNum];
			protocol.resp_sBZ = new String[wNum];
			protocol.resp_sFSRQ = new String[wNum];
			protocol.resp_sFSSJ = new String[wNum];
			protocol.resp_sYWLXSM = new String[wNum];
			protocol.resp_sWTZTSM = new String[wNum];
			if (cmdVersion >= 1)
			{
				protocol.resp_sSBLXSM = new String[wNum];
			}
		}

		// Each record is a fixed sequence of 24 fields, plus one more from version 1; with 2
		// records the reader consumes 48 or 50 strings in total.
		for (int i = 0; i < wNum; i++)
		{
			protocol.resp_sJYZH[i] = respDecoder.getString();
			protocol.resp_sQSBH[i] = respDecoder.getString();
			protocol.resp_sSLBH[i] = respDecoder.getString();
			protocol.resp_sYWLSH[i] = respDecoder.getString();
			protocol.resp_sYWLX[i] = respDecoder.getString();
			protocol.resp_sSBLX[i] = respDecoder.getString();
			protocol.resp_sGSXWDM[i] = respDecoder.getString();
			protocol.resp_sSQSL[i] = respDecoder.getString();
			protocol.resp_sSLSJ[i] = respDecoder.getString();
			// resp_sFHXX, resp_sBZ and the description columns below are read with
			// getUnicodeString; the reader method for each field must mirror the server's encoding
			// or later fields are misread.
			protocol.resp_sFHXX[i] = respDecoder.getUnicodeString();
			protocol.resp_sISINDM[i] = respDecoder.getString();
			protocol.resp_sGGBH[i] = respDecoder.getString();
			protocol.resp_sYABH[i] = respDecoder.getString();
			protocol.resp_sZCPS[i] = respDecoder.getString();
			protocol.resp_sFDPS[i] = respDecoder.getString();
			protocol.resp_sQQPS[i] = respDecoder.getString();
			protocol.resp_sJGDM[i] = respDecoder.getString();
			protocol.resp_sZQDM[i] = respDecoder.getString();
			protocol.resp_sWTZT[i] = respDecoder.getString();
			protocol.resp_sBZ[i] = respDecoder.getUnicodeString();
			protocol.resp_sFSRQ[i] = respDecoder.getString();
			protocol.resp_sFSSJ[i] = respDecoder.getString();
			protocol.resp_sYWLXSM[i] = respDecoder.getUnicodeString();
			protocol.resp_sWTZTSM[i] = respDecoder.getUnicodeString();
			if (cmdVersion >= 1)
			{
				protocol.resp_sSBLXSM[i] = respDecoder.getUnicodeString();
			}
		}
	}

}
