/*
 * Keeps one shared BjhgInfo and fills its static arrays from a JYBJHGXXCXProtocol response. Static
 * getters then hand out those arrays whole, while BjhgInfo serves reads of single entries. The
 * getters return whatever setBJHGInfoData last stored.
 */
package com.fennovik.common.adnroid.userdata;

import com.fennovik.common.protocol.jy.JYBJHGXXCXProtocol;

import java.util.ArrayList;

public class BjhgMgr {

	public static ArrayList<BankInfo> bjhg = null;
	/**
	 * The getters only test this reference for null; the data itself lives in BjhgInfo statics.
	 */
	public static BjhgInfo bjhgInfo = new BjhgInfo();

	public static void setBJHGInfoData(JYBJHGXXCXProtocol ptl) {
		if (bjhgInfo == null) {
			bjhgInfo = new BjhgInfo();
		} else {
			// Each array is replaced only when its response field is non-null. A response without
			// a field keeps the previous array, so stored arrays can come from different
			// responses.
			if (ptl.resp_sStkcode != null) {
				BjhgInfo.bjhg_cpdm = ptl.resp_sStkcode;
			}
			if (ptl.resp_wsStkcodeName != null) {
				BjhgInfo.bjhg_cpmc = ptl.resp_wsStkcodeName;
			}
			if (ptl.resp_sContMaxDays != null) {
				BjhgInfo.bjhg_zdkm = ptl.resp_sContMaxDays;
			}
			if (ptl.resp_sMinQty != null) {
				BjhgInfo.bjhg_zxmrsl = ptl.resp_sMinQty;
			}
			if (ptl.resp_sBuyUnit != null) {
				BjhgInfo.bjhg_jydw = ptl.resp_sBuyUnit;
			}
			if (ptl.resp_sGhDays != null) {
				BjhgInfo.bjhg_hyqx = ptl.resp_sGhDays;
			}
			if (ptl.resp_sLastRate != null) {
				BjhgInfo.bjhg_dqhyll = ptl.resp_sLastRate;
			}
			if (ptl.resp_sCallRate != null) {
				BjhgInfo.bjhg_tqghll = ptl.resp_sCallRate;
			}
			if (ptl.resp_sMarket != null) {
				BjhgInfo.bjhg_jysdm = ptl.resp_sMarket;
			}
			if (ptl.resp_sAutoBuyFlag != null) {
				BjhgInfo.bjhg_kzdzq = ptl.resp_sAutoBuyFlag;
			}
		}
	}

	/**
	 * 回购产品代码
	 * 
	 * @return
	 */
	public static String[] getBjhgCode() {
		// Returns the stored array itself, not a copy, so changes the caller makes are seen by
		// later BjhgInfo reads.
		if (bjhgInfo == null) {
			return null;
		} else {
			return BjhgInfo.bjhg_cpdm;
		}
	}

	/**
	 * 回购产品名称
	 * 
	 * @return
	 */
	public static String[] getBjhgName() {
		if (bjhgInfo == null) {
			return null;
		} else {
			return BjhgInfo.bjhg_cpmc;
		}
	}

	/**
	 * 最小买入数量
	 * 
	 * @return
	 */
	public static String[] getBjhgZxmrsl() {
		if (bjhgInfo == null) {
			return null;
		} else {
			return BjhgInfo.bjhg_zxmrsl;
		}
	}

	/**
	 * 交易单位
	 * 
	 * @return
	 */
	public static String[] getBjhgJydw() {
		if (bjhgInfo == null) {
			return null;
		} else {
			return BjhgInfo.bjhg_jydw;
		}
	}

	/**
	 * 回购期限
	 * 
	 * @return
	 */
	public static String[] getBjhgHyqx() {
		if (bjhgInfo == null) {
			return null;
		} else {
			return BjhgInfo.bjhg_hyqx;
		}
	}

	/**
	 * 当前回购利率
	 * 
	 * @return
	 */
	public static String[] getBjhgDqhyll() {
		if (bjhgInfo == null) {
			return null;
		} else {
			return BjhgInfo.bjhg_dqhyll;
		}
	}

	/**
	 * 提前回购利率
	 * 
	 * @return
	 */
	public static String[] getBjhgTqghll() {
		if (bjhgInfo == null) {
			return null;
		} else {
			return BjhgInfo.bjhg_tqghll;
		}
	}

	/**
	 * 交易市场代码
	 * 
	 * @return
	 */
	public static String[] getBjhgJysdm() {
		if (bjhgInfo == null) {
			return null;
		} else {
			return BjhgInfo.bjhg_jysdm;
		}
	}

	/**
	 * 自动续做标志
	 * 
	 * @return
	 */
	public static String[] getBjhgKzdzq() {
		// Null when bjhgInfo is null or when no non-null kzdzq array has been stored.
		if (bjhgInfo == null) {
			return null;
		} else {
			return BjhgInfo.bjhg_kzdzq;
		}
	}

}
