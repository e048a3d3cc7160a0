/*
 * Encodes the covered-security query and decodes its record list into JYBDZQCXProtocol. encode
 * writes eight strings followed by the count and offset shorts. decode reads a short record count
 * and then the records in sequence. The server command version, read at the start of decode,
 * decides whether each record carries three extra trailing fields. If the reply layout and the
 * version disagree, later records are read from the wrong positions.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 备兑证券查询
 * 
 */
public class JYBDZQCXProtocolCoder extends AProtocolCoder<JYBDZQCXProtocol> {

	@Override
	protected byte[] encode(JYBDZQCXProtocol aData) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(aData.req_sKHBSLX, false);
		reqCoder.addString(aData.req_sKHBS, false);
		reqCoder.addString(aData.req_sJYMM, false);
		reqCoder.addString(aData.req_sYYBDM, false);
		reqCoder.addString(aData.req_sKHH, false);
		reqCoder.addString(aData.req_sJYSDM, false);
		reqCoder.addString(aData.req_sZQDM, false);
		reqCoder.addString(aData.req_sBDLX, false);
		reqCoder.addShort(aData.req_wCount);
		reqCoder.addShort(aData.req_wOffset);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYBDZQCXProtocol aData) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(aData.getReceiveData());
		// The count is read first and the version second. With a count of zero or less, no arrays
		// are allocated and the loop does not run, but resp_wNum still takes the count.
		short count =  r.getShort();
		int version = aData.getCmdServerVersion();
		// 消息
		aData.resp_wNum = count;
		if (count > 0) {
			aData.resp_sZQDM_s =  new String[count];         // 证券代码
			aData.resp_wsZQMC_s = new String[count];         // 证券名称
			aData.resp_sJYSDM_s = new String[count];         // 交易所代码
			aData.resp_wsJYSMC_s =  new String[count];       // 交易所名称
			aData.resp_sBDLX_s =  new String[count];         // 备兑类型
			aData.resp_wsBDLXSM_s =  new String[count];      // 备兑说明
			aData.resp_sRZBZJBL_s =  new String[count];      // 融资标准金比例
			aData.resp_sRQBZJBL_s =  new String[count];      // 融券标准金比例
			aData.resp_sZSL_s =  new String[count];          // 备兑持股转售数量
			aData.resp_sZED_s =  new String[count];          // 备兑持股转售金额
			aData.resp_sGFKY_s =  new String[count];         // 备兑持股可划转到信用股份数量

			for (int i = 0; i < count; i++) {
				aData.resp_sZQDM_s[i] = r.getString();
				aData.resp_wsZQMC_s[i] = r.getUnicodeString();
				aData.resp_sJYSDM_s[i] = r.getString();
				aData.resp_wsJYSMC_s[i] = r.getUnicodeString();
				aData.resp_sBDLX_s[i] = r.getString();
				aData.resp_wsBDLXSM_s[i] = r.getUnicodeString();
				aData.resp_sRZBZJBL_s[i] = r.getString();
				aData.resp_sRQBZJBL_s[i] = r.getString();
				// Records have eight fields for version 0 and eleven for later versions. For a
				// count of 2 and version 0, the loop makes 16 reads and leaves both slots of the
				// three extra arrays null.
				if(version >= 1) {
					aData.resp_sZSL_s[i] = r.getString();
					aData.resp_sZED_s[i] = r.getString();
					aData.resp_sGFKY_s[i] = r.getString();
				}
			}
		}
	}
}
