/*
 * Handles two chat broadcasts. For a new-message broadcast it uses the foreground activity to
 * decide whether to post a chat notification. For a logout broadcast it shows a message and logs
 * the chat user out. Every chat notification is posted through NotificationMgr with the fixed id
 * num.
 */
package com.fennovik.android.phone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennovik.android.phone.iact.IACTAccounts;
import com.fennovik.android.phone.iact.IACTChatMgr;
import com.fennovik.android.phone.iact.activity.IACTHomeActivity;
import com.fennovik.common.android.base.ActivityUtils;
import com.fennovik.common.android.notification.NotificationMgr;

import custom.android.utils.SysInfo;

/**
 * 互动交流接收广播
 *
 */
public class IACTBroadcastReceiver extends BroadcastReceiver {

	//通知编号
	public static final int num = 1;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (intent.getAction().equals(IACTAccounts.ACTION_IACT_CHAT_MSG)) {
			
			String chatActivityName = "com.fennovik.android.phone.iact.activity.IACTChatActivity";
			String homeActivityName = "com.fennovik.android.phone.iact.activity.IACTHomeActivity";
			
			// In the chat screen a notification is posted only when the isChatting extra is false,
			// which is also its value when absent. In the home screen no notification is posted,
			// and in any other activity one always is.
			if (ActivityUtils.getRunningActivityName(context).equals(chatActivityName)) {
				boolean isChatting = intent.getBooleanExtra("isChatting", false);
				//未在聊天中，发通知
				if (!isChatting) {
				    notify(context,intent);
				}
			} else {
				//不在主页中
				if (!ActivityUtils.getRunningActivityName(context).equals(homeActivityName)) {
					notify(context,intent);
				}
			}
		} else if (intent.getAction().equals(IACTAccounts.ACTION_IACT_LOGOUT)) {
			SysInfo.showMessage(context, "该账号可能在别处登录，请重新登录");
			IACTChatMgr.getInstance().logout();
		}
	}
	
	private void notify(Context context,Intent intent) {
		
    	//获取应用程序图标id,并用于通知栏显示内容
    	int icon = context.getResources().getIdentifier(
    		  "kds_notification_icon", "drawable", context.getPackageName());

    	StringBuffer buffer = new StringBuffer();
    	// The body is built from two int extras that default to 0. For example, all_people=2 and
    	// all_count=5 give "2位联系人发来5条消息".
    	buffer.append(intent.getIntExtra("all_people", 0)).append("位联系人发来")
    	      .append(intent.getIntExtra("all_count", 0)).append("条消息");

		Class<?> TargetClass = IACTHomeActivity.class;
		boolean isSound = true;
		boolean isVibrate = true;
		
		// A tap on the notification opens IACTHomeActivity, with both sound and vibration enabled.
		NotificationMgr.getInstance(context).showNotification(num, "互动交流",
				"互动交流", buffer.toString(), icon, TargetClass, isSound, isVibrate);
    }
}
