package com.fennovik.android.phone.viewcontrol;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.jy.JYHGTBDZQCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTJGDCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTJYRLCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTJYZTCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTTZXXWJCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTWJSMXCXProtocol;
import com.fennovik.common.protocol.jy.tp.JYWLTPJGCXProtocol;

/**
 * Static helpers that turn trade query responses into display grids. Each *_data method reloads
 * its column id array from JyQueryFieldsConfigs and fills datas and dataColors row by row. Each
 * titles getter reloads the header strings and keeps them in a public static field. Id numbers are
 * per query: id 2 is YWDM in jgdcx but MRCSED in edcx, so an id array from one query must never
 * drive another.
 */
public class JYViewControl {
	/**
	 * These public static arrays hold only the most recent load. Every call overwrites them, so
	 * any reader sees what the last call loaded, not a per-screen copy.
	 */
	public static int[] jy_ggt_bdzqcx_titles_id;

	public static String[] jy_ggt_bdzqcx_titles;

	public static int[] jy_ggt_edcx_titles_id;

	public static String[] jy_ggt_edcx_titles;

	public static int[] jy_ggt_tzxxcx_titles_id;

	public static String[] jy_ggt_tzxxcx_titles;

	public static int[] jy_ggt_wjsmx_titles_id;

	public static String[] jy_ggt_wjsmx_titles;

	public static int[] jy_ggt_jgdcx_titles_id;

	public static int[] jy_ggt_jyrl_titles_id;

	public static String[] jy_ggt_jyrl_titles;

