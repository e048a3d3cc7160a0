/*
 * Maps a mode id to the activity class to open, through switchWindow. Every listed id except
 * REG_RJJS passes on the caller's bundle, request code and destroy flag. Any other id goes to
 * KActivityMgr.goTo unchanged. The first matching branch wins, so an id handled here overrides
 * what the base class would open for it.
 */
package com.fennovik.android.phone.activity;

import android.os.Bundle;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.activity.login.KMyRegSmsIndexActivity;
import com.fennovik.android.phone.activity.login.KMyRegSmsResultActivity;
import com.fennovik.android.phone.jj.activity.MyFundOpenActivity;
import com.fennovik.android.phone.jy.activity.MyJYTSXYLBCXActivity;
import com.fennovik.android.phone.jy.activity.MyJY_DKHDYH_YZZActivity;
import com.fennovik.android.phone.jy.activity.MyJY_DKHDYH_ZZYActivity;
import com.fennovik.android.phone.jy.activity.MyJY_RZRQ_TradeActivity;
import com.fennovik.android.phone.jy.activity.MyJY_RZRQ_ZCCXActivity;
import com.fennovik.android.phone.jy.bjhg.activity.MyJY_BJHG_Activity;
import com.fennovik.android.phone.jy.qzxq.activity.JYMY_QZXQ_Activity;
import com.fennovik.android.phone.jy.zrt.cj.activity.KMyJY_ZRTCJ_WLJHYCXActivity;
import com.fennovik.common.android.phone.ISubTabView;

public class KMyActivityMgr extends KActivityMgr {

	@Override
	public void goTo(ISubTabView cSTApp, int i_mode_id, Bundle bundle, int requestCode, boolean is_destroy) {
		// REG_RJJS opens the guide screen with null, -1 and false instead of the caller's
		// arguments, so it never asks to destroy the caller.
		if (KActivityMgr.JY_QZXQ == i_mode_id)
			switchWindow(cSTApp, JYMY_QZXQ_Activity.class, bundle, requestCode, is_destroy);
		else if (i_mode_id == KActivityMgr.REG_RJJS)
			switchWindow(cSTApp, KMyImageGuideActivity.class, null, -1, false);
		else if (i_mode_id == KActivityMgr.JY_DZQY) {
			switchWindow(cSTApp, MyJYTSXYLBCXActivity.class, bundle, requestCode, is_destroy);

		}
		else if (i_mode_id == KActivityMgr.BANK_DKHDYH_YZZ) {
			switchWindow(cSTApp, MyJY_DKHDYH_YZZActivity.class, bundle, requestCode, is_destroy);
		} else if (i_mode_id == KActivityMgr.BANK_DKHDYH_ZZY) {
			switchWindow(cSTApp, MyJY_DKHDYH_ZZYActivity.class, bundle, requestCode, is_destroy);
		} else if (i_mode_id == KActivityMgr.JY_RZRQ_TRADE_BUY_SALE) {// 融资融券
			switchWindow(cSTApp, MyJY_RZRQ_TradeActivity.class, bundle, requestCode, is_destroy);
		} else if (i_mode_id == KActivityMgr.JY_BJHG_HOME) {// 报价回购
			switchWindow(cSTApp, MyJY_BJHG_Activity.class, bundle, requestCode, is_destroy);
		} else if (i_mode_id == KActivityMgr.JY_RZRQ_ZCCX) {// 融资融券
			switchWindow(cSTApp, MyJY_RZRQ_ZCCXActivity.class, bundle, requestCode, is_destroy);
		} else if (i_mode_id == KActivityMgr.REG_SMS_INDEX) {// 手机短信注册业务首界面
			switchWindow(cSTApp, KMyRegSmsIndexActivity.class, bundle, requestCode, is_destroy);
		} else if (i_mode_id == KActivityMgr.REG_SMS_RESULT) {// 短信业务开通结果
			switchWindow(cSTApp, KMyRegSmsResultActivity.class, bundle, requestCode, is_destroy);
		} else if (i_mode_id == KActivityMgr.JY_ZRTCJ_WLJCX) {
			switchWindow(cSTApp, KMyJY_ZRTCJ_WLJHYCXActivity.class, bundle, requestCode, is_destroy);
			// 基金开户
		} else if (i_mode_id == KActivityMgr.FUNDS_KAIHU) {
			switchWindow(cSTApp, MyFundOpenActivity.class, bundle, requestCode, is_destroy);
		} else {
			// Ids not matched above reach the base manager with the original bundle, request code
			// and destroy flag.
			super.goTo(cSTApp, i_mode_id, bundle, requestCode, is_destroy);
		}
	}
}
