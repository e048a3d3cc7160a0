/*
 * Serializes a JYRGKSCXProtocol query into a request buffer and parses the server's reply back
 * into it. encode appends thirteen request strings in a fixed order through a RequestCoder. decode
 * reads a short record count, then that many records of twenty-one fields each, filling one String
 * array per field so that index i across all arrays forms record i. The written and read order
 * must match the server layout exactly, because the decoder reads by position.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYRGKSCXProtocolCoder extends AProtocolCoder<JYRGKSCXProtocol> {

	@Override
	protected byte[] encode(JYRGKSCXProtocol ref) {
		// Each addString appends in call order, so reordering these lines changes the request the
		// server receives.
		final RequestCoder req = new RequestCoder();
		req.addString(ref.req_KHBSLX, false);
		req.addString(ref.req_KHBS, false);
		req.addString(ref.req_JYMM, false);
		req.addString(ref.req_YYBDM, false);		
		req.addString(ref.req_JYSDM, false);
		req.addString(ref.req_GDDM, false);
		req.addString(ref.req_ZQDM, false);
		req.addString(ref.req_WTXH, false);
		req.addString(ref.req_JYRQ, false);
		req.addString(ref.req_DWC, false);
		req.addString(ref.req_QQHS, false);
		req.addString(ref.req_KSRQ, false);
		req.addString(ref.req_JSRQ, false);
		
		return req.getData();
	}

	@Override
	protected void decode(JYRGKSCXProtocol ref) throws ProtocolParserException {
		final ResponseDecoder resp = new ResponseDecoder(ref.getReceiveData());
		final short c = resp.getShort(); // 记录数
		ref.getCmdServerVersion();
		ref.resp_wNum = c;
		
		// Arrays are allocated only for a positive count; with zero or a negative count they keep
		// whatever they held before, and the loop below does not run.
		if (c > 0) {
			ref.resp_JYRQ = new String[c];
			ref.resp_JYSDM = new String[c];
			ref.resp_BK = new String[c];
			ref.resp_XWH = new String[c];
			ref.resp_KHH = new String[c];
			ref.resp_ZJZH = new String[c];
			ref.resp_GDDM = new String[c];
			ref.resp_YYBDM = new String[c];
			ref.resp_ZQDM = new String[c];
			ref.resp_ZQMC = new String[c];
			ref.resp_WTXH = new String[c];
			ref.resp_JKRQ = new String[c];
			ref.resp_ZQSL = new String[c];
			ref.resp_SGJG = new String[c];
			ref.resp_YJKRQ = new String[c];
			ref.resp_YJKSL = new String[c];
			ref.resp_YJKJE = new String[c];
			ref.resp_JYSQRSL = new String[c];
			ref.resp_YINGJKJE = new String[c];
			ref.resp_JYSJC = new String[c];
			ref.resp_BZ = new String[c];
		}

		// Fields come strictly in sequence from the decoder. ZQMC and JYSJC use the Unicode
		// reader, so swapping a reader shifts every later field; with c = 3 this consumes 63
		// values.
		for (int i = 0; i < c; i++) {
			ref.resp_JYRQ[i] = resp.getString();
			ref.resp_JYSDM[i] = resp.getString();
			ref.resp_BK[i] = resp.getString();
			ref.resp_XWH[i] = resp.getString();
			ref.resp_KHH[i] = resp.getString();
			ref.resp_ZJZH[i] = resp.getString();
			ref.resp_GDDM[i] = resp.getString();
			ref.resp_YYBDM[i] = resp.getString();
			ref.resp_ZQDM[i] = resp.getString();
			ref.resp_ZQMC[i] = resp.getUnicodeString();
			ref.resp_WTXH[i] = resp.getString();
			ref.resp_JKRQ[i] = resp.getString();
			ref.resp_ZQSL[i] = resp.getString();
			ref.resp_SGJG[i] = resp.getString();
			ref.resp_YJKRQ[i] = resp.getString();
			ref.resp_YJKSL[i] = resp.getString();
			ref.resp_YJKJE[i] = resp.getString();
			ref.resp_JYSQRSL[i] = resp.getString();
			ref.resp_YINGJKJE[i] = resp.getString();
			ref.resp_JYSJC[i] = resp.getUnicodeString();
			ref.resp_BZ[i] = resp.getString();
		}

	}
}
