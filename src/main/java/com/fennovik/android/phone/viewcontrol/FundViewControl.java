/*
 * Fills caller-allocated display grids for fund query screens. For each record index i below
 * Datas.length, setData writes a text value into Datas[i][j] and a theme color into colors[i][j],
 * taking values from the parallel per-record arrays of a protocol response. Some screens use fixed
 * column layouts that line up with the static title arrays declared at the top. The others ask
 * FundQueryFieldsConfigs for an id list, keep it in a public static field, and let id[j] pick the
 * response field shown in column j. Each configurable title getter and data filler reloads its
 * configuration on every call, so those static fields hold the result of the most recent call.
 */
package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.config.FundQueryFieldsConfigs;
import com.fennovik.android.phone.utils.JYTradeUtils;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.jj.JJCJCXProtocol;
import com.fennovik.common.protocol.jj.JJDQLCMXCXProtocol;
import com.fennovik.common.protocol.jj.JJDSCXProtocol;
import com.fennovik.common.protocol.jj.JJDTCXProtocol;
import com.fennovik.common.protocol.jj.JJETFRGCXProtocol;
import com.fennovik.common.protocol.jj.JJFECXProtocol;
import com.fennovik.common.protocol.jj.JJFXCXProtocol;
import com.fennovik.common.protocol.jj.JJHQCXProtocol;
import com.fennovik.common.protocol.jj.JJJYZHCXProtocol;
import com.fennovik.common.protocol.jj.JJLSCJCXProtocol;
import com.fennovik.common.protocol.jj.JJLSWTCXProtocol;
import com.fennovik.common.protocol.jj.JJWTCXProtocol;
import com.fennovik.common.protocol.jj.JJXJBCPCXProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYQYProtocol;
import com.fennovik.common.protocol.jj.JJYYQKCXProtocol;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

/**
 * All members are static, so the class is used without creating an instance, and every caller
 * shares the same cached title and id fields.
 */
public class FundViewControl {
	// 自定义查询中基金查询
	public static String[] fund_userfunds_titles = { "基金名称", "基金净值", "累计净值", "风险等级", "基金状态", "基金类型", "基金代码", "基金公司", "日期" };

	// 自定义查询基金代码查询
	public static String[] fund_dmcx_titles = { "状态说明", "基金代码", "基金名称", "基金公司名称", "基金净值" };

	// 自定义查询基金定投查询
	public static String[] fund_dtcx_titles = { "投资描述", "基金代码", "基金名称", "交易金额", "扣款周期", "扣款日期", "当前参数", "处理日期", "期满种类", "期满参数", "开始日期", "终止日期", "上次申报", "连续扣款失败次数",
			"委托编号", "基金风险等级", "委托日期", "流水号", "基金公司代码", "基金公司名称", "基金账户", "成功次数最大限值", "已成功次数", "成功金额最大限制", "已成功金额", "成功扣款次数", "周期内处理标志", "错误号",
			"错误信息", "备注" };

	// 自定义查询基金净值查询
	public static String[] fund_jzcx_titles = { "基金名称", "基金净值", "累计净值", "风险等级", "基金状态", "基金代码", "基金公司", "日期" };

	// 自定义查询基金账户查询
	public static String[] fund_zhcx_titles = { "姓名", "基金公司代码", "基金公司名称", "基金账户", "交易账户", "状态说明", "开户日期", "证件号码", "联系方式" };

	// 自定义查询基金资产查询
	public static String[] fund_zccx_titles = { "基金代码", "基金名称", "当前数量", "冻结数量", "可用份额", "基金净值", "最新市值", "分红方式" };

	/**
	 * Holds the id list loaded by the most recent fundchedanData call. It is null until that
	 * method has run once.
	 */
	public static int[] fund_cd_id;
	// 自定义撤单Data标题
	public static String[] fund_cd_Titles;

	/**
	 * 基金自定义查询的Data
	 * @return
	 */
	public static String[] fundUserFundsTitle() {
		// Returns the shared static array itself, not a copy, so a caller that writes into it
		// changes the titles every later caller sees.
		return fund_userfunds_titles;
	}

	/**
	 * Fixed nine-column layout that matches fund_userfunds_titles, filling columns 0 to 8 of every
	 * row. Each Datas[i] and colors[i] needs at least nine slots, and each response array read
	 * here needs at least Datas.length entries; otherwise an ArrayIndexOutOfBoundsException stops
	 * the fill partway through.
	 */
	public static void fundUserFundsData(JJHQCXProtocol ptl, String[][] Datas, int[][] colors) {
		// Both local colors come from theme index 1, so every cell in this grid gets the same
		// color.
		int tfontColor = Theme.jyZDPColor[1];
		int geValueDataColor = Theme.jyZDPColor[1];
		for (int i = 0; i < Datas.length; i++) {
			// Presets column 0's color; the setData call for column 0 below then writes the same
			// theme color again.
			colors[i][0] = tfontColor;
			// An empty string is replaced by the placeholder "---". equals is called on the
			// element itself, so a null element throws NullPointerException instead of getting the
			// placeholder.
			setData(Datas, colors, i, 0, ptl.resp_jjmc_s[i].equals("") ? "---" : ptl.resp_jjmc_s[i], geValueDataColor);
			setData(Datas, colors, i, 1, ptl.resp_jjjg_s[i].equals("") ? "---" : ptl.resp_jjjg_s[i], geValueDataColor);
			setData(Datas, colors, i, 2, ptl.resp_jjljjz_s[i].equals("") ? "---" : ptl.resp_jjljjz_s[i], geValueDataColor);
			setData(Datas, colors, i, 3, ptl.resp_fxdjsm_s[i].equals("") ? "---" : ptl.resp_fxdjsm_s[i], geValueDataColor);
			setData(Datas, colors, i, 4, ptl.resp_ztbz_s[i].equals("") ? "---" : ptl.resp_ztbz_s[i], geValueDataColor);
			// Column 5 is the one that sets this layout apart from fundJZCXData, which has no
			// resp_Jjlbmc_s column and so shifts the later fields one place left.
			setData(Datas, colors, i, 5, ptl.resp_Jjlbmc_s[i].equals("") ? "---" : ptl.resp_Jjlbmc_s[i], geValueDataColor);
			setData(Datas, colors, i, 6, ptl.resp_jjdm_s[i].equals("") ? "---" : ptl.resp_jjdm_s[i], geValueDataColor);
			setData(Datas, colors, i, 7, ptl.resp_gsmc_s[i].equals("") ? "---" : ptl.resp_gsmc_s[i], geValueDataColor);
			setData(Datas, colors, i, 8, ptl.resp_Jjrq_s[i].equals("") ? "---" : ptl.resp_Jjrq_s[i], geValueDataColor);
		}
	}

	/**
	 * 基金撤单的标题
	 * @return
	 */
	public static String[] fundcdDataTitle() {
		// Reloads the titles from configuration on every call and caches them in fund_cd_Titles
		// before returning the same array.
		fund_cd_Titles=FundQueryFieldsConfigs.init_jj_cdcx_titles();
		return fund_cd_Titles;
	}

	/**
	 * 撤单查询的Data
	 * @param ptl
	 * @param Datas
	 * @param colors
	 */
	public static void fundchedanData(JJWTCXProtocol ptl, String[][] Datas, int[][] colors) {
		// The id list is fetched once, before the row loop, and used for every row. Its length
		// sets how many leading columns of each row are written.
		fund_cd_id=FundQueryFieldsConfigs.init_jj_cdcx_id();
		int fontColor = Theme.jyZDPColor[1];
		for (int i = 0; i < Datas.length; i++) {
			for(int j=0;j<fund_cd_id.length;j++){
				// Column j takes the response field that id[j] selects. For example, ids {1, 0}
				// put resp_jjmc_s[i] in column 0 and resp_jjdm_s[i] in column 1. An id outside 0
				// to 22 matches no case, so Datas[i][j] and colors[i][j] keep whatever the caller
				// put there.
				switch (fund_cd_id[j]) {
	  			case 0:
	  				setData(Datas, colors, i, j, ptl.resp_jjdm_s[i], fontColor);
	  				break;
	  			case 1:
	  				setData(Datas, colors, i, j, ptl.resp_jjmc_s[i], fontColor);
	  				break;
	  			case 2:
	  				setData(Datas, colors, i, j, ptl.resp_jjgsdm_s[i], fontColor);
	  				break;
	  			case 3:
	  				setData(Datas, colors, i, j, ptl.resp_jjgsmc_s[i], fontColor);
	  				break;
	  			case 4:
	  				setData(Datas, colors, i, j, ptl.resp_lsh_s[i], fontColor);
	  				break;
	  			case 5:
	  				setData(Datas, colors, i, j, ptl.resp_jylx_s[i], fontColor);
	  				break;
	  			case 6:
	  				setData(Datas, colors, i, j, ptl.resp_wtje_s[i], fontColor);
	  				break;
	  			case 7:
	  				setData(Datas, colors, i, j, ptl.resp_wtsl_s[i], fontColor);
	  				break;
	  			case 8:
	  				setData(Datas, colors, i, j, ptl.resp_wtrq_s[i], fontColor);
	  				break;
	  			case 9:
	  				setData(Datas, colors, i, j, ptl.resp_wtsj_s[i], fontColor);
	  				break;
	  			case 10:
	  				setData(Datas, colors, i, j, ptl.resp_jjzhdm_s[i], fontColor);
	  				break;
	  			case 11:
	  				setData(Datas, colors, i, j, ptl.resp_shfs_s[i], fontColor);
	  				break;
	  			case 12:
	  				setData(Datas, colors, i, j, ptl.resp_fsbz_s[i], fontColor);
	  				break;
	  			case 13:
	  				setData(Datas, colors, i, j, ptl.resp_hfbz_s[i], fontColor);
	  				break;
	  			case 14:
	  				setData(Datas, colors, i, j, ptl.resp_jyzh_s[i], fontColor);
	  				break;
	  			case 15:
	  				setData(Datas, colors, i, j, ptl.resp_tadm_s[i], fontColor);
	  				break;
	  			case 16:
	  				setData(Datas, colors, i, j, ptl.resp_zjzh_s[i], fontColor);
	  				break;
	  			case 17:
	  				setData(Datas, colors, i, j, ptl.resp_wtzt_s[i], fontColor);
	  				break;
	  			case 18:
	  				setData(Datas, colors, i, j, ptl.resp_wtsm_s[i], fontColor);
	  				break;
	  			case 19:
	  				setData(Datas, colors, i, j, ptl.resp_ywmc_s[i], fontColor);
	  				break;
	  			case 20:
	  				setData(Datas, colors, i, j, ptl.resp_sCjsl_s[i], fontColor);
	  				break;
	  			case 21:
	  				setData(Datas, colors, i, j, ptl.resp_sFxdjdm_s[i], fontColor);
	  				break;
	  			case 22:
	  				setData(Datas, colors, i, j, ptl.resp_wsFxdjsm_s[i], fontColor);
	  				break;
				}
			}
		}
	}

