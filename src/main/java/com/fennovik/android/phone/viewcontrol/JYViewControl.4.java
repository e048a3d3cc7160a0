package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.utils.JYTradeUtils;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYRGKSCXProtocol;
import com.fennovik.common.protocol.jy.JYXGPHCXProtocol;
import com.fennovik.commons.lang.StringUtils;

/**
 * 
 * @ClassName: JYViewControl
 * @Description: 交易逻辑
 * 
 */
public class JYViewControl {

	/** 供查询的变量 **/
	public static String[] gfzr_wtcdcx_titles;
	/** 当日委托撤单查询 */
	public static int[] jy_wtcdcx_id;
	/**
	 * Set by jyDRwtcdcxDataTitle each time it runs; null until then.
	 */
	public static String[] jy_wtcdcx_titles;

	/**
	 * Set by sgb_drwtcx_data on each call; null until then.
	 */
	public static int[] sgb_drwtcx_id;
	public static String[] sgb_drwtcx_titles;

	/** 中签查询 **/
	public static int[] jy_zqcx_id;

	/**
	 * Written by jy_rgkscx_data from either the rgkscx or the zqcx config, depending on rowID.
	 */
	public static int[] jy_rgkscx_id;
	public static String[] jy_rgkscx_titles;

	/** 当日委托查询 **/
	public static int[] jy_drwtcx_id;
	/**
	 * Set by get_jy_drwtcx_titles each time it runs; null until then.
	 */
	public static String[] jy_drwtcx_titles;


	
	
	/**
	 * 中签查询，data 的显示数据
	 * 
	 * @param ptl
	 * @param datas
	 * @param colors
	 */
	public static void jy_zqcx_data(JYXGPHCXProtocol ptl, String[][] datas,
			int[][] colors) {
		// The id list is reloaded on every call and stored in the shared static field. Each
		// position in the list is an output column, and the id at that position picks the response
		// field, so the config alone decides which fields appear and in what order.
		jy_zqcx_id = JyQueryFieldsConfigs.init_jy_zqcx_id(); // 获取自定义的ID，fields也是根据这个ID来确定的
		// Every cell of this query gets the same colour, index 1 of the theme table, whatever the
		// row holds.
		int fontColor = Theme.jyZDPColor[1];
		// Rows follow datas.length, so every resp_*_s array chosen by the config must hold at
		// least that many entries, and each datas row must be at least as wide as the id list. An
		// id with no matching case leaves its cell untouched.
		for (int row = 0; row < datas.length; row++) {
			for (int colum = 0; colum < jy_zqcx_id.length; colum++) {
				switch (jy_zqcx_id[colum]) {
				case 0:
					setData(datas, colors, row, colum, ptl.resp_sPHRQ_s[row], fontColor);
					break;
				case 1:
					setData(datas, colors, row, colum, ptl.resp_sZJZH_s[row], fontColor);
					break;
				case 2:
					setData(datas, colors, row, colum, ptl.resp_sJYSDM_s[row], fontColor);
					break;
				case 3:
					setData(datas, colors, row, colum, ptl.resp_sJYSJC_s[row], fontColor);
					break;
				case 4:
					setData(datas, colors, row, colum, ptl.resp_sZQDM_s[row], fontColor);
					break;
				case 5:
					setData(datas, colors, row, colum, ptl.resp_sZQMC_s[row], fontColor);
					break;
				case 6:
					setData(datas, colors, row, colum, ptl.resp_sHTXH_s[row], fontColor);
					break;
				case 7:
					setData(datas, colors, row, colum, ptl.resp_sCJSL_s[row], fontColor);
					break;
				case 8:
					setData(datas, colors, row, colum, ptl.resp_sSGPH_s[row], fontColor);
					break;
				case 9:
					setData(datas, colors, row, colum, ptl.resp_sZQBS_s[row], fontColor);
					break;
				case 10:
					setData(datas, colors, row, colum, ptl.resp_sZQBSSM_s[row], fontColor);
					break;
				case 11:
					setData(datas, colors, row, colum, ptl.resp_sGDDM_s[row], fontColor);
					break;
				case 12:
					setData(datas, colors, row, colum, ptl.resp_sCJJG_s[row], fontColor);
					break;
				case 13:
					setData(datas, colors, row, colum, ptl.resp_sFQSL_s[row], fontColor);
					break;
				case 14:
					setData(datas, colors, row, colum, ptl.resp_sZQRQ_s[row], fontColor);
					break;
				case 15:
					setData(datas, colors, row, colum, ptl.resp_sZQSL_s[row], fontColor);
					break;
				case 16:
					setData(datas, colors, row, colum, ptl.resp_sJKJE_s[row], fontColor);
					break;
				case 17:
					setData(datas, colors, row, colum, ptl.resp_sJG_s[row], fontColor);
					break;
				case 18:
					setData(datas, colors, row, colum, ptl.resp_sJSSX_s[row], fontColor);
					break;
				case 19:
					setData(datas, colors, row, colum, ptl.resp_sZQJE_s[row], fontColor);
					break;
				case 20:
					setData(datas, colors, row, colum, ptl.resp_sYJKSL_s[row], fontColor);
					break;
				case 21:
					setData(datas, colors, row, colum, ptl.resp_sLCZT_s[row], fontColor);
					break;
				case 22:
					setData(datas, colors, row, colum, ptl.resp_sLCZTSM_s[row], fontColor);
					break;
				}
			}

		}
	}

