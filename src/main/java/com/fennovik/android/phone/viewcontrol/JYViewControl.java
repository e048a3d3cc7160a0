/*
 * Turns trade query responses into display tables. For each query a title getter caches the
 * configured column titles from JyQueryFieldsConfigs or FundQueryFieldsConfigs in a public static
 * field. A matching data method reloads the configured column ids, walks the rows of
 * caller-allocated String[][] and int[][] arrays, and for each id copies one protocol element and
 * one font colour into the cell through setData. Colours come from Theme.jyZDPColor, picked per
 * row by buy/sell category, by the sign of an amount, or by cost against market price. The class
 * also maps menu codes to drawables and screen ids to title image numbers.
 */
package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.config.JyQueryFieldsConfigs;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.jy.JYBZQHZCXProtocol;
import com.fennovik.common.protocol.jy.JYWDQHGCXProtocol;
import android.graphics.Color;
import com.fennovik.common.protocol.jy.JYCCCXProtocol;
import com.fennovik.common.protocol.jy.JYZJLSCXProtocol;
import com.fennovik.android.phone.utils.JYTradeUtils;
import com.fennovik.common.protocol.jy.JYDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYLSWTCXProtocol;
import com.fennovik.common.protocol.jy.JYXGPHCXProtocol;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.common.protocol.jy.JYRGKSCXProtocol;
import com.fennovik.common.protocol.jy.JYDRCJCXProtocol;
import com.fennovik.common.protocol.jy.JYLSCJCXProtocol;
import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.jy.JYDZHZJCXProtocol;
import com.fennovik.common.protocol.jy.JYDZHZJDBLSCXProtocol;
import com.fennovik.common.protocol.jy.JYYXHQCXProtocol;
import com.fennovik.common.protocol.jy.JYYZZZCXProtocol;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.common.protocol.jy.JYBJHGDYZYWCXProtocol;
import com.fennovik.common.protocol.jy.JYBJHGXXCXProtocol;
import com.fennovik.common.protocol.jy.JYBJHGZQCXProtocol;
import com.fennovik.common.protocol.jy.JYBJHGWDQCXProtocol;
import com.fennovik.common.protocol.jy.JYYYTQZZCXProtocol;
import com.fennovik.common.protocol.jj.JJXJBCPCXProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYQYProtocol;
import com.fennovik.common.protocol.jy.JYBDZQCXProtocol;
import com.fennovik.common.protocol.jy.JYTPJGCXProtocol;
import com.fennovik.common.protocol.jy.JYYDGHHYCXProtocol;
import com.fennovik.common.protocol.jy.JYYDGHPZXXCXProtocol;
import com.fennovik.common.protocol.xx.XXDZDProtocol;
import com.fennovik.common.protocol.jy.JYGFCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJDRWTCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJLSYLJHYCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJQXFLCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJWLJHYCXProtocol;
import com.fennovik.android.phone.config.FundQueryFieldsConfigs;
import com.fennovik.android.phone.sgb.NewStockContent;
import com.fennovik.common.protocol.jy.JYBANKDXLCCJCXProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCCPCXProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCFECXProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCWTCXProtocol;
import com.fennovik.common.protocol.jy.JYXGKSXXCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTCJLSWTCXProtocol;
import com.fennovik.common.protocol.xx.XXHQWBProtocol;
import com.fennovik.common.protocol.jy.JYXGSGEDCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTDZDCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTFZCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTJCCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTZJZCCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTZQDJYWXXProtocol;
import com.fennovik.common.protocol.jy.JYHGTZQZHFJSCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTBDZQCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTJGDCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTJYRLCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTJYZTCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTTZXXWJCXProtocol;
import com.fennovik.common.protocol.jy.JYHGTWJSMXCXProtocol;
import com.fennovik.common.protocol.jy.tp.JYWLTPJGCXProtocol;

/**
 * All members are static and no instance state exists. Every caller shares the titles and id
 * fields, and each getter or data method replaces its own field on every call. A reader of these
 * fields therefore always sees the arrays loaded by the most recent call, not by the call that
 * built the table currently on screen.
 */
public class JYViewControl {

	/**
	 * Titles from the latest get_jy_drwtcx_titles call. Like every titles field here without an
	 * initializer, it is null until its getter has run once, and each call replaces the whole
	 * array instead of editing it.
	 */
	public static String[] jy_drwtcx_titles;

	/**
	 * Ids read by jy_drwtcx_data. Entry k decides which protocol column fills table column k. This
	 * array and jy_drwtcx_titles must come from the same configuration, or titles end up over the
	 * wrong data.
	 */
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

	/**
	 * Reloaded at the start of each jyZJLSCXData call, so a value that other code stores here is
	 * discarded before it is ever read.
	 */
	public static int[] jy_zjlscx_id;

	/**
	 * Holdings titles, filled by jycccxDataTitle. The matching ids live in jy_cccx_id further down
	 * and are loaded from the same configuration class.
	 */
	public static String[] jycccxTitles;

	public static String[] jyjgdcxTitles;

	public static String[] jyzjlscxTitles;

	public static String[] jyyzzzcxTitles;

	public static int[] jyyzzzcxids;

	/**
	 * Starts with six fixed titles, but dkhdyh_zjyeDataTitle overwrites it with the configured
	 * array. These defaults are only seen by code that reads the field before that getter runs.
	 */
	public static String[] jy_dkhdyh_zjyeTitles = {"资金账号","币种","主账标志","资金余额","可用余额","银行名称"};

	/**
	 * Ids for jy_DKHDYH_ZJYE_Data, which handles ids 0 to 10 and reloads this field on every call.
	 */
	public static int[] jy_dkhdyh_zjye_ids;

	/**
	 * Preset titles that dkhdyh_dblsDataTitle replaces with the hzcx titles from the config. The
	 * data side uses jy_dkhdyh_hzcx_ids, loaded from the same hzcx entry, so titles and ids stay
	 * paired.
	 */
	public static String[] jy_dkhdyh_dblsTitles = {"调拨日期","调拨时间","资金账号","业务名称","币种","发生金额","剩余金额"};

	/**
	 * Preset transfer titles. dkhdyh_zzcxDataTitle replaces them with the configured list before
	 * jy_DKHDYH_ZZCX_Data fills its columns.
	 */
	public static String[] jy_dkhdyh_zzcxTitles  = {"转账类别","金额","币种","转账状态","转账信息","流水号","转账日期","转账时间","资金账号"};

	public static int[] jy_dkhdyh_zzcx_ids;

	/**
	 * Ids for jy_DKHDYH_DBLS_Data, loaded from the hzcx entry of the config. The dbls titles above
	 * are loaded from that same entry.
	 */
	public static int[] jy_dkhdyh_hzcx_ids;

	/**
	 * Ids for jy_szbjhg_wdqcx_data. No getter in this class loads a titles array paired with these
	 * ids.
	 */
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

	/**
	 * Filled by get_jy_ggt_drcjcx_titles, not by get_jy_ggt_cjcx_titles; the latter caches history
	 * trade titles in jy_ggt_lscjcx_titles.
	 */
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

	/**
	 * Ids for jy_ggt_drcjcx_data, loaded from the ggt cjcx entry. That entry matches the titles
	 * that get_jy_ggt_drcjcx_titles caches in jy_ggt_cjcx_titles.
	 */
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
	 * Fixed titles for gfzr_yxd_data. That method writes columns 0 to 7 in exactly this order
	 * instead of using configured ids, so reordering one without the other mislabels the columns.
	 */
	public static String[] gfzr_yxd = {"证券名称","买卖标志","委托数量","委托价格","席位号","约定号","证券代码","备注"};
	/**
	 * Fixed titles for jy_bjzr_yxd_data. Its columns 0 to 8 follow this order, with the code first
	 * and the name second, the reverse of gfzr_yxd.
	 */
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

	/**
	 * Written by two getters, get_jy_zrt_wtcx_titles and get_jy_zrt_lswtcx_titles. It therefore
	 * holds the titles of whichever of the two ran last.
	 */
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

	/**
	 * Reloaded for every row inside jyChiCangChaXunData, not once per call. Its value after that
	 * method returns is the array loaded for the last row.
	 */
	public static int[] jy_cccx_id;
	public static int[] jy_jgdcx_id;
	/**
	 * Ids for jy_zqcx_data. jy_rgkscx_data with rowID 1001 loads the same list but stores it in
	 * jy_rgkscx_id, leaving this field alone.
	 */
	public static int[] jy_zqcx_id;
	public static String[] jy_zqcx_titles;

	public static String[] jj_xjb_xycx_titles;
	public static int[] jj_xjb_xycx_id;

	public static String[] jy_ydgh_pzxx_titles;
	public static int[] jy_ydgh_pzxx_id;

	public static String[] jy_ydgh_hycx_titles;
	public static int[] jy_ydgh_hycx_id;

	/**
	 * Written by get_jy_ydgh_bdcx_titles and also by get_rzrq_tpcx_titles. It holds the titles of
	 * whichever of the two ran last.
	 */
	public static String[] jy_ydgh_bdcx_titles;
	public static int[] jy_ydgh_bdcx_id;

	public static String[] jy_dzd_titles;
	public static int[] jy_dzd_id;
	public static String[] jy_dzht_titles;
	public static int[] jy_dzht_id;
	public static String[] jy_dzhtcd_titles;
	public static int[] jy_dzhtcd_id;

