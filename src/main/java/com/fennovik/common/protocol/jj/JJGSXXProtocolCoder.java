/*
 * Sends four strings and decodes a counted list of three-field records followed by one message.
 * Neither direction checks a version.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJGSXXProtocolCoder extends AProtocolCoder<JJGSXXProtocol> {
	protected byte[] encode(JJGSXXProtocol protocol) {
		RequestCoder req = new RequestCoder();
		req.addString(protocol.req_khbslx, false); // 客户标识类型
		req.addString(protocol.req_khbs, false); // 客户标识
		req.addString(protocol.req_jjdm, false); // 基金代码
		req.addString(protocol.req_jymm, false); // 交易密码
		return req.getData();
	}

	protected void decode(JJGSXXProtocol protocol) throws ProtocolParserException {
		ResponseDecoder resp = new ResponseDecoder(protocol.getReceiveData());
		short rNum = resp.getShort();
		protocol.resp_wJJGSNum = rNum;
		// A count of zero or less leaves the arrays null, but the message below is still read.
		if (rNum > 0) {
			protocol.resp_djgsdm_s = new String[rNum];
			protocol.resp_djgsjc_s = new String[rNum];
			protocol.resp_djgsmc_s = new String[rNum];
			// Each record is one plain string and then two Unicode strings, and the message is
			// read after the last record.
			for(int i = 0;i < rNum;i++)
			{
				protocol.resp_djgsdm_s[i] = resp.getString();
				protocol.resp_djgsjc_s[i] = resp.getUnicodeString();
				protocol.resp_djgsmc_s[i] = resp.getUnicodeString();
			}
		}
		// Always read, so the message is expected even when the list is empty.
		protocol.resp_fxts = resp.getUnicodeString();
	}
}
