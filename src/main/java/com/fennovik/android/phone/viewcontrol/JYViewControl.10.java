package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.jj.JJXJBCPCXProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYQYProtocol;
import com.fennovik.common.protocol.jy.JYBDZQCXProtocol;
import com.fennovik.common.protocol.jy.JYBJHGZQCXProtocol;
import com.fennovik.common.protocol.jy.JYTPJGCXProtocol;
import com.fennovik.common.protocol.jy.JYYDGHHYCXProtocol;
import com.fennovik.common.protocol.jy.JYYDGHPZXXCXProtocol;
import com.fennovik.common.protocol.xx.XXDZDProtocol;

/**
 * Static helpers that turn a protocol response into table rows. Each cell is chosen by a column id
 * list read from JyQueryFieldsConfigs, so which fields show and in what order is decided by that
 * config. All state sits in static fields shared by every caller.
 */
public class JYViewControl {
	public static String[] jy_bjhg_zqcx_titles = null;
	public static int[] jy_bjhg_zqcx_id;
	/**
	 * Reloads the titles from the config on every call and overwrites the static field, so the
	 * field only holds what the latest call returned.
	 */
	public static String[] get_jy_bjhg_zqcx_titles() {
		jy_bjhg_zqcx_titles = JyQueryFieldsConfigs.init_jy_bjhg_zqcx_titles();
		return jy_bjhg_zqcx_titles;
	}
	/** Fills each row with the protocol field that the configured column id selects. */
	public static void jy_bjhg_zqcx_data(JYBJHGZQCXProtocol protocol, String[][] data, int[][] textColor) {
		// The id list is re-read on every call and kept in the static field. Position x in it is
		// column x of the table, and the value at x picks the response field for that column.
		jy_bjhg_zqcx_id = JyQueryFieldsConfigs.init_jy_bjhg_zqcx_id();
		// Every cell gets the same color, the second entry of Theme.jyZDPColor. Nothing here picks
		// a color by value.
		int color = Theme.jyZDPColor[1];
		// Row count comes from data, not from the protocol. Every resp_ array read below must hold
		// at least data.length entries, or the read throws ArrayIndexOutOfBoundsException. For
		// example, with data sized for 5 rows and a response of 3 rows, row index 3 fails.
		for(int i = 0; i < data.length; i++) {
			// Column count comes from the id list, so setData is handed column indexes from 0 up
			// to the id length minus one for each row.
			for(int x = 0; x < jy_bjhg_zqcx_id.length; x++) {
				// Case order does not matter; id 0 is the last case here but maps like any other.
				switch (jy_bjhg_zqcx_id[x]) {
				case 1:
					setData(data, textColor, i, x, protocol.resp_fundavl_s[i], color);
					break;
				case 2:
					setData(data, textColor, i, x, protocol.resp_stdbond_s[i], color);
					break;
				case 3:
					setData(data, textColor, i, x, protocol.resp_undueamt_s[i], color);
					break;
				case 4:
					setData(data, textColor, i, x, protocol.resp_totalbond_s[i], color);
					break;
				case 0:
					setData(data, textColor, i, x, protocol.resp_stkvalue_s[i], color);
					break;
				// An id with no case never reaches setData, so that cell keeps whatever the caller
				// put there.
				default :
					break;
				}
			}
		}
	}

	public static String[] jy_zrtcccx_titles = null;
	public static String[] get_jy_zrtcccx_titles() {
		jy_zrtcccx_titles = JyQueryFieldsConfigs.init_jy_zrt_ptcccx_titles();
		return jy_zrtcccx_titles;
	}