	/**
	 * rgkscx 查询，table 显示
	 * 
	 * @return
	 */
	public static String[] get_jy_rgkscx_titles() {
		// Each call rereads the config and replaces the shared array. Callers holding the previous
		// array keep their own reference.
		jy_rgkscx_titles = JyQueryFieldsConfigs.init_jy_rgkscx_titles();
		return jy_rgkscx_titles;
	}

	/**
	 * rgkscx 查询，data 的显示数据
	 * 
	 * @param ptl
	 * @param data
	 * @param colors
	 * @param rowID 1000 用 rgkscx 的字段ID，1001 用 zqcx 的字段ID
	 */
	public static void jy_rgkscx_data(JYRGKSCXProtocol ptl, String[][] data, int[][] colors, int rowID) {
		// Despite its name, colum holds the number of rows (data.length) and bounds the outer loop
		// over j, so every ptl.resp_* array read below needs at least that many entries.
		int colum = data.length;
		// Any rowID other than 1000 or 1001 skips both assignments, so jy_rgkscx_id keeps whatever
		// an earlier call left, and stays null if no call has set it yet.
		switch (rowID) {
		case 1000:
			jy_rgkscx_id = JyQueryFieldsConfigs.init_jy_rgkscx_id(); // 获取自定义的ID，fields也是根据这个ID来确定的
			break;
		case 1001:
			// With 1001 the ids come from the zqcx config but are still read through this method's
			// case table. For example, id 5 here yields resp_GDDM, not the field that id 5 selects
			// in jy_zqcx_data.
			jy_rgkscx_id = JyQueryFieldsConfigs.init_jy_zqcx_id();
			break;
		}
		int fontColor = Theme.jyZDPColor[1];
		for (int j = 0; j < colum; j++) {
			for (int i = 0; i < jy_rgkscx_id.length; i++) {
				switch (jy_rgkscx_id[i]) {
				case 0: // JYRQ;
					setData(data, colors, j, i, ptl.resp_JYRQ[j], fontColor);
					break;
				case 1: // JYS;
					setData(data, colors, j, i, ptl.resp_JYSDM[j], fontColor);
					break;
				case 2: // BK;
					setData(data, colors, j, i, ptl.resp_BK[j], fontColor);
					break;
				case 3:
					setData(data, colors, j, i, ptl.resp_KHH[j], fontColor);
					break;
				case 4: // ZJZH;
					setData(data, colors, j, i, ptl.resp_ZJZH[j], fontColor);
					break;
				case 5:
					setData(data, colors, j, i, ptl.resp_GDDM[j], fontColor);
					break;
				case 6: // YYB;
					setData(data, colors, j, i, ptl.resp_YYBDM[j], fontColor);
					break;
				case 7: // ZQDM;
					setData(data, colors, j, i, ptl.resp_ZQDM[j], fontColor);
					break;
				case 8: // ZQMC;
					setData(data, colors, j, i, ptl.resp_ZQMC[j], fontColor);
					break;
				case 9:
					setData(data, colors, j, i, ptl.resp_WTXH[j], fontColor);
					break;
				case 10: // JKRQ;
					setData(data, colors, j, i, ptl.resp_JKRQ[j], fontColor);
					break;
				case 11:
					setData(data, colors, j, i, ptl.resp_ZQSL[j], fontColor);
					break;
				case 12:
					setData(data, colors, j, i, ptl.resp_SGJG[j], fontColor);
					break;
				case 13:
					setData(data, colors, j, i, ptl.resp_YJKRQ[j], fontColor);
					break;
				case 14:
					setData(data, colors, j, i, ptl.resp_YJKSL[j], fontColor);
					break;
				case 15:
					setData(data, colors, j, i, ptl.resp_YJKJE[j], fontColor);
					break;
				case 16:
					setData(data, colors, j, i, ptl.resp_JYSQRSL[j], fontColor);
					break;
				case 17:
					setData(data, colors, j, i, ptl.resp_YINGJKJE[j], fontColor);
					break;
				case 18:
					setData(data, colors, j, i, ptl.resp_JYSJC[j], fontColor);
					break;
				case 19:
					setData(data, colors, j, i, ptl.resp_XWH[j], fontColor);
					break;
				case 20:
					setData(data, colors, j, i, ptl.resp_BZ[j], fontColor);
					break;
				}
			}
		}
	}

