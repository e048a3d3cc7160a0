package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.utils.JYTradeUtils;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.jy.JYDRCJCXProtocol;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYLSCJCXProtocol;
import com.fennovik.common.protocol.jy.JYLSWTCXProtocol;

/**
 * Static helpers that fill a caller-supplied text grid and colour grid from a Hong Kong Connect
 * query response. Column j of each row holds the field chosen by the j-th id from
 * JyQueryFieldsConfigs, so the on-screen column order follows the config list, not the case
 * numbers below.
 */
public class JYViewControl{
	
	/* 港股通委托查询 */
	public static int[] jy_ggt_wtcx_titles_id;
	/* 港股通当日成交查询 */
	public static int[] jy_ggt_drcjcx_titles_id;
	/* 港股通历史成交查询 */
	public static int[] jy_ggt_lscjcx_titles_id;
	
	/* 港股通历史成交查询 */
	public static String[] jy_ggt_lscjcx_titles;
	/* 港股通当日成交查询 */
	public static String[] jy_ggt_cjcx_titles;
	
	/**
	 * This holds the list last returned by get_jy_ggt_hzzj_titles.
	 */
	public static String[] jy_ggt_hzzj_titles;

	/* 港股通　历史委托查询*/
	public static void jy_ggt_wtcx_data(JYLSWTCXProtocol ptl, String[][] datas, int[][] datas_colors) {
		// The id list is reloaded from config on every call and replaces the public static field,
		// so the field always holds the list used by the latest call.
		jy_ggt_wtcx_titles_id = JyQueryFieldsConfigs.init_jy_ggt_wtcx_titles_id();
		int tempColor = Theme.jyZDPColor[1];
		// The row count comes from datas.length, not from the response. Every response array read
		// here must have at least that many entries, or indexing throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < datas.length; i++) {
			// Row colour is picked once per row from the trade-direction code, so every cell in a
			// row shares it. Theme.jyZDPColor is indexed by getTradeMMLB(...) + 1; a result of -1
			// selects index 0, and the result plus one must stay inside the array.
			tempColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sMMLB_s[i]) + 1];
			// With ids {14, 15}, column 0 gets the order quantity and column 1 gets the order
			// price.
			for (int j = 0; j < jy_ggt_wtcx_titles_id.length; j++) {
				switch (jy_ggt_wtcx_titles_id[j]) {
				case 0: setData(datas, datas_colors, i, j, ptl.resp_sWTRQ_s[i], tempColor); break;
				case 1: setData(datas, datas_colors, i, j, ptl.resp_sWTSJ_s[i], tempColor); break;
				case 2: setData(datas, datas_colors, i, j, ptl.resp_sJYSDM_s[i], tempColor); break;
				case 3: setData(datas, datas_colors, i, j, ptl.resp_wsJYSJC_s[i], tempColor); break;
				case 4: setData(datas, datas_colors, i, j, ptl.resp_sGDDM_s[i], tempColor); break;
				case 5: setData(datas, datas_colors, i, j, ptl.resp_wsGDXM_s[i], tempColor); break;
				case 6: setData(datas, datas_colors, i, j, ptl.resp_sZJZH_s[i], tempColor); break;
				case 7: setData(datas, datas_colors, i, j, ptl.resp_sBZ_s[i], tempColor); break;
				case 8: setData(datas, datas_colors, i, j, ptl.resp_wsHBMC_s[i], tempColor); break;
				case 9: setData(datas, datas_colors, i, j, ptl.resp_sHTXH_s[i], tempColor); break;
				case 10: setData(datas, datas_colors, i, j, ptl.resp_sZQDM_s[i], tempColor); break;
				case 11: setData(datas, datas_colors, i, j, ptl.resp_wsZQMC_s[i], tempColor); break;
				case 12: setData(datas, datas_colors, i, j, ptl.resp_sMMLB_s[i], tempColor); break;
				case 13: setData(datas, datas_colors, i, j, ptl.resp_wsMMLBSM_s[i], tempColor); break;
				case 14: setData(datas, datas_colors, i, j, ptl.resp_sWTSL_s[i], tempColor); break;
				case 15: setData(datas, datas_colors, i, j, ptl.resp_sWTJG_s[i], tempColor); break;
				case 16: setData(datas, datas_colors, i, j, ptl.resp_sCDBZ_s[i], tempColor); break;
				case 17: setData(datas, datas_colors, i, j, ptl.resp_wsCDBZSM_s[i], tempColor); break;
				case 18: setData(datas, datas_colors, i, j, ptl.resp_sCJSL_s[i], tempColor); break;
				case 19: setData(datas, datas_colors, i, j, ptl.resp_sCJJG_s[i], tempColor); break;
				case 20: setData(datas, datas_colors, i, j, ptl.resp_sCDSL_s[i], tempColor); break;
				case 21: setData(datas, datas_colors, i, j, ptl.resp_sBJFS_s[i], tempColor); break;
				// A blank quote-mode description is shown as "---". The value must not be null,
				// because equals is called on it directly.
				case 22: setData(datas, datas_colors, i, j, (ptl.resp_wBJSM_s[i].equals("")?"---":ptl.resp_wBJSM_s[i]), tempColor); break;
				case 23: setData(datas, datas_colors, i, j, ptl.resp_sCJJE_s[i], tempColor); break;
				case 24: setData(datas, datas_colors, i, j, ptl.resp_sPoststr_s[i], tempColor); break;
				case 25: setData(datas, datas_colors, i, j, ptl.resp_sBondintr_s[i], tempColor); break;
				case 26: setData(datas, datas_colors, i, j, ptl.resp_sCzrq_s[i], tempColor); break;
				case 27: setData(datas, datas_colors, i, j, ptl.resp_ZDZQZT_s[i], tempColor); break;
				case 28: setData(datas, datas_colors, i, j, ptl.resp_ZQZZRQ_s[i], tempColor); break;
				case 29: setData(datas, datas_colors, i, j, ptl.resp_sCKHL[i], tempColor); break;
				case 30: setData(datas, datas_colors, i, j, ptl.resp_sWTZT[i], tempColor); break;
				case 31: setData(datas, datas_colors, i, j, ptl.resp_sWTZTSM[i], tempColor); break;
				case 32: setData(datas, datas_colors, i, j, ptl.resp_sWTJE[i], tempColor); break;
				case 33: setData(datas, datas_colors, i, j, ptl.resp_sKHDM[i], tempColor); break;
				case 34: setData(datas, datas_colors, i, j, ptl.resp_sHFBZ[i], tempColor); break;
				case 35: setData(datas, datas_colors, i, j, ptl.resp_sHFBZSM[i], tempColor); break;
				// An id outside 0..35 leaves cell [i][j] as the caller supplied it.
				default: break;
				}
			}
		}
	}

	/* 港股通　当日委托查询data */
	public static void jy_ggt_wtcx_data(JYDRWTCXProtocol ptl, String[][] datas, int[][] datas_colors) {
		// This uses the same id list as the historical order overload, so a given case number
		// selects the matching field in both. Only the response field names differ between them,
		// for example resp_sJYSJC_s here and resp_wsJYSJC_s there.
		jy_ggt_wtcx_titles_id = JyQueryFieldsConfigs.init_jy_ggt_wtcx_titles_id();
		int tempColor = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			tempColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sMMLB_s[i]) + 1];
			for (int j = 0; j < jy_ggt_wtcx_titles_id.length; j++) {
				switch (jy_ggt_wtcx_titles_id[j]) {
				case 0: setData(datas, datas_colors, i, j, ptl.resp_sWTRQ_s[i], tempColor); break;// 委托日期
				case 1: setData(datas, datas_colors, i, j, ptl.resp_sWTSJ_s[i], tempColor); break;// 委托时间
				case 2: setData(datas, datas_colors, i, j, ptl.resp_sJYSDM_s[i], tempColor); break;
				case 3: setData(datas, datas_colors, i, j, ptl.resp_sJYSJC_s[i], tempColor); break;
				case 4: setData(datas, datas_colors, i, j, ptl.resp_sGDDM_s[i], tempColor); break;
				case 5: setData(datas, datas_colors, i, j, ptl.resp_sGDXM_s[i], tempColor); break;
				case 6: setData(datas, datas_colors, i, j, ptl.resp_sZJZH_s[i], tempColor); break;
				case 7: setData(datas, datas_colors, i, j, ptl.resp_sHBDM_s[i], tempColor); break;
				case 8: setData(datas, datas_colors, i, j, ptl.resp_sHBMC_s[i], tempColor); break;
				case 9: setData(datas, datas_colors, i, j, ptl.resp_sHTXH_s[i], tempColor); break;// 合同序号
				
				case 10: setData(datas, datas_colors, i, j, ptl.resp_sZQDM_s[i], tempColor); break;// 证券代码
				case 11: setData(datas, datas_colors, i, j, ptl.resp_sZQMC_s[i], tempColor); break;// 证券名称
				case 12: setData(datas, datas_colors, i, j, ptl.resp_sMMLB_s[i], tempColor); break;// 买卖类别
				case 13: setData(datas, datas_colors, i, j, ptl.resp_mmlbsm_s[i], tempColor); break;// 买卖类别说明
				case 14: setData(datas, datas_colors, i, j, ptl.resp_sWTSL_s[i], tempColor); break;// 委托数量
				case 15: setData(datas, datas_colors, i, j, ptl.resp_sWTJG_s[i], tempColor); break;// 委托价格
				case 16: setData(datas, datas_colors, i, j, ptl.resp_sCDBZ_s[i], tempColor); break;// 撤单标志
				case 17: setData(datas, datas_colors, i, j, ptl.resp_cdbzsm_s[i], tempColor); break;// 撤单标志说明
					
				case 18: setData(datas, datas_colors, i, j, ptl.resp_sCJSL_s[i], tempColor); break;// 成交数量
				case 19: setData(datas, datas_colors, i, j, ptl.resp_sCJJG_s[i], tempColor); break;// 成交价格
				case 20: setData(datas, datas_colors, i, j, ptl.resp_sCDSL_s[i], tempColor); break;// 撤单数量
				case 21: setData(datas, datas_colors, i, j, ptl.resp_bjfs_s[i], tempColor); break;// 报价方式
				// A blank quote-mode description is shown as "---". The value must not be null,
				// because equals is called on it directly.
				case 22: setData(datas, datas_colors, i, j, (ptl.resp_bjfssm_s[i].equals("")?"---":ptl.resp_bjfssm_s[i]), tempColor); break;// 报价方式说明
				case 23: setData(datas, datas_colors, i, j, ptl.resp_sCJJE_s[i], tempColor); break;// 成交金额
				case 24: setData(datas, datas_colors, i, j, ptl.resp_sPoststr_s[i], tempColor); break;
				case 25: setData(datas, datas_colors, i, j, ptl.resp_sBondintr_s[i], tempColor); break;
				case 26: setData(datas, datas_colors, i, j, ptl.resp_sCzrq_s[i], tempColor); break;
				case 27: setData(datas, datas_colors, i, j, ptl.resp_ZDZQZT_s[i], tempColor); break;
				case 28: setData(datas, datas_colors, i, j, ptl.resp_ZQZZRQ_s[i], tempColor); break;
				case 29: setData(datas, datas_colors, i, j, ptl.resp_sCKHL[i], tempColor); break;//参考汇率
				case 30: setData(datas, datas_colors, i, j, ptl.resp_sWTZT[i], tempColor); break;//委托状态
				case 31: setData(datas, datas_colors, i, j, ptl.resp_sWTZTSM[i], tempColor); break;//委托状态说明
				case 32: setData(datas, datas_colors, i, j, ptl.resp_sWTJE[i], tempColor); break;//委托金额
				case 33: setData(datas, datas_colors, i, j, ptl.resp_sKHDM[i], tempColor); break;//客户代码
				case 34: setData(datas, datas_colors, i, j, ptl.resp_sHFBZ[i], tempColor); break;
				case 35: setData(datas, datas_colors, i, j, ptl.resp_sHFBZSM[i], tempColor); break;
				default: break;
				}
			}
		}
	}

	
	/* 港股通　当日成交查询*/
	public static String[] get_jy_ggt_drcjcx_titles(){
		// The titles for today's trades come from the cjcx title list and are stored in
		// jy_ggt_cjcx_titles.
		jy_ggt_cjcx_titles = JyQueryFieldsConfigs.init_jy_ggt_cjcx_titles();
		return jy_ggt_cjcx_titles;
	}
	/* 港股通　历史成交查询*/
	public static String[] get_jy_ggt_cjcx_titles(){
		// The titles returned here come from the historical trade list and are stored in
		// jy_ggt_lscjcx_titles.
		jy_ggt_lscjcx_titles = JyQueryFieldsConfigs.init_jy_ggt_lscjcx_titles();
		return jy_ggt_lscjcx_titles;
	}

	/*港股通当日成交查询*/
	public static void jy_ggt_drcjcx_data(JYDRCJCXProtocol ptl, String[][] datas, int[][] datas_colors) {
		// Today's trade columns use the cjcx id list. This list allows ids up to 28, and today's
		// order list allows ids up to 35, so the same number can name different fields in the two
		// lists.
		jy_ggt_drcjcx_titles_id = JyQueryFieldsConfigs.init_jy_ggt_cjcx_titles_id();
		int tempColor = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_ggt_drcjcx_titles_id.length; j++) {
				// The colour depends only on the row i, so each pass over the columns recomputes
				// the same value for that row.
				tempColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sMMLB_s[i]) + 1];
				switch (jy_ggt_drcjcx_titles_id[j]) {
				case 0: setData(datas, datas_colors, i, j, ptl.resp_sWTRQ_s[i], tempColor); break;// 委托日期
				case 1: setData(datas, datas_colors, i, j, ptl.resp_sWTSJ_s[i], tempColor); break;// 委托时间
				case 2: setData(datas, datas_colors, i, j, ptl.resp_sJYSDM_s[i], tempColor); break;// 交易所代码
				case 3: setData(datas, datas_colors, i, j, ptl.resp_sJYSJC_s[i], tempColor); break;// 交易所简称
				case 4: setData(datas, datas_colors, i, j, ptl.resp_sGDDM_s[i], tempColor); break;// 股东代码
				case 5: setData(datas, datas_colors, i, j, ptl.resp_sGDXM_s[i], tempColor); break;// 股东姓名
				case 6: setData(datas, datas_colors, i, j, ptl.resp_sZJZH_s[i], tempColor); break;// 资金帐户
				case 7: setData(datas, datas_colors, i, j, ptl.resp_sHBDM_s[i], tempColor); break;// 货币代码
				case 8: setData(datas, datas_colors, i, j, ptl.resp_sHBMC_s[i], tempColor); break;// 货币名称
				case 9: setData(datas, datas_colors, i, j, ptl.resp_sHTXH_s[i], tempColor); break;// 合同序号
				case 10: setData(datas, datas_colors, i, j, ptl.resp_sCJBH_s[i], tempColor); break;// 成交编号
				case 11: setData(datas, datas_colors, i, j, ptl.resp_sZQDM_s[i], tempColor); break;// 证券代码
				case 12: setData(datas, datas_colors, i, j, ptl.resp_sZQMC_s[i], tempColor); break;
				case 13: setData(datas, datas_colors, i, j, ptl.resp_sMMLB_s[i], tempColor); break;
				case 14: setData(datas, datas_colors, i, j, ptl.resp_mmlbsm_s[i], tempColor); break;
				case 15: setData(datas, datas_colors, i, j, ptl.resp_sWTSL_s[i], tempColor); break;
				case 16: setData(datas, datas_colors, i, j, ptl.resp_sWTJG_s[i], tempColor); break;
				case 17: setData(datas, datas_colors, i, j, ptl.resp_sCJSJ_s[i], tempColor); break;//成交时间
				case 18: setData(datas, datas_colors, i, j, ptl.resp_sCJSL_s[i], tempColor); break;
				case 19: setData(datas, datas_colors, i, j, ptl.resp_sCJJG_s[i], tempColor); break;
				case 20: setData(datas, datas_colors, i, j, ptl.resp_sCJJE_s[i], tempColor); break; 
				case 21: setData(datas, datas_colors, i, j, ptl.resp_sBJFS_s[i], tempColor); break;
				case 22: setData(datas, datas_colors, i, j, ptl.resp_sCJLX_s[i], tempColor); break;
				// A blank trade-type description is shown as "---". The value must not be null,
				// because equals is called on it directly.
				case 23: setData(datas, datas_colors, i, j, (ptl.resp_sCJLXSM_s[i].equals("")?"---":ptl.resp_sCJLXSM_s[i]), tempColor); break;
				case 24: setData(datas, datas_colors, i, j, ptl.resp_sPoststr_s[i], tempColor); break;
				case 25: setData(datas, datas_colors, i, j, ptl.resp_sBondintr_s[i], tempColor); break;
				case 26: setData(datas, datas_colors, i, j, ptl.resp_sCKHL[i], tempColor); break;//参考汇率
				case 27: setData(datas, datas_colors, i, j, ptl.resp_sKHDM[i], tempColor); break;//客户代码
				case 28: setData(datas, datas_colors, i, j, ptl.resp_sQSJE[i], tempColor); break;//清算金额
				default: break;
				}
			}
		}
	}
	
	/*港股通历史成交查询*/
	public static void jy_ggt_lscjcx_data(JYLSCJCXProtocol ptl, String[][] datas, int[][] datas_colors) {
		// Historical trade ids follow their own numbering, so id 0 here is the trade date, not the
		// order date.
		jy_ggt_lscjcx_titles_id = JyQueryFieldsConfigs.init_jy_ggt_lscjcx_titles_id();
		int tempColor = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_ggt_lscjcx_titles_id.length; j++) {
				// Historical trades take their row colour from the summary code (摘要代码), not from a
				// buy/sell category field.
				tempColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sZYDM_s[i]) + 1];
				switch (jy_ggt_lscjcx_titles_id[j]) {
				case 0: setData(datas, datas_colors, i, j, ptl.resp_sCJRQ_s[i], tempColor); break;// 成交日期
				case 1: setData(datas, datas_colors, i, j, ptl.resp_sWTSJ_s[i], tempColor); break;// 委托时间
				case 2: setData(datas, datas_colors, i, j, ptl.resp_sZYDM_s[i], tempColor); break;// 摘要代码
				case 3: setData(datas, datas_colors, i, j, ptl.resp_wsZYMC_s[i], tempColor); break;// 摘要名称
				case 4: setData(datas, datas_colors, i, j, ptl.resp_sJYSDM_s[i], tempColor); break;// 交易所代码
				case 5: setData(datas, datas_colors, i, j, ptl.resp_wsJYSJC_s[i], tempColor); break;// 交易所简称
				case 6: setData(datas, datas_colors, i, j, ptl.resp_sGDDM_s[i], tempColor); break;//股东代码
				case 7: setData(datas, datas_colors, i, j, ptl.resp_wsGDXM_s[i], tempColor); break;//股东姓名
				case 8: setData(datas, datas_colors, i, j, ptl.resp_sZJZH_s[i], tempColor); break;//资金帐户
				case 9: setData(datas, datas_colors, i, j, ptl.resp_sBZ_s[i], tempColor); break;//币种
				case 10: setData(datas, datas_colors, i, j, ptl.resp_wsHBMC_s[i], tempColor); break;//货币名称
				case 11: setData(datas, datas_colors, i, j, ptl.resp_sHTXH_s[i], tempColor); break;//合同序号
				case 12: setData(datas, datas_colors, i, j, ptl.resp_sZQDM_s[i], tempColor); break;//证券代码
				case 13: setData(datas, datas_colors, i, j, ptl.resp_wsZQMC_s[i], tempColor); break;//证券名称
				case 14: setData(datas, datas_colors, i, j, ptl.resp_sWTSL_s[i], tempColor); break;//委托数量
				case 15: setData(datas, datas_colors, i, j, ptl.resp_sWTJG_s[i], tempColor); break;//委托价格
				case 16: setData(datas, datas_colors, i, j, ptl.resp_sCJSJ_s[i], tempColor); break;//成交时间
				case 17: setData(datas, datas_colors, i, j, ptl.resp_sCJSL_s[i], tempColor); break;//成交数量
				case 18: setData(datas, datas_colors, i, j, ptl.resp_sCJJG_s[i], tempColor); break;//成交价格
				case 19: setData(datas, datas_colors, i, j, ptl.resp_sCJJE_s[i], tempColor); break;//成交金额
				case 20: setData(datas, datas_colors, i, j, ptl.resp_sCJBH[i], tempColor); break;//成交编号
				case 21: setData(datas, datas_colors, i, j, ptl.resp_sPoststr[i], tempColor); break;
				case 22: setData(datas, datas_colors, i, j, ptl.resp_sBondintr_s[i], tempColor); break;
				case 23: setData(datas, datas_colors, i, j, ptl.resp_wsWTLX_s[i], tempColor); break;//委托类型
				case 24: setData(datas, datas_colors, i, j, ptl.resp_sWTRQ_s[i], tempColor); break;//委托日期
				case 25: setData(datas, datas_colors, i, j, ptl.resp_sFDYK[i], tempColor); break;//浮动盈亏
				case 26: setData(datas, datas_colors, i, j, ptl.resp_sCKHL[i], tempColor); break;//参考汇率
				case 27: setData(datas, datas_colors, i, j, ptl.resp_sKHDM[i], tempColor); break;//客户代码
				case 28: setData(datas, datas_colors, i, j, ptl.resp_sQSJE[i], tempColor); break;//清算金额
				default: break;
				}
			}
		}
	}

	public static String[] get_jy_ggt_hzzj_titles() {
		// The list is assigned to the static field and returned in one step, so callers and the
		// field see the same array.
		return jy_ggt_hzzj_titles = JyQueryFieldsConfigs.init_jy_ggt_hzzj_titles();
	}
}
