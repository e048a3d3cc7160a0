/*
 * Holds bank-transfer settings in static string arrays and reads them by index through getter
 * methods. There are three groups of arrays: a plain set, an rzrq_ set with the same shape, and a
 * dkhdyh_ set with more fields. Because every field is static, all instances read the same data.
 * The class only reads these arrays and never assigns them. Each getter clamps its index into its
 * own array's range. Flag getters return true only for the exact string "1", and every getter
 * returns false or an empty string when its array is null or empty.
 */
package com.fennovik.common.adnroid.userdata;

public class BankInfo {
	/**
	 * These package-private statics are shared by every BankInfo instance. Any change made to them
	 * is seen through all instances at once.
	 */
	static String[] moneyTypeID;
	static String[] bankName;
	static String[] bankCode;
	
	/**
	 * Flag arrays: an entry counts as set only when it equals "1". Any other value, such as "0" or
	 * an empty string, reads as false.
	 */
	static String[] needINbankMM;
	static String[] needINcountMM;
	static String[] needONbankMM;
	static String[] needONcountMM;
	static String[] needYHYEbankMM;
	static String[] needYHYEcountMM;
	
	//信用账户使用的：rzrq_beans
	static String[] rzrq_moneyTypeID;
	static String[] rzrq_bankName;
	static String[] rzrq_bankCode;
	
	static String[] rzrq_needINbankMM;
	static String[] rzrq_needINcountMM;
	static String[] rzrq_needONbankMM;
	static String[] rzrq_needONcountMM;
	static String[] rzrq_needYHYEbankMM;
	static String[] rzrq_needYHYEcountMM;

	/**
	 * The dkhdyh_ string arrays are returned as they are by the get_dkhdyh_ methods. The other
	 * dkhdyh_ arrays hold "1" flags.
	 */
	static String[] dkhdyh_zjzh;//资金账号
	static String[] dkhdyh_zjzh_zcbs;
	static String[] dkhdyh_hbdm;
	static String[] dkhdyh_zjzhmc;
	static String[] dkhdyh_yhdm;
	static String[] dkhdyh_yhmc;
	
	static String[] dkhdyh_yhggmm;
	static String[] dkhdyh_yhmmcd;
	static String[] dkhdyh_yhyecx;
	static String[] dkhdyh_zr_czmm;
	static String[] dkhdyh_zr_zjmm;
	static String[] dkhdyh_yhggmm_zjmm;
	static String[] dkhdyh_yhggmm_czmm;
	static String[] dkhdyh_zc_zjmm;
	static String[] dkhdyh_zc_czmm;
	static String[] dkhdyh_yhye_zjmm;
	static String[] dkhdyh_yhye_czmm;

