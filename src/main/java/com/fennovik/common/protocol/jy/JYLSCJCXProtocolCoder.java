/*
 * Converts a JYLSCJCXProtocol request into a byte body and fills the protocol's response fields
 * from the reply bytes. encode writes twelve strings in a fixed order, then adds trailing fields
 * as the request command version rises. decode reads a short record count and allocates one array
 * per column. It then reads each record field by field, adding columns according to the server's
 * command version, and for version 6 and up reads one summary string at the end. Neither side tags
 * its fields, so the field order must match the peer exactly.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocolCoder;
import com.fennovik.common.protocol.ProtocolParserException;
import com.fennovik.common.protocol.coder.RequestCoder;
import com.fennovik.common.protocol.coder.ResponseDecoder;

/**
 * 历史成交查询编码解码操作类
 */
public class JYLSCJCXProtocolCoder extends AProtocolCoder<JYLSCJCXProtocol> {

    /**
     * The order of the add calls is the wire order, because the peer reads by position: moving or
     * dropping one addString shifts every field after it. For example, at command version 3 the
     * body is 12 strings, then two shorts (count and offset), the query type, the position string
     * and the first-page flag.
     */
    @Override
    protected byte[] encode(JYLSCJCXProtocol p) {
        RequestCoder r = new RequestCoder();
        /** 包体内容： **/
        /**      0 - 客户标识类型    str****/
        r.addString(p.req_sKHBSLX, false);
        /**      1 - 客户标识        str****/
        r.addString(p.req_sKHBS, false);
        /**      2 - 交易密码        str****/
        r.addString(p.req_sJYMM, false);
        /**      3 - 股东账号        str****/
        r.addString(p.req_sGDMS, false);
        /**      4 - 证券标识类型    str****/
        r.addString(p.req_sZQBSLX, false);
        /**      5 - 证券代码        str****/
        r.addString(p.req_sZQBS, false);
        /**      6 - 合同序号        str****/
        r.addString(p.req_sHTXH, false);
        /**      7 - 起始日期        str****/
        r.addString(p.req_sQSRQ, false);
        /**      8 - 终止日期        str****/
        r.addString(p.req_sZZRQ, false);
        /**      9 - 查询天数        str****/
        r.addString(p.req_sCXTS, false);
        /**     10 - 营业部代码      str****/
        r.addString(p.req_sYYBDM, false);
        /**     11 - 客户号    str****/
        r.addString(p.req_sKHH, false);
        // 以下字段按请求版本依次追加
        if (p.getCmdVersion() >= 1) {
            // The paging count and start offset go out as two shorts directly after the twelve
            // base strings.
            r.addShort(p.req_wCount);
            r.addShort(p.req_wOffset);
        }
        if (p.getCmdVersion() >= 2) {
            r.addString(p.req_sQueryType, false); // 查询类别
        }
        if (p.getCmdVersion() >= 3) {
            r.addString(p.req_sPoststr, false); // 跳转位置串
            r.addString(p.req_sQryflag, false); // 起始页标志位
        }
        // Each gate uses >=, so a higher version carries every earlier addition as well as its
        // own.
        if (p.getCmdVersion() >= 4) {
            r.addString(p.req_sProType, false);
        }
        return r.getData();
    }