	/**
	 * 当日委托查询，table 显示
	 * 
	 * @return
	 */
	public static String[] get_jy_drwtcx_titles() {
		jy_drwtcx_titles = JyQueryFieldsConfigs.init_jy_drwtcx_titles();
		return jy_drwtcx_titles;
	}

	/**
	 * 当日委托查询，data 的显示数据
	 * 
	 * @param ptl
	 * @param datas
	 * @param colors
	 */
	public static void jy_drwtcx_data(JYDRWTCXProtocol ptl, String[][] datas, int[][] colors) {
		// Reloaded per call like the zqcx ids; the position in this list is the column, the id is
		// the field.
		jy_drwtcx_id = JyQueryFieldsConfigs.init_jy_drwtcx_id(); // 获取自定义的ID，fields也是根据这个ID来确定的
		int fontColor = Theme.jyZDPColor[1];
		for (int row = 0; row < datas.length; row++) {
			for (int colum = 0; colum < jy_drwtcx_id.length; colum++) {
				// The colour depends on the row's buy/sell category: getTradeMMLB's result is
				// shifted by one into Theme.jyZDPColor, so a result of 0 picks index 1. That
				// result plus one must stay inside the theme table. The colour only depends on the
				// row, so it is the same for every column.
				int tempColor = Theme.jyZDPColor[JYTradeUtils
						.getTradeMMLB(ptl.resp_sMMLB_s[row]) + 1];
				switch (jy_drwtcx_id[colum]) {
				case 0:
					setData(datas, colors, row, colum, ptl.resp_sWTRQ_s[row], tempColor);
					break;
				case 1:
					setData(datas, colors, row, colum, ptl.resp_sWTSJ_s[row], tempColor);
					break;
				case 2:
					setData(datas, colors, row, colum, ptl.resp_sJYSDM_s[row], tempColor);
					break;
				case 3:
					setData(datas, colors, row, colum, ptl.resp_sJYSJC_s[row], tempColor);
					break;
				case 4:
					setData(datas, colors, row, colum, ptl.resp_sGDDM_s[row], tempColor);
					break;
				case 5:
					setData(datas, colors, row, colum, ptl.resp_sGDXM_s[row], tempColor);
					break;
				case 6:
					setData(datas, colors, row, colum, ptl.resp_sZJZH_s[row], tempColor);
					break;
				case 7:
					setData(datas, colors, row, colum, ptl.resp_sHBDM_s[row], tempColor);
					break;
				case 8:
					setData(datas, colors, row, colum, ptl.resp_sHBMC_s[row], tempColor);
					break;
				case 9:
					setData(datas, colors, row, colum, ptl.resp_sHTXH_s[row], tempColor);
					break;
				case 10:
					setData(datas, colors, row, colum, ptl.resp_sZQDM_s[row], tempColor);
					break;
				case 11:
					setData(datas, colors, row, colum, ptl.resp_sZQMC_s[row], tempColor);
					break;
				case 12:
					setData(datas, colors, row, colum, ptl.resp_sMMLB_s[row], tempColor);
					break;
				case 13:
					setData(datas, colors, row, colum, ptl.resp_mmlbsm_s[row], tempColor);
					break;
				case 14:
					setData(datas, colors, row, colum, ptl.resp_sWTSL_s[row], tempColor);
					break;
				case 15:
					setData(datas, colors, row, colum, ptl.resp_sWTJG_s[row], tempColor);
					break;
				case 16:
					setData(datas, colors, row, colum, ptl.resp_sCDBZ_s[row], tempColor);
					break;
				case 17:
					setData(datas, colors, row, colum, ptl.resp_cdbzsm_s[row], tempColor);
					break;
				case 18:
					setData(datas, colors, row, colum, ptl.resp_sCJSL_s[row], tempColor);
					break;
				case 19:
					setData(datas, colors, row, colum, ptl.resp_sCJJG_s[row], tempColor);
					break;
				case 20:
					setData(datas, colors, row, colum, ptl.resp_sCDSL_s[row], tempColor);
					break;
				case 21:
					setData(datas, colors, row, colum, ptl.resp_bjfs_s[row], tempColor);
					break;
				case 22:
					// An empty description is shown as "---" so the cell is never blank. The value
					// must not be null, since equals is called on it.
					if(ptl.resp_bjfssm_s[row].equals("")) {
						setData(datas, colors, row, colum, "---", tempColor);
					} else {
						setData(datas, colors, row, colum, ptl.resp_bjfssm_s[row], tempColor);
					}
					break;
				case 23:
					setData(datas, colors, row, colum, ptl.resp_sCJJE_s[row], tempColor);
					break;
				case 24:
					setData(datas, colors, row, colum, ptl.resp_sPoststr_s[row], tempColor);
					break;
				case 25:
					setData(datas, colors, row, colum, ptl.resp_sBondintr_s[row], tempColor);
					break;
				case 26:
					setData(datas, colors, row, colum, ptl.resp_sCzrq_s[row], tempColor);
					break;
				// Ids 27 and 28 are handled only here. The sgb and wtcdcx tables stop at 26, so
				// those ids leave their cells unset there.
				case 27:
					setData(datas, colors, row, colum, ptl.resp_ZDZQZT_s[row], tempColor);
					break;
				case 28:
					setData(datas, colors, row, colum, ptl.resp_ZQZZRQ_s[row], tempColor);
					break;
				}
			}
		}
	}

