package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.jy.JYBZQHZCXProtocol;
import com.fennovik.common.protocol.jy.JYWDQHGCXProtocol;

/**
 * Static holder for the column titles and field-id lists of the trade query tables. Fields without
 * an initializer stay null until something assigns them. The arrays are public and shared, so
 * writing into one changes it for every reader.
 */
public class JYViewControl {

	public static String[] jy_drwtcx_titles;

	public static int[] jy_drwtcx_id;

	public static String[] jy_lswtcx_titles;

	public static int[] jy_lswtcx_id;

	public static String[] jy_wtcdcx_titles;

	public static int[] jy_wtcdcx_id;

	public static String[] jy_cjcx_titles;

	public static int[] jy_cjcx_id;

	public static String[] jy_lscjcx_titles;

	public static int[] jy_lscjcx_id;

	public static int[] jy_dyzyw_id;

	public static String[] jy_dyzyw_titles;

	public static int[] jy_yytq_id;

	public static String[] jy_yytq_titles;

	public static int[] jy_zjlscx_id;

	public static String[] jycccxTitles;

	public static String[] jyjgdcxTitles;

	public static String[] jyzjlscxTitles;

	public static String[] jyyzzzcxTitles;

	public static int[] jyyzzzcxids;

	/**
	 * Fixed title lists of six, seven and nine entries. Unlike most fields here, these are not
	 * null before first use.
	 */
	public static String[] jy_dkhdyh_zjyeTitles = {"资金账号","币种","主账标志","资金余额","可用余额","银行名称"};

	public static int[] jy_dkhdyh_zjye_ids;

	public static String[] jy_dkhdyh_dblsTitles = {"调拨日期","调拨时间","资金账号","业务名称","币种","发生金额","剩余金额"};

	public static String[] jy_dkhdyh_zzcxTitles  = {"转账类别","金额","币种","转账状态","转账信息","流水号","转账日期","转账时间","资金账号"};

	public static int[] jy_dkhdyh_zzcx_ids;

	public static int[] jy_dkhdyh_hzcx_ids;

	public static int[] jy_szbjhg_wdqcx_id;
	public static String[] jy_szbjhg_zywcx_titles;
	public static int[] jy_szbjhg_zywcx_ids;
	public static int[] jy_szbjhgxx_id;
	public static String[] jy_szbjhgxx_titles;

	public static int[] jy_bank_cjcx_id;
	public static String[] jy_bank_cjcx_titles;

	public static int[] jy_bank_cdcx_id;
	public static String[] jy_bank_cdcx_titles;

	public static int[] jy_bank_lccp_id;
	public static String[] jy_bank_lccp_titles;

	public static int[] jy_bank_fecx_id;
	public static String[] jy_bank_fecx_titles;

	// ===========港股通===============//
	public static int[] jy_ggt_dzdcx_titles_id;
	public static String[] jy_ggt_dzdcx_titles;

	public static int[] jy_ggt_zqzhf_titles_id;
	public static String[] jy_ggt_zqzhf_titles;

	public static int[] jy_ggt_edcx_titles_id;
	public static String[] jy_ggt_edcx_titles;

	public static int[] jy_ggt_fzcx_titles_id;
	public static String[] jy_ggt_fzcx_titles;

	public static int[] jy_ggt_cccx_titles_id;
	public static String[] jy_ggt_cccx_titles;

	public static String[] jy_ggt_cjcx_titles;

	public static int[] jy_ggt_lscjcx_titles_id;
	public static String[] jy_ggt_lscjcx_titles;

	public static int[] jy_ggt_wtcx_titles_id;
	public static String[] jy_ggt_wtcx_titles;
	
	public static int[] jy_wltp_jgcx_titles_id;
	public static String[] jy_wltp_jgcx_titles;
	
	public static int[] jy_ggt_gsxwcx_titles_id;
	public static String[] jy_ggt_gsxwcx_titles;