	// 基金份额自定义Data的标题
	public static String[] fund_fecx_titles;
	/**
	 * Holds the id list loaded by the most recent fund_fecx_data call; it stays null until that
	 * call happens.
	 */
	public static int[] fund_fecx_id;
	/**
	 * 获取基金份额定制查询的标题
	 *
	 * @return
	 */
	public static String[] get_fund_fecx_titles() {
		// Loads a fresh title array on each call. Only the configuration decides whether its order
		// lines up with the ids fund_fecx_data loads.
		fund_fecx_titles=FundQueryFieldsConfigs.init_jj_jjfecx_titles();
		return fund_fecx_titles;
	}

	/**
	 * 基金份额的Data
	 *
	 * @param ptl
	 * @param Datas
	 * @param colors
	 */
	public static void fund_fecx_data(JJFECXProtocol ptl, String[][] Datas, int[][] colors) {
		// Same pattern as fundchedanData over a JJFECXProtocol response: ids 0 to 17 each select
		// one response array, and all cells use theme index 1.
		fund_fecx_id=FundQueryFieldsConfigs.init_jj_jjfecx_value();
		int fontColor = Theme.jyZDPColor[1];
		for (int i = 0; i < Datas.length; i++) {
			for(int j=0;j<fund_fecx_id.length;j++){
				switch (fund_fecx_id[j]) {
				case 0:
					setData(Datas, colors, i, j, ptl.resp_tadm_s[i], fontColor);
					break;
				case 1:
					setData(Datas, colors, i, j, ptl.resp_jyzh_s[i], fontColor);
					break;
				case 2:
					setData(Datas, colors, i, j, ptl.resp_jjdm_s[i], fontColor);
					break;
				case 3:
					setData(Datas, colors, i, j, ptl.resp_jjmc_s[i], fontColor);
					break;
				case 4:
					setData(Datas, colors, i, j, ptl.resp_zrgfye_s[i], fontColor);
					break;
				case 5:
					setData(Datas, colors, i, j, ptl.resp_gfye_s[i], fontColor);
					break;
				case 6:
					setData(Datas, colors, i, j, ptl.resp_gfkys_s[i], fontColor);
					break;
				case 7:
					setData(Datas, colors, i, j, ptl.resp_gfycdjs_s[i], fontColor);
					break;
				case 8:
					setData(Datas, colors, i, j, ptl.resp_zqsz_s[i], fontColor);
					break;
				case 9:
					setData(Datas, colors, i, j, ptl.resp_jjjz_s[i], fontColor);
					break;
				case 10:
					// Blank dividend values, as judged by StringUtils.isEmpty, become the shorter
					// placeholder "--", not the "---" used by the fixed-layout fillers.
					setData(Datas, colors, i, j, StringUtils.isEmpty(ptl.resp_fhfs_s[i])?"--":ptl.resp_fhfs_s[i], fontColor);
					break;
				case 11:
					setData(Datas, colors, i, j, ptl.resp_sCkcbj_s[i], fontColor);
					break;
				case 12:
					setData(Datas, colors, i, j, ptl.resp_sCkfdyk_s[i], fontColor);
					break;
				case 13:
					setData(Datas, colors, i, j, ptl.resp_sZjzh_s[i], fontColor);
					break;
				case 14:
					setData(Datas, colors, i, j, ptl.resp_sJjgsdm_s[i], fontColor);
					break;
				case 15:
					setData(Datas, colors, i, j, ptl.resp_wsJjgsmc_s[i], fontColor);
					break;
				case 16:
					setData(Datas, colors, i, j, ptl.resp_sFxdjdm_s[i], fontColor);
					break;
				case 17:
					setData(Datas, colors, i, j, ptl.resp_wsFxdjsm_s[i], fontColor);
					break;
				}
			}

		}
	}

	// 基金资产自定义查询Data的标题
	public static String[] fund_jjzc_titles ;
	/**
	 * Holds the id list loaded by the most recent fund_jjzc_data call.
	 */
	public static int[] fund_jjzc_id;
	/**
	 * 获取基金资产定制查询的标题
	 *
	 * @return
	 */
	public static String[] get_fund_jjzc_titles() {
		// Re-reads the asset titles from configuration on every call and keeps the latest array in
		// fund_jjzc_titles.
		fund_jjzc_titles=FundQueryFieldsConfigs.init_jj_jjzc_titles();
		return fund_jjzc_titles;
	}

	/**
	 * 基金资产的Data
	 *
	 * @param ptl
	 * @param Datas
	 * @param colors
	 */
	public static void fund_jjzc_data(JJFECXProtocol ptl, String[][] Datas, int[][] colors) {
		// Reads the capitalised resp_s... arrays of JJFECXProtocol, a different set from the one
		// fund_fecx_data uses on the same protocol type.
		fund_jjzc_id=FundQueryFieldsConfigs.init_jj_jjzc_value();
		int fontColor = Theme.jyZDPColor[1];
		int cckypColor;
		// Before the columns are filled, each row picks a profit color from resp_sCKYK_s[i]. A
		// value NumberUtils.isNegativeNumber accepts gets jyZDPColor[0], one NumberUtils.isZero
		// accepts gets [1], and any value both checks reject gets [2]. For example, "-3.5" gives
		// [0], "0" gives [1] and "12" gives [2].
		for (int i = 0; i < Datas.length; i++) {
			// 参考盈亏按正负取涨跌平颜色
			if(NumberUtils.isNegativeNumber(ptl.resp_sCKYK_s[i])) cckypColor = Theme.jyZDPColor[0];
			else if(NumberUtils.isZero(ptl.resp_sCKYK_s[i])) cckypColor = Theme.jyZDPColor[1];
			else cckypColor = Theme.jyZDPColor[2];
			// The column loop runs after the color is chosen, so every column of the row can use
			// it, though only case 6 does.
			for(int j=0;j<fund_jjzc_id.length;j++){
				switch (fund_jjzc_id[j]) {
				case 0:
					setData(Datas, colors, i, j, ptl.resp_sZJZH_s[i], fontColor);
					break;
				case 1:
					// Case 1 passes the raw resp_sBZ_s value through JYTradeUtils.getHuobiName and
					// shows that result instead of the code itself.
					setData(Datas, colors, i, j, JYTradeUtils.getHuobiName(ptl.resp_sBZ_s[i]), fontColor);
					break;
				case 2:
					setData(Datas, colors, i, j, ptl.resp_sZJYE_s[i], fontColor);
					break;
				case 3:
					setData(Datas, colors, i, j, ptl.resp_sZJKYS_s[i], fontColor);
					break;
				case 4:
					setData(Datas, colors, i, j, ptl.resp_sZQSZ_s[i], fontColor);
					break;
				case 5:
					setData(Datas, colors, i, j, ptl.resp_sZZC_s[i], fontColor);
					break;
				case 6:
					// Only this column takes the per-row sign color; ids 0 to 5 stay on theme
					// index 1.
					setData(Datas, colors, i, j, ptl.resp_sCKYK_s[i], cckypColor);
					break;

				}
			}

		}
	}

	// 基金历史委托查询Data的标题
	public static String[] fund_lswtcx_titles;

	/**
	 * Holds the id list loaded by the most recent fundLSWTCXData call.
	 */
	public static int[] fund_lswtcx_id;
	public static String[] fundlswtDataTitle() {
		// Reloads and caches the history-order titles on each call; nothing here checks that they
		// match the ids used by fundLSWTCXData.
		fund_lswtcx_titles=FundQueryFieldsConfigs.init_jj_lswtcx_titles();
		return fund_lswtcx_titles;
	}

	/**
	 * Maps ids 0 to 19 onto JJLSWTCXProtocol arrays. Unlike the JJWTCXProtocol fillers, it has no
	 * ids 20 to 22.
	 */
	public static void fundLSWTCXData(JJLSWTCXProtocol ptl, String[][] Datas, int[][] colors) {
		int tfontColor = Theme.jyZDPColor[1];
		int geValueDataColor = Theme.jyZDPColor[1];
		// The configuration is read after the colors are chosen but before any row is touched, so
		// a configuration failure leaves the grid unchanged.
		fund_lswtcx_id=FundQueryFieldsConfigs.init_jj_lswtcx_id();
		for (int i = 0; i < Datas.length; i++) {
			for(int j=0;j<fund_lswtcx_id.length;j++){
				switch (fund_lswtcx_id[j]) {
	  			case 0:
	  				setData(Datas, colors, i, j, ptl.resp_jjdm_s[i], tfontColor);
	  				break;
	  			case 1:
	  				setData(Datas, colors, i, j, ptl.resp_jjmc_s[i], tfontColor);
	  				break;
	  			case 2:
	  				setData(Datas, colors, i, j, ptl.resp_jjgsdm_s[i], tfontColor);
	  				break;
	  			case 3:
	  				setData(Datas, colors, i, j, ptl.resp_jjgsmc_s[i], tfontColor);
	  				break;
	  			case 4:
	  				setData(Datas, colors, i, j, ptl.resp_lsh_s[i], tfontColor);
	  				break;
	  			case 5:
	  				setData(Datas, colors, i, j, ptl.resp_jylx_s[i], tfontColor);
	  				break;
	  			case 6:
	  				setData(Datas, colors, i, j, ptl.resp_wtje_s[i], tfontColor);
	  				break;
	  			case 7:
	  				setData(Datas, colors, i, j, ptl.resp_wtsl_s[i], tfontColor);
	  				break;
	  			case 8:
	  				setData(Datas, colors, i, j, ptl.resp_wtrq_s[i], tfontColor);
	  				break;
	  			case 9:
	  				setData(Datas, colors, i, j, ptl.resp_wtsj_s[i], tfontColor);
	  				break;
	  			case 10:
	  				setData(Datas, colors, i, j, ptl.resp_jjzhdm_s[i], tfontColor);
	  				break;
	  			case 11:
	  				setData(Datas, colors, i, j, ptl.resp_shfs_s[i], tfontColor);
	  				break;
	  			case 12:
	  				setData(Datas, colors, i, j, ptl.resp_fsbz_s[i], tfontColor);
	  				break;
	  			case 13:
	  				setData(Datas, colors, i, j, ptl.resp_hfbz_s[i], tfontColor);
	  				break;
	  			case 14:
	  				setData(Datas, colors, i, j, ptl.resp_jyzh_s[i], tfontColor);
	  				break;
	  			case 15:
	  				// Cases 15 and 16 use geValueDataColor, which holds the same theme color as
	  				// tfontColor, so every column still looks the same.
	  				setData(Datas, colors, i, j, ptl.resp_tadm_s[i], geValueDataColor);
	  				break;
	  			case 16:
	  				setData(Datas, colors, i, j, ptl.resp_zjzh_s[i], geValueDataColor);
	  				break;
	  			case 17:
	  				setData(Datas, colors, i, j, ptl.resp_wtzt_s[i], tfontColor);
	  				break;
	  			case 18:
	  				setData(Datas, colors, i, j, ptl.resp_wtsm_s[i], tfontColor);
	  				break;
	  			case 19:
	  				setData(Datas, colors, i, j, ptl.resp_ywmc_s[i], tfontColor);
	  				break;
				}
			}

		}
	}

