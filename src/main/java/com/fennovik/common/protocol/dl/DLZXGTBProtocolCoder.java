/*
 * Encodes and decodes the group submission, switching layout on getCmdVersion in both directions.
 * Below version 1, the request ends with one code list and one market list, and the reply with two
 * strings; from version 1 on, both use a short count followed by per-group records.
 */
package com.fennovik.common.protocol.dl;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class DLZXGTBProtocolCoder extends AProtocolCoder<DLZXGTBProtocol> {

	@Override
	protected byte[] encode(DLZXGTBProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		// 请求区
		reqCoder.addString(ptl.req_IdentityCode, false);
		reqCoder.addString(ptl.req_IdentityCodeType, false);
		reqCoder.addString(ptl.req_ReqTeyp, false);
		reqCoder.addString(ptl.req_CPID, false);
		
		int cmdVersion = ptl.getCmdVersion();
		
		if (cmdVersion < 1) {
			reqCoder.addString(ptl.req_CodeList, false);
			reqCoder.addString(ptl.req_MarketList, false);
		}
		
		// Each group is seven strings, and only the group name passes true. Example: two groups
		// give a short 2 followed by fourteen strings.
		if (cmdVersion >= 1) {
			reqCoder.addShort(ptl.req_wGroupCount);
			for (int i = 0; i < ptl.req_wGroupCount; i++) {
				reqCoder.addString(ptl.req_ZXCodeList_s[i], 	false);
				reqCoder.addString(ptl.req_ZXMarketList_s[i], 	false);
				reqCoder.addString(ptl.req_nDateTimeVersion_s[i],false);
				reqCoder.addString(ptl.req_wGroupCode_s[i], 	false);
				reqCoder.addString(ptl.req_wGroupName_s[i], 	true);//china utf-8
				reqCoder.addString(ptl.req_wGroupType_s[i], 	false);
				reqCoder.addString(ptl.req_bIncFlag_s[i], 		false);
			}
		}
		return reqCoder.getData();
	}

	@Override
	protected void decode(DLZXGTBProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());

		ptl.resp_sInfo = r.getUnicodeString();
		// Uses getCmdVersion, as encode does, rather than a server version.
		int cmdVersion = ptl.getCmdVersion();
		
		if (cmdVersion < 1) {
            ptl.resp_sCodeList		= r.getString();
            ptl.resp_sMarketList	= r.getString();
		}
		
		if (cmdVersion >= 1) {
			short wCount = ptl.resp_wGroupCount = r.getShort();

			// With zero groups, the arrays are not allocated and the loop does not run, so they
			// keep any earlier value (null on a new object).
			if (wCount > 0) {
				ptl.resp_ZXCodeList_s		= new String[wCount];
				ptl.resp_ZXMarketList_s		= new String[wCount];
				ptl.resp_wGroupCode_s		= new String[wCount];
				ptl.resp_wGroupName_s		= new String[wCount];
				ptl.resp_nDateTimeVersion_s	= new String[wCount];
				ptl.resp_wGroupType_s		= new String[wCount];
			}
			// Reply records hold six strings and put the date-time version after the group name,
			// unlike the request order; they carry no include flag.
			for (int i = 0; i < wCount; i++) {
				ptl.resp_ZXCodeList_s[i]		= r.getString();
				ptl.resp_ZXMarketList_s[i]		= r.getString();
				ptl.resp_wGroupCode_s[i]		= r.getString();
				ptl.resp_wGroupName_s[i]		= r.getUnicodeString();
				ptl.resp_nDateTimeVersion_s[i]	= r.getString();
				ptl.resp_wGroupType_s[i]		= r.getString();
			}
		}
	}

}
