/*
 * Turns a subscription query response into display text. For each row it fills the caller's three
 * arrays at the same index with a name-and-code label, a condition sentence and the channel. All
 * three arrays and the response arrays must be at least as long as addMsg, because addMsg's length
 * drives the loop.
 */
package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.keyboardelf.KeyboardElfDBUtil;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.protocol.xt.YJDZCXProtocol;

/**
 * 股票预警订阅查询的展示数据：把每条订阅（服务ID、代码、参数）说成文字。
 * 服务ID：8201/8222 股价到价（参数3 为 1 上涨到、2 下跌到），8202/8223 日涨跌幅（参数2 为小数），8207 涨跌停。
 */
public class StockWarningControl {

	/**
	 * @param addMsg    预警条件
	 * @param channel   预定渠道
	 * @param stockName 名称及代码
	 */
	public static void dycxData(String[] addMsg, String[] channel, String[] stockName, YJDZCXProtocol ptl) {
		KeyboardElfDBUtil db = new KeyboardElfDBUtil(OriginalContext.getContext());
		for (int i = 0; i < addMsg.length; i++) {
			String code = ptl.resp_sParam1_s[i];
			stockName[i] = lookupName(db, code, ptl.resp_wMarketID_s[i]) + " " + code;
			addMsg[i] = condition(ptl.resp_nServiceId_s[i], ptl.resp_sParam2_s[i], ptl.resp_sParam3_s[i]);
			// 订阅时各渠道都已开通（见 TJYJActivity），消息经推送送达
			channel[i] = "推送";
		}
	}

	private static String lookupName(KeyboardElfDBUtil db, String code, int marketId) {
		if (code == null) {
			return "";
		}
		// An exact code match on the same market (column 4) wins; otherwise the first exact code
		// match from any market is used; failing both, the name is empty.
		String[][] rows = db.search(code);
		for (String[] row : rows) {
			if (row[0].equals(code) && row[4].equals(String.valueOf(marketId))) {
				return row[1];
			}
		}
		for (String[] row : rows) {
			if (row[0].equals(code)) {
				return row[1];
			}
		}
		return "";
	}

	private static String condition(int serviceId, String param2, String param3) {
		// Any param3 other than "1", including null, counts as downward.
		boolean up = "1".equals(param3);
		switch (serviceId) {
		case 8201:
		case 8222:
			return (up ? "股价上涨到" : "股价下跌到") + param2;
		case 8202:
		case 8223:
			return (up ? "日涨幅超过" : "日跌幅超过") + percent(param2);
		case 8207:
			return "涨跌停提醒";
		default:
			return param2 == null ? "" : param2;
		}
	}

	/** 小数转百分数，如 0.05 为 5% */
	private static String percent(String fraction) {
		try {
			// E.g. "0.050" becomes "5%"; text that is not a number comes back unchanged.
			return new java.math.BigDecimal(fraction).movePointRight(2).stripTrailingZeros().toPlainString() + "%";
		} catch (RuntimeException e) {
			return fraction;
		}
	}
}