	/**
	 * 申购宝 当日委托查询，table 显示
	 * 
	 * @return
	 */
	public static String[] get_sgb_drwtcx_titles() {
		sgb_drwtcx_titles = JyQueryFieldsConfigs.init_sgb_drwtcx_titles();
		return sgb_drwtcx_titles;
	}

	/**
	 * 申购宝 当日委托查询，data 的显示数据（只填买卖类别为 "P" 的行）
	 * 
	 * @param ptl
	 * @param datas
	 * @param colors
	 */
	public static void sgb_drwtcx_data(JYDRWTCXProtocol ptl, String[][] datas, int[][] colors) {
		// Reloaded per call; same position-is-column, id-is-field rule as the other queries.
		sgb_drwtcx_id = JyQueryFieldsConfigs.init_sgb_drwtcx_id(); // 获取自定义的ID，fields也是根据这个ID来确定的
		int fontColor = Theme.jyZDPColor[1];
		for (int row = 0; row < datas.length; row++) {
			// Only rows whose category is exactly "P" are filled. The empty check runs first so
			// equals is never reached for an empty category. Other rows keep their earlier
			// contents in datas and colors, and the row index is shared with ptl, so filled rows
			// are not packed together.
			if(!StringUtils.isEmpty(ptl.resp_sMMLB_s[row])) {
				if(ptl.resp_sMMLB_s[row].equals("P")) {
					for (int colum = 0; colum < sgb_drwtcx_id.length; colum++) {
						// "P" rows take whatever colour getTradeMMLB maps "P" to, shifted by one
						// into the theme table.
						int tempColor = Theme.jyZDPColor[JYTradeUtils
								.getTradeMMLB(ptl.resp_sMMLB_s[row]) + 1];
						switch (sgb_drwtcx_id[colum]) {
						case 0:
							setData(datas, colors, row, colum, ptl.resp_sWTRQ_s[row], tempColor);
							break;
						case 1:
							setData(datas, colors, row, colum, ptl.resp_sWTSJ_s[row], tempColor);
							break;
						case 2:
							setData(datas, colors, row, colum, ptl.resp_sJYSDM_s[row], tempColor);
							break;
						case 3:
							setData(datas, colors, row, colum, ptl.resp_sJYSJC_s[row], tempColor);
							break;
						case 4:
							setData(datas, colors, row, colum, ptl.resp_sGDDM_s[row], tempColor);
							break;
						case 5:
							setData(datas, colors, row, colum, ptl.resp_sGDXM_s[row], tempColor);
							break;
						case 6:
							setData(datas, colors, row, colum, ptl.resp_sZJZH_s[row], tempColor);
							break;
						case 7:
							setData(datas, colors, row, colum, ptl.resp_sHBDM_s[row], tempColor);
							break;
						case 8:
							setData(datas, colors, row, colum, ptl.resp_sHBMC_s[row], tempColor);
							break;
						case 9:
							setData(datas, colors, row, colum, ptl.resp_sHTXH_s[row], tempColor);
							break;
						case 10:
							setData(datas, colors, row, colum, ptl.resp_sZQDM_s[row], tempColor);
							break;
						case 11:
							setData(datas, colors, row, colum, ptl.resp_sZQMC_s[row], tempColor);
							break;
						case 12:
							setData(datas, colors, row, colum, ptl.resp_sMMLB_s[row], tempColor);
							break;
						case 13:
							setData(datas, colors, row, colum, ptl.resp_mmlbsm_s[row], tempColor);
							break;
						case 14:
							setData(datas, colors, row, colum, ptl.resp_sWTSL_s[row], tempColor);
							break;
						case 15:
							setData(datas, colors, row, colum, ptl.resp_sWTJG_s[row], tempColor);
							break;
						case 16:
							setData(datas, colors, row, colum, ptl.resp_sCDBZ_s[row], tempColor);
							break;
						case 17:
							setData(datas, colors, row, colum, ptl.resp_cdbzsm_s[row], tempColor);
							break;
						case 18:
							setData(datas, colors, row, colum, ptl.resp_sCJSL_s[row], tempColor);
							break;
						case 19:
							setData(datas, colors, row, colum, ptl.resp_sCJJG_s[row], tempColor);
							break;
						case 20:
							setData(datas, colors, row, colum, ptl.resp_sCDSL_s[row], tempColor);
							break;
						case 21:
							setData(datas, colors, row, colum, ptl.resp_bjfs_s[row], tempColor);
							break;
						case 22:
							// Same "---" rule as the day-order table; a null description would
							// throw here.
							if(ptl.resp_bjfssm_s[row].equals("")) {
								setData(datas, colors, row, colum, "---", tempColor);
							} else {
								setData(datas, colors, row, colum, ptl.resp_bjfssm_s[row], tempColor);
							}
							break;
						case 23:
							setData(datas, colors, row, colum, ptl.resp_sCJJE_s[row], tempColor);
							break;
						case 24:
							setData(datas, colors, row, colum, ptl.resp_sPoststr_s[row], tempColor);
							break;
						case 25:
							setData(datas, colors, row, colum, ptl.resp_sBondintr_s[row], tempColor);
							break;
						case 26:
							setData(datas, colors, row, colum, ptl.resp_sCzrq_s[row], tempColor);
							break;
						}
					}
				} 
			}
		}
	}

