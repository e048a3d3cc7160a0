/*
 * Serves the column titles, field id lists and single text values used by the query screens. Each
 * value is read fresh from app resources through Res on every call, and nothing is cached. Most
 * queries come as a pair of static methods: one returns a string array and the other returns an
 * int array, each from a resource with a matching name. Four methods choose between two resource
 * sets based on the "from" value in the shared ViewParams.bundle, so that value must be in place
 * before they run.
 */
package com.fennovik.android.phone.config;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.common.android.base.Res;

/**
 * Holds no fields, so every call depends only on the current resources and, for the "from"-based
 * methods, on ViewParams.bundle.
 */
public class RzrqQueryFieldsConfigs {

	/**
	 * Does nothing beyond Object's constructor, because every member is static and an instance has
	 * no state to set up.
	 */
	public RzrqQueryFieldsConfigs() {
		super();
	}

	// 资产查询
	public static final String[] init_zccx_fields() {
		// Each call performs a new lookup, so a caller that reads the titles repeatedly can keep
		// its own reference instead of calling again.
		return Res.getStringArray(R.array.rzrq_zccx);
	}

	public static final int[] init_zccx_id() {
		// Nothing here ties this array's length to rzrq_zccx; the pair lines up only if the two
		// resources are defined in step.
		return Res.getIngegerArray(R.array.rzrq_zccx_id);
	}

	// 成交查询
	public static final String[] init_cjcx_fields() {
		return Res.getStringArray(R.array.rzrq_cjcx_titles);
	}

	public static final int[] init_cjcx_id() {
		return Res.getIngegerArray(R.array.rzrq_cjcx_id);
	}

	// 历史成交查询
	public static final String[] init_lscjcx_fields() {
		return Res.getStringArray(R.array.rzrq_lscjcx_titles);
	}

	public static final int[] init_lscjcx_id() {
		return Res.getIngegerArray(R.array.rzrq_lscjcx_id);
	}

	// 资产负债查询
	public static final String[] init_zcfzcx_fields() {
		// Only a title accessor exists for this query; there is no matching id method here.
		return Res.getStringArray(R.array.rzrq_zcfzcx);
	}

	// 还券查询
	public static final String[] init_hycx_fields() {
		return Res.getStringArray(R.array.rzrq_hycx_title);
	}

	public static final int[] init_hycx_id() {
		return Res.getIngegerArray(R.array.rzrq_hycx_id);
	}

	public static final String[] init_zjls_fields() {
		// Reads the same two resources as init_rzrq_zjls_titles and init_rzrq_zjls_id further
		// down, so either pair gives identical results.
		return Res.getStringArray(R.array.rzrq_zjls);
	}

	public static final int[] init_zjls_id() {
		return Res.getIngegerArray(R.array.rzrq_zjls_id);
	}

	public static final String[] init_hycx_ypc_fields() {
		// The ypc variant of the repayment query uses its own title and id resources, separate
		// from init_hycx_fields and init_hycx_id.
		return Res.getStringArray(R.array.rzrq_hycx_ypc_title);
	}

	public static final int[] init_hycx_ypc_id() {
		return Res.getIngegerArray(R.array.rzrq_hycx_ypc_id);
	}

	// 担保品转券查询
	public static final String[] init_dbpzqcx_fields() {
		return Res.getStringArray(R.array.rzrq_dbpzqcx);
	}

	public static final int[] init_dbpzqcx_id() {
		return Res.getIngegerArray(R.array.rzrq_dbpzqcx_id);
	}

	// 转账查询
	public static final String[] init_zzcx_fields() {
		// Only titles are provided for the transfer query; no id array accessor exists.
		return Res.getStringArray(R.array.rzrq_zzcx);
	}

	/**
	 * Reads the same rzrq_wtcd resource as init_wtcd_titles, which is paired with init_wtcd_id.
	 */
	public static final String[] init_wtcd_fields() {
		return Res.getStringArray(R.array.rzrq_wtcd);
	}

	// 定投查询
	public static final String[] init_dtcx_fields() {
		// Unlike its neighbours, this reads a jjdt_ resource, not an rzrq_ one.
		return Res.getStringArray(R.array.jjdt_dtcx);
	}

	public static final String[] init_rzrq_titles() {
		return Res.getStringArray(R.array.rzrq_title);
	}
	
	public static final int[] init_rzrq_id() {
		return Res.getIngegerArray(R.array.rzrq_id);
	}
	
	public static final String[] init_rzrq_zhcx_titles() {
		return Res.getStringArray(R.array.rzrq_zhcx_title);
	}
	
	public static final int[] init_rzrq_zhcx_id() {
		return Res.getIngegerArray(R.array.rzrq_zhcx_id);
	}
	
	public static final String[] init_lswtcx_titles() {
		// Example: if bundle "from" is 4020, the sgb_rzrq_lswtcx_titles set is returned; for 4021,
		// or any other value, rzrq_lswtcx_titles is returned. The test runs on every call, so
		// fetch the titles and init_lswtcx_id while the same "from" value is set.
		if (ViewParams.bundle.getInt("from") == 4020) // 入口为 4020 时使用 sgb 配置
			return Res.getStringArray(R.array.sgb_rzrq_lswtcx_titles);
		else return Res.getStringArray(R.array.rzrq_lswtcx_titles);
		
	}
	
