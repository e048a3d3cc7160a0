/*
 * Supplies the column titles, the matching integer id arrays and the command-version numbers for a
 * set of trading query screens, each read on demand from app resources through Res. Every method
 * is static, takes no arguments and keeps nothing between calls, so a caller fetches a titles
 * array and its id array separately and pairs them itself. Titles come from Res.getStringArray,
 * ids from Res.getIngegerArray and versions from Res.getInteger on dimen resources. The only
 * shared input is ViewParams.bundle, whose "from" entry switches two query families to alternate
 * arrays; it must be non-null before those four methods run, since they dereference it directly.
 */
package com.fennovik.android.phone.config;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.common.android.base.Res;

/**
 * The class declares no fields, so results depend only on resources and, in four methods, on
 * ViewParams.bundle. Nothing here checks that a titles array and its id array have equal length,
 * so that rule rests entirely on the resource files.
 */
public class JyQueryFieldsConfigs {

	/**
	 * Reads the titles stored under zqhg_wdqhgcx; its id partner, init_wdqhgcx_id, reads the
	 * resource with the same stem and an _id suffix. The class keeps no cache, so each call goes
	 * back to Res.
	 */
	public final static String[] init_wdqhgcx_fields(){
		return Res.getStringArray(R.array.zqhg_wdqhgcx);
	}
	
	/**
	 * Ids come back as a primitive int[], so callers can index them in step with the String[] from
	 * init_wdqhgcx_fields.
	 */
	public final static int[] init_wdqhgcx_id(){
		return Res.getIngegerArray(R.array.zqhg_wdqhgcx_id);
	}
	
	/**
	 * Pairs with init_bzqhzcx_id below; both read resources under the zqhg_ prefix rather than the
	 * jy_ prefix used by most of the class.
	 */
	public final static String[] init_bzqhzcx_fields(){
		return Res.getStringArray(R.array.zqhg_bzqhzcx);
	}
	
	public final static int[] init_bzqhzcx_id(){
		return Res.getIngegerArray(R.array.zqhg_bzqhzcx_id);
	}
	/**
	 * init_cccx_fields, init_cccx_id and get_jy_cccx_cmdversion together cover the jy_cccx
	 * resources: titles, ids and the integer from the dimen resource jy_cccx_cmdversion.
	 */
	public final static String[] init_cccx_fields() {
		return Res.getStringArray(R.array.jy_cccx);
	}

	public final static int[] init_cccx_id() {
		return Res.getIngegerArray(R.array.jy_cccx_id);
	}

	/**
	 * Titles come from jy_tpcx, and the matching ids are returned by init_wltpjgcx_id rather than
	 * a method named after gdtpcx, so pair them by resource name, not method name.
	 */
	public final static String[] init_gdtpcx_fields() {
		return Res.getStringArray(R.array.jy_tpcx);
	}

	public final static int[] init_wltpjgcx_id() {
		return Res.getIngegerArray(R.array.jy_tpcx_id);
	}

	/**
	 * The jy_wtcdcx arrays back the plain variant; the gfzr_ methods that follow read their own
	 * gfzr_wtcdcx arrays with the same shape of one titles method and one id method.
	 */
	public final static String[] init_wtcdcx_fields() {
		return Res.getStringArray(R.array.jy_wtcdcx_title);
	}

	public final static int[] init_wtcdcx_id() {
		return Res.getIngegerArray(R.array.jy_wtcdcx_id);
	}
	
	public final static String[] init_gfzr_wtcdcx_fields() {
		return Res.getStringArray(R.array.gfzr_wtcdcx_title);
	}
	public final static int[] init_gfzr_wtcdcx_id() {
		return Res.getIngegerArray(R.array.gfzr_wtcdcx_id);
	}
	
	/**
	 * Chooses between two title arrays using the "from" integer in ViewParams.bundle: exactly 4020
	 * selects sgb_jy_drwtcx_titles, and every other value selects jy_drwtcx_titles. For example, a
	 * bundle whose "from" holds 4021 or 0 gets the default array.
	 */
	public final static String[] init_jy_drwtcx_titles() {
		int from = ViewParams.bundle.getInt("from");
		if (ViewParams.bundle.getInt("from") == 4020) {
			return Res.getStringArray(R.array.sgb_jy_drwtcx_titles);
		} else {
			return Res.getStringArray(R.array.jy_drwtcx_titles);
		}
	}

	/**
	 * Applies the same 4020 test as init_jy_drwtcx_titles so that the ids come from the same
	 * family as the titles. If the bundle's "from" changes between the two calls, a caller can end
	 * up with titles and ids from different families.
	 */
	public final static int[] init_jy_drwtcx_id() {
		if (ViewParams.bundle.getInt("from") == 4020) {
			return Res.getIngegerArray(R.array.sgb_jy_drwtcx_id);
		} else {
			return Res.getIngegerArray(R.array.jy_drwtcx_id);
		}
	}
	