	/**
	 * 当日委托撤单查询 的title
	 * 
	 * @return
	 */
	public static String[] jyDRwtcdcxDataTitle() {
		// Column order in the table follows the id list from init_wtcdcx_id. A title only matches
		// its column if this list names fields in the same order.
		jy_wtcdcx_titles = JyQueryFieldsConfigs.init_wtcdcx_fields();
		return jy_wtcdcx_titles;
	}

	/**
	 * 当日委托撤单查询
	 * 
	 * @param ptl
	 * @param datas
	 * @param colors
	 */
	public static void jyDRwtcdcxData(JYDRWTCXProtocol ptl, String[][] datas, int[][] colors) {
		// Reloaded per call into the shared static field, overwriting the list from any earlier
		// call.
		jy_wtcdcx_id = JyQueryFieldsConfigs.init_wtcdcx_id(); // 获取自定义的ID，fields也是根据这个ID来确定的
		int fontColor = Theme.jyZDPColor[1];
		for (int row = 0; row < datas.length; row++) {
			for (int colum = 0; colum < jy_wtcdcx_id.length; colum++) {
				// Same per-row colour rule as the day-order table: category result plus one
				// indexes the theme table.
				int tempColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sMMLB_s[row]) + 1];
				switch (jy_wtcdcx_id[colum]) {
				case 0:
					setData(datas, colors, row, colum, ptl.resp_sWTRQ_s[row], tempColor);
					break;
				case 1:
					setData(datas, colors, row, colum, ptl.resp_sWTSJ_s[row], tempColor);
					break;
				case 2:
					setData(datas, colors, row, colum, ptl.resp_sJYSDM_s[row], tempColor);
					break;
				case 3:
					setData(datas, colors, row, colum, ptl.resp_sJYSJC_s[row], tempColor);
					break;
				case 4:
					setData(datas, colors, row, colum, ptl.resp_sGDDM_s[row], tempColor);
					break;
				case 5:
					setData(datas, colors, row, colum, ptl.resp_sGDXM_s[row], tempColor);
					break;
				case 6:
					setData(datas, colors, row, colum, ptl.resp_sZJZH_s[row], tempColor);
					break;
				case 7:
					setData(datas, colors, row, colum, ptl.resp_sHBDM_s[row], tempColor);
					break;
				case 8:
					setData(datas, colors, row, colum, ptl.resp_sHBMC_s[row], tempColor);
					break;
				case 9:
					setData(datas, colors, row, colum, ptl.resp_sHTXH_s[row], tempColor);
					break;
				case 10:
					setData(datas, colors, row, colum, ptl.resp_sZQDM_s[row], tempColor);
					break;
				case 11:
					setData(datas, colors, row, colum, ptl.resp_sZQMC_s[row], tempColor);
					break;
				case 12:
					setData(datas, colors, row, colum, ptl.resp_sMMLB_s[row], tempColor);
					break;
				case 13:
					setData(datas, colors, row, colum, ptl.resp_mmlbsm_s[row], tempColor);
					break;
				case 14:
					setData(datas, colors, row, colum, ptl.resp_sWTSL_s[row], tempColor);
					break;
				case 15:
					setData(datas, colors, row, colum, ptl.resp_sWTJG_s[row], tempColor);
					break;
				case 16:
					setData(datas, colors, row, colum, ptl.resp_sCDBZ_s[row], tempColor);
					break;
				case 17:
					setData(datas, colors, row, colum, ptl.resp_cdbzsm_s[row], tempColor);
					break;
				case 18:
					setData(datas, colors, row, colum, ptl.resp_sCJSL_s[row], tempColor);
					break;
				case 19:
					setData(datas, colors, row, colum, ptl.resp_sCJJG_s[row], tempColor);
					break;
				case 20:
					setData(datas, colors, row, colum, ptl.resp_sCDSL_s[row], tempColor);
					break;
				case 21:
					setData(datas, colors, row, colum, ptl.resp_bjfs_s[row], tempColor);
					break;
				case 22:
					// Empty descriptions become "---"; the value must not be null.
					if(ptl.resp_bjfssm_s[row].equals("")) {
						setData(datas, colors, row, colum, "---", tempColor);
					} else {
						setData(datas, colors, row, colum, ptl.resp_bjfssm_s[row], tempColor);
					}
					break;
				case 23:
					setData(datas, colors, row, colum, ptl.resp_sCJJE_s[row], tempColor);
					break;
				case 24:
					setData(datas, colors, row, colum, ptl.resp_sPoststr_s[row], tempColor);
					break;
				case 25:
					setData(datas, colors, row, colum, ptl.resp_sBondintr_s[row], tempColor);
					break;
				case 26:
					setData(datas, colors, row, colum, ptl.resp_sCzrq_s[row], tempColor);
					break;
				}
			}
		}
	}

	/**
	 * gfzr 委托撤单查询 的title
	 * 
	 * @return
	 */
	public static String[] gfzrDRwtcdcxDataTitle() {
		// Each call replaces the shared array with a fresh read of the config.
		gfzr_wtcdcx_titles = JyQueryFieldsConfigs.init_gfzr_wtcdcx_fields();
		return gfzr_wtcdcx_titles;
	}
}
