/*
 * Supplies column titles and matching field ids for each fund query screen, read from array
 * resources. Methods come in pairs, one returning the titles and one the ids for the same query.
 * Every call reads the resource again and returns that array; nothing is cached. Most id arrays
 * come back as int arrays through Res.getIngegerArray, while the three ETF real-time pairs return
 * string arrays instead.
 */
package com.fennovik.android.phone.config;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;

/**
 * 基金查询字段配置
 * */
public class FundQueryFieldsConfigs {

	/**
	 * 基金定时定额查询
	 */
	public final static String[] init_jj_dscx_titles() {
		String[] contents = Res.getStringArray(R.array.fund_dscx_titles);
		return contents;
	}

	public final static int[] init_jj_dscx_id() {
		// Read as a separate resource from the titles above; nothing here checks that the two
		// arrays have the same length.
		int[] ids = Res.getIngegerArray(R.array.fund_dscx_id);

		return ids;
	}

	/**
	 * 基金持单查询
	 */
	public final static String[] init_jj_cdcx_titles() {
		// Holdings query pair; like the others, it reads from resources on each call.
		String[] contents = Res.getStringArray(R.array.jj_cdcx_titles);
		return contents;
	}

	public final static int[] init_jj_cdcx_id() {
		int[] ids = Res.getIngegerArray(R.array.jj_cdcx_id);

		return ids;
	}

	/**
	 * 基金历史成交查询
	 */
	public final static String[] init_jj_lscjcx_titles() {
		String[] contents = Res.getStringArray(R.array.jj_lscjcx_titles);
		return contents;
	}

	public final static int[] init_jj_lscjcx_id() {
		int[] ids = Res.getIngegerArray(R.array.jj_lscjcx_id);

		return ids;
	}

	/**
	 * 基金当日成交查询
	 */
	public final static String[] init_jj_drcjcx_titles() {
		String[] contents = Res.getStringArray(R.array.jj_drcjcx_titles);
		return contents;
	}

	public final static int[] init_jj_drcjcx_id() {
		int[] ids = Res.getIngegerArray(R.array.jj_drcjcx_id);

		return ids;
	}

	/**
	 * 基金历史委托查询
	 */
	public final static String[] init_jj_lswtcx_titles() {
		String[] contents = Res.getStringArray(R.array.jj_lswtcx_titles);
		return contents;
	}

	public final static int[] init_jj_lswtcx_id() {
		int[] ids = Res.getIngegerArray(R.array.jj_lswtcx_id);

		return ids;
	}

	/**
	 * 基金当日委托查询
	 */
	public final static String[] init_jj_drwtcx_titles() {
		String[] contents = Res.getStringArray(R.array.jj_drwtcx_titles);
		return contents;
	}

	public final static int[] init_jj_drwtcx_id() {
		int[] ids = Res.getIngegerArray(R.array.jj_drwtcx_id);

		return ids;
	}

	/**
	 * 开放式基金份额查询
	 */
	public final static String[] init_kfsjj_fxcx_titles() {
		// The method prefix is kfsjj, but the arrays read are the jj_kfsjj_fxcx resources.
		String[] contents = Res.getStringArray(R.array.jj_kfsjj_fxcx_titles);
		return contents;
	}

	public final static int[] init_kfsjj_fxcx_id() {
		int[] ids = Res.getIngegerArray(R.array.jj_kfsjj_fxcx_id);

		return ids;
	}

	/**
	 * 现金宝协议查询
	 */
	public final static String[] init_jj_xjb_xycx_titles() {
		String[] contents = Res.getStringArray(R.array.jj_xjb_xycx_titles);
		return contents;
	}

	public final static int[] init_jj_xjb_xycx_id() {
		int[] ids = Res.getIngegerArray(R.array.jj_xjb_xycx_id);

		return ids;
	}

	/**
	 * 现金宝计划资产查询
	 */
	public final static String[] init_jj_xjb_jhzcgl_titles() {
		String[] contents = Res.getStringArray(R.array.jj_xjb_jhzcgl_titles);
		return contents;
	}

	public final static int[] init_jj_xjb_jhzcgl_id() {
		int[] ids = Res.getIngegerArray(R.array.jj_xjb_jhzcgl_id);

		return ids;
	}

	/**
	 * ETF认购信息
	 */
	public final static String[] init_jj_etf_rgcx_titles() {
		String[] contents = Res.getStringArray(R.array.jj_etf_rgcx_titles);
		return contents;
	}

	public final static int[] init_jj_etf_rgcx_id() {
		int[] ids = Res.getIngegerArray(R.array.jj_etf_rgcx_id);

		return ids;
	}

	/**
	 * 现金宝产品查询
	 */
	public final static String[] init_jj_xjb_cpcx_titles() {
		String[] contents = Res.getStringArray(R.array.jj_xjb_cpcx_titles);
		return contents;
	}

	public final static int[] init_jj_xjb_cpcx_id() {
		int[] ids = Res.getIngegerArray(R.array.jj_xjb_cpcx_id);

		return ids;
	}