	/**
	 * The gfzr_ history methods do not consult ViewParams.bundle, unlike the jy_ history methods
	 * further down, so their arrays stay fixed whatever the bundle's "from" value is.
	 */
	public final static String[] init_gfzr_lswtcx_titles() {
		return Res.getStringArray(R.array.gfzr_lswtcx_titles);
	}

	public final static int[] init_gfzr_lswtcx_id() {
		return Res.getIngegerArray(R.array.gfzr_lswtcx_id);
	}
	
	public final static String[] init_gfzr_drwtcx_titles() {
		return Res.getStringArray(R.array.gfzr_drwtcx_titles);
	}

	public final static int[] init_gfzr_drwtcx_id() {
		return Res.getIngegerArray(R.array.gfzr_drwtcx_id);
	}
	
	/**
	 * Makes the same selection as the drwtcx pair, written as a conditional expression: "from"
	 * equal to 4020 yields sgb_jy_lswtcx_titles, and anything else yields jy_lswtcx_titles. Only
	 * the chosen resource is read, because the conditional evaluates just one branch.
	 */
	public final static String[] init_jy_lswtcx_titles() {
		return ViewParams.bundle.getInt("from") == 4020 ? Res
				.getStringArray(R.array.sgb_jy_lswtcx_titles)
				: Res.getStringArray(R.array.jy_lswtcx_titles);
	}

	/**
	 * The 4020 constant here must stay equal to the one in init_jy_lswtcx_titles; if the two
	 * diverge, a "from" value matched by only one of them would pair sgb titles with non-sgb ids.
	 */
	public final static int[] init_jy_lswtcx_id() {
		return ViewParams.bundle.getInt("from") == 4020 ? Res
				.getIngegerArray(R.array.sgb_jy_lswtcx_id)
				: Res.getIngegerArray(R.array.jy_lswtcx_id);
	}
	
	
	public final static String[] init_gfzr_lscjcx_titles() {
		return Res.getStringArray(R.array.gfzr_lscjcx_titles);
	}

	public final static int[] init_gfzr_lscjcx_id() {
		return Res.getIngegerArray(R.array.gfzr_lscjcx_id);
	}
	
	public final static String[] init_gfzr_cjcx_titles() {
		return Res.getStringArray(R.array.gfzr_cjcx_titles);
	}

	public final static int[] init_gfzr_cjcx_id() {
		return Res.getIngegerArray(R.array.gfzr_cjcx_id);
	}
	
	/**
	 * The jy_cjcx and jy_lscjcx pairs have no bundle switch; of the two, only lscjcx has a version
	 * getter, get_jy_lscjcx_cmdversion.
	 */
	public final static String[] init_jy_cjcx_titles() {
		return Res.getStringArray(R.array.jy_cjcx_titles);
	}

	public final static int[] init_jy_cjcx_id() {
		return Res.getIngegerArray(R.array.jy_cjcx_id);
	}
	
	public final static String[] init_jy_lscjcx_titles() {
		return Res.getStringArray(R.array.jy_lscjcx_titles);
	}

	public final static int[] init_jy_lscjcx_id() {
		return Res.getIngegerArray(R.array.jy_lscjcx_id);
	}
	
	/**
	 * The jy_ zjlscx, jgdcx, phcx, zqcx and rgkscx pairs below each read a titles resource and an
	 * _id resource with the same stem, and none of them has a version getter in this class.
	 */
	public final static String[] init_jy_zjlscx_titles() {
		return Res.getStringArray(R.array.jy_zjlscx_titles);
	}

	public final static int[] init_jy_zjlscx_id() {
		return Res.getIngegerArray(R.array.jy_zjlscx_id);
	}
	
	public final static String[] init_jy_jgdcx_titles() {
		return Res.getStringArray(R.array.jy_jgdcx_titles);
	}

	public final static int[] init_jy_jgdcx_id() {
		return Res.getIngegerArray(R.array.jy_jgdcx_id);
	}
	
	public final static String[] init_jy_phcx_titles() {
		return Res.getStringArray(R.array.jy_phcx_titles);
	}

	public final static int[] init_jy_phcx_id() {
		return Res.getIngegerArray(R.array.jy_phcx_id);
	}
	
	public final static String[] init_jy_zqcx_titles() {
		return Res.getStringArray(R.array.jy_zqcx_titles);
	}

	public final static int[] init_jy_zqcx_id() {
		return Res.getIngegerArray(R.array.jy_zqcx_id);
	}
	
	public final static String[] init_jy_rgkscx_titles() {
		return Res.getStringArray(R.array.jy_rgkscx_titles);
	}

