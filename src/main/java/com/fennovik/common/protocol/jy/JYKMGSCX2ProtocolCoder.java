/*
 * Builds the request for the sell-stock query and decodes its reply into the column arrays of
 * JYKMGSCX2Protocol. encode appends eleven fixed strings and then optional strings; some of those
 * are gated by getCmdVersion and some by getCmdServerVersion. decode reads a count and then that
 * many records in a fixed order, and the trailing fields appear only when the server version is
 * high enough.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 用途 	卖股票查询 
 * 功能说明 返回证券代码、名称等相关信息，供可卖股票界面使用 
 * 请求参数 
 * 交易市场代码 	(String)
 * 股东代码 	(String) 当前备选的股东代码 
 * 资金帐号 	(String) 交易帐号 
 * 证券代码 	(String) 选填，可不填 
 * 委托类型 	(String)
 * 营业部代码 	(String)
 * 客户号 	(String)
 * 交易密码 	(String) 
 * 买卖类别（0：买，1：卖） (String)
 * 是否输入价格（是否校验价格，0：不校验， 1：校验价格） (String)
 * 委托价格 	(String) 可不填
 *
 */

public class JYKMGSCX2ProtocolCoder extends AProtocolCoder<JYKMGSCX2Protocol> {

	@Override
	protected byte[] encode(final JYKMGSCX2Protocol pt) {
		RequestCoder reqCoder = new RequestCoder();

		// These eleven strings are always sent, in this order, before any gated field.
		reqCoder.addString(pt.req_sJYSDM, false);
		reqCoder.addString(pt.req_sGDDM, false);
		reqCoder.addString(pt.req_sZJZH, false);
		reqCoder.addString(pt.req_sZQDM, false);
		reqCoder.addString(pt.req_sWTLX, false);
		reqCoder.addString(pt.req_sYYBDM, false);
		reqCoder.addString(pt.req_khh, false);

		reqCoder.addString(pt.req_sJYMM, false);
		reqCoder.addString(pt.req_sMMLB, false);
		reqCoder.addString(pt.req_sSJBZ, false);
		reqCoder.addString(pt.req_sWTJG, false);
		// Gated fields stay in ascending-version order. For example, cmdVersion 2 with server
		// version 4 sends the eleven base strings plus req_sBJSSB, 12 in all. With cmdVersion 7
		// and server version 5, all 19 are sent.
		if (pt.getCmdVersion() >= 3) {
			reqCoder.addString(pt.req_sRQCS, false);
			reqCoder.addString(pt.req_sKSRQ, false);
			reqCoder.addString(pt.req_sYWLX, false);
			reqCoder.addString(pt.req_sHYBH, false);
		}

		// This one and the next are gated by the server version, not by cmdVersion.
		if (pt.getCmdServerVersion() >= 4) {
			reqCoder.addString(pt.req_sBJSSB, false);
		}

		if (pt.getCmdServerVersion() >= 5) {
			reqCoder.addString(pt.req_prodcode, false);
		}
		if (pt.getCmdVersion() >= 6) { //cmdVersion >= 6 ，需要填证券交易类型_1
			reqCoder.addString(pt.req_sZQJYLX, false);
		}
		if (pt.getCmdVersion() >= 7) {//cmdVersion >= 7 ，需要填网络地址
			reqCoder.addString(pt.req_sWLDZ, false);
		}

        return reqCoder.getData();
	}

