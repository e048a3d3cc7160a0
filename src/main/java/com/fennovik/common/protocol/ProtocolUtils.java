/*
 * Maps a market number and a stock type to a quote category number.
 */
package com.fennovik.common.protocol;

/**
 * 协议相关的工具
 */
public class ProtocolUtils {
	/** 市场：港股 */
	private static final int MARKET_HK = 32;
	/** 市场：港股通 */
	private static final int MARKET_HGT = 33;
	/** 市场：期货 */
	private static final int MARKET_QH = 31;

	/** 证券类型：指数 */
	private static final int TYPE_ZS = 16;
	/** 证券类型：债券（以手计） */
	private static final int TYPE_ZQ = 8;
	/** 证券类型：权证（以张计） */
	private static final int TYPE_QZ = 10;
	/** 证券类型：港股指数 */
	private static final int TYPE_HK_ZS = 64;

	/**
	 * 由市场号与证券类型得出行情大类：<br>
	 * 0 股票，1 指数，2 港股，3 港股指数，4 期货，5 债券（以手计），6 权证（以张计）
	 */
	public static int getTypeAsMarketIdWType(int marketId, int wType) {
		// Market checks come first. Market 31 gives 4 for any type, and market 32 or 33 gives 3
		// for type 64 or 16, else 2. Only other markets reach the switch, so market 1 with type 8
		// gives 5.
		if (marketId == MARKET_QH) {
			return 4;
		}
		if (marketId == MARKET_HK || marketId == MARKET_HGT) {
			return (wType == TYPE_HK_ZS || wType == TYPE_ZS) ? 3 : 2;
		}
		switch (wType) {
		case TYPE_ZS:
			return 1;
		case TYPE_ZQ:
			return 5;
		case TYPE_QZ:
			return 6;
		default:
			return 0;
		}
	}
}
