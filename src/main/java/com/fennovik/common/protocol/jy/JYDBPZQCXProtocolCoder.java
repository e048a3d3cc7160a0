/*
 * Encodes a collateral security query with paging values, and decodes the list of matching
 * securities into the parallel resp_ arrays of JYDBPZQCXProtocol. A leading short count gives the
 * number of records. Each record then fills index i across all six arrays.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 交易 抵保品种查询
 *
 */
public class JYDBPZQCXProtocolCoder extends AProtocolCoder<JYDBPZQCXProtocol> {

	@Override
	protected byte[] encode(JYDBPZQCXProtocol pt) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pt.req_sKHBSLX, false);
		reqCoder.addString(pt.req_sKHBS, false);
		reqCoder.addString(pt.req_sJYMM, false);
		reqCoder.addString(pt.req_sYYBDM, false);
		reqCoder.addString(pt.req_sKHH, false);
		reqCoder.addString(pt.req_sJYSDM, false);
		reqCoder.addString(pt.req_sZQDM, false);
		// The count and the starting offset follow the seven strings, giving page size and first
		// record.
		reqCoder.addShort(pt.req_wCount);
		reqCoder.addShort(pt.req_wOffset);
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYDBPZQCXProtocol pt) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());

		int i, count; //数量
		//抵保数据变长
		count = r.getShort(); //抵保品种数量
		pt.resp_wNum = (short) count;
		// With a zero or negative count nothing is allocated or read, though resp_wNum still holds
		// the count.
		if (count > 0) {
			pt.resp_sZQDM_s = new String[count];
			pt.resp_wsZQMC_s = new String[count];
			pt.resp_sJYSDM_s = new String[count];
			pt.resp_wsJYSMC_s = new String[count];
			pt.resp_sZKL_s = new String[count];
			pt.resp_sBZDBBL_s = new String[count];
			for (i = 0; i < count; i++) {
				pt.resp_sZQDM_s[i] = r.getString(); //证券代码
				pt.resp_wsZQMC_s[i] = r.getUnicodeString(); //证券名称
				pt.resp_sJYSDM_s[i] = r.getString(); //交易市场代码
				pt.resp_wsJYSMC_s[i] = r.getUnicodeString(); //交易市场名称
				pt.resp_sZKL_s[i] = r.getString(); //折扣率 
				// The last field is read only when the server version is at least 1. A version-0
				// record therefore carries five values and a later one six; the version is fetched
				// again for every record.
				if (pt.getCmdServerVersion() >= 1) {
					pt.resp_sBZDBBL_s[i] = r.getString();
				}
			}
		}
	}
}
