/*
 * Gives quote-list screens their column headers, sort fields and market-choice tables for each
 * mode id, and turns quote responses into the screen's text and color tables. Every data method
 * copies the response arrays into a Quote, and fill then walks each row, writing the name, the
 * code and one cell per indicator id. Price-like cells are colored against the previous close and
 * changes by their sign. Headers, sort fields and data columns stay aligned because, for each
 * mode, they come from the same id list. Callers allocate datas and colors with one row per
 * security, and fill never resizes them.
 */
package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.hqQueryFiledsConfings;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQBKProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.hq.HQQHPXProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.hq.HQZZZQProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;

/**
 * 行情列表的表头、市场选择和数据：把行情应答按每个列表的指标ID（资源数组 hq_*_id）填成表格行和颜色。
 * <p>
 * 每行：[0] 名称，[1] 代码，[2..] 按指标ID依次取值，最后两列为市场ID和证券类型（行足够长时）。
 * 指标ID同时是服务器的排序字段，表头第 k 列（k>=1）的排序字段就是第 k-1 个指标ID：
 * <pre>
 * 1 最新  2 涨跌  3 昨收  4 今开  5 最高  6 最低  7 成交额  8 涨幅  9 振幅  10 成交量
 * 11 换手率  12 委比  13 量比  14 5分钟涨速  15 市盈率  16 买入价  17 卖出价  18 持仓量
 * 19 昨结算  20 均价
 * </pre>
 */
public class HQViewControl {

	/**
	 * These values must match the ids stored in the hq_*_id resource arrays, because ids read from
	 * those arrays are matched against these constants in fill and Quote.field.
	 */
	public static final int ID_ZJCJ = 1, ID_ZD = 2, ID_ZRSP = 3, ID_JRKP = 4, ID_ZGCJ = 5, ID_ZDCJ = 6,
			ID_CJJE = 7, ID_ZDF = 8, ID_ZF = 9, ID_CJSS = 10, ID_HSL = 11, ID_WB = 12, ID_LB = 13,
			ID_5MIN = 14, ID_SYL = 15, ID_BJG1 = 16, ID_SJG1 = 17, ID_CCL = 18, ID_ZHSJ = 19, ID_CJJJ = 20;

	/** 市场选择框：名称（数组资源） */
	public static int SHI_CHANG_DIALOG_DATA_TITLES = R.array.hq_sc_config_name;
	/** 市场选择框：[0] 市场ID，[1] 类型 */
	public static int[][] SHI_CHANG_DIALOG_DATAS = {
			Res.getIngegerArray(R.array.hq_sc_config_marketid),
			Res.getIngegerArray(R.array.hq_sc_config_typeid) };

	/** 股转选择框：名称（数组资源） */
	public static int GU_ZHUAN_DIALOG_DATA_TITLES = R.array.hq_gz_config_name;
	/** 股转选择框：[0] 市场ID，[1] 类型 */
	public static int[][] GU_ZHUAN_DIALOG_DATAS = {
			Res.getIngegerArray(R.array.hq_gz_config_marketid),
			Res.getIngegerArray(R.array.hq_gz_config_typeid) };

	/** 港股选择框：名称与类型（港股市场 32，类型 64 为指数） */
	public static String[] GANGGU_DIALOG_DATA_TITLES = { "港股主板", "港股指数" };
	public static int[] GANGGU_DIALOG_DATAS = { 1, 64 };

	/** 期货选择框：名称，[0] 市场ID，[1] 类型 */
	public static String[] QIHUO_DIALOG_DATA_TITLES = { "股指期货", "商品期货" };
	/**
	 * Choice j reads its market from QIHUO_DIALOG_DATAS[0][j] and its type from
	 * QIHUO_DIALOG_DATAS[1][j]; for example, the second title pairs market 31 with type 2.
	 */
	public static int[][] QIHUO_DIALOG_DATAS = { { 31, 31 }, { 1, 2 } };

	/** 全球股指、外汇（无资源配置）的指标 */
	private static final String[] QQGZ_TITLES = { "名称", "最新", "涨跌", "涨幅", "昨收", "最高", "最低" };
	/**
	 * In both fixed sets, the title at index k+1 belongs to the id at index k; for example,
	 * QQGZ_TITLES[3] goes with QQGZ_IDS[2], ID_ZDF.
	 */
	private static final int[] QQGZ_IDS = { ID_ZJCJ, ID_ZD, ID_ZDF, ID_ZRSP, ID_ZGCJ, ID_ZDCJ };
	private static final String[] WH_TITLES = { "名称", "最新", "买入价", "卖出价", "涨跌", "涨幅", "昨收" };
	private static final int[] WH_IDS = { ID_ZJCJ, ID_BJG1, ID_SJG1, ID_ZD, ID_ZDF, ID_ZRSP };

