package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.jy.JYHGTDZDCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTFZCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTJCCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTZJZCCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTZQDJYWXXProtocol;
import com.fennovik.common.protocol.jy.JYHGTZQZHFJSCXProtocol;

/*
 * Holds the title arrays and title-id arrays for several query screens,
 * and the routines that fill table rows from protocol responses.
 */
public class JYViewControl {

	/**
	 * These static fields are shared by every caller. Each getter or fill reassigns only its own
	 * field, so a field holds whatever the most recent call loaded. It stays null until that call
	 * runs.
	 */
	public static int[] jy_ggt_jccx_titles_id;
	public static String[] jy_ggt_jccx_titles;

	public static String[] jy_ggt_jgdcx_titles;

	public static int[] jy_ggt_hzzj_titles_id;

	public static int[] jy_ggt_fzcx_titles_id;
	public static String[] jy_ggt_fzcx_titles;

	public static int[] jy_ggt_zqzhf_titles_id;
	public static String[] jy_ggt_zqzhf_titles;

	public static int[] jy_ggt_dzdcx_titles_id;
	public static String[] jy_ggt_dzdcx_titles;

	public static int[] jy_ggt_gsxwcx_titles_id;
	public static String[] jy_ggt_gsxwcx_titles;

	public static int[] jy_ggt_tpcx_titles_id;
	public static String[] jy_ggt_tpcx_titles;

	/**
	 * 沪港通对账单查询数据
	 */

	public static String[] get_jy_ggt_dzdcx_titles() {
		// Each call reloads the titles from the config and overwrites the static field before
		// returning it. Callers get a fresh result even if they kept an earlier array.
		jy_ggt_dzdcx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_dzdcx_titles();
		return jy_ggt_dzdcx_titles;
	}

	public static void jy_ggt_dzdcx_data(JYHGTDZDCXProtocol pto,
			String[][] _data, int[][] _color) {
		// The id array is fetched again on every fill and replaces the shared static field. A fill
		// therefore always uses the ids the config returns at that moment, not ones cached from an
		// earlier call.
		jy_ggt_dzdcx_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_dzdcx_titles_id();
		// Every cell on this screen gets the same color, Theme.jyZDPColor[1]. Nothing here picks a
		// color by value.
		int color = Theme.jyZDPColor[1];
		// There is one row per entry of _data. Every response array read below must hold at least
		// _data.length entries, or indexing fails. Each _data[i] and _color[i] must also have room
		// for as many columns as there are ids. With zero rows nothing is read or written.
		for (int i = 0; i < _data.length; i++) {
			// Column j is filled from the id at position j of the id array, not from the case
			// number, so the column order follows the order of the configured ids. An id with no
			// case leaves that cell untouched. Example: ids {12, 13} put resp_sZQMC[i] in column 0
			// and resp_sCJSL[i] in column 1 of row i.
			for (int j = 0; j < jy_ggt_dzdcx_titles_id.length; j++) {
				// Ids 0 to 21 map one-to-one onto the statement response fields below. A title
				// list meant to match these columns has to follow the same id order.
				switch (jy_ggt_dzdcx_titles_id[j]) {
				case 0:
					setData(_data, _color, i, j, pto.resp_sPoststr[i], color);
					break;
				case 1:
					setData(_data, _color, i, j, pto.resp_sQSRQ[i], color);
					break;
				case 2:
					setData(_data, _color, i, j, pto.resp_sJSRQ[i], color);
					break;
				case 3:
					setData(_data, _color, i, j, pto.resp_sYWDM[i], color);
					break;
				case 4:
					setData(_data, _color, i, j, pto.resp_sYWDMSM[i], color);
					break;
				case 5:
					setData(_data, _color, i, j, pto.resp_sHBDM[i], color);
					break;
				case 6:
					setData(_data, _color, i, j, pto.resp_sHBMC[i], color);
					break;
				case 7:
					setData(_data, _color, i, j, pto.resp_sJYSDM[i], color);
					break;
				case 8:
					setData(_data, _color, i, j, pto.resp_sJYSJC[i], color);
					break;
				case 9:
					setData(_data, _color, i, j, pto.resp_sGDDM[i], color);
					break;
				case 10:
					setData(_data, _color, i, j, pto.resp_sHTXH[i], color);
					break;
				case 11:
					setData(_data, _color, i, j, pto.resp_sZQDM[i], color);
					break;
				case 12:
					setData(_data, _color, i, j, pto.resp_sZQMC[i], color);
					break;
				case 13:
					setData(_data, _color, i, j, pto.resp_sCJSL[i], color);
					break;
				case 14:
					setData(_data, _color, i, j, pto.resp_sCJJG[i], color);
					break;
				case 15:
					setData(_data, _color, i, j, pto.resp_sCJJE[i], color);
					break;
				case 16:
					setData(_data, _color, i, j, pto.resp_sZJFSS[i], color);
					break;
				case 17:
					setData(_data, _color, i, j, pto.resp_sZJBCYE[i], color);
					break;
				case 18:
					setData(_data, _color, i, j, pto.resp_sGFBCYE[i], color);
					break;
				case 19:
					setData(_data, _color, i, j, pto.resp_sWTSL[i], color);
					break;
				case 20:
					setData(_data, _color, i, j, pto.resp_sWTJG[i], color);
					break;
				case 21:
					setData(_data, _color, i, j, pto.resp_sJSHL[i], color);
					break;
				}
			}
		}
	}

