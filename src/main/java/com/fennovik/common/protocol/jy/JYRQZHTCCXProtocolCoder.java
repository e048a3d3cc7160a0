/*
 * Builds the request bytes for JYRQZHTCCXProtocol and decodes its reply. encode writes seven
 * strings followed by the count and offset shorts. decode reads a record count, then six fields
 * per record plus a seventh whose presence depends on the server's command version.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYRQZHTCCXProtocolCoder extends AProtocolCoder<JYRQZHTCCXProtocol>{

	@Override
	protected byte[] encode(JYRQZHTCCXProtocol ref) {
		final RequestCoder req = new RequestCoder();

		req.addString(ref.req_sKHBSLX, false);	
		req.addString(ref.req_sKHBS, false);	
		req.addString(ref.req_sJYMM, false);	
		req.addString(ref.req_sYYBDM, false);	
		req.addString(ref.req_sKHH, false);    //客户号
		req.addString(ref.req_sJYSDM, false);	
		req.addString(ref.req_sZQDM, false);	
		req.addShort(ref.req_wCount);
		req.addShort(ref.req_wOffset);	

		return req.getData();
	}

	@Override
	protected void decode(JYRQZHTCCXProtocol ref) throws ProtocolParserException {
		final ResponseDecoder r = new ResponseDecoder(ref.getReceiveData());
		final short wNum = r.getShort();
		// The server version decides the record layout: a version of 1 or higher adds a trailing
		// RQBZJBL string to each record.
		final int dwCmdVersion = ref.getCmdServerVersion();
		
		ref.resp_wNum = wNum;		
		if (wNum > 0) {
			// 初始化其他
			ref.resp_sJYSDM_s = new String[wNum]; //交易市场代码
			ref.resp_wsJYSMC_s = new String[wNum];  //交易市场名称
			ref.resp_sZQDM_s = new String[wNum]; //证券代码
			ref.resp_wsZQMC_s = new String[wNum]; //证券名称
			ref.resp_sZQYE_s = new String[wNum]; //余额
			ref.resp_sZQKY_s = new String[wNum]; //可用
			ref.resp_sRQBZJBL_s = new String[wNum]; //融券保证金比例
			for (int i = 0; i < wNum; i++) {
				ref.resp_sJYSDM_s[i] = r.getString();		
				ref.resp_wsJYSMC_s[i] = r.getUnicodeString();	
				ref.resp_sZQDM_s[i] = r.getString();		
				ref.resp_wsZQMC_s[i] = r.getUnicodeString();	
				ref.resp_sZQYE_s[i] = r.getString();
				ref.resp_sZQKY_s[i] = r.getString();	
				// For a version-0 server the field is absent from the stream, and reading it would
				// consume the next record's first value; with wNum = 2 the array instead holds two
				// nulls.
				if ( dwCmdVersion >= 1) {
					ref.resp_sRQBZJBL_s[i] = r.getString();			//融券保证金比例
				}
			}
		}
	}

}
