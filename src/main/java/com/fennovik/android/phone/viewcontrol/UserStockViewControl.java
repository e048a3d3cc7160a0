/*
 * Static holder for two lists shaped [3][n] (name, code, market id per column). The edit list is
 * rebuilt from each normal or GGT quote response after the table has been filled. The cloud list
 * is built from a cloud quote response. Both can also be replaced wholesale through the setters,
 * and moveUserStockDataForEdit reorders the edit list in place.
 */
package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.hq.HQZXProtocol;

/**
 * 自选股列表的数据控制：把自选行情应答填成表格（[0] 名称，[1] 代码，中间按 hq_zx_id 的指标，
 * 最后两列为市场ID和类型），并保存编辑用的自选股列表与云端自选股列表。
 * <p>
 * 编辑数据和云端数据都是 [3][n]：[0] 名称，[1] 代码，[2] 市场ID，同一列为同一只股票。
 */
public class UserStockViewControl {

	/** 编辑自选股时的临时数据 */
	private static String[][] userStockDataForEdit;
	/** 云端自选股数据 */
	private static String[][] cloudUserStockData;

	/**
	 * 自选股表头
	 */
	public static String[] userStockDataTitle() {
		return Res.getStringArray(R.array.hq_zx_titles);
	}

	/**
	 * 自选股行情数据，同时更新编辑用的自选股列表
	 */
	public static void userStockData(HQZXProtocol ptl, String[][] datas, int[][] colors) {
		HQViewControl.zxData(ptl, Res.getIngegerArray(R.array.hq_zx_id), datas, colors);
		userStockDataForEdit = toEditData(ptl);
	}

	/**
	 * 港股通自选股行情数据，同时更新编辑用的自选股列表
	 */
	public static void userStockDataGGT(HQZXProtocol ptl, String[][] datas, int[][] colors) {
		HQViewControl.zxData(ptl, Res.getIngegerArray(R.array.hq_ggt_zx_id), datas, colors);
		userStockDataForEdit = toEditData(ptl);
	}

	/**
	 * 云端自选股行情应答存为云端自选股列表
	 */
	public static void cloudStockData(HQZXProtocol ptl) {
		cloudUserStockData = toEditData(ptl);
	}

	private static String[][] toEditData(HQZXProtocol ptl) {
		// resp_wCount sets the width; the response name, code and market arrays must hold at least
		// that many entries.
		int count = ptl.resp_wCount;
		String[][] data = new String[3][count];
		for (int i = 0; i < count; i++) {
			data[0][i] = ptl.resp_pszName_s[i];
			data[1][i] = ptl.resp_pszCode_s[i];
			data[2][i] = String.valueOf(ptl.resp_wMarketID_s[i]);
		}
		return data;
	}

	public static String[][] getUserStockDataForEdit() {
		return userStockDataForEdit;
	}

	public static void setUserStockDataForEdit(String[][] data) {
		userStockDataForEdit = data;
	}

	public static String[][] getCloudUserStockData() {
		return cloudUserStockData;
	}

	public static void setCloudUserStockData(String[][] data) {
		cloudUserStockData = data;
	}

	/**
	 * 把编辑列表中 fromWhere 处的股票移到 toWhere，中间的依次挪一位（名称、代码、市场一起移）。
	 * 例如把 0 移到 2：A,B,C 变为 B,C,A。
	 */
	public static void moveUserStockDataForEdit(int fromWhere, int toWhere) {
		if (userStockDataForEdit == null || fromWhere == toWhere) {
			return;
		}
		for (String[] row : userStockDataForEdit) {
			String moved = row[fromWhere];
			if (fromWhere < toWhere) {
				// Moving forward shifts from+1..to left by one; e.g. from 0 to 2 on A,B,C copies
				// B,C into slots 0-1, then A lands in slot 2.
				System.arraycopy(row, fromWhere + 1, row, fromWhere, toWhere - fromWhere);
			} else {
				// Moving backward shifts to..from-1 right by one; e.g. from 2 to 0 on A,B,C gives
				// C,A,B.
				System.arraycopy(row, toWhere, row, toWhere + 1, fromWhere - toWhere);
			}
			row[toWhere] = moved;
		}
	}
}
