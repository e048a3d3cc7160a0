/*
 * Turns response objects from credit-account queries into the string table and text-color table
 * that a list screen shows; the labels cover 融资/融券 debts, contracts, holdings, collateral, orders,
 * fills, fund flows and bank transfers. Most screens use a pair of methods: a titles method loads
 * the column headers from RzrqQueryFieldsConfigs or JyQueryFieldsConfigs, and a data method loads
 * an id list and walks every row of caller-allocated datas and colors arrays. For each row, column
 * j receives the response field named by the j-th id, through setData. Colors are taken from
 * Theme.jyZDPColor: index 1 by default, or chosen per row from a trade-side code, the sign of an
 * amount, or a comparison of cost and market price. The static fields are overwritten on every
 * call and hold only the last headers or ids loaded.
 */
package com.fennovik.android.phone.viewcontrol;

import android.graphics.Color;

import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.utils.JYTradeUtils;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.jy.JYBDZQCXProtocol;
import com.fennovik.common.protocol.jy.JYCCCXProtocol;
import com.fennovik.common.protocol.jy.JYDBPZQCXProtocol;
import com.fennovik.common.protocol.jy.JYDRCJCXProtocol;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYHYCXProtocol;
import com.fennovik.common.protocol.jy.JYLSCJCXProtocol;
import com.fennovik.common.protocol.jy.JYLSWTCXProtocol;
import com.fennovik.common.protocol.jy.JYRQZHTCCXProtocol;
import com.fennovik.common.protocol.jy.JYRZRQHYCHSXCXProtocol;
import com.fennovik.common.protocol.jy.JYYZZZCXProtocol;
import com.fennovik.common.protocol.jy.JYZCFZCXProtocol;
import com.fennovik.common.protocol.jy.JYZJLSCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTJRDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTJRHYCHMXCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTJRTCCCCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTJRTCZJCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTJRYDJRHYCXProtocol;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;

/**
 * Holds only static members, so every screen that uses it shares the same cached header and id
 * fields. Callers must size datas and colors themselves, with at least as many columns as the id
 * list has entries, and must not have more rows than the response arrays have entries.
 */
public class RZRQViewControl {

	/**
	 * Sixteen labels whose positions match the fixed column indexes 0 to 15 that jy_zjfzcx_data
	 * writes, for example index 1 (币种) receives the currency label. It is set here rather than
	 * loaded from a config class, and this class never reassigns it.
	 */
	public static String[] jy_zjfzcx_titles = {"资金账号", "币种", "总资产", "保证金可用余额", "资金余额", "可用资金", "总负债", "融资负债", "融券负债",
			"融资信用限额", "融券信用限额", "可融资额度", "可融券额度", "维持担保比例", "担保品市值", "罚息率"};

	/**
	 * Each header field stays null until its titles method runs, and is then replaced by that
	 * method's next result on every call; this one is filled by rzrq_wtcx_titles.
	 */
	public static String[] rzrq_lswtcx_titles;

	/**
	 * Each id field is reloaded at the start of its data method, so reading it before the first
	 * fill gives null; this one is loaded by rzrq_wtcx_Data.
	 */
	public static int[] rzrq_lswtcx_id;
	/**
	 * Holds column titles even though its name ends in Data; rzrq_drwtcx_titles stores the result
	 * of init_wtcx_titles here. The method rzrq_drwtcx_Data has the same name, which Java allows
	 * because fields and methods use separate namespaces.
	 */
	public static String[] rzrq_drwtcx_Data;
	public static int[] rzrq_drwtcx_id;

	public static String[] rzrq_cccx_titles;
	public static int[] rzrq_cccx_id;

	public static String[] rzrq_zccx_titles;
	public static int[] rzrq_zccx_id;

	public static String[] rzrq_hycx_titles;
	public static int[] rzrq_hycx_id;

	public static String[] rzrq_hycx_ypc_titles;
	public static int[] rzrq_hycx_ypc_id;

	/**
	 * Holds the headers returned by rzrq_drcjcx_titles, not row data.
	 */
	public static String[] rzrq_drcjcx_Data;
	public static int[] rzrq_drcjcx_id;

	/**
	 * Holds the headers returned by rzrq_lscjcx_titles, not row data.
	 */
	public static String[] rzrq_lscjcx_Data;
	public static int[] rzrq_lscjcx_id;

	/**
	 * Filled by jy_rqqycx_titles from init_qycx_titles; its id counterpart uses the rzrq_ prefix
	 * instead of jy_.
	 */
	public static String[] jy_rqqycx_titles;
	public static int[] rzrq_rqqycx_id;

	public static String[] jy_bdzacx_titles;
	public static int[] rzrq_bdzacx_id;

	public static String[] jy_dbcx_titles;
	public static int[] jy_dbcx_ids;

	public static String[] jy_zjls_titles;
	public static int[] rzrq_zjls_id;

	public static String[] rzrq_wtcd_titles;
	public static int[] rzrq_wtcd_id;

	public static String[] jyRzrqHysxTitles;
	public static int[] jyRzrqHysxids;

	public static String[] jyyzzzcxTitles;
	public static int[] jyyzzzcxids;

	public static String[] jy_zrtjr_zqsqcx_titles;
	public static int[] jy_zrtjr_zqsqcx_id;

	public static String[] jy_zrtjr_wzzhycx_titles;
	public static int[] jy_zrtjr_wzzhycx_id;

	public static String[] jy_zrtjr_yzzhycx_titles;
	public static int[] jy_zrtjr_yzzhycx_id;

	public static String[] jy_zrtjr_wtcdcx_titles;
	public static int[] jy_zrtjr_wtcdcx_id;

	/**
	 * One header array serves the fills list, with two id arrays beside it, one for the 当日
	 * (same-day) fill method and one for the 历史 (history) fill method.
	 */
	public static String[] jy_zrtjr_zxrzrq_cjcx_titles;
	public static int[] jy_zrtjr_zxrzrq_drcjcx_id;
	public static int[] jy_zrtjr_zxrzrq_lscjcx_id;

	/**
	 * One header array, with separate same-day and history id arrays beside it, in the same way as
	 * the fill fields above.
	 */
	public static String[] jy_zrtjr_zxrzrq_wtcx_titles;
	public static int[] jy_zrtjr_zxrzrq_drwtcx_id;
	public static int[] jy_zrtjr_zxrzrq_lswtcx_id;

	public static String[] jy_zrtjr_zxrzrq_wtcdcx_titles;
	public static int[] jy_zrtjr_zxrzrq_wtcdcx_id;

	public static String[] jy_zrtjr_drwtcx_titles;
	public static int[] jy_zrtjr_drwtcx_id;

	public static String[] jy_zrtjr_tccccx_titles;
	public static int[] jy_zrtjr_tccccxid;

	public static String[] jy_zrtjr_zxrzrq_mxcx_titles;
	public static int[] jy_zrtjr_zxrzrq_mxcx_id;

	public static String[] jy_zrtjr_zxrzrq_bdcx_titles;
	public static int[] jy_zrtjr_zxrzrq_bdcx_id;

	public static String[] jy_zrtjr_zxrzrq_tczjcx_titles;
	public static int[] jy_zrtjr_zxrzrq_tczjcx_id;

	public static String[] jy_zrtjr_zxrzrq_yzzhycx_titles;
	public static int[] jy_zrtjr_zxrzrq_yzzhycx_id;

	public static String[] jy_zrtjr_zxrzrq_wzzhycx_titles;
	public static int[] jy_zrtjr_zxrzrq_wzzhycx_id;

	/**
	 * Requests a new header array from RzrqQueryFieldsConfigs on each call, stores it in the
	 * static field and returns that same reference, so the caller and the field share one array.
	 * The order of these headers has to match the id order that get_jy_zrtjr_wzzhycx_data uses for
	 * columns.
	 */
	public static String[] get_jy_zrtjr_wzzhycx_titles() {
		jy_zrtjr_wzzhycx_titles = RzrqQueryFieldsConfigs.init_jy_zrtjr_wzzhycx_titles();
		return jy_zrtjr_wzzhycx_titles;
	}

	/**
	 * Fills row i of datas and colors from entry i of the parallel resp_ arrays in a
	 * JYZRTJRYDJRHYCXProtocol, choosing the source field of column j by the j-th configured id.
	 * Every cell gets jyZDPColor[1]. The row count comes from datas.length, so each resp_ array
	 * that is read must have at least that many entries or the fill stops with
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void get_jy_zrtjr_wzzhycx_data(JYZRTJRYDJRHYCXProtocol ptl, String[][] datas, int[][] colors) {
		// The id list is requested again on every call and the static field keeps only the latest
		// result; with zero rows the loop body never runs, but the field is still updated.
		jy_zrtjr_wzzhycx_id = RzrqQueryFieldsConfigs.init_jy_zrtjr_wzzhycx_id();
		// Index 1 is the entry that the sign-based methods below pick for a zero value (平); here
		// every cell uses it, whatever the row holds.
		int color_col = Theme.jyZDPColor[1];
		// j is the display column, not the id. For example, with ids {3, 0}, column 0 shows 证券代码
		// (resp_sZQDM) and column 1 shows 交易日期 (resp_sJYRQ).
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_zrtjr_wzzhycx_id.length; j++) {
				// Ids 0 to 27 are recognized; ids 17, 18, 19 and 25 have no label here and copy
				// their fields unchanged, like the others.
				switch (jy_zrtjr_wzzhycx_id[j]) {
					case 0:// 交易日期
						setData(datas, colors, i, j, ptl.resp_sJYRQ[i], color_col);
						break;
					case 1:// 约定类型
						setData(datas, colors, i, j, ptl.resp_sYDLX[i], color_col);
						break;
					case 2:// 约定类型说明

						setData(datas, colors, i, j, ptl.resp_wsYDLXSM[i], color_col);
						break;
					case 3:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM[i], color_col);
						break;
					case 4:// 证券名称
						setData(datas, colors, i, j, ptl.resp_wsZQMC[i], color_col);
						break;
					case 5:// 约定日融券价格

						setData(datas, colors, i, j, ptl.resp_sYDRQJG[i], color_col);
						break;
					case 6:// 合约数量
						setData(datas, colors, i, j, ptl.resp_sHYSL[i], color_col);
						break;
					case 7:// 合约金额
						setData(datas, colors, i, j, ptl.resp_sHYJE[i], color_col);
						break;
					case 8:// 合约期限
						setData(datas, colors, i, j, ptl.resp_sHYQX[i], color_col);
						break;
					case 9:// 合约状态
						setData(datas, colors, i, j, ptl.resp_sHYZT[i], color_col);
						break;
					case 10:// 合约状态说明
						setData(datas, colors, i, j, ptl.resp_sHYZTSM[i], color_col);
						break;
					case 11:// 证券币种
						setData(datas, colors, i, j, ptl.resp_sZQBZ[i], color_col);
						break;
					case 12:// 证券币种说明
						setData(datas, colors, i, j, ptl.resp_wsZQBZSM[i], color_col);
						break;
					case 13:// 证券乘数
						setData(datas, colors, i, j, ptl.resp_sZQCS[i], color_col);
						break;
					case 14:// 约定开始日期
						setData(datas, colors, i, j, ptl.resp_sYDKSRQ[i], color_col);
						break;
					case 15:// 到期日期
						setData(datas, colors, i, j, ptl.resp_sDQRQ[i], color_col);
						break;
					case 16:// 终止日期
						setData(datas, colors, i, j, ptl.resp_sZZRQ[i], color_col);
						break;
					case 17:
						setData(datas, colors, i, j, ptl.resp_sYJLX[i], color_col);
						break;
					case 18:
						setData(datas, colors, i, j, ptl.resp_sFXJE[i], color_col);
						break;
					case 19:
						setData(datas, colors, i, j, ptl.resp_sYHLX[i], color_col);
						break;
					case 20:// 合约利率
						setData(datas, colors, i, j, ptl.resp_sHYLL[i], color_col);
						break;
					case 21:// 合约编号
						setData(datas, colors, i, j, ptl.resp_sHYBH[i], color_col);
						break;
					case 22:// 股东代码
						setData(datas, colors, i, j, ptl.resp_sGDDM[i], color_col);
						break;
					case 23:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM[i], color_col);
						break;
					case 24:// 交易市场名称
						setData(datas, colors, i, j, ptl.resp_wsJYSMC[i], color_col);
						break;
					case 25:
						setData(datas, colors, i, j, ptl.resp_sPostStr[i], color_col);
						break;
					case 26:// 可融资金额
						setData(datas, colors, i, j, ptl.resp_sKRZKCJE[i], color_col);
						break;
					case 27:// 可融券数量
						setData(datas, colors, i, j, ptl.resp_sKRQKCSL[i], color_col);
						break;
					// An unrecognized id skips the cell, leaving whatever the caller put there; in
					// a freshly allocated array that is null text and color 0.
					default:
						break;
				}
			}
		}
	}

	/**
	 * Same pattern as get_jy_zrtjr_wzzhycx_titles, but loads the header list for the yzzhycx
	 * screen.
	 */
	public static String[] get_jy_zrtjr_yzzhycx_titles() {
		jy_zrtjr_yzzhycx_titles = RzrqQueryFieldsConfigs.init_jy_zrtjr_yzzhycx_titles();
		return jy_zrtjr_yzzhycx_titles;
	}

	/**
	 * Uses the same response class and the same 28-id mapping as get_jy_zrtjr_wzzhycx_data. Only
	 * the id list differs, so the two screens can show different columns, or a different column
	 * order, from the same kind of response.
	 */
	public static void get_jy_zrtjr_yzzhycx_data(JYZRTJRYDJRHYCXProtocol ptl, String[][] datas, int[][] colors) {
		jy_zrtjr_yzzhycx_id = RzrqQueryFieldsConfigs.init_jy_zrtjr_yzzhycx_id();
		int color_col = Theme.jyZDPColor[1];
		// Rows are counted from datas, not from ptl; the caller sizes datas to the number of
		// entries it wants shown.
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_zrtjr_yzzhycx_id.length; j++) {
				switch (jy_zrtjr_yzzhycx_id[j]) {
					case 0:// 交易日期
						setData(datas, colors, i, j, ptl.resp_sJYRQ[i], color_col);
						break;
					case 1:// 约定类型
						setData(datas, colors, i, j, ptl.resp_sYDLX[i], color_col);
						break;
					case 2:// 约定类型说明
						setData(datas, colors, i, j, ptl.resp_wsYDLXSM[i], color_col);
						break;
					case 3:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM[i], color_col);
						break;
					case 4:// 证券名称
						setData(datas, colors, i, j, ptl.resp_wsZQMC[i], color_col);
						break;
					case 5:// 约定日融券价格

						setData(datas, colors, i, j, ptl.resp_sYDRQJG[i], color_col);
						break;
					case 6:// 合约数量
						setData(datas, colors, i, j, ptl.resp_sHYSL[i], color_col);
						break;
					case 7:// 合约金额
						setData(datas, colors, i, j, ptl.resp_sHYJE[i], color_col);
						break;
					case 8:// 合约期限
						setData(datas, colors, i, j, ptl.resp_sHYQX[i], color_col);
						break;
					case 9:// 合约状态
						setData(datas, colors, i, j, ptl.resp_sHYZT[i], color_col);
						break;
					case 10:// 合约状态说明
						setData(datas, colors, i, j, ptl.resp_sHYZTSM[i], color_col);
						break;
					case 11:// 证券币种
						setData(datas, colors, i, j, ptl.resp_sZQBZ[i], color_col);
						break;
					case 12:// 证券币种说明
						setData(datas, colors, i, j, ptl.resp_wsZQBZSM[i], color_col);
						break;
					case 13:// 证券乘数
						setData(datas, colors, i, j, ptl.resp_sZQCS[i], color_col);
						break;
					case 14:// 约定开始日期
						setData(datas, colors, i, j, ptl.resp_sYDKSRQ[i], color_col);
						break;
					case 15:// 到期日期
						setData(datas, colors, i, j, ptl.resp_sDQRQ[i], color_col);
						break;
					case 16:// 终止日期
						setData(datas, colors, i, j, ptl.resp_sZZRQ[i], color_col);
						break;
					case 17:
						setData(datas, colors, i, j, ptl.resp_sYJLX[i], color_col);
						break;
					case 18:
						setData(datas, colors, i, j, ptl.resp_sFXJE[i], color_col);
						break;
					case 19:
						setData(datas, colors, i, j, ptl.resp_sYHLX[i], color_col);
						break;
					case 20:// 合约利率
						setData(datas, colors, i, j, ptl.resp_sHYLL[i], color_col);
						break;
					case 21:// 合约编号
						setData(datas, colors, i, j, ptl.resp_sHYBH[i], color_col);
						break;
					case 22:// 股东代码
						setData(datas, colors, i, j, ptl.resp_sGDDM[i], color_col);
						break;
					case 23:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM[i], color_col);
						break;
					case 24:// 交易市场名称
						setData(datas, colors, i, j, ptl.resp_wsJYSMC[i], color_col);
						break;
					case 25:
						setData(datas, colors, i, j, ptl.resp_sPostStr[i], color_col);
						break;
					case 26:// 可融资金额
						setData(datas, colors, i, j, ptl.resp_sKRZKCJE[i], color_col);
						break;
					case 27:// 可融券数量
						setData(datas, colors, i, j, ptl.resp_sKRQKCSL[i], color_col);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Loads the headers for the wtcdcx list of the JYZRTJRDRWTCXProtocol response and caches them
	 * in jy_zrtjr_wtcdcx_titles.
	 */
	public static String[] get_jy_zrtjr_wtcdcx_titles() {
		jy_zrtjr_wtcdcx_titles = RzrqQueryFieldsConfigs.init_jy_zrtjr_wtcdcx_titles();
		return jy_zrtjr_wtcdcx_titles;
	}

