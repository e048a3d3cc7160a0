/*
 * Copies the arrays from a quote-repurchase query reply into SZBjhgInfo's static fields and
 * exposes each whole array through static getters. setBJHGInfoData overwrites a field only when
 * the reply's matching array is non-null, so fields missing from a reply keep the values of an
 * earlier call. The getters hand out the shared static arrays themselves, so callers see later
 * updates, and a change made by one caller is seen by every reader.
 */
package com.fennovik.common.adnroid.userdata;

import com.fennovik.common.protocol.jy.JYBJHGXXCXProtocol;

import java.util.ArrayList;

public class SZBjhgMgr 
{
	/**
	 * Created eagerly, so the null branch in setBJHGInfoData runs only after this public field has
	 * been set to null.
	 */
	public static SZBjhgInfo bjhgInfo = new SZBjhgInfo(); // 报价回购信息

	public static void setBJHGInfoData(JYBJHGXXCXProtocol ptl)
	{
		// When bjhgInfo is null this call just recreates the holder and copies nothing from ptl;
		// the static arrays keep their old contents, and a second call is needed to load this
		// reply.
		if(bjhgInfo == null)
		{
			bjhgInfo = new SZBjhgInfo();
		}
		else
		{
			// On this branch ptl is dereferenced without a check, so it must not be null.
			if(ptl.resp_sStkcode != null)
				SZBjhgInfo.bjhg_cpdm = ptl.resp_sStkcode;

			if(ptl.resp_wsStkcodeName != null)
				SZBjhgInfo.bjhg_cpmc = ptl.resp_wsStkcodeName;

			if(ptl.resp_sContMaxDays != null)
				SZBjhgInfo.bjhg_zdkm = ptl.resp_sContMaxDays;

			if(ptl.resp_sMinQty != null)
				SZBjhgInfo.bjhg_zxmrsl = ptl.resp_sMinQty;

			if(ptl.resp_sBuyUnit != null)
				SZBjhgInfo.bjhg_jydw = ptl.resp_sBuyUnit;

			if(ptl.resp_sGhDays != null)
				SZBjhgInfo.bjhg_hyqx = ptl.resp_sGhDays;

			if(ptl.resp_sLastRate != null)
				SZBjhgInfo.bjhg_dqhyll = ptl.resp_sLastRate;

			if(ptl.resp_sCallRate != null)
				SZBjhgInfo.bjhg_tqghll = ptl.resp_sCallRate;

			if(ptl.resp_sMarket != null)
				SZBjhgInfo.bjhg_jysdm = ptl.resp_sMarket;

			if(ptl.resp_sAutoBuyFlag != null)
				SZBjhgInfo.bjhg_kzdzq = ptl.resp_sAutoBuyFlag;

			if(ptl.resp_sProdcode != null)
				SZBjhgInfo.bjhg_prodcode = ptl.resp_sProdcode;

		}
	}

	public static ArrayList<BankInfo> bjhg;

	/**
	 * bjhgInfo only gates the return; the data comes from the static field, which is still null if
	 * no reply has supplied it.
	 */
	public static String[] getBjhgCode(){
		if(bjhgInfo == null)
			return null;
		return SZBjhgInfo.bjhg_cpdm;
	}
	public static String[] getBjhgName(){
		if(bjhgInfo == null)
			return null;
		return SZBjhgInfo.bjhg_cpmc;
	}
	public static String[] getBjhgZxmrsl(){
		if(bjhgInfo == null)
			return null;
		return SZBjhgInfo.bjhg_zxmrsl;
	}
	public static String[] getBjhgJydw(){
		if(bjhgInfo == null)
			return null;
		return SZBjhgInfo.bjhg_jydw;
	}
	public static String[] getBjhgHyqx(){
		if(bjhgInfo == null)
			return null;
		return SZBjhgInfo.bjhg_hyqx;
	}
	public static String[] getBjhgDqhyll(){
		if(bjhgInfo == null)
			return null;
		return SZBjhgInfo.bjhg_dqhyll;
	}
	public static String[] getBjhgTqghll(){
		if(bjhgInfo == null)
			return null;
		return SZBjhgInfo.bjhg_tqghll;
	}
	public static String[] getBjhgJysdm(){
		if(bjhgInfo == null)
			return null;
		return SZBjhgInfo.bjhg_jysdm;
	}
	public static String[] getBjhgKzdzq(){
		if(bjhgInfo == null)
			return null;
		return SZBjhgInfo.bjhg_kzdzq;
	}
	public static String[] getBjhgProdcode(){
		// An array whose first entry is null or "" counts as absent: {"", "X"} gives null, while
		// {"X", ""} is returned whole.
		if(bjhgInfo == null
				|| SZBjhgInfo.bjhg_prodcode == null 
				|| SZBjhgInfo.bjhg_prodcode.length == 0
				|| SZBjhgInfo.bjhg_prodcode[0]==null
				|| SZBjhgInfo.bjhg_prodcode[0].equals(""))
			return null;
		return SZBjhgInfo.bjhg_prodcode;
	}
}