	// 基金委托查询Data的标题
	public static String[] fund_wtcx_titles;
	/**
	 * Holds the id list loaded by the most recent fundWTCXData call.
	 */
	public static int[] fund_wtcx_id;
	public static String[] fundwtDataTitle() {
		// Loads titles through init_jj_drwtcx_titles, the title source paired with
		// init_jj_drwtcx_id in fundWTCXData.
		fund_wtcx_titles=FundQueryFieldsConfigs.init_jj_drwtcx_titles();
		return fund_wtcx_titles;
	}

	/**
	 * Uses the same id-to-field table as fundchedanData, fundyywtData and fundyycdData on
	 * JJWTCXProtocol. These grids differ only in which configuration list picks the columns.
	 */
	public static void fundWTCXData(JJWTCXProtocol ptl, String[][] Datas, int[][] colors) {
		fund_wtcx_id=FundQueryFieldsConfigs.init_jj_drwtcx_id();
		int fontColor = Theme.jyZDPColor[1];
		for (int i = 0; i < Datas.length; i++) {
			for(int j=0;j<fund_wtcx_id.length;j++){
				// Ids outside 0 to 22 leave the cell untouched, so a caller that reuses a grid may
				// still see values from an earlier fill in those cells.
				switch (fund_wtcx_id[j]) {
					case 0:
						setData(Datas, colors, i, j, ptl.resp_jjdm_s[i], fontColor);
						break;
					case 1:
						setData(Datas, colors, i, j, ptl.resp_jjmc_s[i], fontColor);
						break;
					case 2:
						setData(Datas, colors, i, j, ptl.resp_jjgsdm_s[i], fontColor);
						break;
					case 3:
						setData(Datas, colors, i, j, ptl.resp_jjgsmc_s[i], fontColor);
						break;
					case 4:
						setData(Datas, colors, i, j, ptl.resp_lsh_s[i], fontColor);
						break;
					case 5:
						setData(Datas, colors, i, j, ptl.resp_jylx_s[i], fontColor);
						break;
					case 6:
						setData(Datas, colors, i, j, ptl.resp_wtje_s[i], fontColor);
						break;
					case 7:
						setData(Datas, colors, i, j, ptl.resp_wtsl_s[i], fontColor);
						break;
					case 8:
						setData(Datas, colors, i, j, ptl.resp_wtrq_s[i], fontColor);
						break;
					case 9:
						setData(Datas, colors, i, j, ptl.resp_wtsj_s[i], fontColor);
						break;
					case 10:
						setData(Datas, colors, i, j, ptl.resp_jjzhdm_s[i], fontColor);
						break;
					case 11:
						setData(Datas, colors, i, j, ptl.resp_shfs_s[i], fontColor);
						break;
					case 12:
						setData(Datas, colors, i, j, ptl.resp_fsbz_s[i], fontColor);
						break;
					case 13:
						setData(Datas, colors, i, j, ptl.resp_hfbz_s[i], fontColor);
						break;
					case 14:
						setData(Datas, colors, i, j, ptl.resp_jyzh_s[i], fontColor);
						break;
					case 15:
						setData(Datas, colors, i, j, ptl.resp_tadm_s[i], fontColor);
						break;
					case 16:
						setData(Datas, colors, i, j, ptl.resp_zjzh_s[i], fontColor);
						break;
					case 17:
						setData(Datas, colors, i, j, ptl.resp_wtzt_s[i], fontColor);
						break;
					case 18:
						setData(Datas, colors, i, j, ptl.resp_wtsm_s[i], fontColor);
						break;
					case 19:
						setData(Datas, colors, i, j, ptl.resp_ywmc_s[i], fontColor);
						break;
					case 20:
						setData(Datas, colors, i, j, ptl.resp_sCjsl_s[i], fontColor);
						break;
					case 21:
						setData(Datas, colors, i, j, ptl.resp_sFxdjdm_s[i], fontColor);
						break;
					case 22:
						setData(Datas, colors, i, j, ptl.resp_wsFxdjsm_s[i], fontColor);
						break;
				}
			}

		}
	}

	// 基金成交查询Data的标题
	public static String[] fund_cjcx_titles;

	/**
	 * Holds the id list loaded by the most recent fundCJCXData call.
	 */
	public static int[] fund_cjcx_id;
	public static String[] fundcjcxDataTitle() {
		// Reloads the trade-query titles on every call and caches them in fund_cjcx_titles.
		fund_cjcx_titles=FundQueryFieldsConfigs.init_jj_drcjcx_titles();
		return fund_cjcx_titles;
	}

	/**
	 * Maps ids 0 to 24 onto JJCJCXProtocol arrays, all drawn with theme index 1.
	 */
	public static void fundCJCXData(JJCJCXProtocol ptl, String[][] Datas, int[][] colors) {
		fund_cjcx_id = FundQueryFieldsConfigs.init_jj_drcjcx_id();
		int fontColor = Theme.jyZDPColor[1];
		for (int i = 0; i < Datas.length; i++) {
			for(int j=0;j<fund_cjcx_id.length;j++){
				switch (fund_cjcx_id[j]) {
					case 0:
						setData(Datas, colors, i, j, ptl.resp_jjdm_s[i], fontColor);
						break;
					case 1:
						setData(Datas, colors, i, j, ptl.resp_jjmc_s[i], fontColor);
						break;
					case 2:
						setData(Datas, colors, i, j, ptl.resp_jjgsdm_s[i], fontColor);
						break;
					case 3:
						setData(Datas, colors, i, j, ptl.resp_jjgsmc_s[i], fontColor);
						break;
					case 4:
						// Id 4 reads resp_wtlsh_s and id 5 reads resp_lsh_s, two separate arrays
						// that must not be swapped when editing this table.
						setData(Datas, colors, i, j, ptl.resp_wtlsh_s[i], fontColor);
						break;
					case 5:
						setData(Datas, colors, i, j, ptl.resp_lsh_s[i], fontColor);
						break;
					case 6:
						setData(Datas, colors, i, j, ptl.resp_wtrq_s[i], fontColor);
						break;
					case 7:
						setData(Datas, colors, i, j, ptl.resp_wtsl_s[i], fontColor);
						break;
					case 8:
						setData(Datas, colors, i, j, ptl.resp_wtje_s[i], fontColor);
						break;
					case 9:
						setData(Datas, colors, i, j, ptl.resp_cjrq_s[i], fontColor);
						break;
					case 10:
						setData(Datas, colors, i, j, ptl.resp_cjsj_s[i], fontColor);
						break;
					case 11:
						setData(Datas, colors, i, j, ptl.resp_cjsl_s[i], fontColor);
						break;
					case 12:
						setData(Datas, colors, i, j, ptl.resp_cjje_s[i], fontColor);
						break;
					case 13:
						setData(Datas, colors, i, j, ptl.resp_cjjg_s[i], fontColor);
						break;
					case 14:
						setData(Datas, colors, i, j, ptl.resp_jjzhdm_s[i], fontColor);
						break;
					case 15:
						setData(Datas, colors, i, j, ptl.resp_ywmc_s[i], fontColor);
						break;
					case 16:
						setData(Datas, colors, i, j, ptl.resp_sxf_s[i], fontColor);
						break;
					case 17:
						setData(Datas, colors, i, j, ptl.resp_yhs_s[i], fontColor);
						break;
					case 18:
						setData(Datas, colors, i, j, ptl.resp_qtf_s[i], fontColor);
						break;
					case 19:
						setData(Datas, colors, i, j, ptl.resp_jyzh_s[i], fontColor);
						break;
					case 20:
						setData(Datas, colors, i, j, ptl.resp_tadm_s[i], fontColor);
						break;
					case 21:
						setData(Datas, colors, i, j, ptl.resp_zjzh_s[i], fontColor);
						break;
					case 22:
						setData(Datas, colors, i, j, ptl.resp_jylx_s[i], fontColor);
						break;
					case 23:
						setData(Datas, colors, i, j, ptl.resp_sFxdjdm_s[i], fontColor);
						break;
					case 24:
						setData(Datas, colors, i, j, ptl.resp_wsFxdjsm_s[i], fontColor);
						break;
				}
			}
		}
	}

	// 基金历史成交查询Data的标题
	public static String[] fund_lscjcx_titles;
	/**
	 * Holds the id list loaded by the most recent fundLSCJCXData call.
	 */
	public static int[] fund_lscjcx_id;

	public static String[] fundlscjcxDataTitle() {
		// Returns a fresh configuration array on each call and keeps it in fund_lscjcx_titles.
		fund_lscjcx_titles = FundQueryFieldsConfigs.init_jj_lscjcx_titles();
		return fund_lscjcx_titles;
	}

	/**
	 * Uses the same id-to-field table as fundCJCXData for ids 0 to 22 but over JJLSCJCXProtocol,
	 * and has no cases for ids 23 and 24.
	 */
	public static void fundLSCJCXData(JJLSCJCXProtocol ptl, String[][] Datas, int[][] colors) {
		fund_lscjcx_id = FundQueryFieldsConfigs.init_jj_lscjcx_id();
		int fontColor = Theme.jyZDPColor[1];

		for(int i=0;i<Datas.length;i++){

			for(int j=0;j<fund_lscjcx_id.length;j++){
				switch (fund_lscjcx_id[j]) {
				case 0:
					setData(Datas, colors, i, j, ptl.resp_jjdm_s[i], fontColor);
					break;
				case 1:
					setData(Datas, colors, i, j, ptl.resp_jjmc_s[i], fontColor);
					break;
				case 2:
					setData(Datas, colors, i, j, ptl.resp_jjgsdm_s[i], fontColor);
					break;
				case 3:
					setData(Datas, colors, i, j, ptl.resp_jjgsmc_s[i], fontColor);
					break;
				case 4:
					setData(Datas, colors, i, j, ptl.resp_wtlsh_s[i], fontColor);
					break;
				case 5:
					setData(Datas, colors, i, j, ptl.resp_lsh_s[i], fontColor);
					break;
				case 6:
					setData(Datas, colors, i, j, ptl.resp_wtrq_s[i], fontColor);
					break;
				case 7:
					setData(Datas, colors, i, j, ptl.resp_wtsl_s[i], fontColor);
					break;
				case 8:
					setData(Datas, colors, i, j, ptl.resp_wtje_s[i], fontColor);
					break;
				case 9:
					setData(Datas, colors, i, j, ptl.resp_cjrq_s[i], fontColor);
					break;
				case 10:
					setData(Datas, colors, i, j, ptl.resp_cjsj_s[i], fontColor);
					break;
				case 11:
					setData(Datas, colors, i, j, ptl.resp_cjsl_s[i], fontColor);
					break;
				case 12:
					setData(Datas, colors, i, j, ptl.resp_cjje_s[i], fontColor);
					break;
				case 13:
					setData(Datas, colors, i, j, ptl.resp_cjjg_s[i], fontColor);
					break;
				case 14:
					setData(Datas, colors, i, j, ptl.resp_jjzhdm_s[i], fontColor);
					break;
				case 15:
					setData(Datas, colors, i, j, ptl.resp_ywmc_s[i], fontColor);
					break;
				case 16:
					setData(Datas, colors, i, j, ptl.resp_sxf_s[i], fontColor);
					break;
				case 17:
					setData(Datas, colors, i, j, ptl.resp_yhs_s[i], fontColor);
					break;
				case 18:
					setData(Datas, colors, i, j, ptl.resp_qtf_s[i], fontColor);
					break;
				case 19:
					setData(Datas, colors, i, j, ptl.resp_jyzh_s[i], fontColor);
					break;
				case 20:
					setData(Datas, colors, i, j, ptl.resp_tadm_s[i], fontColor);
					break;
				case 21:
					setData(Datas, colors, i, j, ptl.resp_zjzh_s[i], fontColor);
					break;
				case 22:
					setData(Datas, colors, i, j, ptl.resp_jylx_s[i], fontColor);
					break;
				}
			}
		}

	}