	public static String[] jy_ydgh_pzxx_titles = null;
	public static int[] jy_ydgh_pzxx_id;
	public static String[] get_jy_ydgh_pzxx_titles() {
		jy_ydgh_pzxx_titles = JyQueryFieldsConfigs.init_jy_ydghpzxxcx_titles();
		return jy_ydgh_pzxx_titles;
	}
	/**
	 * Same pattern as jy_bjhg_zqcx_data with ids 0 to 11. The config id array decides which of
	 * these fields appear and in what order.
	 */
	public static void jy_ydghpzxx_data(JYYDGHPZXXCXProtocol protocol, String[][] data, int[][] textColor) {
		jy_ydgh_pzxx_id = JyQueryFieldsConfigs.init_jy_ydghpzxxcx_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < data.length; i++) {
			for (int x = 0; x < jy_ydgh_pzxx_id.length; x++) {
				switch (jy_ydgh_pzxx_id[x]) {
				case 1:
					setData(data, textColor, i, x, protocol.resp_PZDM[i], color);
					break;
				case 2:
					setData(data, textColor, i, x, protocol.resp_PZMC[i], color);
					break;
				case 0:
					setData(data, textColor, i, x, protocol.resp_JYRQ[i], color);
					break;
				case 3:
					setData(data, textColor, i, x, protocol.resp_PZTS[i], color);
					break;
				case 4:
					setData(data, textColor, i, x, protocol.resp_ZED[i], color);
					break;
				case 5:
					setData(data, textColor, i, x, protocol.resp_YYED[i], color);
					break;
				case 6:
					setData(data, textColor, i, x, protocol.resp_PZFL[i], color);
					break;
				case 7:
					setData(data, textColor, i, x, protocol.resp_YQBZ[i], color);
					break;
				case 8:
					setData(data, textColor, i, x, protocol.resp_JYBZ[i], color);
					break;
				case 9:
					setData(data, textColor, i, x, protocol.resp_YQTQTS[i], color);
					break;
				case 10:
					setData(data, textColor, i, x, protocol.resp_YQBZSM[i], color);
					break;
				case 11:
					setData(data, textColor, i, x, protocol.resp_JYBZSM[i], color);
					break;
				default :
					break;
				}
			}
		}
	}

	public static String[] jy_ydgh_hycx_titles = null;
	public static int[] jy_ydgh_hycx_id;
	public static String[] get_jy_ydgh_hycx_titles() {
		jy_ydgh_hycx_titles = JyQueryFieldsConfigs.init_jy_ydghhycx_titles();
		return jy_ydgh_hycx_titles;
	}
	/**
	 * Same pattern with ids 0 to 26; a config id above 26 leaves its column unfilled.
	 */
	public static void jy_ydghhycx_data(JYYDGHHYCXProtocol protocol, String[][] data, int[][] textColor) {
		jy_ydgh_hycx_id = JyQueryFieldsConfigs.init_jy_ydghhycx_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < data.length; i++) {
			for (int x = 0; x < jy_ydgh_hycx_id.length; x++) {
				switch (jy_ydgh_hycx_id[x]) {
				case 0:
					setData(data, textColor, i, x, protocol.resp_JYRQ[i], color);
					break;
				case 1:
					setData(data, textColor, i, x, protocol.resp_GHRQ[i], color);
					break;
				case 2:
					setData(data, textColor, i, x, protocol.resp_ZJZH[i], color);
					break;
				case 3:
					setData(data, textColor, i, x, protocol.resp_BZ[i], color);
					break;
				case 4:
					setData(data, textColor, i, x, protocol.resp_CJBH[i], color);
					break;
				case 5:
					setData(data, textColor, i, x, protocol.resp_ZQDM[i], color);
					break;
				case 6:
					setData(data, textColor, i, x, protocol.resp_ZQMC[i], color);
					break;
				case 7:
					setData(data, textColor, i, x, protocol.resp_MMBZ[i], color);
					break;
				case 8:
					setData(data, textColor, i, x, protocol.resp_WTJG[i], color);
					break;
				case 9:
					setData(data, textColor, i, x, protocol.resp_HYJE[i], color);
					break;
				case 10:
					setData(data, textColor, i, x, protocol.resp_GHJG[i], color);
					break;
				case 11:
					setData(data, textColor, i, x, protocol.resp_GHSL[i], color);
					break;
				case 12:
					setData(data, textColor, i, x, protocol.resp_GHJE[i], color);
					break;
				case 13:
					setData(data, textColor, i, x, protocol.resp_ZTSM[i], color);
					break;
				case 14:
					setData(data, textColor, i, x, protocol.resp_LYJE[i], color);
					break;
				case 15:
					setData(data, textColor, i, x, protocol.resp_DJSL[i], color);
					break;
				case 16:
					setData(data, textColor, i, x, protocol.resp_DJZJ[i], color);
					break;
				case 17:
					setData(data, textColor, i, x, protocol.resp_PZDM[i], color);
					break;
				case 18:
					setData(data, textColor, i, x, protocol.resp_PZFL[i], color);
					break;
				case 19:
					setData(data, textColor, i, x, protocol.resp_BDZSL[i], color);
					break;
				case 20:
					setData(data, textColor, i, x, protocol.resp_HYBZ[i], color);
					break;
				case 21:
					setData(data, textColor, i, x, protocol.resp_GHCS[i], color);
					break;
				case 22:
					setData(data, textColor, i, x, protocol.resp_GDDM[i], color);
					break;
				case 23:
					setData(data, textColor, i, x, protocol.resp_MMBZSM[i], color);
					break;
				case 24:
					setData(data, textColor, i, x, protocol.resp_HYBZSM[i], color);
					break;
				case 25:
					setData(data, textColor, i, x, protocol.resp_BZMC[i], color);
					break;
				case 26:
					setData(data, textColor, i, x, protocol.resp_SJGHJE[i], color);
					break;
				default :
					break;
				}
			}
		}
	}

	public static String[] jy_ydgh_bdcx_titles = null;
	public static int[] jy_ydgh_bdcx_id;
	public static String[] get_jy_ydgh_bdcx_titles() {
		jy_ydgh_bdcx_titles = JyQueryFieldsConfigs.init_jy_ydghbdcx_titles();
		return jy_ydgh_bdcx_titles;
	}
	/**
	 * Reads a JYBDZQCXProtocol response with ids 0 to 10. Its titles come from
	 * get_jy_ydgh_bdcx_titles.
	 */
	public static void jy_ydghbdcx_data(JYBDZQCXProtocol protocol, String[][] data, int[][] textColor) {
		jy_ydgh_bdcx_id = JyQueryFieldsConfigs.init_jy_ydghbdcx_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < data.length; i++) {
			for (int x = 0; x < jy_ydgh_bdcx_id.length; x++) {
				switch (jy_ydgh_bdcx_id[x]) {
				case 0:
					setData(data, textColor, i, x, protocol.resp_sZQDM_s[i], color);
					break;
				case 1:
					setData(data, textColor, i, x, protocol.resp_wsZQMC_s[i], color);
					break;
				case 2:
					setData(data, textColor, i, x, protocol.resp_sJYSDM_s[i], color);
					break;
				case 3:
					setData(data, textColor, i, x, protocol.resp_wsJYSMC_s[i], color);
					break;
				case 4:
					setData(data, textColor, i, x, protocol.resp_sBDLX_s[i], color);
					break;
				case 5:
					setData(data, textColor, i, x, protocol.resp_wsBDLXSM_s[i], color);
					break;
				case 6:
					setData(data, textColor, i, x, protocol.resp_sRZBZJBL_s[i], color);
					break;
				case 7:
					setData(data, textColor, i, x, protocol.resp_sRQBZJBL_s[i], color);
					break;
				case 8:
					setData(data, textColor, i, x, protocol.resp_sZSL_s[i], color);
					break;
				case 9:
					setData(data, textColor, i, x, protocol.resp_sZED_s[i], color);
					break;
				case 10:
					setData(data, textColor, i, x, protocol.resp_sGFKY_s[i], color);
					break;
				default :
					break;
				}
			}
		}
	}

	/** The vote query titles are stored in the same field as the bdcx titles. */
	public static String[] get_rzrq_tpcx_titles() {
		// This replaces whatever bdcx titles the field held. A later read of jy_ydgh_bdcx_titles
		// sees these vote titles until get_jy_ydgh_bdcx_titles runs again.
		jy_ydgh_bdcx_titles = JyQueryFieldsConfigs.init_tpcx_fields();
		return jy_ydgh_bdcx_titles;
	}

	public static int[] jy_rzrq_tpjg_id;
	/**获取融资融券投票查询*/
	public static void jy_rzrqtpcx_data(JYTPJGCXProtocol protocol, String[][] data, int[][] textColor) {
		// Ids 0 to 19 map to the vote result fields. The titles for this table come from
		// get_rzrq_tpcx_titles.
		jy_rzrq_tpjg_id = JyQueryFieldsConfigs.init_tpcx_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < data.length; i++) {
			for (int x = 0; x < jy_rzrq_tpjg_id.length; x++) {
				switch (jy_rzrq_tpjg_id[x]) {
				case 0:
					setData(data, textColor, i, x, protocol.resp_sJYRQ[i], color);
					break;
				case 1:
					setData(data, textColor, i, x, protocol.resp_sFSRQ[i], color);
					break;
				case 2:
					setData(data, textColor, i, x, protocol.resp_sFSSJ[i], color);
					break;
				case 3:
					setData(data, textColor, i, x, protocol.resp_sKHH[i], color);
					break;
				case 4:
					setData(data, textColor, i, x, protocol.resp_wsKHXM[i], color);
					break;
				case 5:
					setData(data, textColor, i, x, protocol.resp_sYYBDM[i], color);
					break;
				case 6:
					setData(data, textColor, i, x, protocol.resp_sZJZH[i], color);
					break;
				case 7:
					setData(data, textColor, i, x, protocol.resp_sGDDM[i], color);
					break;
				case 8:
					setData(data, textColor, i, x, protocol.resp_sJYSDM[i], color);
					break;
				case 9:
					setData(data, textColor, i, x, protocol.resp_sJYSMMC[i], color);
					break;
				case 10:
					setData(data, textColor, i, x, protocol.resp_sTPDM[i], color);
					break;
				case 11:
					setData(data, textColor, i, x, protocol.resp_wsZQMC[i], color);
					break;
				case 12:
					setData(data, textColor, i, x, protocol.resp_sGLZQDM[i], color);
					break;
				case 13:
					setData(data, textColor, i, x, protocol.resp_wsGLZQMC[i], color);
					break;
				case 14:
					setData(data, textColor, i, x, protocol.resp_sYALX[i], color);
					break;
				case 15:
					setData(data, textColor, i, x, protocol.resp_wsYALXSM[i], color);
					break;
				case 16:
					setData(data, textColor, i, x, protocol.resp_sTPJG[i], color);
					break;
				case 17:
					setData(data, textColor, i, x, protocol.resp_wsTPJGSM[i], color);
					break;
				case 18:
					setData(data, textColor, i, x, protocol.resp_sCZGX[i], color);
					break;
				case 19:
					setData(data, textColor, i, x, protocol.resp_wsCZGXSM[i], color);
					break;
				default :
					break;
				}
			}
		}
	}

	public static String[] jy_dzhtcd_titles = null; 
	public static int[] jy_dzhtcd_id;
	public static String[] get_dzhtcd_titles() {
		jy_dzhtcd_titles = JyQueryFieldsConfigs.init_dzhtcd_titles();
		return jy_dzhtcd_titles;
	}
	/**
	 * Fills rows from a JJXJBXYQYProtocol response with ids 0 to 14. The titles come from
	 * get_dzhtcd_titles.
	 */
	public static void jy_dzhtcd_data(JJXJBXYQYProtocol protocol, String[][] data, int[][] textColor) {
		jy_dzhtcd_id = JyQueryFieldsConfigs.init_dzhtcd_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < data.length; i++) {
			for (int x = 0; x < jy_dzhtcd_id.length; x++) {
				switch (jy_dzhtcd_id[x]) {
				case 0:
					setData(data, textColor, i, x, protocol.resp_cpdm[i], color);
					break;
				case 1:
					setData(data, textColor, i, x, protocol.resp_cpmc[i], color);
					break;
				case 2:
					setData(data, textColor, i, x, protocol.resp_ztbz[i], color);
					break;
				case 3:
					setData(data, textColor, i, x, protocol.resp_ztsm[i], color);
					break;
				case 4:
					setData(data, textColor, i, x, protocol.resp_cpgsdm[i], color);
					break;
				case 5:
					setData(data, textColor, i, x, protocol.resp_cpgsmc[i], color);
					break;
				case 6:
					setData(data, textColor, i, x, protocol.resp_lczh[i], color);
					break;
				case 7:
					setData(data, textColor, i, x, protocol.resp_jyzh[i], color);
					break;
				case 8:
					setData(data, textColor, i, x, protocol.resp_htlxbz[i], color);
					break;
				case 9:
					setData(data, textColor, i, x, protocol.resp_htlxbzsm[i], color);
					break;
				case 10:
					setData(data, textColor, i, x, protocol.resp_lsh[i], color);
					break;
				case 11:
					setData(data, textColor, i, x, protocol.resp_qsrq[i], color);
					break;
				case 12:
					setData(data, textColor, i, x, protocol.resp_qssj[i], color);
					break;
				case 13:
					setData(data, textColor, i, x, protocol.resp_sQSTJ[i], color);
					break;
				case 14:
					setData(data, textColor, i, x, protocol.resp_sQSTJSM[i], color);
					break;
				default :
					break;
				}
			}
		}
	}

	public static String[] jy_dzht_titles = null;
	public static int[] jy_dzht_id;
	/**
	 * The name says dzhtqs while the config calls say dzhtds. jy_dzhtqs_data below reads its ids
	 * from the matching init_dzhtds_id.
	 */
	public static String[] get_dzhtqs_titles() {
		jy_dzht_titles = JyQueryFieldsConfigs.init_dzhtds_titles();
		return jy_dzht_titles;
	}

	public static String[] jy_dzd_titles = null;
	public static int[] jy_dzd_id;
	public static String[] get_jy_dzd_titles() {
		jy_dzd_titles = JyQueryFieldsConfigs.init_jy_dzd_titles();
		return jy_dzd_titles;
	}
	/**
	 * At most four distinct fields, ids 0 to 3, from an XXDZDProtocol response.
	 */
	public static void jy_dzd_data(XXDZDProtocol protocol, String[][] data, int[][] textColor) {
		jy_dzd_id = JyQueryFieldsConfigs.init_jy_dzd_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < data.length; i++) {
			for (int x = 0; x < jy_dzd_id.length; x++) {
				switch (jy_dzd_id[x]) {
				case 0:
					setData(data, textColor, i, x, protocol.resp_sDZRQ_s[i], color);
					break;
				case 1:
					setData(data, textColor, i, x, protocol.resp_sCKSZ_s[i], color);
					break;
				case 2:
					setData(data, textColor, i, x, protocol.resp_sZJYE_s[i], color);
					break;
				case 3:
					setData(data, textColor, i, x, protocol.resp_sZZC_s[i], color);
					break;
				default :
					break;
				}
			}
		}
	}

	/**
	 * Ids 0 to 13 from a JJXJBCPCXProtocol response. Unlike jy_dzhtcd_data, it stores its ids in
	 * jy_dzht_id.
	 */
	public static void jy_dzhtqs_data(JJXJBCPCXProtocol protocol, String[][] data, int[][] textColor) {
		jy_dzht_id = JyQueryFieldsConfigs.init_dzhtds_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < data.length; i++) {
			for (int x = 0; x < jy_dzht_id.length; x++) {
				switch (jy_dzht_id[x]) {
				case 0:
					setData(data, textColor, i, x, protocol.resp_cpdm[i], color);
					break;
				case 1:
					setData(data, textColor, i, x, protocol.resp_cpmc[i], color);
					break;
				case 2:
					setData(data, textColor, i, x, protocol.resp_cpgsdm[i], color);
					break;
				case 3:
					setData(data, textColor, i, x, protocol.resp_cpgsmc[i], color);
					break;
				case 4:
					setData(data, textColor, i, x, protocol.resp_jjzh[i], color);
					break;
				case 5:
					setData(data, textColor, i, x, protocol.resp_jyzh[i], color);
					break;
				case 6:
					setData(data, textColor, i, x, protocol.resp_lsh[i], color);
					break;
				case 7:
					setData(data, textColor, i, x, protocol.resp_qsrq[i], color);
					break;
				case 8:
					setData(data, textColor, i, x, protocol.resp_qssj[i], color);
					break;
				case 9:
					setData(data, textColor, i, x, protocol.resp_bled[i], color);
					break;
				case 10:
					setData(data, textColor, i, x, protocol.resp_blqx[i], color);
					break;
				case 11:
					setData(data, textColor, i, x, protocol.resp_ztsmbz[i], color);
					break;
				case 12:
					setData(data, textColor, i, x, protocol.resp_ztsm[i], color);
					break;
				case 13:
					setData(data, textColor, i, x, protocol.resp_ztqx[i], color);
					break;
				default :
					break;
				}
			}
		}
	}
}
