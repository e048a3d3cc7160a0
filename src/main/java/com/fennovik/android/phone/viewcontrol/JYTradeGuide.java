/*
 * Opens the trade order screen: it puts code, name, MM and origin into the shared
 * ViewParams.bundle, then asks KActivityMgr to go to TRADE_BUY_SALE with that bundle.
 */
package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.common.android.phone.ISubTabView;

/**
 * 交易委托引导类
 */
public class JYTradeGuide {

	/**
	 * 跳转到委托界面
	 */
	public static final void to(ISubTabView subView,String stockcode, String stockName, int MM,
			int from) {
		ViewParams.bundle.putString("HQ_STOCKCODE", stockcode);
		ViewParams.bundle.putString("HQ_STOCKNAME", stockName);
		ViewParams.bundle.putInt("JY_MM", MM);
		ViewParams.bundle.putInt("HQ_FROM", from);
		KActivityMgr.instance().goTo(subView, KActivityMgr.TRADE_BUY_SALE,
				ViewParams.bundle, -1, false);
	}

}