	// 基金代码查询Data的标题
	public static String[] funddmcxDataTitle() {
		// Returns the shared five-title static array directly.
		return fund_dmcx_titles;
	}

	/**
	 * Fixed five-column layout that matches fund_dmcx_titles. Unlike fundUserFundsData, it passes
	 * values through without substitution, so empty strings stay empty in the grid.
	 */
	public static void fundDMCXData(JJHQCXProtocol ptl, String[][] Datas, int[][] colors) {
		int tfontColor = Theme.jyZDPColor[1];
		int geValueDataColor = Theme.jyZDPColor[1];
		for (int i = 0; i < Datas.length; i++) {
			colors[i][0] = tfontColor;

			setData(Datas, colors, i, 0, ptl.resp_ztbz_s[i], geValueDataColor);
			setData(Datas, colors, i, 1, ptl.resp_jjdm_s[i], geValueDataColor);
			setData(Datas, colors, i, 2, ptl.resp_jjmc_s[i], geValueDataColor);
			setData(Datas, colors, i, 3, ptl.resp_gsmc_s[i], geValueDataColor);
			setData(Datas, colors, i, 4, ptl.resp_jjjg_s[i], geValueDataColor);
		}
	}

	// 基金定时查询Data的标题
	public static String[] fund_dscx_titles;
	/**
	 * Holds the id list loaded by the most recent fundDSCXData call.
	 */
	public static int[] fund_dscx_id;
	public static String[] funddscxDataTitle() {
		// Reloads the scheduled-query titles on every call.
		fund_dscx_titles=FundQueryFieldsConfigs.init_jj_dscx_titles();
		return fund_dscx_titles;
	}

	/**
	 * Maps ids 0 to 26 onto JJDSCXProtocol arrays; ids 25 and 26 show resp_shfs_s and
	 * resp_shfssm_s.
	 */
	public static void fundDSCXData(JJDSCXProtocol ptl, String[][] Datas, int[][] colors) {
		fund_dscx_id=FundQueryFieldsConfigs.init_jj_dscx_id();
		int fontColor = Theme.jyZDPColor[1];
		for(int i=0;i<Datas.length;i++){

			for(int j=0;j<fund_dscx_id.length;j++){
				switch (fund_dscx_id[j]) {
				case 0:
					setData(Datas, colors, i, j, ptl.resp_jjdm_s[i], fontColor);
					break;
				case 1:
					setData(Datas, colors, i, j, ptl.resp_jjmc_s[i], fontColor);
					break;
				case 2:
					setData(Datas, colors, i, j, ptl.resp_jjfe_s[i], fontColor);
					break;
				case 3:
					setData(Datas, colors, i, j, ptl.resp_jysl_s[i], fontColor);
					break;
				case 4:
					setData(Datas, colors, i, j, ptl.resp_shzq_s[i], fontColor);
					break;
				case 5:
					setData(Datas, colors, i, j, ptl.resp_shrq_s[i], fontColor);
					break;
				case 6:
					setData(Datas, colors, i, j, ptl.resp_kkrq_s[i], fontColor);
					break;
				case 7:
					setData(Datas, colors, i, j, ptl.resp_clrq_s[i], fontColor);
					break;
				case 8:
					setData(Datas, colors, i, j, ptl.resp_ksrq_s[i], fontColor);
					break;
				case 9:
					setData(Datas, colors, i, j, ptl.resp_zzrq_s[i], fontColor);
					break;
				case 10:
					setData(Datas, colors, i, j, ptl.resp_scsb_s[i], fontColor);
					break;
				case 11:
					setData(Datas, colors, i, j, ptl.resp_lxkksbcs_s[i], fontColor);
					break;
				case 12:
					setData(Datas, colors, i, j, ptl.resp_wtbh_s[i], fontColor);
					break;
				case 13:
					setData(Datas, colors, i, j, ptl.resp_jjfxdjsm_s[i], fontColor);
					break;
				case 14:
					setData(Datas, colors, i, j, ptl.resp_wtrq_s[i], fontColor);
					break;
				case 15:
					setData(Datas, colors, i, j, ptl.resp_lsh_s[i], fontColor);
					break;
				case 16:
					setData(Datas, colors, i, j, ptl.resp_jjgsdm_s[i], fontColor);
					break;
				case 17:
					setData(Datas, colors, i, j, ptl.resp_jjgsmc_s[i], fontColor);
					break;
				case 18:
					setData(Datas, colors, i, j, ptl.resp_jjzh_s[i], fontColor);
					break;
				case 19:
					setData(Datas, colors, i, j, ptl.resp_cgcszdxz_s[i], fontColor);
					break;
				case 20:
					setData(Datas, colors, i, j, ptl.resp_zqnclbz_s[i], fontColor);
					break;
				case 21:
					setData(Datas, colors, i, j, ptl.resp_zqnclbzsm_s[i], fontColor);
					break;
				case 22:
					setData(Datas, colors, i, j, ptl.resp_cwh_s[i], fontColor);
					break;
				case 23:
					setData(Datas, colors, i, j, ptl.resp_cwxx_s[i], fontColor);
					break;
				case 24:
					setData(Datas, colors, i, j, ptl.resp_bz_s[i], fontColor);
					break;
				case 25:
					setData(Datas, colors, i, j, ptl.resp_shfs_s[i], fontColor);
					break;
				case 26:
					setData(Datas, colors, i, j, ptl.resp_shfssm_s[i], fontColor);
					break;

				}
			}
		}
	}

	// 基金定投查询Data的标题
	public static String[] funddtcxDataTitle() {
		// Returns the 30-title static array shared by all callers; its entries line up with
		// columns 0 to 29 of fundDTCXData.
		return fund_dtcx_titles;
	}

	/**
	 * Fixed 30-column layout, so each Datas[i] and colors[i] must hold at least 30 slots.
	 */
	public static void fundDTCXData(JJDTCXProtocol ptl, String[][] Datas, int[][] colors) {
		int tfontColor = Theme.jyZDPColor[1];
		int geValueDataColor = Theme.jyZDPColor[1];
		for (int i = 0; i < Datas.length; i++) {
			colors[i][0] = tfontColor;
			// 周期内处理标志
			String zhuceStatus = "---";
			// The first six columns are copied as received; only some later columns swap empty
			// strings for "---".
			setData(Datas, colors, i, 0, ptl.resp_tzms_s[i], geValueDataColor);
			setData(Datas, colors, i, 1, ptl.resp_jjdm_s[i], geValueDataColor);
			setData(Datas, colors, i, 2, ptl.resp_jjmc_s[i], geValueDataColor);
			setData(Datas, colors, i, 3, ptl.resp_jyje_s[i], geValueDataColor);
			setData(Datas, colors, i, 4, ptl.resp_kkzq_s[i], geValueDataColor);
			setData(Datas, colors, i, 5, ptl.resp_kkrq_s[i], geValueDataColor);
			// The "---" substitution calls equals on the element, so it needs a non-null entry in
			// resp_dqcs_s and in the other arrays treated this way.
			setData(Datas, colors, i, 6, ptl.resp_dqcs_s[i].equals("") ? "---" : ptl.resp_dqcs_s[i], geValueDataColor);
			setData(Datas, colors, i, 7, ptl.resp_clrq_s[i], geValueDataColor);
			setData(Datas, colors, i, 8, ptl.resp_qmzlsm_s[i], geValueDataColor);
			setData(Datas, colors, i, 9, ptl.resp_qmcs_s[i].equals("") ? "---" : ptl.resp_qmcs_s[i], geValueDataColor);
			setData(Datas, colors, i, 10, ptl.resp_ksrq_s[i], geValueDataColor);
			setData(Datas, colors, i, 11, ptl.resp_zzrq_s[i], geValueDataColor);
			setData(Datas, colors, i, 12, ptl.resp_scsb_s[i], geValueDataColor);
			setData(Datas, colors, i, 13, ptl.resp_lxkksbcs_s[i], geValueDataColor);
			setData(Datas, colors, i, 14, ptl.resp_wtbh_s[i], geValueDataColor);
			setData(Datas, colors, i, 15, ptl.resp_jjfxdj_s[i], geValueDataColor);
			setData(Datas, colors, i, 16, ptl.resp_wtrq_s[i], geValueDataColor);
			setData(Datas, colors, i, 17, ptl.resp_lsh_s[i], geValueDataColor);
			setData(Datas, colors, i, 18, ptl.resp_jjgsdm_s[i], geValueDataColor);
			setData(Datas, colors, i, 19, ptl.resp_jjgsmq_s[i], geValueDataColor);
			setData(Datas, colors, i, 20, ptl.resp_jjzh_s[i], geValueDataColor);
			setData(Datas, colors, i, 21, ptl.resp_cgcszdxz_s[i].equals("") ? "---" : ptl.resp_cgcszdxz_s[i], geValueDataColor);
			setData(Datas, colors, i, 22, ptl.resp_ycgcs_s[i].equals("") ? "---" : ptl.resp_ycgcs_s[i], geValueDataColor);
			setData(Datas, colors, i, 23, ptl.resp_cgjezdxz_s[i].equals("") ? "---" : ptl.resp_cgjezdxz_s[i], geValueDataColor);
			setData(Datas, colors, i, 24, ptl.resp_ycgje_s[i].equals("") ? "---" : ptl.resp_ycgje_s[i], geValueDataColor);
			setData(Datas, colors, i, 25, ptl.resp_cgkkcs_s[i], geValueDataColor);
			// Maps resp_zqnclbz_s to display text: "0" becomes 未处理 (not processed), "1" becomes
			// 处理成功 (processed successfully) and "2" becomes 处理失败 (processing failed). Any other
			// value, including an empty one, keeps the "---" default set at the start of the row.
			if (ptl.resp_zqnclbz_s[i].equals("0")) {
				zhuceStatus = "未处理";
			} else {
				if (ptl.resp_zqnclbz_s[i].equals("1")) {
					zhuceStatus = "处理成功";
				} else {
					if (ptl.resp_zqnclbz_s[i].equals("2")) {
						zhuceStatus = "处理失败";
					}
				}
			}
			// Column 26 shows the derived status text rather than the raw resp_zqnclbz_s code.
			setData(Datas, colors, i, 26, zhuceStatus, geValueDataColor);
			setData(Datas, colors, i, 27, ptl.resp_cwh_s[i].equals("") ? "---" : ptl.resp_cwh_s[i], geValueDataColor);
			setData(Datas, colors, i, 28, ptl.resp_cwxx_s[i].equals("") ? "---" : ptl.resp_cwxx_s[i], geValueDataColor);
			setData(Datas, colors, i, 29, ptl.resp_bz_s[i].equals("") ? "---" : ptl.resp_bz_s[i], geValueDataColor);
		}
	}


