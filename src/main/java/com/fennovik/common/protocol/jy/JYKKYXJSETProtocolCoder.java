/*
 * Sends the ten JYKKYXJSETProtocol request fields as strings and stores the one-string reply in
 * resp_XX; AProtocolCoder calls encode before sending and decode after the reply arrives.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

public class JYKKYXJSETProtocolCoder extends AProtocolCoder<JYKKYXJSETProtocol> {

    @Override
    protected byte[] encode(JYKKYXJSETProtocol protocol) {
        RequestCoder reqCoder = new RequestCoder();

        // Fields are appended in declaration order, which fixes the request layout.
        reqCoder.addString(protocol.req_KHBSLX, false);
        reqCoder.addString(protocol.req_KHBS, false);
        reqCoder.addString(protocol.req_JYMM, false);
        reqCoder.addString(protocol.req_YYBDM, false);
        // The four rep_ fields sit between the branch code and the network address, and are sent
        // like the rest.
        reqCoder.addString(protocol.rep_JYSDM, false);
        reqCoder.addString(protocol.rep_JYRQ, false);
        reqCoder.addString(protocol.rep_WTXH, false);
        reqCoder.addString(protocol.rep_YXJ, false);
        reqCoder.addString(protocol.req_WLDZ, false);
        reqCoder.addString(protocol.req_BK, false);

        return reqCoder.getData();
    }

    @Override
    protected void decode(JYKKYXJSETProtocol protocol)
            throws ProtocolParserException {

        ResponseDecoder respDecoder = new ResponseDecoder(protocol.getReceiveData());

        // Only the message string is read from the reply, so any extra bytes are ignored.
        protocol.resp_XX = respDecoder.getUnicodeString();

    }

}
