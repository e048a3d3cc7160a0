/*
 * Serializes a JYKMGSCXProtocol request and parses its response. encode writes the ten req_
 * strings into a RequestCoder. decode walks the received bytes with one ResponseDecoder in strict
 * sequence. Later response fields come in tiers keyed on getCmdServerVersion(), and a subset of
 * the results is then written to the debug log.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;
import com.fennovik.commons.log.Logger;

public class JYKMGSCXProtocolCoder extends AProtocolCoder<JYKMGSCXProtocol> {

    @Override
    protected byte[] encode(JYKMGSCXProtocol pt) {
        // The order of these calls is the wire order, and every string goes through addString with
        // false.
        RequestCoder reqCoder = new RequestCoder();
        reqCoder.addString(pt.req_sMMLB, false);
        reqCoder.addString(pt.req_sJYSDM, false);
        reqCoder.addString(pt.req_sGDDM, false);
        reqCoder.addString(pt.req_sZJZH, false);
        reqCoder.addString(pt.req_sJYMM, false);
        reqCoder.addString(pt.req_sZQDM, false);
        reqCoder.addString(pt.req_sWTJG, false);
        reqCoder.addString(pt.req_sYYBDM, false);
        reqCoder.addString(pt.req_khh, false);
        reqCoder.addString(pt.req_prodcode, false);
        return reqCoder.getData();
    }

    @Override
    protected void decode(JYKMGSCXProtocol pt) throws ProtocolParserException {
        // The decoder is sequential, so the get calls must follow the server layout. Moving or
        // dropping one read shifts every field after it.
        ResponseDecoder r = new ResponseDecoder(pt.getReceiveData());
        pt.resp_wMarketID = r.getShort();
        pt.resp_wType = r.getShort();
        // These are sized reads, 9 for the code and 26 for the name, unlike the unsized
        // getString() calls below.
        pt.resp_pszCode = r.getString(9);
        pt.resp_pszName = r.getUnicodeString(26);
        pt.resp_nZrsp = r.getInt();
        pt.resp_nJrkp = r.getInt();
        pt.resp_nZgcj = r.getInt();
        pt.resp_nZdcj = r.getInt();
        pt.resp_nZjcj = r.getInt();
        pt.resp_nBjg1 = r.getInt();
        pt.resp_nBss1 = r.getInt();
        pt.resp_nBjg2 = r.getInt();
        pt.resp_nBss2 = r.getInt();
        pt.resp_nBjg3 = r.getInt();
        pt.resp_nBss3 = r.getInt();
        pt.resp_nBjg4 = r.getInt();
        pt.resp_nBss4 = r.getInt();
        pt.resp_nBjg5 = r.getInt();
        pt.resp_nBss5 = r.getInt();
        pt.resp_nSjg1 = r.getInt();
        pt.resp_nSss1 = r.getInt();
        pt.resp_nSjg2 = r.getInt();
        pt.resp_nSss2 = r.getInt();
        pt.resp_nSjg3 = r.getInt();
        pt.resp_nSss3 = r.getInt();
        pt.resp_nSjg4 = r.getInt();
        pt.resp_nSss4 = r.getInt();
        pt.resp_nSjg5 = r.getInt();
        pt.resp_nSss5 = r.getInt();
        pt.resp_sKMSL = r.getString();
        pt.resp_sZJKYS = r.getString();
        pt.resp_sGFKYS = r.getString();

        // The tiers are cumulative: version 6 reads the blocks for 1, 2, 3, 4 and 6. No block
        // exists for 5, so version 5 reads the same fields as version 4. Each block must stay
        // after the blocks with lower thresholds.
        if (pt.getCmdServerVersion() >= 1) {
            pt.resp_wtdw = r.getUnicodeString();
        }
        if (pt.getCmdServerVersion() >= 2) {
            pt.resp_ztPrice = r.getString();
            pt.resp_dtPrice = r.getString();
        }
        if (pt.getCmdServerVersion() >= 3) {
            pt.resp_wSFJJTS = r.getShort();
            pt.resp_wsFXTSSM = r.getUnicodeString();
        }
        if (pt.getCmdServerVersion() >= 4) {
            pt.resp_wsXYNR = r.getUnicodeString();
        }
        if (pt.getCmdServerVersion() >= 6) {
            pt.resp_sCKHL = r.getString();
            pt.resp_sZXJC = r.getString();
            pt.resp_sCSED = r.getString();
            pt.resp_sSYED = r.getString();
            pt.resp_sEDZTSM = r.getUnicodeString();
            pt.resp_sJYZTSM = r.getUnicodeString();
            pt.resp_sGXRQ = r.getString();
            pt.resp_sZXDW = r.getString();

        }
        if (pt.getCmdServerVersion() >= 7) {
            pt.resp_ejzjkys = r.getString();
        }
        // Logs only some of the decoded fields, under the tag "Trade". Fields skipped by the
        // version checks print as "null" through String.format.
        Logger.getLogger()
              .d("Trade",
                String.format(
                      "ver:%s,股份可用数响应：可买数量[%s],资金可用数[%s],股份可用数[%s],委托单位[%s],退市:%s,签署协议:%s",
                      pt.getCmdServerVersion(), pt.resp_sKMSL,
                      pt.resp_sZJKYS, pt.resp_sGFKYS, pt.resp_wtdw,
                      pt.resp_wsFXTSSM, pt.resp_wsXYNR));
    }
}
