/*
 * Encodes the protocol 5002 vote-result query and decodes its reply into parallel column arrays on
 * the protocol object. encode writes nine request strings in a fixed order, from customer
 * identification through the date range to the shareholder code. decode reads a short record count
 * and stores it, then reads fourteen values per record, so a count of 3 consumes 42 values after
 * the count.
 */
package com.fennovik.common.protocol.jy.tp;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 网络投票-投票结果查询<br>协议号5002<br>
 */
public class JYWLTPJGCXProtocolCoder extends AProtocolCoder<JYWLTPJGCXProtocol>{

	@Override
	protected byte[] encode(JYWLTPJGCXProtocol protocol) {
		// The nine strings are written in this order, and the date fields are passed on as given
		// with no format check here.
		RequestCoder rc = new RequestCoder();
		//--------------请求参数定义
		rc.addString(protocol.req_sKHBSLX, false);
		rc.addString(protocol.req_sKHBS, false);
		rc.addString(protocol.req_sJYMM, false);
		rc.addString(protocol.req_sYYBDM, false);
		rc.addString(protocol.req_sJYSDM, false);
		rc.addString(protocol.req_sZQDM, false);
		rc.addString(protocol.req_sKSRQ, false);
		rc.addString(protocol.req_sJSRQ, false);
		rc.addString(protocol.req_sGDDM, false);
		return rc.getData();
	}

	@Override
	protected void decode(JYWLTPJGCXProtocol protocol)
		throws ProtocolParserException {
		ResponseDecoder rd = new ResponseDecoder(protocol.getReceiveData());
		 
		// The record count is stored on the protocol before any array is built, so resp_wNum is
		// set even when no records follow.
		short i_wNum = rd.getShort();
		{
			protocol.resp_wNum = i_wNum;
		}
		
		protocol.getCmdServerVersion();
		{
			// Arrays are allocated only for a positive count; with zero, the earlier array fields
			// are left as they were.
			if (i_wNum > 0) {
				protocol.resp_sJYSDM = new String[i_wNum];
				protocol.resp_sJYRQ = new String[i_wNum];
				protocol.resp_sKHDM = new String[i_wNum];
				protocol.resp_sGDDM = new String[i_wNum];
				protocol.resp_sCPDM = new String[i_wNum];
				protocol.resp_sYABH = new String[i_wNum];
				protocol.resp_sYTPS = new String[i_wNum];
				protocol.resp_sYALX = new String[i_wNum];
				protocol.resp_wsYAMC = new String[i_wNum];
				protocol.resp_sWTBH = new String[i_wNum];
				protocol.resp_wsBZ = new String[i_wNum];
				protocol.resp_sBK = new String[i_wNum];
				protocol.resp_sGDDHBM = new String[i_wNum];
				protocol.resp_sSC = new String[i_wNum];
				for (int i = 0; i < i_wNum; i++) {
					protocol.resp_sJYSDM[i] = rd.getString();
					protocol.resp_sJYRQ[i] = rd.getString();
					protocol.resp_sKHDM[i] = rd.getString();
					protocol.resp_sGDDM[i] = rd.getString();
					protocol.resp_sCPDM[i] = rd.getString();
					protocol.resp_sYABH[i] = rd.getString();
					protocol.resp_sYTPS[i] = rd.getString();
					protocol.resp_sYALX[i] = rd.getString();
					// The motion name and the remark are read as Unicode strings and every other
					// column as a plain string; swapping the kind of any read would misalign all
					// values after it.
					protocol.resp_wsYAMC[i] = rd.getUnicodeString();
					protocol.resp_sWTBH[i] = rd.getString();
					protocol.resp_wsBZ[i] = rd.getUnicodeString();
					protocol.resp_sBK[i] = rd.getString();
					protocol.resp_sGDDHBM[i] = rd.getString();
					protocol.resp_sSC[i] = rd.getString();
				}
			}
		}
	}

}