	/**
	 * Loads the column titles for the table that jyZQHGWDQHGCXData fills, caches them in
	 * wdqhgcxTitle and returns the same array. Title k is meant to label column k, so the titles
	 * should come from the same configuration as init_wdqhgcx_id.
	 */
	public static String[] zqhgwdqhgcxDataTitle(){
		wdqhgcxTitle = JyQueryFieldsConfigs.init_wdqhgcx_fields();
		return wdqhgcxTitle;		
	}
	/**
	 * Fills datas and colors row by row from a JYWDQHGCXProtocol response. The row count is
	 * datas.length, so every ptl array used must have at least that many entries, and each row of
	 * both arrays needs at least wdqhgcx_id.length columns. Every written cell shares one colour.
	 * An id outside 0 to 30 leaves its cell as the caller allocated it.
	 */
	public static void jyZQHGWDQHGCXData(JYWDQHGCXProtocol ptl, String[][] datas,int[][] colors){
		// Loaded fresh on each call and kept in the static field. The loop bound below reads the
		// field, not a local copy, so it sees this newly loaded array.
		wdqhgcx_id = JyQueryFieldsConfigs.init_wdqhgcx_id();
		// Index 1 is the colour this class falls back to when no row rule applies. Here it is used
		// for every cell of the table.
		int fontColor = Theme.jyZDPColor[1];
		// The number of rows comes from the output array rather than from the protocol, so the
		// caller decides how many response rows are shown.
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
				default:
					break;
				}
			}	
		}
	}	
	
	
	public static String[] zqhgbzqhzcxDataTitle(){
		// Caches and returns the titles for jyZQHGBZQHZCXData. They should list the same columns,
		// in the same order, as init_bzqhzcx_id.
		bzqhzcxTitle = JyQueryFieldsConfigs.init_bzqhzcx_fields();
		return bzqhzcxTitle;
	}
	public static void jyZQHGBZQHZCXData(JYBZQHZCXProtocol ptl
			, String[][] datas,int[][] colors){
		// Loaded on every call. Ids 0 to 18 are handled below and all share the colour chosen on
		// the next line. A row needs at least as many columns as this array has entries.
		bzqhzcx_id = JyQueryFieldsConfigs.init_bzqhzcx_id();
		int fontColor = Theme.jyZDPColor[1];
		// Each row reads element row of the protocol arrays, so those arrays must be at least as
		// long as datas.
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
				default:
					break;
				}
			}	
		}
	}
	public static String[] jycccxDataTitle()
	{
		// Caches and returns the holdings titles. jyChiCangChaXunData loads the matching ids from
		// init_cccx_id, and both must describe the same column order.
		jycccxTitles = JyQueryFieldsConfigs.init_cccx_fields();
		return jycccxTitles;
	}



	/**
	 * @param JYCCCXProtocol ptl
	 * @param int[][] bgColors :表格中单元格的颜色
	 */
	public static void jyChiCangChaXunData(final JYCCCXProtocol ptl,final String[][] datas,final int[][] bgColors){
		// Fills the holdings table and colours each row by comparing its reference cost price with
		// its reference market price. fntClr is only used as the preset for column 0; every
		// written cell gets the row colour zdpclr. The ptl arrays indexed by r need at least
		// datas.length entries, and ids outside 0 to 33 leave their cells unset.
		int zdpclr;
		final int fntClr = Theme.jyZDPColor[1];
		int len = datas.length;//返回数据行数
		int i;
		// Rows are independent: the colour is worked out afresh at the top of each row, so nothing
		// carries over from the row above.
		for (int r = 0; r < len; r++) {
			try {
					//成本价格 与市值价格比较
					if(Float.valueOf(ptl.resp_sCKCBJG_s[r]) *1000 > Float.valueOf(ptl.resp_sCKSZJG_s[r]) *1000){
						zdpclr = Theme.jyZDPColor[0];
					}else if(Float.valueOf(ptl.resp_sCKCBJG_s[r]) *1000 < Float.valueOf(ptl.resp_sCKSZJG_s[r]) *1000){
						zdpclr = Theme.jyZDPColor[2];
					}else{
						zdpclr = Color.BLACK;
					}
			}catch(Exception e){
				e.printStackTrace();
				zdpclr = Color.BLACK;
			}
			// Column 0 starts with the neutral colour, but setData overwrites it with the row
			// colour whenever the id at position 0 is one of the handled cases. The preset only
			// survives when that id matches no case.
			bgColors[r][0] = fntClr;// 第一列风格
			// Loaded inside the row loop, so the config is asked once per row and the field ends
			// up holding the array from the last row.
			jy_cccx_id = JyQueryFieldsConfigs.init_cccx_id();//初始化字段id
			
			for (i = 0; i < jy_cccx_id.length; i++) {
				switch (jy_cccx_id[i]) {
				case 0:// 交易所代码
					setData(datas,bgColors,r,i,ptl.resp_sJYSDM_s[r],zdpclr);
					break;
				case 1:// 交易所简称
					setData(datas,bgColors,r,i,ptl.resp_sJYSJC_s[r],zdpclr);
					break;
				case 2:// 股东代码
					setData(datas,bgColors,r,i,ptl.resp_sGDDM_s[r], zdpclr);
					break;
				case 3:// 股东姓名
					setData(datas,bgColors,r,i,ptl.resp_sGDXM_s[r], zdpclr);
					break;
				case 4:// 证券代码
					setData(datas,bgColors,r,i,ptl.resp_sZQDM_s[r], zdpclr);
					break;
				case 5:// 股票名称
					setData(datas,bgColors,r,i,ptl.resp_sZQMC_s[r], zdpclr);
					break;
				case 6:// 持仓数量-股份余额
					setData(datas,bgColors,r,i,ptl.resp_sGFYE_s[r], zdpclr);
					break;
				case 7:// 可用数量-股份可用数
					setData(datas,bgColors,r,i,ptl.resp_sGFKYS_s[r], zdpclr);
					break;
				case 8:// 今买数量-买入冻结数
					setData(datas,bgColors,r,i,ptl.resp_sMRDJS_s[r], zdpclr);
					break;
				case 9:// 今卖数量-卖出冻结数
					setData(datas,bgColors,r,i,ptl.resp_sMCDJS_s[r], zdpclr);
					break;
				case 10:// 异常数量-异常冻结数
					setData(datas,bgColors,r,i,ptl.resp_sYCDJS_s[r], zdpclr);
					break;
				case 11:// 冻结数量-冻结数
					setData(datas,bgColors,r,i,ptl.resp_sDJS_s[r], zdpclr);
					break;
				case 12:// 参考成本-参考成本
					setData(datas,bgColors,r,i,ptl.resp_sCKCB_s[r], zdpclr);
					break;
				case 13:// 成本价格-参考成本价
					setData(datas,bgColors,r,i,ptl.resp_sCKCBJG_s[r], zdpclr);
					break;
				case 14:// 现价市值-参考市值
					setData(datas,bgColors,r,i,ptl.resp_sCKSZ_s[r], zdpclr);
					break;
				case 15:// 市价-参考市值价
					setData(datas,bgColors,r,i,ptl.resp_sCKSZJG_s[r], zdpclr);	
					break;
				case 16:// 持仓盈亏-参考盈亏
					setData(datas,bgColors,r,i,ptl.resp_sGFCKYK_s[r], zdpclr);	
					break;
				case 17:// 盈亏-盈亏估算
					setData(datas,bgColors,r,i,ptl.resp_sYGS_s[r], zdpclr);
					break;
				case 18:// 盈亏比例(%)-盈亏比例
					setData(datas,bgColors,r,i,ptl.resp_sYKBL_s[r], zdpclr);
					break;
				case 19:// 当比配总数量-当比配总数量
					setData(datas,bgColors,r,i,ptl.resp_sDBPZSL_s[r], zdpclr);
					break;
				case 20:// 是否未到比配-是否未到比配
					setData(datas,bgColors,r,i,ptl.resp_sSFWDBP_s[r], zdpclr);
					break;
				case 21:// 证券类型
					setData(datas,bgColors,r,i,ptl.resp_sZQLX_s[r], zdpclr);
					break;
				case 22:// 证券类型说明
					setData(datas,bgColors,r,i,ptl.resp_wsZQLXSM_s[r], zdpclr);
					break;
				case 23:
					// String.valueOf turns the element into text whatever the element type of that
					// protocol array is.
					setData(datas,bgColors,r,i,String.valueOf(ptl.resp_wBuyFlag_s[r]), zdpclr);
					break;
				case 24:
					setData(datas,bgColors,r,i,ptl.resp_sGHJE_s[r], zdpclr);
					break;
				case 25:// 可取金额
					setData(datas,bgColors,r,i,ptl.resp_sKQJE_s[r], zdpclr);
					break;
				case 26:// 仓位比例
					setData(datas,bgColors,r,i,String.valueOf(ptl.resp_sCCBL_s[r]), zdpclr);
					break;
				case 27:// 资金账户
					// Reads element 0 for every row, so each row shows the first row's account.
					setData(datas,bgColors,r,i,String.valueOf(ptl.resp_sZJZH_s[0]), zdpclr);
					break;
				case 28:// 客户代码
					setData(datas,bgColors,r,i,String.valueOf(ptl.resp_KHDM_s[r]), zdpclr);
					break;
				case 29:// 证券名称(证券代码)
					// Builds a combined label. For name X and code 600000 the cell reads
					// X(600000); the outer String.valueOf only returns the joined string.
					setData(datas,bgColors,r,i, String.valueOf(ptl.resp_sZQMC_s[r]+"("+ptl.resp_sZQDM_s[r] + ")"), zdpclr);
					break;
				case 30:
					setData(datas,bgColors,r,i, String.valueOf(ptl.resp_sZTMR[r]), zdpclr);
					break;
				case 31:
					setData(datas,bgColors,r,i, String.valueOf(ptl.resp_sZTMC[r]), zdpclr);
					break;
				case 32:
					setData(datas,bgColors,r,i, String.valueOf(ptl.resp_sCKYKCBJ[r]), zdpclr);
					break;
				case 33:
					setData(datas,bgColors,r,i, String.valueOf(ptl.resp_sMRJJ[r]), zdpclr);
					break;
				default:
					break;
				}
			} 
		}
	}
	/**
	 * @param data:表格中单元格的数据
	 * @param bgColors :表格中单元格的颜色
	 * @param rowpos:行号
	 * @param colpos:列号
	 * @param text:文本数据
	 * @param zdpclr:涨跌幅颜色
	 */
	private static void setData(final String[][] data,final int[][] bgColors,final int rowpos,final int colpos,final String text, final int zdpclr){
    	// Every data method writes cells through here, so text and colour for one cell always land
    	// at the same [rowpos][colpos]. Both arrays must already hold that row and column, or an
    	// ArrayIndexOutOfBoundsException ends the fill midway. Despite its name, the colour
    	// parameter is whatever the caller chose, not only a rise or fall colour.
    	data[rowpos][colpos] = text;
    	bgColors[rowpos][colpos] = zdpclr;
	}
	/**
	 * 资金流水动态表头
	 */
	public static String[] jyzjlsDataTitle() {
		// Caches and returns the fund flow titles from init_jy_zjlscx_titles. jyZJLSCXData reads
		// ids from init_jy_zjlscx_id, which should list the same columns in the same order.
		jyzjlscxTitles = JyQueryFieldsConfigs.init_jy_zjlscx_titles();
		return jyzjlscxTitles;
	}
	/**
	 * 交割单查询动态表头
	 */
	public static String[] jyjgdcxDataTitle() {
		// Caches and returns the delivery titles. The matching ids are loaded from
		// init_jy_jgdcx_id inside jyJGDCXData.
		jyjgdcxTitles = JyQueryFieldsConfigs.init_jy_jgdcx_titles();
		return jyjgdcxTitles;
	}
	/**
	 * 资金流水查询数据
	 * @param JYZJLSCXProtocol ptl
	 * @param String[][] datas
	 * @param int[][] bgColors
	 */
	public static void jyZJLSCXData(final JYZJLSCXProtocol ptl, final String[][] datas, final int[][] bgColors){
		// Fills the fund flow table from JYZJLSCXProtocol. The row colour depends only on the
		// amount string resp_zjfss_s: negative amounts take jyZDPColor[0], positive ones
		// jyZDPColor[2], and zero keeps whatever colour the previous row ended with, starting from
		// jyZDPColor[1]. All columns of a row use that same colour.
		int i,fntClr;
		jy_zjlscx_id = JyQueryFieldsConfigs.init_jy_zjlscx_id();//初始化字段id
		// Set once here and changed only by the rules below. A row whose amount matches none of
		// them keeps the colour of the row before it; for example, 0.00 after -5 stays in
		// jyZDPColor[0].
		fntClr = Theme.jyZDPColor[1];
		int r = 0;
		for(; r<datas.length; r++){
			// 找到"."的位置
			int index = ptl.resp_zjfss_s[r].indexOf(".");
			// A leading point gets a zero prepended, so .5 becomes 0.5 with the point now at index
			// 1. The change is written back into the protocol array, so column 11 of this table
			// and any later reader see 0.5.
			if(index == 0){
				ptl.resp_zjfss_s[r] = "0"+ ptl.resp_zjfss_s[r];
				index++;
				
			}
			// With no point the amount is an integer string. A leading minus picks jyZDPColor[0],
			// and a digit-led non-zero value such as 100 picks jyZDPColor[2]; 0 changes nothing.
			if(index < 0){
				if(ptl.resp_zjfss_s[r].charAt(0) == '-'){
					fntClr = Theme.jyZDPColor[0];
				}
				else if(Character.isDigit(ptl.resp_zjfss_s[r].charAt(0))){
					if(Integer.parseInt(ptl.resp_zjfss_s[r]) != 0){
						fntClr = Theme.jyZDPColor[2];
					}
				}
			}
			// This second sign test catches signed decimals such as -12.5, which the integer
			// branch above skipped, and repeats the minus rule for integers.
			if(ptl.resp_zjfss_s[r].charAt(0) == '-'){
				fntClr = Theme.jyZDPColor[0];
			}
			else if(index >= 0) {
				try {
					int numD = Integer.parseInt(ptl.resp_zjfss_s[r].substring(0,index));
					int numF = Integer.parseInt(ptl.resp_zjfss_s[r].substring(index+1));
					if(numD > 0 || numF > 0){
						fntClr = Theme.jyZDPColor[2];
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			// Column mapping runs after the colour is settled, so every id in the list writes with
			// the same colour for this row.
			for (i = 0; i < jy_zjlscx_id.length; i++) {
				switch( jy_zjlscx_id[i]){
				case 0:			//发生日期
					setData(datas,bgColors,r,i,ptl.resp_fsrq_s[r], fntClr);
					break;
				case 1:			//发生时间
					setData(datas,bgColors,r,i,ptl.resp_fssj_s[r], fntClr);
					break;
				case 2:			//摘要代码
					setData(datas,bgColors,r,i,ptl.resp_zydm_s[r], fntClr);
					break;
				case 3:		//摘要代码说明
					setData(datas,bgColors,r,i,ptl.resp_zydmsm_s[r], fntClr);
					break;
				case 4:			//资金帐号
					setData(datas,bgColors,r,i,ptl.resp_zjzh_s[r], fntClr);
					break;
				case 5:			//货币代码
					setData(datas,bgColors,r,i,ptl.resp_hbdm_s[r], fntClr);
					break;
				case 6:			//货币名称
					setData(datas,bgColors,r,i,ptl.resp_hbmc_s[r], fntClr);
					break;
				case 7:			//交易所代码
					setData(datas,bgColors,r,i,ptl.resp_jysdm_s[r], fntClr);
					break;
				case 8:			//交易所简称
					setData(datas,bgColors,r,i,ptl.resp_jysjc_s[r], fntClr);
					break;
				case 9:			//股东代码
					setData(datas,bgColors,r,i,ptl.resp_gddm_s[r], fntClr);
					break;
				case 10:			//股东姓名
					setData(datas,bgColors,r,i,ptl.resp_gdxm_s[r], fntClr);
					break;
				case 11:			//资金发生数
					setData(datas,bgColors,r,i,ptl.resp_zjfss_s[r], fntClr);
					break;
				case 12:			//汇总金额
					setData(datas,bgColors,r,i,ptl.resp_hzje_s[r], fntClr);
					break;
				case 13:		//资金本次余额
					setData(datas,bgColors,r,i,ptl.resp_zjbcye_s[r], fntClr);
					break;
				case 14:			//////////成交数量
					setData(datas,bgColors,r,i,ptl.resp_sCJSL_s[r],fntClr);
					break;
				case 15:			//////////////成交价格
					setData(datas,bgColors,r,i,ptl.resp_sCJJG_s[r],fntClr);
					break;
				case 16:
					setData(datas,bgColors,r,i,ptl.resp_htxh_s[r],fntClr);//////////合同序号
					break;
				case 17:
					setData(datas,bgColors,r,i,ptl.resp_zqdm_s[r],fntClr);////////证券代码
					break;
				case 18:
					setData(datas,bgColors,r,i,ptl.resp_zqmc_s[r],fntClr);////////证券名称
					break;
				case 19:
					setData(datas,bgColors,r,i,ptl.resp_zqlb_s[r],fntClr);///////证券类别
					break;
				case 20:
					setData(datas,bgColors,r,i,ptl.resp_zqlbsm_s[r], fntClr);//////证券类别说明
					break;
				case 21:
					setData(datas,bgColors,r,i,ptl.resp_jylx_s[r], fntClr);/////交易类型
					break;
				case 22:
					setData(datas,bgColors,r,i,ptl.resp_jylxsm_s[r], fntClr);//交易类型说明
					break;
				case 23:
					setData(datas,bgColors,r,i,ptl.resp_cjje_s[r],fntClr);///////成交金额
					break;
				case 24:
					setData(datas,bgColors,r,i,ptl.resp_yhs_s[r],fntClr);////////印花税
					break;
				case 25:
					setData(datas,bgColors,r,i,ptl.resp_bzsxf_s[r],fntClr);//////佣金
					break;
				case 26:
					setData(datas,bgColors,r,i,ptl.resp_sxf_s[r],fntClr);/////////手续费
					break;
				case 27:
					setData(datas,bgColors,r,i,ptl.resp_ghf_s[r],fntClr);////////过户费
					break;
				case 28:
					setData(datas,bgColors,r,i,ptl.resp_qsf_s[r],fntClr);/////////清算费
					break;
				case 29:
					setData(datas,bgColors,r,i,ptl.resp_jygf_s[r],fntClr);/////////交易规费
					break;
				default:
					break;
				}
			}
		}
	}
	/**
	 * 交割单查询
	 * @param JYZJLSCXProtocol ptl
	 * @param String[][] datas  数据
	 * @param int[][] bgColors  表格颜色
	 */
	public static void jyJGDCXData(final JYZJLSCXProtocol ptl, final String[][] datas, final int[][] bgColors){
		// Builds the delivery table with exactly the same amount colouring as jyZJLSCXData, but
		// reads ids from init_jy_jgdcx_id and handles the extra ids 30 to 35. The leading-zero fix
		// to resp_zjfss_s is written back here too. If both methods run on one protocol object,
		// the second run sees the value the first one already fixed.
		int i,fntClr;
		jy_jgdcx_id = JyQueryFieldsConfigs.init_jy_jgdcx_id();//初始化字段id
		fntClr = Theme.jyZDPColor[1];
		int r = 0;
		for(; r<datas.length; r++){
			// 找到"."的位置
			int index = ptl.resp_zjfss_s[r].indexOf(".");
			// Same leading-point rule as the fund flow table: .75 becomes 0.75 and the point index
			// moves from 0 to 1, so the split below finds both parts.
			if(index == 0){
				ptl.resp_zjfss_s[r] = "0"+ ptl.resp_zjfss_s[r];
				index++;
			}
			if(index < 0){
				if(ptl.resp_zjfss_s[r].charAt(0) == '-'){
					fntClr = Theme.jyZDPColor[0];
				}
				else if(Character.isDigit(ptl.resp_zjfss_s[r].charAt(0))){
					if(Integer.parseInt(ptl.resp_zjfss_s[r]) != 0){
						fntClr = Theme.jyZDPColor[2];
					}
				}
			}
			// A minus sign at the front wins over every other rule, whatever the point position.
			if(ptl.resp_zjfss_s[r].charAt(0) == '-'){
				fntClr = Theme.jyZDPColor[0];
			}
			else if(index >= 0) {
				try {
					
					// The text before and after the point are parsed as separate ints. For 0.05
					// the parts are 0 and 5, which is enough to choose jyZDPColor[2].
					int numD = Integer.parseInt(ptl.resp_zjfss_s[r].substring(0,index));
					int numF = Integer.parseInt(ptl.resp_zjfss_s[r].substring(index+1));
					if(numD > 0 || numF > 0){
						fntClr = Theme.jyZDPColor[2];
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			// Ids 0 to 29 map as in the fund flow table; ids 30 and up reach protocol fields that
			// table does not show.
			for (i = 0; i < jy_jgdcx_id.length; i++) {
				switch( jy_jgdcx_id[i]){
				case 0:			//发生日期
					setData(datas,bgColors,r,i,ptl.resp_fsrq_s[r], fntClr);
					break;
				case 1:			//发生时间
					setData(datas,bgColors,r,i,ptl.resp_fssj_s[r], fntClr);
					break;
				case 2:			//摘要代码
					setData(datas,bgColors,r,i,ptl.resp_zydm_s[r], fntClr);
					break;
				case 3:			//摘要代码说明
					setData(datas,bgColors,r,i,ptl.resp_zydmsm_s[r], fntClr);
					break;
				case 4:			//资金帐号
					setData(datas,bgColors,r,i,ptl.resp_zjzh_s[r], fntClr);
					break;
				case 5:			//货币代码
					setData(datas,bgColors,r,i,ptl.resp_hbdm_s[r], fntClr);
					break;
				case 6:			//货币名称
					setData(datas,bgColors,r,i,ptl.resp_hbmc_s[r], fntClr);
					break;
				case 7:			//交易所代码
					setData(datas,bgColors,r,i,ptl.resp_jysdm_s[r], fntClr);
					break;
				case 8:			//交易所简称
					setData(datas,bgColors,r,i,ptl.resp_jysjc_s[r], fntClr);
					break;
				case 9:			//股东代码
					setData(datas,bgColors,r,i,ptl.resp_gddm_s[r], fntClr);
					break;
				case 10:			//股东姓名
					setData(datas,bgColors,r,i,ptl.resp_gdxm_s[r], fntClr);
					break;
				case 11:	
					setData(datas,bgColors,r,i,ptl.resp_zjfss_s[r], fntClr);
					break;
				case 12:	
					setData(datas,bgColors,r,i,ptl.resp_hzje_s[r], fntClr);
					break;
				case 13:	
					setData(datas,bgColors,r,i,ptl.resp_zjbcye_s[r], fntClr);
					break;
				case 14:			//////////成交数量
					setData(datas,bgColors,r,i,ptl.resp_sCJSL_s[r],fntClr);
					break;
				case 15:			//////////////成交价格
					setData(datas,bgColors,r,i,ptl.resp_sCJJG_s[r],fntClr);
					break;
				case 16:
					setData(datas,bgColors,r,i,ptl.resp_htxh_s[r],fntClr);//////////合同序号
					break;
				case 17:
					setData(datas,bgColors,r,i,ptl.resp_zqdm_s[r],fntClr);////////证券代码
					break;
				case 18:
					setData(datas,bgColors,r,i,ptl.resp_zqmc_s[r],fntClr);////////证券名称
					break;
				case 19:
					setData(datas,bgColors,r,i,ptl.resp_zqlb_s[r],fntClr);///////证券类别
					break;
				case 20:
					setData(datas,bgColors,r,i,ptl.resp_zqlbsm_s[r], fntClr);//////证券类别说明
					break;
				case 21:
					setData(datas,bgColors,r,i,ptl.resp_jylx_s[r], fntClr);/////交易类型
					break;
				case 22:
					setData(datas,bgColors,r,i,ptl.resp_jylxsm_s[r], fntClr);//交易类型说明
					break;
				case 23:
					setData(datas,bgColors,r,i,ptl.resp_cjje_s[r],fntClr);///////成交金额
					break;
				case 24:
					setData(datas,bgColors,r,i,ptl.resp_yhs_s[r],fntClr);////////印花税
					break;
				case 25:
					setData(datas,bgColors,r,i,ptl.resp_bzsxf_s[r],fntClr);//////佣金
					break;
				case 26:
					setData(datas,bgColors,r,i,ptl.resp_sxf_s[r],fntClr);/////////手续费
					break;
				case 27:
					setData(datas,bgColors,r,i,ptl.resp_ghf_s[r],fntClr);////////过户费
					break;
				case 28:
					setData(datas,bgColors,r,i,ptl.resp_qsf_s[r],fntClr);/////////清算费
					break;
				case 29:
					setData(datas,bgColors,r,i,ptl.resp_jygf_s[r],fntClr);/////////交易规费
					break;
				case 30:
					setData(datas,bgColors,r,i,ptl.resp_jyj_s[r],fntClr);//经佣金
					break;
				case 31:
					setData(datas,bgColors,r,i,ptl.resp_fjf_s[r],fntClr);//附加费
					break;
				case 32:
					setData(datas,bgColors,r,i,ptl.resp_wtbh_s[r],fntClr);//委托编号
					break;
				case 33:
					setData(datas,bgColors,r,i,ptl.resp_cjbh_s[r],fntClr);//成交编号
					break;
				case 34:
					setData(datas,bgColors,r,i,ptl.resp_gfye_s[r],fntClr);//股份余额
					break;
				case 35:
					setData(datas,bgColors,r,i,ptl.resp_wtsl_s[r],fntClr);//委托数量
					break;
				default:
					break;
				}
			}
		}
	}
	/**
	 * Caches and returns the titles for gfzr_lswtcx_data. The ids there come from
	 * init_gfzr_lswtcx_id.
	 */
	public static String[] get_gfzr_lswtcx_titles() {
		gfzr_lswtcx_titles = JyQueryFieldsConfigs.init_gfzr_lswtcx_titles();
		return gfzr_lswtcx_titles;
	}
	

	

	/** 历史委托查询 列表数据 */
	public static void gfzr_lswtcx_data(JYLSWTCXProtocol protocol, String[][] values, int[][] colors) {

		// Fills a history commission table from JYLSWTCXProtocol using the gfzr id list. Each row
		// takes one colour from its buy/sell category. Ids 0 to 28 are handled; this switch has no
		// default branch, so any other id leaves its cell unset.
		gfzr_lswtcx_id=JyQueryFieldsConfigs.init_gfzr_lswtcx_id();
		int len = values.length;
		
		// Replaced at the top of each row before any cell is written, so this starting value never
		// reaches a cell.
		int color = Theme.jyZDPColor[1];
		
		for (int i = 0; i < len; i++) {
			//颜色控制
			color = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(protocol.resp_sMMLB_s[i])+1];
			
			for (int j = 0; j < gfzr_lswtcx_id.length; j++) {  
				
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
					// An empty quote description is shown as ---. equals is called on the element,
					// so the element must not be null.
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
		// Caches and returns the titles for gfzr_drwtcx_data, loaded from the gfzr drwtcx entry.
		gfzr_drwtcx_titles=JyQueryFieldsConfigs.init_gfzr_drwtcx_titles();
		return gfzr_drwtcx_titles;
	}
	
	public static void gfzr_drwtcx_data(JYDRWTCXProtocol protocol, String[][] values, int[][] colors) {
		// Same-day commission table for the gfzr id list. Unlike the history version it has a
		// default branch, so unknown ids are skipped explicitly. The colour is recomputed for each
		// cell from the buy/sell category.
		gfzr_drwtcx_id=JyQueryFieldsConfigs.init_gfzr_drwtcx_id();
		int len = values.length;
		int color=Theme.jyZDPColor[1];
		for (int i = 0; i < len; i++) {
			for (int j = 0; j < gfzr_drwtcx_id.length; j++) {
				//颜色控制
				int tempcolor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(protocol.resp_sMMLB_s[i])+1];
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
					// Empty quote descriptions become ---, the same rule as in the history table;
					// the element must not be null.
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
				default:
					break;
				}
			}
		}

	}
	
	
	/** 历史委托查询 标题 */
	public static String[] get_jy_lswtcx_titles() {
		// Caches and returns the titles for jy_lswtcx_data, loaded from the jy lswtcx entry.
		jy_lswtcx_titles=JyQueryFieldsConfigs.init_jy_lswtcx_titles();
		return jy_lswtcx_titles;
	}

	/** 历史委托查询 列表数据 */
	public static void jy_lswtcx_data(JYLSWTCXProtocol protocol, String[][] values, int[][] colors) {

		// History commission table using the jy id list. The field mapping for ids 0 to 28 is the
		// same as in gfzr_lswtcx_data, so the two tables differ only in which ids their
		// configurations list.
		jy_lswtcx_id=JyQueryFieldsConfigs.init_jy_lswtcx_id();
		
		int len = values.length;
		
		int color = Theme.jyZDPColor[1];
		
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
					// An empty description is shown as --- so the cell is never blank; a null
					// element would make equals throw.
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
		// Caches and returns the subscription history titles used with sgb_lswtcx_data.
		sgb_lswtcx_titles=JyQueryFieldsConfigs.init_sgb_lswtcx_titles();
		return sgb_lswtcx_titles;
	}
	
	/** 申购宝历史委托查询，只填买卖类别为 "P" 的行 */
	public static void sgb_lswtcx_data(JYLSWTCXProtocol protocol, String[][] values, int[][] colors) {
		// Fills a subscription history table from the same protocol as jy_lswtcx_data, but only
		// for rows whose buy/sell category is exactly P. Skipped rows keep whatever the caller
		// placed in them (null for a freshly allocated array). No rows are compacted, so P rows
		// stay at their response positions. Ids stop at 26 here.
		sgb_lswtcx_id=JyQueryFieldsConfigs.init_sgb_lswtcx_id();
		int len = values.length;
		
		int color = Theme.jyZDPColor[1];
		
		for (int i = 0; i < len; i++) {
			//颜色控制
			color = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(protocol.resp_sMMLB_s[i])+1];
			// The emptiness check runs first so that equals is only reached for a non-empty
			// category. Lower-case p, or P with surrounding spaces, does not match.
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
		// Caches and returns the titles for jy_phcx_data.
		jy_phcx_titles=JyQueryFieldsConfigs.init_jy_phcx_titles();
		return jy_phcx_titles;
	}
	
	/**
	 * New-share number table from JYXGPHCXProtocol. Every cell uses the neutral colour. Ids 0 to
	 * 12 are handled with no default branch, so any other id leaves its cell unset.
	 */
	public static void jy_phcx_data(JYXGPHCXProtocol protocol, String[][] values, int[][] colors) {
		jy_phcx_id=JyQueryFieldsConfigs.init_jy_phcx_id();
		int len = values.length;
		
		int color = Theme.jyZDPColor[1];
		
		for (int i = 0; i < len; i++) {
			// The inner loop walks configured columns; the protocol arrays are indexed by the row,
			// so they need at least datas.length entries.
			for (int j = 0; j < jy_phcx_id.length; j++) {  
				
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
		// Caches and returns the titles for jy_zqcx_data. jy_rgkscx_data with rowID 1001 reuses
		// the matching id list.
		jy_zqcx_titles=JyQueryFieldsConfigs.init_jy_zqcx_titles();
		return jy_zqcx_titles;
	}
	



	
	
	/**
	 * 中签查询，data 的显示数据
	 * 
	 * @param ptl
	 * @param datas
	 * @param colors
	 */
	public static void jy_zqcx_data(JYXGPHCXProtocol ptl, String[][] datas,
			int[][] colors) {
		jy_zqcx_id = JyQueryFieldsConfigs.init_jy_zqcx_id(); // 获取自定义的ID，fields也是根据这个ID来确定的
		// Uses the same protocol class as jy_phcx_data and maps ids 0 to 12 to the same fields;
		// ids 13 to 22 add further fields of that protocol. All cells share the neutral colour,
		// and there is no default branch.
		int fontColor = Theme.jyZDPColor[1];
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
		// Caches and returns the titles for jy_rgkscx_data when it runs with rowID 1000.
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
		// colum holds data.length, the row count. In this method j walks rows and i walks columns,
		// the reverse of most methods here.
		int colum = data.length;
		// rowID picks the id list: 1000 loads the rgkscx list, and 1001 loads the zqcx list, whose
		// ids are then read through this method's own switch. So id 4 means resp_ZJZH here,
		// whatever it means in jy_zqcx_data. Any other value leaves jy_rgkscx_id as the previous
		// call set it.
		switch (rowID) {
		case 1000:
			jy_rgkscx_id = JyQueryFieldsConfigs.init_jy_rgkscx_id(); // 获取自定义的ID，fields也是根据这个ID来确定的
			break;
		case 1001:
			jy_rgkscx_id = JyQueryFieldsConfigs.init_jy_zqcx_id();
			break;
		}
		// A single colour for the whole table; no row rule applies to this query.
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
		// Caches and returns the titles for jy_drwtcx_data.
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
		// Same-day commission table with the jy id list. Ids 0 to 28 are handled and there is no
		// default branch, so other ids leave their cells unset. The colour comes from the buy/sell
		// category of each row.
		jy_drwtcx_id = JyQueryFieldsConfigs.init_jy_drwtcx_id(); // 获取自定义的ID，fields也是根据这个ID来确定的
		int fontColor = Theme.jyZDPColor[1];
		for (int row = 0; row < datas.length; row++) {
			for (int colum = 0; colum < jy_drwtcx_id.length; colum++) {
				// Depends only on the row but is recomputed for every column; all cells of the row
				// end up with the same colour.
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
					// An empty quote description is shown as ---; the element must be a non-null
					// string for equals to work.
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
		// Caches and returns the titles for sgb_drwtcx_data.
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
		// Subscription version of the same-day commission table. Only rows whose category is P are
		// written, and ids 0 to 26 are handled. Other rows stay as the caller allocated them, so
		// the table keeps datas.length rows with gaps where non-P orders sit.
		sgb_drwtcx_id = JyQueryFieldsConfigs.init_sgb_drwtcx_id(); // 获取自定义的ID，fields也是根据这个ID来确定的
		int fontColor = Theme.jyZDPColor[1];
		for (int row = 0; row < datas.length; row++) {
			// Two nested tests keep equals away from empty or null categories. A row failing
			// either test is left untouched.
			if(!StringUtils.isEmpty(ptl.resp_sMMLB_s[row])) {
				if(ptl.resp_sMMLB_s[row].equals("P")) {
					for (int colum = 0; colum < sgb_drwtcx_id.length; colum++) {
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
		// Caches and returns the titles of the cancellable-order table filled by jyDRwtcdcxData.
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
		// Cancellable-order table built from the same-day commission protocol. Ids 0 to 26 map as
		// in jy_drwtcx_data, while 27 and 28 match no case here. The colour follows the buy/sell
		// category of each row.
		jy_wtcdcx_id = JyQueryFieldsConfigs.init_wtcdcx_id(); // 获取自定义的ID，fields也是根据这个ID来确定的
		int fontColor = Theme.jyZDPColor[1];
		for (int row = 0; row < datas.length; row++) {
			for (int colum = 0; colum < jy_wtcdcx_id.length; colum++) {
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
					// An empty quote description shows --- so the cell is never blank.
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
		// Caches and returns the titles for gfzrDRwtcdcxData from the gfzr wtcdcx entry.
		gfzr_wtcdcx_titles = JyQueryFieldsConfigs.init_gfzr_wtcdcx_fields();
		return gfzr_wtcdcx_titles;
	}


	/**
	 * gfzr cancellable-order table. The mapping for ids 0 to 26 matches jyDRwtcdcxData, so the
	 * result differs only through the gfzr id list.
	 */
	public static void gfzrDRwtcdcxData(JYDRWTCXProtocol ptl, String[][] wtcxdrDatas, int[][] wtcxdrColors) {
		gfzr_wtcdcx_id = JyQueryFieldsConfigs.init_gfzr_wtcdcx_id();
		int tableFontColor = Theme.jyZDPColor[1];
		for (int row = 0; row < wtcxdrDatas.length; row++) {
			for (int col = 0; col < gfzr_wtcdcx_id.length; col++) {
				// row colour follows the buy/sell category
				tableFontColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sMMLB_s[row]) + 1];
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
					default:
						// continue only moves on to the next column, the same effect break would
						// have as the last statement of the loop body.
						continue;
				}
			}
		}

	}

	/** 获取成交查询表格标题栏内容 */
	public static String[] jycjcxDataTitle() {
		// Caches and returns the same-day trade titles for jyDRcjcxData.
		jy_cjcx_titles = JyQueryFieldsConfigs.init_jy_cjcx_titles();
		return jy_cjcx_titles;
	}

	/** 获取当日成交查询栏目表格数据数组集合 */
	public static void jyDRcjcxData(JYDRCJCXProtocol ptl, String[][] cjcxdrDatas, int[][] cjcxdrColors) {
		// Same-day trade table from JYDRCJCXProtocol. Its ids are numbered differently from the
		// commission tables (10 is the trade number and 17 the trade time), so an id list from one
		// of those tables would pick the wrong fields here.
		jy_cjcx_id = JyQueryFieldsConfigs.init_jy_cjcx_id();
		int tableFontColor = Theme.jyZDPColor[1];
		for (int row = 0; row < cjcxdrDatas.length; row++) {
			for (int col = 0; col < jy_cjcx_id.length; col++) {
				// Recomputed per column from the row's buy/sell category; constant across the row.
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
						// An empty trade type description shows ---; the element must not be null.
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sCJLXSM_s[row].equals("") ? "---"
								: ptl.resp_sCJLXSM_s[row], tableFontColor);
						break;
					case 24:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sPoststr_s[row], tableFontColor);
						break;
					case 25:
						setData(cjcxdrDatas, cjcxdrColors, row, col, ptl.resp_sBondintr_s[row], tableFontColor);
						break;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Caches and returns the history trade titles for get_jy_lscjcx_data.
	 */
	public static String[] get_jy_lscjcx_titles() {
		jy_lscjcx_titles = JyQueryFieldsConfigs.init_jy_lscjcx_titles();
		return jy_lscjcx_titles;
	}

	/**
	 * History trade table from JYLSCJCXProtocol. The row colour comes from the summary code
	 * resp_sZYDM_s rather than from a buy/sell field, passed through the same getTradeMMLB helper.
	 * Ids 0 to 24 are handled.
	 */
	public static void get_jy_lscjcx_data(JYLSCJCXProtocol ptl, String[][] lscjcxDatas, int[][] lscjcxColors) {
		jy_lscjcx_id = JyQueryFieldsConfigs.init_jy_lscjcx_id();
		int tableFontColor = Theme.jyZDPColor[1];
		for (int row = 0; row < lscjcxDatas.length; row++) {
			for (int col = 0; col < jy_lscjcx_id.length; col++) {
				// Recomputed per cell from the summary code; constant across the row.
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
						// resp_sCJBH may be absent as a whole array, in which case the cell gets
						// an empty string instead of the fill throwing. This array and
						// resp_sPoststr in id 21 have no _s suffix.
						setData(lscjcxDatas, lscjcxColors, row, col,
								(ptl.resp_sCJBH == null ? "" : ptl.resp_sCJBH[row]), tableFontColor);
						break;
					case 21:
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
					default:
						continue;
				}
			}
		}
	}

	public static String[] get_gfzr_lscjcx_titles() {
		// Caches and returns the gfzr history trade titles.
		gfzr_lscjcx_titles = JyQueryFieldsConfigs.init_gfzr_lscjcx_titles();
		return gfzr_lscjcx_titles;
	}

	public static void get_gfzr_lscjcx_data(JYLSCJCXProtocol ptl, String[][] gfzrlscjcxDatas,
			int[][] gfzrlscjcxColors) {
		// gfzr version of the history trade table. It uses the same field mapping and null guard
		// for ids 0 to 24 and the same summary-code colour; only the id list differs.
		gfzr_lscjcx_id = JyQueryFieldsConfigs.init_gfzr_lscjcx_id();
		int tableFontColor = Theme.jyZDPColor[1];
		for (int row = 0; row < gfzrlscjcxDatas.length; row++) {
			for (int col = 0; col < gfzr_lscjcx_id.length; col++) {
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
		// Caches and returns the gfzr same-day trade titles.
		gfzr_cjcx_titles = JyQueryFieldsConfigs.init_gfzr_cjcx_titles();
		return gfzr_cjcx_titles;
	}

	/** 获取当日成交查询栏目表格数据数组集合 */
	public static void gfzrDRcjcxData(JYDRCJCXProtocol ptl, String[][] cjcxdrgfzrDatas, int[][] cjcxdrgfzrColors) {
		// gfzr same-day trade table. Ids 0 to 25 map as in jyDRcjcxData, with the colour from the
		// buy/sell category and --- for an empty trade type description.
		gfzr_cjcx_id = JyQueryFieldsConfigs.init_gfzr_cjcx_id();
		int tableFontColor = Theme.jyZDPColor[1];
		for (int row = 0; row < cjcxdrgfzrDatas.length; row++) {
			for (int col = 0; col < gfzr_cjcx_id.length; col++) {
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
		// Caches the bank-transfer titles from the rzrq dkhdyh zzcx entry of the config and
		// returns them.
		jyyzzzcxTitles = JyQueryFieldsConfigs.init_rzrq_dkhdyh_zzcx_titles();
		return jyyzzzcxTitles;
	}



    public static void jyyzzzcxData(final JYYZZZCXProtocol iProtocol, final String[][] data, final int[][] indexsData) {
        // Bank-transfer table from JYYZZZCXProtocol. Colours come from the theme's hqDPZColors
        // rather than jyZDPColor and are chosen by the transfer direction code. Ids 0 to 25 are
        // handled.
        jyyzzzcxids = JyQueryFieldsConfigs.init_rzrq_dkhdyh_zzcx_id();

        final int jyGrayColor = Theme.jyZDPColor[1];
        int fontColor;
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < jyyzzzcxids.length; j++) {
                // Direction code CR gives hqDPZColors[2], QC gives hqDPZColors[0], and anything
                // else gives hqDPZColors[1]. equals is called on the element, so it must not be
                // null. The result is the same for every column of the row.
                if (iProtocol.resp_cqlb_s[i].equals("CR")) {
                    fontColor = Theme.hqDPZColors[2];
                }
                else if (iProtocol.resp_cqlb_s[i].equals("QC")) {
                    fontColor = Theme.hqDPZColors[0];
                }
                else {
                    fontColor = Theme.hqDPZColors[1];
                }
                switch (jyyzzzcxids[j]) {
                    case 0:
                        setData(data, indexsData, i, j, iProtocol.resp_wtrq_s[i], fontColor);
                        break;
                    case 1:
                        setData(data, indexsData, i, j, iProtocol.resp_wtsj_s[i], fontColor);
                        break;
                    case 2:
                        setData(data, indexsData, i, j, iProtocol.resp_zjzh_s[i], fontColor);
                        break;
                    case 3:
                        setData(data, indexsData, i, j, iProtocol.resp_zjxm_s[i], fontColor);
                        break;
                    case 4:
                        setData(data, indexsData, i, j, iProtocol.resp_hbdm_s[i], fontColor);
                        break;
                    case 5:
                        setData(data, indexsData, i, j, iProtocol.resp_hbmc_s[i], fontColor);
                        break;

                    case 6:
                        setData(data, indexsData, i, j, iProtocol.resp_yhdm_s[i], fontColor);
                        break;
                    case 7:
                        setData(data, indexsData, i, j, iProtocol.resp_yhmc_s[i], fontColor);
                        break;
                    case 8:
                        setData(data, indexsData, i, j, iProtocol.resp_fqf_s[i], fontColor);
                        break;
                    case 9:
                        setData(data, indexsData, i, j, iProtocol.resp_fqfsm_s[i], fontColor);
                        break;
                    case 10:
                        setData(data, indexsData, i, j, iProtocol.resp_cqlb_s[i], fontColor);
                        break;
                    case 11:
                        setData(data, indexsData, i, j, iProtocol.resp_cqlbsm_s[i], fontColor);
                        break;
                    case 12:
                        setData(data, indexsData, i, j, iProtocol.resp_htxh_s[i], fontColor);
                        break;
                    case 13:
                        setData(data, indexsData, i, j, iProtocol.resp_wtje_s[i], fontColor);
                        break;
                    case 14:
                        setData(data, indexsData, i, j, iProtocol.resp_fsbz_s[i], fontColor);
                        break;
                    case 15:
                        setData(data, indexsData, i, j, iProtocol.resp_fsbzsm_s[i], fontColor);
                        break;
                    case 16:
                        setData(data, indexsData, i, j, iProtocol.resp_cjbz_s[i], fontColor);
                        break;
                    case 17:
                        setData(data, indexsData, i, j, iProtocol.resp_cjbzsm_s[i], fontColor);
                        break;

                    case 18:
                        setData(data, indexsData, i, j, iProtocol.resp_cjsj_s[i], fontColor);
                        break;
                    case 19:
                        setData(data, indexsData, i, j, iProtocol.resp_czfs_s[i], fontColor);
                        break;
                    case 20:
                        setData(data, indexsData, i, j, iProtocol.resp_czfssm_s[i], fontColor);
                        break;
                    case 21:
                        setData(data, indexsData, i, j, iProtocol.resp_gydm_s[i], fontColor);
                        break;
                    case 22:
                        setData(data, indexsData, i, j, iProtocol.resp_yhye_s[i], fontColor);
                        break;
                    case 23:
                        setData(data, indexsData, i, j, iProtocol.resp_bzxx_s[i], fontColor);
                        break;
                    case 24:
                        setData(data, indexsData, i, j, iProtocol.resp_cdbz_s[i], fontColor);
                        break;
                    case 25:
                        setData(data, indexsData, i, j, iProtocol.resp_cdbzsm_s[i], fontColor);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * 得到转账查询的标题数组
     */
    public static String[] dkhdyh_zzcxDataTitle() {
        // Replaces the preset transfer titles with the configured list and returns it.
        jy_dkhdyh_zzcxTitles = JyQueryFieldsConfigs.init_jy_dkhdyh_zzcx_titles();
        return jy_dkhdyh_zzcxTitles;
    }

    /**
     * 填充转账查询数据
     */
    public static void jy_DKHDYH_ZZCX_Data(final JYYZZZCXProtocol iProtocol, final String[][] data, final int[][] indexsData) {
        // Fills the multi-bank transfer table from the same protocol type and with the same field
        // mapping for ids 0 to 25 as jyyzzzcxData. It colours each row by passing the direction
        // code through getTradeMMLB instead of matching CR and QC.
        jy_dkhdyh_zzcx_ids = JyQueryFieldsConfigs.init_jy_dkhdyh_zzcx_id();

        final int jyGrayColor = Theme.jyZDPColor[1];
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < jy_dkhdyh_zzcx_ids.length; j++) {
                // The direction code plus the helper's offset of one selects one of the jyZDPColor
                // entries for the whole row.
                int setColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(iProtocol.resp_cqlb_s[i]) + 1];
                switch (jy_dkhdyh_zzcx_ids[j]) {
                    case 0:
                        setData(data, indexsData, i, j, iProtocol.resp_wtrq_s[i], setColor);
                        break;
                    case 1:
                        setData(data, indexsData, i, j, iProtocol.resp_wtsj_s[i], setColor);
                        break;
                    case 2:
                        setData(data, indexsData, i, j, iProtocol.resp_zjzh_s[i], setColor);
                        break;

                    case 3:
                        setData(data, indexsData, i, j, iProtocol.resp_zjxm_s[i], setColor);
                        break;
                    case 4:
                        setData(data, indexsData, i, j, iProtocol.resp_hbdm_s[i], setColor);
                        break;
                    case 5:
                        setData(data, indexsData, i, j, iProtocol.resp_hbmc_s[i], setColor);
                        break;
                    case 6:
                        setData(data, indexsData, i, j, iProtocol.resp_yhdm_s[i], setColor);
                        break;
                    case 7:
                        setData(data, indexsData, i, j, iProtocol.resp_yhmc_s[i], setColor);
                        break;
                    case 8:
                        setData(data, indexsData, i, j, iProtocol.resp_fqf_s[i], setColor);
                        break;
                    case 9:
                        setData(data, indexsData, i, j, iProtocol.resp_fqfsm_s[i], setColor);
                        break;
                    case 10:
                        setData(data, indexsData, i, j, iProtocol.resp_cqlb_s[i], setColor);
                        break;
                    case 11:
                        setData(data, indexsData, i, j, iProtocol.resp_cqlbsm_s[i], setColor);
                        break;
                    case 12:
                        setData(data, indexsData, i, j, iProtocol.resp_htxh_s[i], setColor);
                        break;
                    case 13:
                        setData(data, indexsData, i, j, iProtocol.resp_wtje_s[i], setColor);
                        break;
                    case 14:
                        setData(data, indexsData, i, j, iProtocol.resp_fsbz_s[i], setColor);
                        break;
                    case 15:
                        setData(data, indexsData, i, j, iProtocol.resp_fsbzsm_s[i], setColor);
                        break;
                    case 16:
                        setData(data, indexsData, i, j, iProtocol.resp_cjbz_s[i], setColor);
                        break;
                    case 17:
                        setData(data, indexsData, i, j, iProtocol.resp_cjbzsm_s[i], setColor);
                        break;
                    case 18:
                        setData(data, indexsData, i, j, iProtocol.resp_cjsj_s[i], setColor);
                        break;

                    case 19:
                        setData(data, indexsData, i, j, iProtocol.resp_czfs_s[i], setColor);
                        break;
                    case 20:
                        setData(data, indexsData, i, j, iProtocol.resp_czfssm_s[i], setColor);
                        break;
                    case 21:
                        setData(data, indexsData, i, j, iProtocol.resp_gydm_s[i], setColor);
                        break;
                    case 22:
                        setData(data, indexsData, i, j, iProtocol.resp_yhye_s[i], setColor);
                        break;
                    case 23:
                        setData(data, indexsData, i, j, iProtocol.resp_bzxx_s[i], setColor);
                        break;
                    case 24:
                        setData(data, indexsData, i, j, iProtocol.resp_cdbz_s[i], setColor);
                        break;
                    case 25:
                        setData(data, indexsData, i, j, iProtocol.resp_cdbzsm_s[i], setColor);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 得到资金余额的标题
     */
    public static String[] dkhdyh_zjyeDataTitle() {
        // Replaces the preset balance titles with the configured list and returns it.
        jy_dkhdyh_zjyeTitles = JyQueryFieldsConfigs.init_jy_dkhdyh_zjye_titles();
        return jy_dkhdyh_zjyeTitles;
    }

    /**
     * Balance table from JYDZHZJCXProtocol, with every cell in the neutral colour. Two columns are
     * derived rather than copied: the currency code becomes a name, and the main-account flag
     * becomes a one-character label.
     */
    public static void jy_DKHDYH_ZJYE_Data(final JYDZHZJCXProtocol iProtocol, final String[][] data, final int[][] indexsData) {
        jy_dkhdyh_zjye_ids = JyQueryFieldsConfigs.init_jy_dkhdyh_zjye_id();
        final int jyGrayColor = Theme.jyZDPColor[1];
        for (int i = 0; i < data.length; i++) {
            // Currency codes 0, 1 and 2 become their names; any other code, such as 3, is shown
            // unchanged. The code must not be null because equals is called on it.
            String hblx = iProtocol.resp_sHBDM_s[i];
            if (hblx.equals("0")) {
                hblx = "人民币";
            }
            else if (hblx.equals("1")) {
                hblx = "港币";
            }
            else if (hblx.equals("2")) {
                hblx = "美元";
            }

            for (int j = 0; j < jy_dkhdyh_zjye_ids.length; j++) {
                switch (jy_dkhdyh_zjye_ids[j]) {
                    case 0:
                        setData(data, indexsData, i, j, iProtocol.resp_sZJZH_s[i], jyGrayColor);
                        break;
                    case 1:
                        setData(data, indexsData, i, j, hblx, jyGrayColor);
                        break;
                    case 2:
                        // Flag 1 shows 主; every other value, including an empty string, shows 辅.
                        setData(data, indexsData, i, j, iProtocol.resp_sZZBZ_s[i].equals("1") ? "主" : "辅", jyGrayColor);
                        break;
                    case 3:
                        setData(data, indexsData, i, j, iProtocol.resp_sZJYE_s[i], jyGrayColor);
                        break;
                    case 4:
                        setData(data, indexsData, i, j, iProtocol.resp_sZJKYS_s[i], jyGrayColor);
                        break;
                    case 5:
                        setData(data, indexsData, i, j, iProtocol.resp_sZQKQS_s[i], jyGrayColor);
                        break;
                    case 6:
                        setData(data, indexsData, i, j, iProtocol.resp_sPWDConfig_s[i], jyGrayColor);
                        break;
                    case 7:
                        setData(data, indexsData, i, j, iProtocol.resp_wsYHMC_s[i], jyGrayColor);
                        break;
                    case 8:
                        setData(data, indexsData, i, j, iProtocol.resp_sYHDM_s[i], jyGrayColor);
                        break;
                    case 9:
                        setData(data, indexsData, i, j, iProtocol.resp_wsZJZHMC_s[i], jyGrayColor);
                        break;
                    case 10:
                        // resp_iTotal is not indexed by row, so every row shows the same value in
                        // this column.
                        setData(data, indexsData, i, j, iProtocol.resp_iTotal, jyGrayColor);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 得到调拨流水的标题数组
     */
    public static String[] dkhdyh_dblsDataTitle() {
        // Replaces the preset dbls titles with the hzcx titles from the config and returns them.
        jy_dkhdyh_dblsTitles = JyQueryFieldsConfigs.init_jy_dkhdyh_hzcx_titles();
        return jy_dkhdyh_dblsTitles;
    }

    /**
     * 填充调拨流水数据
     */
    public static void jy_DKHDYH_DBLS_Data(final JYDZHZJDBLSCXProtocol iProtocol, final String[][] data, final int[][] indexsData) {
        // Transfer-record table from JYDZHZJDBLSCXProtocol. The row colour follows the sign of the
        // transfer amount, and the currency code is turned into a name as in the balance table.
        // Ids 0 to 17 are handled.
        jy_dkhdyh_hzcx_ids = JyQueryFieldsConfigs.init_jy_dkhdyh_hzcx_id();

        final int jyGrayColor = Theme.jyZDPColor[1];
        int temColor = 0;
        for (int i = 0; i < data.length; i++) {
            // NumberUtils decides the sign: a negative amount picks jyZDPColor[0], zero picks
            // jyZDPColor[1], and anything else picks jyZDPColor[2]. temColor is set on every row,
            // so nothing carries over.
            if (NumberUtils.isNegativeNumber(iProtocol.resp_dbje_s[i])) {
                temColor = Theme.jyZDPColor[0];
            }
            else if (NumberUtils.isZero(iProtocol.resp_dbje_s[i]))
                temColor = Theme.jyZDPColor[1];
            else
                temColor = Theme.jyZDPColor[2];

            // Same code-to-name rule as jy_DKHDYH_ZJYE_Data; unknown codes pass through unchanged.
            String hblx = iProtocol.resp_hbdm_s[i];
            if (hblx.equals("0")) {
                hblx = "人民币";
            }
            else if (hblx.equals("1")) {
                hblx = "港币";
            }
            else if (hblx.equals("2")) {
                hblx = "美元";
            }

            for (int j = 0; j < jy_dkhdyh_hzcx_ids.length; j++) {
                switch (jy_dkhdyh_hzcx_ids[j]) {
                    case 0:
                        setData(data, indexsData, i, j, iProtocol.resp_zjzh_s[i], temColor);
                        break;
                    case 1:
                        setData(data, indexsData, i, j, iProtocol.resp_zhlb_s[i], temColor);
                        break;
                    case 2:
                        setData(data, indexsData, i, j, iProtocol.resp_zhlbsm_s[i], temColor);
                        break;
                    case 3:
                        setData(data, indexsData, i, j, hblx, temColor);
                        break;
                    case 4:
                        setData(data, indexsData, i, j, iProtocol.resp_zjye_s[i], temColor);
                        break;
                    case 5:
                        setData(data, indexsData, i, j, iProtocol.resp_kys_s[i], temColor);
                        break;
                    case 6:
                        setData(data, indexsData, i, j, iProtocol.resp_yhdm_s[i], temColor);
                        break;
                    case 7:
                        setData(data, indexsData, i, j, iProtocol.resp_yhmc_s[i], temColor);
                        break;
                    case 8:
                        setData(data, indexsData, i, j, iProtocol.resp_dbsj_s[i], temColor);
                        break;
                    case 9:
                        setData(data, indexsData, i, j, iProtocol.resp_lsh_s[i], temColor);
                        break;
                    case 10:
                        setData(data, indexsData, i, j, iProtocol.resp_ywmc_s[i], temColor);
                        break;
                    case 11:
                        setData(data, indexsData, i, j, iProtocol.resp_zczjzh_s[i], temColor);
                        break;
                    case 12:
                        setData(data, indexsData, i, j, iProtocol.resp_zrzjzh_s[i], temColor);
                        break;

                    case 13:
                        setData(data, indexsData, i, j, iProtocol.resp_dbje_s[i], temColor);
                        break;
                    case 14:
                        setData(data, indexsData, i, j, iProtocol.resp_clzt_s[i], temColor);
                        break;
                    case 15:
                        setData(data, indexsData, i, j, iProtocol.resp_zcyh_s[i], temColor);
                        break;
                    case 16:
                        setData(data, indexsData, i, j, iProtocol.resp_zryh_s[i], temColor);
                        break;
                    case 17:
                        setData(data, indexsData, i, j, iProtocol.resp_dbrq_s[i], temColor);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * 股份转让意向单标题
     * 
     * @return
     */
    public static String[] gfzr_YXDDataTitle() {
        // Returns the fixed field itself, not a copy. A caller that changes an element changes the
        // titles for every later call.
        return gfzr_yxd;
    }

    /**
     * 填充股份转让意向单查询数据
     * 
     * @param iProtocol
     * @param data
     * @param indexsData
     */
    public static void gfzr_yxd_data(final JYYXHQCXProtocol iProtocol, final String[][] data, final int[][] indexsData) {
        // Fills eight fixed columns from JYYXHQCXProtocol in the order of gfzr_yxd, with no id
        // list. The colour follows the last letter of the category: B picks jyZDPColor[2] and S
        // picks jyZDPColor[0].
        final int jyGrayColor = Theme.jyZDPColor[1];
        // 买卖类别末位既非 B 也非 S 时沿用上一行的颜色
        int tempColor = jyGrayColor;
        for (int i = 0; i < data.length; i++) {
            // An empty category is skipped, so substring never gets a negative start. For 0B the
            // last character taken is B.
            if (iProtocol.resp_YXMMLB_s[i].length() >= 1) {
                final String tempStr = iProtocol.resp_YXMMLB_s[i].substring(iProtocol.resp_YXMMLB_s[i].length() - 1);
                if (tempStr.equals("B")) {
                    tempColor = Theme.jyZDPColor[2];
                }
                else if (tempStr.equals("S")) {
                    tempColor = Theme.jyZDPColor[0];
                }
            }
            setData(data, indexsData, i, 0, iProtocol.resp_YXZQMC_s[i], tempColor);
            setData(data, indexsData, i, 1, iProtocol.resp_YXMMLBSM_s[i], tempColor);
            setData(data, indexsData, i, 2, iProtocol.resp_YXSBSL_s[i], tempColor);
            setData(data, indexsData, i, 3, iProtocol.resp_YXSBJG_s[i], tempColor);
            setData(data, indexsData, i, 4, iProtocol.resp_YXXWDM_s[i], tempColor);
            setData(data, indexsData, i, 5, iProtocol.resp_YXZDYDH_s[i], tempColor);
            setData(data, indexsData, i, 6, iProtocol.resp_YXZQDM_s[i], tempColor);
            setData(data, indexsData, i, 7, iProtocol.resp_YXBYBZ_s[i], tempColor);
        }
    }

    /**
     * 报价转让意向单标题
     * 
     * @return
     */
    public static String[] bjzr_YXDDataTitle() {
        // Returns the fixed array itself; changes a caller makes to it persist for later calls.
        return jy_bjzr_yxd;
    }

    /**
     * 填充报价转让意向单查询数据
     * 
     * @param iProtocol
     * @param data
     * @param indexsData
     */
    public static void jy_bjzr_yxd_data(JYYXHQCXProtocol iProtocol, String[][] data, int[][] indexsData) {
        // Nine fixed columns in the order of jy_bjzr_yxd, with the same last-letter colour rule
        // and carry-over as gfzr_yxd_data. Column 0 holds the code here, while gfzr_yxd_data puts
        // the name first.
        final int jyGrayColor = Theme.jyZDPColor[1];
        // 买卖类别末位既非 B 也非 S 时沿用上一行的颜色
        int tempColor = jyGrayColor;
        for (int i = 0; i < data.length; i++) {
            if (iProtocol.resp_YXMMLB_s[i].length() >= 1) {
                String tempStr = iProtocol.resp_YXMMLB_s[i].substring(iProtocol.resp_YXMMLB_s[i].length() - 1);
                if (tempStr.equals("B")) {
                    tempColor = Theme.jyZDPColor[2];
                }
                else if (tempStr.equals("S")) {
                    tempColor = Theme.jyZDPColor[0];
                }
            }
            setData(data, indexsData, i, 0, iProtocol.resp_YXZQDM_s[i], tempColor);
            setData(data, indexsData, i, 1, iProtocol.resp_YXZQMC_s[i], tempColor);
            setData(data, indexsData, i, 2, iProtocol.resp_YXMMLBSM_s[i], tempColor);
            setData(data, indexsData, i, 3, iProtocol.resp_YXSBSL_s[i], tempColor);
            setData(data, indexsData, i, 4, iProtocol.resp_YXSBJG_s[i], tempColor);
            setData(data, indexsData, i, 5, iProtocol.resp_YXXWDM_s[i], tempColor);
            setData(data, indexsData, i, 6, iProtocol.resp_YXZDYDH_s[i], tempColor);
            setData(data, indexsData, i, 7, iProtocol.resp_YXSBXH_s[i], tempColor);
            setData(data, indexsData, i, 8, iProtocol.resp_YXLXFS_s[i], tempColor);
        }
    }

    /**
     * 将更多菜单项配置的序号替换为对应的图标资源
     * 
     * @return
     */
    public static int[] getTitleIvsNormal() {
        // Reads the normal-state menu codes from a resource and swaps each code for its drawable
        // id in place. Codes 0 to 18, 24 and 25 are mapped; 19 to 23 and any other values are left
        // as read. Codes 10 and 18 both give the dzqy icon.
        int[] ivs_normal = Res.getIngegerArray(R.array.array_more_item_normal);

        // The array is rewritten element by element, so after this loop it mixes drawable ids with
        // any codes the switch did not know.
        for (int i = 0; i < ivs_normal.length; i++) {
            switch (ivs_normal[i]) {
                case 0:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_cccx_normal;
                    break;
                case 1:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_mrwt_normal;
                    break;
                case 2:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_mcwt_normal;
                    break;
                case 3:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_wtcd_normal;
                    break;
                case 4:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_zccx_normal;
                    break;
                case 5:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_wtcx_normal;
                    break;
                case 6:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_cjcx_normal;
                    break;
                case 7:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_zjls_normal;
                    break;
                case 8:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_xgph_normal;
                    break;
                case 9:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_yzzz_normal;
                    break;
                case 10:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_dzqy_normal;
                    break;
                case 11:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_bjhg_normal;
                    break;
                case 12:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_ydgh_normal;
                    break;
                case 13:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_qzxq_normal;
                    break;
                case 14:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_bjzr_normal;
                    break;
                case 15:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_etfyw_normal;
                    break;
                case 16:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_cnjj_normal;
                    break;
                case 17:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_fxjss_normal;
                    break;
                case 18:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_dzqy_normal;
                    break;
                case 24:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_shezhi_normal;
                    break;
                case 25:
                    ivs_normal[i] = R.drawable.jy_wisdom_more_item_fhsy_normal;
                    break;
                default:
                    break;
            }
        }

        return ivs_normal;
    }

	public static int [] getTitleIvsPressed()
	{
		// Pressed-state twin of getTitleIvsNormal, reading its own resource array. The
		// code-to-icon table is the same apart from the pressed drawables. With no default branch,
		// unmapped codes are again left as read.
		int [] ivs_pressed = Res.getIngegerArray(R.array.array_more_item_pressed);
		for ( int i = 0; i < ivs_pressed.length; i++ )
		{
			switch (ivs_pressed[i])
			{
			case 0: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_cccx_pressed; break;
			case 1: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_mrwt_pressed; break;
			case 2: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_mcwt_pressed; break;
			case 3: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_wtcd_pressed; break;
			case 4: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_zccx_pressed; break;
			case 5: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_wtcx_pressed; break;
			case 6: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_cjcx_pressed; break;
			case 7: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_zjls_pressed; break;
			case 8: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_xgph_pressed; break;
			case 9: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_yzzz_pressed; break;
			case 10: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_dzqy_pressed; break;
			case 11: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_bjhg_pressed; break;
			case 12: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_ydgh_pressed; break;
			case 13: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_qzxq_pressed; break;
			case 14: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_bjzr_pressed; break;
			case 15: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_etfyw_pressed; break;
			case 16: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_cnjj_pressed; break;
			case 17: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_fxjss_pressed; break;
			case 18: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_dzqy_pressed; break;
			case 24: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_shezhi_pressed; break;
			case 25: ivs_pressed[i] = R.drawable.jy_wisdom_more_item_fhsy_pressed; break;
			}
		}
		return ivs_pressed;
	}

	public static int getTitleImageIndex(int modeID)
	{
		// Returns the title image number for a screen id from KActivityMgr. Returned values come
		// from the same set of codes that getTitleIvsNormal maps. Screens not listed, including
		// the holdings screen, return 0.
		int imageIndex = 0;
		switch (modeID)
		{
		case KActivityMgr.TRADE_CCCX:
			// 持仓查询
			break;

		case KActivityMgr.TRADE_BUY_SALE:
			// Only JY_MM equal to 0 gives 1; any other value gives 2.
			if (ViewParams.bundle.getInt("JY_MM") == 0) // 买入
			{
				imageIndex = 1;
			}
			else
			{
				imageIndex = 2;
			}
			break;

		case KActivityMgr.TRADE_ZCCX:
			imageIndex = 4;
			break;
		case KActivityMgr.TRADE_WTCD:
			imageIndex = 3;
			break;
		case KActivityMgr.TRADE_WTCX:
		case KActivityMgr.TRADE_WTCX_LIST:
			imageIndex = 5;
			break;
		case KActivityMgr.TRADE_CJCX:
		case KActivityMgr.TRADE_CJCX_LIST:
		case KActivityMgr.TRADE_LSCJCX_LIST:
			imageIndex = 6;
			break;
		case KActivityMgr.TRADE_ZJLS:
			imageIndex = 7;
			break;
		case KActivityMgr.TRADE_XGPH:
		case KActivityMgr.TRADE_ZQCX:
			imageIndex = 8;
			break;
		case KActivityMgr.TRADE_FXJSS:
			imageIndex = 17;
			break;
		case KActivityMgr.JY_BJZR_HOME:
		case KActivityMgr.JY_BJZR_YXD:
			imageIndex = 14;
			break;
		case KActivityMgr.JY_BJHG_HOME:
		case KActivityMgr.JY_BJHG_HGXXCX:
		case KActivityMgr.JY_BJHG_HGCD:
		case KActivityMgr.JY_BJHG_TQGH:
		case KActivityMgr.JY_BJHG_XZBG:
		case KActivityMgr.JY_BJHG_WTCX:
		case KActivityMgr.JY_BJHG_CJCX:
		case KActivityMgr.JY_BJHG_WTCX_LIST:
		case KActivityMgr.JY_BJHG_CJCX_LIST:
		case KActivityMgr.JY_BJHG_WDQHGCX:
		case KActivityMgr.JY_BJHG_DYZYWCX:
		case KActivityMgr.JY_BJHG_MR:
			imageIndex = 11;
			break;
		case KActivityMgr.JY_YDGH_HOME:
		case KActivityMgr.JY_YDGH_DGHHYCX:
		case KActivityMgr.JY_YDGH_DGHHYCX_LIST:
		case KActivityMgr.JY_YDGH_BDZQXXCX:
		case KActivityMgr.JY_YDGH_PZXXCX:
		case KActivityMgr.JY_YDGH_PZXXCX_LIST:
		case KActivityMgr.JY_YDGH_GHHYCX:
		case KActivityMgr.JY_YDGH_GHHYCX_LIST:
		case KActivityMgr.JY_YDGH_YQHYCX:
		case KActivityMgr.JY_YDGH_YQHYCX_LIST:
		case KActivityMgr.JY_YDGH_CWJSHYCX:
		case KActivityMgr.JY_YDGH_CWJSHYCX_LIST:
			imageIndex = 12;
			break;
		// These transfer screens and the bank group further down all return 9.
		case KActivityMgr.TRADE_YZZZ:
		case KActivityMgr.BANK_YH2ZQ:
		case KActivityMgr.BANK_ZQ2YH:
			imageIndex = 9;
			break;
		case KActivityMgr.FUNDS_LOF:
		case KActivityMgr.FUNDS_LOF_HB:
		case KActivityMgr.FUNDS_LOF_FC:
		case KActivityMgr.FUNDS_LOF_RG:
		case KActivityMgr.FUNDS_LOF_SG:
		case KActivityMgr.FUNDS_LOF_SH:
			imageIndex = 16;
			break;
		case KActivityMgr.FUNDS_ETF:
		case KActivityMgr.FUNDS_ETF_XJRG:
		case KActivityMgr.FUNDS_ETF_GPRG:
		case KActivityMgr.FUNDS_ETF_SG:
		case KActivityMgr.FUNDS_ETF_SH:
		case KActivityMgr.FUNDS_ETF_RGCX:
			imageIndex = 15;
			break;
		case KActivityMgr.BANK_ZZCX:
		case KActivityMgr.BANK_YHYE:
		case KActivityMgr.BANK_DKHDYH_YZZ:
		case KActivityMgr.BANK_DKHDYH_ZZY:
		case KActivityMgr.BANK_DKHDYH_ZZCX:
		case KActivityMgr.BANK_DKHDYH_ZJYE:
		case KActivityMgr.BANK_DKHDYH_ZJGJ:
		case KActivityMgr.BANK_DKHDYH_ZJHZ:
		case KActivityMgr.BANK_DKHDYH_HZCX:
			imageIndex = 9;
			break;
		case KActivityMgr.BANK_DKHDYH:
			imageIndex = 9;
			break;
		case KActivityMgr.JY_DZQY:
			imageIndex = 10;
			break;
		case KActivityMgr.JY_DZHTQS:
		case KActivityMgr.JY_DZHTCD:
		case KActivityMgr.TRADE_DZHT:
			imageIndex = 18;
			break;
		case KActivityMgr.JY_QZXQ:
			// The options screen gets 13 only when the support_trade_more_list string resource
			// equals 0. Otherwise it returns 0, like an unlisted screen.
			if (Res.getString(R.string.support_trade_more_list).equals("0"))
			imageIndex = 13;
			break;
		case KActivityMgr.JY_SIMPLE_MORE:
			// 24 is one of the two codes above 18 that the icon maps handle.
			imageIndex = 24;
			break;
		default:
			break;
		}
		return imageIndex;
	}
	public static String [] jy_bjhgxx_titles()
	{
		// Caches and returns the titles for jy_bjhgxx_data.
		jy_bjhgxx_titles = JyQueryFieldsConfigs.init_jy_bjhgxx_titles();
		return jy_bjhgxx_titles;
	}

	public static void jy_bjhgxx_data(JYBJHGXXCXProtocol cxhgxx_ptl, String [][] sa_TitleData, int [][] ia_TitleColor)
	{
		// Fills the bjhg information table from JYBJHGXXCXProtocol with ids 0 to 26, every cell in
		// the neutral colour. There is no default branch, so other ids leave their cells unset.
		jy_bjhgxx_id = JyQueryFieldsConfigs.init_jy_bjhgxx_id();
		int fontColor = Theme.jyZDPColor[1];
		// The loops are bounded by the output rows and the id list; the protocol arrays must cover
		// every row index used.
		for ( int i = 0; i < sa_TitleData.length; i++ )
		{
			for ( int j = 0; j < jy_bjhgxx_id.length; j++ )
			{
				switch (jy_bjhgxx_id[j])
				{
				case 0:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sMarket[i], fontColor);break;
				case 1:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_wsMarketName[i], fontColor);break;
				case 2:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sStkcode[i], fontColor);break;
				case 3:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_wsStkcodeName[i], fontColor);break;
				case 4:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sGhDays[i], fontColor);break;
				case 5:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sBuyUnit[i], fontColor);break;
				case 6:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sMinQty[i], fontColor);break;
				case 7:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sLastRate[i], fontColor);break;
				case 8:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sCallRate[i], fontColor);break;
				case 9:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sMaxBondAmt[i], fontColor);break;
				case 10:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sBondBalAmt[i], fontColor);break;
				case 11:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sBondAvlAmt[i], fontColor);break;
				case 12:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sLastContract[i], fontColor);break;
				case 13:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sBondBackBal[i], fontColor);break;
				case 14:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sBondBrk[i], fontColor);break;
				case 15:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sBondBrkUnfrz[i], fontColor);break;
				case 16:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sAutoBuyFlag[i], fontColor);break;
				case 17:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_wsAutoBuyFlag[i], fontColor);break;
				case 18:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sBuyFlag[i], fontColor);break;
				case 19:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_wsBuyFlag[i], fontColor);break;
				case 20:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sContMaxDays[i], fontColor);break;
				case 21:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sMinPrebookAmt[i], fontColor);break;
				case 22:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sBeginDate[i], fontColor);break;
				case 23:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sEndDate[i], fontColor);break;
				case 24:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sRemainDays[i], fontColor);break;
				case 25:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sNextRate[i], fontColor);break;
				case 26:setData(sa_TitleData, ia_TitleColor, i, j, cxhgxx_ptl.resp_sProdcode[i], fontColor);break;
				}
			}
		}
	}

	public static String [] jy_dyzyw_titles()
	{
		// Caches the titles from init_jy_dzywcx_titles and returns them for jy_dyzywcx_data.
		jy_dyzyw_titles = JyQueryFieldsConfigs.init_jy_dzywcx_titles();
		return jy_dyzyw_titles;
	}

	public static void jy_dyzywcx_data(JYBJHGDYZYWCXProtocol dyzyw_ptl, String [][] sa_TitleData, int [][] ia_TitleColor)
	{
		// Fills the dyzyw table from JYBJHGDYZYWCXProtocol with ids 0 to 28, every cell in the
		// neutral colour. An id outside that range matches no case and leaves its cell unset.
		jy_dyzyw_id = JyQueryFieldsConfigs.init_jy_dyzywcx_id();
		int fontColor = Theme.jyZDPColor[1];
		for ( int i = 0; i < sa_TitleData.length; i++ )
		{
			for ( int j = 0; j < jy_dyzyw_id.length; j++ )
			{
				switch (jy_dyzyw_id[j])
				{
				case 0:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sPosstr[i], fontColor);break;
				case 1:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sServerid[i], fontColor);break;
				case 2:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sOrgid[i], fontColor);break;
				case 3:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sBrhid[i], fontColor);break;
				case 4:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sFundid[i], fontColor);break;
				case 5:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sCustid[i], fontColor);break;
				case 6:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sMarket[i], fontColor);break;
				case 7:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_wsMarketName[i], fontColor);break;
				case 8:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sSecuid[i], fontColor);break;
				case 9:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sStkcode[i], fontColor);break;
				case 10:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_wsStkcodeName[i], fontColor);break;
				case 11:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sSeat[i], fontColor);break;
				case 12:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sZywdm[i], fontColor);break;
				case 13:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_wsZywmc[i], fontColor);break;
				case 14:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sZywlx[i], fontColor);break;
				case 15:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_wsZywlx[i], fontColor);break;
				case 16:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sStkbal[i], fontColor);break;
				case 17:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sMatchdate[i], fontColor);break;
				case 18:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sMatchcode[i], fontColor);break;
				case 19:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sTargetseat[i], fontColor);break;
				case 20:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sSjlx[i], fontColor);break;
				case 21:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_wsSjlx[i], fontColor);break;
				case 22:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sLtlx[i], fontColor);break;
				case 23:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_wsLtlx[i], fontColor);break;
				case 24:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sQylb[i], fontColor);break;
				case 25:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_wsQylb[i], fontColor);break;
				case 26:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sGpnf[i], fontColor);break;
				case 27:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_sFzdm[i], fontColor);break;
				case 28:setData(sa_TitleData, ia_TitleColor, i, j, dyzyw_ptl.resp_wsText[i], fontColor);break;
				}
			}
		}
	}
	public static String [] jy_szbjhgxx_titles()
	{
		// Caches and returns the titles for jy_szbjhgxx_data.
		jy_szbjhgxx_titles = JyQueryFieldsConfigs.init_jy_szbjhgxx_titles();
		return jy_szbjhgxx_titles;
	}

	public static void jy_szbjhgxx_data(JYBJHGXXCXProtocol cxszhgxx_ptl, String [][] sa_TitleData, int [][] ia_TitleColor)
	{
		// Same field mapping as jy_bjhgxx_data, driven by the szbjhgxx id list, so the two tables
		// can show different columns of one protocol type.
		jy_szbjhgxx_id = JyQueryFieldsConfigs.init_jy_szbjhgxx_id();
		int fontColor = Theme.jyZDPColor[1];
		for ( int i = 0; i < sa_TitleData.length; i++ )
		{
			for ( int j = 0; j < jy_szbjhgxx_id.length; j++ )
			{
				switch (jy_szbjhgxx_id[j])
				{
				case 0:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sMarket[i], fontColor);break;
				case 1:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_wsMarketName[i], fontColor);break;
				case 2:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sStkcode[i], fontColor);break;
				case 3:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_wsStkcodeName[i], fontColor);break;
				case 4:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sGhDays[i], fontColor);break;
				case 5:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sBuyUnit[i], fontColor);break;
				case 6:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sMinQty[i], fontColor);break;
				case 7:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sLastRate[i], fontColor);break;
				case 8:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sCallRate[i], fontColor);break;
				case 9:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sMaxBondAmt[i], fontColor);break;
				case 10:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sBondBalAmt[i], fontColor);break;
				case 11:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sBondAvlAmt[i], fontColor);break;
				case 12:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sLastContract[i], fontColor);break;
				case 13:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sBondBackBal[i], fontColor);break;
				case 14:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sBondBrk[i], fontColor);break;
				case 15:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sBondBrkUnfrz[i], fontColor);break;
				case 16:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sAutoBuyFlag[i], fontColor);break;
				case 17:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_wsAutoBuyFlag[i], fontColor);break;
				case 18:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sBuyFlag[i], fontColor);break;
				case 19:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_wsBuyFlag[i], fontColor);break;
				case 20:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sContMaxDays[i], fontColor);break;
				case 21:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sMinPrebookAmt[i], fontColor);break;
				case 22:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sBeginDate[i], fontColor);break;
				case 23:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sEndDate[i], fontColor);break;
				case 24:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sRemainDays[i], fontColor);break;
				case 25:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sNextRate[i], fontColor);break;
				case 26:setData(sa_TitleData, ia_TitleColor, i, j, cxszhgxx_ptl.resp_sProdcode[i], fontColor);break;
				}
			}
		}
	}
	public static String [] jy_szbjhg_zywcx_titles()
	{
		// Caches the titles from init_szzyw_titles for jy_szbjhg_zywcx_data.
		jy_szbjhg_zywcx_titles = JyQueryFieldsConfigs.init_szzyw_titles();
		return jy_szbjhg_zywcx_titles;
	}

	public static void jy_szbjhg_zywcx_data(JYBJHGZQCXProtocol cxzywbql_ptl, String [][] sa_TitleData, int [][] ia_TitleColor)
	{
		// Five ids, 0 to 4, mapped from JYBJHGZQCXProtocol in the neutral colour.
		// jy_bjhg_zqcx_data maps the same five fields to the same ids with its own id list.
		jy_szbjhg_zywcx_ids = JyQueryFieldsConfigs.init_szbjhg_zywcx_ids();
		int fontColor = Theme.jyZDPColor[1];
		for ( int i = 0; i < sa_TitleData.length; i++ )
		{
			for ( int j = 0; j < jy_szbjhg_zywcx_ids.length; j++ )
			{
				switch (jy_szbjhg_zywcx_ids[j])
				{
				case 0:setData(sa_TitleData, ia_TitleColor, i, j, cxzywbql_ptl.resp_stkvalue_s[i], fontColor);break;
				case 1:setData(sa_TitleData, ia_TitleColor, i, j, cxzywbql_ptl.resp_fundavl_s[i], fontColor);break;
				case 2:setData(sa_TitleData, ia_TitleColor, i, j, cxzywbql_ptl.resp_stdbond_s[i], fontColor);break;
				case 3:setData(sa_TitleData, ia_TitleColor, i, j, cxzywbql_ptl.resp_undueamt_s[i], fontColor);break;
				case 4:setData(sa_TitleData, ia_TitleColor, i, j, cxzywbql_ptl.resp_totalbond_s[i], fontColor);break;
				}
			}
		}
	}//报价回购委托撤单
	public static String [] jy_bjhgwtcd_titles()
	{
		// Caches the bjhg cancel titles in jy_bjhgwtcx_titles and returns them.
		jy_bjhgwtcx_titles = JyQueryFieldsConfigs.init_jy_bjhgwtcd_titles();
		return jy_bjhgwtcx_titles;
	}

	//************************************* 报价回购委托撤单：end ***




	public static void jy_bjhgwtcx_data(JYDRWTCXProtocol JYDRWTCX,String[][] data,int[][] dataColor) {
		    // Fills the bjhg cancellable-order table from the same-day commission protocol. Ids 0
		    // to 26 map as in jyDRwtcdcxData, except that id 22 copies the quote description even
		    // when it is empty, without the --- substitute. The colour follows the buy/sell
		    // category.
		    jy_bjhgwtcx_id = JyQueryFieldsConfigs.init_jy_bjhgwtcd_id();
			/**
			 * id对应表格的内容
			 */
			int fontColor = Theme.jyZDPColor[1];
			for( int i = 0 ;i < data.length; i  ++)
			{
				for (int j = 0; j < jy_bjhgwtcx_id.length; j++) {
					// 颜色按买卖类别取
					fontColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(JYDRWTCX.resp_sMMLB_s[i])+1];
					switch (jy_bjhgwtcx_id[j]) {
					case 0:
						setData(data, dataColor,i, j, JYDRWTCX.resp_sWTRQ_s[i], fontColor);
						break;
					case 1:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sWTSJ_s[i], fontColor);
						break;
					case 2:
						setData(data, dataColor,i, j, JYDRWTCX.resp_sJYSDM_s[i], fontColor);
						break;
					case 3:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sJYSJC_s[i], fontColor);
						break;
					case 4:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sGDDM_s[i], fontColor);
						break;
					case 5:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sGDXM_s[i], fontColor);
						break;
					case 6:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sZJZH_s[i], fontColor);
						break;
					case 7:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sHBDM_s[i], fontColor);
						break;
					case 8:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sHBMC_s[i], fontColor);
						break;
					case 9:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sHTXH_s[i], fontColor);
						break;
					case 10:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sZQDM_s[i], fontColor);
						break;
					case 11:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sZQMC_s[i], fontColor);
						break;
					case 12:
						setData(data, dataColor, i, j, JYDRWTCX.resp_sMMLB_s[i], fontColor);
						break;
					case 13:
						setData(data, dataColor, i, j,JYDRWTCX.resp_mmlbsm_s[i], fontColor);
						break;
					case 14:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sWTSL_s[i], fontColor);
						break;
					case 15:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sWTJG_s[i], fontColor);
						break;
					case 16:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sCDBZ_s[i], fontColor);
						break;
					case 17:
						setData(data, dataColor, i, j,JYDRWTCX.resp_cdbzsm_s[i], fontColor);
						break;
					case 18:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sCJSL_s[i], fontColor);
						break;
					case 19:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sCJJG_s[i], fontColor);
						break;
					case 20:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sCDSL_s[i], fontColor);
						break;
					case 21:
						setData(data, dataColor, i, j,JYDRWTCX.resp_bjfs_s[i], fontColor);
						break;
					case 22:
						setData(data, dataColor, i, j,JYDRWTCX.resp_bjfssm_s[i], fontColor);
						break;
					case 23:
						setData(data, dataColor, i, j,JYDRWTCX.resp_sCJJE_s[i], fontColor);
						break;
					case 24:
						setData(data, dataColor, i, j, JYDRWTCX.resp_sPoststr_s[i], fontColor);
						break;
					case 25:
						setData(data, dataColor, i, j, JYDRWTCX.resp_sBondintr_s[i], fontColor);
						break;
					case 26:
						setData(data, dataColor, i, j, JYDRWTCX.resp_sCzrq_s[i], fontColor);
						break;
					default:
						break;
					}
				}
			
			}
	}

	public static String[] jy_yytq_titles() {
		// Caches and returns the titles for jy_yytq_data.
		jy_yytq_titles = JyQueryFieldsConfigs.init_jy_yytq_titles();
		                 
		return jy_yytq_titles;
	}
	public static void jy_yytq_data(JYBJHGWDQCXProtocol JYBJHGWDQCX,String[][] data,int[][] dataColor) {
		   // Fills the yytq table from JYBJHGWDQCXProtocol with ids 0 to 23, every cell in the
		   // neutral colour.
		   jy_yytq_id = JyQueryFieldsConfigs.init_jy_yytq_id();
		 
			/**
			 * id对应表格的内容
			 */
			int fontColor = Theme.jyZDPColor[1];
			// Rows come from data.length; each protocol array read here must be at least that
			// long.
			for( int i = 0 ;i < data.length; i  ++)
			{
				for (int j = 0; j < jy_yytq_id.length; j++) {
				
					switch (jy_yytq_id[j]) {
					case 0:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sMarket[i], fontColor);
						break;
					case 1:
						setData(data, dataColor, i,j, JYBJHGWDQCX.resp_wsMarketName[i], fontColor);
						break;
					case 2:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sOrgId[i], fontColor);
						break;
					case 3:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sBrhId[i], fontColor);
						break;
					case 4:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sCustId[i], fontColor);
						break;
					case 5:
						setData(data, dataColor, i, j,JYBJHGWDQCX.resp_sFundId[i],  fontColor);
						break;
					case 6:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sSecuId[i], fontColor);
						break;
					case 7:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sStkCode[i], fontColor);
						break;
					case 8:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsStkName[i], fontColor);
						break;
					case 9:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sLastrate[i],  fontColor);
						break;
					case 10:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sCallrate[i],  fontColor);
						break;
					case 11:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sLastraten[i],  fontColor);
						break;
					case 12:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sCallraten[i],  fontColor);
						break;
					case 13:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sMatchqty[i], fontColor);
						break;
					case 14:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sMatchamt[i],  fontColor);
						break;
					case 15:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sOrderdate[i],  fontColor);
						break;
					case 16:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sMatchdate[i],  fontColor);
						break;
					case 17:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sMatchcode[i],  fontColor);
						break;
					case 18:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sAutoflag[i], fontColor);
						break;
					case 19:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsAutoflag[i],fontColor);
						break;
					case 20:
						setData(data, dataColor, i,j,   JYBJHGWDQCX.resp_sBrkcontflag[i], fontColor);
						break;
					case 21:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsBrkcontflag[i],fontColor);
						break;
					case 22:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sHYJYXWBZ[i],fontColor);
						break;
					case 23:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_wsHYJYXWSM[i],fontColor);
						break;
					default:
						break;
					}
				}
			
			}
	}
	public static String[] jy_wdqcx_titles() {
		

		// Caches and returns the titles from init_jy_wdqcs_titles.
		jy_wdqcx_titles = JyQueryFieldsConfigs.init_jy_wdqcs_titles();

	
		return jy_wdqcx_titles;
	}  
	public static void jy_wdqcx_data(JYBJHGWDQCXProtocol JYBJHGWDQCX,String[][] data,int[][] dataColor) {
		// Fills from the same protocol as jy_yytq_data with the same mapping for ids 0 to 23, plus
		// ids 26 to 33. Ids 24 and 25 match no case and leave their cells unset.
		jy_wdqcx_id = JyQueryFieldsConfigs.init_jy_wdqcs_id();
			/**
			 * id对应表格的内容
			 */
			int fontColor = Theme.jyZDPColor[1];
		
			for( int i = 0 ;i < data.length; i  ++)
			{
				for (int j = 0; j < jy_wdqcx_id.length; j++) {
				
					switch (jy_wdqcx_id[j]) {
					case 0:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sMarket[i], fontColor);
						break;
					case 1:
						setData(data, dataColor,i, j, JYBJHGWDQCX.resp_wsMarketName[i], fontColor);
						break;
					case 2:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sOrgId[i], fontColor);
						break;
					case 3:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sBrhId[i], fontColor);
						break;
					case 4:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sCustId[i], fontColor);
						break;
					case 5:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sFundId[i],  fontColor);
						break;
					case 6:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sSecuId[i], fontColor);
						break;
					case 7:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sStkCode[i], fontColor);
						break;
					case 8:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsStkName[i], fontColor);
						break;
					case 9:
						setData(data, dataColor, i,j, JYBJHGWDQCX.resp_sLastrate[i],  fontColor);
						break;
					case 10:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sCallrate[i],  fontColor);
						break;
					case 11:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sLastraten[i],  fontColor);
						break;
					case 12:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sCallraten[i],  fontColor);
						break;
					case 13:
						setData(data, dataColor, i, j,  JYBJHGWDQCX.resp_sMatchqty[i], fontColor);
						break;
					case 14:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sMatchamt[i],  fontColor);
						break;
					case 15:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sOrderdate[i],  fontColor);
						break;
					case 16:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sMatchdate[i],  fontColor);
						break;
					case 17:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sMatchcode[i],  fontColor);
						break;
					case 18:
						setData(data, dataColor,i, j, JYBJHGWDQCX.resp_sAutoflag[i], fontColor);
						break;
					case 19:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsAutoflag[i],fontColor);
						break;
					case 20:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sBrkcontflag[i], fontColor);
						break;
					case 21:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsBrkcontflag[i],fontColor);
						break;
					case 22:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sHYJYXWBZ[i],fontColor);
						break;
					case 23:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsHYJYXWSM[i],fontColor);
						break;
					case 26:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_matchdate[i],fontColor);
						break;
					case 27:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_remainqty[i],fontColor);
						break;
					case 28:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_backqty[i],fontColor);
						break;
					case 29:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_backqty_real[i],fontColor);
						break;
					case 30:
						setData(data, dataColor, i, j, JYBJHGWDQCX.resp_remainamt[i],fontColor);
					       break;
					case 31:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_fundint_calc[i],fontColor);
						break;
					case 32:
						setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_contqty[i],fontColor);
						break;
					case 33:
						setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_prodcode[i],fontColor);
						break;
					default:
						break;
					}
				}
			
			}
	} 	
	public static void jy_szbjhg_wdqcx_data(JYBJHGWDQCXProtocol JYBJHGWDQCX,String[][] data,int[][] dataColor) {
		

		// Same mapping as jy_wdqcx_data, driven by the szbjhg id list, so the two tables can show
		// different column sets of one protocol type.
		jy_szbjhg_wdqcx_id = JyQueryFieldsConfigs.init_jy_szbjhg_wdqcs_id();

		/**
		 * id对应表格的内容
		 */
		int fontColor = Theme.jyZDPColor[1];
	
		// All cells share the neutral colour; no row of this table is coloured by content.
		for( int i = 0 ;i < data.length; i  ++)
		{
			for (int j = 0; j < jy_szbjhg_wdqcx_id.length; j++) {
			
				switch (jy_szbjhg_wdqcx_id[j]) {
				case 0:
					setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sMarket[i], fontColor);
					break;
				case 1:
					setData(data, dataColor,i, j, JYBJHGWDQCX.resp_wsMarketName[i], fontColor);
					break;
				case 2:
					setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sOrgId[i], fontColor);
					break;
				case 3:
					setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sBrhId[i], fontColor);
					break;
				case 4:
					setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sCustId[i], fontColor);
					break;
				case 5:
					setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sFundId[i],  fontColor);
					break;
				case 6:
					setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sSecuId[i], fontColor);
					break;
				case 7:
					setData(data, dataColor, i, j, JYBJHGWDQCX.resp_sStkCode[i], fontColor);
					break;
				case 8:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsStkName[i], fontColor);
					break;
				case 9:
					setData(data, dataColor, i,j, JYBJHGWDQCX.resp_sLastrate[i],  fontColor);
					break;
				case 10:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sCallrate[i],  fontColor);
					break;
				case 11:
					setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sLastraten[i],  fontColor);
					break;
				case 12:
					setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sCallraten[i],  fontColor);
					break;
				case 13:
					setData(data, dataColor, i, j,  JYBJHGWDQCX.resp_sMatchqty[i], fontColor);
					break;
				case 14:
					setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sMatchamt[i],  fontColor);
					break;
				case 15:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sOrderdate[i],  fontColor);
					break;
				case 16:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sMatchdate[i],  fontColor);
					break;
				case 17:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sMatchcode[i],  fontColor);
					break;
				case 18:
					setData(data, dataColor,i, j, JYBJHGWDQCX.resp_sAutoflag[i], fontColor);
					break;
				case 19:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsAutoflag[i],fontColor);
					break;
				case 20:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_sBrkcontflag[i], fontColor);
					break;
				case 21:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsBrkcontflag[i],fontColor);
					break;
				case 22:
					setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_sHYJYXWBZ[i],fontColor);
					break;
				case 23:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_wsHYJYXWSM[i],fontColor);
					break;
				case 26:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_matchdate[i],fontColor);
					break;
				case 27:
					setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_remainqty[i],fontColor);
					break;
				case 28:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_backqty[i],fontColor);
					break;
				case 29:
					setData(data, dataColor, i, j, JYBJHGWDQCX.resp_backqty_real[i],fontColor);
					break;
				case 30:
					setData(data, dataColor, i, j, JYBJHGWDQCX.resp_remainamt[i],fontColor);
				       break;
				case 31:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_fundint_calc[i],fontColor);
					break;
				case 32:
					setData(data, dataColor, i,j,  JYBJHGWDQCX.resp_contqty[i],fontColor);
					break;
				case 33:
					setData(data, dataColor,i, j,  JYBJHGWDQCX.resp_prodcode[i],fontColor);
					break;
				default:
					break;
				}
			}
		
		}
}
	
	public static String[] get_jy_bjhg_drwtcx_titles() {
		

		// Caches and returns the titles for jy_bjhgdrwtcx_data.
		jy_bjhg_drwtcx_titles = JyQueryFieldsConfigs.init_jy_bjhgdrwtcx_titles();

		return jy_bjhg_drwtcx_titles; 
	}

	
	/**
	 * (本金互购)当日委托查询数据
	 */
	public static void jy_bjhgdrwtcx_data(JYDRWTCXProtocol drwtPtl,String[][] rows,int[][] fontcolors) {

		// Fills the bjhg same-day commission table. The switch lists ids out of numeric order, but
		// cases match by value, so the order has no effect. Ids 0 to 28 map to the same fields as
		// in jy_drwtcx_data, except that an empty quote description is shown as it is rather than
		// as ---.
		jy_bjhg_drwtcx_id = JyQueryFieldsConfigs.init_jy_bjhgdrwtcx_id();
		int GXColor = Theme.jyZDPColor[1];

		for (int i = 0; i < rows.length; i++) {
			// 按买卖类别取字体颜色
			GXColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(drwtPtl.resp_sMMLB_s[i])+1];
			for (int j = 0; j < jy_bjhg_drwtcx_id.length; j++) {
				int cellColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(drwtPtl.resp_sMMLB_s[i])+1];
				switch (jy_bjhg_drwtcx_id[j]) {
				// 委托日期
				case 0:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sWTRQ_s[i], GXColor);
					break;
				// 委托时间
				case 1:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sWTSJ_s[i], GXColor);
					break;
				// 交易所代码
				case 2:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sJYSDM_s[i], GXColor);
					break;
				// 交易所简称
				case 3:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sJYSJC_s[i], GXColor);
					break;
				// 股东代码
				case 4:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sGDDM_s[i], GXColor);
					break;
				// 股东姓名
				case 5:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sGDXM_s[i], GXColor);
					break;
				// 资金账户
				case 6:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sZJZH_s[i], GXColor);
					break;
				// 国债品种代码（证券代码）
				case 10:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sZQDM_s[i], GXColor);
					break;
				// 国债品种名称（证券名称）
				case 11:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sZQMC_s[i], GXColor);
					break;
				// 买卖类别
				case 12:					
					setData(rows, fontcolors, i, j, drwtPtl.resp_sMMLB_s[i], GXColor);
					break;
				// 委托数量
				case 14:				
					setData(rows, fontcolors, i, j, drwtPtl.resp_sWTSL_s[i], GXColor);
					break;
				// 委托价格
				case 15:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sWTJG_s[i], GXColor);
					break;
				//成交数量
				case 18:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sCJSL_s[i], GXColor);
					break;
				//成交价格;
				case 19:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sCJJG_s[i], GXColor);
					break;
				//成交金额;
				case 23:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sCJJE_s[i], GXColor);
					break;
				//撤单数量;
				case 20:					
					setData(rows, fontcolors, i, j, drwtPtl.resp_sCDSL_s[i], GXColor);
					break;
				//撤单标志
				case 16:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sCDBZ_s[i], GXColor);
					break;
				//撤单标志说明
				case 17:
					setData(rows, fontcolors, i, j,drwtPtl.resp_cdbzsm_s[i], GXColor);
					break;
				//报价方式 
				case 21:
					setData(rows, fontcolors, i, j, drwtPtl.resp_bjfs_s[i], GXColor);
					break;
				//报价说明
				case 22:
					setData(rows, fontcolors, i, j, drwtPtl.resp_bjfssm_s[i], GXColor);
					break;
				//合同序号
				case 9:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sHTXH_s[i], GXColor);
					break;
				//交割方式
				case 24:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sPoststr_s[i], GXColor);
					break;
				//结算方式
				case 25:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sBondintr_s[i], GXColor);
					break;
				//回购期限
				case 26:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sCzrq_s[i], GXColor);
					break;
				//到回期限 
				case 27:
					setData(rows, fontcolors, i, j, drwtPtl.resp_ZDZQZT_s[i], GXColor);
					break;
				//到回日期
				case 28:
					setData(rows, fontcolors, i, j, drwtPtl.resp_ZQZZRQ_s[i], GXColor);
					break;
				//回报代码
				case 7:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sHBDM_s[i], GXColor);
					break;
				//回报名称
				case 8:
					setData(rows, fontcolors, i, j, drwtPtl.resp_sHBMC_s[i], GXColor);
					break;
				// 买卖类别说明
				case 13:
					setData(rows, fontcolors, i, j, drwtPtl.resp_mmlbsm_s[i], GXColor);
					break;
				}
			}
		}
	}
	/**
	 * (本金互购)历史委托查询列表名称
	 */
	public static String[] get_jy_bjhg_lswtcx_titles() {
		// Caches and returns the bjhg history commission titles.
		jy_bjhglswtcx_titles = JyQueryFieldsConfigs.init_jy_bjhglswtcx_titles();
		return jy_bjhglswtcx_titles;
	}
	
	/**
	 * (本金互购)历史委托查询数据
	 */
	public static void jy_bjhg_lswtcx_data(JYLSWTCXProtocol lswtPtl,String[][] rows,int[][] fontColors) {
		
		// bjhg history commission table. Ids 0 to 28 map as in jy_lswtcx_data, except that id 22
		// shows the description as it is, without ---. The colour follows the buy/sell category of
		// each row.
		jy_bjhglswtcx_id = JyQueryFieldsConfigs.init_jy_bjhglswtcx_id();
		int GXColor = Theme.jyZDPColor[1];
		
		for (int i = 0; i < rows.length; i++) {
			// One colour per row from the buy/sell category; every written cell in the row uses
			// it.
			GXColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(lswtPtl.resp_sMMLB_s[i])+1];
			for (int j = 0; j < jy_bjhglswtcx_id.length; j++) {	
				int cellColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(lswtPtl.resp_sMMLB_s[i])+1];
				switch (jy_bjhglswtcx_id[j]) {
				//委托日期
				case 0:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sWTRQ_s[i],GXColor);
					break;
				//委托时间
				case 1:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sWTSJ_s[i],GXColor);
					break;
				//交易所代码
				case 2:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sJYSDM_s[i],GXColor);
					break;
				//交易所简称
				case 3:
					setData(rows, fontColors,i, j,  lswtPtl.resp_wsJYSJC_s[i],GXColor);
					break;
				//股东代码
				case 4:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sGDDM_s[i],GXColor);
					break;
				//股东姓名
				case 5:
					setData(rows, fontColors,i, j,  lswtPtl.resp_wsGDXM_s[i],GXColor);
					break;
				//资金账号
				case 6:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sZJZH_s[i],GXColor);
					break;
				//币种
				case 7:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sBZ_s[i],GXColor);
					break;
				//货币名称
				case 8:
					setData(rows, fontColors,i, j,  lswtPtl.resp_wsHBMC_s[i],GXColor);
					break;
				//合同序号
				case 9:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sHTXH_s[i],GXColor);
					break;
				//证券代码
				case 10:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sZQDM_s[i],GXColor);
					break;
				//证券名称
				case 11:
					setData(rows, fontColors,i, j,  lswtPtl.resp_wsZQMC_s[i],GXColor);
					break;
				//买卖类别
				case 12:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sMMLB_s[i],GXColor);
					break;
				//买卖类别说明
				case 13:
					setData(rows, fontColors,i, j,  lswtPtl.resp_wsMMLBSM_s[i],GXColor);
					break;
				//委托数量
				case 14:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sWTSL_s[i],GXColor);
					break;
				//委托价格
				case 15:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sWTJG_s[i],GXColor);
					break;
				//委托撤单标志
				case 16:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sCDBZ_s[i],GXColor);
					break;
				//撤单标志说明
				case 17:
					setData(rows, fontColors,i, j,  lswtPtl.resp_wsCDBZSM_s[i],GXColor);
					break;
				//成交数量
				case 18:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sCJSL_s[i],GXColor);
					break;
				//成交价格
				case 19:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sCJJG_s[i],GXColor);
					break;
				//撤单数量
				case 20:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sCDSL_s[i],GXColor);
					break;
				//报价方式
				case 21:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sBJFS_s[i],GXColor);
					break;
				//报价说明
				case 22:
					setData(rows, fontColors,i, j,  lswtPtl.resp_wBJSM_s[i],GXColor);
					break;
				//成交金额
				case 23:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sCJJE_s[i],GXColor);
					break;
				//交割 方式
				case 24:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sPoststr_s[i],GXColor);
					break;
				//回购期限
				case 25:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sBondintr_s[i],GXColor);
					break;
				//成约日期
				case 26:
					setData(rows, fontColors,i, j,  lswtPtl.resp_sCzrq_s[i],GXColor);
					break;
				//到回期限
				case 27:
					setData(rows, fontColors,i, j,  lswtPtl.resp_ZDZQZT_s[i],GXColor);
					break;
				//到回日期
				case 28:
					setData(rows, fontColors,i, j,  lswtPtl.resp_ZQZZRQ_s[i],GXColor);
					break;
				}	
			}
		}
	}
	public static String[] get_jy_bjhg_drcjcx_titles(){
		// Caches and returns the titles for get_jy_bjhg_drcjcx_data, a void method that fills the
		// table.
		jy_bjhg_cjcx_titles = JyQueryFieldsConfigs.init_jy_bjhgdrcjcx_titles();
		return jy_bjhg_cjcx_titles;
	}
	
	/**
	 * (本金互购)当日成交查询数据
	 */
	public static void get_jy_bjhg_drcjcx_data(JYDRCJCXProtocol cjcxPtl,String[][] rows,int[][] fontColors,String time) {
		
		// bjhg same-day trade table from JYDRCJCXProtocol. The time argument is copied into any
		// column whose id is -1, the same text for every row. Ids 1 and 17 both show the trade
		// time, and id 23 copies the trade type description without the --- substitute used in
		// jyDRcjcxData.
		jy_bjhg_cjcx_id = JyQueryFieldsConfigs.init_jy_bjhgdrcjcx_id();
		int GXColor = Theme.jyZDPColor[1];
		
		for (int i = 0; i < rows.length; i++) {
			// Colour from the buy/sell category, one value for the whole row.
			GXColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(cjcxPtl.resp_sMMLB_s[i])+1];
			for (int j = 0; j < jy_bjhg_cjcx_id.length; j++) {
				int cellColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(cjcxPtl.resp_sMMLB_s[i])+1];
				switch(jy_bjhg_cjcx_id[j]) {
				// 调用方传入的日期
				case -1:
					setData(rows, fontColors,i, j,  time,GXColor);
					break;
				// 委托日期
				case 0:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sWTRQ_s[i],GXColor);
					break;
				// 成交时间
				case 1:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sCJSJ_s[i],GXColor);
					break;
				// 交易所代码
				case 2:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sJYSDM_s[i],GXColor);
					break;
				// 交易所简称
				case 3:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sJYSJC_s[i],GXColor);
					break;
				// 股东代码
				case 4:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sGDDM_s[i],GXColor);
					break;
				// 股东姓名
				case 5:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sGDXM_s[i],GXColor);
					break;
				// 资金账号
				case 6:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sZJZH_s[i],GXColor);
					break;
				// 回报代码
				case 7:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sHBDM_s[i],GXColor);
					break;
				// 回报名称
				case 8:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sHBMC_s[i],GXColor);
					break;
				// 合同序号
				case 9:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sHTXH_s[i],GXColor);
					break;
				// 成交编号
				case 10:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sCJBH_s[i],GXColor);
					break;
				// 证券代码
				case 11:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sZQDM_s[i],GXColor);
					break;
				// 证券名称
				case 12:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sZQMC_s[i],GXColor);
					break;
				// 买卖类别
				case 13:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sMMLB_s[i],GXColor);
					break;
				// 买卖类别说明
				case 14:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_mmlbsm_s[i],GXColor);
					break;
				// 委托数量
				case 15:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sWTSL_s[i],GXColor);
					break;
				// 委托价格
				case 16:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sWTJG_s[i],GXColor);
					break;
				// 成交时间
				case 17:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sCJSJ_s[i],GXColor);
					break;
				// 成交数量
				case 18:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sCJSL_s[i],GXColor);
					break;
				// 成交价格
				case 19:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sCJJG_s[i],GXColor);
					break;
				// 成交金额
				case 20:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sCJJE_s[i],GXColor);
					break;
				// 报价方式
				case 21:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sBJFS_s[i],GXColor);
					break;
				// 成交类型
				case 22:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sCJLX_s[i],GXColor);
					break;
				// 成交类型说明
				case 23:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sCJLXSM_s[i],GXColor);
					break;
				// 交割方式
				case 24:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sPoststr_s[i],GXColor);
					break;
				// 回购期限
				case 25:
					setData(rows, fontColors,i, j,  cjcxPtl.resp_sBondintr_s[i],GXColor);
					break;
				}				
			}
		}
	}
	/**
	 * (本金互购)成交历史查询列表名称
	 */
	public static String[] get_jy_bjhg_lscjcx_titles() {
		// Caches and returns the bjhg history trade titles.
		jy_bjhg_lscjcx_titles = JyQueryFieldsConfigs.init_jy_bjhglscjcx_titles();
		return jy_bjhg_lscjcx_titles;
	}

	/**
	 * (本金互购)成交历史查询数据
	 */
	public static void get_jy_bjhg_lscjcx_data(JYLSCJCXProtocol lscjcxPtl,String[][] rows,int[][] fontColors) {
		
		// bjhg history trade table. The mapping of ids 0 to 24 matches get_jy_lscjcx_data, and the
		// colour comes from the summary code. Id 20 reads resp_sCJBH without a null check, so that
		// array must exist whenever the id list includes 20.
		jy_bjhg_lscjcx_id = JyQueryFieldsConfigs.init_jy_bjhglscjcx_id();
		int GXColor = Theme.jyZDPColor[1];
		
		for (int i = 0; i < rows.length; i++) {
			// Colour from the summary code through getTradeMMLB, as in the other history trade
			// tables.
			GXColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(lscjcxPtl.resp_sZYDM_s[i])+1];
			for (int j = 0; j < jy_bjhg_lscjcx_id.length; j++) {	
				int cellColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(lscjcxPtl.resp_sZYDM_s[i])+1];
				switch (jy_bjhg_lscjcx_id[j]) {
				// 成交日期
				case 0:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sCJRQ_s[i], GXColor);
					break;
				// 委托时间
				case 1:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sWTSJ_s[i], GXColor);
					break;
				// 摘要代码
				case 2:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sZYDM_s[i], GXColor);
					break;
				// 摘要名称
				case 3:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_wsZYMC_s[i], GXColor);
					break;
				// 交易所代码
				case 4:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sJYSDM_s[i], GXColor);
					break;
				// 交易所简称
				case 5:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_wsJYSJC_s[i], GXColor);
					break;
				// 股东代码
				case 6:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sGDDM_s[i], GXColor);
					break;
				// 股东姓名
				case 7:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_wsGDXM_s[i], GXColor);
					break;
				// 资金账号
				case 8:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sZJZH_s[i], GXColor);
					break;
				// 币种
				case 9:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sBZ_s[i], GXColor);
					break;
				// 货币名称
				case 10:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_wsHBMC_s[i], GXColor);
					break;
				// 合同序号
				case 11:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sHTXH_s[i], GXColor);
					break;
				// 证券代码
				case 12:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sZQDM_s[i], GXColor);
					break;
				// 证券名称
				case 13:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_wsZQMC_s[i], GXColor);
					break;
				// 委托数量
				case 14:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sWTSL_s[i], GXColor);
					break;
				// 委托价格
				case 15:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sWTJG_s[i], GXColor);
					break;
				// 成交时间
				case 16:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sCJSJ_s[i], GXColor);
					break;
				// 成交数量
				case 17:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sCJSL_s[i], GXColor);
					break;
				// 成交价格
				case 18:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sCJJG_s[i], GXColor);
					break;
				// 成交金额
				case 19:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sCJJE_s[i], GXColor);
					break;
				// 成交编号
				case 20:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sCJBH[i], GXColor);
					break;
				// 交割方式
				case 21:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sPoststr[i], GXColor);
					break;
				// 回购期限
				case 22:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sBondintr_s[i], GXColor);
					break;
				// 委托类型
				case 23:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_wsWTLX_s[i], GXColor);
					break;
				// 委托日期
				case 24:
					setData(rows, fontColors,i, j, lscjcxPtl.resp_sWTRQ_s[i], GXColor);
					break;
				}
			}
		}
	}
	/**
	 * (本金互购)预约提前终止查询列表名称
	 */
	public static String[] get_jy_bjhg_yytqzzcx_titles() {
		// Caches and returns the titles for get_jy_bjhg_yytqzzcx_data.
		jy_bjhg_yytqzzcx_titles = JyQueryFieldsConfigs.init_jy_bjhgyytqzzcx_titles();
		return jy_bjhg_yytqzzcx_titles;
	}
	
	/**
	 * (本金互购)预约提前终止查询数据
	 */
	public static void get_jy_bjhg_yytqzzcx_data(JYYYTQZZCXProtocol tqzzcxPtl,String[][] rows,int[][] fontColors) {
		
		// Early-termination table from JYYYTQZZCXProtocol with ids 0 to 15 in the neutral colour.
		// There is no default branch, so other ids leave their cells unset.
		jy_bjhg_yytqzzcx_id = JyQueryFieldsConfigs.init_jy_bjhgyytqzzcx_id();
		int GXColor = Theme.jyZDPColor[1];
		
		for (int i = 0; i < rows.length; i++){	
			for (int j = 0; j < jy_bjhg_yytqzzcx_id.length; j++){		
				switch (jy_bjhg_yytqzzcx_id[j]) {
				//预约提交日期
				case 0:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_YYTJRQ_s[i], GXColor);
					break;
				//预约执行日期
				case 1:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_YYZXRQ_s[i], GXColor);
					break;
				//回购交易日期
				case 2:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_HYJYRQ_s[i], GXColor);
					break;
				//回购客户代码
				case 3:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_HYKHDM_s[i], GXColor);
					break;
				//股东代码
				case 4:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_GDDM_s[i], GXColor);
					break;
				//回购交易行为
				case 5:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_HYJYXW_s[i], GXColor);
					break;
				//交易所代码
				case 6:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_JYSDM_s[i], GXColor);
					break;
				//流水号
				case 7:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_LSH_s[i], GXColor);
					break;
				//债券代码
				case 8:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_ZQDM_s[i], GXColor);
					break;
				//债券名称
				case 9:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_ZQMC_s[i], GXColor);
					break;
				//转质金额
				case 10:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_ZZJE_s[i], GXColor);
					break;
				//预约标志
				case 11:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_YYBZ_s[i], GXColor);
					break;
				//预约标志说明
				case 12:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_YYBZSM_s[i], GXColor);
					break;
				//交易所简称
				case 13:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_JYSJC_s[i], GXColor);
					break;	
				//回购到期日
				case 14:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_HYDQR_s[i], GXColor);
					break;	
				//交易行为说明
				case 15:
					setData(rows, fontColors,i, j, tqzzcxPtl.resp_JYXWSM_s[i], GXColor);
					break;
				}
			}
		}
	}

	public static String[] get_jy_bjhg_zqcx_titles() {
		// Caches and returns the titles for jy_bjhg_zqcx_data.
		jy_bjhg_zqcx_titles = JyQueryFieldsConfigs.init_jy_bjhg_zqcx_titles();
		return jy_bjhg_zqcx_titles;
	}
	/** Fills each row with the protocol field that the configured column id selects. */
	public static void jy_bjhg_zqcx_data(JYBJHGZQCXProtocol protocol, String[][] data, int[][] textColor) {
		// Five ids, 0 to 4, in the neutral colour. jy_szbjhg_zywcx_data maps the same five fields
		// to the same ids, so only the id list differs between the two tables.
		jy_bjhg_zqcx_id = JyQueryFieldsConfigs.init_jy_bjhg_zqcx_id();
		int color = Theme.jyZDPColor[1];
		for(int i = 0; i < data.length; i++) {
			for(int x = 0; x < jy_bjhg_zqcx_id.length; x++) {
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
				default :
					break;
				}
			}
		}
	}
	public static String[] get_jy_zrtcccx_titles() {
		// Caches and returns the titles for jy_zrt_cccx_data, read from the ptcccx entry.
		jy_zrtcccx_titles = JyQueryFieldsConfigs.init_jy_zrt_ptcccx_titles();
		return jy_zrtcccx_titles;
	}
	public static String[] get_jy_ydgh_pzxx_titles() {
		// Caches and returns the titles for jy_ydghpzxx_data.
		jy_ydgh_pzxx_titles = JyQueryFieldsConfigs.init_jy_ydghpzxxcx_titles();
		return jy_ydgh_pzxx_titles;
	}
	public static void jy_ydghpzxx_data(JYYDGHPZXXCXProtocol protocol, String[][] data, int[][] textColor) {
		// pzxx table from JYYDGHPZXXCXProtocol. The cases are listed out of order but match by
		// value; ids 0 to 11 are handled, all in the neutral colour.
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
	public static String[] get_jy_ydgh_hycx_titles() {
		// Caches and returns the titles for jy_ydghhycx_data.
		jy_ydgh_hycx_titles = JyQueryFieldsConfigs.init_jy_ydghhycx_titles();
		return jy_ydgh_hycx_titles;
	}
	public static void jy_ydghhycx_data(JYYDGHHYCXProtocol protocol, String[][] data, int[][] textColor) {
		// hycx table from JYYDGHHYCXProtocol, ids 0 to 26, all in the neutral colour. Ids 17 and
		// 18 copy this protocol's PZDM and PZFL fields, names also shown by the pzxx table.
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
	public static String[] get_jy_ydgh_bdcx_titles() {
		// Caches and returns the bdcx titles; get_rzrq_tpcx_titles later writes the same field.
		jy_ydgh_bdcx_titles = JyQueryFieldsConfigs.init_jy_ydghbdcx_titles();
		return jy_ydgh_bdcx_titles;
	}
	public static void jy_ydghbdcx_data(JYBDZQCXProtocol protocol, String[][] data, int[][] textColor) {
		// bdcx table from JYBDZQCXProtocol with ids 0 to 10, every cell in the neutral colour.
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
		jy_ydgh_bdcx_titles = JyQueryFieldsConfigs.init_tpcx_fields();
		return jy_ydgh_bdcx_titles;
	}
	/**获取融资融券投票查询*/
	public static void jy_rzrqtpcx_data(JYTPJGCXProtocol protocol, String[][] data, int[][] textColor) {
		// Vote result table from JYTPJGCXProtocol with ids 0 to 19 in the neutral colour. Its
		// titles come from get_rzrq_tpcx_titles, which shares its field with the bdcx titles.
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
	public static String[] get_dzhtcd_titles() {
		// Caches and returns the titles for jy_dzhtcd_data.
		jy_dzhtcd_titles = JyQueryFieldsConfigs.init_dzhtcd_titles();
		return jy_dzhtcd_titles;
	}
	public static void jy_dzhtcd_data(JJXJBXYQYProtocol protocol, String[][] data, int[][] textColor) {
		// dzhtcd table from JJXJBXYQYProtocol. Ids 0 to 12 map the same fields as
		// get_jj_xjb_xycx_data, and ids 13 and 14 add resp_sQSTJ and its description.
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
	public static String[] get_dzhtqs_titles() {
		// Caches the titles from init_dzhtds_titles in jy_dzht_titles; they pair with
		// jy_dzhtqs_data.
		jy_dzht_titles = JyQueryFieldsConfigs.init_dzhtds_titles();
		return jy_dzht_titles;
	}
	public static String[] get_jy_dzd_titles() {
		// Caches and returns the titles for jy_dzd_data.
		jy_dzd_titles = JyQueryFieldsConfigs.init_jy_dzd_titles();
		return jy_dzd_titles;
	}
	public static void jy_dzd_data(XXDZDProtocol protocol, String[][] data, int[][] textColor) {
		// Four-column table from XXDZDProtocol (ids 0 to 3) in the neutral colour.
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

	public static void jy_dzhtqs_data(JJXJBCPCXProtocol protocol, String[][] data, int[][] textColor) {
		// dzhtqs table from JJXJBCPCXProtocol with ids 0 to 13, loaded from the dzhtds id entry.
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

	/**
	 * 持仓查询数据
	 * @param ptl
	 * @param datas
	 * @param colors
	 * @return void
	 */
	public static void jy_zrt_cccx_data(JYGFCXProtocol ptl ,String[][] datas, int[][] colors){
		// zrt holdings table from JYGFCXProtocol. Each row is coloured like jyChiCangChaXunData by
		// comparing cost price with market price, but there is no preset for column 0 and black is
		// written as a constant.
		jy_zrtcccx_id = JyQueryFieldsConfigs.init_jy_zrt_ptcccx_id();
		int cokey=0;
		cokey = Theme.jyZDPColor[1];
		for(int i=0; i<datas.length; i++){
			// Reset for each row and then always replaced by one of the branches below, so no
			// colour carries over between rows.
			int ykColor =0;
			//盈亏
			try {
			if(Float.valueOf(ptl.resp_sCKCBJG_s[i])*1000>Float.valueOf(ptl.resp_sCKSZJG_s[i])*1000){
				ykColor=Theme.jyZDPColor[0];
			}else if(Float.valueOf(ptl.resp_sCKCBJG_s[i])*1000<Float.valueOf(ptl.resp_sCKSZJG_s[i])*1000){
				ykColor=Theme.jyZDPColor[2];
			}else{
				// -1*0x1000000 is the int 0xFF000000, the same value as Color.BLACK used elsewhere
				// in this class.
				ykColor=-1*0x1000000;
			}
			} catch (Exception e) {
				e.printStackTrace();
				// A price that cannot be parsed leaves the row in opaque black.
				ykColor=-1*0x1000000;
			}
			for(int j=0; j<jy_zrtcccx_id.length; j++)
			{
				switch(jy_zrtcccx_id[j])
				{
					case 0  :  setData(datas,colors,i,j,ptl.resp_sJYSDM_s[i],ykColor);break;//交易所代码
					case 1  :  setData(datas,colors,i,j,ptl.resp_wsJYSJC_s[i],ykColor);break;//交易所简称
					case 2  :  setData(datas,colors,i,j,ptl.resp_sGDDM_s[i],ykColor);break;//股东代码
					case 3  :  setData(datas,colors,i,j,ptl.resp_wsGDXM_s[i],ykColor);break;//股东姓名
					case 4  :  setData(datas,colors,i,j,ptl.resp_sZQDM_s[i],ykColor);break;//证券代码
					case 5  :  setData(datas,colors,i,j,ptl.resp_wsZJMC_s[i],ykColor);break;//证券名称
					case 6  :  setData(datas,colors,i,j,ptl.resp_sGFYE_s[i],ykColor);break;//股份余额
					case 7  :  setData(datas,colors,i,j,ptl.resp_sGFKYS_s[i],ykColor);break;//股份可用数
					case 8  :  setData(datas,colors,i,j,ptl.resp_sMRDJS_s[i],ykColor);break;//买入冻结数
					case 9  :  setData(datas,colors,i,j,ptl.resp_sMCDJS_s[i],ykColor);break;//卖出冻结数
					case 10  :  setData(datas,colors,i,j,ptl.resp_sYCDJS_s[i],ykColor);break;//预冻结数
					case 11  :  setData(datas,colors,i,j,ptl.resp_sDJS_s[i],ykColor);break;//冻结数
					case 12  :  setData(datas,colors,i,j,ptl.resp_sCKCB_s[i],ykColor);break;//参考成本
					case 13  :  setData(datas,colors,i,j,ptl.resp_sCKCBJG_s[i],ykColor);break;//参考成本价格
					case 14  :  setData(datas,colors,i,j,ptl.resp_sCKSZ_s[i],ykColor);break;//参考市值
					case 15  :  setData(datas,colors,i,j,ptl.resp_sCKSZJG_s[i],ykColor);break;//参考市值价格
					case 16   :  setData(datas,colors,i,j,ptl.resp_sCKYK_s[i],ykColor);break;//参考盈亏
					case 17  :  setData(datas,colors,i,j,ptl.resp_sYGS_s[i],ykColor);break;//约股数
					case 18  :  setData(datas,colors,i,j,ptl.resp_sYKBL_s[i],ykColor);break;//盈亏百分率
					case 19  :  setData(datas,colors,i,j,ptl.resp_sDBPZSL_s[i],ykColor);break;//担保品折算率
					case 20  :  setData(datas,colors,i,j,ptl.resp_sSFWDBP_s[i],ykColor);break;//是否担保品
					case 21  :  setData(datas,colors,i,j,ptl.resp_sKCJZTBZ_s[i],ykColor);break;//可交易挂失标志
					case 22  :  setData(datas,colors,i,j,ptl.resp_wsKCJZTBZSM_s[i],ykColor);break;//可交易挂失标志说明
					case 23  :  setData(datas,colors,i,j,ptl.resp_sQMCS_s[i],ykColor);break;//权面倍数
					case 24  :  setData(datas,colors,i,j,ptl.sCKYKCBJG_s[i],ykColor);break;//参考盈亏成本价格(可根据它计算出参考盈亏百分率)
				}
			}
		}
	}
	
	/**
	 * 获取申请撤单查询列标题
	 * @return
	 * @return String[]
	 */
	public static String[] get_jy_zrt_sqcd_titles(){;
		// Caches and returns the titles for jy_zrt_sqcd_data.
		jy_zrt_sqcd_titles = JyQueryFieldsConfigs.init_jy_zrt_sqcd_titles();
		return jy_zrt_sqcd_titles;
	}
	
	/**
	 * 申请撤单查询数据
	 * @param ptl
	 * @param datas
	 * @param colors
	 * @return void
	 */
	public static void jy_zrt_sqcd_data(JYZRTCJDRWTCXProtocol ptl, String[][] datas, int[][] colors){
		// sqcd table from JYZRTCJDRWTCXProtocol with ids 0 to 22 and every cell in the neutral
		// colour. jy_zrt_wtcx_data maps the same protocol and ids identically and differs only in
		// its id list.
		jy_zrt_sqcd_id = JyQueryFieldsConfigs.init_jy_zrt_sqcd_id();
		int cokey=0;
		cokey = Theme.jyZDPColor[1];
		for(int i=0; i<datas.length; i++){
			for(int j=0; j<jy_zrt_sqcd_id.length; j++)
			{
				switch(jy_zrt_sqcd_id[j])
				{
					case 0  :  setData(datas,colors,i,j,ptl.resp_sWTBH[i],cokey);break;//委托编号
					case 1  :  setData(datas,colors,i,j,ptl.resp_sWTRQ[i],cokey);break;//委托日期
					case 2  :  setData(datas,colors,i,j,ptl.resp_sZQDM[i],cokey);break;//证券代码
					case 3  :  setData(datas,colors,i,j,ptl.resp_wsZQMC[i],cokey);break;//证券名称
					case 4  :  setData(datas,colors,i,j,ptl.resp_sXWDM[i],cokey);break;//席位代码
					case 5  :  setData(datas,colors,i,j,ptl.resp_sRQSL[i],cokey);break;//委托数量
					case 6  :  setData(datas,colors,i,j,ptl.resp_sHYQX[i],cokey);break;//委托期限
					case 7  :  setData(datas,colors,i,j,ptl.resp_sYWBZ[i],cokey);break;//业务类别
					case 8  :  setData(datas,colors,i,j,ptl.resp_wsYWMC[i],cokey);break;//业务名称
					case 9  :  setData(datas,colors,i,j,ptl.resp_sDFGDDM[i],cokey);break;//对方股东代码
					case 10  :  setData(datas,colors,i,j,ptl.resp_sDFXWDM[i],cokey);break;//对方席位代码
					case 11  :  setData(datas,colors,i,j,ptl.resp_sCFWTBH[i],cokey);break;//撤单委托编号
					case 12  :  setData(datas,colors,i,j,ptl.resp_sZTBZ[i],cokey);break;//暂停标志
					case 13  :  setData(datas,colors,i,j,ptl.resp_wsZTSM[i],cokey);break;//暂停说明
					case 14  :  setData(datas,colors,i,j,ptl.resp_sHFBZ[i],cokey);break;//回复标志
					case 15  :  setData(datas,colors,i,j,ptl.resp_wsHFBZSM[i],cokey);break;//回复说明
					case 16  :  setData(datas,colors,i,j,ptl.resp_sSBXH[i],cokey);break;//申报序号
					case 17  :  setData(datas,colors,i,j,ptl.resp_sYDXH[i],cokey);break;//异地下单行号
					case 18  :  setData(datas,colors,i,j,ptl.resp_sQMCS[i],cokey);break;//权面倍数
					case 19  :  setData(datas,colors,i,j,ptl.resp_sGDDM[i],cokey);break;//股东代码
					case 20  :  setData(datas,colors,i,j,ptl.resp_sJYSDM[i],cokey);break;//交易所代码
					case 21  :  setData(datas,colors,i,j,ptl.resp_wsJYSMC[i],cokey);break;//交易所代码名称
					case 22  :  setData(datas,colors,i,j,ptl.resp_poststr[i],cokey);break;//poststr
				}
			}
		}
	}
	
	/**
	 * 获取买入质押、逆回购未了结合约查询列标题
	 * @return
	 * @return String[]
	 */
	public static String[] get_jy_zrt_wljhycx_titles(){;
		// Caches and returns the titles for jy_zrt_wljhycx_data.
		jy_zrt_wljhycx_titles = JyQueryFieldsConfigs.init_jy_zrt_wljhycx_titles();
		return jy_zrt_wljhycx_titles;
	}

	/**
	 * 逆回购未了结合约查询
	 * @param ptl
	 * @param datas
	 * @param colors
	 * @return void
	 */
	public static void jy_zrt_wljhycx_data(JYZRTCJWLJHYCXProtocol ptl, String[][] datas, int[][] colors){
		// wljhycx table from JYZRTCJWLJHYCXProtocol with ids 0 to 19 in the neutral colour and no
		// default branch.
		jy_zrt_wljhycx_id = JyQueryFieldsConfigs.init_jy_zrt_wljhycx_id();
		int cokey=0;
		cokey = Theme.jyZDPColor[1];
		for(int i=0; i<datas.length; i++){
			for(int j=0; j<jy_zrt_wljhycx_id.length; j++)
			{
				switch(jy_zrt_wljhycx_id[j])
				{
					case 0  :  setData(datas,colors,i,j,ptl.resp_sHYBH[i],cokey);break;//合约编号 
					case 1  :  setData(datas,colors,i,j,ptl.resp_sKCRQ[i],cokey);break;//开仓日期 
					case 2  :  setData(datas,colors,i,j,ptl.resp_sZQDM[i],cokey);break;//证券代码 
					case 3  :  setData(datas,colors,i,j,ptl.resp_wsZQMC[i],cokey);break;//证券名称 
					case 4  :  setData(datas,colors,i,j,ptl.resp_sXWDM[i],cokey);break;//席位代码 
					case 5  :  setData(datas,colors,i,j,ptl.resp_sYWBZ[i],cokey);break;//业务标志 
					case 6  :  setData(datas,colors,i,j,ptl.resp_wsYWMC[i],cokey);break;//业务名称 
					case 7  :  setData(datas,colors,i,j,ptl.resp_sHYRQ[i],cokey);break;//合约日期 
					case 8  :  setData(datas,colors,i,j,ptl.resp_sRQSL[i],cokey);break;//融券数量 
					case 9  :  setData(datas,colors,i,j,ptl.resp_sYJLX[i],cokey);break;//应计利息 
					case 10  :  setData(datas,colors,i,j,ptl.resp_sDQR[i],cokey);break;//到期日 
					case 11  :  setData(datas,colors,i,j,ptl.resp_sRZJE[i],cokey);break;//融资金额 
					case 12  :  setData(datas,colors,i,j,ptl.resp_sTYZQBZ[i],cokey);break;//提交证券标志 
					case 13  :  setData(datas,colors,i,j,ptl.resp_wsTYZQBZSM[i],cokey);break;//提交证券标志说明 
					case 14  :  setData(datas,colors,i,j,ptl.resp_sHYLL[i],cokey);break;//回购利率
					case 15  :  setData(datas,colors,i,j,ptl.resp_sQMCS[i],cokey);break;//权面倍数 
					case 16  :  setData(datas,colors,i,j,ptl.resp_sGDDM[i],cokey);break;//股东代码 
					case 17  :  setData(datas,colors,i,j,ptl.resp_sJYSDM[i],cokey);break;//交易所代码 
					case 18  :  setData(datas,colors,i,j,ptl.resp_wsJYSMC[i],cokey);break;//交易所代码名称 
					case 19  :  setData(datas,colors,i,j,ptl.resp_poststr[i],cokey);break;//poststr 
						
				}
			}
		}
	}
	
	/**
	 * 获取逆回购历史合约查询列标题
	 * @return
	 * @return String[]
	 */
	public static String[] get_jy_zrt_lsyljhycx_titles(){;
		// Caches the titles in jy_zrt_lshycx_titles for jy_zrt_lsyljhycx_data.
		jy_zrt_lshycx_titles = JyQueryFieldsConfigs.init_jy_zrt_lshycx_titles();
		return jy_zrt_lshycx_titles;
	}

	/**
	 * 逆回购历史合约查询
	 * @param ptl
	 * @param datas
	 * @param colors
	 * @return void
	 */    
	public static void jy_zrt_lsyljhycx_data(JYZRTCJLSYLJHYCXProtocol ptl, String[][] datas, int[][] colors){
		// lsyljhycx table from JYZRTCJLSYLJHYCXProtocol with ids 0 to 24, loaded from the lshycx
		// entry.
		jy_zrt_lshycx_id = JyQueryFieldsConfigs.init_jy_zrt_lshycx_id();
		int cokey=0;
		cokey = Theme.jyZDPColor[1];
		for(int i=0; i<datas.length; i++){
			for(int j=0; j<jy_zrt_lshycx_id.length; j++)
			{
				switch(jy_zrt_lshycx_id[j])
				{
					case 0  :  setData(datas,colors,i,j,ptl.resp_sQSZQ[i],cokey);break;//券商证券 
					case 1  :  setData(datas,colors,i,j,ptl.resp_sCJRQ[i],cokey);break;//首次清算日期 
					case 2  :  setData(datas,colors,i,j,ptl.resp_sHYBH[i],cokey);break;//合约编号 
					case 3  :  setData(datas,colors,i,j,ptl.resp_sKCRQ[i],cokey);break;//开仓日期 
					case 4  :  setData(datas,colors,i,j,ptl.resp_sYWBZ[i],cokey);break;//业务标志 
					case 5  :  setData(datas,colors,i,j,ptl.resp_wsYWMC[i],cokey);break;//业务名称 
					case 6  :  setData(datas,colors,i,j,ptl.resp_sXWDM[i],cokey);break;//席位代码 
					case 7  :  setData(datas,colors,i,j,ptl.resp_sHYQX[i],cokey);break;//合约期限 
					case 8  :  setData(datas,colors,i,j,ptl.resp_sRQSL[i],cokey);break;//融券数量 
					case 9  :  setData(datas,colors,i,j,ptl.resp_sZQDM[i],cokey);break;//证券代码 
					case 10  :  setData(datas,colors,i,j,ptl.resp_wsZQMC[i],cokey);break;//证券名称 
					case 11  :  setData(datas,colors,i,j,ptl.resp_sJSSL[i],cokey);break;//结算数量 
					case 12  :  setData(datas,colors,i,j,ptl.resp_sJSJE[i],cokey);break;//结算金额 
					case 13  :  setData(datas,colors,i,j,ptl.resp_sJSBJ[i],cokey);break;//结算本金 
					case 14  :  setData(datas,colors,i,j,ptl.resp_sJSQTFY[i],cokey);break;//结算其他费用
					case 15  :  setData(datas,colors,i,j,ptl.resp_sJSFX[i],cokey);break;//结算风险
					case 16  :  setData(datas,colors,i,j,ptl.resp_sJSWYJ[i],cokey);break;//结算违约金
					case 17  :  setData(datas,colors,i,j,ptl.resp_sJSLX[i],cokey);break;//结算利息
					case 18  :  setData(datas,colors,i,j,ptl.resp_sSPJ[i],cokey);break;//收盘价 
					case 19  :  setData(datas,colors,i,j,ptl.resp_wsBZ[i],cokey);break;//备注 
					case 20  :  setData(datas,colors,i,j,ptl.resp_sJSRQ[i],cokey);break;//结算日期 
					case 21  :  setData(datas,colors,i,j,ptl.resp_sGDDM[i],cokey);break;//股东代码 
					case 22  :  setData(datas,colors,i,j,ptl.resp_sJYSDM[i],cokey);break;//交易所代码 
					case 23  :  setData(datas,colors,i,j,ptl.resp_wsJYSMC[i],cokey);break;//交易所代码名称
					case 24  :  setData(datas,colors,i,j,ptl.resp_poststr[i],cokey);break;//poststr
				}
			}
		}
	}
	
	/**
	 * 获取逆回购期限流水查询列标题
	 * @return
	 * @return String[]
	 */
	public static String[] get_jy_zrt_qxflcx_titles(){;
		// Caches and returns the titles for jy_zrt_qxflcx_data.
		jy_zrt_qxflcx_titles = JyQueryFieldsConfigs.init_jy_zrt_qxflcx_titles();
		return jy_zrt_qxflcx_titles;
	}

	/**
	 * 逆回购期限流水查询
	 * @param ptl
	 * @param datas
	 * @param colors
	 * @return void
	 */
	public static void jy_zrt_qxflcx_data(JYZRTCJQXFLCXProtocol ptl, String[][] datas, int[][] colors){
		// qxflcx table from JYZRTCJQXFLCXProtocol with ids 0 to 10, all in the neutral colour.
		jy_zrt_qxflcx_id = JyQueryFieldsConfigs.init_jy_zrt_qxflcx_id();
		int cokey=0;
		cokey = Theme.jyZDPColor[1];
		for(int i=0; i<datas.length; i++){
			for(int j=0; j<jy_zrt_qxflcx_id.length; j++)
			{
				switch(jy_zrt_qxflcx_id[j])
				{
					case 0  :  setData(datas,colors,i,j,ptl.resp_sYWBZ[i],cokey);break;//业务标志
					case 1  :  setData(datas,colors,i,j,ptl.resp_wsYWBZSM[i],cokey);break;//业务标志说明
					case 2  :  setData(datas,colors,i,j,ptl.resp_sHYQX[i],cokey);break;//合约期限
					case 3  :  setData(datas,colors,i,j,ptl.resp_sZQDM[i],cokey);break;//证券代码
					case 4  :  setData(datas,colors,i,j,ptl.resp_wsZQMC[i],cokey);break;//证券名称
					case 5  :  setData(datas,colors,i,j,ptl.resp_sHYLL[i],cokey);break;//回购利率
					case 6  :  setData(datas,colors,i,j,ptl.resp_wsBZ[i],cokey);break;//备注
					case 7  :  setData(datas,colors,i,j,ptl.resp_sQMCS[i],cokey);break;//权面倍数
					case 8  :  setData(datas,colors,i,j,ptl.resp_sJYSDM[i],cokey);break;//交易所代码
					case 9  :  setData(datas,colors,i,j,ptl.resp_wsJYSMC[i],cokey);break;//交易所名称
					case 10  :  setData(datas,colors,i,j,ptl.resp_poststr[i],cokey);break;//poststr
				}
			}
		}
	}
	
	/**
	 * 获取逆回购委托查询列标题
	 * @return
	 * @return String[]
	 */
	public static String[] get_jy_zrt_wtcx_titles(){;
		// Caches and returns the titles for jy_zrt_wtcx_data.
		jy_zrt_wtcx_titles = JyQueryFieldsConfigs.init_jy_zrt_wtcx_titles();
		return jy_zrt_wtcx_titles;
	}

	/**
	 * 逆回购委托查询
	 * @param ptl
	 * @param datas
	 * @param colors
	 * @return void
	 */
	public static void jy_zrt_wtcx_data(JYZRTCJDRWTCXProtocol ptl, String[][] datas, int[][] colors){
		// zrt commission table from JYZRTCJDRWTCXProtocol. Its mapping of ids 0 to 22 is identical
		// to jy_zrt_sqcd_data.
		jy_zrt_wtcx_id = JyQueryFieldsConfigs.init_jy_zrt_wtcx_id();
		int cokey=0;
		cokey = Theme.jyZDPColor[1];
		for(int i=0; i<datas.length; i++){
			for(int j=0; j<jy_zrt_wtcx_id.length; j++)
			{
				switch(jy_zrt_wtcx_id[j])
				{
					case 0  :  setData(datas,colors,i,j,ptl.resp_sWTBH[i],cokey);break;//委托编号
					case 1  :  setData(datas,colors,i,j,ptl.resp_sWTRQ[i],cokey);break;//委托日期
					case 2  :  setData(datas,colors,i,j,ptl.resp_sZQDM[i],cokey);break;//证券代码
					case 3  :  setData(datas,colors,i,j,ptl.resp_wsZQMC[i],cokey);break;//证券名称
					case 4  :  setData(datas,colors,i,j,ptl.resp_sXWDM[i],cokey);break;//席位代码
					case 5  :  setData(datas,colors,i,j,ptl.resp_sRQSL[i],cokey);break;//委托数量
					case 6  :  setData(datas,colors,i,j,ptl.resp_sHYQX[i],cokey);break;//委托期限
					case 7  :  setData(datas,colors,i,j,ptl.resp_sYWBZ[i],cokey);break;//业务类别
					case 8  :  setData(datas,colors,i,j,ptl.resp_wsYWMC[i],cokey);break;//业务名称
					case 9  :  setData(datas,colors,i,j,ptl.resp_sDFGDDM[i],cokey);break;//对方股东代码
					case 10  :  setData(datas,colors,i,j,ptl.resp_sDFXWDM[i],cokey);break;//对方席位代码
					case 11  :  setData(datas,colors,i,j,ptl.resp_sCFWTBH[i],cokey);break;//撤单委托编号
					case 12  :  setData(datas,colors,i,j,ptl.resp_sZTBZ[i],cokey);break;//暂停标志
					case 13  :  setData(datas,colors,i,j,ptl.resp_wsZTSM[i],cokey);break;//暂停说明
					case 14  :  setData(datas,colors,i,j,ptl.resp_sHFBZ[i],cokey);break;//回复标志
					case 15  :  setData(datas,colors,i,j,ptl.resp_wsHFBZSM[i],cokey);break;//回复说明
					case 16  :  setData(datas,colors,i,j,ptl.resp_sSBXH[i],cokey);break;//申报序号
					case 17  :  setData(datas,colors,i,j,ptl.resp_sYDXH[i],cokey);break;//异地下单行号
					case 18  :  setData(datas,colors,i,j,ptl.resp_sQMCS[i],cokey);break;//权面倍数
					case 19  :  setData(datas,colors,i,j,ptl.resp_sGDDM[i],cokey);break;//股东代码
					case 20  :  setData(datas,colors,i,j,ptl.resp_sJYSDM[i],cokey);break;//交易所代码
					case 21  :  setData(datas,colors,i,j,ptl.resp_wsJYSMC[i],cokey);break;//交易所代码名称
					case 22  :  setData(datas,colors,i,j,ptl.resp_poststr[i],cokey);break;//poststr
				}
			}
		}
	}
	
	/**
	 * 获取逆回购预约历史查询列标题
	 * @return
	 * @return String[]
	 */
	public static String[] get_jy_zrt_lswtcx_titles(){;
		// Caches the history titles in jy_zrt_wtcx_titles, the field get_jy_zrt_wtcx_titles also
		// writes, so that field holds whichever of the two ran last.
		jy_zrt_wtcx_titles = JyQueryFieldsConfigs.init_jy_zrt_lswtcx_titles();
		return jy_zrt_wtcx_titles;
	}

	
	// 新股询购的标题内容控制器
	public static String[] get_jy_sgb_xgsg_titles() {
		// Caches and returns the titles shared by both jy_jy_sgb_xgsg_data overloads.
		jy_sgb_xgsg_titles = JyQueryFieldsConfigs.init_jy_sgb_xgsg_titles();
		return jy_sgb_xgsg_titles;
	}

	// 由新股申购的协议数据来控制新股询购的内容控制
	/**
	 * 新股询购的data
	 * @param ptl
	 * @param datas
	 * @param colors
	 */
	public static void jy_jy_sgb_xgsg_data(
			XXHQWBProtocol ptl,
			NewStockContent content,
			String[][] datas , 
			int[][] colors) {
		// Overload that fills cells from NewStockContent lists with ids 0 to 12 in the neutral
		// colour. Each list used must have at least datas.length entries, because get(i) is called
		// once per row.
		jy_sgb_xgsg_id = JyQueryFieldsConfigs.init_jy_sgb_xgsg_id();
		int cont_k = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {// 行数
			for (int id_k = 0; id_k < jy_sgb_xgsg_id.length; id_k++) {// 动态列数，列数变化由协议id的配置决定
				switch (jy_sgb_xgsg_id[id_k]) {

				case 0:// market 市场
					setData(datas, colors, i, id_k, content
							.getMarket().get(i), cont_k);
					break;
				case 1:// type 证券类型
					setData(datas, colors, i, id_k, content.getType()
							.get(i), cont_k);
					break;
				case 2:// code 证券代码
					setData(datas, colors, i, id_k, content.getCode()
							.get(i), cont_k);
					break;
				case 3:// name 证券名称
					setData(datas, colors, i, id_k, content.getName()
							.get(i), cont_k);
					break;
				case 4:// sgdm 申购代码
					setData(datas, colors, i, id_k, content.getSGDM()
							.get(i), cont_k);
					break;
				case 5:// fxjg 发行价格
					setData(datas, colors, i, id_k, content.getFxjg()
							.get(i), cont_k);
					break;
				case 6:// sgrq 申购日期
					setData(datas, colors, i, id_k, content.getSgrq()
							.get(i), cont_k);
					break;
				case 7:// fxsl 发行数量
					setData(datas, colors, i, id_k, content.getFxsl()
							.get(i), cont_k);
					break;
				case 8:// syl
					setData(datas, colors, i, id_k, content.getSyl()
							.get(i), cont_k);
					break;
				case 9:// sgsx 申购上限
					setData(datas, colors, i, id_k, content.getSgsx()
							.get(i), cont_k);
					break;
				case 10:// ssrq 上市日期
					setData(datas, colors, i, id_k, content.getSsrq()
							.get(i), cont_k);
					break;
				case 11:// bzxx 备注信息
					setData(datas, colors, i, id_k, content.getBzxx()
							.get(i), cont_k);
					break;
				case 12:// purchaseflag 申购标志
					setData(datas, colors, i, id_k, content
							.getPURCHASEFLAG().get(i), cont_k);
					break;

				default:
					break;
				}
			}
		}
	}	

	// 由新股申购的协议数据来控制新股询购的内容控制
	/**
	 * 新股询购的data
	 * @param ptl
	 * @param datas
	 * @param colors
	 */
	public static void jy_jy_sgb_xgsg_data(
			JYXGKSXXCXProtocol ptl,
			String[][] datas , 
			int[][] colors) {
		// Overload that fills the same id list from JYXGKSXXCXProtocol arrays, ids 0 to 13. It
		// reads its own field set, so an id here may name a different field than in the
		// NewStockContent overload.
		jy_sgb_xgsg_id = JyQueryFieldsConfigs.init_jy_sgb_xgsg_id();
		int cont_k = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {// 行数
			for (int id_k = 0; id_k < jy_sgb_xgsg_id.length; id_k++) {// 动态列数，列数变化由协议id的配置决定
				switch (jy_sgb_xgsg_id[id_k]) {

				// 交易市场
				case 0://
					setData(datas, colors, i, id_k, ptl.resp_sJYSDM[i],
								cont_k);
				break;
				
				// 交易市场简称
				case 1://
					setData(datas, colors, i, id_k, ptl.resp_sJYSJC[i],
								cont_k);
				break;
				
				
				// 板块
				case 2:// 
					setData(datas, colors, i, id_k,
							ptl.resp_sBK[i], cont_k);
				break;

				// 证券代码
				case 3:// 
					setData(datas, colors, i, id_k,
							ptl.resp_sZQDM[i] , cont_k);
				break;
				
				// 证券名称
				case 4:// 
					setData(datas, colors, i, id_k,
							ptl.resp_sZQMC[i] , cont_k);
				break;
				
				// 股东代码
				case 5:// 
					setData(datas, colors, i, id_k,
							ptl.resp_sGDDM[i] , cont_k);
				break;
				
                // 申购上限
				case 6:// 
					setData(datas, colors, i, id_k,
							ptl.resp_sSGSX[i] , cont_k);
				break;
				
				case 7:// sSGXX
					setData(datas, colors, i, id_k,
							ptl.resp_sSGXX[i] , cont_k);
				break;
				
				case 8:// sSGDW 申购单位
					setData(datas, colors, i, id_k,
							ptl.resp_sSGDW[i] , cont_k);
				break;
				
				case 9:// sKSRQ 开始日期
					setData(datas, colors, i, id_k,
							ptl.resp_sKSRQ[i] , cont_k);
				break;
				
				case 10:// sJSRQ 结束日期
					setData(datas, colors, i, id_k,
							ptl.resp_sJSRQ[i] , cont_k);
				break;
				
				case 11:// sBL
					setData(datas, colors, i, id_k,
							ptl.resp_sBL[i] , cont_k);
				break;
				
				case 12:// sFXDJ
					setData(datas, colors, i, id_k,
							ptl.resp_sFXDJ[i] , cont_k);
				break;
				case 13:// sFXGJ
					setData(datas, colors, i, id_k,
							ptl.resp_sFXGJ[i] , cont_k);
					break;
				default:
					break;
				}
			}
		}
	}
	// 银行理财产品查询
	public static String[] get_jy_bank_lccp_titles() {
		// Caches and returns the bank product titles.
		jy_bank_lccp_titles = JyQueryFieldsConfigs.init_jy_bank_lccp_titles();
		return jy_bank_lccp_titles;
	}

	/**
	 * 银行理财产品查询 data
	 * @param ptl
	 * @param datas
	 * @param colors
	 */
	public static void get_jy_bank_lccp_data(JYBANKDXLCCPCXProtocol ptl,
											  final String[][] datas, final int[][] colors) {
		// Bank product table from JYBANKDXLCCPCXProtocol with ids 0 to 14 in the neutral colour.
		jy_bank_lccp_id = JyQueryFieldsConfigs.init_jy_bank_lccp_id();
		int cont_k = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int id_k = 0; id_k < jy_bank_lccp_id.length; id_k++) {// 动态列数，列数变化由协议id的配置决定
				switch (jy_bank_lccp_id[id_k]) {
				case 0:
					setData(datas, colors, i, id_k, ptl.resp_sZtbz[i], cont_k);
					break;
				case 1:
					setData(datas, colors, i, id_k, ptl.resp_wsZtbzsm[i], cont_k);
					break;
				// "产品代码"
				case 2:
					setData(datas, colors, i, id_k, ptl.resp_sCpdm[i], cont_k);
					break;
				// "产品名称"
				case 3:
					setData(datas, colors, i, id_k, ptl.resp_wsCpmc[i], cont_k);
					break;
				case 4:
					setData(datas, colors, i, id_k, ptl.resp_sCpjz[i], cont_k);
					break;
				case 5:
					setData(datas, colors, i, id_k, ptl.resp_sQyztbz[i], cont_k);
					break;
				case 6:
					setData(datas, colors, i, id_k, ptl.resp_wsQyztbzsm[i], cont_k);
					break;
				case 7:
					setData(datas, colors, i, id_k, ptl.resp_sGsdm[i], cont_k);
					break;
				case 8:
					setData(datas, colors, i, id_k, ptl.resp_wsGdmc[i], cont_k);
					break;
				case 9:
					setData(datas, colors, i, id_k, ptl.resp_sCpfxdjbz[i], cont_k);
					break;
				case 10:
					setData(datas, colors, i, id_k, ptl.resp_wsCpfxdjsm[i], cont_k);
					break;
				case 11:
					setData(datas, colors, i, id_k, ptl.resp_sZxrgje[i], cont_k);
					break;
				case 12:
					setData(datas, colors, i, id_k, ptl.resp_sZxsgje[i], cont_k);
					break;
				case 13:
					setData(datas, colors, i, id_k, ptl.resp_sZxshfe[i], cont_k);
					break;
				case 14:
					setData(datas, colors, i, id_k, ptl.resp_sZxzjfe[i], cont_k);
					break;
				default:

					break;
				}
			}
		}
	}
	
	// 银行份额查询
	public static String[] get_jy_bank_fecx_titles() {
		// Caches and returns the bank share titles.
		jy_bank_fecx_titles = JyQueryFieldsConfigs.init_jy_bank_fecx_titles();
		return jy_bank_fecx_titles;
	}

	/**
	 * 银行份额查询
	 * @param datas
	 * @param colors
	 */
	public static void get_jy_bank_fecx_data(JYBANKDXLCFECXProtocol ptl, final String[][] datas,
			final int[][] colors) {
		// Bank share table from JYBANKDXLCFECXProtocol with ids 0 to 12 in the neutral colour.
		jy_bank_fecx_id = JyQueryFieldsConfigs.init_jy_bank_fecx_id();
		int cont_k = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int id_k = 0; id_k < jy_bank_fecx_id.length; id_k++) {// 动态列数，列数变化由协议id的配置决定
				switch (jy_bank_fecx_id[id_k]) {
				// "产品代码"
				case 0:
					setData(datas, colors, i, id_k, ptl.resp_sCpdm[i], cont_k);
					break;
				// "产品名称"
				case 1:
					setData(datas, colors, i, id_k, ptl.resp_wsCpmc[i], cont_k);
					break;
				// "当前数量"
				case 2:
					setData(datas, colors, i, id_k, ptl.resp_sDqsl[i], cont_k);
					break;
				// "可用份额"
				case 3:
					setData(datas, colors, i, id_k, ptl.resp_sKyfe[i], cont_k);
					break;
				// "参考成本价"
				case 4:
					setData(datas, colors, i, id_k, ptl.resp_sCkcbj[i], cont_k);
					break;
				// "参考净值"
				case 5:
					setData(datas, colors, i, id_k, ptl.resp_sCkjz[i], cont_k);
					break;
				// "最新净值"
				case 6:
					setData(datas, colors, i, id_k, ptl.resp_sZxjz[i], cont_k);
					break;
				// "浮动盈亏"
				case 7:
					setData(datas, colors, i, id_k, ptl.resp_sfdyk[i], cont_k);
					break;
				// "盈亏比率"
				case 8:
					setData(datas, colors, i, id_k, ptl.resp_sYkbl[i], cont_k);
					break;
				// "风险等级"
				case 9:
					setData(datas, colors, i, id_k, ptl.resp_sFxdj[i], cont_k);
					break;
				// "风险等级说明"
				case 10:
					setData(datas, colors, i, id_k, ptl.resp_wsFxdjsm[i],
							cont_k);
					break;
				// "公司代码"
				case 11:
					setData(datas, colors, i, id_k, ptl.resp_sGsdm[i], cont_k);
					break;
				// "公司名称"
				case 12:
					setData(datas, colors, i, id_k, ptl.resp_wsGsmc[i], cont_k);
					break;
				default:

					break;
				}
			}
		}
	}
	
	// 银行撤单查询
	public static String[] get_jy_bank_cdcx_titles() {
		// Caches and returns the bank cancel titles.
		jy_bank_cdcx_titles = JyQueryFieldsConfigs.init_jy_bank_cdcx_titles();
		return jy_bank_cdcx_titles;
	}

	/**
	 * 银行撤单查询
	 * @param datas
	 * @param colors
	 */
	public static void get_jy_bank_cdcx_data(JYBANKDXLCWTCXProtocol ptl, 
											 final String[][] datas,
			                                 final int[][] colors) {
		// Cancel-query table from JYBANKDXLCWTCXProtocol with ids 0 to 12. get_jy_bank_wtcx_data
		// maps the same protocol and ids identically with its own id list.
		jy_bank_cdcx_id = JyQueryFieldsConfigs.init_jy_bank_cdcx_id();
		int cont_k = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int id_k = 0; id_k < jy_bank_cdcx_id.length; id_k++) {// 动态列数，列数变化由协议id的配置决定
				switch (jy_bank_cdcx_id[id_k]) {
				// "委托日期"
				case 0:
					setData(datas, colors, i, id_k, ptl.resp_sWtrq[i], cont_k);
					break;
				// "委托时间"
				case 1:
					setData(datas, colors, i, id_k, ptl.resp_sWtsj[i], cont_k);
					break;
				// "产品代码"
				case 2:
					setData(datas, colors, i, id_k, ptl.resp_sCpdm[i], cont_k);
					break;
				// "产品名称"
				case 3:
					setData(datas, colors, i, id_k, ptl.resp_wsCpmc[i], cont_k);
					break;
				// "委托份额"
				case 4:
					setData(datas, colors, i, id_k, ptl.resp_sWtfe[i], cont_k);
					break;
				// "委托金额"
				case 5:
					setData(datas, colors, i, id_k, ptl.resp_sWtje[i], cont_k);
					break;
				// "业务类型"
				case 6:
					setData(datas, colors, i, id_k, ptl.resp_sYwlx[i], cont_k);
					break;
				// "业务名称"
				case 7:
					setData(datas, colors, i, id_k, ptl.resp_wsYwmc[i], cont_k);
					break;
				// "委托状态"
				case 8:
					setData(datas, colors, i, id_k, ptl.resp_sWtz[i], cont_k);
					break;
				// "委托状态说明"
				case 9:
					setData(datas, colors, i, id_k, ptl.resp_wsWtztsm[i],
							cont_k);
					break;
				// "风险等级"
				case 10:
					setData(datas, colors, i, id_k, ptl.resp_sFxdj[i], cont_k);
					break;
				// "风险等级说明"
				case 11:
					setData(datas, colors, i, id_k, ptl.resp_wsfxdjsm[i],
							cont_k);
					break;
				// "委托编号"
				case 12:
					setData(datas, colors, i, id_k, ptl.resp_swtbh[i], cont_k);
				default:

					break;
				}
			}
		}
	}
	
	// 银行委托查询
	public static String[] get_jy_bank_wtcx_titles() {
		// Caches and returns the bank commission titles.
		jy_bank_wtcx_titles = JyQueryFieldsConfigs.init_jy_bank_wtcx_titles();
		return jy_bank_wtcx_titles;
	}

	/**
	 * 银行委托查询
	 * @param datas
	 * @param colors
	 */
	public static void get_jy_bank_wtcx_data(JYBANKDXLCWTCXProtocol ptl,
			 final String[][] datas,
			  final int[][] colors) {
		// Bank commission table from JYBANKDXLCWTCXProtocol with ids 0 to 12 in the neutral
		// colour.
		jy_bank_wtcx_id = JyQueryFieldsConfigs.init_jy_bank_wtcx_id();
		int cont_k = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int id_k = 0; id_k < jy_bank_wtcx_id.length; id_k++) {// 动态列数，列数变化由协议id的配置决定
				switch (jy_bank_wtcx_id[id_k]) {
				// "委托日期"
				case 0:
					setData(datas, colors, i, id_k, ptl.resp_sWtrq[i], cont_k);
					break;
				// "委托时间"
				case 1:
					setData(datas, colors, i, id_k, ptl.resp_sWtsj[i], cont_k);
					break;
				// "产品代码"
				case 2:
					setData(datas, colors, i, id_k, ptl.resp_sCpdm[i], cont_k);
					break;
				// "产品名称"
				case 3:
					setData(datas, colors, i, id_k, ptl.resp_wsCpmc[i], cont_k);
					break;
				// "委托份额"
				case 4:
					setData(datas, colors, i, id_k, ptl.resp_sWtfe[i], cont_k);
					break;
				// "委托金额"
				case 5:
					setData(datas, colors, i, id_k, ptl.resp_sWtje[i], cont_k);
					break;
				// "业务类型"
				case 6:
					setData(datas, colors, i, id_k, ptl.resp_sYwlx[i], cont_k);
					break;
				// "业务名称"
				case 7:
					setData(datas, colors, i, id_k, ptl.resp_wsYwmc[i], cont_k);
					break;
				// "委托状态"
				case 8:
					setData(datas, colors, i, id_k, ptl.resp_sWtz[i], cont_k);
					break;
				// "委托状态说明"
				case 9:
					setData(datas, colors, i, id_k, ptl.resp_wsWtztsm[i],
							cont_k);
					break;
				// "风险等级"
				case 10:
					setData(datas, colors, i, id_k, ptl.resp_sFxdj[i], cont_k);
					break;
				// "风险等级说明"
				case 11:
					setData(datas, colors, i, id_k, ptl.resp_wsfxdjsm[i],
							cont_k);
					break;
				// "委托编号"
				case 12:
					setData(datas, colors, i, id_k, ptl.resp_swtbh[i], cont_k);
				default:

					break;
				}
			}
		}
	}
	
	// 银行成交查询
	public static String[] get_jy_bank_cjcx_titles() {
		// Caches and returns the bank trade titles.
		jy_bank_cjcx_titles = JyQueryFieldsConfigs.init_jy_bank_cjcx_titles();
		return jy_bank_cjcx_titles;
	}

	/**
	 * 银行成交查询
	 * @param datas
	 * @param colors
	 */
	public static void get_jy_bank_cjcx_data(JYBANKDXLCCJCXProtocol ptl, 
											 final String[][] datas,
			                                 final int[][] colors) {
		// Bank trade table from JYBANKDXLCCJCXProtocol with ids 0 to 10 in the neutral colour.
		jy_bank_cjcx_id = JyQueryFieldsConfigs.init_jy_bank_cjcx_id();
		int cont_k = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int id_k = 0; id_k < jy_bank_cjcx_id.length; id_k++) {// 动态列数，列数变化由协议id的配置决定
				switch (jy_bank_cjcx_id[id_k]) {
				// "成交日期"
				case 0:
					setData(datas, colors, i, id_k, ptl.resp_sCJRQ[i], cont_k);
					break;
				// "成交时间"
				case 1:
					setData(datas, colors, i, id_k, ptl.resp_sCJSJ[i], cont_k);
					break;
				// "产品代码"
				case 2:
					setData(datas, colors, i, id_k, ptl.resp_sCpdm[i], cont_k);
					break;
				// "产品名称"
				case 3:
					setData(datas, colors, i, id_k, ptl.resp_wsCpmc[i], cont_k);
					break;
				// "成交份额"
				case 4:
					setData(datas, colors, i, id_k, ptl.resp_sCjfe[i], cont_k);
					break;
				// "成交金额"
				case 5:
					setData(datas, colors, i, id_k, ptl.resp_sCjje[i], cont_k);
					break;
				// "业务标志"
				case 6:
					setData(datas, colors, i, id_k, ptl.resp_sYwbz[i], cont_k);
					break;
				// "业务名称"
				case 7:
					setData(datas, colors, i, id_k, ptl.resp_wsYWMC[i], cont_k);
					break;
				// "风险等级"
				case 8:
					setData(datas, colors, i, id_k, ptl.resp_sFxdj[i], cont_k);
					break;
				// "风险等级说明"
				case 9:
					setData(datas, colors, i, id_k, ptl.resp_wsFxdjsm[i],
							cont_k);
					break;
				// "编号"
				case 10:
					setData(datas, colors, i, id_k, ptl.resp_sBH[i], cont_k);
				default:

					break;
				}
			}
		}
	}
	
	// 历史委托查询
	public static void jy_zrt_lswtcx_data(
			JYZRTCJLSWTCXProtocol ptl, 
			final String[][] datas ,
			final int[][] colors) {
		// zrt history commission table from JYZRTCJLSWTCXProtocol with ids 0 to 20. Its titles
		// come from get_jy_zrt_lswtcx_titles.
		jy_zrt_lswtcx_id = JyQueryFieldsConfigs.init_jy_zrt_lswtcx_id();
		int cont_k = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int id_k = 0; id_k < jy_zrt_lswtcx_id.length; id_k++) {// 动态列数，列数变化由协议id的配置决定
				switch (jy_zrt_lswtcx_id[id_k]) {

				case 0:// wtbh 委托编号
					setData(datas, colors, i, id_k, ptl.resp_sWTBH[i], cont_k);
					break;
				case 1:// wtrq 委托日期
					setData(datas, colors, i, id_k, ptl.resp_sWTRQ[i], cont_k);
					break;
				case 2:// zqdm 证券代码
					setData(datas, colors, i, id_k, ptl.resp_sZQDM[i], cont_k);
					break;
				case 3:// zqmc 证券名称
					setData(datas, colors, i, id_k, ptl.resp_wsZQMC[i], cont_k);
					break;
				case 4:// xwdm 席位代码
					setData(datas, colors, i, id_k, ptl.resp_sXWDM[i], cont_k);
					break;
				case 5:// rqsl 融券数量
					setData(datas, colors, i, id_k, ptl.resp_sRQSL[i], cont_k);
					break;
				case 6:// hyqx 合约期限
					setData(datas, colors, i, id_k, ptl.resp_sHYQX[i], cont_k);
					break;
				case 7:// sywbz 业务标志
					setData(datas, colors, i, id_k, ptl.resp_sYWBZ[i], cont_k);
					break;
				case 8:// yw 业务名称
					setData(datas, colors, i, id_k, ptl.resp_wsYWMC[i], cont_k);
					break;
				case 9:// dfgddm 对方股东代码
					setData(datas, colors, i, id_k, ptl.resp_sDFGDDM[i], cont_k);
					break;
				case 10:// dfxwdm 对方席位代码
					setData(datas, colors, i, id_k, ptl.resp_sDFXWDM[i], cont_k);
					break;
				case 11:// dfwtbh 对方委托编号
					setData(datas, colors, i, id_k, ptl.resp_sDFWTBH[i], cont_k);
					break;
				case 12:// ztbz 状态标志
					setData(datas, colors, i, id_k, ptl.resp_sZTBZ[i], cont_k);
					break;
				case 13:// ztsm 状态说明
					setData(datas, colors, i, id_k, ptl.resp_wsZTSM[i], cont_k);
					break;
				case 14:// hybz
					setData(datas, colors, i, id_k, ptl.resp_sHYBZ[i], cont_k);
					break;
				case 15:// hfbzsm
					setData(datas, colors, i, id_k, ptl.resp_sHFBZSM[i], cont_k);
					break;
				case 16:// sbxh
					setData(datas, colors, i, id_k, ptl.resp_sSBXH[i], cont_k);
					break;
				case 17:// gddm 股东代码
					setData(datas, colors, i, id_k, ptl.resp_sGDDM[i], cont_k);
					break;
				case 18:// jysdm 交易市场代码
					setData(datas, colors, i, id_k, ptl.resp_sJYSDM[i], cont_k);
					break;
				case 19:// jysmc 交易市场名称
					setData(datas, colors, i, id_k, ptl.resp_wsJYSMC[i], cont_k);
					break;
				case 20:// poststr
					setData(datas, colors, i, id_k, ptl.resp_poststr[i], cont_k);
					break;
				default:
					break;
				}
			}
		}

	}

	// 按下标取交易标题名称
	public static String getTitleName(int i) {
		// Reads the trade title resource on every call and returns entry i. i must lie between 0
		// and the array length minus one, or an ArrayIndexOutOfBoundsException is thrown.
		String[] s = Res.getStringArray(R.array.array_trade_title_name);
		return s[i];
	}

	public static String[] get_jj_xjb_xycx_titles() {
		// Caches and returns the fund agreement titles from FundQueryFieldsConfigs.
		jj_xjb_xycx_titles =  FundQueryFieldsConfigs.init_jj_xjb_xycx_titles();
		return jj_xjb_xycx_titles;
	}
	
