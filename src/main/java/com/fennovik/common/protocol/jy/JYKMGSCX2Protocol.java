/*
 * Carries the request parameters and the decoded reply for function JY_KMGSCX2, which
 * JYKMGSCX2ProtocolCoder fills. The reply is stored column-wise: each resp_ array holds one value
 * per returned security, and index i means the same security in every array, for i from 0 to
 * resp_wNum - 1. The accessor methods read one index, pass raw integer prices and quantities
 * through KFloat to get strings, or compare the five bid and five ask prices against the previous
 * close to give per-level values. Decoding must come first, because before it the arrays are null.
 */
package com.fennovik.common.protocol.jy;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.commons.lang.StringUtils;

public class JYKMGSCX2Protocol extends AProtocol {

    public static final short JY_KMGSCX2 =  2911;
    
    /* request */
    
    public String req_sJYSDM;	// 交易市场代码
    public String req_sGDDM;	// 股东代码
    public String req_sZJZH;	// 资金帐号
    public String req_sZQDM;	// 证券代码
    public String req_sWTLX;	// 委托类型
    public String req_sYYBDM;	// 营业部代码
    public String req_khh;		// 客户号
    public String req_sJYMM;	// 交易密码
    public String req_sMMLB;	// 买卖类别（0：买，1：卖））
    public String req_sSJBZ;	// 是否输入价格 (0：不校验价格，1：校验价格)
    public String req_sWTJG;	// 委托价格
    
    public String req_sRQCS;	//持有日期  0-1 融资融券
    
    public String req_sKSRQ; 	//开始日期
    public String req_sYWLX;	//业务类型,用于指示业务类型,具体值如下：1：融资买入 2：融券卖出 3：其他
    public String req_sHYBH;	//合约编号
    public String req_sBJSSB;	//是否比价送审标志,0：无异议 1：送审
    public String req_prodcode;	// 产品代码
    public String req_sZQJYLX;	//证券交易类型_1
    public String req_sWLDZ;	//网络地址
    
    /* response */
    
    public short resp_wNum;	// 返回证券的个数

    // 证券信息
    public short[] resp_wMarketID;	// 市场ID
    public short[] resp_wType;	// 证券类型
    public String[] resp_pszCode;	// 证券代码
    public String[] resp_pszName;	// 证券名称
    public int[] resp_nZrsp;	// 昨日收盘
    public int[] resp_nJrkp;	// 今日开盘
    public int[] resp_nZgcj;	// 最高成交
    public int[] resp_nZdcj;	// 最低成交
    public int[] resp_nZjcj;	// 最近成交

    // 买5档
    public int[] resp_nBjg1;	// 买一价格
    public int[] resp_nBss1;	// 买一数量
    public int[] resp_nBjg2;	// 买二价格
    public int[] resp_nBss2;	// 买二数量
    public int[] resp_nBjg3;	// 买三价格
    public int[] resp_nBss3;	// 买三数量
    public int[] resp_nBjg4;	// 买四价格
    public int[] resp_nBss4;	// 买四数量
    public int[] resp_nBjg5;	// 买五价格
    public int[] resp_nBss5;	// 买五数量

    // 卖5档
    public int[] resp_nSjg1;	// 卖一价格
    public int[] resp_nSss1;	// 卖一数量
    public int[] resp_nSjg2;	// 卖二价格
    public int[] resp_nSss2;	// 卖二数量
    public int[] resp_nSjg3;	// 卖三价格
    public int[] resp_nSss3;	// 卖三数量
    public int[] resp_nSjg4;	// 卖四价格
    public int[] resp_nSss4;	// 卖四数量
    public int[] resp_nSjg5;	// 卖五价格
    public int[] resp_nSss5;	// 卖五数量
    
    /**
     * Available quantities come back as strings and are returned unchanged by getKMSL, getGFKYS
     * and getKYJE.
     */
    public String[] resp_sKMSL;
    public String[] resp_sZJKYS;
    public String[] resp_sGFKYS;
    
    public String[] resp_wtdw;

    public int[] resp_ztPrice;

    public int[] resp_dtPrice;
    
    public String[] resp_sGDDM;
    