    /**
     * Reads strictly in sequence from the received bytes, so each get call must match the server's
     * field order and field kind (getString or getUnicodeString).
     */
    @Override
    protected void decode(JYLSCJCXProtocol p) throws ProtocolParserException {
        ResponseDecoder r = new ResponseDecoder(p.getReceiveData());
        /** 包体内容： **/
        short wCount = r.getShort();

        // The raw count is stored even when it is zero or negative. In those cases no arrays are
        // allocated and the loop below does not run, so this call leaves the response arrays
        // unassigned.
        p.resp_wNum = wCount;
        // Decoding is gated on the server's command version, not on the request version that
        // encode uses, so the two can differ.
        int cmdServerVersion = p.getCmdServerVersion();
        if (wCount > 0) {
            // Every array through resp_sFDYK is sized here whatever the version, so a column the
            // server does not send keeps null elements.
            p.resp_sCJRQ_s = new String[wCount];// 日期 0000-00-00
            p.resp_sWTSJ_s = new String[wCount];// 时间 00:00:00
            p.resp_sZYDM_s = new String[wCount];// 摘要代码
            p.resp_wsZYMC_s = new String[wCount]; // 摘要名称 unicode
            p.resp_sJYSDM_s = new String[wCount];// 交易所代码
            p.resp_wsJYSJC_s = new String[wCount]; // 交易所简称 unicode
            p.resp_sGDDM_s = new String[wCount];// 股东代码
            p.resp_wsGDXM_s = new String[wCount]; // 股东姓名 unicode
            p.resp_sZJZH_s = new String[wCount];// 资金账号
            p.resp_sBZ_s = new String[wCount];// 币种
            p.resp_wsHBMC_s = new String[wCount]; // 币种名称 unicode
            p.resp_sHTXH_s = new String[wCount];// 合同序号
            p.resp_sZQDM_s = new String[wCount];// 证券代码
            p.resp_wsZQMC_s = new String[wCount]; // 证券名称 unicode
            p.resp_sWTSL_s = new String[wCount];// 委托数量
            p.resp_sWTJG_s = new String[wCount];// 委托价格
            p.resp_sCJSJ_s = new String[wCount];// 成交时间
            p.resp_sCJSL_s = new String[wCount];// 成交数量
            p.resp_sCJJG_s = new String[wCount];// 成交价格
            p.resp_sCJJE_s = new String[wCount];// 成交金额
            p.resp_sCJBH = new String[wCount]; // 成交编号
            p.resp_sPoststr = new String[wCount]; // 跳转位置串

            p.resp_sBondintr_s = new String[wCount]; // 上海债券应收利息

            p.resp_wsWTLX_s = new String[wCount]; // 委托类型 unicode
            p.resp_sWTRQ_s = new String[wCount]; // 委托日期 00000000

            p.resp_sFDYK = new String[wCount];

            /********** 版本7**************/
            if (cmdServerVersion >= 7) {
                p.resp_sCKHL = new String[wCount];
                p.resp_sKHDM = new String[wCount];
                p.resp_sQSJE = new String[wCount];
            }
        }
        // The number of fields per record grows with the server version: 20 base fields, plus one
        // at version 1, none at 2, one each at 3 and 4, two at 5, one at 6 and three at 7. A
        // version 5 server therefore sends 25 fields per record.
        for (int i = 0; i < wCount; i++) {
            p.resp_sCJRQ_s[i] = r.getString(); // 日期 0000-00-00
            p.resp_sWTSJ_s[i] = r.getString(); // 时间 00:00:00
            p.resp_sZYDM_s[i] = r.getString(); // 摘要代码
            p.resp_wsZYMC_s[i] = r.getUnicodeString(); // 摘要名称 unicode
            p.resp_sJYSDM_s[i] = r.getString(); // 交易所代码
            p.resp_wsJYSJC_s[i] = r.getUnicodeString(); // 交易所简称 unicode
            p.resp_sGDDM_s[i] = r.getString(); // 股东代码
            p.resp_wsGDXM_s[i] = r.getUnicodeString(); // 股东姓名 unicode
            p.resp_sZJZH_s[i] = r.getString(); // 资金账号
            p.resp_sBZ_s[i] = r.getString(); // 币种
            p.resp_wsHBMC_s[i] = r.getUnicodeString(); // 币种名称 unicode
            p.resp_sHTXH_s[i] = r.getString(); // 合同序号
            p.resp_sZQDM_s[i] = r.getString(); // 证券代码
            p.resp_wsZQMC_s[i] = r.getUnicodeString(); // 证券名称 unicode
            p.resp_sWTSL_s[i] = r.getString(); // 委托数量
            p.resp_sWTJG_s[i] = r.getString(); // 委托价格
            p.resp_sCJSJ_s[i] = r.getString(); // 成交时间
            p.resp_sCJSL_s[i] = r.getString(); // 成交数量
            p.resp_sCJJG_s[i] = r.getString(); // 成交价格
            p.resp_sCJJE_s[i] = r.getString(); // 成交金额
            if (cmdServerVersion >= 1) {
                p.resp_sCJBH[i] = r.getString(); // 成交编号
            }
            if (cmdServerVersion >= 3) {
                p.resp_sPoststr[i] = r.getString(); // 跳转位置串
            }
            if (cmdServerVersion >= 4) {
                p.resp_sBondintr_s[i] = r.getString(); // 上海债券应收利息
            }
            if (cmdServerVersion >= 5) {
                p.resp_wsWTLX_s[i] = r.getUnicodeString(); // 委托类型
                p.resp_sWTRQ_s[i] = r.getString(); // 委托日期
            }
            if (cmdServerVersion >= 6) {
                p.resp_sFDYK[i] = r.getString(); // 复利盈亏
            }

            /********** 版本7**************/
            if (cmdServerVersion >= 7) {
                p.resp_sCKHL[i] = r.getString();
                p.resp_sKHDM[i] = r.getString();
                p.resp_sQSJE[i] = r.getString();
            }

        }
        // The summary string sits after the last record, outside the loop, so it is read once even
        // when the count is zero.
        if (cmdServerVersion >= 6) {
            p.resp_sZFDYK = r.getString(); // 总复利盈亏
        }
    }
}