	/**
	 * Writes one cell and its color together so text and color stay aligned. Neither index is
	 * range-checked, so a grid smaller than the layout throws ArrayIndexOutOfBoundsException, and
	 * cells written before the failure stay written.
	 */
	private static void setData(String[][] Datas, int[][] colors, int i, int j, String v, int c) {
		Datas[i][j] = v;
		colors[i][j] = c;
	}
	/**
	 * ETF基金认购查询的标题
	 */
	public static String[] jj_etf_rgcx_titles;
	/**
	 * Holds the id list loaded by the most recent get_jj_etf_rgcx_date call.
	 */
	public static int[] jj_etf_rgcx_id;
	public static String[] get_jj_etf_rgcx_titles() {
		// Reloads the ETF subscription titles on each call and caches them.
		jj_etf_rgcx_titles = FundQueryFieldsConfigs.init_jj_etf_rgcx_titles();
		return jj_etf_rgcx_titles;
	}

	/**
	 * ETF基金认购查询的Data
	 */
	public static void get_jj_etf_rgcx_date(JJETFRGCXProtocol ptl, String[][] Datas, int[][] colors) {
		// Maps ids 0 to 25 onto JJETFRGCXProtocol arrays, which are named without the _s suffix
		// the other protocols use.
		jj_etf_rgcx_id = FundQueryFieldsConfigs.init_jj_etf_rgcx_id();
		int fontColor = Theme.jyZDPColor[1];
		for (int i = 0; i < Datas.length; i++) {
			for (int j = 0; j < jj_etf_rgcx_id.length; j++) {
				switch (jj_etf_rgcx_id[j]) {
					case 0:
						setData(Datas, colors, i, j, ptl.resp_wtbh[i], fontColor);
						break;
					case 1:
						setData(Datas, colors, i, j, ptl.resp_wtrq[i], fontColor);
						break;
					case 2:
						setData(Datas, colors, i, j, ptl.resp_wtsj[i], fontColor);
						break;
					case 3:
						setData(Datas, colors, i, j, ptl.resp_etfdm[i], fontColor);
						break;
					case 4:
						setData(Datas, colors, i, j, ptl.resp_etfmc[i], fontColor);
						break;
					case 5:
						setData(Datas, colors, i, j, ptl.resp_bz[i], fontColor);
						break;
					case 6:
						setData(Datas, colors, i, j, ptl.resp_bzsm[i], fontColor);
						break;
					case 7:
						setData(Datas, colors, i, j, ptl.resp_gddm[i], fontColor);
						break;
					case 8:
						setData(Datas, colors, i, j, ptl.resp_etfrgdm[i], fontColor);
						break;
					case 9:
						setData(Datas, colors, i, j, ptl.resp_etfrgmc[i], fontColor);
						break;
					case 10:
						setData(Datas, colors, i, j, ptl.resp_mmbz[i], fontColor);
						break;
					case 11:
						setData(Datas, colors, i, j, ptl.resp_mmbzsm[i], fontColor);
						break;
					case 12:
						setData(Datas, colors, i, j, ptl.resp_wtsl[i], fontColor);
						break;
					case 13:
						setData(Datas, colors, i, j, ptl.resp_wtje[i], fontColor);
						break;
					case 14:
						setData(Datas, colors, i, j, ptl.resp_wtdjje[i], fontColor);
						break;
					case 15:
						setData(Datas, colors, i, j, ptl.resp_wybl[i], fontColor);
						break;
					case 16:
						setData(Datas, colors, i, j, ptl.resp_df[i], fontColor);
						break;
					case 17:
						setData(Datas, colors, i, j, ptl.resp_ztsm[i], fontColor);
						break;
					case 18:
						setData(Datas, colors, i, j, ptl.resp_cdbz[i], fontColor);
						break;
					case 19:
						setData(Datas, colors, i, j, ptl.resp_cdbzsm[i], fontColor);
						break;
					case 20:
						setData(Datas, colors, i, j, ptl.resp_gfrgdjdm[i], fontColor);
						break;
					case 21:
						setData(Datas, colors, i, j, ptl.resp_sgwtrq[i], fontColor);
						break;
					case 22:
						setData(Datas, colors, i, j, ptl.resp_sgwtxh[i], fontColor);
						break;
					case 23:
						setData(Datas, colors, i, j, ptl.resp_qszqbz[i], fontColor);
						break;
					case 24:
						setData(Datas, colors, i, j, ptl.resp_qszqsm[i], fontColor);
						break;
					case 25:
						setData(Datas, colors, i, j, ptl.resp_sCzrq[i], fontColor);
						break;
				}
			}
		}
	}

    /**
     * 新基本产品查询标题
     */
	public static int[] jj_xjb_cpcx_id;
    /**
     * Caches the titles from the most recent get_jj_xjb_cpcx_titles call; jj_xjb_cpcx_id above
     * likewise holds the latest id list.
     */
    public static String[] jj_xjb_cpcx_titles;

    public static String[] get_jj_xjb_cpcx_titles() {
        // Reloads the product titles from configuration on each call.
        jj_xjb_cpcx_titles = FundQueryFieldsConfigs.init_jj_xjb_cpcx_titles();
        return jj_xjb_cpcx_titles;
    }

    /**
     * 新基本产品查询Data
     */
    public static void get_jj_xjb_cpcx_data(JJXJBCPCXProtocol ptl, String[][] Datas, int[][] colors) {
        // Maps ids 0 to 13 onto JJXJBCPCXProtocol arrays with theme index 1 for all cells.
        jj_xjb_cpcx_id = FundQueryFieldsConfigs.init_jj_xjb_cpcx_id();
        int fontColor = Theme.jyZDPColor[1];
        for (int i = 0; i < Datas.length; i++) {
            for (int j = 0; j < jj_xjb_cpcx_id.length; j++) {
                switch (jj_xjb_cpcx_id[j]) {
					case 0:
						setData(Datas, colors, i, j, ptl.resp_cpdm[i], fontColor);
						break;
					case 1:
						setData(Datas, colors, i, j, ptl.resp_cpmc[i], fontColor);
						break;
					case 2:
						setData(Datas, colors, i, j, ptl.resp_cpgsdm[i], fontColor);
						break;
					case 3:
						setData(Datas, colors, i, j, ptl.resp_cpgsmc[i], fontColor);
						break;
					case 4:
						setData(Datas, colors, i, j, ptl.resp_jjzh[i], fontColor);
						break;
					case 5:
						setData(Datas, colors, i, j, ptl.resp_jyzh[i], fontColor);
						break;
					case 6:
						setData(Datas, colors, i, j, ptl.resp_lsh[i], fontColor);
						break;
					case 7:
						setData(Datas, colors, i, j, ptl.resp_qsrq[i], fontColor);
						break;
					case 8:
						setData(Datas, colors, i, j, ptl.resp_qssj[i], fontColor);
						break;
					case 9:
						setData(Datas, colors, i, j, ptl.resp_bled[i], fontColor);
						break;
					case 10:
						setData(Datas, colors, i, j, ptl.resp_blqx[i], fontColor);
						break;
					case 11:
						setData(Datas, colors, i, j, ptl.resp_ztsmbz[i], fontColor);
						break;
					case 12:
						setData(Datas, colors, i, j, ptl.resp_ztsm[i], fontColor);
						break;
					case 13:
						setData(Datas, colors, i, j, ptl.resp_ztqx[i], fontColor);
						break;
                }
            }
        }
    }

    /**
     * 新基本预约取款查询标题
     */
    public static String[] jj_xjb_yyqk_titles;
	/**
	 * Holds the id list loaded by the most recent get_jj_xjb_yyqk_data call.
	 */
	public static int[] jj_xjb_yyqk_id;

    public static String[] get_jj_xjb_yyqk_titles() {
        // Reloads the reserved-withdrawal titles on each call.
        jj_xjb_yyqk_titles = FundQueryFieldsConfigs.init_jj_xjb_yyqk_titles();
        return jj_xjb_yyqk_titles;
    }

    /**
     * 新基本预约取款查询Data
     */
    public static void get_jj_xjb_yyqk_data(JJYYQKCXProtocol ptl, String[][] Datas, int[][] colors) {
        // Maps ids 0 to 9 onto JJYYQKCXProtocol arrays; every row is handled the same way, with no
        // per-value formatting.
        jj_xjb_yyqk_id = FundQueryFieldsConfigs.init_jj_xjb_yyqk_id();
        int fontColor = Theme.jyZDPColor[1];
        for (int i = 0; i < Datas.length; i++) {
            for (int j = 0; j < jj_xjb_yyqk_id.length; j++) {
                switch (jj_xjb_yyqk_id[j]) {
					case 0:
						setData(Datas, colors, i, j, ptl.resp_wtbh[i], fontColor);
						break;
					case 1:
						setData(Datas, colors, i, j, ptl.resp_wtrq[i], fontColor);
						break;
					case 2:
						setData(Datas, colors, i, j, ptl.resp_yyqkr[i], fontColor);
						break;
					case 3:
						setData(Datas, colors, i, j, ptl.resp_cpgsdm[i], fontColor);
						break;
					case 4:
						setData(Datas, colors, i, j, ptl.resp_cpdm[i], fontColor);
						break;
					case 5:
						setData(Datas, colors, i, j, ptl.resp_bzbz[i], fontColor);
						break;
					case 6:
						setData(Datas, colors, i, j, ptl.resp_bzsm[i], fontColor);
						break;
					case 7:
						setData(Datas, colors, i, j, ptl.resp_yyqkje[i], fontColor);
						break;
					case 8:
						setData(Datas, colors, i, j, ptl.resp_ztbz[i], fontColor);
						break;
					case 9:
						setData(Datas, colors, i, j, ptl.resp_ztsm[i], fontColor);
						break;
                }
            }
        }
    }


    /**
     * 新基本协议查询标题
     */
    public static String[] jj_xjb_xycx_titles;

    /**
     * Holds the id list loaded by the most recent get_jj_xjb_xycx_data call.
     */
    public static int[] jj_xjb_xycx_id;

    public static String[] get_jj_xjb_xycx_titles() {
        // Reloads the agreement titles on each call and caches them in jj_xjb_xycx_titles.
        jj_xjb_xycx_titles = FundQueryFieldsConfigs.init_jj_xjb_xycx_titles();
        return jj_xjb_xycx_titles;
    }

