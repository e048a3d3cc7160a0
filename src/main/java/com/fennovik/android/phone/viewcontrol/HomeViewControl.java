/*
 * Fills a watchlist grid from a quote response. userStockDataTitle gives the 15 header labels, and
 * userStockData writes text and a color into caller-owned strs and colors arrays for each stock.
 * Colors come from Theme.homeUserStockDPZColors, picked by comparing a price with the previous
 * close. Columns 15 and 16 carry market id and type as text and get no color.
 */
package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;

public class HomeViewControl {

	/**
	 * 用户自选股表头文字
	 * @return
	 */
	public static String[] userStockDataTitle() {
		// The order of these labels matches columns 0 to 14 written by userStockData.
		String[] r = { "证券名称", "股票代码", "涨跌幅", "现价", "涨跌", "买入价", "卖出价", "昨收",
				"总量", "金额", "今开", "最高", "最低", "市盈率", "换手%" };
		return r;
	}

	/**
	 * 用户自选股数据
	 * @param ptl
	 * @param strs
	 * @param colors
	 */
	public static void userStockData(HQZXProtocol ptl, String[][] strs,
			int[][] colors) {

		// One scratch value is reused for each field; init replaces its value before each
		// toString.
		KFloat kfTmp = new KFloat();
		int fontColor = Theme.homeUserStockDPZColors[1];

		// The row count comes from colors.length, so strs needs at least that many rows with 17
		// columns, and colors needs 15 columns.
		for (int i = 0; i < colors.length; i++) {

			short wType = ptl.resp_wType_s[i];
			KFloat kfZjcj = new KFloat(ptl.resp_nZjcj_s[i]);
			KFloat kfZrsp = new KFloat(ptl.resp_nZrsp_s[i]);
			// The comparison result plus one picks an entry of the three-color theme array; plain
			// text uses entry 1.
			int zpdcolor = Theme.homeUserStockDPZColors[KFloatUtils.compare(
					kfZjcj, kfZrsp) + 1];

			strs[i][0] = ptl.resp_pszName_s[i];
			colors[i][0] = fontColor;

			setData(strs, colors, i, 0, ptl.resp_pszName_s[i], fontColor);
			setData(strs, colors, i, 1, ptl.resp_pszCode_s[i], fontColor);
			setData(strs, colors, i, 2, kfTmp.init(ptl.resp_nZdf_s[i]).toString("%"), zpdcolor);
			setData(strs, colors, i, 3, kfZjcj.toString(), zpdcolor);
			setData(strs, colors, i, 4, kfTmp.init(ptl.resp_nZd_s[i]).toString(), zpdcolor);
			// Arguments evaluate left to right, so the compare sees kfTmp after init has loaded
			// this bid price, not the previous field.
			setData(strs, colors, i, 5, kfTmp.init(ptl.resp_nBjg1_s[i]).toString(), Theme.homeUserStockDPZColors[KFloatUtils.compare(kfTmp, kfZrsp) + 1]);
			setData(strs, colors, i, 6, kfTmp.init(ptl.resp_nSjg1_s[i]).toString(), Theme.homeUserStockDPZColors[KFloatUtils.compare(kfTmp, kfZrsp) + 1]);
			setData(strs, colors, i, 7, kfZrsp.toString(), fontColor);
			setData(strs, colors, i, 8, kfTmp.init(ptl.resp_nCjss_s[i]).toString(), fontColor);
			setData(strs, colors, i, 9, kfTmp.init(ptl.resp_nCjje_s[i]).toString(), fontColor);
			setData(strs, colors, i, 10, kfTmp.init(ptl.resp_nJrkp_s[i]).toString(), Theme.homeUserStockDPZColors[KFloatUtils.compare(kfTmp, kfZrsp)	+ 1]);
			setData(strs, colors, i, 11, kfTmp.init(ptl.resp_nZgcj_s[i]).toString(), Theme.homeUserStockDPZColors[KFloatUtils.compare(kfTmp, kfZrsp)	+ 1]);
			setData(strs, colors, i, 12, kfTmp.init(ptl.resp_nZdcj_s[i]).toString(), Theme.homeUserStockDPZColors[KFloatUtils.compare(kfTmp, kfZrsp)	+ 1]);
			setData(strs, colors, i, 13, kfTmp.init(ptl.resp_nSyl_s[i]).toString(), fontColor);
			// Only type 16 uses the plain toString; other types pass an empty suffix.
			if (wType == 16) {
				setData(strs, colors, i, 14, kfTmp.init(ptl.resp_nHsl_s[i]).toString(), fontColor);
			} else {
				setData(strs, colors, i, 14, kfTmp.init(ptl.resp_nHsl_s[i]).toString(""), fontColor);
			}
			// These stay uncolored and are kept for later lookups.
			strs[i][15] = String.valueOf(ptl.resp_wMarketID_s[i]);
			strs[i][16] = String.valueOf(ptl.resp_wType_s[i]);
		}
	}

	private static void setData(String[][] strs, int[][] colors, int i, int j,
			String val, int color) {
		strs[i][j] = val;
		colors[i][j] = color;
	}

}
