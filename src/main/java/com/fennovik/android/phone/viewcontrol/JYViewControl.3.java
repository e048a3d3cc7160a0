package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.utils.JYTradeUtils;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYLSWTCXProtocol;
import com.fennovik.common.protocol.jy.JYXGPHCXProtocol;
import com.fennovik.commons.lang.StringUtils;

/**
 * Static helpers that fill table cells for trade query screens. Each `*_data` method walks the
 * rows of `values` and, for each column, copies the response field chosen by that column's id
 * code.
 */
public class JYViewControl {

	/** 历史委托查询 标题 */
	public static String[] jy_lswtcx_titles;
	
	/** 历史委托查询 字段 */
	public static int[] jy_lswtcx_id;
	
	
	/** 当日委托查询 标题 */
	public static String[] gfzr_drwtcx_titles;
	
	/** 当日委托查询 字段 */
	public static int[] gfzr_drwtcx_id;
	
	
	/** 历史委托查询 字段 */
	public static int[] gfzr_lswtcx_id;
	
	
	
	/** 申购宝历史委托查询 */
	public static String[] sgb_lswtcx_titles;
	
	/**
	 * Field codes for the 申购宝 history columns. Overwritten by each sgb_lswtcx_data call.
	 */
	public static int[] sgb_lswtcx_id;
	
	/** 新股配号查询 */
	public static String[] jy_phcx_titles;
	/**
	 * Field codes for the 新股配号 columns. Overwritten by each jy_phcx_data call.
	 */
	public static int[] jy_phcx_id;
	
	/** 证券代码查询 */
	public static String[] jy_zqcx_titles;
	