	public static final int[] init_lswtcx_id() {
		// Must give the same branch as init_lswtcx_titles so the ids come from the same sgb_ or
		// rzrq_ set as the titles.
		if (ViewParams.bundle.getInt("from") == 4020)
			return Res.getIngegerArray(R.array.sgb_rzrq_lswtcx_id);
		else return Res.getIngegerArray(R.array.rzrq_lswtcx_id);
	}
	
	public static final String[] init_wtcx_titles() {
		// Same 4020 switch as the history methods above, applied to the order query resources.
		if (ViewParams.bundle.getInt("from") == 4020)
			return Res.getStringArray(R.array.sgb_rzrq_wtcx_titles);
		else return Res.getStringArray(R.array.rzrq_wtcx_titles);
	}
	
	public static final int[] init_wtcx_id() {
		// Pairs with init_wtcx_titles; both read "from" separately, so they agree only if the
		// bundle is unchanged between the two calls.
		if (ViewParams.bundle.getInt("from") == 4020)
			return Res.getIngegerArray(R.array.sgb_rzrq_wtcx_id);
		else return Res.getIngegerArray(R.array.rzrq_wtcx_id);
	}
	
	public static final String[] init_bdcx_titles() {
		return Res.getStringArray(R.array.rzrq_bdzqcx);
	}
	
	public static final int[] init_bdcx_id() {
		return Res.getIngegerArray(R.array.rzrq_bdzqcx_id);
	}
	
	public static final String[] init_qycx_titles() {
		return Res.getStringArray(R.array.rzrq_rqqycx_titles);
	}
	
	public static final int[] init_qycx_id() {
		return Res.getIngegerArray(R.array.rzrq_rqqycx_id);
	}
	
	public static final String[] init_wtcd_titles() {
		// Duplicates init_wtcd_fields.
		return Res.getStringArray(R.array.rzrq_wtcd);
	}
	
	public static final int[] init_wtcd_id() {
		return Res.getIngegerArray(R.array.rzrq_wtcd_id);
	}

	public static final String[] init_rzrq_cccx_titles() {
		return Res.getStringArray(R.array.rzrq_cccx);
	}

	public static final int[] init_rzrq_cccx_id() {
		return Res.getIngegerArray(R.array.rzrq_cccx_id);
	}

	// 融资融券的还现偿查询
	public static final String get_rzrq_hycq_ypc() {
		// Returns a single string resource rather than an array, unlike most accessors here.
		return Res.getString(R.string.rzrq_hycq_ypc);
	}

	// zxrzrq 的还现偿查询
	public static final String get_zxrzrq_hycq_ypc() {
		// Same kind of lookup as get_rzrq_hycq_ypc, but from the zxrzrq_ string.
		return Res.getString(R.string.zxrzrq_hycq_ypc);
	}

	// 最大交易区间
	public static final String get_jy_mtie(){
		// The maximum interval comes back as text, so any numeric use needs parsing by the caller.
		return Res.getString(R.string.jy_maximum_interval_of_time);
	}
	
	// zrt 最大交易区间
	public static final String get_jy_zrt_mtie(){
		// zrt counterpart of get_jy_mtie, read from its own string resource.
		return Res.getString(R.string.jy_zrt_maximum_interval_of_time);
	}
	
	
	public static final String[] init_rzrq_zjls_titles() {
		return Res.getStringArray(R.array.rzrq_zjls);
	}
	
	public static final int[] init_rzrq_zjls_id() {
		return Res.getIngegerArray(R.array.rzrq_zjls_id);
	}

	public static final String[] init_jy_zrtjr_zqsqcx_titles() {
		return Res.getStringArray(R.array.zrtjr_zqsqcx_title);
	}
	
	/**
	 * Although the name lacks "jr", this reads zrtjr_zqsqcx_id, the companion of
	 * init_jy_zrtjr_zqsqcx_titles.
	 */
	public static final int[] init_jy_zrt_zqsqcx_id() {
		return Res.getIngegerArray(R.array.zrtjr_zqsqcx_id);
	}
	
	public static final String[] init_jy_zrtjr_wzzhycx_titles() {
		return Res.getStringArray(R.array.zrtjr_wzzhycx_title);
	}
	
	public static final int[] init_jy_zrtjr_wzzhycx_id() {
		return Res.getIngegerArray(R.array.zrtjr_wzzhycx_id);
	}
	
	public static final String[] init_jy_zrtjr_yzzhycx_titles() {
		return Res.getStringArray(R.array.zrtjr_yzzhycx_title);
	}
	
	public static final int[] init_jy_zrtjr_yzzhycx_id() {
		return Res.getIngegerArray(R.array.zrtjr_yzzhycx_id);
	}
	