/*港股通当日委托撤单*/

	/*
	 * 获取基金协议查询信息
	 * */
	public static void get_jj_xjb_xycx_data(JJXJBXYQYProtocol dto, String[][] datas,int[][] fontColor) {
		// Fills the fund agreement table from JJXJBXYQYProtocol with ids 0 to 12 from
		// FundQueryFieldsConfigs, all in the neutral colour.
		jj_xjb_xycx_id = FundQueryFieldsConfigs.init_jj_xjb_xycx_id();
		int zdpColor=Theme.jyZDPColor[1];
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
		// Caches and returns the quota titles for jy_edcx_data.
		jy_edcx_titles = JyQueryFieldsConfigs.init_jy_edcx_title();
		return jy_edcx_titles;
	}
	/**
	 * Quota table from JYXGSGEDCXProtocol with ids 0 to 20 in the neutral colour.
	 */
	public static void jy_edcx_data(JYXGSGEDCXProtocol dto, String[][] datas,int[][] fontColor) {
		jy_edcx_id=JyQueryFieldsConfigs.init_jy_edcx_id();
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
	 * Returns entry num of the list_ggt_title resource; num must be a valid index into it.
	 */
	public static String getGGTTitleName(int num) {
		String[] titles = Res.getStringArray(R.array.list_ggt_title);
		return titles[num];
	}
	/**
	 * Returns entry num of the list_ggt_query_title resource; num must be a valid index into it.
	 */
	public static String getGGTQueryTitleName(int num) {
		String[] titles = Res.getStringArray(R.array.list_ggt_query_title);
		return titles[num];
	}
	/**
	 * 港股通持仓查询
	 */
	public static String[] get_jy_ggt_cccx_titles() {
		// Caches and returns the ggt holdings titles.
		jy_ggt_cccx_titles = JyQueryFieldsConfigs.init_jy_ggt_cccx_titles();
		return jy_ggt_cccx_titles;
	}
	/**
	 * ggt holdings table. It uses the same cost-versus-market colouring and column 0 preset as
	 * jyChiCangChaXunData. Ids 0 to 37 are handled, and 34 to 37 read protocol fields without the
	 * _s suffix.
	 */
	public static void jy_ggt_cccx_data(JYCCCXProtocol dto, String[][] datas, int[][] fontColor) {
		jy_ggt_cccx_titles_id = JyQueryFieldsConfigs.init_jy_ggt_cccx_titles_id();
		int zdpColor = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			// 成本价高于市值价用 jyZDPColor[0]，低于用 jyZDPColor[2]，相等或无法解析时用黑色
			try {
				if( Float.valueOf(dto.resp_sCKCBJG_s[i]) *1000 > Float.valueOf(dto.resp_sCKSZJG_s[i]) *1000){
					zdpColor=Theme.jyZDPColor[0];
				}else if(Float.valueOf(dto.resp_sCKCBJG_s[i]) *1000 < Float.valueOf(dto.resp_sCKSZJG_s[i]) *1000){
					zdpColor=Theme.jyZDPColor[2];
				}else {
					zdpColor=Color.BLACK;
				}
			} catch (Exception e) {
				e.printStackTrace();
				zdpColor = Color.BLACK;
			}
			// Preset for column 0, kept only if the id at position 0 matches no case.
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
					// Element 0 for every row, so each row shows the first row's account; id 34
					// reads resp_sZJZH row by row instead.
					setData(datas, fontColor, i, j, String.valueOf(dto.resp_sZJZH_s[0]), zdpColor); 
					break;
				case 28:// 客户代码
					setData(datas, fontColor, i, j, String.valueOf(dto.resp_KHDM_s[i]), zdpColor); 
					break;
				case 29:// 证券名称（证券代码）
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
		// Caches and returns the ggt cancel titles.
		jy_ggt_wtcd_titles = JyQueryFieldsConfigs.init_jy_ggt_wtcd_titles();
		return jy_ggt_wtcd_titles;
	}
	/**
	 * ggt cancellable orders with one colour per row from the buy/sell category. Ids 0 to 31 are
	 * handled, and an empty quote description is shown as ---.
	 */
	public static void jy_ggt_wtcd_data(JYDRWTCXProtocol dto, String[][] datas, int[][] fontColor) {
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
		// Caches and returns the titles shared by both jy_ggt_wtcx_data overloads.
		jy_ggt_wtcx_titles = JyQueryFieldsConfigs.init_jy_ggt_wtcx_titles();
		return jy_ggt_wtcx_titles;
	}
	


	/* 港股通　历史委托查询*/
	public static void jy_ggt_wtcx_data(JYLSWTCXProtocol ptl, String[][] datas, int[][] datas_colors) {
		// History overload of jy_ggt_wtcx_data, chosen by the JYLSWTCXProtocol argument. Both
		// overloads share jy_ggt_wtcx_titles_id and one title list, with ids 0 to 35.
		jy_ggt_wtcx_titles_id = JyQueryFieldsConfigs.init_jy_ggt_wtcx_titles_id();
		int tempColor = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			tempColor = Theme.jyZDPColor[JYTradeUtils.getTradeMMLB(ptl.resp_sMMLB_s[i]) + 1];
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
				default: break;
				}
			}
		}
	}

	/* 港股通　当日委托查询data */
	public static void jy_ggt_wtcx_data(JYDRWTCXProtocol ptl, String[][] datas, int[][] datas_colors) {
		// Same-day overload for JYDRWTCXProtocol. The id numbering matches the history overload,
		// so one id list and one title list serve both, although some ids read differently named
		// fields of this protocol.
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
		// Caches the same-day trade titles in jy_ggt_cjcx_titles.
		jy_ggt_cjcx_titles = JyQueryFieldsConfigs.init_jy_ggt_cjcx_titles();
		return jy_ggt_cjcx_titles;
	}
	/* 港股通　历史成交查询*/
	public static String[] get_jy_ggt_cjcx_titles(){
		// Caches and returns the history trade titles from init_jy_ggt_lscjcx_titles.
		jy_ggt_lscjcx_titles = JyQueryFieldsConfigs.init_jy_ggt_lscjcx_titles();
		return jy_ggt_lscjcx_titles;
	}

	/*港股通当日成交查询*/
	public static void jy_ggt_drcjcx_data(JYDRCJCXProtocol ptl, String[][] datas, int[][] datas_colors) {
		// ggt same-day trades with ids 0 to 28. The id list comes from the cjcx entry, matching
		// get_jy_ggt_drcjcx_titles, and an empty trade type description shows ---.
		jy_ggt_drcjcx_titles_id = JyQueryFieldsConfigs.init_jy_ggt_cjcx_titles_id();
		int tempColor = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_ggt_drcjcx_titles_id.length; j++) {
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
		// ggt history trades with ids 0 to 28, coloured per row by the summary code through
		// getTradeMMLB.
		jy_ggt_lscjcx_titles_id = JyQueryFieldsConfigs.init_jy_ggt_lscjcx_titles_id();
		int tempColor = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
			for (int j = 0; j < jy_ggt_lscjcx_titles_id.length; j++) {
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
		// Assigns the loaded titles to the field and returns them in one statement.
		return jy_ggt_hzzj_titles = JyQueryFieldsConfigs.init_jy_ggt_hzzj_titles();
	}


	/**
	 * 沪港通对账单查询数据
	 */

	public static String[] get_jy_ggt_dzdcx_titles() {
		// Caches and returns the ggt statement titles.
		jy_ggt_dzdcx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_dzdcx_titles();
		return jy_ggt_dzdcx_titles;
	}

	public static void jy_ggt_dzdcx_data(JYHGTDZDCXProtocol pto,
			String[][] _data, int[][] _color) {
		// ggt statement table from JYHGTDZDCXProtocol with ids 0 to 21 in the neutral colour and
		// no default branch.
		jy_ggt_dzdcx_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_dzdcx_titles_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < _data.length; i++) {
			for (int j = 0; j < jy_ggt_dzdcx_titles_id.length; j++) {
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

	public static String[] get_jy_ggt_jgdcx_titles() {
		// Caches and returns the titles for jy_ggt_jgdcx_data.
		jy_ggt_jgdcx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_jgdcx_titles();
		return jy_ggt_jgdcx_titles;
	}

	/**
	 * 沪港通汇总资金查询数据
	 */

	public static void jy_ggt_hzzj_data(JYHGTZJZCCXProtocol pto,
			String[][] _data, int[][] _color) {
		// Summary fund table from JYHGTZJZCCXProtocol with ids 0 to 12 in the neutral colour.
		jy_ggt_hzzj_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_hzzj_titles_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < _data.length; i++) {
			for (int j = 0; j < jy_ggt_hzzj_titles_id.length; j++) {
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
		// Caches and returns the titles for jy_ggt_fzcx_data.
		jy_ggt_fzcx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_fzcx_titles();
		return jy_ggt_fzcx_titles;
	}

	public static void jy_ggt_fzcx_data(JYHGTFZCXProtocol pto,
			String[][] _data, int[][] _color) {
		// fzcx table from JYHGTFZCXProtocol. None of its fields is indexed by row, so every row
		// repeats the same values; a one-row output array shows the single record.
		jy_ggt_fzcx_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_fzcx_titles_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < _data.length; i++) {
			for (int j = 0; j < jy_ggt_fzcx_titles_id.length; j++) {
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
		// Caches and returns the titles for jy_ggt_jccx_data.
		jy_ggt_jccx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_jccx_titles();
		return jy_ggt_jccx_titles;
	}

	public static void jy_ggt_jccx_data(JYHGTJCCXProtocol pto,
			String[][] _data, int[][] _color) {
		// jccx table from JYHGTJCCXProtocol with ids 0 to 5 in the neutral colour.
		jy_ggt_jccx_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_jccx_titles_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < _data.length; i++) {
			for (int j = 0; j < jy_ggt_jccx_titles_id.length; j++) {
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
		// Caches and returns the titles for jy_ggt_zqzhf_data.
		jy_ggt_zqzhf_titles = JyQueryFieldsConfigs
				.init_jy_ggt_zqzhf_titles();
		return jy_ggt_zqzhf_titles;
	}

	public static void jy_ggt_zqzhf_data(JYHGTZQZHFJSCXProtocol pto,
			String[][] _data, int[][] _color) {
		// zqzhf table from JYHGTZQZHFJSCXProtocol with ids 0 to 11 in the neutral colour.
		jy_ggt_zqzhf_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_zqzhf_titles_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < _data.length; i++) {
			for (int j = 0; j < jy_ggt_zqzhf_titles_id.length; j++) {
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
		// Caches and returns the titles for jy_ggt_gsxwcx_data.
		jy_ggt_gsxwcx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_gsxwcx_titles();
		return jy_ggt_gsxwcx_titles;
	}

	public static void jy_ggt_gsxwcx_data(JYHGTZQDJYWXXProtocol pto,
			String[][] _data, int[][] _color) {
		// gsxwcx table from JYHGTZQDJYWXXProtocol with ids 0 to 24 in the neutral colour.
		jy_ggt_gsxwcx_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_gsxwcx_titles_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < _data.length; i++) {
			for (int j = 0; j < jy_ggt_gsxwcx_titles_id.length; j++) {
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
		// Caches and returns the titles for jy_ggt_tpcx_data.
		jy_ggt_tpcx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_tpcx_titles();
		return jy_ggt_tpcx_titles;
	}

	public static void jy_ggt_tpcx_data(JYHGTZQDJYWXXProtocol pto,
			String[][] _data, int[][] _color) {
		// tpcx table from the same protocol as jy_ggt_gsxwcx_data, with the same mapping for ids 0
		// to 23; id 24 matches no case here.
		jy_ggt_tpcx_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_tpcx_titles_id();
		int color = Theme.jyZDPColor[1];
		for (int i = 0; i < _data.length; i++) {
			for (int j = 0; j < jy_ggt_tpcx_titles_id.length; j++) {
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


	public static void jy_ggt_jgdcx_data(JYHGTJGDCXProtocol ptl, String[][] datas,
			int[][] dataColors) {
		// ggt delivery table from JYHGTJGDCXProtocol with ids 0 to 32 in the neutral colour.
		jy_ggt_jgdcx_titles_id = JyQueryFieldsConfigs
				.init_jy_ggt_jgdcx_titles_id();

		int color_null = Theme.jyZDPColor[1];
		for (int i = 0; i < datas.length; i++) {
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
				default:
					break;
				}
			}
		}
	}

	public static String[] get_jy_ggt_edcx_titles() {
		// Caches and returns the titles for jy_ggt_edcx_data.
		jy_ggt_edcx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_edcx_titles();
		return jy_ggt_edcx_titles;
	}

	public static void jy_ggt_edcx_data(JYHGTJYZTCXProtocol ptl, String[][] datas,
			int[][] dataColors) {

		// edcx table from JYHGTJYZTCXProtocol with ids 0 to 8 in the neutral colour.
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
		// Caches and returns the titles for jy_ggt_bdzqcx_data.
		jy_ggt_bdzqcx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_bdzqcx_titles();
		return jy_ggt_bdzqcx_titles;
	}

	public static void jy_ggt_bdzqcx_data(JYHGTBDZQCXProtocol ptl, String[][] datas,
			int[][] dataColors) {
		// bdzqcx table from JYHGTBDZQCXProtocol with ids 0 to 9 in the neutral colour.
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

	public static String[] get_jy_ggt_wjsmx_titles() {
		// Caches and returns the titles for jy_ggt_wjsmxcx_data.
		jy_ggt_wjsmx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_wjsmx_titles();
		return jy_ggt_wjsmx_titles;
	}

	public static void jy_ggt_wjsmxcx_data(JYHGTWJSMXCXProtocol ptl,
			String[][] datas, int[][] dataColors) {
		// wjsmx table from JYHGTWJSMXCXProtocol with ids 0 to 26 in the neutral colour.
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

	public static String[] get_jy_ggt_tzxxcx_titles() {
		// Caches and returns the titles for jy_ggt_tzxx_data.
		jy_ggt_tzxxcx_titles = JyQueryFieldsConfigs
				.init_jy_ggt_tzxxcx_titles();
		return jy_ggt_tzxxcx_titles;
	}

	public static void jy_ggt_tzxx_data(JYHGTTZXXWJCXProtocol ptl, String[][] datas,
			int[][] dataColors) {

		// tzxx table from JYHGTTZXXWJCXProtocol. Ids 0 to 14 and 20 are handled; ids 15 to 19
		// match no case and leave their cells unset.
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


	public static String[] get_jy_ggt_jyrl_titles() {
		// Caches and returns the titles for jy_ggt_jyrl_data.
		jy_ggt_jyrl_titles = JyQueryFieldsConfigs
				.init_jy_ggt_jyrl_titles();
		return jy_ggt_jyrl_titles;
	}

	public static void jy_ggt_jyrl_data(JYHGTJYRLCXProtocol ptl, String[][] datas,
			int[][] dataColors) {
		// jyrl table from JYHGTJYRLCXProtocol with ids 0 to 9 in the neutral colour.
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

	public static String[] jytpcxDataTitle() {
		// Caches the vote titles from init_gdtpcx_fields. The matching ids are loaded by
		// jy_wltp_jgcx_data from init_wltpjgcx_id.
		jy_wltp_jgcx_titles = JyQueryFieldsConfigs
				.init_gdtpcx_fields();
		return jy_wltp_jgcx_titles;
	}

	public static void jy_wltp_jgcx_data(JYWLTPJGCXProtocol ptl, String[][] datas,
			int[][] dataColors) {
		// Vote result table from JYWLTPJGCXProtocol with ids 0 to 14 in the neutral colour.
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
					// Id 14 always shows the literal placeholder -- rather than a protocol field.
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