	public static int[] getShichangIDs() {
		return Res.getIngegerArray(R.array.hq_sc_config_id);
	}

	public static int[] getGuzhuanIDs() {
		return Res.getIngegerArray(R.array.hq_gz_config_id);
	}

	/**
	 * 列表首列表头（当前所选市场）
	 */
	public static String getHeadTitleName(int modeID) {
		// The selected index is read from the shared ViewParams bundle for every mode, but only
		// the modes with a choice dialog use it.
		int idx = ViewParams.bundle.getInt("HQ_ZS_LIST_SELECTED_INDEX");
		switch (modeID) {
		case KActivityMgr.HQ_HQZS:
			return "大盘指数";
		case KActivityMgr.HQ_HQZS_SHICHANG:
			return pick(Res.getStringArray(R.array.hq_sc_config_name), idx);
		case KActivityMgr.HQ_HQZS_SHICHANG_ZZZQ:
			return "可转债";
		case KActivityMgr.HQ_HQZS_GUZHUAN:
			return pick(Res.getStringArray(R.array.hq_gz_config_name), idx);
		case KActivityMgr.HQ_HK:
			return pick(GANGGU_DIALOG_DATA_TITLES, idx);
		case KActivityMgr.HQ_GGT:
			return "港股通";
		case KActivityMgr.HQ_QIHUO:
			return pick(QIHUO_DIALOG_DATA_TITLES, idx);
		case KActivityMgr.HQ_QQGZ:
			return "全球股指";
		case KActivityMgr.HQ_BANKUAI:
		case KActivityMgr.HQ_BANKUAI_LIST:
			return "板块";
		case KActivityMgr.HQ_WAIHUI:
			return "外汇";
		default:
			return "名称";
		}
	}

	/**
	 * An out-of-range index falls back to the first name, and a missing or empty array gives an
	 * empty title; for example, index 5 with two names returns names[0].
	 */
	private static String pick(String[] names, int idx) {
		if (names == null || names.length == 0) {
			return "";
		}
		return names[idx >= 0 && idx < names.length ? idx : 0];
	}

	/**
	 * 列表表头（首项为固定列）
	 */
	public static String[] getDataTitles(int modeID) {
		switch (modeID) {
		case KActivityMgr.HQ_HQZS:
			return hqQueryFiledsConfings.init_dapan_titles();
		case KActivityMgr.HQ_HQZS_SHICHANG_ZZZQ:
			return hqQueryFiledsConfings.init_zzzq_titles();
		case KActivityMgr.HQ_QIHUO:
			return hqQueryFiledsConfings.init_qhhq_titles();
		case KActivityMgr.HQ_QQGZ:
			return QQGZ_TITLES;
		case KActivityMgr.HQ_WAIHUI:
			return WH_TITLES;
		case KActivityMgr.HQ_MYSTOCK:
		case KActivityMgr.HQ_MYSTOCK_EDIT:
		case KActivityMgr.HQ_NEW_BROWSE:
		case KActivityMgr.HQ_MYSTOCK_CLOUD:
		case KActivityMgr.HQ_GGT_MYSTOCK:
			return UserStockViewControl.userStockDataTitle();
		default:
			return hqQueryFiledsConfings.init_hqgg_titles();
		}
	}

	/**
	 * 列表各列的指标ID（不含名称、代码）
	 */
	public static int[] getDataIds(int modeID) {
		switch (modeID) {
		case KActivityMgr.HQ_HQZS:
			return hqQueryFiledsConfings.init_dapan_id();
		case KActivityMgr.HQ_HQZS_SHICHANG_ZZZQ:
			return hqQueryFiledsConfings.init_zzzq_id();
		case KActivityMgr.HQ_QIHUO:
			return hqQueryFiledsConfings.init_zx_qhhq_id();
		case KActivityMgr.HQ_QQGZ:
			return QQGZ_IDS;
		case KActivityMgr.HQ_WAIHUI:
			return WH_IDS;
		case KActivityMgr.HQ_GGT_MYSTOCK:
			return Res.getIngegerArray(R.array.hq_ggt_zx_id);
		case KActivityMgr.HQ_MYSTOCK:
		case KActivityMgr.HQ_MYSTOCK_EDIT:
		case KActivityMgr.HQ_NEW_BROWSE:
		case KActivityMgr.HQ_MYSTOCK_CLOUD:
			return Res.getIngegerArray(R.array.hq_zx_id);
		default:
			return hqQueryFiledsConfings.init_zx_hqgg_id();
		}
	}