    /**
     * Set to 0 by the decoder when the server version is below 1, and getXYNR uses that 0 to
     * return null.
     */
    public short[] resp_SFJJTS; // 是否发出风险揭示特征码
    public String[] resp_wsFXTSSM; // 风险提示说明（股票属性说明）
    /**
     * Holds the empty string below server version 2, like resp_sCSLL below 3 and resp_sZQJYLX
     * below 6.
     */
    public String[] resp_wsXYNR;
    public String[] resp_sCSLL;

    public String[] resp_sZQJYLX;//证券交易类型（新股新债）

    // ----------------------------------------------
    
    public JYKMGSCX2Protocol(String deviceNo, int cmdVersion) {
        // Passes the function number with the caller's cmdVersion.
        super(deviceNo, (short) 2, JY_KMGSCX2, cmdVersion, true, false);
    }
    
    // 买一价(盘口)
    public String getMRJG(int index) {
    	return new KFloat(resp_nBjg1[index]).toString();
    }
    
    // 卖一价(盘口)
    public String getMCJG(int index) {
    	return new KFloat(resp_nSjg1[index]).toString();
    }
    
    // 最近成交价（面板）
    public String getZJCJ(int index) {
    	return new KFloat(resp_nZjcj[index]).toString();
    }
    
    // 可卖数量
    public String getKMSL(int index) {
    	return resp_sKMSL[index];
    }
    
	// 股份可用
	public String getGFKYS(int index) {
		return resp_sGFKYS[index];
	}
	
	// 可用金额
	public String getKYJE(int index) {
		return resp_sZJKYS[index];
	}
    
	/**
	 * Result layout is slots 0–4 for bid levels one to five and slots 5–9 for ask levels one to
	 * five; get5HQAmounts and the colour methods use the same slots.
	 */
	public String[] get5HQPrice(int index) {
		String[] nprices = new String[10];
		nprices[0] = new KFloat(resp_nBjg1[index]).toString();
		nprices[1] = new KFloat(resp_nBjg2[index]).toString();
		nprices[2] = new KFloat(resp_nBjg3[index]).toString();
		nprices[3] = new KFloat(resp_nBjg4[index]).toString();
		nprices[4] = new KFloat(resp_nBjg5[index]).toString();
		
		nprices[5] = new KFloat(resp_nSjg1[index]).toString();
		nprices[6] = new KFloat(resp_nSjg2[index]).toString();
		nprices[7] = new KFloat(resp_nSjg3[index]).toString();
		nprices[8] = new KFloat(resp_nSjg4[index]).toString();
		nprices[9] = new KFloat(resp_nSjg5[index]).toString();
		
		return nprices;
	}
	
	/**
	 * Quantities go through KFloat as well, so they are formatted the same way as prices.
	 */
	public String[] get5HQAmounts(int index) {
		String[] amounts = new String[10];
		
		amounts[0] = new KFloat(resp_nBss1[index]).toString();
		amounts[1] = new KFloat(resp_nBss2[index]).toString();
		amounts[2] = new KFloat(resp_nBss3[index]).toString();
		amounts[3] = new KFloat(resp_nBss4[index]).toString();
		amounts[4] = new KFloat(resp_nBss5[index]).toString();
		
		amounts[5] = new KFloat(resp_nSss1[index]).toString();
		amounts[6] = new KFloat(resp_nSss2[index]).toString();
		amounts[7] = new KFloat(resp_nSss3[index]).toString();
		amounts[8] = new KFloat(resp_nSss4[index]).toString();
		amounts[9] = new KFloat(resp_nSss5[index]).toString();
		
		return amounts;
	}
	
