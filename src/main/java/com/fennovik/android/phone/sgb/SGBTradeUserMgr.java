/*
 * Routes trade-user lookups to either the normal getters of TradeUserMgr or its RZRQ (credit
 * account) getters. Every method repeats the same test. The credit side is used only when
 * SysConfigs.hasCreditAccount() or the supportCreditAccount resource flag is true, and
 * ViewParams.bundle also holds SGB_JUMP_ACCOUNT equal to 1. A missing key reads as -1, so it falls
 * back to the normal account. The test runs again on every call, so a change to the shared bundle
 * takes effect on the next lookup.
 */
package com.fennovik.android.phone.sgb;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;

/**
 * 描述:本功能实现有信用账户和无信用账户的通用
 */
public class SGBTradeUserMgr {
	
	public static String getTradeAccount() {
		// The account selector passed to TradeUserMgr is 1 for the normal account and 2 when the
		// credit test passes.
		int iNormal = 1;
		if ((SysConfigs.hasCreditAccount() || Res.getBoolean(R.bool.supportCreditAccount))//支持或有信用账号
				&& ViewParams.bundle.getInt("SGB_JUMP_ACCOUNT", -1) == 1) {
			iNormal = 2;
		}
		return TradeUserMgr.getTradeAccount(iNormal);
	}

	public static String getTradePwd() {
		// This uses the same selector rule as getTradeAccount, so with an unchanged bundle the
		// password comes from the same side as the account.
		int iNormal = 1;
		if ((SysConfigs.hasCreditAccount() || Res.getBoolean(R.bool.supportCreditAccount))//支持或有信用账号
				&& ViewParams.bundle.getInt("SGB_JUMP_ACCOUNT", -1) == 1) {
			iNormal = 2;
		}
		return TradeUserMgr.getTradePwd(iNormal);
	}
	public static String getDeptCode() {
		if ((SysConfigs.hasCreditAccount() || Res.getBoolean(R.bool.supportCreditAccount))//支持或有信用账号
				&& ViewParams.bundle.getInt("SGB_JUMP_ACCOUNT", -1) == 1) {
			return TradeUserMgr.getRZRQDeptCode();
		}
		return TradeUserMgr.getDeptCode();
	}
	public static String getCusomerNo() {
		if ((SysConfigs.hasCreditAccount() || Res.getBoolean(R.bool.supportCreditAccount))//支持或有信用账号
				&& ViewParams.bundle.getInt("SGB_JUMP_ACCOUNT", -1) == 1) {
			return TradeUserMgr.getRZRQCusomerNo();
		}
		return TradeUserMgr.getCusomerNo();
	}
	public static String[] getStockHolderList() {
		if ((SysConfigs.hasCreditAccount() || Res.getBoolean(R.bool.supportCreditAccount))//支持或有信用账号
				&& ViewParams.bundle.getInt("SGB_JUMP_ACCOUNT", -1) == 1) {
			return TradeUserMgr.getRZRQStockHolderList();
		}
		return TradeUserMgr.getStockHolderList();
	}
	public static String[] getStockHolderCodeList() {
		if ((SysConfigs.hasCreditAccount() || Res.getBoolean(R.bool.supportCreditAccount))//支持或有信用账号
				&& ViewParams.bundle.getInt("SGB_JUMP_ACCOUNT", -1) == 1) {
			return TradeUserMgr.getRZRQStockHolderCodeList();
		}
		return TradeUserMgr.getStockHolderCodeList();
	}
	/**
	 * jysdm is passed unchanged to whichever getter the credit test picks.
	 */
	public static String getStockHolderCode(String jysdm) {
		if ((SysConfigs.hasCreditAccount() || Res.getBoolean(R.bool.supportCreditAccount))//支持或有信用账号
				&& ViewParams.bundle.getInt("SGB_JUMP_ACCOUNT", -1) == 1) {
			return TradeUserMgr.getRZRQStockHolderCode(jysdm);
		}
		return TradeUserMgr.getStockHolderCode(jysdm);
	}
	public static String[] getStockExchangeCode() {
		if ((SysConfigs.hasCreditAccount() || Res.getBoolean(R.bool.supportCreditAccount))//支持或有信用账号
				&& ViewParams.bundle.getInt("SGB_JUMP_ACCOUNT", -1) == 1) {
			return TradeUserMgr.getRZRQStockExchangeCode();
		}
		return TradeUserMgr.getStockExchangeCode();
	}
}