	/**
	 * 表头各列的排序字段，下标同表头（0 为固定列，不可排序；0 表示该列不可排序）。
	 * 全球股指、外汇不排序。
	 */
	public static int[] getPXTitleFields(int modeID) {
		int[] ids = getDataIds(modeID);
		// The array is one longer than the ids because slot 0 is the fixed name column. For
		// example, ids {1, 2, 8} give {0, 1, 2, 8}, while the two unsortable modes keep all zeros.
		int[] px = new int[ids.length + 1];
		if (modeID != KActivityMgr.HQ_QQGZ && modeID != KActivityMgr.HQ_WAIHUI) {
			System.arraycopy(ids, 0, px, 1, ids.length);
		}
		return px;
	}

	/**
	 * 排序类行情（大盘、市场、港股、港股通、板块内个股）
	 */
	public static void hqData(AProtocol ptl, String[][] datas, int[][] colors, int modeID) {
		// Precondition: ptl must be an HQPXProtocol, or this cast throws ClassCastException.
		HQPXProtocol px = (HQPXProtocol) ptl;
		Quote q = new Quote();
		q.name = px.resp_pszName_s;
		q.code = px.resp_pszCode_s;
		q.market = px.resp_wMarketID_s;
		q.type = px.resp_wType_s;
		fromPX(q, px);
		// The columns come from the mode's id list, and withMarket true writes the market and type
		// into the last two cells of each row.
		fill(q, getDataIds(modeID), datas, colors, true);
	}

	/**
	 * 全球股指
	 */
	public static void hqQuanQiuGuZhiData(HQPXProtocol px, String[][] datas, int[][] colors) {
		Quote q = new Quote();
		q.name = px.resp_pszName_s;
		q.code = px.resp_pszCode_s;
		// No market or type arrays are set here, and withMarket is false, so every cell after the
		// code holds an indicator.
		fromPX(q, px);
		fill(q, QQGZ_IDS, datas, colors, false);
	}

	/**
	 * 外汇
	 */
	public static void whData(HQPXProtocol px, String[][] datas, int[][] colors) {
		Quote q = new Quote();
		q.name = px.resp_pszName_s;
		q.code = px.resp_pszCode_s;
		fromPX(q, px);
		fill(q, WH_IDS, datas, colors, false);
	}

	/**
	 * 期货
	 */
	public static void hqQHData(HQQHPXProtocol ptl, String[][] datas, int[][] colors) {
		Quote q = new Quote();
		q.name = ptl.resp_pszName_s;
		q.code = ptl.resp_pszCode_s;
		q.market = ptl.resp_wMarketID_s;
		q.type = ptl.resp_wType_s;
		// Only the fields this response carries are copied; any id in the column list without a
		// copied field shows "--".
		q.zjcj = ptl.resp_nZjcj_s;
		q.zrsp = ptl.resp_nZrsp_s;
		q.zd = ptl.resp_nZd_s;
		q.zdf = ptl.resp_nZdf_s;
		q.jrkp = ptl.resp_nJrkp_s;
		q.zgcj = ptl.resp_nZgcj_s;
		q.zdcj = ptl.resp_nZdcj_s;
		q.cjss = ptl.resp_nCjss_s;
		q.cjje = ptl.resp_nCjje_s;
		q.ccl = ptl.resp_nCcl_s;
		q.zhsj = ptl.resp_nZhsj_s;
		q.bjg1 = ptl.resp_nBjg1_s;
		q.sjg1 = ptl.resp_nSjg1_s;
		fill(q, getDataIds(301), datas, colors, true);
	}

	/**
	 * 可转债
	 */
	public static void hqZZZQData(HQZZZQProtocol ptl, String[][] datas, int[][] colors) {
		Quote q = new Quote();
		q.name = ptl.resp_pszName_s;
		q.code = ptl.resp_pszCode_s;
		q.market = ptl.resp_wMarketID_s;
		q.type = ptl.resp_wType_s;
		q.zjcj = ptl.resp_nZjcj_s;
		q.zrsp = ptl.resp_nZrsp_s;
		q.zd = ptl.resp_nZd_s;
		q.zdf = ptl.resp_nZdf_s;
		q.jrkp = ptl.resp_nJrkp_s;
		q.zgcj = ptl.resp_nZgcj_s;
		q.zdcj = ptl.resp_nZdcj_s;
		q.cjss = ptl.resp_nCjss_s;
		q.cjje = ptl.resp_nCjje_s;
		q.hsl = ptl.resp_nHsl_s;
		fill(q, getDataIds(108), datas, colors, true);
	}

