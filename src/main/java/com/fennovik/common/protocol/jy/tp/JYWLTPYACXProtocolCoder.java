/*
 * Encodes the protocol 5103 motion query and decodes its reply into the parallel arrays of the
 * protocol object. encode writes the eleven request strings in the order the fields are declared.
 * decode reads a short count, then twelve values per record. It then reads one more string after
 * the last record: the single maximum-vote value, not a column.
 */
package com.fennovik.common.protocol.jy.tp;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 网络投票-议案查询<br>协议号5103<br>
 */
public class JYWLTPYACXProtocolCoder extends AProtocolCoder<JYWLTPYACXProtocol> {

    @Override
    protected byte[] encode(JYWLTPYACXProtocol protocol) {
        // This order is the wire order, so inserting or moving a call shifts every field after it.
        RequestCoder rc = new RequestCoder();
        //--------------请求参数定义
        rc.addString(protocol.req_sKHBSLX, false);
        rc.addString(protocol.req_sKHBS, false);
        rc.addString(protocol.req_sJYMM, false);
        rc.addString(protocol.req_sYYBDM, false);
        rc.addString(protocol.req_sSC, false);
        rc.addString(protocol.req_sZQDM, false);
        rc.addString(protocol.req_sGDDHBM, false);
        rc.addString(protocol.req_sYABM, false);
        rc.addString(protocol.req_sYALX, false);
        rc.addString(protocol.req_sJYSDM, false);
        rc.addString(protocol.req_sGDDM, false);
        return rc.getData();
    }

    @Override
    protected void decode(JYWLTPYACXProtocol protocol)
        throws ProtocolParserException {
        ResponseDecoder rd = new ResponseDecoder(protocol.getReceiveData());
        
        // The count is read as a short and widened into the int resp_wNum, so it stays between
        // -32768 and 32767.
        short i_wNum = rd.getShort();
        
        protocol.getCmdServerVersion();
        {
            protocol.resp_wNum = i_wNum;
            // For a count of zero or less the loop is skipped and no arrays are created, but the
            // trailing maximum-vote value is still read below.
            if (i_wNum > 0) {
                protocol.resp_sJYSDM = new String[i_wNum];
                protocol.resp_sGSDM = new String[i_wNum];
                protocol.resp_wsGSJC = new String[i_wNum];
                protocol.resp_sCPDM = new String[i_wNum];
                protocol.resp_sGDDHBM = new String[i_wNum];
                protocol.resp_sYABH = new String[i_wNum];
                protocol.resp_wsYAMC = new String[i_wNum];
                protocol.resp_sYALX = new String[i_wNum];
                protocol.resp_sLJTPYXS = new String[i_wNum];
                protocol.resp_sYTPSL = new String[i_wNum];
                protocol.resp_sSC = new String[i_wNum];
                protocol.resp_sMYABM = new String[i_wNum];
                for (int i = 0; i < i_wNum; i++) {
                    protocol.resp_sJYSDM[i] = rd.getString();
                    protocol.resp_sGSDM[i] = rd.getString();
                    // The company short name and the motion name use getUnicodeString and every
                    // other column uses getString; each read must match how the server wrote the
                    // value.
                    protocol.resp_wsGSJC[i] = rd.getUnicodeString();
                    protocol.resp_sCPDM[i] = rd.getString();
                    protocol.resp_sGDDHBM[i] = rd.getString();
                    protocol.resp_sYABH[i] = rd.getString();
                    protocol.resp_wsYAMC[i] = rd.getUnicodeString();
                    protocol.resp_sYALX[i] = rd.getString();
                    protocol.resp_sLJTPYXS[i] = rd.getString();
                    protocol.resp_sYTPSL[i] = rd.getString();
                    protocol.resp_sSC[i] = rd.getString();
                    protocol.resp_sMYABM[i] = rd.getString();
                }
            }
        }
        
        {
            // This read must come after the record loop. With 2 records it is the 25th value after
            // the count, and reading it earlier would take the first record's exchange code
            // instead.
            protocol.resp_sZDKTPS = rd.getString();
        }
    }
}