	public final static int[] init_jy_rgkscx_id() {
		return Res.getIngegerArray(R.array.jy_rgkscx_id);
	}

	/**
	 * Each version getter returns one int, read through Res.getInteger from a dimen resource
	 * rather than from an array resource, so it has no titles or ids of its own.
	 */
	public final static int get_jy_cccx_cmdversion() {
		return Res.getInteger(R.dimen.jy_cccx_cmdversion);
	}

	public final static int get_jy_lswtcx_cmdversion() {
		return Res.getInteger(R.dimen.jy_lswtcx_cmdversion);
	}

	public final static int get_jy_drwtcx_cmdversion() {
		return Res.getInteger(R.dimen.jy_drwtcx_cmdversion);
	}

	public final static int get_jy_lscjcx_cmdversion() {
		return Res.getInteger(R.dimen.jy_lscjcx_cmdversion);
	}

	/**
	 * These two read jy_rzrq_lscjcx_cmdversion and jy_rzrq_drcjcx_cmdversion; this class offers no
	 * title or id arrays under those stems.
	 */
	public final static int get_jy_rzrqlscjcx_cmdversion() {
		return Res.getInteger(R.dimen.jy_rzrq_lscjcx_cmdversion);
	}
	
	public final static int get_jy_rzrqdrcjcx_cmdversion() {
		return Res.getInteger(R.dimen.jy_rzrq_drcjcx_cmdversion);
	}

	/**
	 * Titles come from jy_dzywcx_titles. The id method is spelled init_jy_dyzywcx_id but still
	 * reads jy_dzywcx_id, so the two line up by resource.
	 */
	public final static String[] init_jy_dzywcx_titles() {
		return Res.getStringArray(R.array.jy_dzywcx_titles);
	}

	public final static int[] init_jy_dyzywcx_id() {
		return Res.getIngegerArray(R.array.jy_dzywcx_id);
	}
	
	/**
	 * get_jy_dzywcx_cmdversion and get_jy_dyzywcx_cmdversion both read jy_dyzywcx_cmdversion, so
	 * they always return the same number; changing that one resource changes both.
	 */
	public final static int get_jy_dzywcx_cmdversion() {
		return Res.getInteger(R.dimen.jy_dyzywcx_cmdversion);
	}
	
	/**
	 * The method name init_szzyw_titles does not mirror its resource, jy_szbjhg_zywcx_titles,
	 * while its id partner init_szbjhg_zywcx_ids does.
	 */
	public final static String[] init_szzyw_titles() {
		return Res.getStringArray(R.array.jy_szbjhg_zywcx_titles);
	}

	public final static int[] init_szbjhg_zywcx_ids() {
		return Res.getIngegerArray(R.array.jy_szbjhg_zywcx_ids);
	}
	
	public final static String[] init_jy_yytq_titles() {
		return Res.getStringArray(R.array.jy_yytq_titles);
	}

	public final static int[] init_jy_yytq_id() {
		return Res.getIngegerArray(R.array.jy_yytq_id);
	}
	
	/**
	 * The wdqcs methods read resources spelled wdqcx; get_jy_wdqcs_cmdversion follows the same
	 * spelling and reads jy_wdqcx_cmdversion.
	 */
	public final static String[] init_jy_wdqcs_titles() {
		return Res.getStringArray(R.array.jy_wdqcx_titles);
	}

	public final static int[] init_jy_wdqcs_id() {
		return Res.getIngegerArray(R.array.jy_wdqcx_id);
	}
	
	/**
	 * A second id array, jy_szbjhg_wdqcx_id, with no titles method of its own in this class; the
	 * caller decides which titles it is shown against.
	 */
	public final static int[] init_jy_szbjhg_wdqcs_id() {
		return Res.getIngegerArray(R.array.jy_szbjhg_wdqcx_id);
	}

	public final static int get_jy_wdqcs_cmdversion() {
		return Res.getInteger(R.dimen.jy_wdqcx_cmdversion);
	}
	
	public final static String[] init_jy_dzd_titles() {
		return Res.getStringArray(R.array.jy_dzd_titles);
	}

	public final static int[] init_jy_dzd_id() {
		return Res.getIngegerArray(R.array.jy_dzd_id);
	}
	
	public final static String[] init_jy_bjhgxx_titles() {
		return Res.getStringArray(R.array.jy_bjhgxx_titles);
	}

	public final static int[] init_jy_bjhgxx_id() {
		return Res.getIngegerArray(R.array.jy_bjhgxx_id);
	}
	
	/**
	 * bjhgxx is one of the few groups here with all three parts: titles, ids and a version.
	 */
	public final static int get_jy_bjhgxx_cmdversion() {
		return Res.getInteger(R.dimen.jy_bjhgxx_cmdversion);
	}
	
