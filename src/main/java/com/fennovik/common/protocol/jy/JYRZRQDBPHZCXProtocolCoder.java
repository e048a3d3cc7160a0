/*
 * Encodes a JYRZRQDBPHZCXProtocol request and decodes its multi-record reply into the protocol's
 * parallel arrays. encode writes nine strings ending with the PostStr value, then the nCount
 * short. decode reads a record count and then sixteen fields per record, the last being a
 * per-record PostStr. Field order on both sides must match the server layout, as the decoder reads
 * purely by position.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYRZRQDBPHZCXProtocolCoder extends AProtocolCoder<JYRZRQDBPHZCXProtocol> {
	@Override
	protected byte[] encode(JYRZRQDBPHZCXProtocol ref) {
		final RequestCoder req = new RequestCoder();

		req.addString(ref.req_sKHBSLX, false);
		req.addString(ref.req_sKHBS, false);
		req.addString(ref.req_sJYMM, false);
		req.addString(ref.req_sYYBDM, false);
		req.addString(ref.req_sJYSDM, false);
		req.addString(ref.req_sZQDM, false);
		req.addString(ref.req_sQSRQ, false);
		req.addString(ref.req_sZZRQ, false);
		req.addString(ref.req_sPostStr, false);
		// nCount is the only numeric field and goes last; moving it ahead of PostStr would
		// misalign the server's parse of this request.
		req.addShort(ref.req_nCount);
		
		return req.getData();
	}

	@Override
	protected void decode(JYRZRQDBPHZCXProtocol ref)
			throws ProtocolParserException {
		final ResponseDecoder r = new ResponseDecoder(ref.getReceiveData());
		final short wNum = r.getShort();

		ref.resp_wNum = wNum;		
		// When wNum is zero or negative, no arrays are allocated and the fields keep their earlier
		// values, which are null on a newly built protocol object.
		if (wNum > 0) {
			ref.resp_sWTBH_s = new String[wNum];
			ref.resp_sWTRQ_s = new String[wNum];
			ref.resp_sWTSJ_s = new String[wNum];
			ref.resp_sZQDM_s = new String[wNum];
			ref.resp_wsZQMC_s = new String[wNum];
			ref.resp_sWTSL_s = new String[wNum];
			ref.resp_sCJSL_s = new String[wNum];
			ref.resp_sZTBZ_s = new String[wNum];
			ref.resp_wsZTBZSM_s = new String[wNum];
			ref.resp_sHZFXBZ_s = new String[wNum];
			ref.resp_wsHZFXSM_s = new String[wNum];
			ref.resp_sDFGDDM_s = new String[wNum];
			ref.resp_sDFXWH_s = new String[wNum];
			ref.resp_sSJRQ_s = new String[wNum];
			ref.resp_sFSRQ_s = new String[wNum];
			ref.resp_sPostStr_s = new String[wNum];
			for (int i = 0; i < wNum; i++) {
				ref.resp_sWTBH_s[i] = r.getString();
				ref.resp_sWTRQ_s[i] = r.getString();
				ref.resp_sWTSJ_s[i] = r.getString();
				ref.resp_sZQDM_s[i] = r.getString();
				// The name-like fields ZQMC, ZTBZSM and HZFXSM use the Unicode reader; reading any
				// of them with getString would desynchronize every field after it.
				ref.resp_wsZQMC_s[i] = r.getUnicodeString();
				ref.resp_sWTSL_s[i] = r.getString();
				ref.resp_sCJSL_s[i] = r.getString();
				ref.resp_sZTBZ_s[i] = r.getString();
				ref.resp_wsZTBZSM_s[i] = r.getUnicodeString();
				ref.resp_sHZFXBZ_s[i] = r.getString();
				ref.resp_wsHZFXSM_s[i] = r.getUnicodeString();
				ref.resp_sDFGDDM_s[i] = r.getString();
				ref.resp_sDFXWH_s[i] = r.getString();
				ref.resp_sSJRQ_s[i] = r.getString();
				ref.resp_sFSRQ_s[i] = r.getString();
				ref.resp_sPostStr_s[i] = r.getString();
			}
		}
	}
}
