/*
 * Writes the bank balance query as a sequence of strings and reads back a reply of exactly two
 * strings into JYCXYHYEProtocol.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 交易 查询银行余额
 *
 */
public class JYCXYHYEProtocolCoder extends AProtocolCoder<JYCXYHYEProtocol> {

	@Override
	protected byte[] encode(JYCXYHYEProtocol pt) {
		RequestCoder reqCoder = new RequestCoder();
		reqCoder.addString(pt.req_zjzh, false);
		reqCoder.addString(pt.req_hbdm, false);
		reqCoder.addString(pt.req_zjmm, false);
		reqCoder.addString(pt.req_yhdm, false);
		reqCoder.addString(pt.req_yhmm, false);
		// The branch code goes sixth, after the bank password, because the server reads the
		// request by position.
		reqCoder.addString(pt.req_sYYBDM, false);
		reqCoder.addString(pt.req_wldz, false);
		// The gate uses the server version rather than the command version, so the value
		// getCmdServerVersion returns at encode time decides whether seven or nine strings are
		// sent.
		if (pt.getCmdServerVersion() >= 2) {
			reqCoder.addString(pt.req_jymm, false);
			reqCoder.addString(pt.req_dyzjzh, false);
		}
		return reqCoder.getData();
	}

	@Override
	protected void decode(JYCXYHYEProtocol pt) throws ProtocolParserException {

		ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());
		pt.resp_zjbckys = r.getString(); // 可转出金额
		pt.resp_cqklsh = r.getString(); //长期可用流水号
	}
}
