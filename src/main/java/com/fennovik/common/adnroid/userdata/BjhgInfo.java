/*
 * Stores product data as static String arrays shared by all instances and written directly by
 * BjhgMgr in the same package. Instance getters read single entries from them. Every getter
 * returns an empty string when its array is null or empty, and otherwise clamps the index into
 * range instead of throwing.
 */
package com.fennovik.common.adnroid.userdata;

public class BjhgInfo {
	/**
	 * These are package-private and static, so one call to BjhgMgr.setBJHGInfoData changes them
	 * for every BjhgInfo instance at once.
	 */
	static String[] bjhg_cpdm = null; // 回购产品代码
	static String[] bjhg_cpmc = null;// 回购产品名称
	static String[] bjhg_zdkm = null; // 合约最大天数
	static String[] bjhg_zxmrsl = null;// 最小买入数量
	static String[] bjhg_jydw = null;// 交易单位
	static String[] bjhg_hyqx = null;// 回购期限
	static String[] bjhg_dqhyll = null;// 当前回购利率
	static String[] bjhg_tqghll = null;// 提前回购利率
	static String[] bjhg_jysdm = null;// 交易市场代码
	static String[] bjhg_kzdzq = null;// 自动续做标志

	/**
	 * 回购产品名称
	 * 
	 * @param index
	 * @return
	 */
	public String get_bjhg_cpmc(int index) {
		// The null-or-empty guard comes first so that the clamp below never computes length - 1 as
		// -1 and indexes with it.
		if (bjhg_cpmc == null || bjhg_cpmc.length == 0) {
			return "";
		}

		// The index is clamped rather than rejected. With 3 entries, index -2 reads element 0 and
		// index 7 reads element 2, so an out-of-range caller quietly gets the first or last entry.
		if (index < 0) {
			index = 0;
		} else if (index >= bjhg_cpmc.length) {
			index = bjhg_cpmc.length - 1;
		}
		return bjhg_cpmc[index];

	}

	/**
	 * 最小买入数量
	 * 
	 * @param index
	 * @return
	 */
	public String get_bjhg_zxmrsl(int index) {

		// Uses the same guard and clamp as get_bjhg_cpmc, but against this array's own length. If
		// cpmc has 3 entries and zxmrsl has 2, index 2 returns cpmc[2] but zxmrsl[1].
		if (bjhg_zxmrsl == null || bjhg_zxmrsl.length == 0) {
			return "";
		}
		if (index < 0) {
			index = 0;
		} else if (index >= bjhg_zxmrsl.length) {
			index = bjhg_zxmrsl.length - 1;
		}
		return bjhg_zxmrsl[index];

	}

	/**
	 * 交易单位
	 * 
	 * @param index
	 * @return
	 */

	public String get_bjhg_jydw(int index) {

		if (bjhg_jydw == null || bjhg_jydw.length == 0) {
			return "";
		}
		if (index < 0) {
			index = 0;
		} else if (index >= bjhg_jydw.length) {
			index = bjhg_jydw.length - 1;
		}
		return bjhg_jydw[index];
	}

	/**
	 * 回购期限
	 * 
	 * @param index
	 * @return
	 */
	public String get_bjhg_hyqx(int index) {

		if (bjhg_hyqx == null || bjhg_hyqx.length == 0) {
			return "";
		}
		if (index < 0) {
			index = 0;
		} else if (index >= bjhg_hyqx.length) {
			index = bjhg_hyqx.length - 1;
		}
		return bjhg_hyqx[index];

	}

	/**
	 * 当前回购利率
	 * 
	 * @param index
	 * @return
	 */
	public String get_bjhg_dqhyll(int index) {

		if (bjhg_dqhyll == null || bjhg_dqhyll.length == 0) {
			return "";
		}

		if (index < 0) {
			index = 0;
		} else if (index >= bjhg_dqhyll.length) {
			index = bjhg_dqhyll.length - 1;
		}
		return bjhg_dqhyll[index];
	}

	/**
	 * 提前回购利率
	 * 
	 * @param index
	 * @return
	 */
	public String get_bjhg_tqghll(int index) {

		if (bjhg_tqghll == null || bjhg_tqghll.length == 0) {
			return "";
		}
		if (index < 0) {
			index = 0;
		} else if (index >= bjhg_tqghll.length) {
			index = bjhg_tqghll.length - 1;
		}
		return bjhg_tqghll[index];

	}

	/**
	 * 交易市场代码
	 * 
	 * @param index
	 * @return
	 */
	public String get_bjhg_jysdm(int index) {

		if (bjhg_jysdm == null || bjhg_jysdm.length == 0) {
			return "";
		}
		if (index < 0) {
			index = 0;
		} else if (index >= bjhg_jysdm.length) {
			index = bjhg_jysdm.length - 1;
		}
		return bjhg_jysdm[index];
	}

	/**
	 * 自动续做标志
	 * 
	 * @param index
	 * @return
	 */
	public String get_bjhg_kzdzq(int index) {

		if (bjhg_kzdzq == null || bjhg_kzdzq.length == 0) {
			return "";
		}
		// Clamped like the others, so an index past the end returns the last kzdzq value.
		if (index < 0) {
			index = 0;
		} else if (index >= bjhg_kzdzq.length) {
			index = bjhg_kzdzq.length - 1;
		}
		return bjhg_kzdzq[index];
	}
}
