/*
 * Converts a JJWTCXProtocol to and from bytes. encode appends six req_ strings, plus req_ywlx for
 * command server version 2 or more. decode reads a short record count and then, record by record,
 * one value for each array in a fixed order, so all of one record's fields are consumed before the
 * next record starts.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JJWTCXProtocolCoder extends AProtocolCoder<JJWTCXProtocol> {

	@Override
	protected byte[] encode(JJWTCXProtocol p) {
		RequestCoder req = new RequestCoder();
		req.addString(p.req_khbslx, false);
		req.addString(p.req_khbs, false);
		req.addString(p.req_jjdm, false);
		req.addString(p.req_lsh, false);
		req.addString(p.req_jymm, false);
		req.addString(p.req_wtType, false);
		// Example: version 1 sends six strings; version 2 sends seven.
		if (p.getCmdServerVersion() >= 2) req.addString(p.req_ywlx, false);
		return req.getData();
	}

	@Override
	protected void decode(JJWTCXProtocol p) throws ProtocolParserException {
		short i_count;
		ResponseDecoder rsp = new ResponseDecoder(p.getReceiveData());
		p.resp_Num = rsp.getShort();
		i_count = p.resp_Num;

		// With a count of zero or less nothing more is read and no array is assigned, so the
		// arrays are left as they were (null on a new object).
		if (i_count > 0) {
			p.resp_jjdm_s = new String[i_count];
			p.resp_jjmc_s = new String[i_count];
			p.resp_jjgsdm_s = new String[i_count];
			p.resp_jjgsmc_s = new String[i_count];
			p.resp_lsh_s = new String[i_count];
			p.resp_jylx_s = new String[i_count];
			p.resp_wtje_s = new String[i_count];
			p.resp_wtsl_s = new String[i_count];
			p.resp_wtrq_s = new String[i_count];
			p.resp_wtsj_s = new String[i_count];
			p.resp_jjzhdm_s = new String[i_count];
			p.resp_shfs_s = new String[i_count];
			p.resp_fsbz_s = new String[i_count];
			p.resp_hfbz_s = new String[i_count];
			p.resp_jyzh_s = new String[i_count];
			p.resp_tadm_s = new String[i_count];
			p.resp_zjzh_s = new String[i_count];
			p.resp_wtzt_s = new String[i_count];
			p.resp_wtsm_s = new String[i_count];
			p.resp_ywmc_s = new String[i_count];
			p.resp_sCjsl_s = new String[i_count];
			p.resp_sFxdjdm_s = new String[i_count];
			p.resp_wsFxdjsm_s = new String[i_count];
			
			// The version is read once here and applies to every record, so all records have the
			// same shape.
			int cmdServerVersion = p.getCmdServerVersion();
			
			for (int i = 0; i < i_count; i++) {

				p.resp_jjdm_s[i] = rsp.getString();
				p.resp_jjmc_s[i] = rsp.getUnicodeString();
				p.resp_jjgsdm_s[i] = rsp.getString();
				p.resp_jjgsmc_s[i] = rsp.getUnicodeString();
				p.resp_lsh_s[i] = rsp.getString();
				p.resp_jylx_s[i] = rsp.getString();
				p.resp_wtje_s[i] = rsp.getString();
				p.resp_wtsl_s[i] = rsp.getString();
				p.resp_wtrq_s[i] = rsp.getString();
				p.resp_wtsj_s[i] = rsp.getString();
				p.resp_jjzhdm_s[i] = rsp.getString();
				p.resp_shfs_s[i] = rsp.getString();
				p.resp_fsbz_s[i] = rsp.getString();
				p.resp_hfbz_s[i] = rsp.getString();
				p.resp_jyzh_s[i] = rsp.getString();
				p.resp_tadm_s[i] = rsp.getString();
				p.resp_zjzh_s[i] = rsp.getString();
				p.resp_wtzt_s[i] = rsp.getString();
				p.resp_wtsm_s[i] = rsp.getUnicodeString();
				p.resp_ywmc_s[i] = rsp.getUnicodeString();
				// Records from version 1 on carry three extra trailing values; at version 0 a
				// record ends after resp_ywmc_s. Example: a count of 2 reads 46 values after the
				// count at version 1, and 40 at version 0.
				if (cmdServerVersion >=1) {
					p.resp_sCjsl_s[i] 		= rsp.getString();
					p.resp_sFxdjdm_s[i] 	= rsp.getString();
					p.resp_wsFxdjsm_s[i] = rsp.getUnicodeString();
				}
			}
		}
	}
}