	public final static int get_jy_dyzywcx_cmdversion() {
		return Res.getInteger(R.dimen.jy_dyzywcx_cmdversion);
	}
	
	public final static String[] init_jy_bjhgwtcd_titles() {
		return Res.getStringArray(R.array.jy_bjhgwtcd_titles);
	}

	public final static int[] init_jy_bjhgwtcd_id() {
		return Res.getIngegerArray(R.array.jy_bjhgwtcd_id);
	}
	
	/**
	 * get_jy_bjhgwtcx_cmdversion and get_jy_bjhgdrwtcx_cmdversion below both read
	 * jy_bjhgwtcx_cmdversion, so they return the same value.
	 */
	public final static int get_jy_bjhgwtcx_cmdversion() {
		return Res.getInteger(R.dimen.jy_bjhgwtcx_cmdversion);
	}
	
	public final static String[] init_jy_bjhgdrwtcx_titles() {
		return Res.getStringArray(R.array.jy_bjhgdrwtcx_titles);
	}

	public final static int[] init_jy_bjhgdrwtcx_id() {
		return Res.getIngegerArray(R.array.jy_bjhgdrwtcx_id);
	}
	
	public final static int get_jy_bjhgdrwtcx_cmdversion() {
		return Res.getInteger(R.dimen.jy_bjhgwtcx_cmdversion);
	}
	
	/**
	 * From here on, the bjhg history and fill queries read resources named TradeBJHGstr... for
	 * titles and TradeBJHGint... for ids, for example TradeBJHGstrLSWTCX with TradeBJHGintLSWTCX,
	 * while their versions still come from jy_-prefixed dimen resources.
	 */
	public final static String[] init_jy_bjhglswtcx_titles() {
		return Res.getStringArray(R.array.TradeBJHGstrLSWTCX);
	}

	public final static int[] init_jy_bjhglswtcx_id() {
		return Res.getIngegerArray(R.array.TradeBJHGintLSWTCX);
	}
	
	public final static int get_jy_bjhglswtcx_cmdversion() {
		return Res.getInteger(R.dimen.jy_bjhglswtcx_cmdversion);
	}
	
	/**
	 * TradeBJHGstrCJCX and TradeBJHGintCJCX back the drcjcx pair, and the LSCJCX pair below
	 * follows the same naming.
	 */
	public final static String[] init_jy_bjhgdrcjcx_titles() {
		return Res.getStringArray(R.array.TradeBJHGstrCJCX);
	}

	public final static int[] init_jy_bjhgdrcjcx_id() {
		return Res.getIngegerArray(R.array.TradeBJHGintCJCX);
	}
	
	public final static int get_jy_bjhgdrcjcx_cmdversion() {
		return Res.getInteger(R.dimen.jy_bjhgdrcjcx_cmdversion);
	}
	
	public final static String[] init_jy_bjhglscjcx_titles() {
		return Res.getStringArray(R.array.TradeBJHGstrLSCJCX);
	}

	public final static int[] init_jy_bjhglscjcx_id() {
		return Res.getIngegerArray(R.array.TradeBJHGintLSCJCX);
	}
	
	public final static int get_jy_bjhglscjcx_cmdversion() {
		return Res.getInteger(R.dimen.jy_bjhglscjcx_cmdversion);
	}
	
	
	/**
	 * The three bjhg versions for zz, yyzz and yybzxz have no title or id methods in this class;
	 * only their integers are exposed here.
	 */
	public final static int get_jy_bjhgzz_cmdversion() {
		return Res.getInteger(R.dimen.jy_bjhgzz_cmdversion);
	}
	
	
	public final static int get_jy_bjhgyyzz_cmdversion() {
		return Res.getInteger(R.dimen.jy_bjhgyyzz_cmdversion);
	}
	
	
	public final static int get_jy_bjhgyybzxz_cmdversion() {
		return Res.getInteger(R.dimen.jy_bjhgyybzxz_cmdversion);
	}
	
	/**
	 * jy_bjhg_yytqzzcx has titles and ids but no version getter in this class.
	 */
	public final static String[] init_jy_bjhgyytqzzcx_titles() {
		return Res.getStringArray(R.array.jy_bjhg_yytqzzcx_titles);
	}

	public final static int[] init_jy_bjhgyytqzzcx_id() {
		return Res.getIngegerArray(R.array.jy_bjhg_yytqzzcx_id);
	}
	
	/**
	 * This triple of titles, ids and version has the same shape as the bjhgxx triple above but
	 * reads the jy_szbjhgxx resources.
	 */
	public final static String[] init_jy_szbjhgxx_titles() {
		return Res.getStringArray(R.array.jy_szbjhgxx_titles);
	}

	public final static int[] init_jy_szbjhgxx_id() {
		return Res.getIngegerArray(R.array.jy_szbjhgxx_id);
	}
	