	/**
	 * Maps ids 0 to 17 onto the fields of a JYZRTJRDRWTCXProtocol row, with every cell in the
	 * index-1 color. The mapping is the same one that get_jy_zrtjr_drwtcx_data uses, so the two
	 * differ only in the id list they load.
	 */
	public static void get_jy_zrtjr_wtcdcx_data(JYZRTJRDRWTCXProtocol ptl, String[][] datas, int[][] colors) {
		jy_zrtjr_wtcdcx_id = RzrqQueryFieldsConfigs.init_jy_zrtjr_wtcdcx_id();
		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_zrtjr_wtcdcx_id.length; j++) {
				switch (jy_zrtjr_wtcdcx_id[j]) {
					// This list starts from 委托时间 rather than a trade date, so ids here do not mean
					// the same fields as the same numbers in the contract-list methods above.
					case 0:// 委托时间
						setData(datas, colors, i, j, ptl.resp_sWTSJ[i], color_col);
						break;
					case 1:// 约定类型
						setData(datas, colors, i, j, ptl.resp_sYDLX[i], color_col);
						break;
					case 2:// 约定类型说明
						setData(datas, colors, i, j, ptl.resp_wsYDLXSM[i], color_col);
						break;
					case 3:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM[i], color_col);
						break;
					case 4:// 证券名称
						setData(datas, colors, i, j, ptl.resp_wsZQMC[i], color_col);
						break;
					case 5:// 约定日融券价格
						setData(datas, colors, i, j, ptl.resp_sYDRQJG[i], color_col);
						break;
					case 6:// 合约数量
						setData(datas, colors, i, j, ptl.resp_sHYSL[i], color_col);
						break;
					case 7:// 合约金额
						setData(datas, colors, i, j, ptl.resp_sHYJE[i], color_col);
						break;
					case 8:// 合约期限
						setData(datas, colors, i, j, ptl.resp_sHYQX[i], color_col);
						break;
					case 9:// 约定开始日期
						setData(datas, colors, i, j, ptl.resp_sYDKSRQ[i], color_col);
						break;
					case 10:// 到期日期
						setData(datas, colors, i, j, ptl.resp_sDQRQ[i], color_col);
						break;
					case 11:// 终止日期
						setData(datas, colors, i, j, ptl.resp_sZZRQ[i], color_col);
						break;
					case 12:// 合约利率
						setData(datas, colors, i, j, ptl.resp_sHYLL[i], color_col);
						break;
					case 13:// 委托编号
						setData(datas, colors, i, j, ptl.resp_sWTBH[i], color_col);
						break;
					case 14:// 股东代码
						setData(datas, colors, i, j, ptl.resp_sGDDM[i], color_col);
						break;
					case 15:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM[i], color_col);
						break;
					case 16:// 交易市场名称
						setData(datas, colors, i, j, ptl.resp_wsJYSMC[i], color_col);
						break;
					// Id 17 copies resp_poststr, spelled in lower case in this response class,
					// unlike resp_sPostStr in the contract response.
					case 17:
						setData(datas, colors, i, j, ptl.resp_poststr[i], color_col);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Loads the headers for the tccccx list and caches them in jy_zrtjr_tccccx_titles.
	 */
	public static String[] get_jy_zrtjr_tccccx_titles() {
		jy_zrtjr_tccccx_titles = RzrqQueryFieldsConfigs.init_jy_zrtjr_tccccx_titles();
		return jy_zrtjr_tccccx_titles;
	}

	/**
	 * Fills rows from a JYZRTJRTCCCCXProtocol with ids 0 to 6; the id list is cached in
	 * jy_zrtjr_tccccxid, which has no underscore before id, unlike the other id fields.
	 */
	public static void get_jy_zrtjr_tccccx_data(JYZRTJRTCCCCXProtocol ptl, String[][] datas, int[][] colors) {
		jy_zrtjr_tccccxid = RzrqQueryFieldsConfigs.init_jy_zrtjr_tccccx_id();
		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_zrtjr_tccccxid.length; j++) {
				switch (jy_zrtjr_tccccxid[j]) {
					case 0:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM[i], color_col);
						break;
					case 1:// 证券名称
						setData(datas, colors, i, j, ptl.resp_wsZQMC[i], color_col);
						break;
					case 2:// 可用数量
						setData(datas, colors, i, j, ptl.resp_sKYSL[i], color_col);
						break;
					case 3:// 保证金比例
						setData(datas, colors, i, j, ptl.resp_sBZJBL[i], color_col);
						break;
					case 4:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM[i], color_col);
						break;
					case 5:// 交易市场名称
						setData(datas, colors, i, j, ptl.resp_wsJYSMC[i], color_col);
						break;
					// Id 6 copies resp_sPostStr unchanged.
					case 6:
						setData(datas, colors, i, j, ptl.resp_sPostStr[i], color_col);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Loads the headers for the order-cancel list and caches them in
	 * jy_zrtjr_zxrzrq_wtcdcx_titles.
	 */
	public static String[] get_jy_zrtjr_zxrzrq_wtcdcx_titles() {
		jy_zrtjr_zxrzrq_wtcdcx_titles = RzrqQueryFieldsConfigs.init_jy_zrtjr_zxrzrq_wtcdcx_titles();
		return jy_zrtjr_zxrzrq_wtcdcx_titles;
	}