	/**
	 * Each level is compared with the previous close, and then every result is raised by one. If a
	 * comparison gives -1, the stored value is 0.
	 */
	public int[] get5HQColors(int index) {
		int[] colors = new int[10];
		
		final KFloat zs = new KFloat(resp_nZrsp[index]);
		
		colors[0] = KFloat.compare4Double(new KFloat (resp_nBjg1[index]), zs);
		colors[1] = KFloat.compare4Double(new KFloat (resp_nBjg2[index]), zs);
		colors[2] = KFloat.compare4Double(new KFloat (resp_nBjg3[index]), zs);
		colors[3] = KFloat.compare4Double(new KFloat (resp_nBjg4[index]), zs);
		colors[4] = KFloat.compare4Double(new KFloat (resp_nBjg5[index]), zs);
		
		colors[5] = KFloat.compare4Double(new KFloat (resp_nSjg1[index]), zs);
		colors[6] = KFloat.compare4Double(new KFloat (resp_nSjg2[index]), zs);
		colors[7] = KFloat.compare4Double(new KFloat (resp_nSjg3[index]), zs);
		colors[8] = KFloat.compare4Double(new KFloat (resp_nSjg4[index]), zs);
		colors[9] = KFloat.compare4Double(new KFloat (resp_nSjg5[index]), zs);
		
        // This shift of one is the only difference from getZdpColorIndex, which returns the
        // comparison results as they are.
        for (int i = 0; i < colors.length; i++) {
            colors[i] = colors[i] + 1;
        }
        
		return colors;
	}
	
	/**
	 * Same ten slots as get5HQColors, with the comparison results left unshifted.
	 */
	public int[] getZdpColorIndex(int index) {
		int[] colors = new int[10];
		
		final KFloat zs = new KFloat(resp_nZrsp[index]);
		
		colors[0] = KFloat.compare4Double(new KFloat (resp_nBjg1[index]), zs);
		colors[1] = KFloat.compare4Double(new KFloat (resp_nBjg2[index]), zs);
		colors[2] = KFloat.compare4Double(new KFloat (resp_nBjg3[index]), zs);
		colors[3] = KFloat.compare4Double(new KFloat (resp_nBjg4[index]), zs);
		colors[4] = KFloat.compare4Double(new KFloat (resp_nBjg5[index]), zs);
		
		colors[5] = KFloat.compare4Double(new KFloat (resp_nSjg1[index]), zs);
		colors[6] = KFloat.compare4Double(new KFloat (resp_nSjg2[index]), zs);
		colors[7] = KFloat.compare4Double(new KFloat (resp_nSjg3[index]), zs);
		colors[8] = KFloat.compare4Double(new KFloat (resp_nSjg4[index]), zs);
		colors[9] = KFloat.compare4Double(new KFloat (resp_nSjg5[index]), zs);
		
		return colors;
	}
    
	/**
	 * Returned raw, without KFloat conversion, unlike getZuoshouPrice.
	 */
	public int getZangtingPrice(int index) {
		return this.resp_ztPrice[index];	
	}
	
	public int getDietingPrice(int index) {
		return this.resp_dtPrice[index];
	}
	
	public String getZuoshouPrice(int index) {
		return new KFloat(this.resp_nZrsp[index]).toString();
	}
	
	public short getStockExchangeCode(int index) {
		return this.resp_wMarketID[index];
	}
	
	public short getWTType(int index) {
		return this.resp_wType[index];
	}
	
	public String getWTDW(int index) {
		// An empty or null unit falls back to "股".
		return StringUtils.isEmpty(this.resp_wtdw[index]) ? "股" : this.resp_wtdw[index];
	}
	
	public String getXYNR(int index) {
		// Returns the agreement text only when the risk flag is non-zero. With a zero flag,
		// including every reply below server version 1, it returns null.
		return resp_SFJJTS[index] == 0 ? null : resp_wsXYNR[index];
	}
	
	public String resp_sCSLL(int index) {
		// The string concatenation turns a null element into the text "null".
		return this.resp_sCSLL[index] + "";
	}
	
	// 注意，提示类型返回的不是字符串类型。
	public String getTSLX(int index) {
		// The flag is a short, so it is turned into text here. A value of 0 gives "0".
		return this.resp_SFJJTS[index] + "";
	}
	
	public String getFXTSSM(int index) {
		return this.resp_wsFXTSSM[index];
	}
    
    public String getStockCode(int index) {
    	return resp_pszCode[index];
    }
    
    public String getStockName(int index) {
    	return resp_pszName[index];
    }
    
    /**
     * Returns the stored array itself, so any changes a caller makes to it show up in this
     * protocol.
     */
    public String[] getStockNames() {
    	return this.resp_pszName;
    }

}
