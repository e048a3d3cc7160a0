/*
 * Encodes a seven-string query request and decodes a reply made of a short row count followed by
 * rows of twelve fields, three of them read with getUnicodeString. Each column lands in its own
 * array on the protocol object, so index i across all twelve arrays describes one row.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYYDGHPZXXCXProtocolCoder extends AProtocolCoder<JYYDGHPZXXCXProtocol> {

	@Override
	protected byte[] encode(JYYDGHPZXXCXProtocol protocol) {
		RequestCoder reqCoder = new RequestCoder();
		// 请求数据编码。请将按照规范文档排列请求字段，低版本不支持的字段不需要写入
		// 注意区分解码和编码特殊字段（Unicode字段，在protocol层和报文之间的转换）
		reqCoder.addString(protocol.req_sKHBSLX, false);
		reqCoder.addString(protocol.req_sKHBS, false);
		reqCoder.addString(protocol.req_sJYMM, false);
		reqCoder.addString(protocol.req_sYYBDM, false);
		reqCoder.addString(protocol.req_sKSRQ, false);
		reqCoder.addString(protocol.req_sJSRQ, false);
		reqCoder.addString(protocol.req_sCPBM, false);
		
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYYDGHPZXXCXProtocol protocol)throws ProtocolParserException {
		ResponseDecoder r = new ResponseDecoder(protocol.getReceiveData());
		
		// resp_wNum keeps the raw count; when it is zero or negative, no arrays are allocated and
		// the loop below is skipped, so the array fields stay as they were.
		short count = r.getShort();
		protocol.resp_wNum = count;
		if (count > 0){
			protocol.resp_JYRQ = new String[count];			//交易日期
			protocol.resp_PZDM = new String[count];			//品种代码
			protocol.resp_PZMC = new String[count];			//品种名称
			protocol.resp_PZTS = new String[count];			//品种天数
			protocol.resp_ZED = new String[count];			//证券额度
			protocol.resp_YYED = new String[count];			//营业额度
			protocol.resp_PZFL = new String[count];			//品种分类
			protocol.resp_YQBZ = new String[count];			//预清标志
			protocol.resp_JYBZ = new String[count];			//交易标志
			protocol.resp_YQTQTS = new String[count];			//预清天数
			protocol.resp_YQBZSM = new String[count];			//预清标志说明
			protocol.resp_JYBZSM = new String[count];			//交易标志说明
		}
		// Reads fields in wire order, which differs from the declaration order in the protocol
		// class; with count 2 the loop consumes 24 values.
		for(int i=0;i<count;++i) {
		
			protocol.resp_JYRQ[i] = r.getString();
			protocol.resp_PZDM[i] = r.getString();
			protocol.resp_PZMC[i] = r.getUnicodeString();
			protocol.resp_PZTS[i] = r.getString();
			protocol.resp_ZED[i] = r.getString();
			protocol.resp_YYED[i] = r.getString();
			protocol.resp_PZFL[i] = r.getString();
			protocol.resp_YQBZ[i] = r.getString();
			protocol.resp_JYBZ[i] = r.getString();
			protocol.resp_YQTQTS[i] = r.getString();
			protocol.resp_YQBZSM[i] = r.getUnicodeString();
			protocol.resp_JYBZSM[i] = r.getUnicodeString();
		}
	}
}
