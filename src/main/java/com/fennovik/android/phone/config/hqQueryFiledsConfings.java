/*
 * Static accessors for the quote screens' configuration: each method reads one string or integer
 * array from Android resources through Res and returns it. These arrays hold the titles, indicator
 * IDs and sort-field lists. Nothing is cached, so every call goes back to Res.
 */
package com.fennovik.android.phone.config;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;

public class hqQueryFiledsConfings {

	/**
	 * Titles for the 大盘 view; the matching indicator IDs come from init_dapan_id.
	 */
	final public static String[] init_dapan_titles() {
		return Res.getStringArray(R.array.hq_dapan_titles);
	}

	/** 行情 -- 大盘：指标ID */
	final public static int[] init_dapan_id() {
		return Res.getIngegerArray(R.array.hq_dapan_id);
	}

	/** 行情 -- 指数：标题 */
	final public static String[] init_hqzs_titles() {
		return Res.getStringArray(R.array.hq_hqzs_titles);
	}

	/** 行情 -- 指数：指标ID */
	final public static int[] init_zx_hqzs_id() {
		return Res.getIngegerArray(R.array.hq_hqzs_id);
	}

	/** 行情 -- 指数：排序字段 */
	final public static int[] get_hqzs_PXTitleFields() {
		return Res.getIngegerArray(R.array.hq_hqzs_pxfields);
	}

	/** 行情 -- 个股：标题 */
	final public static String[] init_hqgg_titles() {
		return Res.getStringArray(R.array.hq_hqgg_titles);
	}

	/** 行情 -- 个股：指标ID */
	final public static int[] init_zx_hqgg_id() {
		return Res.getIngegerArray(R.array.hq_hqgg_id);
	}

	/** 行情 -- 个股：排序字段（与指数共用） */
	final public static int[] get_hqgg_PXTitleFields() {
		// Because this reads the same resource as get_hqzs_PXTitleFields, editing hq_hqzs_pxfields
		// changes sorting for both the index and the individual-stock views.
		return Res.getIngegerArray(R.array.hq_hqzs_pxfields);
	}

	/** 行情 -- 期货：标题 */
	final public static String[] init_qhhq_titles() {
		return Res.getStringArray(R.array.hq_hqqh_titles);
	}

	/** 行情 -- 期货：指标ID */
	final public static int[] init_zx_qhhq_id() {
		return Res.getIngegerArray(R.array.hq_hqqh_id);
	}

	/**
	 * The zzzq titles and IDs have no Javadoc, but like every other accessor here they are read
	 * again on each call.
	 */
	final public static String[] init_zzzq_titles() {
		return Res.getStringArray(R.array.hq_zzzq_titles);
	}

	final public static int[] init_zzzq_id() {
		return Res.getIngegerArray(R.array.hq_zzzq_id);
	}

}
