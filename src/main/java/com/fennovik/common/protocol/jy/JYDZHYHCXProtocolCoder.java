/*
 * Sends an account string and a password string, then decodes a list of per-bank records into the
 * parallel arrays of JYDZHYHCXProtocol. The reply starts with a count. Each record carries
 * nineteen fields, plus two more when the server command version is at least 1.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYDZHYHCXProtocolCoder extends AProtocolCoder<JYDZHYHCXProtocol> {

	@Override
	protected byte[] encode(JYDZHYHCXProtocol pt) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pt.req_sZJZH, false);
		reqCoder.addString(pt.req_sJYMM, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYDZHYHCXProtocol pt) throws ProtocolParserException {
		ResponseDecoder decoder = new ResponseDecoder(pt.getReceiveData());

		// The count goes both into the protocol, boxed as Short, and into a local used for sizing
		// and looping, so callers can still see a negative count in resp_wNum.
		final short wcount = pt.resp_wNum = decoder.getShort();
		int cmdVersion = pt.getCmdServerVersion();
		// A count of zero allocates empty arrays. A negative count allocates nothing and reads no
		// records, leaving the arrays as they were.
		if (wcount >= 0) {
			pt.resp_hbdm_s = new String[wcount];
			pt.resp_yhdm_s = new String[wcount];
			pt.resp_yhmc_s = new String[wcount];
			pt.resp_fqfx_s = new String[wcount];
			pt.resp_yhbs_s = new String[wcount];
			pt.resp_yhmmcd_s = new String[wcount];
			pt.resp_zr_zjmm_s = new String[wcount];
			pt.resp_zr_czmm_s = new String[wcount];
			pt.resp_zc_zjmm_s = new String[wcount];
			pt.resp_zc_czmm_s = new String[wcount];
			pt.resp_yhgm_s = new String[wcount];
			pt.resp_yhgm_zjmm_s = new String[wcount];
			pt.resp_yhgm_czmm_s = new String[wcount];
			pt.resp_yhye_s = new String[wcount];
			pt.resp_yhye_zjmm_s = new String[wcount];
			pt.resp_yhye_czmm_s = new String[wcount];
			pt.resp_jw_s = new String[wcount];
			pt.resp_timeout_s = new String[wcount];
			pt.resp_dyzjzh_s = new String[wcount];
			// On a version-0 server these two arrays are not assigned here, and each record is
			// read as 19 fields instead of 21.
			if (cmdVersion >= 1) {
				pt.resp_dyzjzhzcbs_s = new String[wcount];
				pt.resp_dyzjzhmc_s = new String[wcount];
			}
			for (int i = 0; i < wcount; ++i) {
				pt.resp_hbdm_s[i] = decoder.getString();
				pt.resp_yhdm_s[i] = decoder.getString();
				// The bank name and, from version 1, the account name are the only Unicode-decoded
				// fields, and the reads must stay in this order to keep later fields aligned.
				pt.resp_yhmc_s[i] = decoder.getUnicodeString();
				pt.resp_fqfx_s[i] = decoder.getString();
				pt.resp_yhbs_s[i] = decoder.getString();
				pt.resp_yhmmcd_s[i] = decoder.getString();
				pt.resp_zr_zjmm_s[i] = decoder.getString();
				pt.resp_zr_czmm_s[i] = decoder.getString();
				pt.resp_zc_zjmm_s[i] = decoder.getString();
				pt.resp_zc_czmm_s[i] = decoder.getString();
				pt.resp_yhgm_s[i] = decoder.getString();
				pt.resp_yhgm_zjmm_s[i] = decoder.getString();
				pt.resp_yhgm_czmm_s[i] = decoder.getString();
				pt.resp_yhye_s[i] = decoder.getString();
				pt.resp_yhye_zjmm_s[i] = decoder.getString();
				pt.resp_yhye_czmm_s[i] = decoder.getString();
				pt.resp_jw_s[i] = decoder.getString();
				pt.resp_timeout_s[i] = decoder.getString();
				pt.resp_dyzjzh_s[i] = decoder.getString();
				if (cmdVersion >= 1) {
					pt.resp_dyzjzhzcbs_s[i] = decoder.getString();
					pt.resp_dyzjzhmc_s[i] = decoder.getUnicodeString();
				}
			}
		}
	}

}
