/*
 * Builds the request bytes for a quote-list query from the HQZXProtocol request fields, and
 * decodes the server reply into parallel per-record arrays on the same protocol object. encode
 * writes the request fields in a fixed order. decode reads a leading short record count and
 * allocates every response array at that length. It then reads each record's fields in strict wire
 * order, adding trailing fields only when the command server version is high enough. Because
 * ResponseDecoder reads sequentially, any change in read order or field width shifts every later
 * field.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class HQZXProtocolCoder extends AProtocolCoder<HQZXProtocol> {

	@Override
	protected byte[] encode(HQZXProtocol hp) {
		//封包：
		RequestCoder reqCoder = new RequestCoder();
		// Wire order is count, codes string, two single bytes, a start short, then the market list
		// string. Both strings use the same false flag.
		reqCoder.addShort(hp.req_wCount);
		reqCoder.addString(hp.req_pszCodes, false);
		reqCoder.addByte(hp.req_bSort);
		reqCoder.addByte(hp.req_bDirect);
		reqCoder.addShort(hp.req_wFrom);
	    reqCoder.addString(hp.req_marketList, false);
	    return  reqCoder.getData();
	}

	@Override
	protected void decode(HQZXProtocol ptl) throws ProtocolParserException {
		//解包：
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		//个股行情
		short wCount = r.getShort();
		// With a zero count, every array is empty and the loop is skipped. A negative short would
		// make the allocations throw NegativeArraySizeException.
		ptl.resp_wCount = wCount;
		ptl.resp_wMarketID_s = new short[wCount];
		ptl.resp_wType_s = new short[wCount];
		ptl.resp_pszCode_s = new String[wCount];
		ptl.resp_pszName_s = new String[wCount];
		ptl.resp_nZrsp_s = new int[wCount];
		ptl.resp_nZhsj_s = new int[wCount];
		ptl.resp_nJrkp_s = new int[wCount];
		ptl.resp_nZgcj_s = new int[wCount];
		ptl.resp_nZdcj_s = new int[wCount];
		ptl.resp_nZjcj_s = new int[wCount];
		ptl.resp_nCjss_s = new int[wCount];
		ptl.resp_nCjje_s = new int[wCount];
		ptl.resp_nCcl_s = new int[wCount];
		ptl.resp_nHsj_s = new int[wCount];
		ptl.resp_nLimUp_s = new int[wCount];
		ptl.resp_nLimDown_s = new int[wCount];
		ptl.resp_nBjg1_s = new int[wCount];
		ptl.resp_nBss1_s = new int[wCount];
		ptl.resp_nBjg2_s = new int[wCount];
		ptl.resp_nBss2_s = new int[wCount];
		ptl.resp_nBjg3_s = new int[wCount];
		ptl.resp_nBss3_s = new int[wCount];
		ptl.resp_nBjg4_s = new int[wCount];
		ptl.resp_nBss4_s = new int[wCount];
		ptl.resp_nBjg5_s = new int[wCount];
		ptl.resp_nBss5_s = new int[wCount];
		ptl.resp_nSjg1_s = new int[wCount];
		ptl.resp_nSss1_s = new int[wCount];
		ptl.resp_nSjg2_s = new int[wCount];
		ptl.resp_nSss2_s = new int[wCount];
		ptl.resp_nSjg3_s = new int[wCount];
		ptl.resp_nSss3_s = new int[wCount];
		ptl.resp_nSjg4_s = new int[wCount];
		ptl.resp_nSss4_s = new int[wCount];
		ptl.resp_nSjg5_s = new int[wCount];
		ptl.resp_nSss5_s = new int[wCount];
		ptl.resp_nZd_s = new int[wCount];
		ptl.resp_nZdf_s = new int[wCount];
		ptl.resp_nZl_s = new int[wCount];
		ptl.resp_nWb_s = new int[wCount];
		ptl.resp_nLb_s = new int[wCount];
		ptl.resp_n5Min_s = new int[wCount];
		ptl.resp_nCjjj_s = new int[wCount];
		ptl.resp_bSuspended_s = new byte[wCount];
		ptl.resp_nHsl_s = new int[wCount];
		ptl.resp_nSyl_s = new int[wCount];
		ptl.resp_nBP_s = new int[wCount];
		ptl.resp_nSP_s = new int[wCount];
		// These arrays are allocated at full length whatever the server version. For records sent
		// by an older server, their entries keep the defaults of 0 or null.
		ptl.resp_sLinkFlag_s = new String[wCount];
		ptl.resp_nZZZQValPrice = new int[wCount];
		ptl.resp_sZZZQValPrice = new String[wCount];
		ptl.resp_pszBKCode_s = new String[wCount];
		ptl.resp_pszBKName_s = new String[wCount];
		ptl.resp_nBKzdf_s    = new int[wCount];
        for( int i = 0; i < wCount; i++) {
        	ptl.resp_wMarketID_s[i] = r.getShort();
        	ptl.resp_wType_s[i] = r.getShort();
        	// Code and name use sized reads of 9 and 26, while later strings use the unsized
        	// overloads. Changing either size misaligns everything after it.
        	ptl.resp_pszCode_s[i] = r.getString(9);
        	ptl.resp_pszName_s[i] = r.getUnicodeString(26);
        	ptl.resp_nZrsp_s[i] = r.getInt();
        	ptl.resp_nZhsj_s[i] = r.getInt();
        	ptl.resp_nJrkp_s[i] = r.getInt();
        	ptl.resp_nZgcj_s[i] = r.getInt();
        	ptl.resp_nZdcj_s[i] = r.getInt();
        	ptl.resp_nZjcj_s[i] = r.getInt();
        	ptl.resp_nCjss_s[i] = r.getInt();
        	ptl.resp_nCjje_s[i] = r.getInt();
        	ptl.resp_nCcl_s[i] = r.getInt();
        	ptl.resp_nHsj_s[i] = r.getInt();
        	ptl.resp_nLimUp_s[i] = r.getInt();
        	ptl.resp_nLimDown_s[i] = r.getInt();
        	ptl.resp_nBjg1_s[i] = r.getInt();
        	ptl.resp_nBss1_s[i] = r.getInt();
        	ptl.resp_nBjg2_s[i] = r.getInt();
        	ptl.resp_nBss2_s[i] = r.getInt();
        	ptl.resp_nBjg3_s[i] = r.getInt();
        	ptl.resp_nBss3_s[i] = r.getInt();
        	ptl.resp_nBjg4_s[i] = r.getInt();
        	ptl.resp_nBss4_s[i] = r.getInt();
        	ptl.resp_nBjg5_s[i] = r.getInt();
        	ptl.resp_nBss5_s[i] = r.getInt();
        	ptl.resp_nSjg1_s[i] = r.getInt();
        	ptl.resp_nSss1_s[i] = r.getInt();
        	ptl.resp_nSjg2_s[i] = r.getInt();
        	ptl.resp_nSss2_s[i] = r.getInt();
        	ptl.resp_nSjg3_s[i] = r.getInt();
        	ptl.resp_nSss3_s[i] = r.getInt();
        	ptl.resp_nSjg4_s[i] = r.getInt();
        	ptl.resp_nSss4_s[i] = r.getInt();
        	ptl.resp_nSjg5_s[i] = r.getInt();
        	ptl.resp_nSss5_s[i] = r.getInt();
        	ptl.resp_nZd_s[i] = r.getInt();
        	ptl.resp_nZdf_s[i] = r.getInt();
        	ptl.resp_nZl_s[i] = r.getInt();
        	ptl.resp_nWb_s[i] = r.getInt();
        	ptl.resp_nLb_s[i] = r.getInt();
        	ptl.resp_n5Min_s[i] = r.getInt();
        	ptl.resp_nCjjj_s[i] = r.getInt();
        	ptl.resp_bSuspended_s[i] = r.getByte();
        	
        	// The version gates are cumulative. A version-3 server sends the 1, 2 and 3 blocks but
        	// not 4 or 5, so each record ends after resp_nZZZQValPrice and the next record starts
        	// there.
        	int nServVersion = ptl.getCmdServerVersion();
        	if( nServVersion >= 1) {
            	ptl.resp_nHsl_s[i] = r.getInt();
            	ptl.resp_nSyl_s[i] = r.getInt();
        	}
        	
        	if(nServVersion >= 2) {
        		ptl.resp_nBP_s[i] = r.getInt();
        		ptl.resp_nSP_s[i] = r.getInt();
        		ptl.resp_sLinkFlag_s[i] = r.getString();
        	}
        	if(nServVersion >= 3) {
        		ptl.resp_nZZZQValPrice[i] = r.getInt();
        	}
        	if(nServVersion >= 4) {
        		ptl.resp_sZZZQValPrice[i] = r.getString();
        	}
        	//版本5，增加板块代码，板块名称，板块的涨跌幅
        	if(nServVersion >= 5) {
        		// Version 5 appends three fields per record: a code string, a Unicode name and an
        		// int.
        		ptl.resp_pszBKCode_s[i] = r.getString();
        		ptl.resp_pszBKName_s[i] = r.getUnicodeString();
        		ptl.resp_nBKzdf_s[i]    = r.getInt();
        	}
        }
    }
}