	/**
	 * The row count comes from datas.length, not from the response. So every resp_ array that a
	 * configured id reaches must hold at least datas.length entries, or indexing throws
	 * ArrayIndexOutOfBoundsException. The column count comes from the id array: ids 0 to 32 are
	 * mapped here.
	 */
	public static void jy_ggt_jgdcx_data(JYHGTJGDCXProtocol ptl, String[][] datas,
			int[][] dataColors) {
		// This is reloaded on each call and stored before any row is filled. With zero rows, the
		// static field still changes and nothing else is touched.
		jy_ggt_jgdcx_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_jgdcx_titles_id();

		// Every cell gets this one color, so Theme.jyZDPColor must have at least two entries.
		int color_null = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			// j is the column position and the id at position j picks the field. Reordering or
			// trimming the id array reorders or trims the columns without touching the switch. For
			// example, ids {11, 12, 13} put ZQDM, ZQMC and CJSL into columns 0, 1 and 2. A
			// duplicated id shows the same field twice.
			for (int j = 0; j < jy_ggt_jgdcx_titles_id.length; j++) {
				switch (jy_ggt_jgdcx_titles_id[j]) {
				case 0:
					setData(datas, dataColors, i, j, ptl.resp_sPoststr[i],
							color_null);
					break;
				case 1:
					setData(datas, dataColors, i, j, ptl.resp_sJSRQ[i],
							color_null);
					break;
				case 2:
					setData(datas, dataColors, i, j, ptl.resp_sYWDM[i],
							color_null);
					break;
				case 3:
					setData(datas, dataColors, i, j, ptl.resp_sYWDMSM[i],
							color_null);
					break;
				case 4:
					setData(datas, dataColors, i, j, ptl.resp_sZJZH[i],
							color_null);
					break;
				case 5:
					setData(datas, dataColors, i, j, ptl.resp_sHBDM[i],
							color_null);
					break;
				case 6:
					setData(datas, dataColors, i, j, ptl.resp_sHBMC[i],
							color_null);
					break;
				case 7:
					setData(datas, dataColors, i, j, ptl.resp_sJYSDM[i],
							color_null);
					break;
				case 8:
					setData(datas, dataColors, i, j, ptl.resp_sJYSJC[i],
							color_null);
					break;
				case 9:
					setData(datas, dataColors, i, j, ptl.resp_sGDDM[i],
							color_null);
					break;
				case 10:
					setData(datas, dataColors, i, j, ptl.resp_sHTXH[i],
							color_null);
					break;
				case 11:
					setData(datas, dataColors, i, j, ptl.resp_sZQDM[i],
							color_null);
					break;
				case 12:
					setData(datas, dataColors, i, j, ptl.resp_sZQMC[i],
							color_null);
					break;
				case 13:
					setData(datas, dataColors, i, j, ptl.resp_sCJSL[i],
							color_null);
					break;
				case 14:
					setData(datas, dataColors, i, j, ptl.resp_sCJJG[i],
							color_null);
					break;
				case 15:
					setData(datas, dataColors, i, j, ptl.resp_sCJJE[i],
							color_null);
					break;
				case 16:
					setData(datas, dataColors, i, j, ptl.resp_sQSF[i],
							color_null);
					break;
				case 17:
					setData(datas, dataColors, i, j, ptl.resp_sYHS[i],
							color_null);
					break;
				case 18:
					setData(datas, dataColors, i, j, ptl.resp_sBZSXF[i],
							color_null);
					break;
				case 19:
					setData(datas, dataColors, i, j, ptl.resp_sSXF[i],
							color_null);
					break;
				case 20:
					setData(datas, dataColors, i, j, ptl.resp_sGFJSF[i],
							color_null);
					break;
				case 21:
					setData(datas, dataColors, i, j, ptl.resp_sJYF[i],
							color_null);
					break;
				case 22:
					setData(datas, dataColors, i, j, ptl.resp_sZJBCYE[i],
							color_null);
					break;
				case 23:
					setData(datas, dataColors, i, j, ptl.resp_sGFBCYE[i],
							color_null);
					break;
				case 24:
					setData(datas, dataColors, i, j, ptl.resp_sJSHL[i],
							color_null);
					break;
				case 25:
					setData(datas, dataColors, i, j, ptl.resp_sQTFY[i],
							color_null);
					break;
				case 26:
					setData(datas, dataColors, i, j, ptl.resp_sJYXTSYF[i],
							color_null);
					break;
				case 27:
					setData(datas, dataColors, i, j, ptl.resp_sJYZF[i],
							color_null);
					break;
				case 28:
					setData(datas, dataColors, i, j, ptl.resp_sYJGHF[i],
							color_null);
					break;
				case 29:
					setData(datas, dataColors, i, j, ptl.resp_sYJQTF[i],
							color_null);
					break;
				case 30:
					setData(datas, dataColors, i, j, ptl.resp_sWTJG[i],
							color_null);
					break;
				case 31:
					setData(datas, dataColors, i, j, ptl.resp_sCJSJ[i],
							color_null);
					break;
				case 32:
					setData(datas, dataColors, i, j, ptl.resp_sQSRQ[i],
							color_null);
					break;
				// An id with no case leaves datas[i][j] and dataColors[i][j] as they were, so that
				// cell keeps whatever the caller put there.
				default:
					break;
				}
			}
		}
	}

	/**
	 * The returned array is the same reference now held in jy_ggt_edcx_titles, so changing it
	 * changes the cached header too.
	 */
	public static String[] get_jy_ggt_edcx_titles() {
		jy_ggt_edcx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_edcx_titles();
		return jy_ggt_edcx_titles;
	}

	/**
	 * This fills the edcx grid from ids 0 to 8, under the same row-count rule: each resp_ array
	 * reached needs at least datas.length entries.
	 */
	public static void jy_ggt_edcx_data(JYHGTJYZTCXProtocol ptl, String[][] datas,
			int[][] dataColors) {

		jy_ggt_edcx_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_edcx_titles_id();

		int color_null = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_ggt_edcx_titles_id.length; j++) {
				switch (jy_ggt_edcx_titles_id[j]) {
				case 0:
					setData(datas, dataColors, i, j, ptl.resp_sJYSDM[i],
							color_null);
					break;
				case 1:
					setData(datas, dataColors, i, j, ptl.resp_sJYSJC[i],
							color_null);
					break;
				case 2:
					setData(datas, dataColors, i, j, ptl.resp_sMRCSED[i],
							color_null);
					break;
				case 3:
					setData(datas, dataColors, i, j, ptl.resp_sRZSYED[i],
							color_null);
					break;
				case 4:
					setData(datas, dataColors, i, j, ptl.resp_sEDZT[i],
							color_null);
					break;
				case 5:
					setData(datas, dataColors, i, j, ptl.resp_sEDZTSM[i],
							color_null);
					break;
				case 6:
					setData(datas, dataColors, i, j, ptl.resp_sSCJYZT[i],
							color_null);
					break;
				case 7:
					setData(datas, dataColors, i, j, ptl.resp_sSCJYZTSM[i],
							color_null);
					break;
				case 8:
					setData(datas, dataColors, i, j, ptl.resp_sGXRQ[i],
							color_null);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * 获取沪港通标的证券查询查询返回协议数据后初始显示页面的控件，如表头
	 */
	public static String[] get_jy_ggt_bdzqcx_titles() {
		// This is reloaded on every call. The returned array is the one now held in the static
		// field.
		jy_ggt_bdzqcx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_bdzqcx_titles();
		return jy_ggt_bdzqcx_titles;
	}

	/**
	 * This fills the bdzqcx grid from ids 0 to 9. The rows follow datas.length, so the response
	 * arrays must be at least that long.
	 */
	public static void jy_ggt_bdzqcx_data(JYHGTBDZQCXProtocol ptl, String[][] datas,
			int[][] dataColors) {
		jy_ggt_bdzqcx_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_bdzqcx_titles_id();

		int color_null = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_ggt_bdzqcx_titles_id.length; j++) {
				switch (jy_ggt_bdzqcx_titles_id[j]) {
				case 0:
					setData(datas, dataColors, i, j, ptl.resp_sJYSDM[i],
							color_null);
					break;
				case 1:
					setData(datas, dataColors, i, j, ptl.resp_sJYSJC[i],
							color_null);
					break;
				case 2:
					setData(datas, dataColors, i, j, ptl.resp_sZQDM[i],
							color_null);
					break;
				case 3:
					setData(datas, dataColors, i, j, ptl.resp_sZQMC[i],
							color_null);
					break;
				case 4:
					setData(datas, dataColors, i, j, ptl.resp_sZSJYZT[i],
							color_null);
					break;
				case 5:
					setData(datas, dataColors, i, j, ptl.resp_sZSJYZTSM[i],
							color_null);
					break;
				case 6:
					setData(datas, dataColors, i, j, ptl.resp_sLGJYZT[i],
							color_null);
					break;
				case 7:
					setData(datas, dataColors, i, j, ptl.resp_sLGJYZTSM[i],
							color_null);
					break;
				case 8:
					setData(datas, dataColors, i, j, ptl.resp_sGXRQ[i],
							color_null);
					break;
				case 9:
					setData(datas, dataColors, i, j, ptl.resp_sBZXX[i],
							color_null);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * The returned array is the same reference now held in jy_ggt_wjsmx_titles.
	 */
	public static String[] get_jy_ggt_wjsmx_titles() {
		jy_ggt_wjsmx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_wjsmx_titles();
		return jy_ggt_wjsmx_titles;
	}

	/**
	 * This fills the wjsmx grid from ids 0 to 26. The numbering is its own: id 15 is ZJFSS here
	 * but QSF in jgdcx, and the fee ids are shifted against jgdcx.
	 */
	public static void jy_ggt_wjsmxcx_data(JYHGTWJSMXCXProtocol ptl,
			String[][] datas, int[][] dataColors) {
		jy_ggt_wjsmx_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_wjsmx_titles_id();

		int color_null = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_ggt_wjsmx_titles_id.length; j++) {
				switch (jy_ggt_wjsmx_titles_id[j]) {
				case 0:
					setData(datas, dataColors, i, j, ptl.resp_sPoststr[i],
							color_null);
					break;
				case 1:
					setData(datas, dataColors, i, j, ptl.resp_sQSRQ[i],
							color_null);
					break;
				case 2:
					setData(datas, dataColors, i, j, ptl.resp_sYWDM[i],
							color_null);
					break;
				case 3:
					setData(datas, dataColors, i, j, ptl.resp_sYWDMSM[i],
							color_null);
					break;
				case 4:
					setData(datas, dataColors, i, j, ptl.resp_sHBDM[i],
							color_null);
					break;
				case 5:
					setData(datas, dataColors, i, j, ptl.resp_sHBMC[i],
							color_null);
					break;
				case 6:
					setData(datas, dataColors, i, j, ptl.resp_sJYSDM[i],
							color_null);
					break;
				case 7:
					setData(datas, dataColors, i, j, ptl.resp_sJYSJC[i],
							color_null);
					break;
				case 8:
					setData(datas, dataColors, i, j, ptl.resp_sGDDM[i],
							color_null);
					break;
				case 9:
					setData(datas, dataColors, i, j, ptl.resp_sHTXH[i],
							color_null);
					break;
				case 10:
					setData(datas, dataColors, i, j, ptl.resp_sZQDM[i],
							color_null);
					break;
				case 11:
					setData(datas, dataColors, i, j, ptl.resp_sZQMC[i],
							color_null);
					break;
				case 12:
					setData(datas, dataColors, i, j, ptl.resp_sCJSL[i],
							color_null);
					break;
				case 13:
					setData(datas, dataColors, i, j, ptl.resp_sCJJG[i],
							color_null);
					break;
				case 14:
					setData(datas, dataColors, i, j, ptl.resp_sCJJE[i],
							color_null);
					break;
				case 15:
					// This id reads ZJFSS, a field the jgdcx mapping does not use.
					setData(datas, dataColors, i, j, ptl.resp_sZJFSS[i],
							color_null);
					break;
				case 16:
					setData(datas, dataColors, i, j, ptl.resp_sZJBCYE[i],
							color_null);
					break;
				case 17:
					setData(datas, dataColors, i, j, ptl.resp_sGFBCYE[i],
							color_null);
					break;
				case 18:
					setData(datas, dataColors, i, j, ptl.resp_sJSHL[i],
							color_null);
					break;
				case 19:
					setData(datas, dataColors, i, j, ptl.resp_sYHS[i],
							color_null);
					break;
				case 20:
					setData(datas, dataColors, i, j, ptl.resp_sBZSXF[i],
							color_null);
					break;
				case 21:
					setData(datas, dataColors, i, j, ptl.resp_sSXF[i],
							color_null);
					break;
				case 22:
					setData(datas, dataColors, i, j, ptl.resp_sGFJSF[i],
							color_null);
					break;
				case 23:
					setData(datas, dataColors, i, j, ptl.resp_sJYF[i],
							color_null);
					break;
				case 24:
					setData(datas, dataColors, i, j, ptl.resp_sQTFY[i],
							color_null);
					break;
				case 25:
					setData(datas, dataColors, i, j, ptl.resp_sJYXTSYF[i],
							color_null);
					break;
				case 26:
					setData(datas, dataColors, i, j, ptl.resp_sJYZF[i],
							color_null);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * The returned array is the same reference now held in jy_ggt_tzxxcx_titles.
	 */
	public static String[] get_jy_ggt_tzxxcx_titles() {
		jy_ggt_tzxxcx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_tzxxcx_titles();
		return jy_ggt_tzxxcx_titles;
	}

	/**
	 * This fills the tzxx grid. Ids 0 to 14 and id 20 are mapped; ids 15 to 19 fall to default and
	 * leave their cells unchanged.
	 */
	public static void jy_ggt_tzxx_data(JYHGTTZXXWJCXProtocol ptl, String[][] datas,
			int[][] dataColors) {

		jy_ggt_tzxxcx_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_tzxxcx_titles_id();

		int color_null = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_ggt_tzxxcx_titles_id.length; j++) {
				switch (jy_ggt_tzxxcx_titles_id[j]) {
				case 0:
					setData(datas, dataColors, i, j, ptl.resp_sJLXH_s[i],
							color_null);
					break;
				case 1:
					setData(datas, dataColors, i, j, ptl.resp_sTZLX_s[i],
							color_null);
					break;
				case 2:
					setData(datas, dataColors, i, j, ptl.resp_sTZRQ_s[i],
							color_null);
					break;
				case 3:
					setData(datas, dataColors, i, j, ptl.resp_sZQDM_s[i],
							color_null);
					break;
				case 4:
					setData(datas, dataColors, i, j, ptl.resp_sLTLX_s[i],
							color_null);
					break;
				case 5:
					setData(datas, dataColors, i, j, ptl.resp_sQYLBSM[i],
							color_null);
					break;
				case 6:
					setData(datas, dataColors, i, j, ptl.resp_sGPNF_s[i],
							color_null);
					break;
				case 7:
					setData(datas, dataColors, i, j, ptl.resp_sQYCS_s[i],
							color_null);
					break;
				case 8:
					setData(datas, dataColors, i, j, ptl.resp_sJG_s[i],
							color_null);
					break;
				// resp_Fjsm1 here and resp_sFJSM_s under id 11 are two separate arrays, so ids 9
				// and 11 can show different text.
				case 9:
					setData(datas, dataColors, i, j, ptl.resp_Fjsm1[i],
							color_null);
					break;
				case 10:
					setData(datas, dataColors, i, j, ptl.resp_sHL_s[i],
							color_null);
					break;
				case 11:
					setData(datas, dataColors, i, j, ptl.resp_sFJSM_s[i],
							color_null);
					break;
				case 12:
					setData(datas, dataColors, i, j, ptl.resp_sTZLBSM_s[i],
							color_null);
					break;
				case 13:
					setData(datas, dataColors, i, j, ptl.resp_sLTLXSM_s[i],
							color_null);
					break;
				case 14:
					setData(datas, dataColors, i, j, ptl.resp_sBZSM_s[i],
							color_null);
					break;
				// Id 20 is the only mapping above 14. The gap means a config using ids 15 to 19
				// gets untouched cells, not an error.
				case 20:
					setData(datas, dataColors, i, j, ptl.resp_sJYRQ[i],
							color_null);
					break;
				default:
					break;
				}
			}
		}
	}


	/**
	 * The returned array is the same reference now held in jy_ggt_jyrl_titles.
	 */
	public static String[] get_jy_ggt_jyrl_titles() {
		jy_ggt_jyrl_titles = JyQueryFieldsConfigs
				.init_jy_ggt_jyrl_titles();
		return jy_ggt_jyrl_titles;
	}

	/**
	 * This fills the jyrl grid from ids 0 to 9, reading the _s arrays. Each one must cover
	 * datas.length rows.
	 */
	public static void jy_ggt_jyrl_data(JYHGTJYRLCXProtocol ptl, String[][] datas,
			int[][] dataColors) {
		jy_ggt_jyrl_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_jyrl_titles_id();

		int color_null = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_ggt_jyrl_titles_id.length; j++) {
				switch (jy_ggt_jyrl_titles_id[j]) {
				case 0:
					setData(datas, dataColors, i, j, ptl.resp_sPOSTSTR_s[i],
							color_null);
					break;
				case 1:
					setData(datas, dataColors, i, j, ptl.resp_sJYSDM_s[i],
							color_null);
					break;
				case 2:
					setData(datas, dataColors, i, j, ptl.resp_sJYSJC_s[i],
							color_null);
					break;
				case 3:
					setData(datas, dataColors, i, j, ptl.resp_sHBDM_s[i],
							color_null);
					break;
				case 4:
					setData(datas, dataColors, i, j, ptl.resp_sHBMC_s[i],
							color_null);
					break;
				case 5:
					setData(datas, dataColors, i, j, ptl.resp_sWLRQ_s[i],
							color_null);
					break;
				case 6:
					setData(datas, dataColors, i, j, ptl.resp_sJYRBZ_s[i],
							color_null);
					break;
				case 7:
					setData(datas, dataColors, i, j, ptl.resp_sJYRBZSM_s[i],
							color_null);
					break;
				case 8:
					setData(datas, dataColors, i, j, ptl.resp_sJSRBZ_s[i],
							color_null);
					break;
				case 9:
					setData(datas, dataColors, i, j, ptl.resp_sJSRBZSM_s[i],
							color_null);
					break;

				default:
					break;
				}
			}
		}
	}

	/**
	 * As with the fields above, each call overwrites these.
	 */
	public static int[] jy_wltp_jgcx_titles_id;

	public static String[] jy_wltp_jgcx_titles;

	/**
	 * The headers come from init_gdtpcx_fields while the columns come from init_wltpjgcx_id.
	 * Header count and column count only line up when those two configs list matching entries in
	 * the same order.
	 */
	public static String[] jytpcxDataTitle() {
		jy_wltp_jgcx_titles = JyQueryFieldsConfigs
				.init_gdtpcx_fields();
		return jy_wltp_jgcx_titles;
	}

	/**
	 * This fills the wltp result grid from ids 0 to 14. Ids 0 to 13 read response arrays that must
	 * cover datas.length rows.
	 */
	public static void jy_wltp_jgcx_data(JYWLTPJGCXProtocol ptl, String[][] datas,
			int[][] dataColors) {
		jy_wltp_jgcx_titles_id = JyQueryFieldsConfigs
				.init_wltpjgcx_id();
		int color_null = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_wltp_jgcx_titles_id.length; j++) {
				switch (jy_wltp_jgcx_titles_id[j]) {
				case 0:
					setData(datas, dataColors, i, j, ptl.resp_sJYSDM[i],
							color_null);
					break;
				case 1:
					setData(datas, dataColors, i, j, ptl.resp_sJYRQ[i],
							color_null);
					break;
				case 2:
					setData(datas, dataColors, i, j, ptl.resp_sKHDM[i],
							color_null);
					break;
				case 3:
					setData(datas, dataColors, i, j, ptl.resp_sGDDM[i],
							color_null);
					break;
				case 4:
					setData(datas, dataColors, i, j, ptl.resp_sCPDM[i],
							color_null);
					break;
				case 5:
					setData(datas, dataColors, i, j, ptl.resp_sYABH[i],
							color_null);
					break;
				case 6:
					setData(datas, dataColors, i, j, ptl.resp_sYTPS[i],
							color_null);
					break;
				case 7:
					setData(datas, dataColors, i, j, ptl.resp_sYALX[i],
							color_null);
					break;
				case 8:
					setData(datas, dataColors, i, j, ptl.resp_wsYAMC[i],
							color_null);
					break;
				case 9:
					setData(datas, dataColors, i, j, ptl.resp_sWTBH[i],
							color_null);
					break;
				case 10:
					setData(datas, dataColors, i, j, ptl.resp_wsBZ[i],
							color_null);
					break;
				case 11:
					setData(datas, dataColors, i, j, ptl.resp_sBK[i],
							color_null);
					break;
				case 12:
					setData(datas, dataColors, i, j, ptl.resp_sGDDHBM[i],
							color_null);
					break;
				case 13:
					setData(datas, dataColors, i, j, ptl.resp_sSC[i],
							color_null);
					break;
				case 14:
					// Id 14 reads no response field and writes the fixed text "--" in every row,
					// so it never depends on the response length.
					setData(datas, dataColors, i, j, "--",
							color_null);
					break;

				default:
					break;
				}
			}
		}
	}
}
