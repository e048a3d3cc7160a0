/*
 * Encodes a ten-string query request and decodes a reply made of a short row count followed by
 * that many rows, with each column stored in its own array on the protocol. The server command
 * version decides whether each row carries a 27th field. That version is read once from
 * getCmdServerVersion, and the same check must guard both the allocation and the read of
 * resp_SJGHJE.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYYDGHHYCXProtocolCoder extends AProtocolCoder<JYYDGHHYCXProtocol> {

	@Override
	protected byte[] encode(JYYDGHHYCXProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		// 请求数据编码。请将按照规范文档排列请求字段，低版本不支持的字段不需要写入
		// 注意区分解码和编码特殊字段（Unicode字段，在protocol层和报文之间的转换）
		reqCoder.addString(ptl.req_sKHBSLX, false);
		reqCoder.addString(ptl.req_sKHBS, false);
		reqCoder.addString(ptl.req_sJYMM, false);
		reqCoder.addString(ptl.req_sYYBDM, false);
		reqCoder.addString(ptl.req_sGDDM, false);
		reqCoder.addString(ptl.req_sCPBM, false);
		reqCoder.addString(ptl.req_sKSRQ, false);
		reqCoder.addString(ptl.req_sJSRQ, false);
		reqCoder.addString(ptl.req_sLJZT, false);
		reqCoder.addString(ptl.req_sHYZT, false);
		
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYYDGHHYCXProtocol protocol)throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		
		// The count comes first because it decides how many rows follow; it is a signed short, so
		// at most 32767 rows can be described.
		short count = r.getShort();
		// Read once and reused for both allocation and per-row reads, which keeps the two
		// decisions consistent within a single decode.
		int cmdVersion = protocol.getCmdServerVersion();
		protocol.resp_wNum = count;
		// When count is zero or negative, no arrays are allocated and the loop below does not run,
		// so the resp_ arrays stay as they were and resp_wNum is the only field set.
		if (count > 0){
			protocol.resp_JYRQ = new String[count];
			protocol.resp_GHRQ = new String[count];
			protocol.resp_ZJZH = new String[count];
			protocol.resp_BZ = new String[count];
			protocol.resp_CJBH = new String[count];
			protocol.resp_ZQDM = new String[count];
			protocol.resp_ZQMC = new String[count];
			protocol.resp_MMBZ = new String[count];
			protocol.resp_WTJG = new String[count];
			protocol.resp_HYJE = new String[count];
			protocol.resp_GHJG = new String[count];
			protocol.resp_GHSL = new String[count];
			protocol.resp_GHJE = new String[count];
			protocol.resp_ZTSM = new String[count];
			protocol.resp_LYJE = new String[count];
			protocol.resp_DJSL = new String[count];
			protocol.resp_DJZJ = new String[count];
			protocol.resp_PZDM = new String[count];
			protocol.resp_PZFL = new String[count];
			protocol.resp_BDZSL = new String[count];
			protocol.resp_HYBZ = new String[count];
			protocol.resp_GHCS = new String[count];
			protocol.resp_GDDM = new String[count];
			protocol.resp_MMBZSM = new String[count];
			protocol.resp_HYBZSM = new String[count];
			protocol.resp_BZMC = new String[count];
			if(cmdVersion >= 1)	protocol.resp_SJGHJE = new String[count];
		}
		// Each iteration reads one row's fields strictly in wire order; with count 3 that is 81
		// values under version 1 and 78 under version 0.
		for(int i=0;i<count;++i) {
		
			protocol.resp_JYRQ[i] = r.getString();
			protocol.resp_GHRQ[i] = r.getString();
			protocol.resp_ZJZH[i] = r.getString();
			protocol.resp_BZ[i] = r.getString();
			protocol.resp_CJBH[i] = r.getString();
			protocol.resp_ZQDM[i] = r.getString();
			protocol.resp_ZQMC[i] = r.getUnicodeString();
			protocol.resp_MMBZ[i] = r.getString();
			protocol.resp_WTJG[i] = r.getString();
			protocol.resp_HYJE[i] = r.getString();
			protocol.resp_GHJG[i] = r.getString();
			protocol.resp_GHSL[i] = r.getString();
			protocol.resp_GHJE[i] = r.getString();
			protocol.resp_ZTSM[i] = r.getUnicodeString();
			protocol.resp_LYJE[i] = r.getString();
			protocol.resp_DJSL[i] = r.getString();
			protocol.resp_DJZJ[i] = r.getString();
			protocol.resp_PZDM[i] = r.getString();
			protocol.resp_PZFL[i] = r.getString();
			protocol.resp_BDZSL[i] = r.getString();
			protocol.resp_HYBZ[i] = r.getString();
			protocol.resp_GHCS[i] = r.getString();
			protocol.resp_GDDM[i] = r.getString();
			protocol.resp_MMBZSM[i] = r.getUnicodeString();
			protocol.resp_HYBZSM[i] = r.getUnicodeString();
			protocol.resp_BZMC[i] = r.getUnicodeString();
			// The trailing field exists only from command version 1, so a version-0 reply ends
			// each row after the currency name; reading it unconditionally would consume the next
			// row's first field.
			if(cmdVersion >= 1)	protocol.resp_SJGHJE[i] = r.getString();
		}
	}

}
