/*
 * Answers per-index questions about margin-trading bank settings held in nine static arrays shared
 * by all instances. Each getter first returns a default ("" for strings, false for flags) when its
 * array is null or empty. Otherwise it clamps the index to that array's bounds and reads the
 * element. The flag getters return true only when the element equals "1", so any other value, such
 * as "0" or "", counts as not required.
 */
package com.fennovik.common.adnroid.userdata;

public class RZRQBankInfo {
	static String[] rzrq_bankName;// 融资融券银行名称
	static String[] rzrq_needINbankMM;// 融资融券银行证券转账是否需要银行密码
	static String[] rzrq_needINcountMM;// 融资融券银行证券转账是否需要资金密码
	static String[] rzrq_needONbankMM;// 融资融券银行资金转账是否需要银行密码
	static String[] rzrq_needONcountMM;// 融资融券银行资金转账是否需要资金密码
	static String[] rzrq_moneyTypeID;// 融资融券银行资金转账币种ID
	static String[] rzrq_bankCode;// 融资融券银行名编码
	static String[] rzrq_needYHYEbankMM;// 融资融券银行查询余额是否需要银行密码
	static String[] rzrq_needYHYEcountMM;// 融资融券银行查询余额是否需要资金密码

	public String getRZRQBankName(int index) {
		if ( null == rzrq_bankName || rzrq_bankName.length == 0 ) {
			return "";
		}
		if ( index < 0 ) {
			index = 0;
		} else if (index >= rzrq_bankName.length) {
			index = rzrq_bankName.length - 1;
		}
		return rzrq_bankName[index];
	}

	public boolean isRZRQNeedInBankPwd(int index) {
		if ( null == rzrq_needINbankMM || rzrq_needINbankMM.length == 0 ) {
			return false;
		}
		if ( index < 0 ) {
			index = 0;
		} else if ( index >= rzrq_needINbankMM.length ) {
			index = rzrq_needINbankMM.length - 1;
		}
		// The chosen element must be non-null or equals throws NullPointerException. Example:
		// {"0","1"} with index 5 clamps to 1 and returns true.
		return rzrq_needINbankMM[index].equals("1");
	}

	public boolean isRZRQNeedInAccountPwd(int index) {
		if ( null == rzrq_needINcountMM || rzrq_needINcountMM.length == 0 ) {
			return false;
		}
		if ( index < 0 ) {
			index = 0;
		} else if ( index >= rzrq_needINcountMM.length ) {
			index = rzrq_needINcountMM.length - 1;
		}
		return rzrq_needINcountMM[index].equals("1");
	}

	public boolean isRZRQNeedOutAccountPwd(int index) {
		if ( null == rzrq_needONcountMM || rzrq_needONcountMM.length == 0 ) {
			return false;
		}
		if ( index < 0 ) {
			index = 0;
		} else if (index >= rzrq_needONcountMM.length ) {
			index = rzrq_needONcountMM.length - 1;
		}
		return rzrq_needONcountMM[index].equals("1");
	}

	public boolean isRZRQNeedOutBankPwd(int index) {
		if ( null == rzrq_needONbankMM || rzrq_needONbankMM.length == 0 ) {
			return false;
		}
		if ( index < 0 ) {
			index = 0;
		} else if ( index >= rzrq_needONbankMM.length ) {
			index =  rzrq_needONbankMM.length - 1;
		}
		return rzrq_needONbankMM[index].equals("1");
	}

	public String getRZRQMoneyTypeCode(int index) {
		if ( null == rzrq_moneyTypeID || rzrq_moneyTypeID.length == 0 ) {
			return "";
		}
		// Example: with three codes, index -1 reads entry 0 and index 3 reads entry 2.
		if ( index < 0 ) {
			index = 0;
		} else if ( index >= rzrq_moneyTypeID.length ) {
			index = rzrq_moneyTypeID.length - 1;
		}
		return rzrq_moneyTypeID[index];
	}

	public String getRZRQBankCode(int index) {
		if ( null == rzrq_bankCode || rzrq_bankCode.length == 0 ) {
			return "";
		}
		if ( index < 0 ) {
			index = 0;
		} else if ( index >= rzrq_bankCode.length ) {
			index = rzrq_bankCode.length - 1;
		}
		return rzrq_bankCode[index];
	}

	public boolean isRZRQNeedYHYEBankPwd(int index) {
		if ( null == rzrq_needYHYEbankMM || rzrq_needYHYEbankMM.length == 0 ) {
			return false;
		}
		if ( index < 0 ) {
			index = 0;
		} else if ( index >= rzrq_needYHYEbankMM.length ) {
			index = rzrq_needYHYEbankMM.length - 1;
		}
		return rzrq_needYHYEbankMM[index].equals("1");
	}

	/**
	 * Same clamping and "1" test, applied to the balance-query fund-password flags.
	 */
	public boolean isRZRQNeedYHYEcountkPwd(int index) {
		if ( null == rzrq_needYHYEcountMM || rzrq_needYHYEcountMM.length == 0 ) {
			return false;
		}
		if ( index < 0 ) {
			index = 0;
		} else if ( index >= rzrq_needYHYEcountMM.length ) {
			index = rzrq_needYHYEcountMM.length - 1;
		}
		return rzrq_needYHYEcountMM[index].equals("1");
	}
}