	/**
	 * An out-of-range index is clamped, not rejected. With a 3-element array, -1 reads element 0
	 * and 5 reads element 2, so a bad index quietly gives the first or last flag.
	 */
	public boolean isNeed_czmm_yhggmm_dkhdyh(int mIndex) {
		if (null != dkhdyh_yhggmm_czmm && 0 != dkhdyh_yhggmm_czmm.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= dkhdyh_yhggmm_czmm.length){
				mIndex = dkhdyh_yhggmm_czmm.length -1;
			}
			// The chosen element must not be null, because equals is called on it.
			return dkhdyh_yhggmm_czmm[mIndex].equals("1");
		}
		// A null or empty array counts as not needed, so the caller sees false, not an exception.
		return false;
	}
	
	public boolean isNeed_zjmm_yhye_dkhdyh(int mIndex) {
		if (null != dkhdyh_yhye_zjmm && 0 != dkhdyh_yhye_zjmm.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= dkhdyh_yhye_zjmm.length){
				mIndex = dkhdyh_yhye_zjmm.length -1;
			}
			return dkhdyh_yhye_zjmm[mIndex].equals("1");
		}
		return false;
	}
	
	public boolean isNeed_czmm_yhye_dkhdyh(int mIndex) {
		if (null != dkhdyh_yhye_czmm && 0 != dkhdyh_yhye_czmm.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= dkhdyh_yhye_czmm.length){
				mIndex = dkhdyh_yhye_czmm.length -1;
			}
			return dkhdyh_yhye_czmm[mIndex].equals("1");
		}
		return false;
	}
	
	/**
	 * Same clamping and "1" test as the flag methods above, applied to dkhdyh_yhyecx.
	 */
	public boolean isSupport_yhyecx_dkhdyh(int mIndex) {
		if (null != dkhdyh_yhyecx && 0 != dkhdyh_yhyecx.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= dkhdyh_yhyecx.length){
				mIndex = dkhdyh_yhyecx.length -1;
			}
			return dkhdyh_yhyecx[mIndex].equals("1");
		}
		return false;
	}
	
	public boolean isNeed_zjmm_yhggmm_dkhdyh(int mIndex) {
		if (null != dkhdyh_yhggmm_zjmm && 0 != dkhdyh_yhggmm_zjmm.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= dkhdyh_yhggmm_zjmm.length){
				mIndex = dkhdyh_yhggmm_zjmm.length -1;
			}
			return dkhdyh_yhggmm_zjmm[mIndex].equals("1");
		}
		return false;
	}
	
	public boolean isSupport_yhggmm_dkhdyh(int mIndex) {
		if (null != dkhdyh_yhggmm && 0 != dkhdyh_yhggmm.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= dkhdyh_yhggmm.length){
				mIndex = dkhdyh_yhggmm.length -1;
			}
			return dkhdyh_yhggmm[mIndex].equals("1");
		}
		return false;
	}
	
	public boolean isNeed_czmm_zc_dkhdyh(int mIndex) {
		if (null != dkhdyh_zc_czmm && 0 != dkhdyh_zc_czmm.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= dkhdyh_zc_czmm.length){
				mIndex = dkhdyh_zc_czmm.length -1;
			}
			return dkhdyh_zc_czmm[mIndex].equals("1");
		}
		return false;
	}
	
	public boolean isNeed_zjmm_zc_dkhdyh(int mIndex) {
		if (null != dkhdyh_zc_zjmm && 0 != dkhdyh_zc_zjmm.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= dkhdyh_zc_zjmm.length){
				mIndex = dkhdyh_zc_zjmm.length -1;
			}
			return dkhdyh_zc_zjmm[mIndex].equals("1");
		}
		return false;
	}
	
	public boolean isNeed_zjmm_zr_dkhdyh(int mIndex) {
		if (null != dkhdyh_zr_zjmm && 0 != dkhdyh_zr_zjmm.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= dkhdyh_zr_zjmm.length){
				mIndex = dkhdyh_zr_zjmm.length -1;
			}
			return dkhdyh_zr_zjmm[mIndex].equals("1");
		}
		return false;
	}

	public boolean isNeed_czmm_zr_dkhdyh(int mIndex) {
		if (null != dkhdyh_zr_czmm && 0 != dkhdyh_zr_czmm.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= dkhdyh_zr_czmm.length){
				mIndex = dkhdyh_zr_czmm.length -1;
			}
			return dkhdyh_zr_czmm[mIndex].equals("1");
		}
		return false;
	}
	
	/**
	 * Returns "" when the array is null or empty, so a caller cannot tell a missing array from a
	 * stored empty string.
	 */
	public String get_dkhdyh_hbdm(int mIndex) {
		if (null != dkhdyh_hbdm && 0 != dkhdyh_hbdm.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= dkhdyh_hbdm.length){
				mIndex = dkhdyh_hbdm.length -1;
			}
			// Each getter clamps against its own array's length. If dkhdyh_yhdm has 2 entries and
			// dkhdyh_yhmc has 3, index 2 reads yhdm[1] but yhmc[2], so rows can mix when the
			// lengths differ.
			return dkhdyh_hbdm[mIndex];
		}
		return "";
	}
	public String get_dkhdyh_zjzhmc(int mIndex) {
		if (null != dkhdyh_zjzhmc && 0 != dkhdyh_zjzhmc.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= dkhdyh_zjzhmc.length){
				mIndex = dkhdyh_zjzhmc.length -1;
			}
			return dkhdyh_zjzhmc[mIndex];
		}
		return "";
	}
	
	
	public String get_dkhdyh_zjzh_zcbs(int mIndex) {
		if (null != dkhdyh_zjzh_zcbs && 0 != dkhdyh_zjzh_zcbs.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= dkhdyh_zjzh_zcbs.length){
				mIndex = dkhdyh_zjzh_zcbs.length -1;
			}
			return dkhdyh_zjzh_zcbs[mIndex];
		}
		return "";
	}
	
	public String get_dkhdyh_zjzh(int mIndex) {
		if (null != dkhdyh_zjzh && 0 != dkhdyh_zjzh.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= dkhdyh_zjzh.length){
				mIndex = dkhdyh_zjzh.length -1;
			}
			return dkhdyh_zjzh[mIndex];
		}
		return "";
	}

	
	public String get_dkhdyh_yhdm(int mIndex) {
		if (null != dkhdyh_yhdm && 0 != dkhdyh_yhdm.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= dkhdyh_yhdm.length){
				mIndex = dkhdyh_yhdm.length -1;
			}
			return dkhdyh_yhdm[mIndex];
		}
		return "";
	}

	public String get_dkhdyh_yhmc(int mIndex) {
		if (null != dkhdyh_yhmc && 0 != dkhdyh_yhmc.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= dkhdyh_yhmc.length){
				mIndex = dkhdyh_yhmc.length -1;
			}
			return dkhdyh_yhmc[mIndex];
		}
		return "";
	}

	/**
	 * Returns the stored text as it is, with no parsing or range check on its content.
	 */
	public String get_dkhdyh_yhmmcd(int mIndex) {
		if (null != dkhdyh_yhmmcd && 0 != dkhdyh_yhmmcd.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= dkhdyh_yhmmcd.length){
				mIndex = dkhdyh_yhmmcd.length -1;
			}
			return dkhdyh_yhmmcd[mIndex];
		}
		return "";
	}

	
	/**
	 * Reads dkhdyh_yhye_czmm with the same clamping and test as isNeed_czmm_yhye_dkhdyh, so the
	 * two methods always agree.
	 */
	public boolean isSupportczmm_yhye_dkhdyh(int mIndex) {
		if (null != dkhdyh_yhye_czmm && 0 != dkhdyh_yhye_czmm.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= dkhdyh_yhye_czmm.length){
				mIndex = dkhdyh_yhye_czmm.length -1;
			}
			return dkhdyh_yhye_czmm[mIndex].equals("1");
		}
		return false;
	}
	//--------------------------------------------获取dkhdyh相关

	public String getBankName(int mIndex) {
		// An index past the end returns the last bank name, and a negative index returns the
		// first.
		if (null != bankName && 0 != bankName.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= bankName.length){
				mIndex = bankName.length -1;
			}
			return bankName[mIndex];
		}
		return "";
	}

	/**
	 * The four plain In/Out password flags each read their own array, so one index can hit
	 * different clamped positions across them.
	 */
	public boolean isNeedInBankPwd(int mIndex) {
		if (null != needINbankMM && 0 != needINbankMM.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= needINbankMM.length){
				mIndex = needINbankMM.length -1;
			}
			return needINbankMM[mIndex].equals("1");
		}
		return false;
	}

	public boolean isNeedInAccountPwd(int mIndex) {
		if (null != needINcountMM && 0 != needINcountMM.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= needINcountMM.length){
				mIndex = needINcountMM.length -1;
			}
			return needINcountMM[mIndex].equals("1");
		}
		return false;
	}

	public boolean isNeedOutAccountPwd(int mIndex) {
		if (null != needONcountMM && 0 != needONcountMM.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= needONcountMM.length){
				mIndex = needONcountMM.length -1;
			}
			return needONcountMM[mIndex].equals("1");
		}
		return false;
	}

	public boolean isNeedOutBankPwd(int mIndex) {
		if (null != needONbankMM && 0 != needONbankMM.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= needONbankMM.length){
				mIndex = needONbankMM.length -1;
			}
			return needONbankMM[mIndex].equals("1");
		}
		return false;
	}

	/**
	 * Same clamp-and-read pattern. The code is returned unparsed, or "" when no array is present.
	 */
	public String getMoneyTypeCode(int mIndex ) {
		if (null != moneyTypeID && 0 != moneyTypeID.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= moneyTypeID.length){
				mIndex = moneyTypeID.length -1;
			}
			return moneyTypeID[mIndex];
		}
		return "";
	}
	
	public String getBankCode(int mIndex ) {
		if (null != bankCode && 0 != bankCode.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= bankCode.length){
				mIndex = bankCode.length -1;
			}
			return bankCode[mIndex];
		}
		return "";
	}
	
	//-----------------以下为RZRQ_Beans
	public String getRZRQBankName(int mIndex) {
		// The RZRQ methods mirror the plain ones but read the rzrq_ arrays, which are separate
		// from the plain set and may differ in length and content.
		if (null != rzrq_bankName && 0 != rzrq_bankName.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= rzrq_bankName.length){
				mIndex = rzrq_bankName.length -1;
			}
			return rzrq_bankName[mIndex];
		}
		return "";
	}

	/**
	 * Uses the same "1" test and clamping as isNeedInBankPwd, applied to rzrq_needINbankMM.
	 */
	public boolean isRZRQNeedInBankPwd(int mIndex) {
		if (null != rzrq_needINbankMM && 0 != rzrq_needINbankMM.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= rzrq_needINbankMM.length){
				mIndex = rzrq_needINbankMM.length -1;
			}
			return rzrq_needINbankMM[mIndex].equals("1");
		}
		return false;
	}

	public boolean isRZRQNeedInAccountPwd(int mIndex) {
		if (null != rzrq_needINcountMM && 0 != rzrq_needINcountMM.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= rzrq_needINcountMM.length){
				mIndex = rzrq_needINcountMM.length -1;
			}
			return rzrq_needINcountMM[mIndex].equals("1");
		}
		return false;
	}

	public boolean isRZRQNeedOutAccountPwd(int mIndex) {
		if (null != rzrq_needONcountMM && 0 != rzrq_needONcountMM.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= rzrq_needONcountMM.length){
				mIndex = rzrq_needONcountMM.length -1;
			}
			return rzrq_needONcountMM[mIndex].equals("1");
		}
		return false;
	}

	public boolean isRZRQNeedOutBankPwd(int mIndex) {
		if (null != rzrq_needONbankMM && 0 != rzrq_needONbankMM.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= rzrq_needONbankMM.length){
				mIndex = rzrq_needONbankMM.length -1;
			}
			return rzrq_needONbankMM[mIndex].equals("1");
		}
		return false;
	}

	/**
	 * With a 1-element rzrq_moneyTypeID, every index returns that single entry.
	 */
	public String getRZRQMoneyTypeCode(int mIndex ) {
		if (null != rzrq_moneyTypeID && 0 != rzrq_moneyTypeID.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= rzrq_moneyTypeID.length){
				mIndex = rzrq_moneyTypeID.length -1;
			}
			return rzrq_moneyTypeID[mIndex];
		}
		return "";
	}
	
	/**
	 * When the array is null or empty it returns "", just as getBankCode does.
	 */
	public String getRZRQBankCode(int mIndex ) {
		if (null != rzrq_bankCode && 0 != rzrq_bankCode.length) {
			if(mIndex <0){
				mIndex = 0;
			}else if(mIndex >= rzrq_bankCode.length){
				mIndex = rzrq_bankCode.length -1;
			}
			return rzrq_bankCode[mIndex];
		}
		return "";
	}
}