	public final static int get_jy_szbjhgxx_cmdversion() {
		return Res.getInteger(R.dimen.jy_szbjhgxx_cmdversion);
	}

	/**
	 * jy_bjhg_zqcx is a separate resource from jy_zqcx, which init_jy_zqcx_titles and
	 * init_jy_zqcx_id read.
	 */
	public final static String[] init_jy_bjhg_zqcx_titles() {
		return Res.getStringArray(R.array.jy_bjhg_zqcx_titles);
	}

	public final static int[] init_jy_bjhg_zqcx_id() {
		return Res.getIngegerArray(R.array.jy_bjhg_zqcx_id);
	}
	
	/**
	 * The ydgh group has three titles-and-id pairs (hycx, pzxxcx, bdcx) followed by version
	 * getters for bdcx and hycx only; pzxxcx has no version getter in this class.
	 */
	public final static String[] init_jy_ydghhycx_titles() {
		return Res.getStringArray(R.array.jy_ydghhycx_titles);
	}

	public final static int[] init_jy_ydghhycx_id() {
		return Res.getIngegerArray(R.array.jy_ydghhycx_id);
	}
	
	public final static String[] init_jy_ydghpzxxcx_titles() {
		return Res.getStringArray(R.array.jy_ydghpzxxcx_titles);
	}

	public final static int[] init_jy_ydghpzxxcx_id() {
		return Res.getIngegerArray(R.array.jy_ydghpzxxcx_id);
	}
	
	public final static String[] init_jy_ydghbdcx_titles() {
		return Res.getStringArray(R.array.jy_ydghbdcx_titles);
	}

	public final static int[] init_jy_ydghbdcx_id() {
		return Res.getIngegerArray(R.array.jy_ydghbdcx_id);
	}
	

	public final static int get_jy_ydghbdcx_cmdversion() {
		return Res.getInteger(R.dimen.jy_ydghbdcx_cmdversion);
	}
	
	public final static int get_jy_ydghhycx_cmdversion() {
		return Res.getInteger(R.dimen.jy_ydghhycx_cmdversion);
	}

	/**
	 * The home-list pair uses a plural _ids suffix in both the method name and the resource name.
	 */
	public final static String[] init_jy_ydghhomelist_titles() {
		return Res.getStringArray(R.array.jy_ydghhomelist_titles);
	}

	public final static int[] init_jy_ydghhomelist_ids() {
		return Res.getIngegerArray(R.array.jy_ydghhomelist_ids);
	}
	
	/**
	 * init_tpcx_fields reads jy_rzrqtp_title, not jy_tpcx, so it is distinct from
	 * init_gdtpcx_fields near the top even though the names look alike.
	 */
	public final static String[] init_tpcx_fields() {
		return Res.getStringArray(R.array.jy_rzrqtp_title);
	}

	public final static int[] init_tpcx_id() {
		return Res.getIngegerArray(R.array.jy_rzrqtp_id);
	}
	
	/**
	 * The rzrq_dkhdyh_zzcx pair is separate from the jy_dkhdyh_zzcx pair further down, which reads
	 * its own resources.
	 */
	public final static String[] init_rzrq_dkhdyh_zzcx_titles() {
		return Res.getStringArray(R.array.rzrq_dkhdyh_zzcx_title);
	}

	public final static int[] init_rzrq_dkhdyh_zzcx_id() {
		return Res.getIngegerArray(R.array.rzrq_dkhdyh_zzcx_id);
	}
	
	/**
	 * Reads jy_hycx_cmdversion, separate from the ydgh version getters above.
	 */
	public final static int get_jy_hycx_cmdversion() {
		return Res.getInteger(R.dimen.jy_hycx_cmdversion);
	}
	
	public final static String[] init_rzrq_hysx_titles() {
		return Res.getStringArray(R.array.jy_rzrqhysx_title);
	}

	public final static int[] init_rzrq_hysx_id() {
		return Res.getIngegerArray(R.array.jy_rzrqhysx_id);
	}
	
	/**
	 * init_dzhtds_* read the jy_dzhtqs resources; the method and resource names differ by one
	 * letter, so look up the resource name when editing.
	 */
	public final static String[] init_dzhtds_titles() {
		return Res.getStringArray(R.array.jy_dzhtqs_title);
	}

	public final static int[] init_dzhtds_id() {
		return Res.getIngegerArray(R.array.jy_dzhtqs_id);
	}
	
	public final static String[] init_dzhtcd_titles() {
		return Res.getStringArray(R.array.jy_dzhtcd_title);
	}

	public final static int[] init_dzhtcd_id() {
		return Res.getIngegerArray(R.array.jy_dzhtcd_id);
	}
	
