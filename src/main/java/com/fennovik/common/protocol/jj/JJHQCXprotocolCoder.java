/*
 * Serializes a JJHQCXProtocol request and parses its response. encode writes the fields in a fixed
 * order and appends newer fields only when the command version reaches their threshold. decode
 * reads two shorts and then resp_Num rows, and the number of fields in each row depends on the
 * server command version. Neither method writes tags, so a field's position comes only from the
 * order of the calls.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 基金行情查询
 */
@SuppressWarnings("unused")
public class JJHQCXprotocolCoder extends AProtocolCoder<JJHQCXProtocol> {

	/**
	 * Strings go through addString(..., false) and the paging values through addInt32. For
	 * example, cmdVersion 4 appends req_sJjgsdm and req_sZtdm after the two integers and sends
	 * none of the version 5 or 6 fields.
	 */
	@Override
	protected byte[] encode(JJHQCXProtocol protocol) {
		RequestCoder req = new RequestCoder();
		req.addString(protocol.req_khbslx, false);
		req.addString(protocol.req_khbs, false);
		req.addString(protocol.req_jjdm, false);
		req.addString(protocol.req_jymm, false);
		req.addInt32(protocol.req_dwOffset);
		req.addInt32(protocol.req_dwCount);
		// Fields appended by later command versions
		if(protocol.getCmdVersion() >= 3)
			req.addString(protocol.req_sJjgsdm, false);
		if(protocol.getCmdVersion() >= 4)
			req.addString(protocol.req_sZtdm, false);
		// Both strings sit in one branch, so they are always sent together, with req_sPoststr
		// first.
		if(protocol.getCmdVersion() >= 5){
			req.addString(protocol.req_sPoststr, false);
            req.addString(protocol.req_sQryflag, false);
		}
		if(protocol.getCmdVersion() >= 6){
			req.addString(protocol.req_sYYCXBZ, false);

		}
		return req.getData();
	}

	/**
	 * The version checks here use getCmdServerVersion, not the request-side getCmdVersion.
	 */
	@Override
	protected void decode(JJHQCXProtocol protocol) throws ProtocolParserException {
		ResponseDecoder resp = new ResponseDecoder(protocol.getReceiveData());
		// resp_Total is read first and only stored. resp_Num is read next; it sizes the arrays and
		// bounds the loop.
		protocol.resp_Total = resp.getShort();
		protocol.resp_Num = resp.getShort();
		// A count of zero or below skips the allocation, so decode leaves the arrays as they were.
		if (protocol.resp_Num > 0) {
			// All 18 arrays are sized before any row is read. Fields skipped for an older server
			// version therefore stay null in their rows.
			protocol.resp_jjdm_s = new String[protocol.resp_Num];
			protocol.resp_jjmc_s = new String[protocol.resp_Num];
			protocol.resp_ztbz_s = new String[protocol.resp_Num];
			protocol.resp_fxzs_s = new String[protocol.resp_Num];
			protocol.resp_fxjg_s = new String[protocol.resp_Num];
			protocol.resp_jjjg_s = new String[protocol.resp_Num];
			protocol.resp_sffssm_s = new String[protocol.resp_Num];
			protocol.resp_gsdm_s = new String[protocol.resp_Num];
			protocol.resp_gsmc_s = new String[protocol.resp_Num];
			protocol.resp_fxdjsm_s = new String[protocol.resp_Num];
			protocol.resp_jjljjz_s = new String[protocol.resp_Num];
			protocol.resp_gejysx_s = new String[protocol.resp_Num];
			protocol.resp_gejyxx_s = new String[protocol.resp_Num];
			protocol.resp_jgjysx_s = new String[protocol.resp_Num];
			protocol.resp_jgjyxx_s = new String[protocol.resp_Num];
			protocol.resp_Jjrq_s = new String[protocol.resp_Num];
			protocol.resp_Jjlbmc_s = new String[protocol.resp_Num];
			
			protocol.resp_sPoststr_s= new String[protocol.resp_Num];
			
			for (int i = 0; i < protocol.resp_Num; i++) {
				// The nine fields read here come first in every row. The order of the reads, and
				// whether each uses getString or getUnicodeString, defines the row layout.
				protocol.resp_jjdm_s[i] = resp.getString();
				protocol.resp_jjmc_s[i] = resp.getUnicodeString();
				protocol.resp_ztbz_s[i] = resp.getUnicodeString();
				protocol.resp_fxzs_s[i] = resp.getString();
				protocol.resp_fxjg_s[i] = resp.getString();
				protocol.resp_jjjg_s[i] = resp.getString();
				protocol.resp_sffssm_s[i] = resp.getUnicodeString();
				protocol.resp_gsdm_s[i] = resp.getString();
				protocol.resp_gsmc_s[i] = resp.getUnicodeString();
				// The checks run per row and add up. At server version 2 a row has 9 + 1 + 7 = 17
				// fields, versions 3 and 4 read the same 17, and version 5 adds resp_sPoststr_s
				// for 18.
				if(protocol.getCmdServerVersion() >= 1)
					protocol.resp_fxdjsm_s[i] = resp.getUnicodeString();
				if(protocol.getCmdServerVersion() >= 2) {
					protocol.resp_jjljjz_s[i] = resp.getString();
					protocol.resp_gejysx_s[i] = resp.getString();
					protocol.resp_gejyxx_s[i] = resp.getString();
					protocol.resp_jgjysx_s[i] = resp.getString();
					protocol.resp_jgjyxx_s[i] = resp.getString();
					protocol.resp_Jjrq_s[i] = resp.getString();
					protocol.resp_Jjlbmc_s[i] = resp.getUnicodeString();
				}
				if(protocol.getCmdServerVersion() >= 5){
					protocol.resp_sPoststr_s[i] = resp.getString();
				}
			}
		}
	}
}