	/** 历史委托查询 列表数据 */
	public static void gfzr_lswtcx_data(JYLSWTCXProtocol protocol, String[][] values, int[][] colors) {

		// Column codes are reloaded from the config on every call, so a config change shows up on
		// the next refresh. The static field always holds the last loaded list.
		gfzr_lswtcx_id=JyQueryFieldsConfigs.init_gfzr_lswtcx_id();
		// Row count comes from values, not from the response. Every protocol array read below
		// needs at least values.length entries.
		int len = values.length;
		
		// Only a starting value; each row replaces it with the colour for its own 买卖类别.
		int color = Theme.jyZDPColor[1];
		
		for (int i = 0; i < len; i++) {
			//颜色控制
			color = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(protocol.resp_sMMLB_s[i])+1];
			
			// j is the column position and gfzr_lswtcx_id[j] is the field code. With ids {11, 0},
			// column 0 gets 证券名称 and column 1 gets 委托日期. values[i] and colors[i] need at least as
			// many slots as there are ids.
			for (int j = 0; j < gfzr_lswtcx_id.length; j++) {  
				
				// There is no default branch, so a code outside 0..28 leaves that cell as the
				// caller left it.
				switch (gfzr_lswtcx_id[j]) {
				/*委托日期*/
				case 0:
					setData(values, colors, i, j, protocol.resp_sWTRQ_s[i], color);
					break;
				/*委托时间*/
				case 1:
					setData(values, colors, i, j, protocol.resp_sWTSJ_s[i], color);
					break;
				/*交易所代码*/
				case 2:
					setData(values, colors, i, j, protocol.resp_sJYSDM_s[i], color);
					break;
				/*交易所简称*/
				case 3:
					setData(values, colors, i, j, protocol.resp_wsJYSJC_s[i], color);
					break;
				/*股东代码*/
				case 4:
					setData(values, colors, i, j, protocol.resp_sGDDM_s[i], color);
					break;
				/*股东姓名*/
				case 5:
					setData(values, colors, i, j, protocol.resp_wsGDXM_s[i], color);
					break;
				/*资金账户*/
				case 6:
					setData(values, colors, i, j, protocol.resp_sZJZH_s[i], color);
					break;
				/*币种*/
				case 7:
					setData(values, colors, i, j, protocol.resp_sBZ_s[i], color);
					break;
				/*货币名称*/
				case 8:
					setData(values, colors, i, j, protocol.resp_wsHBMC_s[i], color);
					break;
				/*合同序号*/
				case 9:
					setData(values, colors, i, j, protocol.resp_sHTXH_s[i], color);
					break;
				/*证券代码*/
				case 10:
					setData(values, colors, i, j, protocol.resp_sZQDM_s[i], color);
					break;
				/*证券名称*/
				case 11:
					setData(values, colors, i, j, protocol.resp_wsZQMC_s[i], color);
					break;
				/*买卖类别*/
				case 12:
					setData(values, colors, i, j, protocol.resp_sMMLB_s[i], color);
					break;
				/*买卖类别说明*/
				case 13:
					setData(values, colors, i, j, protocol.resp_wsMMLBSM_s[i], color);
					break;
				/*委托数量*/
				case 14:
					setData(values, colors, i, j, protocol.resp_sWTSL_s[i], color);
					break;
				/*委托价格*/
				case 15:
					setData(values, colors, i, j, protocol.resp_sWTJG_s[i], color);
					break;
				/*撤单标志*/
				case 16:
					setData(values, colors, i, j, protocol.resp_sCDBZ_s[i], color);
					break;
				/*撤单标志说明*/
				case 17:
					setData(values, colors, i, j, protocol.resp_wsCDBZSM_s[i], color);
					break;
				/*成交数量*/
				case 18:
					setData(values, colors, i, j, protocol.resp_sCJSL_s[i], color);
					break;
				/*成交价格*/
				case 19:
					setData(values, colors, i, j, protocol.resp_sCJJG_s[i], color);
					break;
				/*撤单数量*/
				case 20:
					setData(values, colors, i, j, protocol.resp_sCDSL_s[i], color);
					break;
				/*报价方式*/
				case 21:
					setData(values, colors, i, j, protocol.resp_sBJFS_s[i], color);
					break;
				/*报价说明*/
				case 22:
					// An empty 报价说明 is shown as "---" so the cell is not blank. A null entry would
					// throw here, because equals is called on it.
					setData(values, colors, i, j, protocol.resp_wBJSM_s[i].equals("") ? "---" : protocol.resp_wBJSM_s[i], color);
					break;
				/*成交金额*/
				case 23:
					setData(values, colors, i, j, protocol.resp_sCJJE_s[i], color);
					break;
				case 24:
					setData(values, colors, i, j, protocol.resp_sPoststr_s[i], color);
					break;
				case 25:
					setData(values, colors, i, j, protocol.resp_sBondintr_s[i], color);
					break;
				case 26:
					setData(values, colors, i, j, protocol.resp_sCzrq_s[i], color);
					break;
				case 27:
					setData(values, colors, i, j, protocol.resp_ZDZQZT_s[i], color);
					break;
				case 28:
					setData(values, colors, i, j, protocol.resp_ZQZZRQ_s[i], color);
					break;
				}
			}
			
		}
		
	
	}
	
	/** 当日委托查询 标题 */
	public static String[] get_gfzr_drwtcx_titles() {
		// Reloaded from config on each call. The titles must list columns in the same order as the
		// id list, or headers and data will not line up.
		gfzr_drwtcx_titles=JyQueryFieldsConfigs.init_gfzr_drwtcx_titles();
		return gfzr_drwtcx_titles;
	}
	
	/**
	 * 当日委托查询 rows. The field names differ from the history protocol, for example resp_sJYSJC_s and
	 * resp_mmlbsm_s.
	 */
	public static void gfzr_drwtcx_data(JYDRWTCXProtocol protocol, String[][] values, int[][] colors) {
		// Reloaded on every call, like the history variant.
		gfzr_drwtcx_id=JyQueryFieldsConfigs.init_gfzr_drwtcx_id();
		int len = values.length;
		int color=Theme.jyZDPColor[1];
		for (int i = 0; i < len; i++) {
			for (int j = 0; j < gfzr_drwtcx_id.length; j++) {
				//颜色控制
				int tempcolor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(protocol.resp_sMMLB_s[i])+1];
				// The colour is looked up again for every column but always from row i's 买卖类别, so
				// all cells in a row share one colour.
				switch (gfzr_drwtcx_id[j]) {
				/*委托日期*/
				case 0:
					setData(values, colors, i, j, protocol.resp_sWTRQ_s[i], tempcolor);
					break;
				/*委托时间*/
				case 1:
					setData(values, colors, i, j, protocol.resp_sWTSJ_s[i], tempcolor);
					break;
				/*交易所代码*/
				case 2:
					setData(values, colors, i, j, protocol.resp_sJYSDM_s[i], tempcolor);
					break;
				/*交易所简称*/
				case 3:
					setData(values, colors, i, j, protocol.resp_sJYSJC_s[i], tempcolor);
					break;
				/*股东代码*/
				case 4:
					setData(values, colors, i, j, protocol.resp_sGDDM_s[i], tempcolor);
					break;
				/*股东姓名*/
				case 5:
					setData(values, colors, i, j, protocol.resp_sGDXM_s[i], tempcolor);
					break;
				/*资金账户*/
				case 6:
					setData(values, colors, i, j, protocol.resp_sZJZH_s[i], tempcolor);
					break;
				/*货币代码*/
				case 7:
					setData(values, colors, i, j, protocol.resp_sHBDM_s[i], tempcolor);
					break;
				/*货币名称*/
				case 8:
					setData(values, colors, i, j, protocol.resp_sHBMC_s[i], tempcolor);
					break;
				/*合同序号*/
				case 9:
					setData(values, colors, i, j, protocol.resp_sHTXH_s[i], tempcolor);
					break;
				/*证券代码*/
				case 10:
					setData(values, colors, i, j, protocol.resp_sZQDM_s[i], tempcolor);
					break;	
				/*证券名称*/
				case 11:
					setData(values, colors, i, j, protocol.resp_sZQMC_s[i], tempcolor);
					break;
				/*买卖类别*/
				case 12:
					setData(values, colors, i, j, protocol.resp_sMMLB_s[i], tempcolor);
					break;
				/*买卖类别说明*/
				case 13:
					setData(values, colors, i, j, protocol.resp_mmlbsm_s[i], tempcolor);
					break;
				/*委托数量*/
				case 14:
					setData(values, colors, i, j, protocol.resp_sWTSL_s[i], tempcolor);
					break;
				/*委托价格*/
				case 15:
					setData(values, colors, i, j, protocol.resp_sWTJG_s[i], tempcolor);
					break;
				/*撤单标志*/
				case 16:
					setData(values, colors, i, j, protocol.resp_sCDBZ_s[i], tempcolor);
					break;
				/*撤单标志说明*/
				case 17:
					setData(values, colors, i, j, protocol.resp_cdbzsm_s[i], tempcolor);
					break;
				/*成交数量*/
				case 18:
					setData(values, colors, i, j, protocol.resp_sCJSL_s[i], tempcolor);
					break;
				/*成交价格*/
				case 19:
					setData(values, colors, i, j, protocol.resp_sCJJG_s[i], tempcolor);
					break;
				/*撤单数量*/
				case 20:
					setData(values, colors, i, j, protocol.resp_sCDSL_s[i], tempcolor);
					break;
				/*报价方式*/
				case 21:
					setData(values, colors, i, j, protocol.resp_bjfs_s[i], tempcolor);
					break;
				/*报价方式说明*/
				case 22:
					// An empty 报价方式说明 becomes "---". A null entry would throw on equals.
					setData(values, colors, i, j, protocol.resp_bjfssm_s[i].equals("") ? "---" : protocol.resp_bjfssm_s[i], tempcolor);
					break;
				/*成交金额*/
				case 23:
					setData(values, colors, i, j, protocol.resp_sCJJE_s[i], tempcolor);
					break;
				case 24:
					setData(values, colors, i, j, protocol.resp_sPoststr_s[i], tempcolor);
					break;
				case 25:
					setData(values, colors, i, j, protocol.resp_sBondintr_s[i], tempcolor);
					break;
				case 26:
					setData(values, colors, i, j, protocol.resp_sCzrq_s[i], tempcolor);
					break;
				case 27:
					setData(values, colors, i, j, protocol.resp_ZDZQZT_s[i], tempcolor);
					break;
				case 28:
					setData(values, colors, i, j, protocol.resp_ZQZZRQ_s[i], tempcolor);
					break;
				// Unknown codes leave the cell untouched, the same result as the switches without
				// a default.
				default:
					break;
				}
			}
		}

	}
	
	
	/** 历史委托查询 标题 */
	public static String[] get_jy_lswtcx_titles() {
		// Titles must follow the same column order as the list from init_jy_lswtcx_id.
		jy_lswtcx_titles=JyQueryFieldsConfigs.init_jy_lswtcx_titles();
		return jy_lswtcx_titles;
	}

	/** 历史委托查询 列表数据 */
	public static void jy_lswtcx_data(JYLSWTCXProtocol protocol, String[][] values, int[][] colors) {

		// Same mapping as gfzr_lswtcx_data but with a separate column list, so the two screens can
		// show different columns from the same protocol.
		jy_lswtcx_id=JyQueryFieldsConfigs.init_jy_lswtcx_id();
		
		int len = values.length;
		
		int color = Theme.jyZDPColor[1];
		
		// The colour index is getTradeMMLB(...) + 1. A result of 0 selects jyZDPColor[1] and a
		// result of -1 would select jyZDPColor[0], so the array must cover the largest result plus
		// one.
		for (int i = 0; i < len; i++) {
			//颜色控制
			color = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(protocol.resp_sMMLB_s[i])+1];
			
			for (int j = 0; j < jy_lswtcx_id.length; j++) {  
				
				switch (jy_lswtcx_id[j]) {
				/*委托日期*/
				case 0:
					setData(values, colors, i, j, protocol.resp_sWTRQ_s[i], color);
					break;
				/*委托时间*/
				case 1:
					setData(values, colors, i, j, protocol.resp_sWTSJ_s[i], color);
					break;
				/*交易所代码*/
				case 2:
					setData(values, colors, i, j, protocol.resp_sJYSDM_s[i], color);
					break;
				/*交易所简称*/
				case 3:
					setData(values, colors, i, j, protocol.resp_wsJYSJC_s[i], color);
					break;
				/*股东代码*/
				case 4:
					setData(values, colors, i, j, protocol.resp_sGDDM_s[i], color);
					break;
				/*股东姓名*/
				case 5:
					setData(values, colors, i, j, protocol.resp_wsGDXM_s[i], color);
					break;
				/*资金账户*/
				case 6:
					setData(values, colors, i, j, protocol.resp_sZJZH_s[i], color);
					break;
				/*币种*/
				case 7:
					setData(values, colors, i, j, protocol.resp_sBZ_s[i], color);
					break;
				/*货币名称*/
				case 8:
					setData(values, colors, i, j, protocol.resp_wsHBMC_s[i], color);
					break;
				/*合同序号*/
				case 9:
					setData(values, colors, i, j, protocol.resp_sHTXH_s[i], color);
					break;
				/*证券代码*/
				case 10:
					setData(values, colors, i, j, protocol.resp_sZQDM_s[i], color);
					break;
				/*证券名称*/
				case 11:
					setData(values, colors, i, j, protocol.resp_wsZQMC_s[i], color);
					break;
				/*买卖类别*/
				case 12:
					setData(values, colors, i, j, protocol.resp_sMMLB_s[i], color);
					break;
				/*买卖类别说明*/
				case 13:
					setData(values, colors, i, j, protocol.resp_wsMMLBSM_s[i], color);
					break;
				/*委托数量*/
				case 14:
					setData(values, colors, i, j, protocol.resp_sWTSL_s[i], color);
					break;
				/*委托价格*/
				case 15:
					setData(values, colors, i, j, protocol.resp_sWTJG_s[i], color);
					break;
				/*撤单标志*/
				case 16:
					setData(values, colors, i, j, protocol.resp_sCDBZ_s[i], color);
					break;
				/*撤单标志说明*/
				case 17:
					setData(values, colors, i, j, protocol.resp_wsCDBZSM_s[i], color);
					break;
				/*成交数量*/
				case 18:
					setData(values, colors, i, j, protocol.resp_sCJSL_s[i], color);
					break;
				/*成交价格*/
				case 19:
					setData(values, colors, i, j, protocol.resp_sCJJG_s[i], color);
					break;
				/*撤单数量*/
				case 20:
					setData(values, colors, i, j, protocol.resp_sCDSL_s[i], color);
					break;
				/*报价方式*/
				case 21:
					setData(values, colors, i, j, protocol.resp_sBJFS_s[i], color);
					break;
				/*报价说明*/
				case 22:
					// An empty 报价说明 becomes "---". A null entry would throw on equals.
					setData(values, colors, i, j, protocol.resp_wBJSM_s[i].equals("") ? "---" : protocol.resp_wBJSM_s[i], color);
					break;
				/*成交金额*/
				case 23:
					setData(values, colors, i, j, protocol.resp_sCJJE_s[i], color);
					break;
				case 24:
					setData(values, colors, i, j, protocol.resp_sPoststr_s[i], color);
					break;
				case 25:
					setData(values, colors, i, j, protocol.resp_sBondintr_s[i], color);
					break;
				case 26:
					setData(values, colors, i, j, protocol.resp_sCzrq_s[i], color);
					break;
				case 27:
					setData(values, colors, i, j, protocol.resp_ZDZQZT_s[i], color);
					break;
				case 28:
					setData(values, colors, i, j, protocol.resp_ZQZZRQ_s[i], color);
					break;
				}
			}
			
		}
		
	
	}
	
	/** 申购宝历史委托查询 标题*/
	public static String[] get_sgb_lswtcx_titles() {
		// Titles must follow the order of init_sgb_lswtcx_id.
		sgb_lswtcx_titles=JyQueryFieldsConfigs.init_sgb_lswtcx_titles();
		return sgb_lswtcx_titles;
	}
	
	/** 申购宝历史委托查询，只填买卖类别为 "P" 的行 */
	public static void sgb_lswtcx_data(JYLSWTCXProtocol protocol, String[][] values, int[][] colors) {
		// Codes 27 and 28 are not handled in this method, so listing them in the config leaves
		// those cells untouched.
		sgb_lswtcx_id=JyQueryFieldsConfigs.init_sgb_lswtcx_id();
		int len = values.length;
		
		int color = Theme.jyZDPColor[1];
		
		// Row positions are kept: a skipped row stays in values at index i with whatever the
		// caller put there. It is not removed or moved up.
		for (int i = 0; i < len; i++) {
			//颜色控制
			color = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(protocol.resp_sMMLB_s[i])+1];
			// Rows with an empty 买卖类别, or any value other than "P", get no cells written. The
			// colour above is still computed for them but not used.
			if(!StringUtils.isEmpty(protocol.resp_sMMLB_s[i]) && protocol.resp_sMMLB_s[i].equals("P")){
			for (int j=0; j < sgb_lswtcx_id.length; j++) {  
				
				switch (sgb_lswtcx_id[j]) {
				/*委托日期*/
				case 0:
					setData(values, colors, i, j, protocol.resp_sWTRQ_s[i], color);
					break;
				/*委托时间*/
				case 1:
					setData(values, colors, i, j, protocol.resp_sWTSJ_s[i], color);
					break;
				/*交易所代码*/
				case 2:
					setData(values, colors, i, j, protocol.resp_sJYSDM_s[i], color);
					break;
				/*交易所简称*/
				case 3:
					setData(values, colors, i, j, protocol.resp_wsJYSJC_s[i], color);
					break;
				/*股东代码*/
				case 4:
					setData(values, colors, i, j, protocol.resp_sGDDM_s[i], color);
					break;
				/*股东姓名*/
				case 5:
					setData(values, colors, i, j, protocol.resp_wsGDXM_s[i], color);
					break;
				/*资金账户*/
				case 6:
					setData(values, colors, i, j, protocol.resp_sZJZH_s[i], color);
					break;
				/*币种*/
				case 7:
					setData(values, colors, i, j, protocol.resp_sBZ_s[i], color);
					break;
				/*货币名称*/
				case 8:
					setData(values, colors, i, j, protocol.resp_wsHBMC_s[i], color);
					break;
				/*合同序号*/
				case 9:
					setData(values, colors, i, j, protocol.resp_sHTXH_s[i], color);
					break;
				/*证券代码*/
				case 10:
					setData(values, colors, i, j, protocol.resp_sZQDM_s[i], color);
					break;
				/*证券名称*/
				case 11:
					setData(values, colors, i, j, protocol.resp_wsZQMC_s[i], color);
					break;
				/*买卖类别*/
				case 12:
					setData(values, colors, i, j, protocol.resp_sMMLB_s[i], color);
					break;
				/*买卖类别说明*/
				case 13:
					setData(values, colors, i, j, protocol.resp_wsMMLBSM_s[i], color);
					break;
				/*委托数量*/
				case 14:
					setData(values, colors, i, j, protocol.resp_sWTSL_s[i], color);
					break;
				/*委托价格*/
				case 15:
					setData(values, colors, i, j, protocol.resp_sWTJG_s[i], color);
					break;
				/*撤单标志*/
				case 16:
					setData(values, colors, i, j, protocol.resp_sCDBZ_s[i], color);
					break;
				/*撤单标志说明*/
				case 17:
					setData(values, colors, i, j, protocol.resp_wsCDBZSM_s[i], color);
					break;
				/*成交数量*/
				case 18:
					setData(values, colors, i, j, protocol.resp_sCJSL_s[i], color);
					break;
				/*成交价格*/
				case 19:
					setData(values, colors, i, j, protocol.resp_sCJJG_s[i], color);
					break;
				/*撤单数量*/
				case 20:
					setData(values, colors, i, j, protocol.resp_sCDSL_s[i], color);
					break;
				/*报价方式*/
				case 21:
					setData(values, colors, i, j, protocol.resp_sBJFS_s[i], color);
					break;
				/*报价说明*/
				case 22:
					// An empty 报价说明 becomes "---". A null entry would throw on equals.
					setData(values, colors, i, j, protocol.resp_wBJSM_s[i].equals("") ? "---" : protocol.resp_wBJSM_s[i], color);
					break;
				/*成交金额*/
				case 23:
					setData(values, colors, i, j, protocol.resp_sCJJE_s[i], color);
					break;
				case 24:
					setData(values, colors, i, j, protocol.resp_sPoststr_s[i], color);
					break;
				case 25:
					setData(values, colors, i, j, protocol.resp_sBondintr_s[i], color);
					break;
				case 26:
					setData(values, colors, i, j, protocol.resp_sCzrq_s[i], color);
					break;
				}
			}
			}
		}
	}
	
	/** 新股配号查询 标题 */
	public static String[] get_jy_phcx_titles() {
		// Titles must follow the order of init_jy_phcx_id.
		jy_phcx_titles=JyQueryFieldsConfigs.init_jy_phcx_titles();
		return jy_phcx_titles;
	}
	
	/**
	 * 新股配号 rows. Codes 0..12 here map to different fields than the 委托 screens, so the config lists
	 * for the two kinds are not interchangeable.
	 */
	public static void jy_phcx_data(JYXGPHCXProtocol protocol, String[][] values, int[][] colors) {
		jy_phcx_id=JyQueryFieldsConfigs.init_jy_phcx_id();
		int len = values.length;
		
		// Set once and never changed, so every 配号 cell gets jyZDPColor[1] whatever the row holds.
		int color = Theme.jyZDPColor[1];
		
		for (int i = 0; i < len; i++) {
			for (int j = 0; j < jy_phcx_id.length; j++) {  
				
				// Codes outside 0..12 leave the cell untouched.
				switch (jy_phcx_id[j]) {
				/*配号日期*/
				case 0:
					setData(values, colors, i, j, protocol.resp_sPHRQ_s[i], color);
					break;
				/*资金账户*/
				case 1:
					setData(values, colors, i, j, protocol.resp_sZJZH_s[i], color);
					break;
				/*交易所代码*/
				case 2:
					setData(values, colors, i, j, protocol.resp_sJYSDM_s[i], color);
					break;
				/*交易所简称*/
				case 3:
					setData(values, colors, i, j, protocol.resp_sJYSJC_s[i], color);
					break;
				/*证券代码*/
				case 4:
					setData(values, colors, i, j, protocol.resp_sZQDM_s[i], color);
					break;
				/*证券名称*/
				case 5:
					setData(values, colors, i, j, protocol.resp_sZQMC_s[i], color);
					break;
				/*合同序号*/
				case 6:
					setData(values, colors, i, j, protocol.resp_sHTXH_s[i], color);
					break;
				/*成交数量*/
				case 7:
					setData(values, colors, i, j, protocol.resp_sCJSL_s[i], color);
					break;
				/*申购配号*/
				case 8:
					setData(values, colors, i, j, protocol.resp_sSGPH_s[i], color);
					break;
				case 9:
					setData(values, colors, i, j, protocol.resp_sZQBS_s[i], color);
					break;	
				case 10:
					setData(values, colors, i, j, protocol.resp_sZQBSSM_s[i], color);
					break;
				/*股东代码*/
				case 11:
					setData(values, colors, i, j, protocol.resp_sGDDM_s[i], color);
					break;
				/*成交价格*/
				case 12:
					setData(values, colors, i, j, protocol.resp_sCJJG_s[i], color);
					break;
				}
			}
			
		}
	}
	/** 证券代码查询 标题*/
	public static String[] get_jy_zqcx_titles() {
		// Reloaded from config on every call. The static field keeps the last result.
		jy_zqcx_titles=JyQueryFieldsConfigs.init_jy_zqcx_titles();
		return jy_zqcx_titles;
	}
	
}