	public static final String[] init_jy_zrtjr_wtcdcx_titles() {
		return Res.getStringArray(R.array.zrtjr_drwtcdcx_title);
	}
	
	public static final int[] init_jy_zrtjr_wtcdcx_id() {
		return Res.getIngegerArray(R.array.zrtjr_drwtcdcx_id);
	}
	
	public static final String[] init_jy_zrtjr_drwtcx_titles() {
		return Res.getStringArray(R.array.zrtjr_drwtcx_title);
	}
	
	public static final int[] init_jy_zrtjr_drwtcx_id() {
		return Res.getIngegerArray(R.array.zrtjr_drwtcx_id);
	}
	
	public static final String[] init_jy_zrtjr_tccccx_titles() {
		return Res.getStringArray(R.array.zrtjr_tccccx_title);
	}
	
	public static final int[] init_jy_zrtjr_tccccx_id() {
		return Res.getIngegerArray(R.array.zrtjr_tccccx_id);
	}
	
	public static final String[] init_jy_zrtjr_zxrzrq_wtcdcx_titles() {
		return Res.getStringArray(R.array.zrtjr_zxrzrq_wtcdcx_title);
	}
	
	public static final int[] init_jy_zrtjr_zxrzrq_wtcdcx_id() {
		return Res.getIngegerArray(R.array.zrtjr_zxrzrq_wtcdcx_id);
	}
	
	// 委托查询标题
	public static final String[] init_jy_zrtjr_zxrzrq_wtcx_titles() {
		// This one title set serves both the current-day id list and the history id list below.
		return Res.getStringArray(R.array.zrtjr_zxrzrq_wtcx_title);
	}
	
	// 当日委托查询字段
	public static final int[] init_jy_zrtjr_zxrzrq_drwtcx_id() {
		return Res.getIngegerArray(R.array.zrtjr_zxrzrq_drwtcx_id);
	}

	// 历史委托查询字段
	public static final int[] init_jy_zrtjr_zxrzrq_lswtcx_id() {
		return Res.getIngegerArray(R.array.zrtjr_zxrzrq_lswtcx_id);
	}
	
	// 成交查询标题
	public static final String[] init_jy_zrtjr_zxrzrq_cjcx_titles() {
		// Shared by init_jy_zrtjr_zxrzrq_drcjcx_id and init_jy_zrtjr_zxrzrq_lscjcx_id.
		return Res.getStringArray(R.array.zrtjr_zxrzrq_cjcx_title);
	}
	
	// 当日成交查询字段
	public static final int[] init_jy_zrtjr_zxrzrq_drcjcx_id() {
		return Res.getIngegerArray(R.array.zrtjr_zxrzrq_drcjcx_id);
	}
	
	// 历史成交查询字段
	public static final int[] init_jy_zrtjr_zxrzrq_lscjcx_id() {
		return Res.getIngegerArray(R.array.zrtjr_zxrzrq_lscjcx_id);
	}
	
	public static final String[] init_jy_zrtjr_zxrzrq_wzzhycx_titles() {
		return Res.getStringArray(R.array.zrtjr_zxrzrq_wzzhycx_title);
	}
	
	public static final int[] init_jy_zrtjr_zxrzrq_wzzhycx_id() {
		return Res.getIngegerArray(R.array.zrtjr_zxrzrq_wzzhycx_id);
	}
	
	public static final String[] init_jy_zrtjr_zxrzrq_yzzhycx_titles() {
		return Res.getStringArray(R.array.zrtjr_zxrzrq_yzzhycx_title);
	}
	
	public static final int[] init_jy_zrtjr_zxrzrq_yzzhycx_id() {
		return Res.getIngegerArray(R.array.zrtjr_zxrzrq_yzzhycx_id);
	}
	
	public static final String[] init_jy_zrtjr_tczjcx_titles() {
		// The method name has no "zxrzrq", but the resource read is zrtjr_zxrzrq_tczjcx_title; the
		// same holds for the mxcx and bdcx accessors below.
		return Res.getStringArray(R.array.zrtjr_zxrzrq_tczjcx_title);
	}
	
	public static final int[] init_jy_zrtjr_tczjcx_id() {
		return Res.getIngegerArray(R.array.zrtjr_zxrzrq_tczjcx_id);
	}
	
	public static final String[] init_jy_zrtjr_mxcx_titles() {
		return Res.getStringArray(R.array.zrtjr_zxrzrq_mxcx_title);
	}
	
	public static final int[] init_jy_zrtjr_mxcx_id() {
		return Res.getIngegerArray(R.array.zrtjr_zxrzrq_mxcx_id);
	}
	
	// 标的证券查询标题
	public static final String[] init_jy_zrtjr_bdcx_titles() {
		return Res.getStringArray(R.array.zrtjr_zxrzrq_bdcx_title);
	}
	
	// 标的证券查询字段
	public static final int[] init_jy_zrtjr_bdcx_id() {
		// Pairs with init_jy_zrtjr_bdcx_titles and reads the zxrzrq target-security id list.
		return Res.getIngegerArray(R.array.zrtjr_zxrzrq_bdcx_id);
	}
	
}
