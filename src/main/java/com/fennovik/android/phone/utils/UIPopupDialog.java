/*
 * Asks the user to confirm removing a stock code from the saved list, using an AlertDialog built
 * on the sub view's current activity. Confirming deletes the code through UserStockCodesMgr, shows
 * a success or failure message, and refreshes MainTabControl. Cancelling only calls
 * showOrHideAddStock(false, true) on the sub view.
 */
package com.fennovik.android.phone.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.tabhost.MainTabControl;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.userstockcode.UserStockCodesMgr;
import com.fennovik.common.android.phone.ISubTabView;

import custom.android.utils.SysInfo;

public class UIPopupDialog {

	public final static void uIDialog(final ISubTabView subView, final String stockCode, String title, String msg, String yes, String no, final int type) {
		AlertDialog alterDialog = new AlertDialog.Builder(subView.getCurrentAct())
		.setTitle(title)
		.setMessage(msg)
		.setPositiveButton(yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				UserStockCodesMgr usc = UserStockCodesMgr.getInstance();
				boolean delOk = usc.delCode(stockCode, true, true);
				if (delOk) {
					SysInfo.showMessage(subView.getCurrentAct(),
							Res.getString(R.string.hq_mystock_del_ok));
					// The sub view is called with (true, true) only when the delete succeeded and
					// type is 0; other type values skip this call.
					if (type == 0) {
						subView.showOrHideAddStock(true, true);
					}
				} else {
					SysInfo.showMessage(subView.getCurrentAct(),
							Res.getString(R.string.hq_mystock_del_fail));
				}
				// Runs whether or not the delete succeeded, so the tab refreshes after both
				// outcomes.
				MainTabControl.getInstance().refresh();
			}
		})
		.setNegativeButton(no, new DialogInterface.OnClickListener() {// 设置按钮
					@Override
					public void onClick(DialogInterface dialog, int which) {// 响应事件
						subView.showOrHideAddStock(false, true);
					}
				}).create();// 创建
		alterDialog.show();// 显示对话框
	}
}
