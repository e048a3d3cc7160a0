/*
 * Fills display rows from an HQPXProtocol ranking response and keeps a separate name and code
 * table that an edit view can reorder. userStockData writes 17 columns per row: name, code,
 * numeric fields formatted through KFloat ("%" form for columns 2, 13 and 14), then market id and
 * type as plain numbers. It also replaces the static edit table, where row 0 holds names and row 1
 * holds codes. moveUserStockDataForEdit reorders that table in place, so userStockData must run
 * first.
 */
package com.fennovik.android.phone.viewcontrol;

import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.util.KFloat;

public class ZHPMStockDataControl {

	private static String[][] userStockDataForEdit;
	public static void userStockData(final HQPXProtocol ptl, final String[][] datas) {
		// kfTmp is shared across fields: init loads each raw value into it and returns it for
		// formatting. The two price fields use their own KFloat objects.
		KFloat kfTmp = new KFloat();
		// The edit table has one column per stock in the response, sized by wCount.
		userStockDataForEdit = new String[2][ptl.resp_wCount];
		for (int i = 0; i < datas.length; i++) {
			userStockDataForEdit[0][i] = ptl.resp_pszName_s[i];
			userStockDataForEdit[1][i] = ptl.resp_pszCode_s[i];
			KFloat kfZjcj = new KFloat(ptl.resp_nZjcj_s[i]);
			KFloat kfZrsp = new KFloat(ptl.resp_nZrsp_s[i]);
			datas[i][0] = ptl.resp_pszName_s[i];
			setData(datas, i, 0, ptl.resp_pszName_s[i]);
			setData(datas, i, 1, ptl.resp_pszCode_s[i]);
			setData(datas, i, 2, kfTmp.init(ptl.resp_nZdf_s[i]).toString("%"));
			setData(datas, i, 3, kfZjcj.toString());
			setData(datas, i, 4, kfTmp.init(ptl.resp_nZd_s[i]).toString());
			setData(datas, i, 5, kfTmp.init(ptl.resp_nZf_s[i]).toString());
			setData(datas, i, 6, kfTmp.init(ptl.resp_nSjg1_s[i]).toString());
			setData(datas, i, 7, kfZrsp.toString());
			setData(datas, i, 8, kfTmp.init(ptl.resp_nCjss_s[i]).toString());
			setData(datas, i, 9, kfTmp.init(ptl.resp_nCjje_s[i]).toString());
			setData(datas, i, 10, kfTmp.init(ptl.resp_nJrkp_s[i]).toString());
			setData(datas, i, 11, kfTmp.init(ptl.resp_nZgcj_s[i]).toString());
			setData(datas, i, 12, kfTmp.init(ptl.resp_nZdcj_s[i]).toString());
			setData(datas, i, 13, kfTmp.init(ptl.resp_nSyl_s[i]).toString("%"));
			setData(datas, i, 14, kfTmp.init(ptl.resp_nHsl_s[i]).toString("%"));
			datas[i][15] = String.valueOf(ptl.resp_wMarketID_s[i]);
			datas[i][16] = String.valueOf(ptl.resp_wType_s[i]);
		}
	}
	
	private static void setData(String[][] data, int i, int j, String value) {
		data[i][j] = value;
	}

	public static final String[][] getUserStockDataForEdit() {
		return userStockDataForEdit;
	}

	/**
	 * 从 fromWhere 移动到 toWhere
	 * @param fromWhere
	 * @param toWhere
	 */
	public static final void moveUserStockDataForEdit(int fromWhere, int toWhere) {
		String tmp = null;
		// Moves an entry forward by adjacent swaps; moving index 1 to 3 in [A,B,C,D] gives
		// [A,C,D,B]. Names and codes swap together, so each code stays with its name.
		if (fromWhere < toWhere) {
			for (int i = fromWhere; i < toWhere; i++) {
				//交换名称数据
				tmp = userStockDataForEdit[0][i];
				userStockDataForEdit[0][i] = userStockDataForEdit[0][i + 1];
				userStockDataForEdit[0][i + 1] = tmp;
				//交换code码
				tmp = userStockDataForEdit[1][i];
				userStockDataForEdit[1][i] = userStockDataForEdit[1][i + 1];
				userStockDataForEdit[1][i + 1] = tmp;
			}
		} else if (fromWhere > toWhere) {
			for (int i = fromWhere; i > toWhere; i--) {
				//交换名称数据
				tmp = userStockDataForEdit[0][i];
				userStockDataForEdit[0][i] = userStockDataForEdit[0][i - 1];
				userStockDataForEdit[0][i - 1] = tmp;
				//交换code码
				tmp = userStockDataForEdit[1][i];
				userStockDataForEdit[1][i] = userStockDataForEdit[1][i - 1];
				userStockDataForEdit[1][i - 1] = tmp;
			}
		}
	}
}