	@Override
	protected void decode(final JYKMGSCX2Protocol pt) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());
		// The count is a short, and every resp_ array is sized from it.
		short wNum = r.getShort();
		pt.resp_wNum = wNum;
		final int version = pt.getCmdServerVersion();
		// With a count of zero or below, nothing is allocated and the loop below does not run, so
		// the arrays stay null.
		if (wNum > 0) {
			pt.resp_wMarketID = new short[wNum];
			pt.resp_wType = new short[wNum];
			pt.resp_pszCode = new String[wNum];
			pt.resp_pszName = new String[wNum];
			pt.resp_nZrsp = new int[wNum];
			pt.resp_nJrkp = new int[wNum];
			pt.resp_nZgcj = new int[wNum];
			pt.resp_nZdcj = new int[wNum];
			pt.resp_nZjcj = new int[wNum];

			pt.resp_nBjg1 = new int[wNum];
			pt.resp_nBss1 = new int[wNum];
			pt.resp_nBjg2 = new int[wNum];
			pt.resp_nBss2 = new int[wNum];
			pt.resp_nBjg3 = new int[wNum];
			pt.resp_nBss3 = new int[wNum];
			pt.resp_nBjg4 = new int[wNum];
			pt.resp_nBss4 = new int[wNum];
			pt.resp_nBjg5 = new int[wNum];
			pt.resp_nBss5 = new int[wNum];

			pt.resp_nSjg1 = new int[wNum];
			pt.resp_nSss1 = new int[wNum];
			pt.resp_nSjg2 = new int[wNum];
			pt.resp_nSss2 = new int[wNum];
			pt.resp_nSjg3 = new int[wNum];
			pt.resp_nSss3 = new int[wNum];
			pt.resp_nSjg4 = new int[wNum];
			pt.resp_nSss4 = new int[wNum];
			pt.resp_nSjg5 = new int[wNum];
			pt.resp_nSss5 = new int[wNum];

			pt.resp_sKMSL = new String[wNum];
			pt.resp_sZJKYS = new String[wNum];
			pt.resp_sGFKYS = new String[wNum];

			pt.resp_wtdw = new String[wNum];
			pt.resp_ztPrice = new int[wNum];
			pt.resp_dtPrice = new int[wNum];
			pt.resp_sGDDM = new String[wNum];
			
			pt.resp_SFJJTS = new short[wNum];
			pt.resp_wsFXTSSM = new String[wNum];
			pt.resp_wsXYNR = new String[wNum];
			pt.resp_sCSLL = new String[wNum];
			
			pt.resp_sZQJYLX = new String[wNum];
		}
		// Records are back to back. With wNum 2, the second record starts right after the last
		// field of the first, so every read below must match the reply layout exactly or later
		// values shift.
		for (int i = 0; i < wNum; i++) {
			pt.resp_wMarketID[i] = r.getShort();
			pt.resp_wType[i] = r.getShort();
			// Code and name are read with the fixed lengths 9 and 26 given to the decoder; the
			// other strings are read with no length argument.
			pt.resp_pszCode[i] = r.getString(9);
			pt.resp_pszName[i] = r.getUnicodeString(26);
			// Five quote integers come next, followed by twenty for the bid and ask levels, with
			// each price followed by its quantity.
			pt.resp_nZrsp[i] = r.getInt();
			pt.resp_nJrkp[i] = r.getInt();
			pt.resp_nZgcj[i] = r.getInt();
			pt.resp_nZdcj[i] = r.getInt();
			pt.resp_nZjcj[i] = r.getInt();

			pt.resp_nBjg1[i] = r.getInt();
			pt.resp_nBss1[i] = r.getInt();
			pt.resp_nBjg2[i] = r.getInt();
			pt.resp_nBss2[i] = r.getInt();
			pt.resp_nBjg3[i] = r.getInt();
			pt.resp_nBss3[i] = r.getInt();
			pt.resp_nBjg4[i] = r.getInt();
			pt.resp_nBss4[i] = r.getInt();
			pt.resp_nBjg5[i] = r.getInt();
			pt.resp_nBss5[i] = r.getInt();

			pt.resp_nSjg1[i] = r.getInt();
			pt.resp_nSss1[i] = r.getInt();
			pt.resp_nSjg2[i] = r.getInt();
			pt.resp_nSss2[i] = r.getInt();
			pt.resp_nSjg3[i] = r.getInt();
			pt.resp_nSss3[i] = r.getInt();
			pt.resp_nSjg4[i] = r.getInt();
			pt.resp_nSss4[i] = r.getInt();
			pt.resp_nSjg5[i] = r.getInt();
			pt.resp_nSss5[i] = r.getInt();

			pt.resp_sKMSL[i] = r.getString();
			pt.resp_sZJKYS[i] = r.getString();
			pt.resp_sGFKYS[i] = r.getString();

			pt.resp_wtdw[i] = r.getUnicodeString();

			pt.resp_ztPrice[i] = r.getInt();

			pt.resp_dtPrice[i] = r.getInt();

			pt.resp_sGDDM[i] = r.getString();
			// Fields added in later server versions are read only when present. Otherwise they get
			// defaults, so that accessors find a value at every index.
			if(version >= 1){
				pt.resp_SFJJTS[i] = r.getShort();
				pt.resp_wsFXTSSM[i] = r.getUnicodeString();
			}else{
				pt.resp_SFJJTS[i] = 0;
				pt.resp_wsFXTSSM[i] = "";
			}
			if(version >= 2){
				pt.resp_wsXYNR[i] = r.getUnicodeString();
			}else{
				pt.resp_wsXYNR[i] = "";
			}
			if(version >= 3){
				pt.resp_sCSLL[i] = r.getString();
			}else{
				pt.resp_sCSLL[i] = "";
			}
			
			// Server versions 4 and 5 add no reply fields, so the next field read depends on
			// version 6.
			if(version >= 6){
				pt.resp_sZQJYLX[i] = r.getString();
			}else{
				pt.resp_sZQJYLX[i] = "";
			}
		}
	}
}