	/**
	 * 现金宝预约
	 */
	public final static String[] init_jj_xjb_yyqk_titles() {
		String[] contents = Res.getStringArray(R.array.jj_xjb_yyqk_titles);
		return contents;
	}

	public final static int[] init_jj_xjb_yyqk_id() {
		int[] ids = Res.getIngegerArray(R.array.jj_xjb_yyqk_id);

		return ids;
	}

	/**
	 * ETF实时赎回信息
	 */
	public final static String[] init_jj_etfsh_titles() {
		String[] contents = Res.getStringArray(R.array.jj_etfsh_title);
		return contents;
	}

	public final static String[] init_jj_etfsh_value() {
		// Returns string values rather than int ids, read from the jj_etfsh_id array.
		String[] ids = Res.getStringArray(R.array.jj_etfsh_id);

		return ids;
	}

	/**
	 * ETF实时申购信息
	 */
	public final static String[] init_jj_etfsg_titles() {
		String[] contents = Res.getStringArray(R.array.jj_etfsg_title);
		return contents;
	}

	public final static String[] init_jj_etfsg_value() {
		String[] ids = Res.getStringArray(R.array.jj_etfsg_id);

		return ids;
	}

	/**
	 * ETF现金替代
	 */
	public final static String[] init_jj_etfgpsg_titles() {
		// Methods named etfgpsg read the jj_etfxjsg arrays, not an etfgpsg-named resource.
		String[] contents = Res.getStringArray(R.array.jj_etfxjsg_title);
		return contents;
	}

	/**
	 * Values are strings taken from jj_etfxjsg_id.
	 */
	public final static String[] init_jj_etfgpsg_value() {
		String[] ids = Res.getStringArray(R.array.jj_etfxjsg_id);

		return ids;
	}

	/**
	 * 基金份额查询
	 */
	public final static String[] init_jj_jjfecx_titles() {
		// Reads the fund_fecx arrays, not a jjfecx-named resource.
		String[] contents = Res.getStringArray(R.array.fund_fecx_titles);
		return contents;
	}

	/**
	 * Despite the _value suffix, this returns int ids like the non-ETF pairs.
	 */
	public final static int[] init_jj_jjfecx_value() {
		int[] ids = Res.getIngegerArray(R.array.fund_fecx_id);

		return ids;
	}

	/**
	 * 基金资产
	 */
	public final static String[] init_jj_jjzc_titles() {
		String[] contents = Res.getStringArray(R.array.fund_jjzc_titles);
		return contents;
	}

	public final static int[] init_jj_jjzc_value() {
		int[] ids = Res.getIngegerArray(R.array.fund_jjzc_id);

		return ids;
	}

	/**
	 * 定期理财明细查询
	 */
	public final static String[] init_jj_dqlcmxcx_fields() {
		// Named fields rather than titles, but it returns the fund_dqlcmxcx string array in the
		// same role.
		String[] contents = Res.getStringArray(R.array.fund_dqlcmxcx);
		return contents;
	}

	public final static int[] init_jj_dqlcmxcx_id() {
		// The id array name ends in an uppercase _ID.
		int[] ids = Res.getIngegerArray(R.array.fund_dqlcmxcx_ID);
		return ids;
	}

	/**
	 * 以下为基金预约交易业务相关内容的参数
	 */

	/**
	 * 预约委托查询
	 */
	public final static String[] init_jj_yywt_titles() {
		// The reservation pairs below read jy_fund_ arrays whose names differ from the method
		// names; for example, yywt reads jy_fund_yywtcx.
		String[] contents = Res.getStringArray(R.array.jy_fund_yywtcx_title);
		return contents;
	}

	public final static int[] init_jj_yywt_id() {
		int[] ids = Res.getIngegerArray(R.array.jy_fund_yywtcx_id);
		return ids;
	}

	/**
	 * 基金预约撤单
	 */
	public final static String[] init_jj_yycd_titles() {
		String[] contents = Res.getStringArray(R.array.jy_fund_jjyycd_title);
		return contents;
	}

	public final static int[] init_jj_yycd_id() {
		int[] ids = Res.getIngegerArray(R.array.jy_fund_jjyycd_id);
		return ids;
	}

	/**
	 * 可预约基金信息
	 */
	public final static String[] init_jj_kyycx_titles() {
		// kyycx reads the jy_fund_jjyyxx arrays.
		String[] contents = Res.getStringArray(R.array.jy_fund_jjyyxx_title);
		return contents;
	}

	public final static int[] init_jj_kyycx_id() {
		int[] ids = Res.getIngegerArray(R.array.jy_fund_jjyyxx_id);
		return ids;
	}

	/**
	 * 可预约分额查询
	 */
	public final static String[] init_jj_kyyfecx_titles() {
		String[] contents = Res.getStringArray(R.array.jy_fund_yyfecx_title);
		return contents;
	}

	/**
	 * The method name lacks the underscore after jj that its titles partner init_jj_kyyfecx_titles
	 * uses.
	 */
	public final static int[] init_jjkyyfecx_id() {
		int[] ids = Res.getIngegerArray(R.array.jy_fund_yyfecx_id);
		return ids;
	}
}