    /**
     * 新基本协议查询Data
     */
    public static void get_jj_xjb_xycx_data(JJXJBXYQYProtocol ptl, String[][] Datas, int[][] colors) {
        // Maps ids 0 to 12 onto JJXJBXYQYProtocol arrays; get_jj_xjb_jhzcgl_data uses the same
        // table with a different id list.
        jj_xjb_xycx_id = FundQueryFieldsConfigs.init_jj_xjb_xycx_id();
        int fontColor = Theme.jyZDPColor[1];
        for (int i = 0; i < Datas.length; i++) {
            for (int j = 0; j < jj_xjb_xycx_id.length; j++) {
                switch (jj_xjb_xycx_id[j]) {
					case 0:
						setData(Datas, colors, i, j, ptl.resp_cpdm[i], fontColor);
						break;
					case 1:
						setData(Datas, colors, i, j, ptl.resp_cpmc[i], fontColor);
						break;
					case 2:
						setData(Datas, colors, i, j, ptl.resp_ztbz[i], fontColor);
						break;
					case 3:
						setData(Datas, colors, i, j, ptl.resp_ztsm[i], fontColor);
						break;
					case 4:
						setData(Datas, colors, i, j, ptl.resp_cpgsdm[i], fontColor);
						break;
					case 5:
						setData(Datas, colors, i, j, ptl.resp_cpgsmc[i], fontColor);
						break;
					case 6:
						setData(Datas, colors, i, j, ptl.resp_lczh[i], fontColor);
						break;
					case 7:
						setData(Datas, colors, i, j, ptl.resp_jyzh[i], fontColor);
						break;
					case 8:
						setData(Datas, colors, i, j, ptl.resp_htlxbz[i], fontColor);
						break;
					case 9:
						setData(Datas, colors, i, j, ptl.resp_htlxbzsm[i], fontColor);
						break;
					case 10:
						setData(Datas, colors, i, j, ptl.resp_lsh[i], fontColor);
						break;
					case 11:
						setData(Datas, colors, i, j, ptl.resp_qsrq[i], fontColor);
						break;
					case 12:
						setData(Datas, colors, i, j, ptl.resp_qssj[i], fontColor);
						break;
                }
            }
        }
    }
//新基本计划资产管理
	public static String[] jj_xjb_jhzcgl_titles;
	/**
	 * Holds the id list loaded by the most recent get_jj_xjb_jhzcgl_data call.
	 */
	public static int[] jj_xjb_jhzcgl_id;

	public static String[] get_jj_xjb_jhzcgl_titles() {
		// Reloads the plan-asset titles on each call.
		jj_xjb_jhzcgl_titles = FundQueryFieldsConfigs.init_jj_xjb_jhzcgl_titles();
		return jj_xjb_jhzcgl_titles;
	}

	/**
	 * 新基本计划资产管理Data
	 */

	public static void get_jj_xjb_jhzcgl_data(JJXJBXYQYProtocol ptl, String[][] Datas, int[][] colors) {
		// Reads the same JJXJBXYQYProtocol fields with the same id table as get_jj_xjb_xycx_data,
		// so the two grids differ only in the configured id lists.
		jj_xjb_jhzcgl_id = FundQueryFieldsConfigs.init_jj_xjb_jhzcgl_id();
		int fontColor = Theme.jyZDPColor[1];
		for (int i = 0; i < Datas.length; i++) {
			for (int j = 0; j < jj_xjb_jhzcgl_id.length; j++) {
				switch (jj_xjb_jhzcgl_id[j]) {
					case 0:
						setData(Datas, colors, i, j, ptl.resp_cpdm[i], fontColor);
						break;
					case 1:
						setData(Datas, colors, i, j, ptl.resp_cpmc[i], fontColor);
						break;
					case 2:
						setData(Datas, colors, i, j, ptl.resp_ztbz[i], fontColor);
						break;
					case 3:
						setData(Datas, colors, i, j, ptl.resp_ztsm[i], fontColor);
						break;
					case 4:
						setData(Datas, colors, i, j, ptl.resp_cpgsdm[i], fontColor);
						break;
					case 5:
						setData(Datas, colors, i, j, ptl.resp_cpgsmc[i], fontColor);
						break;
					case 6:
						setData(Datas, colors, i, j, ptl.resp_lczh[i], fontColor);
						break;
					case 7:
						setData(Datas, colors, i, j, ptl.resp_jyzh[i], fontColor);
						break;
					case 8:
						setData(Datas, colors, i, j, ptl.resp_htlxbz[i], fontColor);
						break;
					case 9:
						setData(Datas, colors, i, j, ptl.resp_htlxbzsm[i], fontColor);
						break;
					case 10:
						setData(Datas, colors, i, j, ptl.resp_lsh[i], fontColor);
						break;
					case 11:
						setData(Datas, colors, i, j, ptl.resp_qsrq[i], fontColor);
						break;
					case 12:
						setData(Datas, colors, i, j, ptl.resp_qssj[i], fontColor);
						break;
				}
			}
		}
	}

	/**
	 * 基金定期理财明细查询
	 */
	public static String[] fund_dqlcmxcx_titles;

	/**
	 * Holds the id list loaded by the most recent funddqlccxData call.
	 */
	public static int[] fund_dqlcmxcx_ID;

	public static String[] getFundDqlccxTitle() {
		// Loads titles from init_jj_dqlcmxcx_fields, which has no _titles suffix unlike the other
		// title sources, and caches them.
		fund_dqlcmxcx_titles = FundQueryFieldsConfigs.init_jj_dqlcmxcx_fields();
		return fund_dqlcmxcx_titles;
	}

	/**
	 * 定期理财明细Data
	 */

	public static void funddqlccxData(JJDQLCMXCXProtocol ptl, String[][] Datas, int[][] colors) {
		// Maps ids 0 to 7 onto JJDQLCMXCXProtocol arrays, all in theme index 1.
		fund_dqlcmxcx_ID = FundQueryFieldsConfigs.init_jj_dqlcmxcx_id();
		int fontColor = Theme.jyZDPColor[1];
		for (int i = 0; i < Datas.length; i++) {
			for (int j = 0; j < fund_dqlcmxcx_ID.length; j++) {
				switch (fund_dqlcmxcx_ID[j]) {
					case 0:
						setData(Datas, colors, i, j, ptl.resp_jjzh_s[i], fontColor);
						break;
					case 1:
						setData(Datas, colors, i, j, ptl.resp_jjjyzh_s[i], fontColor);
						break;
					case 2:
						setData(Datas, colors, i, j, ptl.resp_jjdm_s[i], fontColor);
						break;
					case 3:
						setData(Datas, colors, i, j, ptl.resp_kyfe_s[i], fontColor);
						break;
					case 4:
						setData(Datas, colors, i, j, ptl.resp_kshfe_s[i], fontColor);
						break;
					case 5:
						setData(Datas, colors, i, j, ptl.resp_kshrq_s[i], fontColor);
						break;
					case 6:
						setData(Datas, colors, i, j, ptl.resp_jjgs_s[i], fontColor);
						break;
					case 7:
						setData(Datas, colors, i, j, ptl.resp_zjzh_s[i], fontColor);
						break;

				}
			}
		}
	}

	/**
	 * 开放式基金风险查询的标题
	 */
	public static String[] jj_kfsjj_fxcx_titles;
	/**
	 * Holds the id list loaded by the most recent get_jj_kfsjj_fxcx_data call.
	 */
	public static int[] jj_kfsjj_fxcx_id;
	public static String[] get_jj_kfsjj_fxcx_titles() {
		// Loads titles through init_kfsjj_fxcx_titles, which has no jj_ prefix in its name.
		jj_kfsjj_fxcx_titles = FundQueryFieldsConfigs.init_kfsjj_fxcx_titles();
		return jj_kfsjj_fxcx_titles;
	}

	/**
	 * 开放式基金风险查询的Data
	 */
	public static void get_jj_kfsjj_fxcx_data(JJFXCXProtocol ptl, String[][] Datas, int[][] colors) {
		// Reads single-valued response fields, not per-record arrays, so every row gets the same
		// six values. The row count still comes from Datas.length.
		jj_kfsjj_fxcx_id = FundQueryFieldsConfigs.init_kfsjj_fxcx_id();
		int fontColor = Theme.jyZDPColor[1];
		for (int i = 0; i < Datas.length; i++) {
			for (int j = 0; j < jj_kfsjj_fxcx_id.length; j++) {
				switch (jj_kfsjj_fxcx_id[j]) {
					case 0:
						setData(Datas, colors, i, j, ptl.resp_leveltype, fontColor);
						break;
					case 1:
						setData(Datas, colors, i, j, ptl.resp_levelmsg, fontColor);
						break;
					case 2:
						setData(Datas, colors, i, j, ptl.resp_cpfs, fontColor);
						break;
					case 3:
						setData(Datas, colors, i, j, ptl.resp_cprq, fontColor);
						break;
					case 4:
						setData(Datas, colors, i, j, ptl.resp_wxts, fontColor);
						break;
					case 5:
						setData(Datas, colors, i, j, ptl.resp_khsx, fontColor);
						break;

				}
			}
		}
	}

	/**
	 * 基金净值查询的Data
	 *
	 * @return
	 */
	public static String[] fundjzcxDataTitle() {
		// Returns the shared eight-title static array, whose entries line up with columns 0 to 7
		// of fundJZCXData.
		return fund_jzcx_titles;
	}

	/**
	 * Fixed eight-column layout. Every empty value becomes "---" through equals, so all eight
	 * response arrays need non-null entries for each row.
	 */
	public static void fundJZCXData(JJHQCXProtocol ptl, String[][] Datas, int[][] colors) {
		int tfontColor = Theme.jyZDPColor[1];
		int geValueDataColor = Theme.jyZDPColor[1];
		for (int i = 0; i < Datas.length; i++) {
			colors[i][0] = tfontColor;
			setData(Datas, colors, i, 0, ptl.resp_jjmc_s[i].equals("") ? "---" : ptl.resp_jjmc_s[i], geValueDataColor);
			setData(Datas, colors, i, 1, ptl.resp_jjjg_s[i].equals("") ? "---" : ptl.resp_jjjg_s[i], geValueDataColor);
			setData(Datas, colors, i, 2, ptl.resp_jjljjz_s[i].equals("") ? "---" : ptl.resp_jjljjz_s[i], geValueDataColor);
			setData(Datas, colors, i, 3, ptl.resp_fxdjsm_s[i].equals("") ? "---" : ptl.resp_fxdjsm_s[i], geValueDataColor);
			setData(Datas, colors, i, 4, ptl.resp_ztbz_s[i].equals("") ? "---" : ptl.resp_ztbz_s[i], geValueDataColor);
			setData(Datas, colors, i, 5, ptl.resp_jjdm_s[i].equals("") ? "---" : ptl.resp_jjdm_s[i], geValueDataColor);
			setData(Datas, colors, i, 6, ptl.resp_gsmc_s[i].equals("") ? "---" : ptl.resp_gsmc_s[i], geValueDataColor);
			setData(Datas, colors, i, 7, ptl.resp_Jjrq_s[i].equals("") ? "---" : ptl.resp_Jjrq_s[i], geValueDataColor);
		}
	}