	/**
	 * This follows the same reload-and-overwrite pattern as the other title getters.
	 */
	public static String[] get_jy_ggt_jgdcx_titles() {
		jy_ggt_jgdcx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_jgdcx_titles();
		return jy_ggt_jgdcx_titles;
	}

	/**
	 * 沪港通汇总资金查询数据
	 */

	public static void jy_ggt_hzzj_data(JYHGTZJZCCXProtocol pto,
			String[][] _data, int[][] _color) {
		// The row count comes from _data.length, not from the response. The caller must size _data
		// to the number of records returned.
		jy_ggt_hzzj_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_hzzj_titles_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < _data.length; i++) {
			for (int j = 0; j < jy_ggt_hzzj_titles_id.length; j++) {
				// Ids 0 to 12 each select one field of the fund-summary response. Any other id
				// leaves its cell untouched.
				switch (jy_ggt_hzzj_titles_id[j]) {
				case 0:
					setData(_data, _color, i, j, pto.resp_sZJZH[i], color);
					break;
				case 1:
					setData(_data, _color, i, j, pto.resp_sHBDM[i], color);
					break;
				case 2:
					setData(_data, _color, i, j, pto.resp_sHBMC[i], color);
					break;
				case 3:
					setData(_data, _color, i, j, pto.resp_sDQZS[i], color);
					break;
				case 4:
					setData(_data, _color, i, j, pto.resp_sKYS[i], color);
					break;
				case 5:
					setData(_data, _color, i, j, pto.resp_sZTRZ[i], color);
					break;
				case 6:
					setData(_data, _color, i, j, pto.resp_sZTCZ[i], color);
					break;
				case 7:
					setData(_data, _color, i, j, pto.resp_sSSRZ[i], color);
					break;
				case 8:
					setData(_data, _color, i, j, pto.resp_sSSCZ[i], color);
					break;
				case 9:
					setData(_data, _color, i, j, pto.resp_sHRJE[i], color);
					break;
				case 10:
					setData(_data, _color, i, j, pto.resp_sHCJE[i], color);
					break;
				case 11:
					setData(_data, _color, i, j, pto.resp_sZJKM[i], color);
					break;
				case 12:
					setData(_data, _color, i, j, pto.resp_sZJKMSM[i], color);
					break;
				}
			}
		}
	}

	public static String[] get_jy_ggt_fzcx_titles() {
		jy_ggt_fzcx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_fzcx_titles();
		return jy_ggt_fzcx_titles;
	}

	public static void jy_ggt_fzcx_data(JYHGTFZCXProtocol pto,
			String[][] _data, int[][] _color) {
		jy_ggt_fzcx_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_fzcx_titles_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < _data.length; i++) {
			for (int j = 0; j < jy_ggt_fzcx_titles_id.length; j++) {
				// Ids 0 to 6 each select one response field. Any other id leaves its cell
				// untouched.
				switch (jy_ggt_fzcx_titles_id[j]) {
				case 0:
					setData(_data, _color, i, j, pto.resp_sHBDM, color);
					break;
				case 1:
					setData(_data, _color, i, j, pto.resp_sHBMC, color);
					break;
				case 2:
					setData(_data, _color, i, j, pto.resp_sZJZH, color);
					break;
				case 3:
					setData(_data, _color, i, j, pto.resp_sFZLX, color);
					break;
				case 4:
					setData(_data, _color, i, j, pto.resp_sWZFJE, color);
					break;
				case 5:
					setData(_data, _color, i, j, pto.resp_sYZFJE, color);
					break;
				case 6:
					setData(_data, _color, i, j, pto.resp_sYFZJE, color);
					break;
				}
			}
		}
	}

	public static String[] get_jy_ggt_jccx_titles() {
		jy_ggt_jccx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_jccx_titles();
		return jy_ggt_jccx_titles;
	}

	public static void jy_ggt_jccx_data(JYHGTJCCXProtocol pto,
			String[][] _data, int[][] _color) {
		jy_ggt_jccx_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_jccx_titles_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < _data.length; i++) {
			for (int j = 0; j < jy_ggt_jccx_titles_id.length; j++) {
				// Ids 0 to 5 each select one field of the response for this screen. Any other id
				// leaves its cell untouched.
				switch (jy_ggt_jccx_titles_id[j]) {
				case 0:
					setData(_data, _color, i, j, pto.resp_sJYSDM[i], color);
					break;
				case 1:
					setData(_data, _color, i, j, pto.resp_sJYSJC[i], color);
					break;
				case 2:
					setData(_data, _color, i, j, pto.resp_sZQLB[i], color);
					break;
				case 3:
					setData(_data, _color, i, j, pto.resp_sJGXX[i], color);
					break;
				case 4:
					setData(_data, _color, i, j, pto.resp_sJGSX[i], color);
					break;
				case 5:
					setData(_data, _color, i, j, pto.resp_sJW[i], color);
					break;
				}
			}
		}
	}

	public static String[] get_jy_ggt_zqzhf_titles() {
		jy_ggt_zqzhf_titles = JyQueryFieldsConfigs
				.init_jy_ggt_zqzhf_titles();
		return jy_ggt_zqzhf_titles;
	}

	public static void jy_ggt_zqzhf_data(JYHGTZQZHFJSCXProtocol pto,
			String[][] _data, int[][] _color) {
		jy_ggt_zqzhf_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_zqzhf_titles_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < _data.length; i++) {
			for (int j = 0; j < jy_ggt_zqzhf_titles_id.length; j++) {
				// Ids 0 to 11 each select one field of the response for this screen. Any other id
				// leaves its cell untouched.
				switch (jy_ggt_zqzhf_titles_id[j]) {
				case 0:
					setData(_data, _color, i, j, pto.resp_sPoststr[i], color);
					break;

				case 1:
					setData(_data, _color, i, j, pto.resp_sHBDM[i], color);
					break;

				case 2:
					setData(_data, _color, i, j, pto.resp_sHBMC[i], color);
					break;

				case 3:
					setData(_data, _color, i, j, pto.resp_sZJZH[i], color);
					break;

				case 4:
					setData(_data, _color, i, j, pto.resp_sJYSDM[i], color);
					break;
				case 5:
					setData(_data, _color, i, j, pto.resp_sJYSJC[i], color);
					break;

				case 6:
					setData(_data, _color, i, j, pto.resp_sQSRQ[i], color);
					break;

				case 7:
					setData(_data, _color, i, j, pto.resp_sJSRQ[i], color);
					break;

				case 8:
					setData(_data, _color, i, j, pto.resp_sT1CYSZ[i], color);
					break;

				case 9:
					setData(_data, _color, i, j, pto.resp_sJSHV[i], color);
					break;

				case 10:
					setData(_data, _color, i, j, pto.resp_sGBYSFJE[i], color);
					break;

				case 11:
					setData(_data, _color, i, j, pto.resp_sRMBYSFJE[i], color);
					break;
				}
			}
		}
	}

	/**
	 * 沪港通公司行为查询数据
	 */

	public static String[] get_jy_ggt_gsxwcx_titles() {
		jy_ggt_gsxwcx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_gsxwcx_titles();
		return jy_ggt_gsxwcx_titles;
	}

	public static void jy_ggt_gsxwcx_data(JYHGTZQDJYWXXProtocol pto,
			String[][] _data, int[][] _color) {
		jy_ggt_gsxwcx_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_gsxwcx_titles_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < _data.length; i++) {
			for (int j = 0; j < jy_ggt_gsxwcx_titles_id.length; j++) {
				// Ids 0 to 24 each select one response field. The vote-query fill shares ids 0 to
				// 23 with the same fields.
				switch (jy_ggt_gsxwcx_titles_id[j]) {
				case 0:
					setData(_data, _color, i, j, pto.resp_sJYZH[i], color);
					break;
				case 1:
					setData(_data, _color, i, j, pto.resp_sQSBH[i], color);
					break;
				case 2:
					setData(_data, _color, i, j, pto.resp_sSLBH[i], color);
					break;
				case 3:
					setData(_data, _color, i, j, pto.resp_sYWLSH[i], color);
					break;
				case 4:
					setData(_data, _color, i, j, pto.resp_sYWLX[i], color);
					break;
				case 5:
					setData(_data, _color, i, j, pto.resp_sSBLX[i], color);
					break;
				case 6:
					setData(_data, _color, i, j, pto.resp_sGSXWDM[i], color);
					break;
				case 7:
					setData(_data, _color, i, j, pto.resp_sSQSL[i], color);
					break;
				case 8:
					setData(_data, _color, i, j, pto.resp_sSLSJ[i], color);
					break;
				case 9:
					setData(_data, _color, i, j, pto.resp_sFHXX[i], color);
					break;
				case 10:
					setData(_data, _color, i, j, pto.resp_sISINDM[i], color);
					break;
				case 11:
					setData(_data, _color, i, j, pto.resp_sGGBH[i], color);
					break;
				case 12:
					setData(_data, _color, i, j, pto.resp_sYABH[i], color);
					break;
				case 13:
					setData(_data, _color, i, j, pto.resp_sZCPS[i], color);
					break;
				case 14:
					setData(_data, _color, i, j, pto.resp_sFDPS[i], color);
					break;
				case 15:
					setData(_data, _color, i, j, pto.resp_sQQPS[i], color);
					break;
				case 16:
					setData(_data, _color, i, j, pto.resp_sJGDM[i], color);
					break;
				case 17:
					setData(_data, _color, i, j, pto.resp_sZQDM[i], color);
					break;
				case 18:
					setData(_data, _color, i, j, pto.resp_sWTZT[i], color);
					break;
				case 19:
					setData(_data, _color, i, j, pto.resp_sBZ[i], color);
					break;
				case 20:
					setData(_data, _color, i, j, pto.resp_sFSRQ[i], color);
					break;
				case 21:
					setData(_data, _color, i, j, pto.resp_sFSSJ[i], color);
					break;
				case 22:
					setData(_data, _color, i, j, pto.resp_sYWLXSM[i], color);
					break;
				case 23:
					setData(_data, _color, i, j, pto.resp_sWTZTSM[i], color);
					break;
				case 24:
					setData(_data, _color, i, j, pto.resp_sSBLXSM[i], color);
					break;
				}
			}
		}
	}

	/**
	 * 沪港通投票查询数据
	 */

	public static String[] get_jy_ggt_tpcx_titles() {
		jy_ggt_tpcx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_tpcx_titles();
		return jy_ggt_tpcx_titles;
	}

	public static void jy_ggt_tpcx_data(JYHGTZQDJYWXXProtocol pto,
			String[][] _data, int[][] _color) {
		jy_ggt_tpcx_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_tpcx_titles_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < _data.length; i++) {
			for (int j = 0; j < jy_ggt_tpcx_titles_id.length; j++) {
				// This uses the same protocol type and the same id-to-field mapping as the
				// corporate-action fill for ids 0 to 23. It has no case for id 24, so that id
				// leaves its cell untouched on this screen.
				switch (jy_ggt_tpcx_titles_id[j]) {
				case 0:
					setData(_data, _color, i, j, pto.resp_sJYZH[i], color);
					break;
				case 1:
					setData(_data, _color, i, j, pto.resp_sQSBH[i], color);
					break;
				case 2:
					setData(_data, _color, i, j, pto.resp_sSLBH[i], color);
					break;
				case 3:
					setData(_data, _color, i, j, pto.resp_sYWLSH[i], color);
					break;
				case 4:
					setData(_data, _color, i, j, pto.resp_sYWLX[i], color);
					break;
				case 5:
					setData(_data, _color, i, j, pto.resp_sSBLX[i], color);
					break;
				case 6:
					setData(_data, _color, i, j, pto.resp_sGSXWDM[i], color);
					break;
				case 7:
					setData(_data, _color, i, j, pto.resp_sSQSL[i], color);
					break;
				case 8:
					setData(_data, _color, i, j, pto.resp_sSLSJ[i], color);
					break;
				case 9:
					setData(_data, _color, i, j, pto.resp_sFHXX[i], color);
					break;
				case 10:
					setData(_data, _color, i, j, pto.resp_sISINDM[i], color);
					break;
				case 11:
					setData(_data, _color, i, j, pto.resp_sGGBH[i], color);
					break;
				case 12:
					setData(_data, _color, i, j, pto.resp_sYABH[i], color);
					break;
				case 13:
					setData(_data, _color, i, j, pto.resp_sZCPS[i], color);
					break;
				case 14:
					setData(_data, _color, i, j, pto.resp_sFDPS[i], color);
					break;
				case 15:
					setData(_data, _color, i, j, pto.resp_sQQPS[i], color);
					break;
				case 16:
					setData(_data, _color, i, j, pto.resp_sJGDM[i], color);
					break;
				case 17:
					setData(_data, _color, i, j, pto.resp_sZQDM[i], color);
					break;
				case 18:
					setData(_data, _color, i, j, pto.resp_sWTZT[i], color);
					break;
				case 19:
					setData(_data, _color, i, j, pto.resp_sBZ[i], color);
					break;
				case 20:
					setData(_data, _color, i, j, pto.resp_sFSRQ[i], color);
					break;
				case 21:
					setData(_data, _color, i, j, pto.resp_sFSSJ[i], color);
					break;
				case 22:
					setData(_data, _color, i, j, pto.resp_sYWLXSM[i], color);
					break;
				case 23:
					setData(_data, _color, i, j, pto.resp_sWTZTSM[i], color);
					break;
				}
			}
		}
	}
}
