/*
 * Puts stock name, code, market id, type and origin into the shared ViewParams.bundle, then
 * switches the main tab host to the TAB_TMP_STOCKINFO tab; the bundle is filled before the switch.
 */
package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.tabhost.MainTabHostGuide;

public class StockDataInfoGuide {
	public static final void to(short marketId,String stockcode, String stockname, short stocktype, int from){
		ViewParams.bundle.putString("HQ_STOCKNAME", stockname);
		ViewParams.bundle.putString("HQ_STOCKCODE", stockcode);
		ViewParams.bundle.putShort("HQ_MARKETID", marketId);
		ViewParams.bundle.putShort("HQ_STOCKTYPE", stocktype);
		ViewParams.bundle.putInt("HQ_FROM", from);
		MainTabHostGuide.getInstance().setCurrentTabByTag(MainTabHostGuide.TAB_TMP_STOCKINFO);
	}
}
