/*
 * Builds the request for a data-dictionary query as one string (the dictionary type code) and
 * parses the reply into four parallel arrays. The reply is a short record count followed by that
 * many records. Each record holds the type code, the type name and the key as plain strings, and
 * the value as a Unicode string.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 
 * 交易获取数据字典的编解码器
 * 
 *
 */
public class JYDICTNOMsgProtocolCoder extends AProtocolCoder<JYDICTNOMsgProtocol> {
	public JYDICTNOMsgProtocolCoder() {
	}

	@Override
	protected byte[] encode(JYDICTNOMsgProtocol pt) {
		RequestCoder reqCoder = new RequestCoder();

		reqCoder.addString(pt.req_DICTNO, false); // DICTNO 字典类型代码

		return reqCoder.getData();
	}

	@Override
	protected void decode(JYDICTNOMsgProtocol pt) throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());

		short count = r.getShort();
		pt.resp_wNum = count;

		// When the count is zero or negative, no arrays are allocated and nothing more is read, so
		// the array fields keep whatever they held before.
		if (count > 0) {
			pt.resp_sDICTNO = new String[count];
			pt.resp_sDICTNONAME = new String[count];
			pt.resp_sKEY = new String[count];
			pt.resp_sVALUE = new String[count];

			for (int i = 0; i < count; i++) {
				pt.resp_sDICTNO[i] = r.getString(); // sDICTNO 字典类型代码
				pt.resp_sDICTNONAME[i] = r.getString(); // sDICTNONAME 字典类型名称
				pt.resp_sKEY[i] = r.getString(); // sKEY 字典包含的KEY
				pt.resp_sVALUE[i] = r.getUnicodeString(); // sVALUE KEY对应的值
			}
		}

	}
}