	public static int[] jy_ggt_jccx_titles_id;
	public static String[] jy_ggt_jccx_titles;

	public static int[] jy_ggt_jgdcx_titles_id;
	public static String[] jy_ggt_jgdcx_titles;

	public static int[] jy_ggt_wtcd_titles_id;
	public static String[] jy_ggt_wtcd_titles;

	public static int[] jy_ggt_drcjcx_titles_id;

	public static int[] jy_ggt_tzxxcx_titles_id;
	public static String[] jy_ggt_tzxxcx_titles;

	public static int[] jy_ggt_hzzj_titles_id;
	public static String[] jy_ggt_hzzj_titles;
	
	public static int[] jy_ggt_bdzqcx_titles_id;
	public static String[] jy_ggt_bdzqcx_titles;
	
	public static int[] jy_ggt_wjsmx_titles_id;
	public static String[] jy_ggt_wjsmx_titles;

	public static int []jy_ggt_jyrl_titles_id;

	public static String[] jy_ggt_jyrl_titles;

	public static int[] jy_ggt_tpcx_titles_id;
	public static String[] jy_ggt_tpcx_titles;

	/* =============新股申购=============== */
	public static String[] sgb_lswtcx_titles;
	public static int[] sgb_lswtcx_id;

	public static String[] sgb_drwtcx_titles;
	public static int[] sgb_drwtcx_id;

	public static String[] jy_phcx_titles;
	public static int[] jy_phcx_id;

	public static String[] jy_edcx_titles;
	public static int[] jy_edcx_id;

	public static String[] jy_rgkscx_titles;
	public static int[] jy_rgkscx_id;

	/**
	 * Fixed title lists of eight and nine entries. They are not null before first use.
	 */
	public static String[] gfzr_yxd = {"证券名称","买卖标志","委托数量","委托价格","席位号","约定号","证券代码","备注"};
	public static String[] jy_bjzr_yxd = {"证券代码","证券名称","操作","委托数量","委托价格","席位号","约定号","意向申报系列号","联系方式"};

	public static String[] jy_bjhgxx_titles;
	public static int[] jy_bjhgxx_id;

	public static String[] jy_bjhgwtcx_titles;
	public static int[] jy_bjhgwtcx_id;

	public static String[] jy_bjhglswtcx_titles;
	public static int[] jy_bjhglswtcx_id;

	public static int[] jy_bjhg_yytqzzcx_id;
	public static String[] jy_bjhg_yytqzzcx_titles;
	
	public static int[] jy_bjhg_zqcx_id;
	public static String[] jy_bjhg_zqcx_titles;

	public static int[] jy_bjhg_drwtcx_id;	
	public static String[] jy_bjhg_drwtcx_titles;

	public static int[] jy_bjhg_lscjcx_id;
	public static String[] jy_bjhg_lscjcx_titles;

	public static int[] jy_bjhg_cjcx_id;
	public static String[] jy_bjhg_cjcx_titles;

	/**
	 * Both of these are overwritten on every call of the methods below, so they hold whatever the
	 * config returned last.
	 */
	public static String[] wdqhgcxTitle ;
	public static int[] wdqhgcx_id ;

	public static String[] bzqhzcxTitle;
	public static int[] bzqhzcx_id;

	public static int[] gfzr_lswtcx_id;
	public static String[] gfzr_lswtcx_titles;

	public static int[] gfzr_drwtcx_id;
	public static String[] gfzr_drwtcx_titles;

	public static int[] gfzr_lscjcx_id;
	public static String[] gfzr_lscjcx_titles;

	public static int[] gfzr_cjcx_id;
	public static String[] gfzr_cjcx_titles;

	public static int[] gfzr_wtcdcx_id;
	public static String[] gfzr_wtcdcx_titles;

	public static int[] jy_wdqcx_id;
	public static String[] jy_wdqcx_titles;

	public static int[] jy_zrtcccx_id;
	public static String[] jy_zrtcccx_titles;

