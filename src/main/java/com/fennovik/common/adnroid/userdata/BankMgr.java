/*
 * Holds bank lookup data as statics and serves it through static methods. Three setters assign
 * response arrays from query protocol objects to static fields of BankInfo or RZRQBankInfo. The
 * getters then read those fields, either as whole arrays or through per-index methods on the
 * shared instance. Every getter first checks the shared bankinfo or rzrq_bankinfo reference and
 * returns null, an empty string or false when that reference is null.
 */
package com.fennovik.common.adnroid.userdata;

import com.fennovik.common.protocol.jy.JYDZHYHCXProtocol;
import com.fennovik.common.protocol.jy.JYYZZZYHCXProtocol;

import java.util.ArrayList;

public class BankMgr {

	public static ArrayList<BankInfo> banks = null;
	/**
	 * Shared instance used to call BankInfo's per-index lookups; the setters in this class write
	 * BankInfo static fields rather than fields of this instance.
	 */
	public static BankInfo bankinfo = new BankInfo(); // 普通账户银行

	/**
	 * Counterpart of bankinfo for the RZRQ lists filled by setRZRQBanckData; the RZRQ getters test
	 * only this reference.
	 */
	public static RZRQBankInfo rzrq_bankinfo = new RZRQBankInfo(); // 融资融券

	/**
	 * Returns the stored array object itself rather than a copy, so callers share the array that
	 * the last setBanckData assigned.
	 */
	public static String[] getBankName() {
		if (bankinfo == null) {
			return null;
		}
		return BankInfo.bankName;
	}

	/**
	 * No range check on index is done here; the index goes unchanged to BankInfo.getBankName.
	 */
	public static String getBankName(int index) {
		if (bankinfo == null) {
			return "";
		}
		return bankinfo.getBankName(index);
	}

	public static String getBankCode(int index) {
		if (bankinfo == null) {
			return "";
		}
		return bankinfo.getBankCode(index);
	}

	public static String getMoneyTypeCode(int index) {
		if (bankinfo == null) {
			return "";
		}
		return bankinfo.getMoneyTypeCode(index);
	}

	public static boolean isNeedInBankPwd(int index) {
		if (bankinfo == null) {
			return false;
		}
		return bankinfo.isNeedInBankPwd(index);
	}

	public static boolean isNeedInAccountPwd(int index) {
		if (bankinfo == null) {
			return false;
		}
		return bankinfo.isNeedInAccountPwd(index);
	}

	public static boolean isNeedOutBankPwd(int index) {
		if (bankinfo == null) {
			return false;
		}
		return bankinfo.isNeedOutBankPwd(index);
	}

	public static boolean isNeedOutAccountPwd(int index) {
		if (bankinfo == null) {
			return false;
		}
		return bankinfo.isNeedOutAccountPwd(index);
	}

	/**
	 * Returns the same array object that setRZRQBanckData assigned, or null when rzrq_bankinfo has
	 * been cleared.
	 */
	public static String[] getRZRQBankName() {
		if (rzrq_bankinfo == null) {
			return null;
		}
		return RZRQBankInfo.rzrq_bankName;
	}

	public static String getRZRQBankName(int index) {
		if (rzrq_bankinfo == null) {
			return "";
		}
		return rzrq_bankinfo.getRZRQBankName(index);
	}

	public static String getRZRQBankCode(int index) {
		if (rzrq_bankinfo == null) {
			return "";
		}
		return rzrq_bankinfo.getRZRQBankCode(index);
	}

	public static String getRZRQMoneyTypeCode(int index) {
		if (rzrq_bankinfo == null) {
			return "";
		}
		return rzrq_bankinfo.getRZRQMoneyTypeCode(index);
	}

	/**
	 * The RZRQ flag lookups mirror the plain ones, add YHYE variants, and all fall back to false
	 * when rzrq_bankinfo is null.
	 */
	public static boolean isRZRQNeedInBankPwd(int index) {
		if (rzrq_bankinfo == null) {
			return false;
		}
		return rzrq_bankinfo.isRZRQNeedInBankPwd(index);
	}

	public static boolean isRZRQNeedYHYEBankPwd(int index) {
		if (rzrq_bankinfo == null) {
			return false;
		}
		return rzrq_bankinfo.isRZRQNeedYHYEBankPwd(index);
	}

	public static boolean isRZRQNeedYHYEcountPwd(int index) {
		if (rzrq_bankinfo == null) {
			return false;
		}
		return rzrq_bankinfo.isRZRQNeedYHYEcountkPwd(index);
	}

	public static boolean isRZRQNeedInAccountPwd(int index) {
		if (rzrq_bankinfo == null) {
			return false;
		}
		return rzrq_bankinfo.isRZRQNeedInAccountPwd(index);
	}

	public static boolean isRZRQNeedOutBankPwd(int index) {
		if (rzrq_bankinfo == null) {
			return false;
		}
		return rzrq_bankinfo.isRZRQNeedOutBankPwd(index);
	}

	public static boolean isRZRQNeedOutAccountPwd(int index) {
		if (rzrq_bankinfo == null) {
			return false;
		}
		return rzrq_bankinfo.isRZRQNeedOutAccountPwd(index);
	}

