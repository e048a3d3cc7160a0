/*
 * Holds the ten request strings and the single reply string for function number JY_KKYXJSET, which
 * JYKKYXJSETProtocolCoder encodes and decodes.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;

public class JYKKYXJSETProtocol extends AProtocol {

    public static final short JY_KKYXJSET = 1210;

    /* request */

    public String req_KHBSLX; // 客户标识类型
    public String req_KHBS; // 客户标识
    public String req_JYMM; // 交易密码
    public String req_YYBDM; // 营业部代码
    /**
     * The rep_-prefixed fields are request inputs too; the coder sends them in sequence.
     */
    public String rep_JYSDM; // 交易市场代码
    public String rep_JYRQ; // 交易日期
    public String rep_WTXH; // 委托序号
    public String rep_YXJ;
    public String req_WLDZ; // 网络地址
    public String req_BK;

    /* response */

    public String resp_XX;

    public JYKKYXJSETProtocol(String deviceNo, int cmdVersion) {
        // Passes the function number with the caller's cmdVersion.
        super(deviceNo, (short) 2, JY_KKYXJSET, cmdVersion, true, false);
    }
}
