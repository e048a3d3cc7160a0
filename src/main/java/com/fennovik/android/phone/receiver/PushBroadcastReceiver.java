/*
 * Receives boot and push-message broadcasts. Boot starts the push service. Any other action, while
 * inside the push time window, increments the stored unread count, posts a notification and calls
 * a registered listener. When an app activity is on top, the notification opens the matching news
 * screen directly. Otherwise it opens the start activity and leaves a flag in the shared
 * ViewParams.bundle naming that news screen. The single static listener set through
 * setOnPushReceiverListener is the link from these broadcasts to the home view.
 */
package com.fennovik.android.phone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennovik.android.phone.BundleKeyValue;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.InitActivity;
import com.fennovik.android.phone.kdspush.PushServiceControler;
import com.fennovik.android.phone.kdspush.dao.PushUnreadMsgCountService;
import com.fennovik.android.phone.news.activity.WDZXNewsActivity;
import com.fennovik.android.phone.news.activity.XXTZNewsActivity;
import com.fennovik.android.phone.news.activity.YJXXNewsActivity;
import com.fennovik.android.phone.viewcontrol.UserLoginControler;
import com.fennovik.common.android.base.ActivityUtils;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.notification.NotificationMgr;
import com.fennovik.commons.log.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 消息广播接收
 */
public class PushBroadcastReceiver extends BroadcastReceiver {

	//Push服务通知编号
	public static final int num = 0;
	//开机Action
	public static final String AUTO_START = "android.intent.action.BOOT_COMPLETED";
	