	/**
	 * 二级板块列表：[0] 板块名称，[1] 板块涨幅，[2] 板块代码，[3] 市场ID，[4] 类型
	 */
	public static void hqBanKuaiData(HQBKProtocol ptl, String[][] datas, int[][] colors) {
		// Board rows use fixed columns instead of indicator ids, and only the name and change
		// columns are colored.
		KFloat zero = new KFloat(0);
		for (int i = 0; i < datas.length; i++) {
			// datas sets the row count, so every response array must have at least datas.length
			// entries.
			KFloat zdf = new KFloat(ptl.resp_nZdf_s[i]);
			datas[i][0] = ptl.resp_pszBKName_s[i];
			datas[i][1] = zdf.toString("%");
			datas[i][2] = ptl.resp_pszBKCode_s[i];
			datas[i][3] = String.valueOf(ptl.resp_wMarketID_s[i]);
			datas[i][4] = String.valueOf(ptl.resp_wType_s[i]);
			colors[i][0] = Theme.hqDPZColors[1];
			// The comparison result plus one indexes hqDPZColors; index 1 is also the neutral
			// color that fill uses for plain text.
			colors[i][1] = Theme.hqDPZColors[KFloatUtils.compare(zdf, zero) + 1];
		}
	}

	/**
	 * 自选股（HQZX）按指标ID填表
	 */
	static void zxData(HQZXProtocol ptl, int[] ids, String[][] datas, int[][] colors) {
		Quote q = new Quote();
		q.name = ptl.resp_pszName_s;
		q.code = ptl.resp_pszCode_s;
		q.market = ptl.resp_wMarketID_s;
		q.type = ptl.resp_wType_s;
		q.zjcj = ptl.resp_nZjcj_s;
		q.zrsp = ptl.resp_nZrsp_s;
		q.zd = ptl.resp_nZd_s;
		q.zdf = ptl.resp_nZdf_s;
		q.jrkp = ptl.resp_nJrkp_s;
		q.zgcj = ptl.resp_nZgcj_s;
		q.zdcj = ptl.resp_nZdcj_s;
		q.cjss = ptl.resp_nCjss_s;
		q.cjje = ptl.resp_nCjje_s;
		q.hsl = ptl.resp_nHsl_s;
		q.wb = ptl.resp_nWb_s;
		q.lb = ptl.resp_nLb_s;
		q.min5 = ptl.resp_n5Min_s;
		q.syl = ptl.resp_nSyl_s;
		q.bjg1 = ptl.resp_nBjg1_s;
		q.sjg1 = ptl.resp_nSjg1_s;
		q.ccl = ptl.resp_nCcl_s;
		q.zhsj = ptl.resp_nZhsj_s;
		q.cjjj = ptl.resp_nCjjj_s;
		fill(q, ids, datas, colors, true);
	}

	/**
	 * Copies the indicator arrays shared by every HQPXProtocol-based list. The caller sets name,
	 * code, market and type because the global-index and forex lists leave market and type unset.
	 */
	private static void fromPX(Quote q, HQPXProtocol px) {
		q.zjcj = px.resp_nZjcj_s;
		q.zrsp = px.resp_nZrsp_s;
		q.zd = px.resp_nZd_s;
		q.zdf = px.resp_nZdf_s;
		q.zf = px.resp_nZf_s;
		q.jrkp = px.resp_nJrkp_s;
		q.zgcj = px.resp_nZgcj_s;
		q.zdcj = px.resp_nZdcj_s;
		q.cjss = px.resp_nCjss_s;
		q.cjje = px.resp_nCjje_s;
		q.hsl = px.resp_nHsl_s;
		q.wb = px.resp_nWb_s;
		q.lb = px.resp_nLb_s;
		q.min5 = px.resp_n5Min_s;
		q.syl = px.resp_nSyl_s;
		q.bjg1 = px.resp_nBjg1_s;
		q.sjg1 = px.resp_nSjg1_s;
		q.ccl = px.resp_nCcl_s;
		q.zhsj = px.resp_nZhsj_s;
	}