	/**
	 * Three jy_dkhdyh pairs follow (zzcx, hzcx, zjye); the only dkhdyh version getter in this
	 * class is get_jy_dkhdyh_yhcx_cmdversion.
	 */
	public final static String[] init_jy_dkhdyh_zzcx_titles() {
		return Res.getStringArray(R.array.jy_dkhdyh_zzcx_titles);
	}

	public final static int[] init_jy_dkhdyh_zzcx_id() {
		return Res.getIngegerArray(R.array.jy_dkhdyh_zzcx_id);
	}
	
	public final static String[] init_jy_dkhdyh_hzcx_titles() {
		return Res.getStringArray(R.array.jy_dkhdyh_hzcx_titles);
	}

	public final static int[] init_jy_dkhdyh_hzcx_id() {
		return Res.getIngegerArray(R.array.jy_dkhdyh_hzcx_id);
	}
	
	public final static String[] init_jy_dkhdyh_zjye_titles() {
		return Res.getStringArray(R.array.jy_dkhdyh_zjye_titles);
	}

	public final static int[] init_jy_dkhdyh_zjye_id() {
		return Res.getIngegerArray(R.array.jy_dkhdyh_zjye_id);
	}
	
	/**
	 * Reads the dimen resource jy_dkhdyh_yhcx, whose name has no _cmdversion suffix, unlike the
	 * other version resources.
	 */
	public final static int get_jy_dkhdyh_yhcx_cmdversion() {
		return Res.getInteger(R.dimen.jy_dkhdyh_yhcx);
	}
	
	/**
	 * Reads jy_rzrq_dbpjlcx_cmdversion even though the method name leaves out rzrq.
	 */
	public final static int get_jy_dbpjlcx_cmdversion() {
		return Res.getInteger(R.dimen.jy_rzrq_dbpjlcx_cmdversion);
	}
	
	/**
	 * The zrt methods read zrtcj_ resources, and some stems differ from the method names:
	 * init_jy_zrt_zqhycx_* reads zrtcj_wljhy, and init_jy_zrt_sqcd_* reads zrtcj_wtcd.
	 */
	public final static String[] init_jy_zrt_ptcccx_titles() {
		return Res.getStringArray(R.array.zrtcj_ptcccx_titles);
	}

	public final static int[] init_jy_zrt_ptcccx_id() {
		return Res.getIngegerArray(R.array.zrtcj_ptcccx_id);
	}
	
	public final static String[] init_jy_zrt_zqhycx_titles() {
		return Res.getStringArray(R.array.zrtcj_wljhy_titles);
	}

	public final static int[] init_jy_zrt_zqhycx_id() {
		return Res.getIngegerArray(R.array.zrtcj_wljhy_id);
	}

	public final static String[] init_jy_zrt_sqcd_titles() {
		return Res.getStringArray(R.array.zrtcj_wtcd_titles);
	}

	public final static int[] init_jy_zrt_sqcd_id() {
		return Res.getIngegerArray(R.array.zrtcj_wtcd_id);
	}

	/**
	 * zrtcj_wljhycx is a different resource from zrtcj_wljhy, which the zqhycx pair above reads.
	 */
	public final static String[] init_jy_zrt_wljhycx_titles() {
		return Res.getStringArray(R.array.zrtcj_wljhycx_titles);
	}

	public final static int[] init_jy_zrt_wljhycx_id() {
		return Res.getIngegerArray(R.array.zrtcj_wljhycx_id);
	}
	
	
	public final static String[] init_jy_zrt_lshycx_titles() {
		return Res.getStringArray(R.array.zrtcj_lshycx_titles);
	}

	public final static int[] init_jy_zrt_lshycx_id() {
		return Res.getIngegerArray(R.array.zrtcj_lshycx_id);
	}

	public final static String[] init_jy_zrt_qxflcx_titles() {
		return Res.getStringArray(R.array.zrtcj_qxflcx_title);
	}

	public final static int[] init_jy_zrt_qxflcx_id() {
		return Res.getIngegerArray(R.array.zrtcj_qxflcx_id);
	}
	
	public final static String[] init_jy_zrt_wtcx_titles() {
		return Res.getStringArray(R.array.zrtcj_wtcx_titles);
	}

	public final static int[] init_jy_zrt_wtcx_id() {
		return Res.getIngegerArray(R.array.zrtcj_wtcx_id);
	}
	
	
	public final static String[] init_jy_zrt_lswtcx_titles() {
		return Res.getStringArray(R.array.zrtcj_lswtcx_titles);
	}

	public final static int[] init_jy_zrt_lswtcx_id() {
		return Res.getIngegerArray(R.array.zrtcj_lswtcx_id);
	}
	
