/*
 * Serializes a query request as a flat sequence of nine strings and parses the matching reply into
 * per-row arrays on the protocol object. encode and decode share only the protocol instance:
 * encode reads its req_ fields, while decode reads getReceiveData() and writes the resp_ fields.
 * The reply is a short row count followed by rows of 21 fields each. Fields are read strictly in
 * sequence, so the read order here must match the sender's layout field for field.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYXGSGEDCXProtocolCoder extends AProtocolCoder<JYXGSGEDCXProtocol>
{
	@Override
	protected byte[] encode(JYXGSGEDCXProtocol protocol)
	{
		// Fields are appended in the order the server expects; swapping two calls changes the wire
		// layout even though every value is a string.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(protocol.req_sKHBSLX, false);	//客户标识类型
		reqCoder.addString(protocol.req_sKHBS,	false);		//客户标识
		reqCoder.addString(protocol.req_sJYMM,	false);		//交易密码
		reqCoder.addString(protocol.req_sYYBDM, false);		//营业部代码
		reqCoder.addString(protocol.req_sJYSDM, false);		//交易所代码
		reqCoder.addString(protocol.req_sGDDM, false);		//股东代码
		reqCoder.addString(protocol.req_sZQDM, false);		//证券代码
		reqCoder.addString(protocol.req_sQQHS, false);		//请求行数
		reqCoder.addString(protocol.req_sDWC, false);		//定位串
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYXGSGEDCXProtocol protocol)
			throws ProtocolParserException
	{
		ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		// The count is stored even when negative, so callers can tell a negative reply count from
		// an empty one by checking resp_xged_count.
		short count = r.getShort();	//笔数
		protocol.resp_xged_count = count;
		// A negative count ends decoding before any array is allocated, so every resp_ array stays
		// as it was; a count of zero still allocates empty arrays and skips the loop.
		if (count < 0) {
			return;
		}
		
		protocol.resp_sXH = new String[count];	//序号
		protocol.resp_sKHH = new String[count]; //客户号
		protocol.resp_sJGBM = new String[count];
		protocol.resp_sJDBM = new String[count];
		protocol.resp_sJYSDM = new String[count]; //交易所代码
		protocol.resp_wsJYSMC = new String[count]; //交易所名称
		protocol.resp_sGDDM = new String[count]; //股东代码
		protocol.resp_sSZED = new String[count];
		protocol.resp_wsBZ = new String[count];
		protocol.resp_sZQDM = new String[count]; //证券代码
		protocol.resp_wsZQMC = new String[count]; //证券名称
		
		protocol.resp_sZQLB = new String[count]; //证券类别
		protocol.resp_wsZQLBSM = new String[count]; //证券类别说明
		protocol.resp_sBZ = new String[count]; //币种
		protocol.resp_wsBZSM = new String[count]; //币种说明
		protocol.resp_sZQSL = new String[count]; //证券数量
		
		protocol.resp_sDRMCWTSL = new String[count];
		protocol.resp_sDZRQ = new String[count]; //对账日期
		protocol.resp_sJCCL = new String[count];
		protocol.resp_sRGRQ = new String[count];
		
		protocol.resp_spoststr = new String[count]; //定位串
		// Each pass consumes one row in full, so with count 2 the decoder reads 42 values: all 21
		// fields of row 0, then all 21 of row 1, in the order below.
		for (int i = 0; i < count; i++) {
			protocol.resp_sXH[i] = r.getString(); //序号
			protocol.resp_sKHH[i] = r.getString(); //客户号
			protocol.resp_sJGBM[i] = r.getString();
			protocol.resp_sJDBM[i] = r.getString();
			protocol.resp_sJYSDM[i] = r.getString(); //交易所代码
			// The exchange name and four other descriptive fields below are read with
			// getUnicodeString, while codes and quantities use getString; using the wrong reader
			// for one field misaligns every later field.
			protocol.resp_wsJYSMC[i] = r.getUnicodeString(); //交易所名称
			protocol.resp_sGDDM[i] = r.getString(); //股东代码
			protocol.resp_sSZED[i] = r.getString();
			protocol.resp_wsBZ[i] = r.getUnicodeString();
			protocol.resp_sZQDM[i] = r.getString(); //证券代码
			protocol.resp_wsZQMC[i] = r.getUnicodeString(); //证券名称
						
			protocol.resp_sZQLB[i] = r.getString(); //证券类别
			protocol.resp_wsZQLBSM[i] = r.getUnicodeString(); //证券类别说明
			protocol.resp_sBZ[i] = r.getString(); //币种
			protocol.resp_wsBZSM[i] = r.getUnicodeString(); //币种说明
			protocol.resp_sZQSL[i] = r.getString(); //证券数量
			
			protocol.resp_sDRMCWTSL[i] = r.getString();
			protocol.resp_sDZRQ[i] = r.getString(); //对账日期
			protocol.resp_sJCCL[i] = r.getString();
			protocol.resp_sRGRQ[i] = r.getString();
			
			protocol.resp_spoststr[i] = r.getString(); //定位串
		}
		return;
	}

}
