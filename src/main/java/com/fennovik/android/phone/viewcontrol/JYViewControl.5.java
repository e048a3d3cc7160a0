package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.utils.JYTradeUtils;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.jy.JYDRCJCXProtocol;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYLSCJCXProtocol;

/**
 * Static helpers that fill caller-supplied table grids from trade query responses. Each fill
 * method reloads a list of column ids from JyQueryFieldsConfigs. Output column col is filled from
 * the response field that the id at position col selects, so the configured list decides both
 * which fields appear and in what order.
 */
public class JYViewControl {

	/**
	 * These hold the most recently loaded column ids and titles. Each call to the matching method
	 * overwrites them, so a read before that first call sees null, and later reads see the last
	 * list loaded.
	 */
	public static int[] jy_cjcx_id;
	public static String[] jy_cjcx_titles;

	public static int[] gfzr_cjcx_id;
	public static String[] gfzr_cjcx_titles;
	public static int[] jy_lscjcx_id;
	public static String[] jy_lscjcx_titles;
	public static int[] gfzr_lscjcx_id;
	public static String[] gfzr_lscjcx_titles;
	public static int[] gfzr_wtcdcx_id;
	public static String[] jyyzzzcxTitles;

	/**
	 * Fills one grid row per row of wtcxdrDatas. Every response array read here must have at least
	 * wtcxdrDatas.length entries, or the row index throws. The grids are written at (row, col) for
	 * col up to the id list's length, so they need that many columns.
	 */
	public static void gfzrDRwtcdcxData(JYDRWTCXProtocol ptl, String[][] wtcxdrDatas, int[][] wtcxdrColors) {
		// The id list is reloaded on every call, so a changed configuration applies from the next
		// fill.
		gfzr_wtcdcx_id = JyQueryFieldsConfigs.init_gfzr_wtcdcx_id();
		// This starting colour is replaced inside the loop before any cell is written. With no
		// rows, it is never used.
		int tableFontColor = Theme.jyZDPColor[1];
		for (int row = 0; row < wtcxdrDatas.length; row++) {
			for (int col = 0; col < gfzr_wtcdcx_id.length; col++) {
				// row colour follows the buy/sell category
				tableFontColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sMMLB_s[row]) + 1];
				// The colour index is the getTradeMMLB result plus one. A result of 0 picks
				// jyZDPColor[1], the same as the starting value, and -1 picks index 0. Any result
				// must land inside jyZDPColor or the lookup throws. The value is the same for
				// every column of a row but is recomputed for each cell.
				switch (gfzr_wtcdcx_id[col]) {
					case 0:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sWTRQ_s[row], tableFontColor);
						break;
					case 1:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sWTSJ_s[row], tableFontColor);
						break;
					case 2:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sJYSDM_s[row], tableFontColor);
						break;
					case 3:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sJYSJC_s[row], tableFontColor);
						break;
					case 4:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sGDDM_s[row], tableFontColor);
						break;
					case 5:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sGDXM_s[row], tableFontColor);
						break;
					case 6:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sZJZH_s[row], tableFontColor);
						break;
					case 7:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sHBDM_s[row], tableFontColor);
						break;
					case 8:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sHBMC_s[row], tableFontColor);
						break;
					case 9:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sHTXH_s[row], tableFontColor);
						break;
					case 10:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sZQDM_s[row], tableFontColor);
						break;
					case 11:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sZQMC_s[row], tableFontColor);
						break;
					case 12:
						// Id 12 shows the raw buy/sell code, and id 13 shows its description.
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sMMLB_s[row], tableFontColor);
						break;
					case 13:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_mmlbsm_s[row], tableFontColor);
						break;
					case 14:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sWTSL_s[row], tableFontColor);
						break;
					case 15:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sWTJG_s[row], tableFontColor);
						break;
					case 16:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sCDBZ_s[row], tableFontColor);
						break;
					case 17:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_cdbzsm_s[row], tableFontColor);
						break;
					case 18:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sCJSL_s[row], tableFontColor);
						break;
					case 19:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sCJJG_s[row], tableFontColor);
						break;
					case 20:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sCDSL_s[row], tableFontColor);
						break;
					case 21:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_bjfs_s[row], tableFontColor);
						break;
					case 22:
						// An empty description is shown as "---" so the cell is not blank. Every
						// other id passes its value through unchanged.
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_bjfssm_s[row].equals("") ? "---"
								: ptl.resp_bjfssm_s[row], tableFontColor);
						break;
					case 23:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sCJJE_s[row], tableFontColor);
						break;
					case 24:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sPoststr_s[row], tableFontColor);
						break;
					case 25:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sBondintr_s[row], tableFontColor);
						break;
					case 26:
						setData(wtcxdrDatas, wtcxdrColors, row, col, ptl.resp_sCzrq_s[row], tableFontColor);
						break;
					// An id with no case writes nothing, so that cell keeps whatever the caller
					// left in both grids.
					default:
						continue;
				}
			}
		}

	}

	/** 获取成交查询表格标题栏内容 */
	public static String[] jycjcxDataTitle() {
		// Titles are reloaded and cached on every call, like the column ids.
		jy_cjcx_titles = JyQueryFieldsConfigs.init_jy_cjcx_titles();
		return jy_cjcx_titles;
	}

	/** 获取当日成交查询栏目表格数据数组集合 */
	public static void jyDRcjcxData(JYDRCJCXProtocol ptl, String[][] cjcxdrDatas, int[][] cjcxdrColors) {
		// Same-day fill query. The scheme is the same as the order method, but the ids here have
		// their own meaning. For example, id 10 is resp_sCJBH_s here, while in gfzrDRwtcdcxData id
		// 10 is the security code. Ids are only meaningful within one query.
		jy_cjcx_id = JyQueryFieldsConfigs.init_jy_cjcx_id();
		int tableFontColor = Theme.jyZDPColor[1];
		for (int row = 0; row < cjcxdrDatas.length; row++) {
			for (int col = 0; col < jy_cjcx_id.length; col++) {
				// The colour comes from the buy/sell code, as in the order method.
				tableFontColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sMMLB_s[row]) + 1];
				switch (jy_cjcx_id[col]) {
					case 0:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sWTRQ_s[row], tableFontColor);
						break;
					case 1:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sWTSJ_s[row], tableFontColor);
						break;
					case 2:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sJYSDM_s[row], tableFontColor);
						break;
					case 3:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sJYSJC_s[row], tableFontColor);
						break;
					case 4:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sGDDM_s[row], tableFontColor);
						break;
					case 5:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sGDXM_s[row], tableFontColor);
						break;
					case 6:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sZJZH_s[row], tableFontColor);
						break;
					case 7:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sHBDM_s[row], tableFontColor);
						break;
					case 8:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sHBMC_s[row], tableFontColor);
						break;
					case 9:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sHTXH_s[row], tableFontColor);
						break;
					case 10:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sCJBH_s[row], tableFontColor);
						break;
					case 11:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sZQDM_s[row], tableFontColor);
						break;
					case 12:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sZQMC_s[row], tableFontColor);
						break;
					case 13:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sMMLB_s[row], tableFontColor);
						break;
					case 14:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_mmlbsm_s[row], tableFontColor);
						break;
					case 15:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sWTSL_s[row], tableFontColor);
						break;
					case 16:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sWTJG_s[row], tableFontColor);
						break;
					case 17:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sCJSJ_s[row], tableFontColor);
						break;
					case 18:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sCJSL_s[row], tableFontColor);
						break;
					case 19:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sCJJG_s[row], tableFontColor);
						break;
					case 20:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sCJJE_s[row], tableFontColor);
						break;
					case 21:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sBJFS_s[row], tableFontColor);
						break;
					case 22:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sCJLX_s[row], tableFontColor);
						break;
					case 23:
						// An empty fill-type description is shown as "---". Other ids are copied
						// as they are.
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sCJLXSM_s[row].equals("") ? "---"
								: ptl.resp_sCJLXSM_s[row], tableFontColor);
						break;
					case 24:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sPoststr_s[row], tableFontColor);
						break;
					case 25:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sBondintr_s[row], tableFontColor);
						break;
					// An unmatched id leaves the cell untouched.
					default:
						continue;
				}
			}
		}
	}

	public static String[] get_jy_lscjcx_titles() {
		jy_lscjcx_titles = JyQueryFieldsConfigs.init_jy_lscjcx_titles();
		return jy_lscjcx_titles;
	}

	public static void get_jy_lscjcx_data(JYLSCJCXProtocol ptl, String[][] lscjcxDatas, int[][] lscjcxColors) {
		// History fill query. Both the historical methods read the same JYLSCJCXProtocol fields
		// and differ only in which id list they load.
		jy_lscjcx_id = JyQueryFieldsConfigs.init_jy_lscjcx_id();
		int tableFontColor = Theme.jyZDPColor[1];
		for (int row = 0; row < lscjcxDatas.length; row++) {
			for (int col = 0; col < jy_lscjcx_id.length; col++) {
				// Unlike the same-day methods, the colour category here is taken from resp_sZYDM_s
				// rather than a buy/sell field. The same plus-one index rule and bounds apply.
				tableFontColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sZYDM_s[row]) + 1];

				switch (jy_lscjcx_id[col]) {
					case 0:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_sCJRQ_s[row], tableFontColor);
						break;
					case 1:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_sWTSJ_s[row], tableFontColor);
						break;
					case 2:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_sZYDM_s[row], tableFontColor);
						break;
					case 3:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_wsZYMC_s[row], tableFontColor);
						break;
					case 4:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_sJYSDM_s[row], tableFontColor);
						break;
					case 5:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_wsJYSJC_s[row], tableFontColor);
						break;
					case 6:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_sGDDM_s[row], tableFontColor);
						break;
					case 7:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_wsGDXM_s[row], tableFontColor);
						break;
					case 8:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_sZJZH_s[row], tableFontColor);
						break;
					case 9:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_sBZ_s[row], tableFontColor);
						break;
					case 10:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_wsHBMC_s[row], tableFontColor);
						break;
					case 11:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_sHTXH_s[row], tableFontColor);
						break;
					case 12:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_sZQDM_s[row], tableFontColor);
						break;
					case 13:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_wsZQMC_s[row], tableFontColor);
						break;
					case 14:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_sWTSL_s[row], tableFontColor);
						break;
					case 15:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_sWTJG_s[row], tableFontColor);
						break;
					case 16:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_sCJSJ_s[row], tableFontColor);
						break;
					case 17:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_sCJSL_s[row], tableFontColor);
						break;
					case 18:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_sCJJG_s[row], tableFontColor);
						break;
					case 19:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_sCJJE_s[row], tableFontColor);
						break;
					case 20:
						// The whole resp_sCJBH array may be null, and then every row gets an empty
						// string. Only the whole-array case is checked, so a non-null array still
						// needs an entry for each row.
						setData(lscjcxDatas, lscjcxColors, row, col,
								(ptl.resp_sCJBH == null ? "" : ptl.resp_sCJBH[row]), tableFontColor);
						break;
					case 21:
						// resp_sPoststr is a different field from the resp_sPoststr_s read by the
						// same-day methods. It is still indexed by row, so it needs one entry per
						// row.
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_sPoststr[row], tableFontColor);
						break;
					case 22:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_sBondintr_s[row], tableFontColor);
						break;
					case 23:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_wsWTLX_s[row], tableFontColor);
						break;
					case 24:
						setData(lscjcxDatas, lscjcxColors, row, col, ptl.resp_sWTRQ_s[row], tableFontColor);
						break;
					// Ids outside 0 to 24 write nothing for that column.
					default:
						continue;
				}
			}
		}
	}

	public static String[] get_gfzr_lscjcx_titles() {
		gfzr_lscjcx_titles = JyQueryFieldsConfigs.init_gfzr_lscjcx_titles();
		return gfzr_lscjcx_titles;
	}

	/**
	 * The switch is identical to get_jy_lscjcx_data, with only the id list source differing. If an
	 * id's meaning changes in one method, the other must change too, or the two lists will show
	 * different fields for the same id.
	 */
	public static void get_gfzr_lscjcx_data(JYLSCJCXProtocol ptl, String[][] gfzrlscjcxDatas,
			int[][] gfzrlscjcxColors) {
		gfzr_lscjcx_id = JyQueryFieldsConfigs.init_gfzr_lscjcx_id();
		int tableFontColor = Theme.jyZDPColor[1];
		for (int row = 0; row < gfzrlscjcxDatas.length; row++) {
			for (int col = 0; col < gfzr_lscjcx_id.length; col++) {
				// The colour is keyed on resp_sZYDM_s, as in the other history method.
				tableFontColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sZYDM_s[row]) + 1];

				switch (gfzr_lscjcx_id[col]) {
					case 0:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_sCJRQ_s[row], tableFontColor);
						break;
					case 1:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_sWTSJ_s[row], tableFontColor);
						break;
					case 2:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_sZYDM_s[row], tableFontColor);
						break;
					case 3:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_wsZYMC_s[row], tableFontColor);
						break;
					case 4:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_sJYSDM_s[row], tableFontColor);
						break;
					case 5:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_wsJYSJC_s[row], tableFontColor);
						break;
					case 6:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_sGDDM_s[row], tableFontColor);
						break;
					case 7:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_wsGDXM_s[row], tableFontColor);
						break;
					case 8:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_sZJZH_s[row], tableFontColor);
						break;
					case 9:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_sBZ_s[row], tableFontColor);
						break;
					case 10:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_wsHBMC_s[row], tableFontColor);
						break;
					case 11:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_sHTXH_s[row], tableFontColor);
						break;
					case 12:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_sZQDM_s[row], tableFontColor);
						break;
					case 13:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_wsZQMC_s[row], tableFontColor);
						break;
					case 14:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_sWTSL_s[row], tableFontColor);
						break;
					case 15:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_sWTJG_s[row], tableFontColor);
						break;
					case 16:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_sCJSJ_s[row], tableFontColor);
						break;
					case 17:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_sCJSL_s[row], tableFontColor);
						break;
					case 18:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_sCJJG_s[row], tableFontColor);
						break;
					case 19:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_sCJJE_s[row], tableFontColor);
						break;
					case 20:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col,
								ptl.resp_sCJBH == null ? "" : ptl.resp_sCJBH[row], tableFontColor);
						break;
					case 21:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_sPoststr[row], tableFontColor);
						break;
					case 22:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_sBondintr_s[row], tableFontColor);
						break;
					case 23:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_wsWTLX_s[row], tableFontColor);
						break;
					case 24:
						setData(gfzrlscjcxDatas, gfzrlscjcxColors, row, col, ptl.resp_sWTRQ_s[row], tableFontColor);
						break;
					default:
						continue;
				}
			}
		}
	}

	/** 获取成交查询表格标题栏内容 */
	public static String[] gfzrcjcxDataTitle() {
		gfzr_cjcx_titles = JyQueryFieldsConfigs.init_gfzr_cjcx_titles();
		return gfzr_cjcx_titles;
	}

	/** 获取当日成交查询栏目表格数据数组集合 */
	public static void gfzrDRcjcxData(JYDRCJCXProtocol ptl, String[][] cjcxdrgfzrDatas, int[][] cjcxdrgfzrColors) {
		// Same-day fills with the gfzr id list. The mapping matches jyDRcjcxData exactly, so both
		// switches must stay in step.
		gfzr_cjcx_id = JyQueryFieldsConfigs.init_gfzr_cjcx_id();
		int tableFontColor = Theme.jyZDPColor[1];
		for (int row = 0; row < cjcxdrgfzrDatas.length; row++) {
			for (int col = 0; col < gfzr_cjcx_id.length; col++) {
				// The colour index is the buy/sell category plus one, and it must stay inside
				// jyZDPColor.
				tableFontColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sMMLB_s[row]) + 1];

				switch (gfzr_cjcx_id[col]) {
					case 0:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sWTRQ_s[row], tableFontColor);
						break;
					case 1:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sWTSJ_s[row], tableFontColor);
						break;
					case 2:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sJYSDM_s[row], tableFontColor);
						break;
					case 3:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sJYSJC_s[row], tableFontColor);
						break;
					case 4:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sGDDM_s[row], tableFontColor);
						break;
					case 5:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sGDXM_s[row], tableFontColor);
						break;
					case 6:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sZJZH_s[row], tableFontColor);
						break;
					case 7:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sHBDM_s[row], tableFontColor);
						break;
					case 8:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sHBMC_s[row], tableFontColor);
						break;
					case 9:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sHTXH_s[row], tableFontColor);
						break;
					case 10:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sCJBH_s[row], tableFontColor);
						break;
					case 11:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sZQDM_s[row], tableFontColor);
						break;
					case 12:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sZQMC_s[row], tableFontColor);
						break;
					case 13:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sMMLB_s[row], tableFontColor);
						break;
					case 14:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_mmlbsm_s[row], tableFontColor);
						break;
					case 15:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sWTSL_s[row], tableFontColor);
						break;
					case 16:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sWTJG_s[row], tableFontColor);
						break;
					case 17:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sCJSJ_s[row], tableFontColor);
						break;
					case 18:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sCJSL_s[row], tableFontColor);
						break;
					case 19:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sCJJG_s[row], tableFontColor);
						break;
					case 20:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sCJJE_s[row], tableFontColor);
						break;
					case 21:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sBJFS_s[row], tableFontColor);
						break;
					case 22:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sCJLX_s[row], tableFontColor);
						break;
					case 23:
						// An empty description is displayed as "---".
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sCJLXSM_s[row].equals("") ? "---"
								: ptl.resp_sCJLXSM_s[row], tableFontColor);
						break;
					case 24:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sPoststr_s[row], tableFontColor);
						break;
					case 25:
						setData(cjcxdrgfzrDatas, cjcxdrgfzrColors, row, col, ptl.resp_sBondintr_s[row], tableFontColor);
						break;
					default:
						continue;
				}
			}
		}
	}

	public static String[] jyyzzzcxDataTitle() {
		// These titles are loaded from init_rzrq_dkhdyh_zzcx_titles. No fill method in this class
		// uses them.
		jyyzzzcxTitles = JyQueryFieldsConfigs.init_rzrq_dkhdyh_zzcx_titles();
		return jyyzzzcxTitles;
	}

}