	/**
	 * These sgb pairs read their arrays directly without checking the bundle, and they are
	 * separate from the sgb_jy_ arrays chosen by the 4020 switch.
	 */
	public final static String[] init_jy_sgb_xgsg_titles() {
		return Res.getStringArray(R.array.jy_sgb_xgsg_titles);
	}

	public final static int[] init_jy_sgb_xgsg_id() {
		return Res.getIngegerArray(R.array.jy_sgb_xgsg_id);
	}
	
	public final static String[] init_sgb_lswtcx_titles() {
		return Res.getStringArray(R.array.sgb_lswtcx_titles);
	}

	public final static int[] init_sgb_lswtcx_id() {
		return Res.getIngegerArray(R.array.sgb_lswtcx_id);
	}

	public final static String[] init_sgb_drwtcx_titles() {
		return Res.getStringArray(R.array.sgb_drwtcx_titles);
	}

	public final static int[] init_sgb_drwtcx_id() {
		return Res.getIngegerArray(R.array.sgb_drwtcx_id);
	}
	
	
	
	
	
	
	/**
	 * The bank methods read resources without bank in their names: lccp reads jy_cpcx, fecx reads
	 * jy_dxfecx and cjcx reads jy_bankpro_cjcx.
	 */
	public final static String[] init_jy_bank_lccp_titles() {
		return Res.getStringArray(R.array.jy_cpcx_title);
	}

	public final static int[] init_jy_bank_lccp_id() {
		return Res.getIngegerArray(R.array.jy_cpcx_id);
	}
	
	public final static String[] init_jy_bank_fecx_titles() {
		return Res.getStringArray(R.array.jy_dxfecx_title);
	}

	public final static int[] init_jy_bank_fecx_id() {
		return Res.getIngegerArray(R.array.jy_dxfecx_id);
	}
	
	public final static String[] init_jy_bank_cdcx_titles() {
		return Res.getStringArray(R.array.jy_cdcx_title);
	}

	public final static int[] init_jy_bank_cdcx_id() {
		return Res.getIngegerArray(R.array.jy_cdcx_id);
	}
	
	public final static String[] init_jy_bank_wtcx_titles() {
		return Res.getStringArray(R.array.jy_wtcx_title);
	}

	public final static int[] init_jy_bank_wtcx_id() {
		return Res.getIngegerArray(R.array.jy_wtcx_id);
	}
	
	public final static String[] init_jy_bank_cjcx_titles() {
		return Res.getStringArray(R.array.jy_bankpro_cjcx_title);
	}

	public final static int[] init_jy_bank_cjcx_id() {
		return Res.getIngegerArray(R.array.jy_bankpro_cjcx_id);
	}
	
	/**
	 * init_jy_edcx_title, singular unlike its neighbours, reads jy_edcx_titles;
	 * init_jy_ggt_edcx_titles reads a separate ggt array.
	 */
	public final static String[] init_jy_edcx_title() {
		return Res.getStringArray(R.array.jy_edcx_titles);
	}

	public final static int[] init_jy_edcx_id() {
		return Res.getIngegerArray(R.array.jy_edcx_id);
	}
	
	
	

	/**
	 * The ggt id getters all carry a _titles_id suffix. Except for this cccx pair, whose resources
	 * are jy_ggt_cccx and jy_ggt_cccx_id, the resources carry the _titles and _titles_id suffixes
	 * too.
	 */
	public final static String[] init_jy_ggt_cccx_titles() {
		return Res.getStringArray(R.array.jy_ggt_cccx);
	}

	public final static int[] init_jy_ggt_cccx_titles_id() {
		return Res.getIngegerArray(R.array.jy_ggt_cccx_id);
	}
	
	public final static String[] init_jy_ggt_wtcd_titles() {
		return Res.getStringArray(R.array.jy_ggt_wtcd_titles);
	}

	public final static int[] init_jy_ggt_wtcd_titles_id() {
		return Res.getIngegerArray(R.array.jy_ggt_wtcd_titles_id);
	}
	
	public final static String[] init_jy_ggt_wtcx_titles() {
		return Res.getStringArray(R.array.jy_ggt_wtcx_titles);
	}

	public final static int[] init_jy_ggt_wtcx_titles_id() {
		return Res.getIngegerArray(R.array.jy_ggt_wtcx_titles_id);
	}
	
	public final static String[] init_jy_ggt_cjcx_titles() {
		return Res.getStringArray(R.array.jy_ggt_cjcx_titles);
	}

	public final static int[] init_jy_ggt_cjcx_titles_id() {
		return Res.getIngegerArray(R.array.jy_ggt_cjcx_titles_id);
	}
	
	public final static String[] init_jy_ggt_lscjcx_titles() {
		return Res.getStringArray(R.array.jy_ggt_lscjcx_titles);
	}

