/*
 * Builds the ranking request and parses its reply. The request has the same field order as the
 * sector-list request: market, type, sort field, direction, start, count and parent sector code.
 * Each row of the reply is two shorts, a code, a Unicode name, a suspension byte, twenty-nine ints
 * and two trailing strings. The rows are preceded by their count and followed by one int total.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * Encodes the 个股排行 (HQPX) request and decodes its reply. Both sides are positional: the fields go
 * out and come back in the order written here; resp_totalCount, the length of the whole ranked list,
 * closes the reply.
 */
public class HQPXProtocolCoder extends AProtocolCoder<HQPXProtocol> {

	@Override
	protected byte[] encode(HQPXProtocol ptl) {
		RequestCoder reqCoder = new RequestCoder();
		// This sequence matches the HQBK encoder field for field, so the server distinguishes the
		// two requests only by command id.
		reqCoder.addShort(ptl.req_wMarketID);
		reqCoder.addShort(ptl.req_wType);
		reqCoder.addByte(ptl.req_bSort);
		reqCoder.addByte(ptl.req_bDirect);
		reqCoder.addShort(ptl.req_wFrom);
		reqCoder.addShort(ptl.req_wCount);
		reqCoder.addString(ptl.req_pszBKCode, false);
		return reqCoder.getData();
	}

	@Override
	protected void decode(HQPXProtocol ptl) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(ptl.getReceiveData());
		// The count is read once and kept in n, which then sizes every array and bounds the loop.
		int n = ptl.resp_wCount = r.getShort();
		ptl.resp_wMarketID_s = new short[n];
		ptl.resp_wType_s = new short[n];
		ptl.resp_pszCode_s = new String[n];
		ptl.resp_pszName_s = new String[n];
		ptl.resp_bSuspended_s = new byte[n];
		// These two string arrays are allocated early but filled at the end of each row, after all
		// the ints.
		ptl.resp_sLinkFlag_s = new String[n];
		ptl.resp_slevelFlag_s = new String[n];
		ptl.resp_nZrsp_s = new int[n];
		ptl.resp_nJrkp_s = new int[n];
		ptl.resp_nZgcj_s = new int[n];
		ptl.resp_nZdcj_s = new int[n];
		ptl.resp_nZjcj_s = new int[n];
		ptl.resp_nZd_s = new int[n];
		ptl.resp_nZdf_s = new int[n];
		ptl.resp_nZf_s = new int[n];
		ptl.resp_nCjss_s = new int[n];
		ptl.resp_nCjje_s = new int[n];
		ptl.resp_nHsl_s = new int[n];
		ptl.resp_nSyl_s = new int[n];
		ptl.resp_n5Min_s = new int[n];
		ptl.resp_nLb_s = new int[n];
		ptl.resp_nWb_s = new int[n];
		ptl.resp_nZl_s = new int[n];
		ptl.resp_nCcl_s = new int[n];
		ptl.resp_nZhsj_s = new int[n];
		ptl.resp_nHsj_s = new int[n];
		ptl.resp_nBjg1_s = new int[n];
		ptl.resp_nSjg1_s = new int[n];
		ptl.resp_nSP_s = new int[n];
		ptl.resp_nBP_s = new int[n];
		// The reserved slot is read like the other ints; skipping it would shift every value after
		// it.
		ptl.resp_nReserved_s = new int[n];
		ptl.resp_nmarketValue_s = new int[n];
		ptl.resp_nsampleAvgPrice_s = new int[n];
		ptl.resp_navgStock_s = new int[n];
		ptl.resp_nzb_s = new int[n];
		ptl.resp_dwsampleNum_s = new int[n];
		// One row here is 2 shorts, 2 strings, 1 byte, 29 ints and 2 more strings, in that order.
		for (int i = 0; i < n; i++) {
			ptl.resp_wMarketID_s[i] = r.getShort();
			ptl.resp_wType_s[i] = r.getShort();
			ptl.resp_pszCode_s[i] = r.getString();
			ptl.resp_pszName_s[i] = r.getUnicodeString();
			ptl.resp_bSuspended_s[i] = r.getByte();
			ptl.resp_nZrsp_s[i] = r.getInt();
			ptl.resp_nJrkp_s[i] = r.getInt();
			ptl.resp_nZgcj_s[i] = r.getInt();
			ptl.resp_nZdcj_s[i] = r.getInt();
			ptl.resp_nZjcj_s[i] = r.getInt();
			ptl.resp_nZd_s[i] = r.getInt();
			ptl.resp_nZdf_s[i] = r.getInt();
			ptl.resp_nZf_s[i] = r.getInt();
			ptl.resp_nCjss_s[i] = r.getInt();
			ptl.resp_nCjje_s[i] = r.getInt();
			ptl.resp_nHsl_s[i] = r.getInt();
			ptl.resp_nSyl_s[i] = r.getInt();
			ptl.resp_n5Min_s[i] = r.getInt();
			ptl.resp_nLb_s[i] = r.getInt();
			ptl.resp_nWb_s[i] = r.getInt();
			ptl.resp_nZl_s[i] = r.getInt();
			ptl.resp_nCcl_s[i] = r.getInt();
			ptl.resp_nZhsj_s[i] = r.getInt();
			ptl.resp_nHsj_s[i] = r.getInt();
			ptl.resp_nBjg1_s[i] = r.getInt();
			ptl.resp_nSjg1_s[i] = r.getInt();
			ptl.resp_nSP_s[i] = r.getInt();
			ptl.resp_nBP_s[i] = r.getInt();
			ptl.resp_nReserved_s[i] = r.getInt();
			ptl.resp_nmarketValue_s[i] = r.getInt();
			ptl.resp_nsampleAvgPrice_s[i] = r.getInt();
			ptl.resp_navgStock_s[i] = r.getInt();
			ptl.resp_nzb_s[i] = r.getInt();
			ptl.resp_dwsampleNum_s[i] = r.getInt();
			// These strings must stay after the last int: reading them in allocation order would
			// misparse the row.
			ptl.resp_sLinkFlag_s[i] = r.getString();
			ptl.resp_slevelFlag_s[i] = r.getString();
		}
		// The total follows the last row and is read as an int; for example, a page of 20 rows
		// taken from a list of 3000 gives n = 20 and a total of 3000.
		ptl.resp_totalCount = r.getInt();
	}
}
