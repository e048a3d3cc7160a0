package com.fennovik.android.phone.viewcontrol;

import android.graphics.Color;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.FundQueryFieldsConfigs;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.utils.JYTradeUtils;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.jj.JJXJBXYQYProtocol;
import com.fennovik.common.protocol.jy.JYCCCXProtocol;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYXGSGEDCXProtocol;

/*
 * Fills table rows and colours for the fund, stock-trading and Hong Kong connect
 * query screens, and returns the column titles for those screens.
 */
public class JYViewControl{
	public static int jy_edcx_id[];/*额度查询*/
	public static int jj_xjb_xycx_id[];/*基金现金宝协议查询*/
	public static int jy_ggt_cccx_titles_id[];/*港股通持仓查询*/
	public static int jy_ggt_wtcd_titles_id[];/*港股通当日委托撤单*/
	
	public static String[] jy_edcx_titles;/*额度查询*/
	public static String[] jy_ggt_wtcx_titles;/*港股通当日委托查询*/
	public static String[] jy_ggt_cccx_titles;/*港股通持仓查询*/
	public static String[] jy_ggt_wtcd_titles;/*港股通当日委托撤单*/

	/*
	 * 获取基金协议查询信息
	 * */
	public static void get_jj_xjb_xycx_data(JJXJBXYQYProtocol dto, String[][] datas,int[][] fontColor) {
		// The column order is re-read from the config on every call and kept in the static field.
		// Columns follow whatever the config holds now.
		jj_xjb_xycx_id = FundQueryFieldsConfigs.init_jj_xjb_xycx_id();
		// Every cell in this table gets the same colour, jyZDPColor[1].
		int zdpColor=Theme.jyZDPColor[1];
		// datas.length sets the row count. Every resp_ array used must hold at least that many
		// entries, and datas[i] and fontColor[i] need one slot per configured column. Column j
		// shows the field whose number is the config id at j. Ids with no case leave that cell
		// unset.
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jj_xjb_xycx_id.length; j++) {
				switch (jj_xjb_xycx_id[j]) {
				case 0:
					setData(datas, fontColor, i, j, dto.resp_cpdm[i], zdpColor);
					break;
				case 1:
					setData(datas, fontColor, i, j, dto.resp_cpmc[i], zdpColor);
					break;
				case 2:
					setData(datas, fontColor, i, j, dto.resp_ztbz[i], zdpColor);
					break;
				case 3:
					setData(datas, fontColor, i, j, dto.resp_ztsm[i], zdpColor);
					break;
				case 4:
					setData(datas, fontColor, i, j, dto.resp_cpgsdm[i], zdpColor);
					break;
				case 5:
					setData(datas, fontColor, i, j, dto.resp_cpgsmc[i], zdpColor);
					break;
				case 6:
					setData(datas, fontColor, i, j, dto.resp_lczh[i], zdpColor);
					break;
				case 7:
					setData(datas, fontColor, i, j, dto.resp_jyzh[i], zdpColor);
					break;
				case 8:
					setData(datas, fontColor, i, j, dto.resp_htlxbz[i], zdpColor);
					break;
				case 9:
					setData(datas, fontColor, i, j, dto.resp_htlxbzsm[i], zdpColor);
					break;
				case 10:
					setData(datas, fontColor, i, j, dto.resp_lsh[i], zdpColor);
					break;
				case 11:
					setData(datas, fontColor, i, j, dto.resp_qsrq[i], zdpColor);
					break;
				case 12:
					setData(datas, fontColor, i, j, dto.resp_qssj[i], zdpColor);
					break;
				default:
					break;
				}
			}
		}
	}
	/**
	 * 初始化 额度查询表头数据
	 */
	public static String[] get_jy_edcx_titles() {
		// The titles are read again on each call and kept in the static field. Their order must
		// match the ids used by jy_edcx_data.
		jy_edcx_titles = JyQueryFieldsConfigs.init_jy_edcx_title();
		return jy_edcx_titles;
	}
	public static void jy_edcx_data(JYXGSGEDCXProtocol dto, String[][] datas,int[][] fontColor) {
		// The config ids are re-read and cached statically on each call, so the columns follow the
		// current configuration.
		jy_edcx_id=JyQueryFieldsConfigs.init_jy_edcx_id();
		// All quota rows share one colour, jyZDPColor[1].
		int zdpColor=Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_edcx_id.length; j++) {
				switch (jy_edcx_id[j]) {
				case 0:
					setData(datas, fontColor, i, j, dto.resp_sXH[i], zdpColor);
					break;
				case 1:
					setData(datas, fontColor, i, j, dto.resp_sKHH[i], zdpColor);
					break;
				case 2:
					setData(datas, fontColor, i, j, dto.resp_sJGBM[i], zdpColor);
					break;
				case 3:
					setData(datas, fontColor, i, j, dto.resp_sJDBM[i], zdpColor);
					break;
				case 4:
					setData(datas, fontColor, i, j, dto.resp_sJYSDM[i], zdpColor);
					break;
				case 5:
					setData(datas, fontColor, i, j, dto.resp_wsJYSMC[i], zdpColor);
					break;
				case 6:
					setData(datas, fontColor, i, j, dto.resp_sGDDM[i], zdpColor);
					break;
				case 7:
					setData(datas, fontColor, i, j, dto.resp_sSZED[i], zdpColor);
					break;
				case 8:
					setData(datas, fontColor, i, j, dto.resp_wsBZ[i], zdpColor);
					break;
				case 9:
					setData(datas, fontColor, i, j, dto.resp_sZQDM[i], zdpColor);
					break;
				case 10:
					setData(datas, fontColor, i, j, dto.resp_wsZQMC[i], zdpColor);
					break;
				case 11:
					setData(datas, fontColor, i, j, dto.resp_sZQLB[i], zdpColor);
					break;
				case 12:
					setData(datas, fontColor, i, j, dto.resp_wsZQLBSM[i], zdpColor);
					break;
				case 13:
					setData(datas, fontColor, i, j, dto.resp_sBZ[i], zdpColor);
					break;
				case 14:
					setData(datas, fontColor, i, j, dto.resp_wsBZSM[i], zdpColor);
					break;
				case 15:
					setData(datas, fontColor, i, j, dto.resp_sZQSL[i], zdpColor);
					break;
				case 16:
					setData(datas, fontColor, i, j, dto.resp_sDRMCWTSL[i], zdpColor);
					break;
				case 17:
					setData(datas, fontColor, i, j, dto.resp_sDZRQ[i], zdpColor);
					break;
				case 18:
					setData(datas, fontColor, i, j, dto.resp_sJCCL[i], zdpColor);
					break;
				case 19:
					setData(datas, fontColor, i, j, dto.resp_sRGRQ[i], zdpColor);
					break;
				case 20:
					setData(datas, fontColor, i, j, dto.resp_spoststr[i], zdpColor);
					break;
				default:
					break;
				}
			}
		}
	}


	/**
	 * num must be inside the bounds of list_ggt_title, or the array access throws.
	 */
	public static String getGGTTitleName(int num) {
		String[] titles = Res.getStringArray(R.array.list_ggt_title);
		return titles[num];
	}
	/**
	 * num must be inside the bounds of list_ggt_query_title, or the array access throws.
	 */
	public static String getGGTQueryTitleName(int num) {
		String[] titles = Res.getStringArray(R.array.list_ggt_query_title);
		return titles[num];
	}
	/**
	 * 港股通持仓查询
	 */
	public static String[] get_jy_ggt_cccx_titles() {
		// The order of these titles must match init_jy_ggt_cccx_titles_id, so each header sits
		// over its field.
		jy_ggt_cccx_titles = JyQueryFieldsConfigs.init_jy_ggt_cccx_titles();
		return jy_ggt_cccx_titles;
	}
	public static void jy_ggt_cccx_data(JYCCCXProtocol dto, String[][] datas, int[][] fontColor) {
		// The position ids must be re-read before the rows are filled. Each id decides which
		// response field goes into column j.
		jy_ggt_cccx_titles_id = JyQueryFieldsConfigs.init_jy_ggt_cccx_titles_id();
		int zdpColor = Theme.jyZDPColor[1];
		// zdpColor is declared outside the row loop, but every branch of the try and the catch
		// assign it. So no row inherits the previous row's colour.
		for (int i = 0; i < datas.length; i++) {
			// 成本价高于市值价用 jyZDPColor[0]，低于用 jyZDPColor[2]，相等或无法解析时用黑色
			try {
				// Both prices are scaled by the same factor of 1000, so the order never reverses.
				// Cost 12.5 against market 12.3 picks jyZDPColor[0]. Cost 12.3 against 12.5 picks
				// jyZDPColor[2]. A null or non-numeric price throws and is caught below. NaN fails
				// both tests and lands on black.
				if( Float.valueOf(dto.resp_sCKCBJG_s[i]) *1000 > Float.valueOf(dto.resp_sCKSZJG_s[i]) *1000){
					zdpColor=Theme.jyZDPColor[0];
				}else if(Float.valueOf(dto.resp_sCKCBJG_s[i]) *1000 < Float.valueOf(dto.resp_sCKSZJG_s[i]) *1000){
					zdpColor=Theme.jyZDPColor[2];
				}else {
					zdpColor=Color.BLACK;
				}
			} catch (Exception e) {
				e.printStackTrace();
				// A price that cannot be parsed must not stop the table from filling. The row is
				// shown in black instead.
				zdpColor = Color.BLACK;
			}
			// Column 0 is preset to jyZDPColor[1] before the cells are written, independent of the
			// row's price colour.
			fontColor[i][0] = Theme.jyZDPColor[1];
			for (int j = 0; j < jy_ggt_cccx_titles_id.length; j++) {
				switch (jy_ggt_cccx_titles_id[j]) {
				case 0:
					setData(datas, fontColor, i, j, dto.resp_sJYSDM_s[i], zdpColor); 
					break;
				case 1:
					setData(datas, fontColor, i, j, dto.resp_sJYSJC_s[i], zdpColor); 
					break;
				case 2:
					setData(datas, fontColor, i, j, dto.resp_sGDDM_s[i], zdpColor); 
					break;
				case 3:
					setData(datas, fontColor, i, j, dto.resp_sGDXM_s[i], zdpColor); 
					break;
				case 4:
					setData(datas, fontColor, i, j, dto.resp_sZQDM_s[i], zdpColor); 
					break;
				case 5:
					setData(datas, fontColor, i, j, dto.resp_sZQMC_s[i], zdpColor); 
					break;
				case 6:
					setData(datas, fontColor, i, j, dto.resp_sGFYE_s[i], zdpColor); 
					break;
				case 7:
					setData(datas, fontColor, i, j, dto.resp_sGFKYS_s[i], zdpColor); 
					break;
				case 8:
					setData(datas, fontColor, i, j, dto.resp_sMRDJS_s[i], zdpColor); 
					break;
				case 9:
					setData(datas, fontColor, i, j, dto.resp_sMCDJS_s[i], zdpColor); 
					break;
				case 10:
					setData(datas, fontColor, i, j, dto.resp_sYCDJS_s[i], zdpColor); 
					break;
				case 11:
					setData(datas, fontColor, i, j, dto.resp_sDJS_s[i], zdpColor); 
					break;
				case 12:
					setData(datas, fontColor, i, j, dto.resp_sCKCB_s[i], zdpColor); 
					break;
				case 13:
					setData(datas, fontColor, i, j, dto.resp_sCKCBJG_s[i], zdpColor); 
					break;
				case 14:
					setData(datas, fontColor, i, j, dto.resp_sCKSZ_s[i], zdpColor); 
					break;
				case 15:
					setData(datas, fontColor, i, j, dto.resp_sCKSZJG_s[i], zdpColor); 
					break;
				case 16:
					setData(datas, fontColor, i, j, dto.resp_sGFCKYK_s[i], zdpColor); 
					break;
				case 17:
					setData(datas, fontColor, i, j, dto.resp_sYGS_s[i], zdpColor); 
					break;
				case 18:
					setData(datas, fontColor, i, j, dto.resp_sYKBL_s[i], zdpColor); 
					break;
				case 19:
					setData(datas, fontColor, i, j, dto.resp_sDBPZSL_s[i], zdpColor); 
					break;
				case 20:
					setData(datas, fontColor, i, j, dto.resp_sSFWDBP_s[i], zdpColor); 
					break;
				case 21:
					setData(datas, fontColor, i, j, dto.resp_sZQLX_s[i], zdpColor); 
					break;
				case 22:
					setData(datas, fontColor, i, j, dto.resp_wsZQLXSM_s[i], zdpColor); 
					break;
				case 23:
					// String.valueOf lets a field that is not a String be placed in the table.
					setData(datas, fontColor, i, j, String.valueOf(dto.resp_wBuyFlag_s[i]), zdpColor); 
					break;
				case 24:
					setData(datas, fontColor, i, j, dto.resp_sGHJE_s[i], zdpColor); 
					break;
				case 25:
					setData(datas, fontColor, i, j, dto.resp_sKQJE_s[i], zdpColor); 
					break;
				case 26:
					setData(datas, fontColor, i, j, String.valueOf(dto.resp_sCCBL_s[i]), zdpColor); 
					break;
				case 27:
					setData(datas, fontColor, i, j, String.valueOf(dto.resp_sZJZH_s[0]), zdpColor); 
					break;
				case 28:// 客户代码
					setData(datas, fontColor, i, j, String.valueOf(dto.resp_KHDM_s[i]), zdpColor); 
					break;
				case 29:// 证券名称（证券代码）
					// The name and code are joined as name(code). Name "X" with code "00001" gives
					// "X(00001)". A null part appears as "null" in the text.
					setData(datas, fontColor, i, j, String.valueOf(dto.resp_sZQMC_s[i] + "(" + dto.resp_sZQDM_s[i] + ")"), zdpColor); 
					break;
				case 30:
					setData(datas, fontColor, i, j, String.valueOf(dto.resp_sZTMR[i]), zdpColor); 
					break;
				case 31:
					setData(datas, fontColor, i, j, String.valueOf(dto.resp_sZTMC[i]), zdpColor); 
					break;
				case 32:// 参考盈亏成本价
					setData(datas, fontColor, i, j, String.valueOf(dto.resp_sCKYKCBJ[i]), zdpColor); 
					break;
				case 33:
					setData(datas, fontColor, i, j, String.valueOf(dto.resp_sGGZTSL[i]), zdpColor); 
					break;
				case 34:
					setData(datas, fontColor, i, j, String.valueOf(dto.resp_sZJZH[i]), zdpColor); 
					break;
				case 35:// 当前成本
					setData(datas, fontColor, i, j, String.valueOf(dto.resp_sDQCB[i]), zdpColor); 
					break;
				case 36:// 成本价格
					setData(datas, fontColor, i, j, String.valueOf(dto.resp_sCBJG[i]), zdpColor); 
					break;
				case 37:
					setData(datas, fontColor, i, j, String.valueOf(dto.resp_sMRJJ[i]), zdpColor); 
					break;
				default:
					break;
				}
			}

		}
	}
	
	/**
	 * 港股通当日委托撤单
	 */
	public static String[] get_jy_ggt_wtcd_titles() {
		// The order of these titles must match init_jy_ggt_wtcd_titles_id, which jy_ggt_wtcd_data
		// uses.
		jy_ggt_wtcd_titles = JyQueryFieldsConfigs.init_jy_ggt_wtcd_titles();
		return jy_ggt_wtcd_titles;
	}
	public static void jy_ggt_wtcd_data(JYDRWTCXProtocol dto, String[][] datas, int[][] fontColor) {
		// The column ids for the cancel screen come from the config on each call. Changing the
		// config reorders or drops columns here.
		jy_ggt_wtcd_titles_id = JyQueryFieldsConfigs.init_jy_ggt_wtcd_titles_id();
		int defaultColor = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			// 颜色按买卖类别取
			int zdpColor=Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(dto.resp_sMMLB_s[i])+1];
			for (int j = 0; j < jy_ggt_wtcd_titles_id.length; j++) {
				switch (jy_ggt_wtcd_titles_id[j]) {
				case 0:
					setData(datas, fontColor, i, j, dto.resp_sWTRQ_s[i], zdpColor);
					break;
				case 1:
					setData(datas, fontColor, i, j, dto.resp_sWTSJ_s[i], zdpColor);
					break;
				case 2:
					setData(datas, fontColor, i, j, dto.resp_sJYSDM_s[i], zdpColor);
					break;
				case 3:
					setData(datas, fontColor, i, j, dto.resp_sJYSJC_s[i], zdpColor);
					break;
				case 4:
					setData(datas, fontColor, i, j, dto.resp_sGDDM_s[i], zdpColor);
					break;
				case 5:
					setData(datas, fontColor, i, j, dto.resp_sGDXM_s[i], zdpColor);
					break;
				case 6:
					setData(datas, fontColor, i, j, dto.resp_sZJZH_s[i], zdpColor);
					break;
				case 7:
					setData(datas, fontColor, i, j, dto.resp_sHBDM_s[i], zdpColor);
					break;
				case 8:
					setData(datas, fontColor, i, j, dto.resp_sHBMC_s[i], zdpColor);
					break;
				case 9:
					setData(datas, fontColor, i, j, dto.resp_sHTXH_s[i], zdpColor);
					break;
				case 10:
					setData(datas, fontColor, i, j, dto.resp_sZQDM_s[i], zdpColor);
					break;
				case 11:
					setData(datas, fontColor, i, j, dto.resp_sZQMC_s[i], zdpColor);
					break;
				case 12:
					setData(datas, fontColor, i, j, dto.resp_sMMLB_s[i], zdpColor);
					break;
				case 13:
					setData(datas, fontColor, i, j, dto.resp_mmlbsm_s[i], zdpColor);
					break;
				case 14:
					setData(datas, fontColor, i, j, dto.resp_sWTSL_s[i], zdpColor);
					break;
				case 15:
					setData(datas, fontColor, i, j, dto.resp_sWTJG_s[i], zdpColor);
					break;
				case 16:
					setData(datas, fontColor, i, j, dto.resp_sCDBZ_s[i], zdpColor);
					break;
				case 17:
					setData(datas, fontColor, i, j, dto.resp_cdbzsm_s[i], zdpColor);
					break;
				case 18:
					setData(datas, fontColor, i, j, dto.resp_sCJSL_s[i], zdpColor);
					break;
				case 19:
					setData(datas, fontColor, i, j, dto.resp_sCJJG_s[i], zdpColor);
					break;
				case 20:
					setData(datas, fontColor, i, j, dto.resp_sCDSL_s[i], zdpColor);
					break;
				case 21:
					setData(datas, fontColor, i, j, dto.resp_bjfs_s[i], zdpColor);
					break;
				case 22:
					// Only an empty string becomes "---". A null entry throws NullPointerException
					// here, because equals is called on it.
					setData(datas, fontColor, i, j, dto.resp_bjfssm_s[i].equals("") ? "---"
							: dto.resp_bjfssm_s[i], zdpColor);
					break;
				case 23:
					setData(datas, fontColor, i, j, dto.resp_sCJJE_s[i], zdpColor);
					break;
				case 24:
					setData(datas, fontColor, i, j, dto.resp_sPoststr_s[i], zdpColor);
					break;
				case 25:
					setData(datas, fontColor, i, j, dto.resp_sBondintr_s[i], zdpColor);
					break;
				case 26:
					setData(datas, fontColor, i, j, dto.resp_sCzrq_s[i], zdpColor);
					break;
				case 27:
					setData(datas, fontColor, i, j, dto.resp_ZDZQZT_s[i], zdpColor);
					break;
				case 28:
					setData(datas, fontColor, i, j, dto.resp_ZQZZRQ_s[i], zdpColor);
					break;
				case 29:
					setData(datas, fontColor, i, j, dto.resp_sCKHL[i], zdpColor);
					break;
				case 30:
					setData(datas, fontColor, i, j, dto.resp_sWTZT[i], zdpColor);
					break;
				case 31:
					setData(datas, fontColor, i, j, dto.resp_sWTZTSM[i], zdpColor);
					break;
				default:
					break;
				}
			}
		}
	}
	/**
	 * 港股通当日委托查询
	 */
	public static String[] get_jy_ggt_wtcx_titles() {
		// The titles are re-read from the config and cached in the static field on every call.
		jy_ggt_wtcx_titles = JyQueryFieldsConfigs.init_jy_ggt_wtcx_titles();
		return jy_ggt_wtcx_titles;
	}
	
}