	/**
	 * 按指标ID把行情填进表格：价格类按与昨收比较着色，涨跌、涨幅按正负着色，其它用平盘色。
	 * withMarket 为 true 时最后两列写市场ID和类型。
	 */
	private static void fill(Quote q, int[] ids, String[][] datas, int[][] colors, boolean withMarket) {
		// hqDPZColors[1] is the neutral color for names, codes and indicators that are not
		// colored.
		int plain = Theme.hqDPZColors[1];
		KFloat zero = new KFloat(0);
		for (int i = 0; i < datas.length; i++) {
			int len = datas[i].length;
			// With withMarket the last two cells are reserved, so indicators stop two cells
			// earlier. For example, a row of 8 cells holds the name, the code and 4 indicators in
			// cells 2 to 5, with the market and type in cells 6 and 7.
			int dataEnd = withMarket ? len - 2 : len;
			set(datas, colors, i, 0, q.name[i], plain);
			set(datas, colors, i, 1, q.code[i], plain);
			// If the previous-close array is missing, prices are compared against zero instead.
			KFloat zrsp = new KFloat(at(q.zrsp, i));
			// Stops at whichever runs out first, the id list or the free cells, so extra ids are
			// ignored and extra cells are left unwritten.
			for (int k = 0; k < ids.length && k + 2 < dataEnd; k++) {
				int id = ids[k];
				int[] src = q.field(id);
				// An id that Quote.field does not know, or whose array was never copied, shows
				// "--" in the neutral color.
				if (src == null) {
					set(datas, colors, i, k + 2, "--", plain);
					continue;
				}
				KFloat v = new KFloat(src[i]);
				int color = plain;
				String text;
				switch (id) {
				case ID_ZJCJ:
				case ID_JRKP:
				case ID_ZGCJ:
				case ID_ZDCJ:
				case ID_BJG1:
				case ID_SJG1:
				case ID_CJJJ:
					text = v.toString();
					// Price-like fields take the color from their comparison with the previous
					// close.
					color = Theme.hqDPZColors[KFloatUtils.compare(v, zrsp) + 1];
					break;
				case ID_ZD:
					text = v.toString();
					color = Theme.hqDPZColors[KFloatUtils.compare(v, zero) + 1];
					break;
				case ID_ZDF:
				case ID_5MIN:
					text = v.toString("%");
					color = Theme.hqDPZColors[KFloatUtils.compare(v, zero) + 1];
					break;
				// These percentage fields keep the neutral color.
				case ID_ZF:
				case ID_HSL:
				case ID_WB:
					text = v.toString("%");
					break;
				// Any remaining id is printed with toString in the neutral color.
				default:
					text = v.toString();
					break;
				}
				set(datas, colors, i, k + 2, text, color);
			}
			// A null market array leaves the two reserved cells unwritten. q.type is read together
			// with it, and every caller that sets market also sets type.
			if (withMarket && q.market != null && len >= 2) {
				datas[i][len - 2] = String.valueOf(q.market[i]);
				datas[i][len - 1] = String.valueOf(q.type[i]);
			}
		}
	}

	/**
	 * A read that tolerates null, used only for the previous close.
	 */
	private static int at(int[] a, int i) {
		return a == null ? 0 : a[i];
	}

	private static void set(String[][] datas, int[][] colors, int i, int j, String text, int color) {
		datas[i][j] = text;
		// A color row may be shorter than its data row; cells beyond its length get text only.
		if (j < colors[i].length) {
			colors[i][j] = color;
		}
	}

	/**
	 * 一份行情应答的各指标列
	 */
	private static class Quote {
		String[] name, code;
		short[] market, type;
		int[] zjcj, zrsp, zd, zdf, zf, jrkp, zgcj, zdcj, cjss, cjje, hsl, wb, lb, min5, syl, bjg1, sjg1,
				ccl, zhsj, cjjj;

		/**
		 * Maps an indicator id to its column array. Unknown ids and unset fields both return null,
		 * which fill shows as "--".
		 */
		int[] field(int id) {
			switch (id) {
			case ID_ZJCJ: return zjcj;
			case ID_ZD: return zd;
			case ID_ZRSP: return zrsp;
			case ID_JRKP: return jrkp;
			case ID_ZGCJ: return zgcj;
			case ID_ZDCJ: return zdcj;
			case ID_CJJE: return cjje;
			case ID_ZDF: return zdf;
			case ID_ZF: return zf;
			case ID_CJSS: return cjss;
			case ID_HSL: return hsl;
			case ID_WB: return wb;
			case ID_LB: return lb;
			case ID_5MIN: return min5;
			case ID_SYL: return syl;
			case ID_BJG1: return bjg1;
			case ID_SJG1: return sjg1;
			case ID_CCL: return ccl;
			case ID_ZHSJ: return zhsj;
			case ID_CJJJ: return cjjj;
			default: return null;
			}
		}
	}
}