	public static int[] jy_zrt_wtcx_id;
	public static String[] jy_zrt_wtcx_titles;

	public static int[] jy_zrt_qxflcx_id;
	public static String[] jy_zrt_qxflcx_titles;

	public static int[] jy_zrt_sqcd_id;
	public static String[] jy_zrt_sqcd_titles;

	public static int[] jy_zrt_lswtcx_id;
	public static String[] jy_zrt_lswtcx_titles;

	public static int[] jy_zrt_lshycx_id;
	public static String[] jy_zrt_lshycx_titles;

	public static int[] jy_zrt_wljhycx_id;
	public static String[] jy_zrt_wljhycx_titles;

	public static int[] jy_bank_wtcx_id;
	public static String[] jy_bank_wtcx_titles;
	
	public static int[] jy_rzrq_tpjg_id;
	public static String[] jy_rzrq_tpjg_titles;

	public static int[] jy_sgb_xgsg_id;
	public static String[] jy_sgb_xgsg_titles;

	public static int[] jy_cccx_id;
	public static int[] jy_jgdcx_id;
	public static int[] jy_zqcx_id;
	public static String[] jy_zqcx_titles;

	public static String[] jj_xjb_xycx_titles;
	public static int[] jj_xjb_xycx_id;

	public static String[] jy_ydgh_pzxx_titles;
	public static int[] jy_ydgh_pzxx_id;

	public static String[] jy_ydgh_hycx_titles;
	public static int[] jy_ydgh_hycx_id;

	public static String[] jy_ydgh_bdcx_titles;
	public static int[] jy_ydgh_bdcx_id;

	public static String[] jy_dzd_titles;
	public static int[] jy_dzd_id;
	public static String[] jy_dzht_titles;
	public static int[] jy_dzht_id;
	public static String[] jy_dzhtcd_titles;
	public static int[] jy_dzhtcd_id;