	/**
	 * Static, so a registration made through the setter reaches whichever receiver instance
	 * handles the broadcast. Null means nobody is listening, and notifyHomeViewUnreadMsg then does
	 * nothing.
	 */
	private static OnPushReceiveListener onPushReceiveListener;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// Any action other than boot is treated as a push message, including actions that match
		// none of the three news actions. For those, pushNotify posts nothing, but the unread
		// count is still incremented and the listener still called.
		if (intent.getAction().equals(AUTO_START)) {
			//开机自启动
			PushServiceControler.start(context);
		} else {
			//在Push时间段
			if (PushServiceControler.isAlarmTime()) {
		    	//通知栏显示
		    	addUnreadCount(context);
		    	pushNotify(context, intent);
		    	notifyHomeViewUnreadMsg();
			}
		}
	}

	/**
	 * 接收到新闻，在通知栏进行提示
	 * 
	 * @param context
	 * 	    Context对象
	 * @param intent
	 * 	    广播回来的Intent
	 */
	private void pushNotify(Context context, Intent intent) {
		
		// The bundle is read only inside the three matching branches, and each branch expects its
		// message under its own extra key.
		Bundle bundle = intent.getExtras();
		String appName = Res.getString(R.string.app_name);
		//获取应用程序图标id
    	int icon = context.getResources().getIdentifier(
    		  "kds_notification_icon", "drawable", context.getPackageName());

        Logger.getLogger().d("Push",
        	  String.format("消息通知，通知栏显示消息,消息类型：%s", intent.getAction()));
    	//收到的是股票预警
    	if (intent.getAction().equals(BundleKeyValue.GPYJ_ACTION)) {

    		String msg = bundle.getString("NEWS_GPYJ");
    		
    		// With an app activity on top, the notification uses its own title and opens the
    		// matching news activity. Otherwise the app name is the title and the tap goes through
    		// the start activity.
    		if (ActivityUtils.isTopActivity(context))
    		{
    			NotificationMgr.getInstance(context).showNotification(PushBroadcastReceiver.num, "股票预警",
					new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
		    		msg,
		    		icon, 
		    		YJXXNewsActivity.class,
		    		true, false);
    		}
    		else
    		{
    			// This flag is set in the shared ViewParams.bundle before posting, where later
    			// code reading that bundle can find which news screen the tap relates to.
    			ViewParams.bundle.putBoolean("FROM_BROADCAST_YJXX_TO_NEWS",true);
    			NotificationMgr.getInstance(context).showNotification(PushBroadcastReceiver.num, appName,
						new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
			    		msg,
			    		icon, 
			    		getInitActivity(),
			    		true, false);
    		}
    		
    	}
    	//收到的是温馨提示
    	else if (intent.getAction().equals(BundleKeyValue.ZX_ACTION)) {

    		String msg = bundle.getString("NEWS_TSZX");
    		
    		if (ActivityUtils.isTopActivity(context))
    		{
    			NotificationMgr.getInstance(context).showNotification(PushBroadcastReceiver.num, "温馨提示",
					new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
		    		msg,
		    		icon, 
		    		WDZXNewsActivity.class,
		    		true, false);
    		}
    		else
    		{
    			ViewParams.bundle.putBoolean("FROM_BROADCAST_WDZX_TO_NEWS",true);
    			
    			NotificationMgr.getInstance(context).showNotification(PushBroadcastReceiver.num, appName,
						new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
			    		msg,
			    		icon, 
			    		getInitActivity(),
			    		true, false);
    		}
    		
    	}
    	else if (intent.getAction().equals(BundleKeyValue.GG_ACTION)) {

    		String msg = bundle.getString("NEWS_GG");
    		
    		if (ActivityUtils.isTopActivity(context))
    		{
    			// The GG action uses the same 温馨提示 title as the ZX action but opens
    			// XXTZNewsActivity.
    			NotificationMgr.getInstance(context).showNotification(PushBroadcastReceiver.num, "温馨提示",
					new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
		    		msg,
		    		icon, 
		    		XXTZNewsActivity.class,
		    		true, false);
    		}
    		else
    		{
    			ViewParams.bundle.putBoolean("FROM_BROADCAST_XXTZ_TO_NEWS",true);
    			
    			NotificationMgr.getInstance(context).showNotification(PushBroadcastReceiver.num, appName,
    					new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
			    		msg,
			    		icon, 
			    		getInitActivity(),
			    		true, false);
    		}
    		
    	}

	}
	
	/**
	 * 通知首页面有新消息
	 */
	private void notifyHomeViewUnreadMsg() {
		
		if (onPushReceiveListener != null) {
			onPushReceiveListener.receive();
		}
	}
	
	/**
	 * 添加消息监听器
	 * 
	 * @param pushReceiveListener
	 * 		 监听器
	 */
	public static void setOnPushReceiverListener(OnPushReceiveListener pushReceiveListener) {
		onPushReceiveListener = pushReceiveListener;
	}
	
	/**
	 * PUSH接收监听接口
	 * 
	 */
	public interface OnPushReceiveListener
	{
		/**
		 * 收到信息
		 */
		void receive();
	}
	
	/**
	 * 未读消息数+1
	 * 
	 * @param context
	 * 	    Context对象
	 */
	private void addUnreadCount(Context context) {
		
		// Counting is skipped when one of the three news screens is in front. Otherwise the
		// all-messages unread column is incremented for the current user through
		// PushUnreadMsgCountService.
		String runningActivity = ActivityUtils.getRunningActivityName(context);	
		String wdzxNewsName = "com.fennovik.android.phone.news.activity.WDZXNewsActivity";
		String xxtzNewsName = "com.fennovik.android.phone.news.activity.XXTZNewsActivity";
		String yjxxNewsName = "com.fennovik.android.phone.news.activity.YJXXNewsActivity";
		//当前为查看消息页面，不增加未读信息
		if (runningActivity.equals(wdzxNewsName)||
				runningActivity.equals(xxtzNewsName)||
				runningActivity.equals(yjxxNewsName)) {
		    return;
		} else {
		    String userId = UserLoginControler.getInstance().getKdsId();
		    String tableColumnName = "Push_UnreadMsg_Count_All"; 
		    //未读消息总数+1
		    PushUnreadMsgCountService.update_count_add(context, 
		    		userId, tableColumnName);
		}
	}
	
	/**
	 * 获取点击通知后启动的Activity，找不到时使用InitActivity
	 */
	private Class<?> getInitActivity() {
		
		Class<?> returnClass = null;
		
		try {
			// Class.forName looks up the unqualified name InitActivity. If that lookup throws
			// ClassNotFoundException, the catch falls back to the imported InitActivity class, so
			// a non-null class is returned either way.
			returnClass = Class.forName("InitActivity");
			Logger.getLogger().d("Push", "getInitActivity():"+returnClass.toString());
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			Logger.getLogger().d("Push", "getInitActivity():InitActivity.class");
			returnClass = InitActivity.class;
		}
		return returnClass;
	}
}
