/*
 * Holds the request and response data for the JY_KMGSCX command. JYKMGSCXProtocolCoder.encode
 * sends the ten req_ strings, and its decode fills the resp_ fields. The getters only read resp_
 * fields, so they return meaningful values only after decode has run. Fields that the server
 * version did not carry keep Java defaults (null or 0). The array getters pass the int prices and
 * amounts through KFloat and compare the ten level prices with resp_nZrsp.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.commons.lang.StringUtils;

public class JYKMGSCXProtocol extends AProtocol {
    public final static short JY_KMGSCX = 2910;

    // request
    public String req_sMMLB;
    /**
     * These ten strings, starting with req_sMMLB above, are sent in the order the coder writes
     * them, from req_sMMLB first to req_prodcode last.
     */
    public String req_sJYSDM;
    public String req_sGDDM;
    public String req_sZJZH;
    public String req_sJYMM;
    public String req_sZQDM;
    public String req_sWTJG;
    public String req_sYYBDM;
    public String req_khh;
    public String req_prodcode;

    // response
    public short resp_wMarketID; // 市场ID(2)
    /**
     * The decoder reads these fields, down to resp_sGFKYS, in this order for every server version.
     */
    public short resp_wType; // 权证类标识(2)
    public String resp_pszCode; // 代码
    public String resp_pszName; // 名称
    public int resp_nZrsp; // 昨收盘价：格式化价格（元）(4)
    public int resp_nJrkp; // 今日开盘：格式化价格（元）(4)
    public int resp_nZgcj; // 最高成交：格式化价格（元）(4)
    public int resp_nZdcj; // 最低成交：格式化价格（元）(4)
    public int resp_nZjcj; // 最新成交：格式化价格（元）(4)
    public int resp_nBjg1; // 买 1 叫价：格式化价格（元）(4)
    public int resp_nBss1; // 买 1 数：(4)
    public int resp_nBjg2; // 买 2 叫价：格式化价格（元）(4)
    public int resp_nBss2; // 买 2 数：(4)
    public int resp_nBjg3; // 买 3 叫价：格式化价格（元）(4)
    public int resp_nBss3; // 买 3 数：(4)
    public int resp_nBjg4; // 买 4 叫价：格式化价格（元）(4)
    public int resp_nBss4; // 买 4 数：(4)
    public int resp_nBjg5; // 买 5 叫价：格式化价格（元）(4)
    public int resp_nBss5; // 买 5 数：(4)
    public int resp_nSjg1; // 卖 1 叫价：格式化价格（元）(4)
    public int resp_nSss1; // 卖 1 数：(4)
    public int resp_nSjg2; // 卖 2 叫价：格式化价格（元）(4)
    public int resp_nSss2; // 卖 2 数：(4)
    public int resp_nSjg3; // 卖 3 叫价：格式化价格（元）(4)
    public int resp_nSss3; // 卖 3 数：(4)
    public int resp_nSjg4; // 卖 4 叫价：格式化价格（元）(4)
    public int resp_nSss4; // 卖 4 数：(4)
    public int resp_nSjg5; // 卖 5 叫价：格式化价格（元）(4)
    public int resp_nSss5; // 卖 5 数：(4)
    public String resp_sKMSL; // 可买数量
    public String resp_sZJKYS; // 资金可用数
    public String resp_sGFKYS; // 股份可用数
    public String resp_wtdw; // 委托单位
    /**
     * This field and those below are set only when the server version reaches the decoder's
     * thresholds. The thresholds are 2 for resp_ztPrice and resp_dtPrice, 3 for resp_wSFJJTS and
     * resp_wsFXTSSM, 4 for resp_wsXYNR and 6 for resp_sCKHL through resp_sZXDW.
     */
    public String resp_ztPrice; // 涨停价
    public String resp_dtPrice; // 跌停价
    public short resp_wSFJJTS; // 风险提示(2)
    public String resp_wsFXTSSM; // 风险提示说明
    public String resp_wsXYNR; // 协议内容
    public String resp_sCKHL; // 折算率
    public String resp_sZXJC; // 最小计量
    public String resp_sCSED; // 初始额度
    public String resp_sSYED; // 使用额度
    public String resp_sEDZTSM; // 额度状态说明
    public String resp_sJYZTSM; // 交易状态说明
    public String resp_sGXRQ; // 更新日期
    public String resp_sZXDW; // 最小单位

    /**
     * Read only when the server version is 7 or higher; otherwise it stays null.
     */
    public String resp_ejzjkys;

    /**
     * Passes the class's JY_KMGSCX constant to AProtocol with the caller's flag and cmdVersion;
     * the remaining arguments are fixed.
     */
    public JYKMGSCXProtocol(String flag, int cmdVersion) {
        super(flag, (short) 2, JY_KMGSCX, cmdVersion, true, false);
    }

    public String getKMSL() {
        return resp_sKMSL;
    }

    public String getGFKYS() {
        return resp_sGFKYS;
    }

    /**
     * Returns the same string as the resp_sZJKYS field; there is no separate KYJE field.
     */
    public String getKYJE() {
        return resp_sZJKYS;
    }

    /**
     * Builds a new array of ten strings on each call. The Bjg prices take indexes 0 to 4 and the
     * Sjg prices take indexes 5 to 9.
     */
    public String[] get5HQPrice() {
        // 买1叫价，买2叫价，买3叫价，买4叫价，买5叫价，卖1叫价，卖2叫价，卖3叫价，卖4叫价，卖5叫价
        return new String[]{new KFloat(resp_nBjg1).toString(),
                new KFloat(resp_nBjg2).toString(),
                new KFloat(resp_nBjg3).toString(),
                new KFloat(resp_nBjg4).toString(),
                new KFloat(resp_nBjg5).toString(),
                new KFloat(resp_nSjg1).toString(),
                new KFloat(resp_nSjg2).toString(),
                new KFloat(resp_nSjg3).toString(),
                new KFloat(resp_nSjg4).toString(),
                new KFloat(resp_nSjg5).toString()};
    }

    /**
     * Uses the same layout as get5HQPrice but with the Bss and Sss amounts, so index i here pairs
     * with index i there. The trailing comma in the initializer adds no element, and the array
     * still has ten entries.
     */
    public String[] get5HQAmounts() {
        return new String[]{new KFloat(resp_nBss1).toString(),
                new KFloat(resp_nBss2).toString(),
                new KFloat(resp_nBss3).toString(),
                new KFloat(resp_nBss4).toString(),
                new KFloat(resp_nBss5).toString(),
                new KFloat(resp_nSss1).toString(),
                new KFloat(resp_nSss2).toString(),
                new KFloat(resp_nSss3).toString(),
                new KFloat(resp_nSss4).toString(),
                new KFloat(resp_nSss5).toString(),};
    }

    /**
     * Compares the ten level prices, in get5HQPrice order, with resp_nZrsp through
     * KFloat.compare4Double. It then adds one to every result, so a result r from getZdpColorIndex
     * appears here as r + 1.
     */
    public int[] get5HQColors() {
        KFloat zs = new KFloat(resp_nZrsp);

        int[] result = new int[]{KFloat.compare4Double(
                new KFloat(resp_nBjg1), zs),
                KFloat.compare4Double(new KFloat(resp_nBjg2), zs),
                KFloat.compare4Double(new KFloat(resp_nBjg3), zs),
                KFloat.compare4Double(new KFloat(resp_nBjg4), zs),
                KFloat.compare4Double(new KFloat(resp_nBjg5), zs),
                KFloat.compare4Double(new KFloat(resp_nSjg1), zs),
                KFloat.compare4Double(new KFloat(resp_nSjg2), zs),
                KFloat.compare4Double(new KFloat(resp_nSjg3), zs),
                KFloat.compare4Double(new KFloat(resp_nSjg4), zs),
                KFloat.compare4Double(new KFloat(resp_nSjg5), zs),};

        for (int i = 0; i < result.length; i++) result[i]++;
        return result;
    }

    /**
     * Returns the unshifted KFloat.compare4Double results, and index i matches index i of
     * get5HQPrice.
     */
    public int[] getZdpColorIndex() {
        KFloat zs = new KFloat(resp_nZrsp);
        int[] result = new int[]{KFloat.compare4Double(new KFloat(resp_nBjg1), zs),// 买1叫价
                KFloat.compare4Double(new KFloat(resp_nBjg2), zs),// 买2叫价
                KFloat.compare4Double(new KFloat(resp_nBjg3), zs),// 买3叫价
                KFloat.compare4Double(new KFloat(resp_nBjg4), zs),// 买4叫价
                KFloat.compare4Double(new KFloat(resp_nBjg5), zs),// 买5叫价
                KFloat.compare4Double(new KFloat(resp_nSjg1), zs),// 卖1叫价
                KFloat.compare4Double(new KFloat(resp_nSjg2), zs),// 卖2叫价
                KFloat.compare4Double(new KFloat(resp_nSjg3), zs),// 卖3叫价
                KFloat.compare4Double(new KFloat(resp_nSjg4), zs),// 卖4叫价
                KFloat.compare4Double(new KFloat(resp_nSjg5), zs),};// 卖5叫价
        return result;
    }

    public String getZangtingPrice() {
        return resp_ztPrice;
    }

    public String getDietingPrice() {
        return resp_dtPrice;
    }

    public String getZuoshouPrice() {
        return new KFloat(resp_nZrsp).toString();
    }

    public String getXianJiaPrice() {
        return new KFloat(resp_nZjcj).toString();
    }

    public short getStockExchangeCode() {
        return resp_wMarketID;
    }

    public short getWTType() {
        return resp_wType;
    }

    /**
     * Falls back to the literal "股" whenever StringUtils.isEmpty judges resp_wtdw empty. The
     * decoder fills resp_wtdw only when the server version is at least 1.
     */
    public String getWTDW() {
        return StringUtils.isEmpty(resp_wtdw) ? "股" : resp_wtdw;
    }

    /**
     * Below server version 3 the flag keeps its default of 0, so this returns null. At version 3
     * the flag may be nonzero, but resp_wsXYNR is still unread and null.
     */
    public String getXYNR() {
        return (resp_wSFJJTS == 0) ? null : resp_wsXYNR;
    }

    /**
     * Renders the short as decimal text, so 1 becomes "1"; below server version 3 the result is
     * "0".
     */
    public String getTSLX() {
        return resp_wSFJJTS + "";
    }

    public String getFXTSSM() {
        return resp_wsFXTSSM;
    }

    public String getCKHL() {
        return resp_sCKHL;
    }

    public String getZXJC() {
        return resp_sZXJC;
    }

    public String getCSED() {
        return resp_sCSED;
    }

    public String getSYED() {
        return resp_sSYED;
    }

    public String getEDZTSM() {
        return resp_sEDZTSM;
    }

    public String getJYZTSM() {
        return resp_sJYZTSM;
    }

    public String getGXRQ() {
        return resp_sGXRQ;
    }

    public String getZXDW() {
        return resp_sZXDW;
    }

    public String getStockName() {
        return resp_pszName;
    }

    public String getStockCode() {
        return resp_pszCode;
    }

    public String getEjzjkys() {
        return resp_ejzjkys;
    }
}