	/**
	 * 基金账户查询的Data
	 *
	 * @return
	 */
	public static String[] fundzhcxDataTitle() {
		// Returns the shared nine-title static array directly.
		return fund_zhcx_titles;
	}

	/**
	 * Fixed nine-column layout; columns 7 and 8 are pulled out of a comma-separated key=value
	 * string rather than read from their own response arrays.
	 */
	public static void fundZHCXData(JJJYZHCXProtocol ptl, String[][] Datas, int[][] colors) {
		int tfontColor = Theme.jyZDPColor[1];
		int geValueDataColor = Theme.jyZDPColor[1];
		for (int i = 0; i < Datas.length; i++) {
			// Splits the row's resp_sKHZL_s entry on commas, so "ID=x,TELNO=y" becomes the two
			// entries that sysConfigTag scans. A string without commas gives a single entry.
			String[] emailArr = ptl.resp_sKHZL_s[i].split(",");
			colors[i][0] = tfontColor;
			setData(Datas, colors, i, 0, ptl.resp_gdxm_s[i].equals("") ? "---" : ptl.resp_gdxm_s[i], geValueDataColor);
			setData(Datas, colors, i, 1, ptl.resp_jjgs_s[i].equals("") ? "---" : ptl.resp_jjgs_s[i], geValueDataColor);
			setData(Datas, colors, i, 2, ptl.resp_gsmc_s[i].equals("") ? "---" : ptl.resp_gsmc_s[i], geValueDataColor);
			setData(Datas, colors, i, 3, ptl.resp_jjzh_s[i].equals("") ? "---" : ptl.resp_jjzh_s[i], geValueDataColor);
			setData(Datas, colors, i, 4, ptl.resp_zjzh_s[i].equals("") ? "---" : ptl.resp_zjzh_s[i], geValueDataColor);
			setData(Datas, colors, i, 5, ptl.resp_Ztsm_s[i].equals("") ? "---" : ptl.resp_Ztsm_s[i], geValueDataColor);
			setData(Datas, colors, i, 6, ptl.resp_KHRQ_s[i].equals("") ? "---" : ptl.resp_KHRQ_s[i], geValueDataColor);
			// sysConfigTag runs twice per column, once for the empty check and once for the value.
			// Each found value is therefore logged twice, and an absent key shows "---".
			setData(Datas, colors, i, 7, sysConfigTag(emailArr, "ID","").equals("") ? "---" : sysConfigTag(emailArr, "ID",""), geValueDataColor);
			setData(Datas, colors, i, 8, sysConfigTag(emailArr, "TELNO","").equals("") ? "---" : sysConfigTag(emailArr, "TELNO",""), geValueDataColor);
		}
	}
	/**
	 * 系统配置标签
	 *
	 * @param sysConfigRead
	 * @param tag           参数标签
	 * @param defaultVal    默认值
	 * @return
	 */
	public static String sysConfigTag(String[] sysConfigRead, String tag, String defaultVal) {
		// Starts false and turns true only once a matching key's value has been read without an
		// exception; if it stays false, defaultVal is returned.
		boolean tag_finded ;
		String tagVal = "";
		tag_finded = false;
		// The try covers the whole scan. Any exception, such as one from a null array or element,
		// stops the search and falls through to the default, even when a later entry would have
		// matched.
		try {
			for(String oneStr : sysConfigRead)
			{
				// Entries without "=" are skipped, so plain words in the list are ignored.
				if (oneStr.indexOf("=") != -1)
				{
					// split drops trailing empty strings, so "ID=" becomes ["ID"]; reading index 1
					// then throws, and the catch turns that into the default. "ID=a=b" yields "a",
					// so anything after a second "=" is lost.
					String[] oneStr_ = oneStr.split("=");
					// Keys compare case-insensitively, so "id=7" matches the tag "ID". The break
					// means the first matching entry wins over any later duplicate.
					if (oneStr_[0].equalsIgnoreCase(tag)) {
						{
							// A present but empty value also falls back to defaultVal; for
							// example, "ID==x" splits into ["ID", "", "x"], and index 1 is empty.
							tagVal = StringUtils.isEmpty(oneStr_[1])?defaultVal:oneStr_[1];
							// Logs each value found through the shared Logger before the loop
							// stops.
							Logger.getLogger().i(":::sysConfigTag_oneStr[1]", String.format(":::[%s]", tagVal));
							tag_finded = true;
							break;
						}
					}
				}
			}
		} catch (Exception e) {
		}
		// Covers three cases: no key matched, the array was empty, or an exception cut the scan
		// short.
		if (!tag_finded) {
			tagVal = defaultVal;
		}
		return tagVal;
	}

	/**
	 * 基金资产查询的Data
	 *
	 * @return
	 */
	public static String[] fundzccxDataTitle() {
		// Returns the shared eight-title static array for the fixed asset layout.
		return fund_zccx_titles;
	}

	/**
	 * Fixed eight-column layout over JJFECXProtocol that passes values through without
	 * placeholders, so empty fields show as blank cells.
	 */
	public static void fundZCCXData(JJFECXProtocol ptl, String[][] Datas, int[][] colors) {
		int tfontColor = Theme.jyZDPColor[1];
		int geValueDataColor = Theme.jyZDPColor[1];
		for (int i = 0; i < Datas.length; i++) {
			colors[i][0] = tfontColor;
			setData(Datas, colors, i, 0, ptl.resp_jjdm_s[i], geValueDataColor);
			setData(Datas, colors, i, 1, ptl.resp_jjmc_s[i], geValueDataColor);
			setData(Datas, colors, i, 2, ptl.resp_gfye_s[i], geValueDataColor);
			setData(Datas, colors, i, 3, ptl.resp_gfycdjs_s[i], geValueDataColor);
			setData(Datas, colors, i, 4, ptl.resp_gfkys_s[i], geValueDataColor);
			setData(Datas, colors, i, 5, ptl.resp_jjjz_s[i], geValueDataColor);
			setData(Datas, colors, i, 6, ptl.resp_zqsz_s[i], geValueDataColor);
			setData(Datas, colors, i, 7, ptl.resp_fhfs_s[i], geValueDataColor);
		}
	}

	// 基金非交易时间 委托查询Data的标题
	public static String[] fund_yywt_Titles;

	// 基金预约撤单Data的标题
	public static String[] fund_yycd_Titles;
	/**
	 * fund_yywt_id and fund_yycd_id hold the id lists loaded by the most recent fundyywtData and
	 * fundyycdData calls.
	 */
	public static int[] fund_yywt_id;
	public static int[] fund_yycd_id;

	/**
	 * 基金非交易时间委托查询的标题
	 *
	 * @return
	 */
	public static String[] fundyywtDataTitle() {
		// Reloads the off-hours order titles on each call and caches them in fund_yywt_Titles.
		fund_yywt_Titles=FundQueryFieldsConfigs.init_jj_yywt_titles();
		return fund_yywt_Titles;
	}

	/**
	 * Same id-to-field table as fundchedanData over JJWTCXProtocol; only the list from
	 * init_jj_yywt_id decides which fields appear and in what order.
	 */
	public static void fundyywtData(JJWTCXProtocol ptl, String[][] Datas, int[][] colors) {
		fund_yywt_id= FundQueryFieldsConfigs.init_jj_yywt_id();
		int fontColor = Theme.jyZDPColor[1];
		for (int i = 0; i < Datas.length; i++) {
			for(int j=0;j<fund_yywt_id.length;j++){
				switch (fund_yywt_id[j]) {
	  			case 0:
	  				setData(Datas, colors, i, j, ptl.resp_jjdm_s[i], fontColor);
	  				break;
	  			case 1:
	  				setData(Datas, colors, i, j, ptl.resp_jjmc_s[i], fontColor);
	  				break;
	  			case 2:
	  				setData(Datas, colors, i, j, ptl.resp_jjgsdm_s[i], fontColor);
	  				break;
	  			case 3:
	  				setData(Datas, colors, i, j, ptl.resp_jjgsmc_s[i], fontColor);
	  				break;
	  			case 4:
	  				setData(Datas, colors, i, j, ptl.resp_lsh_s[i], fontColor);
	  				break;
	  			case 5:
	  				setData(Datas, colors, i, j, ptl.resp_jylx_s[i], fontColor);
	  				break;
	  			case 6:
	  				setData(Datas, colors, i, j, ptl.resp_wtje_s[i], fontColor);
	  				break;
	  			case 7:
	  				setData(Datas, colors, i, j, ptl.resp_wtsl_s[i], fontColor);
	  				break;
	  			case 8:
	  				setData(Datas, colors, i, j, ptl.resp_wtrq_s[i], fontColor);
	  				break;
	  			case 9:
	  				setData(Datas, colors, i, j, ptl.resp_wtsj_s[i], fontColor);
	  				break;
	  			case 10:
	  				setData(Datas, colors, i, j, ptl.resp_jjzhdm_s[i], fontColor);
	  				break;
	  			case 11:
	  				setData(Datas, colors, i, j, ptl.resp_shfs_s[i], fontColor);
	  				break;
	  			case 12:
	  				setData(Datas, colors, i, j, ptl.resp_fsbz_s[i], fontColor);
	  				break;
	  			case 13:
	  				setData(Datas, colors, i, j, ptl.resp_hfbz_s[i], fontColor);
	  				break;
	  			case 14:
	  				setData(Datas, colors, i, j, ptl.resp_jyzh_s[i], fontColor);
	  				break;
	  			case 15:
	  				setData(Datas, colors, i, j, ptl.resp_tadm_s[i], fontColor);
	  				break;
	  			case 16:
	  				setData(Datas, colors, i, j, ptl.resp_zjzh_s[i], fontColor);
	  				break;
	  			case 17:
	  				setData(Datas, colors, i, j, ptl.resp_wtzt_s[i], fontColor);
	  				break;
	  			case 18:
	  				setData(Datas, colors, i, j, ptl.resp_wtsm_s[i], fontColor);
	  				break;
	  			case 19:
	  				setData(Datas, colors, i, j, ptl.resp_ywmc_s[i], fontColor);
	  				break;
	  			case 20:
	  				setData(Datas, colors, i, j, ptl.resp_sCjsl_s[i], fontColor);
	  				break;
	  			case 21:
	  				setData(Datas, colors, i, j, ptl.resp_sFxdjdm_s[i], fontColor);
	  				break;
	  			case 22:
	  				setData(Datas, colors, i, j, ptl.resp_wsFxdjsm_s[i], fontColor);
	  				break;
				}
			}
		}
	}

	/**
	 * 基金预约撤单的标题
	 *
	 * @return
	 */
	public static String[] fundyycdDataTitle() {
		// Reloads the reserved-cancel titles on each call and caches them in fund_yycd_Titles.
		fund_yycd_Titles=FundQueryFieldsConfigs.init_jj_yycd_titles();
		return fund_yycd_Titles;
	}

