/*
 * Serializes a bank-list query into four request strings and parses the reply into parallel
 * per-bank arrays on the same protocol object. decode reads a leading count, then one record per
 * bank, and each field of a record lands at the same index across all the arrays.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYYZZZYHCXProtocolCoder extends AProtocolCoder<JYYZZZYHCXProtocol> {
	@Override
	protected byte[] encode(JYYZZZYHCXProtocol pt) {
		// The four strings are written in this fixed order and nothing depends on the version;
		// reordering these calls changes the payload.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pt.req_zjzh, false);
		reqCoder.addString(pt.req_jymm, false);
		reqCoder.addString(pt.req_yybdm, false);
		reqCoder.addString(pt.req_kkh, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYYZZZYHCXProtocol pt) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());
		short wCount = r.getShort();
		pt.resp_wCount = wCount;

		// With a count of zero or below, the arrays are not assigned, so they keep whatever the
		// object already held, and the loop below does not run.
		if (wCount > 0) {
			pt.resp_hbdm = new String[wCount];
			pt.resp_yhdm = new String[wCount];
			pt.resp_yhmc = new String[wCount];
			pt.resp_fqfx = new String[wCount];
			pt.resp_yhbs = new String[wCount];
			pt.resp_yhmmcd = new String[wCount];
			pt.resp_zr_zjmm = new String[wCount];
			pt.resp_zr_czmm = new String[wCount];
			pt.resp_zc_zjmm = new String[wCount];
			pt.resp_zc_czmm = new String[wCount];
			pt.resp_yhgm = new String[wCount];
			pt.resp_yhgm_zjmm = new String[wCount];
			pt.resp_yhgm_czmm = new String[wCount];
			pt.resp_yhye = new String[wCount];
			pt.resp_yhye_zjmm = new String[wCount];
			pt.resp_yhye_czmm = new String[wCount];
			pt.resp_jw = new String[wCount];
			pt.resp_timeout = new String[wCount];
		}

		for (int i = 0; i < wCount; i++) {
			// Each record is read field by field in wire order, 18 values per bank, so a count of
			// 3 consumes 54 values after the count.
			pt.resp_hbdm[i] = r.getString();
			pt.resp_yhdm[i] = r.getString();
			// The bank name is the one field read with getUnicodeString instead of getString,
			// matching its position in each record.
			pt.resp_yhmc[i] = r.getUnicodeString();
			pt.resp_fqfx[i] = r.getString();
			pt.resp_yhbs[i] = r.getString();
			pt.resp_yhmmcd[i] = r.getString();
			pt.resp_zr_zjmm[i] = r.getString();
			pt.resp_zr_czmm[i] = r.getString();
			pt.resp_zc_zjmm[i] = r.getString();
			pt.resp_zc_czmm[i] = r.getString();
			pt.resp_yhgm[i] = r.getString();
			pt.resp_yhgm_zjmm[i] = r.getString();
			pt.resp_yhgm_czmm[i] = r.getString();
			pt.resp_yhye[i] = r.getString();
			pt.resp_yhye_zjmm[i] = r.getString();
			pt.resp_yhye_czmm[i] = r.getString();
			pt.resp_jw[i] = r.getString();
			pt.resp_timeout[i] = r.getString();
		}
	}
}