	/**
	 * Fills rows from a JYDRWTCXProtocol, coloring every cell of a row by that row's buy/sell
	 * category. Ids 0 to 26 select fields that all carry an _s suffix in this response class.
	 */
	public static void get_jy_zrtjr_zxrzrq_wtcdcx_data(JYDRWTCXProtocol ptl, String[][] datas, int[][] colors) {
		jy_zrtjr_zxrzrq_wtcdcx_id = RzrqQueryFieldsConfigs.init_jy_zrtjr_zxrzrq_wtcdcx_id();
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_zrtjr_zxrzrq_wtcdcx_id.length; j++) {
				// 依据买卖类别取相应的颜色
				int color_col = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sMMLB_s[i]) + 1];
				// The color depends only on row i but is computed again for each column.
				// getTradeMMLB(...) + 1 is used as an index into jyZDPColor, so its result must
				// stay in the range that keeps that index valid; a result of -1 gives index 0, 0
				// gives index 1 and 1 gives index 2.
				switch (jy_zrtjr_zxrzrq_wtcdcx_id[j]) {
					case 0:// 委托日期
						setData(datas, colors, i, j, ptl.resp_sWTRQ_s[i], color_col);
						break;
					case 1:// 委托时间
						setData(datas, colors, i, j, ptl.resp_sWTSJ_s[i], color_col);
						break;
					case 2:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], color_col);
						break;
					case 3:// 交易市场简称
						setData(datas, colors, i, j, ptl.resp_sJYSJC_s[i], color_col);
						break;
					case 4:// 股东代码
						setData(datas, colors, i, j, ptl.resp_sGDDM_s[i], color_col);
						break;
					case 5:// 股东姓名
						setData(datas, colors, i, j, ptl.resp_sGDXM_s[i], color_col);
						break;
					case 6:// 资金账号
						setData(datas, colors, i, j, ptl.resp_sZJZH_s[i], color_col);
						break;
					case 7:// 货币代码
						setData(datas, colors, i, j, ptl.resp_sHBDM_s[i], color_col);
						break;
					case 8:// 货币名称
						setData(datas, colors, i, j, ptl.resp_sHBMC_s[i], color_col);
						break;
					case 9:// 合同序号
						setData(datas, colors, i, j, ptl.resp_sHTXH_s[i], color_col);
						break;
					case 10:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i], color_col);
						break;
					case 11:// 证券名称
						setData(datas, colors, i, j, ptl.resp_sZQMC_s[i], color_col);
						break;
					case 12:// 买卖类别
						setData(datas, colors, i, j, ptl.resp_sMMLB_s[i], color_col);
						break;
					case 13:// 买卖类别说明
						setData(datas, colors, i, j, ptl.resp_mmlbsm_s[i], color_col);
						break;
					case 14:// 委托数量
						setData(datas, colors, i, j, ptl.resp_sWTSL_s[i], color_col);
						break;
					case 15:// 委托价格
						setData(datas, colors, i, j, ptl.resp_sWTJG_s[i], color_col);
						break;
					case 16:// 撤单标志
						setData(datas, colors, i, j, ptl.resp_sCDBZ_s[i], color_col);
						break;
					case 17:// 撤单标志说明
						setData(datas, colors, i, j, ptl.resp_cdbzsm_s[i], color_col);
						break;
					case 18:// 成交数量
						setData(datas, colors, i, j, ptl.resp_sCJSL_s[i], color_col);
						break;
					case 19:// 成交价格
						setData(datas, colors, i, j, ptl.resp_sCJJG_s[i], color_col);
						break;
					case 20:// 撤单数量
						setData(datas, colors, i, j, ptl.resp_sCDSL_s[i], color_col);
						break;
					case 21:// 报价方式
						setData(datas, colors, i, j, ptl.resp_bjfs_s[i], color_col);
						break;
					case 22:// 报价方式说明
						// An empty 报价方式说明 is shown as "---" instead of a blank cell. The field
						// must not be null, because equals is called on it.
						setData(datas, colors, i, j, ptl.resp_bjfssm_s[i].equals("") ? "---" : ptl.resp_bjfssm_s[i],
								color_col);
						break;
					case 23:// 成交金额
						setData(datas, colors, i, j, ptl.resp_sCJJE_s[i], color_col);
						break;
					// Id 24 copies resp_sPoststr_s unchanged, and id 26 copies resp_sCzrq_s
					// unchanged.
					case 24:
						setData(datas, colors, i, j, ptl.resp_sPoststr_s[i], color_col);
						break;
					case 25:// 债券利息
						setData(datas, colors, i, j, ptl.resp_sBondintr_s[i], color_col);
						break;
					case 26:
						setData(datas, colors, i, j, ptl.resp_sCzrq_s[i], color_col);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Loads the one header array that is declared beside both the same-day and the history id
	 * arrays for the order list.
	 */
	public static String[] get_jy_zrtjr_zxrzrq_wtcx_titles() {
		jy_zrtjr_zxrzrq_wtcx_titles = RzrqQueryFieldsConfigs.init_jy_zrtjr_zxrzrq_wtcx_titles();
		return jy_zrtjr_zxrzrq_wtcx_titles;
	}

	/**
	 * Uses the same id-to-field mapping and the same row coloring as
	 * get_jy_zrtjr_zxrzrq_wtcdcx_data; only the id list loaded from RzrqQueryFieldsConfigs
	 * differs.
	 */
	public static void get_jy_zrtjr_zxrzrq_drwtcx_data(JYDRWTCXProtocol ptl, String[][] datas, int[][] colors) {
		jy_zrtjr_zxrzrq_drwtcx_id = RzrqQueryFieldsConfigs.init_jy_zrtjr_zxrzrq_drwtcx_id();
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_zrtjr_zxrzrq_drwtcx_id.length; j++) {

				// Looked up once per cell from resp_sMMLB_s[i], so every column of row i gets the
				// same color.
				int color_col = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sMMLB_s[i]) + 1];
				switch (jy_zrtjr_zxrzrq_drwtcx_id[j]) {
					case 0:// 委托日期
						setData(datas, colors, i, j, ptl.resp_sWTRQ_s[i], color_col);
						break;
					case 1:// 委托时间
						setData(datas, colors, i, j, ptl.resp_sWTSJ_s[i], color_col);
						break;
					case 2:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], color_col);
						break;
					case 3:// 交易市场简称
						setData(datas, colors, i, j, ptl.resp_sJYSJC_s[i], color_col);
						break;
					case 4:// 股东代码
						setData(datas, colors, i, j, ptl.resp_sGDDM_s[i], color_col);
						break;
					case 5:// 股东姓名
						setData(datas, colors, i, j, ptl.resp_sGDXM_s[i], color_col);
						break;
					case 6:// 资金账号
						setData(datas, colors, i, j, ptl.resp_sZJZH_s[i], color_col);
						break;
					case 7:// 货币代码
						setData(datas, colors, i, j, ptl.resp_sHBDM_s[i], color_col);
						break;
					case 8:// 货币名称
						setData(datas, colors, i, j, ptl.resp_sHBMC_s[i], color_col);
						break;
					case 9:// 合同序号
						setData(datas, colors, i, j, ptl.resp_sHTXH_s[i], color_col);
						break;
					case 10:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i], color_col);
						break;
					case 11:// 证券名称
						setData(datas, colors, i, j, ptl.resp_sZQMC_s[i], color_col);
						break;
					case 12:// 买卖类别
						setData(datas, colors, i, j, ptl.resp_sMMLB_s[i], color_col);
						break;
					case 13:// 买卖类别说明
						setData(datas, colors, i, j, ptl.resp_mmlbsm_s[i], color_col);
						break;
					case 14:// 委托数量
						setData(datas, colors, i, j, ptl.resp_sWTSL_s[i], color_col);
						break;
					case 15:// 委托价格
						setData(datas, colors, i, j, ptl.resp_sWTJG_s[i], color_col);
						break;
					case 16:// 撤单标志
						setData(datas, colors, i, j, ptl.resp_sCDBZ_s[i], color_col);
						break;
					case 17:// 撤单标志说明
						setData(datas, colors, i, j, ptl.resp_cdbzsm_s[i], color_col);
						break;
					case 18:// 成交数量
						setData(datas, colors, i, j, ptl.resp_sCJSL_s[i], color_col);
						break;
					case 19:// 成交价格
						setData(datas, colors, i, j, ptl.resp_sCJJG_s[i], color_col);
						break;
					case 20:// 撤单数量
						setData(datas, colors, i, j, ptl.resp_sCDSL_s[i], color_col);
						break;
					case 21:// 报价方式
						setData(datas, colors, i, j, ptl.resp_bjfs_s[i], color_col);
						break;
					case 22:// 报价方式说明
						// Empty text becomes "---", and a null entry is not allowed here, because
						// equals is called on it.
						setData(datas, colors, i, j, ptl.resp_bjfssm_s[i].equals("") ? "---" : ptl.resp_bjfssm_s[i],
								color_col);
						break;
					case 23:// 成交金额
						setData(datas, colors, i, j, ptl.resp_sCJJE_s[i], color_col);
						break;
					case 24:
						setData(datas, colors, i, j, ptl.resp_sPoststr_s[i], color_col);
						break;
					case 25:// 债券利息
						setData(datas, colors, i, j, ptl.resp_sBondintr_s[i], color_col);
						break;
					case 26:
						setData(datas, colors, i, j, ptl.resp_sCzrq_s[i], color_col);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Fills history orders from a JYLSWTCXProtocol. Compared with the same-day version, names come
	 * from the ws-prefixed fields (resp_wsJYSJC_s, resp_wsGDXM_s, resp_wsZQMC_s and others), the
	 * currency comes from resp_sBZ_s, and the price-method text comes from resp_wBJSM_s.
	 */
	public static void get_jy_zrtjr_zxrzrq_lswtcx_data(JYLSWTCXProtocol ptl, String[][] datas, int[][] colors) {
		jy_zrtjr_zxrzrq_lswtcx_id = RzrqQueryFieldsConfigs.init_jy_zrtjr_zxrzrq_lswtcx_id();
		// This starting value is overwritten before any cell is written, because the inner loop
		// assigns color_col from the row's buy/sell category first.
		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_zrtjr_zxrzrq_lswtcx_id.length; j++) {
				// 依据买卖类别取相应的颜色
				color_col = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sMMLB_s[i]) + 1];
				switch (jy_zrtjr_zxrzrq_lswtcx_id[j]) {
					case 0:// 委托日期
						setData(datas, colors, i, j, ptl.resp_sWTRQ_s[i], color_col);
						break;
					case 1:// 委托时间
						setData(datas, colors, i, j, ptl.resp_sWTSJ_s[i], color_col);
						break;
					case 2:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], color_col);
						break;
					case 3:// 交易市场简称
						setData(datas, colors, i, j, ptl.resp_wsJYSJC_s[i], color_col);
						break;
					case 4:// 股东代码
						setData(datas, colors, i, j, ptl.resp_sGDDM_s[i], color_col);
						break;
					case 5:// 股东姓名
						setData(datas, colors, i, j, ptl.resp_wsGDXM_s[i], color_col);
						break;
					case 6:// 资金账号
						setData(datas, colors, i, j, ptl.resp_sZJZH_s[i], color_col);
						break;
					case 7:// 币种
						setData(datas, colors, i, j, ptl.resp_sBZ_s[i], color_col);
						break;
					case 8:// 货币名称
						setData(datas, colors, i, j, ptl.resp_wsHBMC_s[i], color_col);
						break;
					case 9:// 合同序号
						setData(datas, colors, i, j, ptl.resp_sHTXH_s[i], color_col);
						break;
					case 10:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i], color_col);
						break;
					case 11:// 证券名称
						setData(datas, colors, i, j, ptl.resp_wsZQMC_s[i], color_col);
						break;
					case 12:// 买卖类别
						setData(datas, colors, i, j, ptl.resp_sMMLB_s[i], color_col);
						break;
					case 13:// 买卖类别说明
						setData(datas, colors, i, j, ptl.resp_wsMMLBSM_s[i], color_col);
						break;
					case 14:// 委托数量
						setData(datas, colors, i, j, ptl.resp_sWTSL_s[i], color_col);
						break;
					case 15:// 委托价格
						setData(datas, colors, i, j, ptl.resp_sWTJG_s[i], color_col);
						break;
					case 16:// 撤单标志
						setData(datas, colors, i, j, ptl.resp_sCDBZ_s[i], color_col);
						break;
					case 17:// 撤单标志说明
						setData(datas, colors, i, j, ptl.resp_wsCDBZSM_s[i], color_col);
						break;
					case 18:// 成交数量
						setData(datas, colors, i, j, ptl.resp_sCJSL_s[i], color_col);
						break;
					case 19:// 成交价格
						setData(datas, colors, i, j, ptl.resp_sCJJG_s[i], color_col);
						break;
					case 20:// 撤单数量
						setData(datas, colors, i, j, ptl.resp_sCDSL_s[i], color_col);
						break;
					case 21:// 报价方式
						setData(datas, colors, i, j, ptl.resp_sBJFS_s[i], color_col);
						break;
					case 22:// 报价方式说明
						// Empty 报价方式说明 becomes "---"; resp_wBJSM_s[i] must be non-null for the
						// equals call.
						setData(datas, colors, i, j, ptl.resp_wBJSM_s[i].equals("") ? "---" : ptl.resp_wBJSM_s[i],
								color_col);
						break;
					case 23:// 成交金额
						setData(datas, colors, i, j, ptl.resp_sCJJE_s[i], color_col);
						break;
					case 24:
						setData(datas, colors, i, j, ptl.resp_sPoststr_s[i], color_col);
						break;
					case 25:// 债券利息
						setData(datas, colors, i, j, ptl.resp_sBondintr_s[i], color_col);
						break;
					case 26:
						setData(datas, colors, i, j, ptl.resp_sCzrq_s[i], color_col);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Loads the single header array for the fills list, shared by the same-day and history fill
	 * fields declared together.
	 */
	public static String[] get_jy_zrtjr_zxrzrq_cjcx_titles() {
		jy_zrtjr_zxrzrq_cjcx_titles = RzrqQueryFieldsConfigs.init_jy_zrtjr_zxrzrq_cjcx_titles();
		return jy_zrtjr_zxrzrq_cjcx_titles;
	}

	/**
	 * Fills same-day trades from a JYDRCJCXProtocol, with ids 0 to 25 and the color of each row
	 * taken from its buy/sell category.
	 */
	public static void get_jy_zrtjr_zxrzrq_drcjcx_Data(JYDRCJCXProtocol ptl, String[][] datas, int[][] colors,
	                                                   String drrq) {
		jy_zrtjr_zxrzrq_drcjcx_id = RzrqQueryFieldsConfigs.init_jy_zrtjr_zxrzrq_drcjcx_id();
		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {

			for (int j = 0; j < jy_zrtjr_zxrzrq_drcjcx_id.length; j++) {
				// Computed inside the column loop from resp_sMMLB_s[i], so it stays the same
				// across a row; getTradeMMLB(...) + 1 must be a valid jyZDPColor index.
				color_col = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sMMLB_s[i]) + 1];

				switch (jy_zrtjr_zxrzrq_drcjcx_id[j]) {
					case 0:// 委托日期
						setData(datas, colors, i, j, ptl.resp_sWTRQ_s[i], color_col);
						break;
					case 1:// 委托时间
						setData(datas, colors, i, j, ptl.resp_sWTSJ_s[i], color_col);
						break;
					case 2:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], color_col);
						break;
					case 3:// 交易市场简称
						setData(datas, colors, i, j, ptl.resp_sJYSJC_s[i], color_col);
						break;
					case 4:// 股东代码
						setData(datas, colors, i, j, ptl.resp_sGDDM_s[i], color_col);
						break;
					case 5:// 股东姓名
						setData(datas, colors, i, j, ptl.resp_sGDXM_s[i], color_col);
						break;
					case 6:// 资金账号
						setData(datas, colors, i, j, ptl.resp_sZJZH_s[i], color_col);
						break;
					case 7:// 货币代码
						setData(datas, colors, i, j, ptl.resp_sHBDM_s[i], color_col);
						break;
					case 8:// 货币名称
						setData(datas, colors, i, j, ptl.resp_sHBMC_s[i], color_col);
						break;
					case 9:// 合同序号
						setData(datas, colors, i, j, ptl.resp_sHTXH_s[i], color_col);
						break;
					case 10:// 成交编号
						setData(datas, colors, i, j, ptl.resp_sCJBH_s[i], color_col);
						break;
					case 11:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i], color_col);
						break;
					case 12:// 证券名称
						setData(datas, colors, i, j, ptl.resp_sZQMC_s[i], color_col);
						break;
					case 13:// 买卖类别
						setData(datas, colors, i, j, ptl.resp_sMMLB_s[i], color_col);
						break;
					case 14:// 买卖类别说明
						setData(datas, colors, i, j, ptl.resp_mmlbsm_s[i], color_col);
						break;
					case 15:// 委托数量
						setData(datas, colors, i, j, ptl.resp_sWTSL_s[i], color_col);
						break;
					case 16:// 委托价格
						setData(datas, colors, i, j, ptl.resp_sWTJG_s[i], color_col);
						break;
					case 17:// 成交时间
						setData(datas, colors, i, j, ptl.resp_sCJSJ_s[i], color_col);
						break;
					case 18:// 成交数量
						setData(datas, colors, i, j, ptl.resp_sCJSL_s[i], color_col);
						break;
					case 19:// 成交价格
						setData(datas, colors, i, j, ptl.resp_sCJJG_s[i], color_col);
						break;
					case 20:// 成交金额
						setData(datas, colors, i, j, ptl.resp_sCJJE_s[i], color_col);
						break;
					case 21:// 报价方式
						setData(datas, colors, i, j, ptl.resp_sBJFS_s[i], color_col);
						break;
					case 22:// 成交类型
						// An empty 成交类型 shows as "---"; the entry must be non-null.
						setData(datas, colors, i, j, ptl.resp_sCJLX_s[i].equals("") ? "---" : ptl.resp_sCJLX_s[i],
								color_col);
						break;
					case 23:// 成交金额
						setData(datas, colors, i, j, ptl.resp_sCJJE_s[i], color_col);
						break;
					case 24:
						setData(datas, colors, i, j, ptl.resp_sPoststr_s[i], color_col);
						break;
					case 25:// 债券利息
						setData(datas, colors, i, j, ptl.resp_sBondintr_s[i], color_col);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Fills history trades from a JYLSCJCXProtocol. Here the row color is derived from the 摘要代码
	 * field rather than from a buy/sell category, and the row starts with 成交日期 instead of 委托日期.
	 */
	public static void get_jy_zrtjr_zxrzrq_lscjcx_Data(JYLSCJCXProtocol ptl, String[][] datas, int[][] colors) {
		jy_zrtjr_zxrzrq_lscjcx_id = RzrqQueryFieldsConfigs.init_jy_zrtjr_zxrzrq_lscjcx_id();

		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			JYTradeUtils.getTradeMMLB(ptl.resp_wsZYMC_s[i]);
			for (int j = 0; j < jy_zrtjr_zxrzrq_lscjcx_id.length; j++) {
				// 依据摘要代码取相应的颜色
				color_col = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sZYDM_s[i]) + 1];
				switch (jy_zrtjr_zxrzrq_lscjcx_id[j]) {
					case 0:// 成交日期
						setData(datas, colors, i, j, ptl.resp_sCJRQ_s[i], color_col);
						break;
					case 1:// 委托时间
						setData(datas, colors, i, j, ptl.resp_sWTSJ_s[i], color_col);
						break;
					case 2:// 摘要代码
						setData(datas, colors, i, j, ptl.resp_sZYDM_s[i], color_col);
						break;
					case 3:// 摘要名称
						setData(datas, colors, i, j, ptl.resp_wsZYMC_s[i], color_col);
						break;
					case 4:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], color_col);
						break;
					case 5:// 交易市场简称
						setData(datas, colors, i, j, ptl.resp_wsJYSJC_s[i], color_col);
						break;
					case 6:// 股东代码
						setData(datas, colors, i, j, ptl.resp_sGDDM_s[i], color_col);
						break;
					case 7:// 股东姓名
						setData(datas, colors, i, j, ptl.resp_wsGDXM_s[i], color_col);
						break;
					case 8:// 资金账号
						setData(datas, colors, i, j, ptl.resp_sZJZH_s[i], color_col);
						break;
					case 9:// 币种
						setData(datas, colors, i, j, ptl.resp_sBZ_s[i], color_col);
						break;
					case 10:// 货币名称
						setData(datas, colors, i, j, ptl.resp_wsHBMC_s[i], color_col);
						break;
					case 11:// 合同序号
						setData(datas, colors, i, j, ptl.resp_sHTXH_s[i], color_col);
						break;
					case 12:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i], color_col);
						break;
					case 13:// 证券名称
						setData(datas, colors, i, j, ptl.resp_wsZQMC_s[i], color_col);
						break;
					case 14:// 委托数量
						setData(datas, colors, i, j, ptl.resp_sWTSL_s[i], color_col);
						break;
					case 15:// 委托价格
						setData(datas, colors, i, j, ptl.resp_sWTJG_s[i], color_col);
						break;
					case 16:// 成交时间
						setData(datas, colors, i, j, ptl.resp_sCJSJ_s[i], color_col);
						break;
					case 17:// 成交数量
						setData(datas, colors, i, j, ptl.resp_sCJSL_s[i], color_col);
						break;
					case 18:// 成交价格
						setData(datas, colors, i, j, ptl.resp_sCJJG_s[i], color_col);
						break;
					case 19:// 成交金额
						setData(datas, colors, i, j, ptl.resp_sCJJE_s[i], color_col);
						break;
					case 20:// 成交编号
						// Shows "--", two dashes, when 成交编号 is null, while other placeholders in
						// this class use three. An empty string is copied as is. This field and
						// resp_sPoststr below use the unsuffixed arrays of the response class.
						setData(datas, colors, i, j, ptl.resp_sCJBH[i] == null ? "--" : ptl.resp_sCJBH[i], color_col);
						break;
					case 21:
						setData(datas, colors, i, j, ptl.resp_sPoststr[i], color_col);
						break;
					case 22:// 债券利息
						setData(datas, colors, i, j, ptl.resp_sBondintr_s[i], color_col);
						break;
					case 23:// 委托类型
						// 委托类型 is copied without a null check here, while rzrq_lscjcx_Data shows
						// "--" for a null value.
						setData(datas, colors, i, j, ptl.resp_wsWTLX_s[i], color_col);
						break;
					case 24:// 委托日期
						setData(datas, colors, i, j, ptl.resp_sWTRQ_s[i], color_col);
						break;
					default:
						break;
				}
			}
		}
	}

	// 资金负债
	public static String[] jy_zjfzcx_titles() {
		// Returns the static array itself without asking a config class, so any caller that writes
		// into the returned array changes the headers that every later caller sees.
		return jy_zjfzcx_titles;
	}

	/**
	 * Writes sixteen fixed columns per row instead of using an id list, so each row of datas and
	 * colors must be at least 16 wide. Every cell uses the index-1 color.
	 */
	public static void jy_zjfzcx_data(JYZCFZCXProtocol ptl, String[][] datas, int[][] colors) {
		int color_col = Theme.jyZDPColor[1];

		for (int i = 0; i < datas.length; i++) {
			// Starts from 人民币 for each row, so a code that matches none of the branches below
			// keeps this label.
			String tempZJBZTemp = "人民币";
			// Maps the currency code to a label: "0" gives 人民币, "1" gives 港币 and "2" gives USD.
			// tempZJBZTemp is set afresh for each row, so any other code falls back to 人民币. A null code throws
			// NullPointerException because equals is called on it.
			if (ptl.resp_sBZ_s[i].equals("0")) {
				tempZJBZTemp = "人民币";
			} else if (ptl.resp_sBZ_s[i].equals("1")) {
				tempZJBZTemp = "港币";
			} else if (ptl.resp_sBZ_s[i].equals("2")) {
				tempZJBZTemp = "USD";
			}

			// Column positions follow the order of jy_zjfzcx_titles. For example, a row with
			// resp_sBZ_s equal to "1" shows 港币 in column 1 and its total assets, resp_sZZC_s, in
			// column 2.
			setData(datas, colors, i, 0, ptl.resp_sZJZH_s[i], color_col);
			setData(datas, colors, i, 1, tempZJBZTemp, color_col);
			setData(datas, colors, i, 2, ptl.resp_sZZC_s[i], color_col);
			setData(datas, colors, i, 3, ptl.resp_sBZJKYS_s[i], color_col);
			setData(datas, colors, i, 4, ptl.resp_sZJYE_s[i], color_col);
			setData(datas, colors, i, 5, ptl.resp_sZJKYS_s[i], color_col);
			setData(datas, colors, i, 6, ptl.resp_sZFZ_s[i], color_col);
			setData(datas, colors, i, 7, ptl.resp_sRZFZHJ_s[i], color_col);
			setData(datas, colors, i, 8, ptl.resp_sRQFZHJ_s[i], color_col);
			setData(datas, colors, i, 9, ptl.resp_sRZSXED_s[i], color_col);
			setData(datas, colors, i, 10, ptl.resp_sRQSXED_s[i], color_col);
			setData(datas, colors, i, 11, ptl.resp_sRZKYED_s[i], color_col);
			setData(datas, colors, i, 12, ptl.resp_sRQKYED_s[i], color_col);
			setData(datas, colors, i, 13, ptl.resp_sWCDBBL_s[i], color_col);
			setData(datas, colors, i, 14, ptl.resp_sDBPSZ_s[i], color_col);
			setData(datas, colors, i, 15, ptl.resp_sFXL_s[i], color_col);
		}
	}

	/**
	 * Loads headers from init_qycx_titles; the matching ids come from init_qycx_id in
	 * jy_rqqycx_data.
	 */
	public static String[] jy_rqqycx_titles() {
		jy_rqqycx_titles = RzrqQueryFieldsConfigs.init_qycx_titles();
		return jy_rqqycx_titles;
	}

	/**
	 * Fills rows from a JYRQZHTCCXProtocol with ids 0 to 6, covering market, security, balance,
	 * available quantity and 融券保证金比例. Every cell uses the index-1 color.
	 */
	public static void jy_rqqycx_data(JYRQZHTCCXProtocol ptl, String[][] datas, int[][] colors) {
		rzrq_rqqycx_id = RzrqQueryFieldsConfigs.init_qycx_id();
		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < rzrq_rqqycx_id.length; j++) {
				switch (rzrq_rqqycx_id[j]) {
					case 0:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], color_col);
						break;
					case 1:// 交易市场名称
						setData(datas, colors, i, j, ptl.resp_wsJYSMC_s[i], color_col);
						break;
					case 2:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i], color_col);
						break;
					case 3:// 证券名称
						setData(datas, colors, i, j, ptl.resp_wsZQMC_s[i], color_col);
						break;
					case 4:// 证券余额
						setData(datas, colors, i, j, ptl.resp_sZQYE_s[i], color_col);
						break;
					case 5:// 证券可用
						setData(datas, colors, i, j, ptl.resp_sZQKY_s[i], color_col);
						break;
					case 6:// 融券保证金比例
						setData(datas, colors, i, j, ptl.resp_sRQBZJBL_s[i], color_col);
						break;
					default:
						break;
				}
			}
		}
	}

	// 标的证券查询
	public static String[] jy_bdzacx_titles() {
		// Loads headers from init_bdcx_titles into jy_bdzacx_titles; the data method name is
		// spelled bdzqcx, not bdzacx.
		jy_bdzacx_titles = RzrqQueryFieldsConfigs.init_bdcx_titles();
		return jy_bdzacx_titles;
	}

	/**
	 * Maps ids 0 to 10 from a JYBDZQCXProtocol in the same way as get_jy_zrtjr_zxrzrq_bdcx_data,
	 * but loads its ids from init_bdcx_id, so the two screens can differ in columns.
	 */
	public static void jy_bdzqcx_data(JYBDZQCXProtocol ptl, String[][] datas, int[][] colors) {
		rzrq_bdzacx_id = RzrqQueryFieldsConfigs.init_bdcx_id();
		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < rzrq_bdzacx_id.length; j++) {
				switch (rzrq_bdzacx_id[j]) {
					case 0:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i], color_col);
						break;
					case 1:// 证券名称
						setData(datas, colors, i, j, ptl.resp_wsZQMC_s[i], color_col);
						break;
					case 2:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], color_col);
						break;
					case 3:// 交易市场名称
						setData(datas, colors, i, j, ptl.resp_wsJYSMC_s[i], color_col);
						break;
					case 4:// 标的类型
						setData(datas, colors, i, j, ptl.resp_sBDLX_s[i], color_col);
						break;
					case 5:// 标的类型说明
						setData(datas, colors, i, j, ptl.resp_wsBDLXSM_s[i], color_col);
						break;
					case 6:// 融资保证金比例
						setData(datas, colors, i, j, ptl.resp_sRZBZJBL_s[i], color_col);
						break;
					case 7:// 融券保证金比例
						setData(datas, colors, i, j, ptl.resp_sRQBZJBL_s[i], color_col);
						break;
					case 8:// 折算率
						setData(datas, colors, i, j, ptl.resp_sZSL_s[i], color_col);
						break;
					// Id 9 copies resp_sZED_s unchanged.
					case 9:
						setData(datas, colors, i, j, ptl.resp_sZED_s[i], color_col);
						break;
					case 10:// 股份可用
						setData(datas, colors, i, j, ptl.resp_sGFKY_s[i], color_col);
						break;
					default:
						break;
				}
			}
		}
	}

	// 担保品查询
	public static String[] jy_dbcx_titles() {
		// Loads the collateral headers from init_dbpzqcx_fields; the matching ids come from
		// init_dbpzqcx_id.
		jy_dbcx_titles = RzrqQueryFieldsConfigs.init_dbpzqcx_fields();
		return jy_dbcx_titles;
	}

	/**
	 * Fills collateral rows from a JYDBPZQCXProtocol using ids 0 to 5, with every cell in the
	 * index-1 color.
	 */
	public static void jy_dbcx_data(JYDBPZQCXProtocol ptl, String[][] datas, int[][] colors) {
		jy_dbcx_ids = RzrqQueryFieldsConfigs.init_dbpzqcx_id();
		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_dbcx_ids.length; j++) {
				switch (jy_dbcx_ids[j]) {
					case 0:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i], color_col);
						break;
					case 1:// 证券名称
						setData(datas, colors, i, j, ptl.resp_wsZQMC_s[i], color_col);
						break;
					case 2:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], color_col);
						break;
					case 3:// 交易市场名称
						setData(datas, colors, i, j, ptl.resp_wsJYSMC_s[i], color_col);
						break;
					case 4:// 折扣率
						setData(datas, colors, i, j, ptl.resp_sZKL_s[i], color_col);
						break;
					case 5:
						setData(datas, colors, i, j, ptl.resp_sBZDBBL_s[i], color_col);
						break;
					default:
						break;
				}
			}
		}
	}

	// 资金流水
	public static String[] jy_zjls_titles() {
		// Loads the fund-flow headers from init_rzrq_zjls_titles into jy_zjls_titles.
		jy_zjls_titles = RzrqQueryFieldsConfigs.init_rzrq_zjls_titles();
		return jy_zjls_titles;
	}

	/**
	 * Fills fund-flow rows from a JYZJLSCXProtocol. Every cell in a row takes the color chosen
	 * from the sign of that row's 资金发生数 (resp_zjfss_s), so incoming and outgoing entries read
	 * differently across the whole row.
	 */
	public static void jy_zjls_data(JYZJLSCXProtocol ptl, String[][] datas, int[][] colors) {
		rzrq_zjls_id = RzrqQueryFieldsConfigs.init_rzrq_zjls_id();
		int color_col = Theme.jyZDPColor[1];
		int color_changed;
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < rzrq_zjls_id.length; j++) {

				// A value that NumberUtils reports as negative gets index 0, and one it reports as
				// zero gets index 1. Anything else, including text it reports as neither, gets
				// index 2. For example, "-500.00" is colored with index 0 and "1200" with index 2,
				// assuming NumberUtils parses them as numbers.
				if (NumberUtils.isNegativeNumber(ptl.resp_zjfss_s[i])) {
					color_changed = Theme.jyZDPColor[0];
				} else if (NumberUtils.isZero(ptl.resp_zjfss_s[i])) {
					color_changed = Theme.jyZDPColor[1];
				} else {
					color_changed = Theme.jyZDPColor[2];
				}

				// Ids 0 to 29 map to the lower-case response fields; id 11 shows the same amount
				// that chose the row color.
				switch (rzrq_zjls_id[j]) {
					case 0:// 发生日期
						setData(datas, colors, i, j, ptl.resp_fsrq_s[i], color_changed);
						break;
					case 1:// 发生时间
						setData(datas, colors, i, j, ptl.resp_fssj_s[i], color_changed);
						break;
					case 2:// 摘要代码
						setData(datas, colors, i, j, ptl.resp_zydm_s[i], color_changed);
						break;
					case 3:// 摘要代码说明
						setData(datas, colors, i, j, ptl.resp_zydmsm_s[i], color_changed);
						break;
					case 4:// 资金账号
						setData(datas, colors, i, j, ptl.resp_zjzh_s[i], color_changed);
						break;
					case 5:// 货币代码
						setData(datas, colors, i, j, ptl.resp_hbdm_s[i], color_changed);
						break;
					case 6:// 货币名称
						setData(datas, colors, i, j, ptl.resp_hbmc_s[i], color_changed);
						break;
					case 7:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_jysdm_s[i], color_changed);
						break;
					case 8:// 交易市场简称
						setData(datas, colors, i, j, ptl.resp_jysjc_s[i], color_changed);
						break;
					case 9:// 股东代码
						setData(datas, colors, i, j, ptl.resp_gddm_s[i], color_changed);
						break;
					case 10:// 股东姓名
						setData(datas, colors, i, j, ptl.resp_gdxm_s[i], color_changed);
						break;
					case 11:// 资金发生数
						setData(datas, colors, i, j, ptl.resp_zjfss_s[i], color_changed);
						break;
					case 12:
						setData(datas, colors, i, j, ptl.resp_hzje_s[i], color_changed);
						break;
					case 13:// 资金余额
						setData(datas, colors, i, j, ptl.resp_zjbcye_s[i], color_changed);
						break;
					case 14:// 成交数量
						setData(datas, colors, i, j, ptl.resp_sCJSL_s[i], color_changed);
						break;
					case 15:// 成交价格
						setData(datas, colors, i, j, ptl.resp_sCJJG_s[i], color_changed);
						break;
					case 16:// 合同序号
						setData(datas, colors, i, j, ptl.resp_htxh_s[i], color_changed);
						break;
					case 17:// 证券代码
						setData(datas, colors, i, j, ptl.resp_zqdm_s[i], color_changed);
						break;
					case 18:// 证券名称
						setData(datas, colors, i, j, ptl.resp_zqmc_s[i], color_changed);
						break;
					case 19:// 证券类别
						setData(datas, colors, i, j, ptl.resp_zqlb_s[i], color_changed);
						break;
					case 20:// 交易类型
						setData(datas, colors, i, j, ptl.resp_jylx_s[i], color_changed);
						break;
					case 21:// 证券类别说明
						setData(datas, colors, i, j, ptl.resp_zqlbsm_s[i], color_changed);
						break;
					case 22:// 交易类型说明
						setData(datas, colors, i, j, ptl.resp_jylxsm_s[i], color_changed);
						break;
					case 23:// 成交金额
						setData(datas, colors, i, j, ptl.resp_cjje_s[i], color_changed);
						break;
					case 24:// 印花税
						setData(datas, colors, i, j, ptl.resp_yhs_s[i], color_changed);
						break;
					case 25:// 标准手续费
						setData(datas, colors, i, j, ptl.resp_bzsxf_s[i], color_changed);
						break;
					case 26:// 手续费
						setData(datas, colors, i, j, ptl.resp_sxf_s[i], color_changed);
						break;
					case 27:// 过户费
						setData(datas, colors, i, j, ptl.resp_ghf_s[i], color_changed);
						break;
					case 28:// 清算费
						setData(datas, colors, i, j, ptl.resp_qsf_s[i], color_changed);
						break;
					case 29:// 交易规费
						setData(datas, colors, i, j, ptl.resp_jygf_s[i], color_changed);
						break;
					default:
						break;
				}
			}
		}
	}

	// 合约查询
	public static String[] rzrq_hycx_titles() {
		// Loads the contract-list headers from init_hycx_fields into rzrq_hycx_titles.
		rzrq_hycx_titles = RzrqQueryFieldsConfigs.init_hycx_fields();
		return rzrq_hycx_titles;
	}

	/**
	 * Fills contract rows from a JYHYCXProtocol with ids 0 to 38, with every cell in the index-1
	 * color. The same field mapping appears in rzrq_hycx_ypc_data and in both zxrzrq contract
	 * methods below; they differ in the id list, in the color rule and in how ids 22 and 33 treat
	 * empty values.
	 */
	public static void rzrq_hycx_data(JYHYCXProtocol ptl, String[][] datas, int[][] colors) {
		rzrq_hycx_id = RzrqQueryFieldsConfigs.init_hycx_id();
		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < rzrq_hycx_id.length; j++) {
				switch (rzrq_hycx_id[j]) {
					case 0:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i], color_col);
						break;
					case 1:// 证券名称
						setData(datas, colors, i, j, ptl.resp_wsZQMC_s[i], color_col);
						break;
					case 2:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], color_col);
						break;
					case 3:// 交易市场名称
						setData(datas, colors, i, j, ptl.resp_wsJYSMC_s[i], color_col);
						break;
					case 4:// 合约结转日期
						setData(datas, colors, i, j, ptl.resp_sHYJZRQ_s[i], color_col);
						break;
					case 5:// 委托编号
						// An empty 委托编号 shows as "---"; the entry must be non-null because equals
						// is called on it.
						setData(datas, colors, i, j, ptl.resp_sWTBH_s[i].equals("") ? "---" : ptl.resp_sWTBH_s[i],
								color_col);
						break;
					case 6:// 风险说明
						setData(datas, colors, i, j, ptl.resp_sRZRQFXSM_s[i], color_col);
						break;
					case 7:// 委托日期
						setData(datas, colors, i, j, ptl.resp_sWTRQ_s[i], color_col);
						break;
					case 8:// 委托
						setData(datas, colors, i, j, ptl.resp_sWT_s[i], color_col);
						break;
					case 9:// 成交
						setData(datas, colors, i, j, ptl.resp_sCJ_s[i], color_col);
						break;
					case 10:// 已还
						setData(datas, colors, i, j, ptl.resp_sYH_s[i], color_col);
						break;
					case 11:// 已购回
						setData(datas, colors, i, j, ptl.resp_sYGH_s[i], color_col);
						break;
					case 12:// 未购回
						setData(datas, colors, i, j, ptl.resp_sWGH_s[i], color_col);
						break;
					case 13:// 委托冻结金额
						// An empty 委托冻结金额 shows as "---"; a null entry is not handled here.
						setData(datas, colors, i, j, ptl.resp_sWTDJJE_s[i].equals("") ? "---" : ptl.resp_sWTDJJE_s[i],
								color_col);
						break;
					case 14:// 清算金额
						setData(datas, colors, i, j, ptl.resp_sQSJE_s[i], color_col);
						break;
					case 15:// 融资融券状态说明
						setData(datas, colors, i, j, ptl.resp_sRZRQZTSM_s[i], color_col);
						break;
					case 16:// 融资融券状态
						setData(datas, colors, i, j, ptl.resp_sRZRQZT_s[i], color_col);
						break;
					case 17:// 融资融券方向
						setData(datas, colors, i, j, ptl.resp_sRZRQFX_s[i], color_col);
						break;
					// The null test runs before equals, so both a null and an empty 参考浮动盈亏 show
					// "---" without an exception.
					case 18:// 参考浮动盈亏
						setData(datas, colors, i, j, ptl.resp_sCKFDYK_s[i] == null
								|| ptl.resp_sCKFDYK_s[i].equals("") ? "---" : ptl.resp_sCKFDYK_s[i], color_col);
						break;
					case 19:// 合约费用
						setData(datas, colors, i, j, ptl.resp_sHYFY_s[i], color_col);
						break;
					case 20:// 合约利息
						setData(datas, colors, i, j, ptl.resp_sHYLX_s[i], color_col);
						break;
					case 21:// 已还利息
						setData(datas, colors, i, j, ptl.resp_sYHLX_s[i], color_col);
						break;
					case 22:// 股东代码
						// Shows "---" when StringUtils.isEmpty accepts the code or the code equals
						// ""; otherwise it shows the code. rzrq_hycx_ypc_data tests only
						// equals("") for this id.
						setData(datas, colors, i, j,
								StringUtils.isEmpty(ptl.resp_sGDDM_s[i]) ? "---"
										: (ptl.resp_sGDDM_s[i].equals("") ? "---" : ptl.resp_sGDDM_s[i]), color_col);
						break;
					case 23:// 委托数量
						setData(datas, colors, i, j, ptl.resp_sWTSL_s[i], color_col);
						break;
					case 24:// 成交数量
						setData(datas, colors, i, j, ptl.resp_sCJSL_s[i], color_col);
						break;
					case 25:// 已还数量
						setData(datas, colors, i, j, ptl.resp_sYHSL_s[i], color_col);
						break;
					case 26:// 已购回数量
						setData(datas, colors, i, j, ptl.resp_sYGHSL_s[i], color_col);
						break;
					case 27:// 未购回数量
						setData(datas, colors, i, j, ptl.resp_sWGHSL_s[i], color_col);
						break;
					case 28:// 委托金额
						setData(datas, colors, i, j, ptl.resp_sWTJE_s[i], color_col);
						break;
					case 29:// 成交金额
						setData(datas, colors, i, j, ptl.resp_sCJJE_s[i], color_col);
						break;
					case 30:// 已还金额
						setData(datas, colors, i, j, ptl.resp_sYHJE_s[i], color_col);
						break;
					case 31:// 已购回金额
						setData(datas, colors, i, j, ptl.resp_sYGHJE_s[i], color_col);
						break;
					case 32:// 未购回金额
						setData(datas, colors, i, j, ptl.resp_sWGHJE_s[i], color_col);
						break;
					case 33:// 到期负债金额
						// Uses StringUtils.isEmpty to pick "---"; rzrq_hycx_ypc_data copies this
						// field unchanged.
						setData(datas, colors, i, j,
								StringUtils.isEmpty(ptl.resp_sDQFZJE_s[i]) ? "---" : ptl.resp_sDQFZJE_s[i], color_col);
						break;
					case 34:// 到期负债数量
						setData(datas, colors, i, j, ptl.resp_sDQFZSL_s[i], color_col);
						break;
					case 35:// 负债利率
						setData(datas, colors, i, j, ptl.resp_sFZLL_s[i], color_col);
						break;
					// Ids 36 and 37 have no label here and copy their fields unchanged.
					case 36:
						setData(datas, colors, i, j, ptl.resp_sWCHQYSL_s[i], color_col);
						break;
					case 37:
						setData(datas, colors, i, j, ptl.resp_sYQWCHQYSL_s[i], color_col);
						break;
					case 38:// 合约编号
						setData(datas, colors, i, j, ptl.resp_sHYBH_s[i], color_col);
						break;

					default:
						break;
				}
			}
		}
	}

	/**
	 * Loads the headers for the ypc contract list from init_hycx_ypc_fields.
	 */
	public static String[] rzrq_hycx_ypc_titles() {
		rzrq_hycx_ypc_titles = RzrqQueryFieldsConfigs.init_hycx_ypc_fields();
		return rzrq_hycx_ypc_titles;
	}

	/**
	 * Uses the same JYHYCXProtocol mapping as rzrq_hycx_data, but loads its ids from
	 * init_hycx_ypc_id, so the same response can be shown with another column set.
	 */
	public static void rzrq_hycx_ypc_data(JYHYCXProtocol ptl, String[][] datas, int[][] colors) {
		rzrq_hycx_ypc_id = RzrqQueryFieldsConfigs.init_hycx_ypc_id();
		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < rzrq_hycx_ypc_id.length; j++) {
				switch (rzrq_hycx_ypc_id[j]) {
					case 0:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i], color_col);
						break;
					case 1:// 证券名称
						setData(datas, colors, i, j, ptl.resp_wsZQMC_s[i], color_col);
						break;
					case 2:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], color_col);
						break;
					case 3:// 交易市场名称
						setData(datas, colors, i, j, ptl.resp_wsJYSMC_s[i], color_col);
						break;
					case 4:// 合约结转日期
						setData(datas, colors, i, j, ptl.resp_sHYJZRQ_s[i], color_col);
						break;
					case 5:// 委托编号
						setData(datas, colors, i, j, ptl.resp_sWTBH_s[i].equals("") ? "---" : ptl.resp_sWTBH_s[i],
								color_col);
						break;
					case 6:// 风险说明
						setData(datas, colors, i, j, ptl.resp_sRZRQFXSM_s[i], color_col);
						break;
					case 7:// 委托日期
						setData(datas, colors, i, j, ptl.resp_sWTRQ_s[i], color_col);
						break;
					case 8:// 委托
						setData(datas, colors, i, j, ptl.resp_sWT_s[i], color_col);
						break;
					case 9:// 成交
						setData(datas, colors, i, j, ptl.resp_sCJ_s[i], color_col);
						break;
					case 10:// 已还
						setData(datas, colors, i, j, ptl.resp_sYH_s[i], color_col);
						break;
					case 11:// 已购回
						setData(datas, colors, i, j, ptl.resp_sYGH_s[i], color_col);
						break;
					case 12:// 未购回
						setData(datas, colors, i, j, ptl.resp_sWGH_s[i], color_col);
						break;
					case 13:// 委托冻结金额
						setData(datas, colors, i, j, ptl.resp_sWTDJJE_s[i].equals("") ? "---" : ptl.resp_sWTDJJE_s[i],
								color_col);
						break;
					case 14:// 清算金额
						setData(datas, colors, i, j, ptl.resp_sQSJE_s[i], color_col);
						break;
					case 15:// 融资融券状态说明
						setData(datas, colors, i, j, ptl.resp_sRZRQZTSM_s[i], color_col);
						break;
					case 16:// 融资融券状态
						setData(datas, colors, i, j, ptl.resp_sRZRQZT_s[i], color_col);
						break;
					case 17:// 融资融券方向
						setData(datas, colors, i, j, ptl.resp_sRZRQFX_s[i], color_col);
						break;
					case 18:// 参考浮动盈亏
						setData(datas, colors, i, j, ptl.resp_sCKFDYK_s[i] == null
								|| ptl.resp_sCKFDYK_s[i].equals("") ? "---" : ptl.resp_sCKFDYK_s[i], color_col);
						break;
					case 19:// 合约费用
						setData(datas, colors, i, j, ptl.resp_sHYFY_s[i], color_col);
						break;
					case 20:// 合约利息
						setData(datas, colors, i, j, ptl.resp_sHYLX_s[i], color_col);
						break;
					case 21:// 已还利息
						setData(datas, colors, i, j, ptl.resp_sYHLX_s[i], color_col);
						break;
					case 22:// 股东代码
						// Only an empty string becomes "---" here; the code must be non-null for
						// equals.
						setData(datas, colors, i, j, ptl.resp_sGDDM_s[i].equals("") ? "---" : ptl.resp_sGDDM_s[i],
								color_col);
						break;
					case 23:// 委托数量
						setData(datas, colors, i, j, ptl.resp_sWTSL_s[i], color_col);
						break;
					case 24:// 成交数量
						setData(datas, colors, i, j, ptl.resp_sCJSL_s[i], color_col);
						break;
					case 25:// 已还数量
						setData(datas, colors, i, j, ptl.resp_sYHSL_s[i], color_col);
						break;
					case 26:// 已购回数量
						setData(datas, colors, i, j, ptl.resp_sYGHSL_s[i], color_col);
						break;
					case 27:// 未购回数量
						setData(datas, colors, i, j, ptl.resp_sWGHSL_s[i], color_col);
						break;
					case 28:// 委托金额
						setData(datas, colors, i, j, ptl.resp_sWTJE_s[i], color_col);
						break;
					case 29:// 成交金额
						setData(datas, colors, i, j, ptl.resp_sCJJE_s[i], color_col);
						break;
					case 30:// 已还金额
						setData(datas, colors, i, j, ptl.resp_sYHJE_s[i], color_col);
						break;
					case 31:// 已购回金额
						setData(datas, colors, i, j, ptl.resp_sYGHJE_s[i], color_col);
						break;
					case 32:// 未购回金额
						setData(datas, colors, i, j, ptl.resp_sWGHJE_s[i], color_col);
						break;
					case 33:// 到期负债金额
						// Copied unchanged, so an empty 到期负债金额 appears as a blank cell rather than
						// "---".
						setData(datas, colors, i, j, ptl.resp_sDQFZJE_s[i], color_col);
						break;
					case 34:// 到期负债数量
						setData(datas, colors, i, j, ptl.resp_sDQFZSL_s[i], color_col);
						break;
					case 35:// 负债利率
						setData(datas, colors, i, j, ptl.resp_sFZLL_s[i], color_col);
						break;
					case 36:
						setData(datas, colors, i, j, ptl.resp_sWCHQYSL_s[i], color_col);
						break;
					case 37:
						setData(datas, colors, i, j, ptl.resp_sYQWCHQYSL_s[i], color_col);
						break;
					case 38:// 合约编号
						setData(datas, colors, i, j, ptl.resp_sHYBH_s[i], color_col);
						break;
					default:
						break;
				}
			}
		}
	}

	// 持仓查询
	public static String[] rzrq_cccx_titles() {
		// Loads the holdings headers from init_rzrq_cccx_titles into rzrq_cccx_titles.
		rzrq_cccx_titles = RzrqQueryFieldsConfigs.init_rzrq_cccx_titles();
		return rzrq_cccx_titles;
	}

	/**
	 * Fills holdings rows from a JYCCCXProtocol. Each row is first given one color from comparing
	 * its reference cost price with its reference market price, and then every cell written
	 * through the id switch uses that row color.
	 */
	public static void rzrq_cccx_data(JYCCCXProtocol ptl, String[][] datas, int[][] colors) {
		int color_col = Theme.jyZDPColor[1];

		// Holds the row color; each branch of the try/catch below assigns it, so no value carries
		// over from the previous row.
		int temp = 0;

		for (int i = 0; i < datas.length; i++) {
			// 参考成本价高于参考市值价取跌的颜色，低于取涨的颜色，相等或无法解析时取黑色
			try {
				// Each side is parsed with Float.valueOf and scaled by 1000 before comparing. For
				// example, cost "10.50" against market "9.80" gives 10500 > 9800, so index 0; cost
				// "8.00" against "9.80" gives index 2; equal prices give Color.BLACK.
				if (Float.valueOf(ptl.resp_sCKCBJG_s[i]) * 1000 > Float.valueOf(ptl.resp_sCKSZJG_s[i]) * 1000) {
					temp = Theme.jyZDPColor[0];
				} else if (Float.valueOf(ptl.resp_sCKCBJG_s[i]) * 1000 < Float.valueOf(ptl.resp_sCKSZJG_s[i]) * 1000) {
					temp = Theme.jyZDPColor[2];
				} else {
					temp = Color.BLACK;
				}
			} catch (NumberFormatException e) {
				// Only NumberFormatException is caught: a price such as "abc" or "" makes the row
				// black, and the row is still filled.
				temp = Color.BLACK;
			}
			colors[i][0] = color_col;
			// Reloaded inside the row loop, so with zero rows rzrq_cccx_id keeps its previous
			// value, which is null before any call.
			rzrq_cccx_id = RzrqQueryFieldsConfigs.init_rzrq_cccx_id();
			for (int j = 0; j < rzrq_cccx_id.length; j++) {
				switch (rzrq_cccx_id[j]) {
					case 0:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], temp);
						break;
					case 1:// 交易市场简称
						setData(datas, colors, i, j, ptl.resp_sJYSJC_s[i], temp);
						break;
					case 2:// 股东代码
						setData(datas, colors, i, j, ptl.resp_sGDDM_s[i], temp);
						break;
					case 3:// 股东姓名
						setData(datas, colors, i, j, ptl.resp_sGDXM_s[i], temp);
						break;
					case 4:// 证券代码
						// An empty 证券代码 shows as "---"; the entry must be non-null.
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i].equals("") ? "---" : ptl.resp_sZQDM_s[i], temp);
						break;
					case 5:// 证券名称
						setData(datas, colors, i, j, ptl.resp_sZQMC_s[i], temp);
						break;
					case 6:// 股份余额
						setData(datas, colors, i, j, ptl.resp_sGFYE_s[i], temp);
						break;
					case 7:// 股份可用数
						setData(datas, colors, i, j, ptl.resp_sGFKYS_s[i], temp);
						break;
					case 8:// 买入冻结数
						setData(datas, colors, i, j, ptl.resp_sMRDJS_s[i], temp);
						break;
					case 9:// 卖出冻结数
						setData(datas, colors, i, j, ptl.resp_sMCDJS_s[i], temp);
						break;
					case 10:
						setData(datas, colors, i, j, ptl.resp_sYCDJS_s[i], temp);
						break;
					case 11:// 冻结数
						setData(datas, colors, i, j, ptl.resp_sDJS_s[i], temp);
						break;
					case 12:// 参考成本
						setData(datas, colors, i, j, ptl.resp_sCKCB_s[i], temp);
						break;
					case 13:// 参考成本价
						setData(datas, colors, i, j, ptl.resp_sCKCBJG_s[i], temp);
						break;
					case 14:// 参考市值
						setData(datas, colors, i, j, ptl.resp_sCKSZ_s[i], temp);
						break;
					case 15:// 参考市值价
						setData(datas, colors, i, j, ptl.resp_sCKSZJG_s[i], temp);
						break;
					case 16:// 参考盈亏
						setData(datas, colors, i, j, ptl.resp_sGFCKYK_s[i], temp);
						break;
					case 17:
						setData(datas, colors, i, j, ptl.resp_sYGS_s[i], temp);
						break;
					case 18:// 盈亏比例
						setData(datas, colors, i, j, ptl.resp_sYKBL_s[i], temp);
						break;
					case 19:// 担保品数量
						// An empty 担保品数量 shows as "---"; other quantity fields are copied
						// unchanged.
						setData(datas, colors, i, j, ptl.resp_sDBPZSL_s[i].equals("") ? "---" : ptl.resp_sDBPZSL_s[i],
								temp);
						break;
					case 20:// 是否为担保品
						setData(datas, colors, i, j, ptl.resp_sSFWDBP_s[i], temp);
						break;
					case 21:// 证券类型
						setData(datas, colors, i, j, ptl.resp_sZQLX_s[i], temp);
						break;
					case 22:// 证券类型说明
						setData(datas, colors, i, j, ptl.resp_wsZQLXSM_s[i], temp);
						break;
					case 23:// 是否可买入
						// String.valueOf turns the buy flag into text, because the cell array
						// holds strings.
						setData(datas, colors, i, j, String.valueOf(ptl.resp_wBuyFlag_s[i]), temp);
						break;
					case 24:
						setData(datas, colors, i, j, ptl.resp_sMRJJ[i], temp);
						break;
					default:
						break;
				}
			}
		}
	}

	// 资产查询
	public static String[] rzrq_zccx_titles() {
		// Loads the asset-summary headers from init_zccx_fields into rzrq_zccx_titles.
		rzrq_zccx_titles = RzrqQueryFieldsConfigs.init_zccx_fields();
		return rzrq_zccx_titles;
	}

	/**
	 * Fills asset rows from a JYCCCXProtocol, the same response class as the holdings list. Only
	 * id 6 (参考盈亏) uses the sign-based color; every other column uses index 1.
	 */
	public static void rzrq_zccx_data(JYCCCXProtocol ptl, String[][] datas, int[][] colors) {
		rzrq_zccx_id = RzrqQueryFieldsConfigs.init_zccx_id();
		int color_col = Theme.jyZDPColor[1];
		int temp = 0;
		// 如果参考盈亏<0取跌的颜色，如果参考盈亏=0取平的颜色，如果参考盈亏>0取涨的颜色
		for (int i = 0; i < datas.length; i++) {
			// Computed for every row, even when the id list has no id 6, in which case the row
			// color is never shown.
			if (NumberUtils.isNegativeNumber(ptl.resp_sCKYK_s[i])) {
				temp = Theme.jyZDPColor[0];
			} else if (NumberUtils.isZero(ptl.resp_sCKYK_s[i])) {
				temp = Theme.jyZDPColor[1];
			} else {
				temp = Theme.jyZDPColor[2];
			}

			for (int j = 0; j < rzrq_zccx_id.length; j++) {
				switch (rzrq_zccx_id[j]) {
					case 0:// 资金账号
						setData(datas, colors, i, j, ptl.resp_sZJZH_s[i], color_col);
						break;
					case 1:// 币种
						// Maps the currency code: empty or "0" to 人民币, "1" to 港币, "2" to 美元; any
						// other code is shown as it is. jy_zjfzcx_data differs, showing "USD" for
						// "2" and 人民币 for an unknown code.
						String bz = ptl.resp_sHBDM_s[i];
						if (StringUtils.isEmpty(bz) || "0".equals(ptl.resp_sHBDM_s[i]))
							bz = "人民币";
						else if ("1".equals(bz))
							bz = "港币";
						else if ("2".equals(bz))
							bz = "美元";
						setData(datas, colors, i, j, bz, color_col);
						break;
					case 2:// 资金余额
						setData(datas, colors, i, j, ptl.resp_sZJYE_s[i], color_col);
						break;
					case 3:// 资金可用数
						setData(datas, colors, i, j, ptl.resp_sZJKYS_s[i], color_col);
						break;
					case 4:// 证券市值
						setData(datas, colors, i, j, ptl.resp_sZQSZ_s[i], color_col);
						break;
					case 5:// 总资产
						setData(datas, colors, i, j, ptl.resp_zzc_s[i], color_col);
						break;
					case 6:// 参考盈亏
						setData(datas, colors, i, j, ptl.resp_sCKYK_s[i], temp);
						break;
					default:
						break;
				}
			}

		}
	}

	/**
	 * Writes the text and the color at the same (row x, column y) position, so colors must be at
	 * least as large as datas in both dimensions. If only colors is too small, the text is stored
	 * before ArrayIndexOutOfBoundsException is thrown.
	 */
	private static void setData(String[][] datas, int[][] colors, int x, int y, String data, int color) {
		datas[x][y] = data;
		colors[x][y] = color;
	}

	// 历史委托查询
	public static String[] rzrq_wtcx_titles() {
		// Loads the history-order headers from init_lswtcx_titles; the matching ids come from
		// init_lswtcx_id in rzrq_wtcx_Data.
		rzrq_lswtcx_titles = RzrqQueryFieldsConfigs.init_lswtcx_titles();
		return rzrq_lswtcx_titles;
	}

	/**
	 * Maps a JYLSWTCXProtocol with the same ids and fields as get_jy_zrtjr_zxrzrq_lswtcx_data.
	 * Here the row color is computed once per row, before the column loop, which gives the same
	 * cells.
	 */
	public static void rzrq_wtcx_Data(JYLSWTCXProtocol ptl, String[][] datas, int[][] colors) {
		rzrq_lswtcx_id = RzrqQueryFieldsConfigs.init_lswtcx_id();
		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			// 依据买卖类别取相应的颜色
			color_col = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sMMLB_s[i]) + 1];
			for (int j = 0; j < rzrq_lswtcx_id.length; j++) {
				switch (rzrq_lswtcx_id[j]) {
					case 0:// 委托日期
						setData(datas, colors, i, j, ptl.resp_sWTRQ_s[i], color_col);
						break;
					case 1:// 委托时间
						setData(datas, colors, i, j, ptl.resp_sWTSJ_s[i], color_col);
						break;
					case 2:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], color_col);
						break;
					case 3:// 交易市场简称
						setData(datas, colors, i, j, ptl.resp_wsJYSJC_s[i], color_col);
						break;
					case 4:// 股东代码
						setData(datas, colors, i, j, ptl.resp_sGDDM_s[i], color_col);
						break;
					case 5:// 股东姓名
						setData(datas, colors, i, j, ptl.resp_wsGDXM_s[i], color_col);
						break;
					case 6:// 资金账号
						setData(datas, colors, i, j, ptl.resp_sZJZH_s[i], color_col);
						break;
					case 7:// 币种
						// Shows the raw currency code; the readable name is the separate id 8.
						setData(datas, colors, i, j, ptl.resp_sBZ_s[i], color_col);

						break;
					case 8:// 货币名称
						setData(datas, colors, i, j, ptl.resp_wsHBMC_s[i], color_col);
						break;
					case 9:// 合同序号
						setData(datas, colors, i, j, ptl.resp_sHTXH_s[i], color_col);
						break;
					case 10:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i], color_col);
						break;
					case 11:// 证券名称
						setData(datas, colors, i, j, ptl.resp_wsZQMC_s[i], color_col);
						break;
					case 12:// 买卖类别
						setData(datas, colors, i, j, ptl.resp_sMMLB_s[i], color_col);
						break;
					case 13:// 买卖类别说明
						setData(datas, colors, i, j, ptl.resp_wsMMLBSM_s[i], color_col);
						break;
					case 14:// 委托数量
						setData(datas, colors, i, j, ptl.resp_sWTSL_s[i], color_col);
						break;
					case 15:// 委托价格
						setData(datas, colors, i, j, ptl.resp_sWTJG_s[i], color_col);
						break;
					case 16:// 撤单标志
						setData(datas, colors, i, j, ptl.resp_sCDBZ_s[i], color_col);
						break;
					case 17:// 撤单标志说明
						setData(datas, colors, i, j, ptl.resp_wsCDBZSM_s[i], color_col);
						break;
					case 18:// 成交数量
						setData(datas, colors, i, j, ptl.resp_sCJSL_s[i], color_col);
						break;
					case 19:// 成交价格
						setData(datas, colors, i, j, ptl.resp_sCJJG_s[i], color_col);
						break;
					case 20:// 撤单数量
						setData(datas, colors, i, j, ptl.resp_sCDSL_s[i], color_col);
						break;
					case 21:// 报价方式
						setData(datas, colors, i, j, ptl.resp_sBJFS_s[i], color_col);
						break;
					case 22:// 报价方式说明
						// Empty text becomes "---"; a null entry would throw from equals.
						setData(datas, colors, i, j, ptl.resp_wBJSM_s[i].equals("") ? "---" : ptl.resp_wBJSM_s[i],
								color_col);
						break;
					case 23:// 成交金额
						setData(datas, colors, i, j, ptl.resp_sCJJE_s[i], color_col);
						break;
					case 24:
						setData(datas, colors, i, j, ptl.resp_sPoststr_s[i], color_col);
						break;
					case 25:// 债券利息
						setData(datas, colors, i, j, ptl.resp_sBondintr_s[i], color_col);
						break;
					case 26:
						setData(datas, colors, i, j, ptl.resp_sCzrq_s[i], color_col);
						break;
					default:
						break;
				}
			}
		}

	}

	// 当日委托查询
	public static String[] rzrq_drwtcx_titles() {
		// Stores the same-day order headers from init_wtcx_titles in the field rzrq_drwtcx_Data.
		rzrq_drwtcx_Data = RzrqQueryFieldsConfigs.init_wtcx_titles();
		return rzrq_drwtcx_Data;
	}

	/**
	 * Fills same-day orders from a JYDRWTCXProtocol using ids from init_wtcx_id; the mapping
	 * matches get_jy_zrtjr_zxrzrq_wtcdcx_data and rzrq_wtcd_data, and each row is colored by its
	 * buy/sell category.
	 */
	public static void rzrq_drwtcx_Data(JYDRWTCXProtocol ptl, String[][] datas, int[][] colors) {
		rzrq_drwtcx_id = RzrqQueryFieldsConfigs.init_wtcx_id();
		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < rzrq_drwtcx_id.length; j++) {
				// Evaluated per cell from resp_sMMLB_s[i]; its result plus one must index
				// jyZDPColor.
				color_col = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sMMLB_s[i]) + 1];
				switch (rzrq_drwtcx_id[j]) {
					case 0:// 委托日期
						setData(datas, colors, i, j, ptl.resp_sWTRQ_s[i], color_col);
						break;
					case 1:// 委托时间
						setData(datas, colors, i, j, ptl.resp_sWTSJ_s[i], color_col);
						break;
					case 2:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], color_col);
						break;
					case 3:// 交易市场简称
						setData(datas, colors, i, j, ptl.resp_sJYSJC_s[i], color_col);
						break;
					case 4:// 股东代码
						setData(datas, colors, i, j, ptl.resp_sGDDM_s[i], color_col);
						break;
					case 5:// 股东姓名
						setData(datas, colors, i, j, ptl.resp_sGDXM_s[i], color_col);
						break;
					case 6:// 资金账号
						setData(datas, colors, i, j, ptl.resp_sZJZH_s[i], color_col);
						break;
					case 7:// 货币代码
						setData(datas, colors, i, j, ptl.resp_sHBDM_s[i], color_col);
						break;
					case 8:// 货币名称
						setData(datas, colors, i, j, ptl.resp_sHBMC_s[i], color_col);
						break;
					case 9:// 合同序号
						setData(datas, colors, i, j, ptl.resp_sHTXH_s[i], color_col);
						break;
					case 10:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i], color_col);
						break;
					case 11:// 证券名称
						setData(datas, colors, i, j, ptl.resp_sZQMC_s[i], color_col);
						break;
					case 12:// 买卖类别
						setData(datas, colors, i, j, ptl.resp_sMMLB_s[i], color_col);
						break;
					case 13:// 买卖类别说明
						setData(datas, colors, i, j, ptl.resp_mmlbsm_s[i], color_col);
						break;
					case 14:// 委托数量
						setData(datas, colors, i, j, ptl.resp_sWTSL_s[i], color_col);
						break;
					case 15:// 委托价格
						setData(datas, colors, i, j, ptl.resp_sWTJG_s[i], color_col);
						break;
					case 16:// 撤单标志
						setData(datas, colors, i, j, ptl.resp_sCDBZ_s[i], color_col);
						break;
					case 17:// 撤单标志说明
						setData(datas, colors, i, j, ptl.resp_cdbzsm_s[i], color_col);
						break;
					case 18:// 成交数量
						setData(datas, colors, i, j, ptl.resp_sCJSL_s[i], color_col);
						break;
					case 19:// 成交价格
						setData(datas, colors, i, j, ptl.resp_sCJJG_s[i], color_col);
						break;
					case 20:// 撤单数量
						setData(datas, colors, i, j, ptl.resp_sCDSL_s[i], color_col);
						break;
					case 21:// 报价方式
						setData(datas, colors, i, j, ptl.resp_bjfs_s[i], color_col);
						break;
					case 22:// 报价方式说明
						// An empty 报价方式说明 shows as "---"; the entry must not be null.
						setData(datas, colors, i, j, ptl.resp_bjfssm_s[i].equals("") ? "---" : ptl.resp_bjfssm_s[i],
								color_col);
						break;
					case 23:// 成交金额
						setData(datas, colors, i, j, ptl.resp_sCJJE_s[i], color_col);
						break;
					case 24:
						setData(datas, colors, i, j, ptl.resp_sPoststr_s[i], color_col);
						break;
					case 25:// 债券利息
						setData(datas, colors, i, j, ptl.resp_sBondintr_s[i], color_col);
						break;
					case 26:
						setData(datas, colors, i, j, ptl.resp_sCzrq_s[i], color_col);
						break;
					default:
						break;
				}
			}
		}

	}

	// 当日成交查询
	public static String[] rzrq_drcjcx_titles() {
		// Loads the same-day fill headers from init_cjcx_fields into rzrq_drcjcx_Data.
		rzrq_drcjcx_Data = RzrqQueryFieldsConfigs.init_cjcx_fields();
		return rzrq_drcjcx_Data;
	}

	// 当日成交查询
	public static void rzrq_drcjcx_Data(JYDRCJCXProtocol ptl, String[][] datas, int[][] colors, String drrq) {
		// Loads ids from init_cjcx_id and maps ids 0 to 25 of a JYDRCJCXProtocol; the row color
		// comes from resp_sMMLB_s through getTradeMMLB.
		rzrq_drcjcx_id = RzrqQueryFieldsConfigs.init_cjcx_id();
		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			// Chosen once per row, before the columns, so all cells of the row share it.
			color_col = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sMMLB_s[i]) + 1];
			for (int j = 0; j < rzrq_drcjcx_id.length; j++) {
				switch (rzrq_drcjcx_id[j]) {
					case 0:// 委托日期
						setData(datas, colors, i, j, ptl.resp_sWTRQ_s[i], color_col);
						break;
					case 1:// 委托时间
						setData(datas, colors, i, j, ptl.resp_sWTSJ_s[i], color_col);
						break;
					case 2:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], color_col);
						break;
					case 3:// 交易市场简称
						setData(datas, colors, i, j, ptl.resp_sJYSJC_s[i], color_col);
						break;
					case 4:// 股东代码
						setData(datas, colors, i, j, ptl.resp_sGDDM_s[i], color_col);
						break;
					case 5:// 股东姓名
						setData(datas, colors, i, j, ptl.resp_sGDXM_s[i], color_col);
						break;
					case 6:// 资金账号
						setData(datas, colors, i, j, ptl.resp_sZJZH_s[i], color_col);
						break;
					case 7:// 货币代码
						setData(datas, colors, i, j, ptl.resp_sHBDM_s[i], color_col);
						break;
					case 8:// 货币名称
						setData(datas, colors, i, j, ptl.resp_sHBMC_s[i], color_col);
						break;
					case 9:// 合同序号
						setData(datas, colors, i, j, ptl.resp_sHTXH_s[i], color_col);
						break;
					case 10:// 成交编号
						setData(datas, colors, i, j, ptl.resp_sCJBH_s[i], color_col);
						break;
					case 11:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i], color_col);
						break;
					case 12:// 证券名称
						setData(datas, colors, i, j, ptl.resp_sZQMC_s[i], color_col);
						break;
					case 13:// 买卖类别
						setData(datas, colors, i, j, ptl.resp_sMMLB_s[i], color_col);
						break;
					case 14:// 买卖类别说明
						setData(datas, colors, i, j, ptl.resp_mmlbsm_s[i], color_col);
						break;
					case 15:// 委托数量
						setData(datas, colors, i, j, ptl.resp_sWTSL_s[i], color_col);
						break;
					case 16:// 委托价格
						setData(datas, colors, i, j, ptl.resp_sWTJG_s[i], color_col);
						break;
					case 17:// 成交时间
						setData(datas, colors, i, j, ptl.resp_sCJSJ_s[i], color_col);
						break;
					case 18:// 成交数量
						setData(datas, colors, i, j, ptl.resp_sCJSL_s[i], color_col);
						break;
					case 19:// 成交价格
						setData(datas, colors, i, j, ptl.resp_sCJJG_s[i], color_col);
						break;
					case 20:// 成交金额
						setData(datas, colors, i, j, ptl.resp_sCJJE_s[i], color_col);
						break;
					case 21:// 报价方式
						setData(datas, colors, i, j, ptl.resp_sBJFS_s[i], color_col);
						break;
					case 22:// 成交类型
						// An empty 成交类型 shows as "---"; the entry must be non-null.
						setData(datas, colors, i, j, ptl.resp_sCJLX_s[i].equals("") ? "---" : ptl.resp_sCJLX_s[i],
								color_col);
						break;
					case 23:// 成交类型说明
						// An empty 成交类型说明 shows as "---" in the same way; this list has both the
						// code and its description, while the zxrzrq same-day fill list has only
						// the code.
						setData(datas, colors, i, j, ptl.resp_sCJLXSM_s[i].equals("") ? "---" : ptl.resp_sCJLXSM_s[i],
								color_col);
						break;
					case 24:
						setData(datas, colors, i, j, ptl.resp_sPoststr_s[i], color_col);
						break;
					case 25:// 债券利息
						setData(datas, colors, i, j, ptl.resp_sBondintr_s[i], color_col);
						break;
					default:
						break;
				}
			}
		}

	}

	// 历史成交查询
	public static String[] rzrq_lscjcx_titles() {
		// Loads the history-fill headers from init_lscjcx_fields into rzrq_lscjcx_Data.
		rzrq_lscjcx_Data = RzrqQueryFieldsConfigs.init_lscjcx_fields();
		return rzrq_lscjcx_Data;
	}

	/**
	 * Maps a JYLSCJCXProtocol like get_jy_zrtjr_zxrzrq_lscjcx_Data, with the ids from
	 * init_lscjcx_id; the row color follows 摘要代码.
	 */
	public static void rzrq_lscjcx_Data(JYLSCJCXProtocol ptl, String[][] datas, int[][] colors) {
		rzrq_lscjcx_id = RzrqQueryFieldsConfigs.init_lscjcx_id();
		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			JYTradeUtils.getTradeMMLB(ptl.resp_wsZYMC_s[i]);
			for (int j = 0; j < rzrq_lscjcx_id.length; j++) {
				// The color comes from resp_sZYDM_s[i] and is the same for every column of row i;
				// getTradeMMLB(...) + 1 must be a valid jyZDPColor index.
				color_col = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sZYDM_s[i]) + 1];

				switch (rzrq_lscjcx_id[j]) {
					case 0:// 成交日期
						setData(datas, colors, i, j, ptl.resp_sCJRQ_s[i], color_col);
						break;
					case 1:// 委托时间
						setData(datas, colors, i, j, ptl.resp_sWTSJ_s[i], color_col);
						break;
					case 2:// 摘要代码
						setData(datas, colors, i, j, ptl.resp_sZYDM_s[i], color_col);
						break;
					case 3:// 摘要名称
						setData(datas, colors, i, j, ptl.resp_wsZYMC_s[i], color_col);
						break;
					case 4:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], color_col);
						break;
					case 5:// 交易市场简称
						setData(datas, colors, i, j, ptl.resp_wsJYSJC_s[i], color_col);
						break;
					case 6:// 股东代码
						setData(datas, colors, i, j, ptl.resp_sGDDM_s[i], color_col);
						break;
					case 7:// 股东姓名
						setData(datas, colors, i, j, ptl.resp_wsGDXM_s[i], color_col);
						break;
					case 8:// 资金账号
						setData(datas, colors, i, j, ptl.resp_sZJZH_s[i], color_col);
						break;
					case 9:// 币种
						setData(datas, colors, i, j, ptl.resp_sBZ_s[i], color_col);
						break;
					case 10:// 货币名称
						setData(datas, colors, i, j, ptl.resp_wsHBMC_s[i], color_col);
						break;
					case 11:// 合同序号
						setData(datas, colors, i, j, ptl.resp_sHTXH_s[i], color_col);
						break;
					case 12:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i], color_col);
						break;
					case 13:// 证券名称
						setData(datas, colors, i, j, ptl.resp_wsZQMC_s[i], color_col);
						break;
					case 14:// 委托数量
						setData(datas, colors, i, j, ptl.resp_sWTSL_s[i], color_col);
						break;
					case 15:// 委托价格
						setData(datas, colors, i, j, ptl.resp_sWTJG_s[i], color_col);
						break;
					case 16:// 成交时间
						setData(datas, colors, i, j, ptl.resp_sCJSJ_s[i], color_col);
						break;
					case 17:// 成交数量
						setData(datas, colors, i, j, ptl.resp_sCJSL_s[i], color_col);
						break;
					case 18:// 成交价格
						setData(datas, colors, i, j, ptl.resp_sCJJG_s[i], color_col);
						break;
					case 19:// 成交金额
						setData(datas, colors, i, j, ptl.resp_sCJJE_s[i], color_col);
						break;
					case 20:// 成交编号
						// A null 成交编号 shows as "--"; an empty one is copied unchanged.
						setData(datas, colors, i, j, ptl.resp_sCJBH[i] == null ? "--" : ptl.resp_sCJBH[i], color_col);
						break;
					case 21:
						setData(datas, colors, i, j, ptl.resp_sPoststr[i], color_col);
						break;
					case 22:// 债券利息
						setData(datas, colors, i, j, ptl.resp_sBondintr_s[i], color_col);
						break;
					case 23:// 委托类型
						// A null 委托类型 also shows as "--", unlike the zxrzrq history-fill method,
						// which copies it without a check.
						setData(datas, colors, i, j, ptl.resp_wsWTLX_s[i] == null ? "--" : ptl.resp_wsWTLX_s[i],
								color_col);
						break;
					case 24:// 委托日期
						setData(datas, colors, i, j, ptl.resp_sWTRQ_s[i], color_col);
						break;
					default:
						break;
				}
			}
		}

	}

	// 委托撤单
	public static String[] rzrq_wtcd_titles() {
		// Loads the cancel-list headers from init_wtcd_titles into rzrq_wtcd_titles.
		rzrq_wtcd_titles = RzrqQueryFieldsConfigs.init_wtcd_titles();
		return rzrq_wtcd_titles;
	}

	/**
	 * Uses the same JYDRWTCXProtocol mapping and buy/sell row coloring as rzrq_drwtcx_Data, with
	 * ids from init_wtcd_id, so the cancel screen can show a different column set of the same
	 * orders.
	 */
	public static void rzrq_wtcd_data(JYDRWTCXProtocol ptl, String[][] datas, int[][] colors) {
		rzrq_wtcd_id = RzrqQueryFieldsConfigs.init_wtcd_id();
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < rzrq_wtcd_id.length; j++) {
				// 依据买卖类别取相应的颜色
				int color_col = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sMMLB_s[i]) + 1];
				switch (rzrq_wtcd_id[j]) {
					case 0:// 委托日期
						setData(datas, colors, i, j, ptl.resp_sWTRQ_s[i], color_col);
						break;
					case 1:// 委托时间
						setData(datas, colors, i, j, ptl.resp_sWTSJ_s[i], color_col);
						break;
					case 2:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], color_col);
						break;
					case 3:// 交易市场简称
						setData(datas, colors, i, j, ptl.resp_sJYSJC_s[i], color_col);
						break;
					case 4:// 股东代码
						setData(datas, colors, i, j, ptl.resp_sGDDM_s[i], color_col);
						break;
					case 5:// 股东姓名
						setData(datas, colors, i, j, ptl.resp_sGDXM_s[i], color_col);
						break;
					case 6:// 资金账号
						setData(datas, colors, i, j, ptl.resp_sZJZH_s[i], color_col);
						break;
					case 7:// 货币代码
						setData(datas, colors, i, j, ptl.resp_sHBDM_s[i], color_col);
						break;
					case 8:// 货币名称
						setData(datas, colors, i, j, ptl.resp_sHBMC_s[i], color_col);
						break;
					case 9:// 合同序号
						setData(datas, colors, i, j, ptl.resp_sHTXH_s[i], color_col);
						break;
					case 10:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i], color_col);
						break;
					case 11:// 证券名称
						setData(datas, colors, i, j, ptl.resp_sZQMC_s[i], color_col);
						break;
					case 12:// 买卖类别
						setData(datas, colors, i, j, ptl.resp_sMMLB_s[i], color_col);
						break;
					case 13:// 买卖类别说明
						setData(datas, colors, i, j, ptl.resp_mmlbsm_s[i], color_col);
						break;
					case 14:// 委托数量
						setData(datas, colors, i, j, ptl.resp_sWTSL_s[i], color_col);
						break;
					case 15:// 委托价格
						setData(datas, colors, i, j, ptl.resp_sWTJG_s[i], color_col);
						break;
					case 16:// 撤单标志
						setData(datas, colors, i, j, ptl.resp_sCDBZ_s[i], color_col);
						break;
					case 17:// 撤单标志说明
						setData(datas, colors, i, j, ptl.resp_cdbzsm_s[i], color_col);
						break;
					case 18:// 成交数量
						setData(datas, colors, i, j, ptl.resp_sCJSL_s[i], color_col);
						break;
					case 19:// 成交价格
						setData(datas, colors, i, j, ptl.resp_sCJJG_s[i], color_col);
						break;
					case 20:// 撤单数量
						setData(datas, colors, i, j, ptl.resp_sCDSL_s[i], color_col);
						break;
					case 21:// 报价方式
						setData(datas, colors, i, j, ptl.resp_bjfs_s[i], color_col);
						break;
					case 22:// 报价方式说明
						// An empty 报价方式说明 shows as "---"; the field must be non-null.
						setData(datas, colors, i, j, ptl.resp_bjfssm_s[i].equals("") ? "---" : ptl.resp_bjfssm_s[i],
								color_col);
						break;
					case 23:// 成交金额
						setData(datas, colors, i, j, ptl.resp_sCJJE_s[i], color_col);
						break;
					case 24:
						setData(datas, colors, i, j, ptl.resp_sPoststr_s[i], color_col);
						break;
					case 25:// 债券利息
						setData(datas, colors, i, j, ptl.resp_sBondintr_s[i], color_col);
						break;
					case 26:
						setData(datas, colors, i, j, ptl.resp_sCzrq_s[i], color_col);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Maps a JYHYCXProtocol with the 39-id contract mapping, but colors every cell of a row by the
	 * sign of its 参考浮动盈亏, unlike rzrq_hycx_data, which uses index 1 throughout.
	 */
	public static void get_jy_zrtjr_zxrzrq_wzzhycx_data(JYHYCXProtocol ptl, String[][] datas, int[][] colors) {
		jy_zrtjr_zxrzrq_wzzhycx_id = RzrqQueryFieldsConfigs.init_jy_zrtjr_zxrzrq_wzzhycx_id();
		int color_col = Theme.jyZDPColor[1];
		int temp = 0;
		// For example, a row whose resp_sCKFDYK_s is "-35.2" is drawn entirely in jyZDPColor[0],
		// provided NumberUtils reports it as negative.
		for (int i = 0; i < datas.length; i++) {
			// 如果参考浮动盈亏<0取跌的颜色，如果参考浮动盈亏=0取平的颜色，如果参考浮动盈亏>0取涨的颜色
			if (NumberUtils.isNegativeNumber(ptl.resp_sCKFDYK_s[i])) {
				temp = Theme.jyZDPColor[0];
			} else if (NumberUtils.isZero(ptl.resp_sCKFDYK_s[i])) {
				temp = Theme.jyZDPColor[1];
			} else {
				temp = Theme.jyZDPColor[2];
			}

			for (int j = 0; j < jy_zrtjr_zxrzrq_wzzhycx_id.length; j++) {
				switch (jy_zrtjr_zxrzrq_wzzhycx_id[j]) {
					case 0:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i], temp);
						break;
					case 1:// 证券名称
						setData(datas, colors, i, j, ptl.resp_wsZQMC_s[i], temp);
						break;
					case 2:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], temp);
						break;
					case 3:// 交易市场名称
						setData(datas, colors, i, j, ptl.resp_wsJYSMC_s[i], temp);
						break;
					case 4:// 合约结转日期
						setData(datas, colors, i, j, ptl.resp_sHYJZRQ_s[i], temp);
						break;
					case 5:// 委托编号
						// An empty 委托编号 shows as "---"; the field must not be null.
						setData(datas, colors, i, j, ptl.resp_sWTBH_s[i].equals("") ? "---" : ptl.resp_sWTBH_s[i], temp);
						break;
					case 6:// 风险说明
						setData(datas, colors, i, j, ptl.resp_sRZRQFXSM_s[i], temp);
						break;
					case 7:// 委托日期
						setData(datas, colors, i, j, ptl.resp_sWTRQ_s[i], temp);
						break;
					case 8:// 委托
						setData(datas, colors, i, j, ptl.resp_sWT_s[i], temp);
						break;
					case 9:// 成交
						setData(datas, colors, i, j, ptl.resp_sCJ_s[i], temp);
						break;
					case 10:// 已还
						setData(datas, colors, i, j, ptl.resp_sYH_s[i], temp);
						break;
					case 11:// 已购回
						setData(datas, colors, i, j, ptl.resp_sYGH_s[i], temp);
						break;
					case 12:// 未购回
						setData(datas, colors, i, j, ptl.resp_sWGH_s[i], temp);
						break;
					case 13:// 委托冻结金额
						setData(datas, colors, i, j, ptl.resp_sWTDJJE_s[i].equals("") ? "---" : ptl.resp_sWTDJJE_s[i],
								temp);
						break;
					case 14:// 清算金额
						setData(datas, colors, i, j, ptl.resp_sQSJE_s[i], temp);
						break;
					case 15:// 融资融券状态说明
						setData(datas, colors, i, j, ptl.resp_sRZRQZTSM_s[i], temp);
						break;
					case 16:// 融资融券状态
						setData(datas, colors, i, j, ptl.resp_sRZRQZT_s[i], temp);
						break;
					case 17:// 融资融券方向
						setData(datas, colors, i, j, ptl.resp_sRZRQFX_s[i], temp);
						break;
					case 18:// 参考浮动盈亏
						// Checks null before equals, so a missing or empty 参考浮动盈亏 shows "---". The
						// color for that row was still chosen from the same value above.
						setData(datas, colors, i, j,
								ptl.resp_sCKFDYK_s[i] == null || ptl.resp_sCKFDYK_s[i].equals("") ? "---"
										: ptl.resp_sCKFDYK_s[i], temp);
						break;
					case 19:// 合约费用
						setData(datas, colors, i, j, ptl.resp_sHYFY_s[i], temp);
						break;
					case 20:// 合约利息
						setData(datas, colors, i, j, ptl.resp_sHYLX_s[i], temp);
						break;
					case 21:// 已还利息
						setData(datas, colors, i, j, ptl.resp_sYHLX_s[i], temp);
						break;
					case 22:// 股东代码
						// Tests only equals(""), like rzrq_hycx_ypc_data, so the code must be
						// non-null.
						setData(datas, colors, i, j, ptl.resp_sGDDM_s[i].equals("") ? "---" : ptl.resp_sGDDM_s[i], temp);
						break;
					case 23:// 委托数量
						setData(datas, colors, i, j, ptl.resp_sWTSL_s[i], temp);
						break;
					case 24:// 成交数量
						setData(datas, colors, i, j, ptl.resp_sCJSL_s[i], temp);
						break;
					case 25:// 已还数量
						setData(datas, colors, i, j, ptl.resp_sYHSL_s[i], temp);
						break;
					case 26:// 已购回数量
						setData(datas, colors, i, j, ptl.resp_sYGHSL_s[i], temp);
						break;
					case 27:// 未购回数量
						setData(datas, colors, i, j, ptl.resp_sWGHSL_s[i], temp);
						break;
					case 28:// 委托金额
						setData(datas, colors, i, j, ptl.resp_sWTJE_s[i], temp);
						break;
					case 29:// 成交金额
						setData(datas, colors, i, j, ptl.resp_sCJJE_s[i], temp);
						break;
					case 30:// 已还金额
						setData(datas, colors, i, j, ptl.resp_sYHJE_s[i], temp);
						break;
					case 31:// 已购回金额
						setData(datas, colors, i, j, ptl.resp_sYGHJE_s[i], temp);
						break;
					case 32:// 未购回金额
						setData(datas, colors, i, j, ptl.resp_sWGHJE_s[i], temp);
						break;
					case 33:// 到期负债金额
						// Uses StringUtils.isEmpty, as rzrq_hycx_data does, to show "---" for an
						// empty 到期负债金额.
						setData(datas, colors, i, j,
								StringUtils.isEmpty(ptl.resp_sDQFZJE_s[i]) ? "---" : ptl.resp_sDQFZJE_s[i], temp);
						break;
					case 34:// 到期负债数量
						setData(datas, colors, i, j, ptl.resp_sDQFZSL_s[i], temp);
						break;
					case 35:// 负债利率
						setData(datas, colors, i, j, ptl.resp_sFZLL_s[i], temp);
						break;
					case 36:
						setData(datas, colors, i, j, ptl.resp_sWCHQYSL_s[i], temp);
						break;
					case 37:
						setData(datas, colors, i, j, ptl.resp_sYQWCHQYSL_s[i], temp);
						break;
					case 38:// 合约编号
						setData(datas, colors, i, j, ptl.resp_sHYBH_s[i], temp);
						break;

					default:
						break;
				}
			}
		}
	}

	/**
	 * Loads the headers for the yzzhycx contract list of the zxrzrq screens.
	 */
	public static String[] get_jy_zrtjr_zxrzrq_yzzhycx_titles() {
		jy_zrtjr_zxrzrq_yzzhycx_titles = RzrqQueryFieldsConfigs.init_jy_zrtjr_zxrzrq_yzzhycx_titles();
		return jy_zrtjr_zxrzrq_yzzhycx_titles;
	}

	/**
	 * Same mapping and sign-based row color as get_jy_zrtjr_zxrzrq_wzzhycx_data; only the id list
	 * from init_jy_zrtjr_zxrzrq_yzzhycx_id differs.
	 */
	public static void get_jy_zrtjr_zxrzrq_yzzhycx_data(JYHYCXProtocol ptl, String[][] datas, int[][] colors) {
		jy_zrtjr_zxrzrq_yzzhycx_id = RzrqQueryFieldsConfigs.init_jy_zrtjr_zxrzrq_yzzhycx_id();
		int color_col = Theme.jyZDPColor[1];
		int temp = 0;
		for (int i = 0; i < datas.length; i++) {
			// 如果参考浮动盈亏<0取跌的颜色，如果参考浮动盈亏=0取平的颜色，如果参考浮动盈亏>0取涨的颜色
			if (NumberUtils.isNegativeNumber(ptl.resp_sCKFDYK_s[i])) {
				temp = Theme.jyZDPColor[0];
			} else if (NumberUtils.isZero(ptl.resp_sCKFDYK_s[i])) {
				temp = Theme.jyZDPColor[1];
			} else {
				temp = Theme.jyZDPColor[2];
			}

			for (int j = 0; j < jy_zrtjr_zxrzrq_yzzhycx_id.length; j++) {
				switch (jy_zrtjr_zxrzrq_yzzhycx_id[j]) {
					case 0:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i], temp);
						break;
					case 1:// 证券名称
						setData(datas, colors, i, j, ptl.resp_wsZQMC_s[i], temp);
						break;
					case 2:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], temp);
						break;
					case 3:// 交易市场名称
						setData(datas, colors, i, j, ptl.resp_wsJYSMC_s[i], temp);
						break;
					case 4:// 合约结转日期
						setData(datas, colors, i, j, ptl.resp_sHYJZRQ_s[i], temp);
						break;
					case 5:// 委托编号
						setData(datas, colors, i, j, ptl.resp_sWTBH_s[i].equals("") ? "---" : ptl.resp_sWTBH_s[i], temp);
						break;
					case 6:// 风险说明
						setData(datas, colors, i, j, ptl.resp_sRZRQFXSM_s[i], temp);
						break;
					case 7:// 委托日期
						setData(datas, colors, i, j, ptl.resp_sWTRQ_s[i], temp);
						break;
					case 8:// 委托
						setData(datas, colors, i, j, ptl.resp_sWT_s[i], temp);
						break;
					case 9:// 成交
						setData(datas, colors, i, j, ptl.resp_sCJ_s[i], temp);
						break;
					case 10:// 已还
						setData(datas, colors, i, j, ptl.resp_sYH_s[i], temp);
						break;
					case 11:// 已购回
						setData(datas, colors, i, j, ptl.resp_sYGH_s[i], temp);
						break;
					case 12:// 未购回
						setData(datas, colors, i, j, ptl.resp_sWGH_s[i], temp);
						break;
					case 13:// 委托冻结金额
						setData(datas, colors, i, j, ptl.resp_sWTDJJE_s[i].equals("") ? "---" : ptl.resp_sWTDJJE_s[i],
								temp);
						break;
					case 14:// 清算金额
						setData(datas, colors, i, j, ptl.resp_sQSJE_s[i], temp);
						break;
					case 15:// 融资融券状态说明
						setData(datas, colors, i, j, ptl.resp_sRZRQZTSM_s[i], temp);
						break;
					case 16:// 融资融券状态
						setData(datas, colors, i, j, ptl.resp_sRZRQZT_s[i], temp);
						break;
					case 17:// 融资融券方向
						setData(datas, colors, i, j, ptl.resp_sRZRQFX_s[i], temp);
						break;
					case 18:// 参考浮动盈亏

						// A null or empty 参考浮动盈亏 shows "---"; the null check comes first, so
						// equals is never called on null.
						setData(datas, colors, i, j,
								ptl.resp_sCKFDYK_s[i] == null || ptl.resp_sCKFDYK_s[i].equals("") ? "---"
										: ptl.resp_sCKFDYK_s[i], temp);
						break;
					case 19:// 合约费用
						setData(datas, colors, i, j, ptl.resp_sHYFY_s[i], temp);
						break;
					case 20:// 合约利息
						setData(datas, colors, i, j, ptl.resp_sHYLX_s[i], temp);
						break;
					case 21:// 已还利息
						setData(datas, colors, i, j, ptl.resp_sYHLX_s[i], temp);
						break;
					case 22:// 股东代码
						setData(datas, colors, i, j, ptl.resp_sGDDM_s[i].equals("") ? "---" : ptl.resp_sGDDM_s[i], temp);
						break;
					case 23:// 委托数量
						setData(datas, colors, i, j, ptl.resp_sWTSL_s[i], temp);
						break;
					case 24:// 成交数量
						setData(datas, colors, i, j, ptl.resp_sCJSL_s[i], temp);
						break;
					case 25:// 已还数量
						setData(datas, colors, i, j, ptl.resp_sYHSL_s[i], temp);
						break;
					case 26:// 已购回数量
						setData(datas, colors, i, j, ptl.resp_sYGHSL_s[i], temp);
						break;
					case 27:// 未购回数量
						setData(datas, colors, i, j, ptl.resp_sWGHSL_s[i], temp);
						break;
					case 28:// 委托金额
						setData(datas, colors, i, j, ptl.resp_sWTJE_s[i], temp);
						break;
					case 29:// 成交金额
						setData(datas, colors, i, j, ptl.resp_sCJJE_s[i], temp);
						break;
					case 30:// 已还金额
						setData(datas, colors, i, j, ptl.resp_sYHJE_s[i], temp);
						break;
					case 31:// 已购回金额
						setData(datas, colors, i, j, ptl.resp_sYGHJE_s[i], temp);
						break;
					case 32:// 未购回金额
						setData(datas, colors, i, j, ptl.resp_sWGHJE_s[i], temp);
						break;
					case 33:// 到期负债金额
						setData(datas, colors, i, j,
								StringUtils.isEmpty(ptl.resp_sDQFZJE_s[i]) ? "---" : ptl.resp_sDQFZJE_s[i], temp);
						break;
					case 34:// 到期负债数量
						setData(datas, colors, i, j, ptl.resp_sDQFZSL_s[i], temp);
						break;
					case 35:// 负债利率
						setData(datas, colors, i, j, ptl.resp_sFZLL_s[i], temp);
						break;
					case 36:
						setData(datas, colors, i, j, ptl.resp_sWCHQYSL_s[i], temp);
						break;
					case 37:
						setData(datas, colors, i, j, ptl.resp_sYQWCHQYSL_s[i], temp);
						break;
					case 38:// 合约编号
						setData(datas, colors, i, j, ptl.resp_sHYBH_s[i], temp);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Loads the headers with init_jy_zrtjr_tczjcx_titles; the config name has no zxrzrq part,
	 * unlike the field it fills.
	 */
	public static String[] get_jy_zrtjr_zxrzrq_tczjcx_titles() {
		jy_zrtjr_zxrzrq_tczjcx_titles = RzrqQueryFieldsConfigs.init_jy_zrtjr_tczjcx_titles();
		return jy_zrtjr_zxrzrq_tczjcx_titles;
	}

	/**
	 * Fills rows from a JYZRTJRTCZJCXProtocol with ids 0 to 4; the fields have no _s suffix in
	 * this response class, and every cell uses the index-1 color.
	 */
	public static void get_jy_zrtjr_zxrzrq_tczjcx_data(JYZRTJRTCZJCXProtocol ptl, String[][] datas, int[][] colors) {
		jy_zrtjr_zxrzrq_tczjcx_id = RzrqQueryFieldsConfigs.init_jy_zrtjr_tczjcx_id();
		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_zrtjr_zxrzrq_tczjcx_id.length; j++) {
				switch (jy_zrtjr_zxrzrq_tczjcx_id[j]) {
					case 0:// 可用额度
						setData(datas, colors, i, j, ptl.resp_sKYED[i], color_col);
						break;
					case 1:// 已用额度
						setData(datas, colors, i, j, ptl.resp_sYYED[i], color_col);
						break;
					case 2:// 可用金额
						setData(datas, colors, i, j, ptl.resp_sKYJE[i], color_col);
						break;
					// Ids 3 and 4 have no label here and copy resp_sCKL and resp_sPostStr
					// unchanged.
					case 3:
						setData(datas, colors, i, j, ptl.resp_sCKL[i], color_col);
						break;
					case 4:
						setData(datas, colors, i, j, ptl.resp_sPostStr[i], color_col);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Loads the headers with init_jy_zrtjr_mxcx_titles into jy_zrtjr_zxrzrq_mxcx_titles.
	 */
	public static String[] get_jy_zrtjr_zxrzrq_mxcx_titles() {
		jy_zrtjr_zxrzrq_mxcx_titles = RzrqQueryFieldsConfigs.init_jy_zrtjr_mxcx_titles();
		return jy_zrtjr_zxrzrq_mxcx_titles;
	}

	/**
	 * Fills detail rows from a JYZRTJRHYCHMXCXProtocol with ids 0 to 16, every cell in the index-1
	 * color.
	 */
	public static void get_jy_zrtjr_zxrzrq_mxcx_data(JYZRTJRHYCHMXCXProtocol ptl, String[][] datas, int[][] colors) {
		jy_zrtjr_zxrzrq_mxcx_id = RzrqQueryFieldsConfigs.init_jy_zrtjr_mxcx_id();
		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_zrtjr_zxrzrq_mxcx_id.length; j++) {
				switch (jy_zrtjr_zxrzrq_mxcx_id[j]) {
					case 0:// 清算日期
						setData(datas, colors, i, j, ptl.resp_sQSRQ[i], color_col);
						break;
					case 1:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM[i], color_col);
						break;
					case 2:// 证券名称
						setData(datas, colors, i, j, ptl.resp_wsZQMC[i], color_col);
						break;
					// Ids 3 to 8, 12 and 16 have no label here; each copies its field unchanged.
					case 3:
						setData(datas, colors, i, j, ptl.resp_sFSFXBZ[i], color_col);
						break;
					case 4:
						setData(datas, colors, i, j, ptl.resp_wsFZFXBZSM[i], color_col);
						break;
					case 5:
						setData(datas, colors, i, j, ptl.resp_sCHFSBZ[i], color_col);
						break;
					case 6:
						setData(datas, colors, i, j, ptl.resp_wsCHFSSM[i], color_col);
						break;
					case 7:
						setData(datas, colors, i, j, ptl.resp_sFZLXBZ[i], color_col);
						break;
					case 8:
						setData(datas, colors, i, j, ptl.resp_wsFZLXSM[i], color_col);
						break;
					case 9:// 资金发生数
						setData(datas, colors, i, j, ptl.resp_sZJFSS[i], color_col);
						break;
					case 10:// 股份发生数
						setData(datas, colors, i, j, ptl.resp_sGFFSS[i], color_col);
						break;
					case 11:// 合约编号
						setData(datas, colors, i, j, ptl.resp_sHYBH[i], color_col);
						break;
					case 12:
						setData(datas, colors, i, j, ptl.resp_sYDHYBH[i], color_col);
						break;
					case 13:// 股东代码
						setData(datas, colors, i, j, ptl.resp_sGDDM[i], color_col);
						break;
					case 14:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM[i], color_col);
						break;
					case 15:// 交易市场名称
						setData(datas, colors, i, j, ptl.resp_wsJYSMC[i], color_col);
						break;
					case 16:
						setData(datas, colors, i, j, ptl.resp_sPostStr[i], color_col);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Loads the headers with init_jy_zrtjr_bdcx_titles into jy_zrtjr_zxrzrq_bdcx_titles.
	 */
	public static String[] get_jy_zrtjr_zxrzrq_bdcx_titles() {
		jy_zrtjr_zxrzrq_bdcx_titles = RzrqQueryFieldsConfigs.init_jy_zrtjr_bdcx_titles();
		return jy_zrtjr_zxrzrq_bdcx_titles;
	}

	/**
	 * Uses the JYBDZQCXProtocol mapping of jy_bdzqcx_data with ids from init_jy_zrtjr_bdcx_id.
	 */
	public static void get_jy_zrtjr_zxrzrq_bdcx_data(JYBDZQCXProtocol ptl, String[][] datas, int[][] colors) {
		jy_zrtjr_zxrzrq_bdcx_id = RzrqQueryFieldsConfigs.init_jy_zrtjr_bdcx_id();
		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_zrtjr_zxrzrq_bdcx_id.length; j++) {
				switch (jy_zrtjr_zxrzrq_bdcx_id[j]) {
					case 0:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i], color_col);
						break;
					case 1:// 证券名称
						setData(datas, colors, i, j, ptl.resp_wsZQMC_s[i], color_col);
						break;
					case 2:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], color_col);
						break;
					case 3:// 交易市场名称
						setData(datas, colors, i, j, ptl.resp_wsJYSMC_s[i], color_col);
						break;
					case 4:// 标的类型
						setData(datas, colors, i, j, ptl.resp_sBDLX_s[i], color_col);
						break;
					case 5:// 标的类型说明
						setData(datas, colors, i, j, ptl.resp_wsBDLXSM_s[i], color_col);
						break;
					case 6:// 融资保证金比例
						setData(datas, colors, i, j, ptl.resp_sRZBZJBL_s[i], color_col);
						break;
					case 7:// 融券保证金比例
						setData(datas, colors, i, j, ptl.resp_sRQBZJBL_s[i], color_col);
						break;
					case 8:// 折算率
						setData(datas, colors, i, j, ptl.resp_sZSL_s[i], color_col);
						break;
					case 9:
						setData(datas, colors, i, j, ptl.resp_sZED_s[i], color_col);
						break;
					case 10:// 股份可用
						setData(datas, colors, i, j, ptl.resp_sGFKY_s[i], color_col);
						break;
					default:
						break;
				}
			}
		}
	}

	// 存入返回1，取出返回-1，其余返回0
	public static int getTradeDKHDYHLB(String model) {
		// "CR".equals(model) and "QC".equals(model) put the literal first, so a null model falls
		// to 0 without an exception. The match is case-sensitive: "cr" also gives 0. Callers add 1
		// to use the result as a jyZDPColor index, so CR gives 2, QC gives 0 and anything else
		// gives 1.
		int status = 0;
		if ("CR".equals(model)) {
			status = 1;
		} else if ("QC".equals(model)) {
			status = -1;
		} else {

			status = 0;
		}
		System.out.println("哈哈：" + model);
		return status;
	}

	/**
	 * Loads the headers for the wzzhycx contract list of the zxrzrq screens and caches them in
	 * jy_zrtjr_zxrzrq_wzzhycx_titles.
	 */
	public static String[] get_jy_zrtjr_zxrzrq_wzzhycx_titles() {
		jy_zrtjr_zxrzrq_wzzhycx_titles = RzrqQueryFieldsConfigs.init_jy_zrtjr_zxrzrq_wzzhycx_titles();
		return jy_zrtjr_zxrzrq_wzzhycx_titles;
	}

	/**
	 * Loads its headers from JyQueryFieldsConfigs, not from RzrqQueryFieldsConfigs, as do the id
	 * list of jy_rzrq_hysx_data and the bank-transfer pair below.
	 */
	public static String[] jy_rzrq_hysx_titles() {
		jyRzrqHysxTitles = JyQueryFieldsConfigs.init_rzrq_hysx_titles();
		return jyRzrqHysxTitles;
	}

	/**
	 * Fills rows from a JYRZRQHYCHSXCXProtocol with ids 0 to 19 from init_rzrq_hysx_id, every cell
	 * in the index-1 color.
	 */
	public static void jy_rzrq_hysx_data(JYRZRQHYCHSXCXProtocol ptl, String[][] datas, int[][] colors) {
		jyRzrqHysxids = JyQueryFieldsConfigs.init_rzrq_hysx_id();
		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jyRzrqHysxids.length; j++) {
				switch (jyRzrqHysxids[j]) {
					// Ids 0, 12 and 17 have no label here and copy their fields unchanged.
					case 0:
						setData(datas, colors, i, j, ptl.resp_sCHYXJ_s[i], color_col);
						break;
					case 1:// 委托日期
						setData(datas, colors, i, j, ptl.resp_sWTRQ_s[i], color_col);
						break;
					case 2:// 负债截止日期
						setData(datas, colors, i, j, ptl.resp_sFZJZRQ_s[i], color_col);
						break;
					case 3:// 证券名称
						setData(datas, colors, i, j, ptl.resp_wsZQMC_s[i], color_col);
						break;
					case 4:// 合约方向
						setData(datas, colors, i, j, ptl.resp_sHYFX_s[i], color_col);
						break;
					case 5:// 合约方向说明
						setData(datas, colors, i, j, ptl.resp_wsHYFXSM_s[i], color_col);
						break;
					case 6:// 合约状态标志
						setData(datas, colors, i, j, ptl.resp_sHYZTBZ_s[i], color_col);
						break;
					case 7:// 合约状态说明
						setData(datas, colors, i, j, ptl.resp_wsHYZTSM_s[i], color_col);
						break;
					case 8:// 委托金额数量
						setData(datas, colors, i, j, ptl.resp_sWTJESL_s[i], color_col);
						break;
					case 9:// 成交金额数量
						setData(datas, colors, i, j, ptl.resp_sCJJESL_s[i], color_col);
						break;
					case 10:// 委托冻结金额
						setData(datas, colors, i, j, ptl.resp_sWTDJJE_s[i], color_col);
						break;
					case 11:// 清算金额
						setData(datas, colors, i, j, ptl.resp_sQSJE_s[i], color_col);
						break;
					case 12:
						setData(datas, colors, i, j, ptl.resp_sYXJSZRQ_s[i], color_col);
						break;
					case 13:// 委托编号
						setData(datas, colors, i, j, ptl.resp_sWTBH_s[i], color_col);
						break;
					case 14:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM_s[i], color_col);
						break;
					case 15:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM_s[i], color_col);
						break;
					case 16:// 交易市场名称
						setData(datas, colors, i, j, ptl.resp_wsJYSMC_s[i], color_col);
						break;
					case 17:
						setData(datas, colors, i, j, ptl.resp_sPoststr_s[i], color_col);
						break;
					case 18:// 负债日期
						setData(datas, colors, i, j, ptl.resp_sFzrq_s[i], color_col);
						break;
					case 19:// 负债合约编号
						setData(datas, colors, i, j, ptl.resp_sFzhybh_s[i], color_col);
						break;
					default:
						break;
				}
			}
		}

	}

	/**
	 * Loads the bank-transfer headers from JyQueryFieldsConfigs.init_rzrq_dkhdyh_zzcx_titles into
	 * jyyzzzcxTitles.
	 */
	public static String[] jy_rzrq_yzzz_zzcxtitle() {
		jyyzzzcxTitles = JyQueryFieldsConfigs.init_rzrq_dkhdyh_zzcx_titles();
		return jyyzzzcxTitles;
	}

	/**
	 * Fills bank-transfer rows from a JYYZZZCXProtocol. Every cell of a row takes the color chosen
	 * by getTradeDKHDYHLB from that row's 存取类别: CR uses index 2, QC index 0, and anything else
	 * index 1.
	 */
	public static void jy_rzrq_yzzz_data(JYYZZZCXProtocol ptl, String[][] datas, int[][] colors) {
		jyyzzzcxids = JyQueryFieldsConfigs.init_rzrq_dkhdyh_zzcx_id();
		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jyyzzzcxids.length; j++) {
				// 依据存取类别取相应的颜色
				int get_jyClor = Theme.jyZDPColor[getTradeDKHDYHLB(ptl.resp_cqlb_s[i]) + 1];
				// Both variables hold the same value, so id 13 (委托金额), which passes get_jyClor, is
				// drawn in the same color as every other column of the row.
				color_col = get_jyClor;
				switch (jyyzzzcxids[j]) {
					case 0:// 委托日期
						setData(datas, colors, i, j, ptl.resp_wtrq_s[i], color_col);
						break;
					case 1:// 委托时间
						setData(datas, colors, i, j, ptl.resp_wtsj_s[i], color_col);
						break;
					case 2:// 资金账号
						setData(datas, colors, i, j, ptl.resp_zjzh_s[i], color_col);
						break;
					case 3:// 资金姓名
						setData(datas, colors, i, j, ptl.resp_zjxm_s[i], color_col);
						break;
					case 4:// 货币代码
						setData(datas, colors, i, j, ptl.resp_hbdm_s[i], color_col);
						break;
					case 5:// 货币名称
						setData(datas, colors, i, j, ptl.resp_hbmc_s[i], color_col);
						break;
					case 6:// 银行代码
						setData(datas, colors, i, j, ptl.resp_yhdm_s[i], color_col);
						break;
					case 7:// 银行名称
						setData(datas, colors, i, j, ptl.resp_yhmc_s[i], color_col);
						break;
					case 8:// 发起方
						setData(datas, colors, i, j, ptl.resp_fqf_s[i], color_col);
						break;
					case 9:// 发起方说明
						setData(datas, colors, i, j, ptl.resp_fqfsm_s[i], color_col);
						break;
					case 10:// 存取类别
						setData(datas, colors, i, j, ptl.resp_cqlb_s[i], color_col);
						break;
					case 11:// 存取类别说明
						setData(datas, colors, i, j, ptl.resp_cqlbsm_s[i], color_col);
						break;
					case 12:// 合同序号
						setData(datas, colors, i, j, ptl.resp_htxh_s[i], color_col);
						break;
					case 13:// 委托金额
						setData(datas, colors, i, j, ptl.resp_wtje_s[i], get_jyClor);
						break;
					case 14:// 发送标志
						setData(datas, colors, i, j, ptl.resp_fsbz_s[i], color_col);
						break;
					case 15:// 发送标志说明
						setData(datas, colors, i, j, ptl.resp_fsbzsm_s[i], color_col);
						break;
					case 16:// 成交标志
						setData(datas, colors, i, j, ptl.resp_cjbz_s[i], color_col);
						break;
					case 17:// 成交标志说明
						setData(datas, colors, i, j, ptl.resp_cjbzsm_s[i], color_col);
						break;
					case 18:// 成交时间
						setData(datas, colors, i, j, ptl.resp_cjsj_s[i], color_col);
						break;
					case 19:
						setData(datas, colors, i, j, ptl.resp_czfs_s[i], color_col);
						break;
					case 20:
						setData(datas, colors, i, j, ptl.resp_czfssm_s[i], color_col);
						break;
					case 21:// 柜员代码
						setData(datas, colors, i, j, ptl.resp_gydm_s[i], color_col);
						break;
					case 22:// 银行余额
						setData(datas, colors, i, j, ptl.resp_yhye_s[i], color_col);
						break;
					case 23:// 备注信息
						setData(datas, colors, i, j, ptl.resp_bzxx_s[i], color_col);
						break;
					case 24:// 撤单标志
						setData(datas, colors, i, j, ptl.resp_cdbz_s[i], color_col);
						break;
					case 25:// 撤单标志说明
						setData(datas, colors, i, j, ptl.resp_cdbzsm_s[i], color_col);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Loads the headers for the drwtcx list of the JYZRTJRDRWTCXProtocol response and caches them
	 * in jy_zrtjr_drwtcx_titles.
	 */
	public static String[] get_jy_zrtjr_drwtcx_titles() {
		jy_zrtjr_drwtcx_titles = RzrqQueryFieldsConfigs.init_jy_zrtjr_drwtcx_titles();
		return jy_zrtjr_drwtcx_titles;
	}

	/**
	 * Uses ids from init_jy_zrtjr_drwtcx_id with the mapping of get_jy_zrtjr_wtcdcx_data; every
	 * cell uses the index-1 color.
	 */
	public static void get_jy_zrtjr_drwtcx_data(JYZRTJRDRWTCXProtocol ptl, String[][] datas, int[][] colors) {
		jy_zrtjr_drwtcx_id = RzrqQueryFieldsConfigs.init_jy_zrtjr_drwtcx_id();
		int color_col = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_zrtjr_drwtcx_id.length; j++) {
				switch (jy_zrtjr_drwtcx_id[j]) {
					case 0:// 委托时间
						setData(datas, colors, i, j, ptl.resp_sWTSJ[i], color_col);
						break;
					case 1:// 约定类型
						setData(datas, colors, i, j, ptl.resp_sYDLX[i], color_col);
						break;
					case 2:// 约定类型说明
						setData(datas, colors, i, j, ptl.resp_wsYDLXSM[i], color_col);
						break;
					case 3:// 证券代码
						setData(datas, colors, i, j, ptl.resp_sZQDM[i], color_col);
						break;
					case 4:// 证券名称
						setData(datas, colors, i, j, ptl.resp_wsZQMC[i], color_col);
						break;
					case 5:// 约定日融券价格
						setData(datas, colors, i, j, ptl.resp_sYDRQJG[i], color_col);
						break;
					case 6:// 合约数量
						setData(datas, colors, i, j, ptl.resp_sHYSL[i], color_col);
						break;
					case 7:// 合约金额
						setData(datas, colors, i, j, ptl.resp_sHYJE[i], color_col);
						break;
					case 8:// 合约期限
						setData(datas, colors, i, j, ptl.resp_sHYQX[i], color_col);
						break;
					case 9:// 约定开始日期
						setData(datas, colors, i, j, ptl.resp_sYDKSRQ[i], color_col);
						break;
					case 10:// 到期日期
						setData(datas, colors, i, j, ptl.resp_sDQRQ[i], color_col);
						break;
					case 11:// 终止日期
						setData(datas, colors, i, j, ptl.resp_sZZRQ[i], color_col);
						break;
					case 12:// 合约利率
						setData(datas, colors, i, j, ptl.resp_sHYLL[i], color_col);
						break;
					case 13:// 委托编号
						setData(datas, colors, i, j, ptl.resp_sWTBH[i], color_col);
						break;
					case 14:// 股东代码
						setData(datas, colors, i, j, ptl.resp_sGDDM[i], color_col);
						break;
					case 15:// 交易市场代码
						setData(datas, colors, i, j, ptl.resp_sJYSDM[i], color_col);
						break;
					case 16:// 交易市场名称
						setData(datas, colors, i, j, ptl.resp_wsJYSMC[i], color_col);
						break;
					// Id 17 copies resp_poststr unchanged.
					case 17:
						setData(datas, colors, i, j, ptl.resp_poststr[i], color_col);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Loads the headers for the zqsqcx list from RzrqQueryFieldsConfigs, stores them in
	 * jy_zrtjr_zqsqcx_titles and returns that same array.
	 */
	public static String[] get_jy_zrtjr_zqsqcx_titles() {
		jy_zrtjr_zqsqcx_titles = RzrqQueryFieldsConfigs.init_jy_zrtjr_zqsqcx_titles();
		return jy_zrtjr_zqsqcx_titles;
	}

}
