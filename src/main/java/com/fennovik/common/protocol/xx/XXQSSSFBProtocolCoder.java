/*
 * Encodes the single product id. The reply is decoded as a province count followed, for each
 * province, by its id, its name, a city count and that many city id/name pairs.
 */
package com.fennovik.common.protocol.xx;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class XXQSSSFBProtocolCoder extends AProtocolCoder<XXQSSSFBProtocol> {

	@Override
	protected byte[] encode(XXQSSSFBProtocol p) {
		RequestCoder coder = new RequestCoder();
		coder.addString(p.req_sCPID, false);
		return coder.getData();
	}

	@Override
	protected void decode(XXQSSSFBProtocol p) throws ProtocolParserException {
		ResponseDecoder decoder = new ResponseDecoder(p.getReceiveData());
		int cnt = 0;
		p.resp_wCount = decoder.getShort();

		// A zero or negative count leaves every array null, so callers must check resp_wCount
		// before indexing.
		if (0 < (cnt = p.resp_wCount)) {
			p.resp_PROV_ID_s = new String[cnt];
			p.resp_PROV_NAME_s = new String[cnt];
			p.resp_CITY_ID_s = new String[cnt][];
			p.resp_CITY_NAME_s = new String[cnt][];
			short[] cityCnts = new short[cnt];
			p.resp_wCityCount = new short[cnt];

			for (int i = 0; i < cnt; i++) {
				p.resp_PROV_ID_s[i] = decoder.getString();
				p.resp_PROV_NAME_s[i] = decoder.getUnicodeString();
				cityCnts[i] = decoder.getShort();

				p.resp_wCityCount[i] = cityCnts[i];
				// A province with no cities keeps null city entries, while resp_wCityCount[i]
				// still records 0. For example, city counts of 3 then 0 give resp_CITY_ID_s[0] a
				// length of 3 and leave resp_CITY_ID_s[1] null.
				if (0 < cityCnts[i]) {
					p.resp_CITY_ID_s[i] = new String[cityCnts[i]];
					p.resp_CITY_NAME_s[i] = new String[cityCnts[i]];
					for (int j = 0; j < cityCnts[i]; j++) {
						p.resp_CITY_ID_s[i][j] = decoder.getString();
						p.resp_CITY_NAME_s[i][j] = decoder.getUnicodeString();
					}
				}
			}
		}

	}

}