	/**
	 * Reloads the titles from the config on each call and stores them in wdqhgcxTitle. The array
	 * returned is that same static array, so callers share it.
	 */
	public static String[] zqhgwdqhgcxDataTitle(){
		wdqhgcxTitle = JyQueryFieldsConfigs.init_wdqhgcx_fields();
		return wdqhgcxTitle;		
	}
	/**
	 * Fills datas and colors for the result table. The row count comes from datas.length, so every
	 * resp_*_s array an id selects needs at least that many entries, or indexing throws
	 * ArrayIndexOutOfBoundsException. The column count comes from the id list, so each row of
	 * datas and colors needs at least wdqhgcx_id.length cells. An empty datas writes nothing.
	 */
	public static void jyZQHGWDQHGCXData(JYWDQHGCXProtocol ptl, String[][] datas,int[][] colors){
		// The ids are loaded here, separately from the titles, so header i only lines up with cell
		// i if the config keeps titles and ids in the same order.
		wdqhgcx_id = JyQueryFieldsConfigs.init_wdqhgcx_id();
		// Every cell gets this one color; no column is colored by its value.
		int fontColor = Theme.jyZDPColor[1];
		// Example: with 3 rows and ids {8, 7}, datas[2][0] gets resp_stkcode_s[2] and datas[2][1]
		// gets resp_stkname_s[2].
		for (int row = 0; row < datas.length; row++) {
			for(int column = 0; column < wdqhgcx_id.length; column++){
				// each configured field id selects the protocol column shown in this cell
				switch (wdqhgcx_id[column]) {
				case 0:
					setData(datas,colors,row,column,ptl.resp_poststr_s[row],fontColor);
					break;
				case 1: // 营业部ID
					setData(datas,colors,row,column,ptl.resp_orgid_s[row],fontColor);

					break;
				case 2: // 资金账号
					setData(datas,colors,row,column,ptl.resp_fundid_s[row],fontColor);
					break;
				case 3: // 客户ID
					setData(datas,colors,row,column,ptl.resp_custid_s[row],fontColor);

					break;
				case 4: // 客户姓名
					setData(datas,colors,row,column,ptl.resp_custname_s[row],fontColor);
					break;
				case 5: // 货币类型
					setData(datas,colors,row,column,ptl.resp_moneytype_s[row],fontColor);
					break;
				case 6: // 市场
					setData(datas,colors,row,column,ptl.resp_market_s[row],fontColor);
					break;
				case 7: // 证券名称
					setData(datas,colors,row,column,ptl.resp_stkname_s[row],fontColor);
					break;
				case 8: // 证券代码
					setData(datas,colors,row,column,ptl.resp_stkcode_s[row],fontColor);
					break;
				case 9: // 席位号
					setData(datas,colors,row,column,ptl.resp_seat_s[row],fontColor);
					break;
				case 10: // 股东代码
					setData(datas,colors,row,column,ptl.resp_secuid_s[row],fontColor);
					break;
				case 11: // 委托日期
					setData(datas,colors,row,column,ptl.resp_orderdate_s[row],fontColor);
					break;
				case 12: // 成交日期
					setData(datas,colors,row,column,ptl.resp_matchdate_s[row],fontColor);
					break;
				case 13: // 委托编号
					setData(datas,colors,row,column,ptl.resp_orderid_s[row],fontColor);
					break;
				case 14: // 成交编号
					setData(datas,colors,row,column,ptl.resp_matchcode_s[row],fontColor);
					break;
				case 15: // 委托价格
					setData(datas,colors,row,column,ptl.resp_orderprice_s[row],fontColor);
					break;
				case 16: // 委托数量
					setData(datas,colors,row,column,ptl.resp_orderqty_s[row],fontColor);
					break;
				case 17: // 成交价格
					setData(datas,colors,row,column,ptl.resp_matchprice_s[row],fontColor);
					break;
				case 18: // 成交数量
					setData(datas,colors,row,column,ptl.resp_matchqty_s[row],fontColor);
					break;					
				case 19: // 成交金额
					setData(datas,colors,row,column,ptl.resp_matchmt_s[row],fontColor);
					break;
				case 20: // 清算金额
					setData(datas,colors,row,column,ptl.resp_clearedamt_s[row],fontColor);
					break;
				case 21: // 分支机构
					setData(datas,colors,row,column,ptl.resp_brhid_s[row],fontColor);
					break;
				case 22: // 买卖标志信息
					setData(datas,colors,row,column,ptl.resp_Bsflagdec_s[row],fontColor);
					break;
				case 23: // 买卖标志
					setData(datas,colors,row,column,ptl.resp_bsflag_s[row],fontColor);
					break;
				case 24: // 交易ID
					setData(datas,colors,row,column,ptl.resp_trdid_s[row],fontColor);
					break;
				case 25: // 业务类型
					setData(datas,colors,row,column,ptl.resp_busitype_s[row],fontColor);
					break;										
				case 26: // 委托方式
					setData(datas,colors,row,column,ptl.resp_operway_s[row],fontColor);
					break;										
				case 27: // 委托状态
					setData(datas,colors,row,column,ptl.resp_status_s[row],fontColor);
					break;										
				case 28: // 手续费
					setData(datas,colors,row,column,ptl.resp_fee_sxf_s[row],fontColor);
					break;										
				case 29:
					setData(datas,colors,row,column,ptl.resp_breakflag_s[row],fontColor);
					break;										
				case 30: // 折率
					setData(datas,colors,row,column,ptl.resp_discratio_s[row],fontColor);
					break;
				// An id with no case leaves that cell untouched, so datas and colors keep whatever
				// they held before for that column.
				default:
					break;
				}
			}	
		}
	}	
	
	
	/**
	 * Reloads the titles on each call and stores them in bzqhzcxTitle. The returned array is that
	 * shared static array.
	 */
	public static String[] zqhgbzqhzcxDataTitle(){
		bzqhzcxTitle = JyQueryFieldsConfigs.init_bzqhzcx_fields();
		return bzqhzcxTitle;
	}
	/**
	 * Follows the same rules as jyZQHGWDQHGCXData. datas.length bounds the rows, and each selected
	 * resp_*_s array must be at least that long. bzqhzcx_id.length bounds the columns, and each
	 * row of datas and colors needs that many cells.
	 */
	public static void jyZQHGBZQHZCXData(JYBZQHZCXProtocol ptl
			, String[][] datas,int[][] colors){
		// Reloaded on every call. Its order must match the titles from zqhgbzqhzcxDataTitle for
		// headers and cells to line up.
		bzqhzcx_id = JyQueryFieldsConfigs.init_bzqhzcx_id();
		int fontColor = Theme.jyZDPColor[1];
		for (int row = 0; row < datas.length; row++) {
			for(int column = 0; column < bzqhzcx_id.length; column++){
				// each configured field id selects the protocol column shown in this cell
				switch (bzqhzcx_id[column]) {
				case 0: // 证券代码
					setData(datas,colors,row,column,ptl.resp_stkcode_s[row],fontColor);
					break;
				case 1: // 业务类别
					setData(datas,colors,row,column,ptl.resp_ywlb_s[row],fontColor);
					break;
				case 2: // 标准券可用数量
					setData(datas,colors,row,column,ptl.resp_bondassetavl_s[row],fontColor);
					break;
				case 3: // 标准券未冻结数量
					setData(datas,colors,row,column,ptl.resp_bondunfrz_s[row],fontColor);

					break;
				case 4: // 标准券冻结数量
					setData(datas,colors,row,column,ptl.resp_bondfrz_s[row],fontColor);
					break;
				case 5: // 剩余标准券数量
					setData(datas,colors,row,column,ptl.resp_remainqty_s[row],fontColor);
					break;
				case 6: // 折算率
					setData(datas,colors,row,column,ptl.resp_exchrate_s[row],fontColor);
					break;
				case 7: // 货币名称
					setData(datas,colors,row,column,ptl.resp_MoneytypeName_s[row],fontColor);
					break;
				case 8:
					setData(datas,colors,row,column,ptl.resp_poststr_s[row],fontColor);
					break;
				case 9:
					setData(datas,colors,row,column,ptl.resp_serverid_s[row],fontColor);
					break;
				case 10: // 营业部代码
					setData(datas,colors,row,column,ptl.resp_orgid_s[row],fontColor);
					break;
				case 11: // 客户号
					setData(datas,colors,row,column,ptl.resp_custid_s[row],fontColor);
					break;
				case 12: // 资金账号
					setData(datas,colors,row,column,ptl.resp_fundid_s[row],fontColor);
					break;
				case 13: // 市场类别
					setData(datas,colors,row,column,ptl.resp_market_s[row],fontColor);
					break;
				case 14: // 股东代码
					setData(datas,colors,row,column,ptl.resp_secuid_s[row],fontColor);
					break;
				case 15: // 货币类别
					setData(datas,colors,row,column,ptl.resp_moneytype_s[row],fontColor);

					break;
				case 16: // 业务类别说明
					setData(datas,colors,row,column,ptl.resp_ywlbsm_s[row],fontColor);
					break;
				case 17: // 证券名称
					setData(datas,colors,row,column,ptl.resp_stkname_s[row],fontColor);
					break;
				case 18: // 市场名称
					setData(datas,colors,row,column,ptl.resp_maketname_s[row],fontColor);
					break;
				// Ids outside 0 to 18 write nothing, so those cells keep their earlier contents.
				default:
					break;
				}
			}	
		}
	}
	/**
	 * Reloads the titles from the config on each call and stores them in jycccxTitles, returning
	 * that same shared array.
	 */
	public static String[] jycccxDataTitle()
	{
		jycccxTitles = JyQueryFieldsConfigs.init_cccx_fields();
		return jycccxTitles;
	}

}
