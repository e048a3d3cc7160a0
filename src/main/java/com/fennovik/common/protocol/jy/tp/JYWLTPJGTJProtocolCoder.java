/*
 * Encodes a protocol 5004 vote submission, made of a fixed header of eight strings followed by a
 * counted list of votes, and decodes the single message string the server sends back.
 */
package com.fennovik.common.protocol.jy.tp;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 网络投票–结果提交<br>协议号5004<br>
 */
public class JYWLTPJGTJProtocolCoder extends AProtocolCoder<JYWLTPJGTJProtocol>{

	@Override
	protected byte[] encode(JYWLTPJGTJProtocol protocol) {
		RequestCoder rc = new RequestCoder();
		//--------------请求参数定义
		rc.addString(protocol.req_sJYSDM, false);
		rc.addString(protocol.req_sGDDM, false);
		rc.addString(protocol.req_sJYMM, false);
		rc.addString(protocol.req_sMMLB, false);
		rc.addString(protocol.req_sBZXX, false);
		rc.addString(protocol.req_sWLDZ, false);
		rc.addString(protocol.req_sYYBDM, false);
		rc.addString(protocol.req_sKHH, false);
		// req_num is written before the list and also bounds the loop, so each of the four vote
		// arrays must hold at least req_num entries; with req_num 2 the request ends with the
		// count followed by 8 strings.
		rc.addShort( protocol.req_num);
		for(int i_num=0;i_num<protocol.req_num;i_num++){
			rc.addString(protocol.req_sZQDM[i_num], false);
			rc.addString(protocol.req_sTPS[i_num], false);
			rc.addString(protocol.req_sYABM[i_num], false);
			rc.addString(protocol.req_sGDDHBM[i_num], false);
		}

		return rc.getData();
	}

	@Override
	protected void decode(JYWLTPJGTJProtocol protocol)
		throws ProtocolParserException {
		ResponseDecoder rd = new ResponseDecoder(protocol.getReceiveData());
		 
		{
			protocol.resp_xx = rd.getUnicodeString();
		}
	}

}
