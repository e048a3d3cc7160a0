/*
 * Writes the six JJLSWTCXProtocol request strings with no version checks, and reads a response
 * made of a short row count and that many 20-field rows. The order of the reads in the loop is the
 * row layout, so moving or inserting a read shifts every later field in that row and in all later
 * rows.
 */
package com.fennovik.common.protocol.jj;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 历史委托查询
 */
@SuppressWarnings("unused")
public class JJLSWTCXProtocolCoder extends AProtocolCoder<JJLSWTCXProtocol> {

	@Override
	protected byte[] encode(JJLSWTCXProtocol protocol) {
		RequestCoder req = new RequestCoder();
		req.addString(protocol.req_khbslx, false);
		req.addString(protocol.req_khbs, false);
		req.addString(protocol.req_jymm, false);
		req.addString(protocol.req_ksrq, false);
		req.addString(protocol.req_jsrq, false);
		req.addString(protocol.req_jjdm, false);
		return req.getData();
	}

	@Override
	protected void decode(JJLSWTCXProtocol protocol) throws ProtocolParserException {
		ResponseDecoder resp = new ResponseDecoder(protocol.getReceiveData());
		// A count of zero or below returns with nothing allocated. A positive count sizes all 20
		// arrays before any field is read.
		protocol.resp_Num = resp.getShort();
		if (protocol.resp_Num > 0) {
			protocol.resp_jjdm_s = new String[protocol.resp_Num];
			protocol.resp_jjmc_s = new String[protocol.resp_Num];
			protocol.resp_jjgsdm_s = new String[protocol.resp_Num];
			protocol.resp_jjgsmc_s = new String[protocol.resp_Num];
			protocol.resp_lsh_s = new String[protocol.resp_Num];
			protocol.resp_jylx_s = new String[protocol.resp_Num];
			protocol.resp_wtje_s = new String[protocol.resp_Num];
			protocol.resp_wtsl_s = new String[protocol.resp_Num];
			protocol.resp_wtrq_s = new String[protocol.resp_Num];
			protocol.resp_wtsj_s = new String[protocol.resp_Num];
			protocol.resp_jjzhdm_s = new String[protocol.resp_Num];
			protocol.resp_shfs_s = new String[protocol.resp_Num];
			protocol.resp_fsbz_s = new String[protocol.resp_Num];
			protocol.resp_hfbz_s = new String[protocol.resp_Num];
			protocol.resp_jyzh_s = new String[protocol.resp_Num];
			protocol.resp_tadm_s = new String[protocol.resp_Num];
			protocol.resp_zjzh_s = new String[protocol.resp_Num];
			protocol.resp_wtzt_s = new String[protocol.resp_Num];
			protocol.resp_wtsm_s = new String[protocol.resp_Num];
			protocol.resp_ywmc_s = new String[protocol.resp_Num];
			for (int i = 0; i < protocol.resp_Num; i++) {
				// Four of the 20 reads in each row use getUnicodeString: resp_jjmc_s,
				// resp_jjgsmc_s, resp_wtsm_s and resp_ywmc_s. For example, 3 rows mean 60 reads
				// after the count.
				protocol.resp_jjdm_s[i] = resp.getString();
				protocol.resp_jjmc_s[i] = resp.getUnicodeString();
				protocol.resp_jjgsdm_s[i] = resp.getString();
				protocol.resp_jjgsmc_s[i] = resp.getUnicodeString();
				protocol.resp_lsh_s[i] = resp.getString();
				protocol.resp_jylx_s[i] = resp.getString();
				protocol.resp_wtje_s[i] = resp.getString();
				protocol.resp_wtsl_s[i] = resp.getString();
				protocol.resp_wtrq_s[i] = resp.getString();
				protocol.resp_wtsj_s[i] = resp.getString();
				protocol.resp_jjzhdm_s[i] = resp.getString();
				protocol.resp_shfs_s[i] = resp.getString();
				protocol.resp_fsbz_s[i] = resp.getString();
				protocol.resp_hfbz_s[i] = resp.getString();
				protocol.resp_jyzh_s[i] = resp.getString();
				protocol.resp_tadm_s[i] = resp.getString();
				protocol.resp_zjzh_s[i] = resp.getString();
				protocol.resp_wtzt_s[i] = resp.getString();
				// The last two fields of a row are both read with getUnicodeString, and
				// resp_ywmc_s ends the row.
				protocol.resp_wtsm_s[i] = resp.getUnicodeString();
				protocol.resp_ywmc_s[i] = resp.getUnicodeString();
			}
		}
	}
}