	/**
	 * Replaces nine BankInfo statics outright with the response references, null included. For
	 * example, resp_hbdm goes to moneyTypeID and resp_yhmc to bankName.
	 */
	public static void setBanckData(JYYZZZYHCXProtocol jy_yzzzyhcx) {
		// Recreates the shared instance so that getters called after this setter reach BankInfo
		// instead of taking their null fallbacks.
		if (bankinfo == null) {
			bankinfo = new BankInfo();
		}
		BankInfo.moneyTypeID = jy_yzzzyhcx.resp_hbdm;
		BankInfo.bankCode = jy_yzzzyhcx.resp_yhdm;
		BankInfo.bankName = jy_yzzzyhcx.resp_yhmc;
		BankInfo.needINbankMM = jy_yzzzyhcx.resp_zr_czmm;
		BankInfo.needINcountMM = jy_yzzzyhcx.resp_zr_zjmm;
		BankInfo.needONbankMM = jy_yzzzyhcx.resp_zc_czmm;
		BankInfo.needONcountMM = jy_yzzzyhcx.resp_zc_zjmm;
		BankInfo.needYHYEbankMM = jy_yzzzyhcx.resp_yhye_czmm;
		BankInfo.needYHYEcountMM = jy_yzzzyhcx.resp_yhye_zjmm;

	}

	/**
	 * Takes the same protocol type as setBanckData but writes the rzrq_ statics, so the caller's
	 * choice of setter alone decides which list a response fills.
	 */
	public static void setRZRQBanckData(JYYZZZYHCXProtocol jy_yzzzyhcx) {
		if (rzrq_bankinfo == null) {
			rzrq_bankinfo = new RZRQBankInfo();
		}
		RZRQBankInfo.rzrq_moneyTypeID = jy_yzzzyhcx.resp_hbdm;
		RZRQBankInfo.rzrq_bankCode = jy_yzzzyhcx.resp_yhdm;
		RZRQBankInfo.rzrq_bankName = jy_yzzzyhcx.resp_yhmc;
		RZRQBankInfo.rzrq_needINbankMM = jy_yzzzyhcx.resp_zr_czmm;
		RZRQBankInfo.rzrq_needINcountMM = jy_yzzzyhcx.resp_zr_zjmm;
		RZRQBankInfo.rzrq_needONbankMM = jy_yzzzyhcx.resp_zc_czmm;
		RZRQBankInfo.rzrq_needONcountMM = jy_yzzzyhcx.resp_zc_zjmm;
		RZRQBankInfo.rzrq_needYHYEbankMM = jy_yzzzyhcx.resp_yhye_czmm;
		RZRQBankInfo.rzrq_needYHYEcountMM = jy_yzzzyhcx.resp_yhye_zjmm;

	}

	/**
	 * Assigns the plural _s response arrays of a JYDZHYHCXProtocol to the dkhdyh_ statics read by
	 * the dkhdyh getters below. Names do not always match across the two sides, e.g. resp_yhgm_s
	 * goes to dkhdyh_yhggmm and resp_dyzjzh_s goes to dkhdyh_zjzh.
	 */
	public static void setDKHDYHBankData(JYDZHYHCXProtocol ptl) {
		if (bankinfo == null) {
			bankinfo = new BankInfo();
		}
			BankInfo.dkhdyh_hbdm = ptl.resp_hbdm_s;
			BankInfo.dkhdyh_yhdm = ptl.resp_yhdm_s;
			BankInfo.dkhdyh_yhmc = ptl.resp_yhmc_s;
			BankInfo.dkhdyh_yhmmcd = ptl.resp_yhmmcd_s;
			BankInfo.dkhdyh_zr_zjmm = ptl.resp_zr_zjmm_s;
			BankInfo.dkhdyh_zr_czmm = ptl.resp_zr_czmm_s;
			BankInfo.dkhdyh_zc_zjmm = ptl.resp_zc_zjmm_s;
			BankInfo.dkhdyh_zc_czmm = ptl.resp_zc_czmm_s;
			BankInfo.dkhdyh_yhggmm = ptl.resp_yhgm_s;
			BankInfo.dkhdyh_yhggmm_zjmm = ptl.resp_yhgm_zjmm_s;
			BankInfo.dkhdyh_yhggmm_czmm = ptl.resp_yhgm_czmm_s;
			BankInfo.dkhdyh_yhyecx = ptl.resp_yhye_s;
			BankInfo.dkhdyh_yhye_zjmm = ptl.resp_yhye_zjmm_s;
			BankInfo.dkhdyh_yhye_czmm = ptl.resp_yhye_czmm_s;
			BankInfo.dkhdyh_zjzh = ptl.resp_dyzjzh_s;
			BankInfo.dkhdyh_zjzh_zcbs = ptl.resp_dyzjzhzcbs_s;
			BankInfo.dkhdyh_zjzhmc = ptl.resp_dyzjzhmc_s;

	}

