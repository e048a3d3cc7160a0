/*
 * Serialises the JY_YYTQZZCX query and decodes its list reply into JYYYTQZZCXProtocol. encode
 * writes eleven request strings in a fixed order with no version gating. decode reads a short
 * count and allocates sixteen parallel arrays when that count is positive. It then fills one
 * element of each array per record from one shared sequential decoder.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYYYTQZZCXProtocolCoder extends AProtocolCoder<JYYYTQZZCXProtocol> {
	
	@Override
	protected byte[] encode(JYYYTQZZCXProtocol pt) {
		// The call order is the wire layout, so adding or reordering a call changes what the
		// server reads at each position. All eleven strings pass the false flag.
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pt.req_sKHBSLX, false);
		reqCoder.addString(pt.req_sKHBS, false);
		reqCoder.addString(pt.req_sJYMM, false);
		reqCoder.addString(pt.req_sYYBDM, false);
		reqCoder.addString(pt.req_sKHH, false);
		reqCoder.addString(pt.req_sStkcode, false);
		reqCoder.addString(pt.req_sMarket, false);
		reqCoder.addString(pt.req_sSecuid, false);
		reqCoder.addString(pt.req_sBeginDate, false);
		reqCoder.addString(pt.req_sEndDate, false);
		reqCoder.addString(pt.req_sYYBZ, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYYYTQZZCXProtocol pt) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());
		
		short wNum = r.getShort();
		pt.resp_wNum = wNum;
		pt.getCmdServerVersion();
		// Unlike the other list decoders here, allocation is skipped for a zero or negative count.
		// The loop then runs zero times, so the arrays are left as they were rather than becoming
		// empty.
		if(wNum > 0){
			pt.resp_YYTJRQ_s = new String[wNum];
			pt.resp_YYZXRQ_s = new String[wNum];
			pt.resp_HYJYRQ_s = new String[wNum];
			pt.resp_HYKHDM_s = new String[wNum];
			pt.resp_GDDM_s = new String[wNum];
			pt.resp_HYJYXW_s = new String[wNum];
			pt.resp_JYSDM_s = new String[wNum];
			pt.resp_LSH_s = new String[wNum];
			pt.resp_ZQDM_s = new String[wNum];
			pt.resp_ZQMC_s = new String[wNum];
			pt.resp_ZZJE_s = new String[wNum];
			pt.resp_YYBZ_s = new String[wNum];
			pt.resp_YYBZSM_s = new String[wNum];
			pt.resp_JYSJC_s = new String[wNum];
			pt.resp_HYDQR_s = new String[wNum];
			pt.resp_JYXWSM_s = new String[wNum];
		}
		
		for( int i = 0; i < wNum; i++ )
		{
			// Each record takes sixteen reads. ZQMC, YYBZSM, JYSJC and JYXWSM use getUnicodeString
			// and the rest use getString. The order must match the reply, because every read
			// advances the same decoder.
			pt.resp_YYTJRQ_s[i] = r.getString();
			pt.resp_YYZXRQ_s[i] = r.getString();
			pt.resp_HYJYRQ_s[i] = r.getString();
			pt.resp_HYKHDM_s[i] = r.getString();
			pt.resp_GDDM_s[i] =  r.getString();
			pt.resp_HYJYXW_s[i] = r.getString();
			pt.resp_JYSDM_s[i] =    r.getString();
			pt.resp_LSH_s[i] =    r.getString();
			pt.resp_ZQDM_s[i] =    r.getString();
			pt.resp_ZQMC_s[i] =    r.getUnicodeString();
			pt.resp_ZZJE_s[i] =    r.getString();
			pt.resp_YYBZ_s[i] =    r.getString();
			pt.resp_YYBZSM_s[i] =  r.getUnicodeString();
			pt.resp_JYSJC_s[i] =  r.getUnicodeString();
			pt.resp_HYDQR_s[i] =    r.getString();
			pt.resp_JYXWSM_s[i] =  r.getUnicodeString();
		}
	}
}
