/*
 * Decodes a record-list response into parallel per-field arrays on JYHYCXProtocol and encodes its
 * query request. decode reads a short count and sizes every response array to it. It then reads
 * each record's fields in wire order, with further blocks appended for each higher server command
 * version. encode writes the request fields in a fixed order and appends two more strings when the
 * server version is 7 or above. Both methods rely on getCmdServerVersion matching what the server
 * sends, because a mismatch shifts every later read.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYHYCXProtocolCoder extends AProtocolCoder<JYHYCXProtocol> {

	@Override
	protected void decode(JYHYCXProtocol jy_hycx) throws ProtocolParserException {
		
		ResponseDecoder r = new ResponseDecoder(jy_hycx.getReceiveData());		

		short wNum = r.getShort();
		jy_hycx.resp_wNum = wNum;
		
		// A zero or negative count returns before any array is allocated, so all resp_*_s arrays
		// keep whatever values they held before; callers must check resp_wNum before indexing.
		if (wNum <= 0) {
			return;
		}

		// Every array is sized to the same count, so index i across all of them describes one
		// record; entries for fields whose version block is not read stay null.
		jy_hycx.resp_sZQDM_s = new String[wNum];
		jy_hycx.resp_wsZQMC_s = new String[wNum];
		jy_hycx.resp_sJYSDM_s = new String[wNum];
		jy_hycx.resp_wsJYSMC_s = new String[wNum];
		jy_hycx.resp_sHYJZRQ_s = new String[wNum];
		jy_hycx.resp_sWTBH_s = new String[wNum];
		jy_hycx.resp_sRZRQFXSM_s = new String[wNum];
		jy_hycx.resp_sWTRQ_s = new String[wNum];
		jy_hycx.resp_sWT_s = new String[wNum];
		jy_hycx.resp_sCJ_s = new String[wNum];
		jy_hycx.resp_sYH_s = new String[wNum];
		jy_hycx.resp_sYGH_s = new String[wNum];
		jy_hycx.resp_sWGH_s = new String[wNum];
		jy_hycx.resp_sWTDJJE_s = new String[wNum];
		jy_hycx.resp_sQSJE_s = new String[wNum];
		jy_hycx.resp_sRZRQZTSM_s = new String[wNum];

		jy_hycx.resp_sRZRQZT_s = new String[wNum];
		jy_hycx.resp_sRZRQFX_s = new String[wNum];

		jy_hycx.resp_sCKFDYK_s = new String[wNum];

		jy_hycx.resp_sHYFY_s = new String[wNum];
		jy_hycx.resp_sHYLX_s = new String[wNum];
		jy_hycx.resp_sYHLX_s = new String[wNum];
		jy_hycx.resp_sGDDM_s = new String[wNum];
		jy_hycx.resp_sWTSL_s = new String[wNum];
		jy_hycx.resp_sCJSL_s = new String[wNum];
		jy_hycx.resp_sYHSL_s = new String[wNum];
		jy_hycx.resp_sYGHSL_s = new String[wNum];
		jy_hycx.resp_sWGHSL_s = new String[wNum];
		jy_hycx.resp_sWTJE_s = new String[wNum];
		jy_hycx.resp_sCJJE_s = new String[wNum];
		jy_hycx.resp_sYHJE_s = new String[wNum];
		jy_hycx.resp_sYGHJE_s = new String[wNum];
		jy_hycx.resp_sWGHJE_s = new String[wNum];

		jy_hycx.resp_sDQFZJE_s = new String[wNum];
		jy_hycx.resp_sDQFZSL_s = new String[wNum];
		jy_hycx.resp_sFZLL_s = new String[wNum];
		
		jy_hycx.resp_sWCHQYSL_s = new String[wNum];
		jy_hycx.resp_sYQWCHQYSL_s = new String[wNum];
		
		jy_hycx.resp_sHYBH_s =new String[wNum];
		
		// The reads inside one iteration must follow the server's field order exactly, choosing
		// getString or getUnicodeString per field, because the decoder is sequential and one wrong
		// call misaligns all following records.
		for (int i = 0; i < wNum; i++) {
			jy_hycx.resp_sZQDM_s[i] = r.getString();
			jy_hycx.resp_wsZQMC_s[i] = r.getUnicodeString();

			jy_hycx.resp_sJYSDM_s[i] = r.getString();
			jy_hycx.resp_wsJYSMC_s[i] = r.getUnicodeString();

			jy_hycx.resp_sHYJZRQ_s[i] = r.getString();

			jy_hycx.resp_sWTBH_s[i] = r.getString();
			jy_hycx.resp_sRZRQFXSM_s[i] = r.getUnicodeString();

			jy_hycx.resp_sWTRQ_s[i] = r.getString();

			jy_hycx.resp_sWT_s[i] = r.getString();
			jy_hycx.resp_sCJ_s[i] = r.getString();

			jy_hycx.resp_sYH_s[i] = r.getString();
			jy_hycx.resp_sYGH_s[i] = r.getString();
			jy_hycx.resp_sWGH_s[i] = r.getString();

			jy_hycx.resp_sWTDJJE_s[i] = r.getString();
			jy_hycx.resp_sQSJE_s[i] = r.getString();
			jy_hycx.resp_sRZRQZTSM_s[i] = r.getUnicodeString();
			// From version 2 the direction string routes the five generic values: "0" copies them
			// into the ...JE arrays, "1" copies them into the ...SL arrays, and any other value
			// leaves both null. For example, at version 3 with direction "1", resp_sWT_s[i] lands
			// in resp_sWTSL_s[i] while resp_sWTJE_s[i] stays null.
			if (jy_hycx.getCmdServerVersion() >= 2) {

				jy_hycx.resp_sRZRQZT_s[i] = r.getString();
				jy_hycx.resp_sRZRQFX_s[i] = r.getString();
				if (jy_hycx.resp_sRZRQFX_s[i].equals("0")) {
					jy_hycx.resp_sYHJE_s[i] = jy_hycx.resp_sYH_s[i];
					jy_hycx.resp_sWTJE_s[i] = jy_hycx.resp_sWT_s[i];
					jy_hycx.resp_sCJJE_s[i] = jy_hycx.resp_sCJ_s[i];
					jy_hycx.resp_sYGHJE_s[i] = jy_hycx.resp_sYGH_s[i];
					jy_hycx.resp_sWGHJE_s[i] = jy_hycx.resp_sWGH_s[i];
				} else if (jy_hycx.resp_sRZRQFX_s[i].equals("1")) {
					jy_hycx.resp_sYHSL_s[i] = jy_hycx.resp_sYH_s[i];
					jy_hycx.resp_sWTSL_s[i] = jy_hycx.resp_sWT_s[i];
					jy_hycx.resp_sCJSL_s[i] = jy_hycx.resp_sCJ_s[i];
					jy_hycx.resp_sYGHSL_s[i] = jy_hycx.resp_sYGH_s[i];
					jy_hycx.resp_sWGHSL_s[i] = jy_hycx.resp_sWGH_s[i];
				}
			}
			if (jy_hycx.getCmdServerVersion() >= 3) {
				jy_hycx.resp_sCKFDYK_s[i] = r.getString();
			}
			// At version 4 and above the quantity and amount arrays are read directly from the
			// stream, and they overwrite any values the version 2 branch copied in for this
			// record.
			if (jy_hycx.getCmdServerVersion() >= 4) {
				jy_hycx.resp_sHYFY_s[i] = r.getString();
				jy_hycx.resp_sHYLX_s[i] = r.getString();
				jy_hycx.resp_sYHLX_s[i] = r.getString();
				jy_hycx.resp_sGDDM_s[i] = r.getString();
				jy_hycx.resp_sWTSL_s[i] = r.getString();
				jy_hycx.resp_sCJSL_s[i] = r.getString();
				jy_hycx.resp_sYHSL_s[i] = r.getString();
				jy_hycx.resp_sYGHSL_s[i] = r.getString();
				jy_hycx.resp_sWGHSL_s[i] = r.getString();
				jy_hycx.resp_sWTJE_s[i] = r.getString();
				jy_hycx.resp_sCJJE_s[i] = r.getString();
				jy_hycx.resp_sYHJE_s[i] = r.getString();
				jy_hycx.resp_sYGHJE_s[i] = r.getString();
				jy_hycx.resp_sWGHJE_s[i] = r.getString();
			}
			
			// Versions 5, 6 and 7 each append their own fields after the earlier blocks; the
			// checks are cumulative, so a version 7 record carries every block from 2 through 7.
			if (jy_hycx.getCmdServerVersion() >= 5) {
				jy_hycx.resp_sDQFZJE_s[i] = r.getString();
				jy_hycx.resp_sDQFZSL_s[i] = r.getString();
				jy_hycx.resp_sFZLL_s[i] = r.getString();
			}
			
			if (jy_hycx.getCmdServerVersion() >= 6) {
				jy_hycx.resp_sWCHQYSL_s[i] = r.getString();
				jy_hycx.resp_sYQWCHQYSL_s[i] = r.getString();
			}
			
			if (jy_hycx.getCmdServerVersion() >= 7) {
				jy_hycx.resp_sHYBH_s[i] = r.getString();
			}
		}
	}

	@Override
	protected byte[] encode(JYHYCXProtocol jy_hycx) {
		RequestCoder reqCoder = new RequestCoder();						
		reqCoder.addString(jy_hycx.req_sKHBSLX,false);             // 客户标识类型
		reqCoder.addString(jy_hycx.req_sKHBS,false);               // 客户标识
		reqCoder.addString(jy_hycx.req_sJYMM,false);               // 交易密码
		reqCoder.addString(jy_hycx.req_sYYBDM,false);              // 营业部代码
		reqCoder.addString(jy_hycx.req_sKHH,false);                // 客户号
		reqCoder.addString(jy_hycx.req_sBZ,false);                 // 币种
		reqCoder.addString(jy_hycx.req_sRZRQFX,false);             // 融资融券方向
		reqCoder.addString(jy_hycx.req_sRZRQZT,false);             // 融资融券状态
		reqCoder.addString(jy_hycx.req_sJYSDM,false);              // 交易所代码
		reqCoder.addString(jy_hycx.req_sZQDM,false);               // 证券代码
		reqCoder.addString(jy_hycx.req_sQSRQ,false);               // 起始日期
		reqCoder.addString(jy_hycx.req_sZZRQ,false);               // 终止日期
		reqCoder.addShort(jy_hycx.req_wCount);              // 单次请求笔数
		reqCoder.addShort(jy_hycx.req_wOffset);             // 请求偏移量
		
		// The two trailing strings are written only when the server version is 7 or above,
		// matching the version 7 field that decode reads.
		if ( jy_hycx.getCmdServerVersion() >= 7) {
			reqCoder.addString(jy_hycx.req_sYWLX,false);               // 业务类型
			reqCoder.addString(jy_hycx.req_sHYBH,false);               // 合约编号
			
		}
		return reqCoder.getData();
	}
}