	/**
	 * 预约撤单查询的Data
	 *
	 * @param ptl
	 * @param Datas
	 * @param colors
	 */
	public static void fundyycdData(JJWTCXProtocol ptl, String[][] Datas, int[][] colors) {
		// The list from init_jj_yycd_id picks the columns; the id table is otherwise the same as
		// in the other JJWTCXProtocol fillers.
		fund_yycd_id=FundQueryFieldsConfigs.init_jj_yycd_id();
		int fontColor = Theme.jyZDPColor[1];
		for (int i = 0; i < Datas.length; i++) {
			for(int j=0;j<fund_yycd_id.length;j++){
				switch (fund_yycd_id[j]) {
	  			case 0:
	  				setData(Datas, colors, i, j, ptl.resp_jjdm_s[i], fontColor);
	  				break;
	  			case 1:
	  				setData(Datas, colors, i, j, ptl.resp_jjmc_s[i], fontColor);
	  				break;
	  			case 2:
	  				setData(Datas, colors, i, j, ptl.resp_jjgsdm_s[i], fontColor);
	  				break;
	  			case 3:
	  				setData(Datas, colors, i, j, ptl.resp_jjgsmc_s[i], fontColor);
	  				break;
	  			case 4:
	  				setData(Datas, colors, i, j, ptl.resp_lsh_s[i], fontColor);
	  				break;
	  			case 5:
	  				setData(Datas, colors, i, j, ptl.resp_jylx_s[i], fontColor);
	  				break;
	  			case 6:
	  				setData(Datas, colors, i, j, ptl.resp_wtje_s[i], fontColor);
	  				break;
	  			case 7:
	  				setData(Datas, colors, i, j, ptl.resp_wtsl_s[i], fontColor);
	  				break;
	  			case 8:
	  				setData(Datas, colors, i, j, ptl.resp_wtrq_s[i], fontColor);
	  				break;
	  			case 9:
	  				setData(Datas, colors, i, j, ptl.resp_wtsj_s[i], fontColor);
	  				break;
	  			case 10:
	  				setData(Datas, colors, i, j, ptl.resp_jjzhdm_s[i], fontColor);
	  				break;
	  			case 11:
	  				setData(Datas, colors, i, j, ptl.resp_shfs_s[i], fontColor);
	  				break;
	  			case 12:
	  				setData(Datas, colors, i, j, ptl.resp_fsbz_s[i], fontColor);
	  				break;
	  			case 13:
	  				setData(Datas, colors, i, j, ptl.resp_hfbz_s[i], fontColor);
	  				break;
	  			case 14:
	  				setData(Datas, colors, i, j, ptl.resp_jyzh_s[i], fontColor);
	  				break;
	  			case 15:
	  				setData(Datas, colors, i, j, ptl.resp_tadm_s[i], fontColor);
	  				break;
	  			case 16:
	  				setData(Datas, colors, i, j, ptl.resp_zjzh_s[i], fontColor);
	  				break;
	  			case 17:
	  				setData(Datas, colors, i, j, ptl.resp_wtzt_s[i], fontColor);
	  				break;
	  			case 18:
	  				setData(Datas, colors, i, j, ptl.resp_wtsm_s[i], fontColor);
	  				break;
	  			case 19:
	  				setData(Datas, colors, i, j, ptl.resp_ywmc_s[i], fontColor);
	  				break;
	  			case 20:
	  				setData(Datas, colors, i, j, ptl.resp_sCjsl_s[i], fontColor);
	  				break;
	  			case 21:
	  				setData(Datas, colors, i, j, ptl.resp_sFxdjdm_s[i], fontColor);
	  				break;
	  			case 22:
	  				setData(Datas, colors, i, j, ptl.resp_wsFxdjsm_s[i], fontColor);
	  				break;
				}
			}
		}
	}

	/**
	 *基金可预约查询
	 */
	public static String[] fund_kyycx_Titles;
	/**
	 * Holds the id list loaded by the most recent fundkyycxData call.
	 */
	public static int[] fund_kyycx_id;
	public static String[] fundkyycxDataTitle() {
		fund_kyycx_Titles=FundQueryFieldsConfigs.init_jj_kyycx_titles();
				// Returns the array just loaded, so a configuration change shows up on the next
				// call.
				return fund_kyycx_Titles;
	}

	/**
	 * Maps ids 0 to 17 onto JJHQCXProtocol arrays without the "---" substitution the fixed-layout
	 * fillers on that protocol apply.
	 */
	public static void fundkyycxData(JJHQCXProtocol ptl, String[][] Datas, int[][] colors) {
		        fund_kyycx_id=FundQueryFieldsConfigs.init_jj_kyycx_id();
		        int fontColor = Theme.jyZDPColor[1];
		        for(int i = 0;i < Datas.length;i++){
		            for(int j = 0;j < fund_kyycx_id.length;j++){
		                switch (fund_kyycx_id[j]) {
		                    case 0:
		                            setData(Datas, colors, i, j, ptl.resp_jjdm_s[i],fontColor);
		                            break;
		                    case 1:
		                            setData(Datas, colors, i, j, ptl.resp_jjmc_s[i],fontColor);
		                            break;
		                    case 2:
		                            setData(Datas, colors, i, j, ptl.resp_ztbz_s[i],fontColor);
		                            break;
		                    case 3:
		                            setData(Datas, colors, i, j, ptl.resp_fxzs_s[i],fontColor);
		                            break;
		                    case 4:
		                            setData(Datas, colors, i, j, ptl.resp_fxjg_s[i],fontColor);
		                            break;
		                    case 5:
		                            setData(Datas, colors, i, j, ptl.resp_jjjg_s[i],fontColor);
		                            break;
		                    case 6:
		                            setData(Datas, colors, i, j, ptl.resp_sffssm_s[i],fontColor);
		                            break;
		                    case 7:
		                            setData(Datas, colors, i, j, ptl.resp_gsdm_s[i],fontColor);
		                            break;
		                    case 8:
		                            setData(Datas, colors, i, j, ptl.resp_gsmc_s[i],fontColor);
		                            break;
		                    case 9:
		                            setData(Datas, colors, i, j, ptl.resp_fxdjsm_s[i],fontColor);
		                            break;
		                    case 10:
		                            setData(Datas, colors, i, j, ptl.resp_jjljjz_s[i],fontColor);
		                            break;
		                    case 11:
		                            setData(Datas, colors, i, j, ptl.resp_gejysx_s[i],fontColor);
		                            break;
		                    case 12:
		                            setData(Datas, colors, i, j, ptl.resp_gejyxx_s[i],fontColor);
		                            break;
		                    case 13:
		                            setData(Datas, colors, i, j, ptl.resp_jgjysx_s[i],fontColor);
		                            break;
		                    case 14:
		                            setData(Datas, colors, i, j, ptl.resp_jgjyxx_s[i],fontColor);
		                            break;
		                    case 15:
		                            setData(Datas, colors, i, j, ptl.resp_Jjrq_s[i],fontColor);
		                            break;
		                    case 16:
		                            setData(Datas, colors, i, j, ptl.resp_Jjlbmc_s[i],fontColor);
		                            break;
		                    case 17:
		                            setData(Datas, colors, i, j, ptl.resp_sPoststr_s[i],fontColor);
		                            break;
		                    }
		            }
		        }
		    }
	// 基金可预约份额查询Data的标题
	public static String[] fund_yyfecx_titles;
	/**
	 * Holds the id list loaded by the most recent fund_yyfecx_data call.
	 */
	public static int[] fund_yyfecx_id;

	public static String[] get_fund_yyfecx_titles() {
		// Loads titles from init_jj_kyyfecx_titles, while the data filler reads ids from
		// init_jjkyyfecx_id, a method with a differently spelled name.
		fund_yyfecx_titles = FundQueryFieldsConfigs.init_jj_kyyfecx_titles();
		return fund_yyfecx_titles;
	}
	/**
	 * Same table as fund_fecx_data for ids 0 to 17, including the "--" dividend placeholder, plus
	 * id 18 for resp_zdzdrq_s.
	 */
	public static void fund_yyfecx_data(JJFECXProtocol ptl, String[][] Datas, int[][] colors) {
		fund_yyfecx_id = FundQueryFieldsConfigs.init_jjkyyfecx_id();
		int fontColor = Theme.jyZDPColor[1];
		for (int i = 0; i < Datas.length; i++) {
			for(int j=0;j<fund_yyfecx_id.length;j++){
				switch (fund_yyfecx_id[j]) {
					case 0:
						setData(Datas, colors, i, j, ptl.resp_tadm_s[i], fontColor);
						break;
					case 1:
						setData(Datas, colors, i, j, ptl.resp_jyzh_s[i], fontColor);
						break;
					case 2:
						setData(Datas, colors, i, j, ptl.resp_jjdm_s[i], fontColor);
						break;
					case 3:
						setData(Datas, colors, i, j, ptl.resp_jjmc_s[i], fontColor);
						break;
					case 4:
						setData(Datas, colors, i, j, ptl.resp_zrgfye_s[i], fontColor);
						break;
					case 5:
						setData(Datas, colors, i, j, ptl.resp_gfye_s[i], fontColor);
						break;
					case 6:
						setData(Datas, colors, i, j, ptl.resp_gfkys_s[i], fontColor);
						break;
					case 7:
						setData(Datas, colors, i, j, ptl.resp_gfycdjs_s[i], fontColor);
						break;
					case 8:
						setData(Datas, colors, i, j, ptl.resp_zqsz_s[i], fontColor);
						break;
					case 9:
						setData(Datas, colors, i, j, ptl.resp_jjjz_s[i], fontColor);
						break;
					case 10:
						setData(Datas, colors, i, j, StringUtils.isEmpty(ptl.resp_fhfs_s[i])?"--":ptl.resp_fhfs_s[i], fontColor);
						break;
					case 11:
						setData(Datas, colors, i, j, ptl.resp_sCkcbj_s[i], fontColor);
						break;
					case 12:
						setData(Datas, colors, i, j, ptl.resp_sCkfdyk_s[i], fontColor);
						break;
					case 13:
						setData(Datas, colors, i, j, ptl.resp_sZjzh_s[i], fontColor);
						break;
					case 14:
						setData(Datas, colors, i, j, ptl.resp_sJjgsdm_s[i], fontColor);
						break;
						case 15:
						setData(Datas, colors, i, j, ptl.resp_wsJjgsmc_s[i], fontColor);
							break;
					case 16:
						setData(Datas, colors, i, j, ptl.resp_sFxdjdm_s[i], fontColor);
						break;
					case 17:
						setData(Datas, colors, i, j, ptl.resp_wsFxdjsm_s[i], fontColor);
						break;
					case 18:
						// Id 18 exists only in this filler, so a configuration that lists it for
						// fund_fecx_data leaves that column untouched there.
						setData(Datas, colors, i, j, ptl.resp_zdzdrq_s[i], fontColor);
						break;

				}
			}

		}
	}
}
