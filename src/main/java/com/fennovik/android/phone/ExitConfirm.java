/*
 * Shows a confirmation dialog. Confirming dismisses it, finishes the given activity and then calls
 * KActivityMgr.exit; cancelling only dismisses it.
 */
package com.fennovik.android.phone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 退出程序确认
 */
public class ExitConfirm {

	/**
	 * 询问是否退出，确定则关闭activity并退出程序
	 */
	public static void confirmExit(final Activity activity) {
		new AlertDialog.Builder(activity).setTitle("退出程序").setMessage("您确定要退出吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						activity.finish();
						// Called after the caller's own finish, so exit deals with the rest of the
						// program.
						KActivityMgr.exit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}
}
