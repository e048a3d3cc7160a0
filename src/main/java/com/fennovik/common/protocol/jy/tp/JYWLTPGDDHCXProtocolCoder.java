/*
 * Turns a protocol 5001 request object into bytes and fills its response arrays back from the
 * received bytes. encode writes five request strings in a fixed order. decode reads a short record
 * count, then that many records of twelve values each. It keeps one array per column, so index i
 * across all twelve arrays is one record.
 */
package com.fennovik.common.protocol.jy.tp;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 网络投票-股东大会取得所有的议案股东大会代码表<br>协议号5001<br>
 */
public class JYWLTPGDDHCXProtocolCoder extends AProtocolCoder<JYWLTPGDDHCXProtocol>{

	@Override
	protected byte[] encode(JYWLTPGDDHCXProtocol protocol) {
		// The five strings go out in this exact order, from identification type through to the
		// index, so reordering these calls changes what the server reads.
		RequestCoder rc = new RequestCoder();
		//--------------请求参数定义
		rc.addString(protocol.req_sKHBSLX, false);
		rc.addString(protocol.req_sKHBS, false);
		rc.addString(protocol.req_sJYMM, false);
		rc.addString(protocol.req_sYYBDM, false);
		rc.addString(protocol.req_sSC, false);
		return rc.getData();
	}

	@Override
	protected void decode(JYWLTPGDDHCXProtocol protocol)
		throws ProtocolParserException {
		ResponseDecoder rd = new ResponseDecoder(protocol.getReceiveData());
		 
		// The leading short is the record count; it is copied to resp_wNum even when it is zero or
		// negative.
		short i_wNum = rd.getShort();
		
		protocol.getCmdServerVersion();
		{
			protocol.resp_wNum = i_wNum;
			// For a count of zero or less no arrays are created, so the response arrays keep what
			// they held before, which is null on a fresh object.
			if (i_wNum > 0) {
				protocol.resp_jysdm = new String[i_wNum];
				protocol.resp_gsdm = new String[i_wNum];
				protocol.resp_gsjc = new String[i_wNum];
				protocol.resp_cpdm = new String[i_wNum];
				protocol.resp_gqdjr = new String[i_wNum];
				protocol.resp_zhjyr = new String[i_wNum];
				protocol.resp_gddhksr = new String[i_wNum];
				protocol.resp_gddhjsr = new String[i_wNum];
				protocol.resp_gddhlx = new String[i_wNum];
				protocol.resp_gddhmc = new String[i_wNum];
				protocol.resp_gddhbm = new String[i_wNum];
				protocol.resp_sc = new String[i_wNum];
				for (int i = 0; i < i_wNum; i++) {
					protocol.resp_jysdm[i] = rd.getString();
					protocol.resp_gsdm[i] = rd.getString();
					// The short name, flag and meeting name are read with getUnicodeString and the
					// rest with getString. Each read must match how the server wrote it, or every
					// later value shifts.
					protocol.resp_gsjc[i] = rd.getUnicodeString();
					protocol.resp_cpdm[i] = rd.getString();
					protocol.resp_gqdjr[i] = rd.getString();
					protocol.resp_zhjyr[i] = rd.getString();
					protocol.resp_gddhksr[i] = rd.getString();
					protocol.resp_gddhjsr[i] = rd.getString();
					protocol.resp_gddhlx[i] = rd.getUnicodeString();
					protocol.resp_gddhmc[i] = rd.getUnicodeString();
					protocol.resp_gddhbm[i] = rd.getString();
					protocol.resp_sc[i] = rd.getString();
				}
			}
		}
	}

}