	public final static int[] init_jy_ggt_lscjcx_titles_id() {
		return Res.getIngegerArray(R.array.jy_ggt_lscjcx_titles_id);
	}
	
	public final static String[] init_jy_ggt_hzzj_titles() {
		return Res.getStringArray(R.array.jy_ggt_hzzj_titles);
	}

	public final static int[] init_jy_ggt_hzzj_titles_id() {
		return Res.getIngegerArray(R.array.jy_ggt_hzzj_titles_id);
	}
	
	public final static String[] init_jy_ggt_fzcx_titles() {
		return Res.getStringArray(R.array.jy_ggt_fzcx_titles);
	}

	public final static int[] init_jy_ggt_fzcx_titles_id() {
		return Res.getIngegerArray(R.array.jy_ggt_fzcx_titles_id);
	}
	
	public final static String[] init_jy_ggt_jccx_titles() {
		return Res.getStringArray(R.array.jy_ggt_jccx_titles);
	}

	public final static int[] init_jy_ggt_jccx_titles_id() {
		return Res.getIngegerArray(R.array.jy_ggt_jccx_titles_id);
	}
	
	public final static String[] init_jy_ggt_zqzhf_titles() {
		return Res.getStringArray(R.array.jy_ggt_zqzhf_titles);
	}

	/**
	 * Like every ggt pair in this class, zqzhf has titles and ids but no version getter.
	 */
	public final static int[] init_jy_ggt_zqzhf_titles_id() {
		return Res.getIngegerArray(R.array.jy_ggt_zqzhf_titles_id);
	}
	
	public final static String[] init_jy_ggt_gsxwcx_titles() {
		return Res.getStringArray(R.array.jy_ggt_gsxwcx_titles);
	}

	public final static int[] init_jy_ggt_gsxwcx_titles_id() {
		return Res.getIngegerArray(R.array.jy_ggt_gsxwcx_titles_id);
	}
	
	public final static String[] init_jy_ggt_tpcx_titles() {
		return Res.getStringArray(R.array.jy_ggt_tpcx_titles);
	}

	public final static int[] init_jy_ggt_tpcx_titles_id() {
		return Res.getIngegerArray(R.array.jy_ggt_tpcx_titles_id);
	}
	
	public final static String[] init_jy_ggt_dzdcx_titles() {
		return Res.getStringArray(R.array.jy_ggt_dzdcx_titles);
	}

	public final static int[] init_jy_ggt_dzdcx_titles_id() {
		return Res.getIngegerArray(R.array.jy_ggt_dzdcx_titles_id);
	}
	
	public final static String[] init_jy_ggt_jgdcx_titles() {
		return Res.getStringArray(R.array.jy_ggt_jgdcx_titles);
	}

	public final static int[] init_jy_ggt_jgdcx_titles_id() {
		return Res.getIngegerArray(R.array.jy_ggt_jgdcx_titles_id);
	}
	
	public final static String[] init_jy_ggt_edcx_titles() {
		return Res.getStringArray(R.array.jy_ggt_edcx_titles);
	}

	public final static int[] init_jy_ggt_edcx_titles_id() {
		return Res.getIngegerArray(R.array.jy_ggt_edcx_titles_id);
	}
	
	/**
	 * As with every method here, any exception thrown inside Res reaches the caller unchanged,
	 * since nothing in this class catches it.
	 */
	public final static String[] init_jy_ggt_bdzqcx_titles() {
		return Res.getStringArray(R.array.jy_ggt_bdzqcx_titles);
	}

	public final static int[] init_jy_ggt_bdzqcx_titles_id() {
		return Res.getIngegerArray(R.array.jy_ggt_bdzqcx_titles_id);
	}
	
	public final static String[] init_jy_ggt_wjsmx_titles() {
		return Res.getStringArray(R.array.jy_ggt_wjsmx_titles);
	}

	public final static int[] init_jy_ggt_wjsmx_titles_id() {
		return Res.getIngegerArray(R.array.jy_ggt_wjsmx_titles_id);
	}
	
	public final static String[] init_jy_ggt_tzxxcx_titles() {
		return Res.getStringArray(R.array.jy_ggt_tzxxcx_titles);
	}

	public final static int[] init_jy_ggt_tzxxcx_titles_id() {
		return Res.getIngegerArray(R.array.jy_ggt_tzxxcx_titles_id);
	}
	
	/**
	 * Last ggt pair. Both calls go through Res each time, so a caller that needs the arrays
	 * repeatedly has to keep them itself.
	 */
	public final static String[] init_jy_ggt_jyrl_titles() {
		return Res.getStringArray(R.array.jy_ggt_jyrl_titles);
	}

	public final static int[] init_jy_ggt_jyrl_titles_id() {
		return Res.getIngegerArray(R.array.jy_ggt_jyrl_titles_id);
	}
	
}