	/**
	 * The dkhdyh lookups read data stored by setDKHDYHBankData, not by setBanckData. They share
	 * the bankinfo reference and return false when it is null.
	 */
	public static boolean isNeed_czmm_yhggmm_dkhdyh(int index) {
		if (bankinfo == null) {
			return false;
		}
		return bankinfo.isNeed_czmm_yhggmm_dkhdyh(index);
	}

	public static boolean isNeed_zjmm_yhye_dkhdyh(int index) {
		if (bankinfo == null) {
			return false;
		}
		return bankinfo.isNeed_zjmm_yhye_dkhdyh(index);
	}

	public static boolean isNeed_czmm_yhye_dkhdyh(int index) {
		if (bankinfo == null) {
			return false;
		}
		return bankinfo.isNeed_czmm_yhye_dkhdyh(index);
	}

	public static boolean isSupport_yhyecx_dkhdyh(int index) {
		if (bankinfo == null) {
			return false;
		}
		return bankinfo.isSupport_yhyecx_dkhdyh(index);
	}

	public static boolean isNeed_zjmm_yhggmm_dkhdyh(int index) {
		if (bankinfo == null) {
			return false;
		}
		return bankinfo.isNeed_zjmm_yhggmm_dkhdyh(index);
	}

	public static boolean isSupport_yhggmm_dkhdyh(int index) {
		if (bankinfo == null) {
			return false;
		}
		return bankinfo.isSupport_yhggmm_dkhdyh(index);
	}

	public static boolean isNeed_czmm_zc_dkhdyh(int index) {
		if (bankinfo == null) {
			return false;
		}
		return bankinfo.isNeed_czmm_zc_dkhdyh(index);
	}

	public static boolean isNeed_zjmm_zc_dkhdyh(int index) {
		if (bankinfo == null) {
			return false;
		}
		return bankinfo.isNeed_zjmm_zc_dkhdyh(index);
	}

	public static boolean isNeed_zjmm_zr_dkhdyh(int index) {
		if (bankinfo == null) {
			return false;
		}
		return bankinfo.isNeed_zjmm_zr_dkhdyh(index);
	}

	public static boolean isNeed_czmm_zr_dkhdyh(int index) {
		if (bankinfo == null) {
			return false;
		}
		return bankinfo.isNeed_czmm_zr_dkhdyh(index);
	}

	public static boolean isSupportczmm_yhye_dkhdyh(int index) {
		if (bankinfo == null) {
			return false;
		}
		return bankinfo.isSupportczmm_yhye_dkhdyh(index);
	}

	public static String get_dkhdyh_hbdm(int index) {
		if (bankinfo == null) {
			return "";
		}
		return bankinfo.get_dkhdyh_hbdm(index);
	}

	/**
	 * Returns the whole dkhdyh_hbdm array as stored, or null; get_dkhdyh_hbdm reads one entry of
	 * it.
	 */
	public static String[] getAllhbdms() {
		if (bankinfo == null) {
			return null;
		}
		return BankInfo.dkhdyh_hbdm;
	}

	public static String get_dkhdyh_zjzhmc(int index) {
		if (bankinfo == null) {
			return "";
		}
		return bankinfo.get_dkhdyh_zjzhmc(index);
	}

	public static String get_dkhdyh_zjzh_zcbs(int index) {
		if (bankinfo == null) {
			return "";
		}
		return bankinfo.get_dkhdyh_zjzh_zcbs(index);
	}

	public static String get_dkhdyh_zjzh(int index) {
		if (bankinfo == null) {
			return "";
		}
		return bankinfo.get_dkhdyh_zjzh(index);
	}

	public static String get_dkhdyh_yhdm(int index) {
		if (bankinfo == null) {
			return "";
		}
		return bankinfo.get_dkhdyh_yhdm(index);
	}

	public static String get_dkhdyh_yhmc(int index) {
		if (bankinfo == null) {
			return "";
		}
		return bankinfo.get_dkhdyh_yhmc(index);
	}

	public static String get_dkhdyh_yhmmcd(int index) {
		if (bankinfo == null) {
			return "";
		}
		return bankinfo.get_dkhdyh_yhmmcd(index);
	}

	/**
	 * Returns dkhdyh_yhmc from setDKHDYHBankData. This differs from getBankName(), which returns
	 * bankName from setBanckData.
	 */
	public static String[] getAllBankNames() {

		if (bankinfo == null) {
			return null;
		}
		return BankInfo.dkhdyh_yhmc;

	}

	/**
	 * 获取所有的资金账户名称
	 * 
	 * @return
	 */
	public static String[] getAllzjzhNames() {
		// As with the other whole-array getters, null means either bankinfo is null or no non-null
		// array has been assigned here.
		if (bankinfo == null) {
			return null;
		}
		return BankInfo.dkhdyh_zjzhmc;
	}

	/**
	 * 获取所有的资金账户
	 * 
	 * @return
	 */
	public static String[] getAllzjzh() {
		// Same stored array object as dkhdyh_zjzh; an entry at one index can also be read through
		// get_dkhdyh_zjzh.
		if (bankinfo == null) {
			return null;
		}
		return BankInfo.dkhdyh_zjzh;
	}

}
