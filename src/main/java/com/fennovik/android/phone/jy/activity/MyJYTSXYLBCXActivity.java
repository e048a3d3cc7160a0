/*
 * Replaces the confirmation shown by showYJQSDialog with a two-button dialog. Choosing 撤销 sends
 * the request through JJReq.fund_xjbxycx, and the reply goes to a QSNetListener bound to this
 * screen.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;

public class MyJYTSXYLBCXActivity extends JYTSXYLBCXActivity {
	protected void showYJQSDialog(String str){
		showTSZLXYCXDialog(str);
	}
	/**
	 * 显示撤销确认对话框
	 * 
	 * @param str
	 *            对话框内容
	 */
	protected void showTSZLXYCXDialog(String str) {
		// The left button only dismisses the dialog; the right one sends the request first and
		// then dismisses.
		showDialog(titleString, str, "不撤销", "撤销",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				},
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 发起撤销请求
						reqTSXYCX();
						dialog.dismiss();
					}
				});
	}
	
	/**
	 * 发起撤销请求
	 */
	public void reqTSXYCX() {
		// The account and password come from TradeUserMgr at index 1, together with the department
		// code and the nickname.
		JJReq.fund_xjbxycx("Z",
				TradeUserMgr.getTradeAccount(1), 
				TradeUserMgr.getDeptCode(),	
				TradeUserMgr.getTradePwd(1), 
				"", "D",
				TradeAccounts.getNickInfo(), "1", new QSNetListener(this),
				"ts_xyqs", 1);	
	}
}
