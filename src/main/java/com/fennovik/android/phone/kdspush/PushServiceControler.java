/*
 * Starts and stops PushService, tells whether the current hour lies in the user's chosen time
 * slot, and stores the push server address taken from a login protocol reply. start and
 * isAlarmTime both read PushStateMgr, so neither lets the service run while the master switch is
 * stored as off.
 */
package com.fennovik.android.phone.kdspush;

import android.content.Context;
import android.content.Intent;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.kdspush.dao.PushUnreadMsgCountService;
import com.fennovik.android.phone.viewcontrol.UserLoginControler;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.servicestatus.ServiceStatus;
import com.fennovik.common.protocol.dl.DLRZProtocol;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.log.Logger;

import java.util.Calendar;

/**********************************************
* 文件名：PushServiceControler.java
* 
* 描述：  推送服务控制器
*
***********************************************/
public class PushServiceControler {
	
	private static String pName = "XT_SERVER";
	private static String key_url = "XT_URL";
	private static String key_port = "XT_PORT";
	
	public static void start(Context context) {
		if(!KConfigs.hasPushService)
			return;
		
		if(!PushStateMgr.getInstance().getIsPushOpen())
			return;
		
		Intent intent = new Intent(context,
				PushService.class);
		// A running instance is stopped first, so each accepted call restarts the service rather
		// than leaving the old one going.
		if (ServiceStatus.getInstance().isServiceRunning(
				context, "com.fennovik.android.phone.kdspush.PushService")) {
			context.stopService(intent);
		}

		System.out.println("fffff22222start");
		Logger.getLogger().d("Push", "context.startService(intent)");
		context.startService(intent);
		//创建红点计数表
		creatUnreadMsgCountDB(context);
		
	}

	public static void stop(Context context) {
		Intent intent = new Intent(context,
				PushService.class);
		// Only stops the service; unlike start, it ignores the master switch and the config flag.
		if (ServiceStatus.getInstance().isServiceRunning(
				context, "com.fennovik.android.phone.kdspush.PushService")) {
			context.stopService(intent);
		}
	}
	
	private static void creatUnreadMsgCountDB(Context context) {
		// Adds the all-types unread-count row under the logged-in user's id.
		String s_KdsId = UserLoginControler.getInstance().getKdsId();
		String s_MsgType = "Push_UnreadMsg_Count_All";
		
		PushUnreadMsgCountService.add(context,s_KdsId , s_MsgType);
		
	}
	
	/**
	 * 获取当前时间是否在配置的时间段内
	 */
	public static boolean isAlarmTime() {
		boolean isAlarmTime = false;
		
		if(!PushStateMgr.getInstance().getIsPushOpen()){
			return false;
		}
		
		Calendar cal = Calendar.getInstance();
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		
		// Hours are whole numbers, so each upper bound covers that entire hour: in mode 0, 12:59
		// gives hour 12 and is in range, while 13:00 is not. Any other mode counts as in range.
		switch(PushStateMgr.getInstance().getAlarmTimeMode()){
		case 0:
			if(hour>=9 && hour<=12){
				isAlarmTime = true;
			}
			break;
		case 1:
			if(hour>=13 && hour<=15){
				isAlarmTime = true;
			}
			break;
		case 2:
			//gpyj_time为1时为9~23点，否则为9~19点
			if(Res.getString(R.string.gpyj_time).equals("1")){
				
				if(hour>=9 && hour<=23){
					isAlarmTime = true;
				}
			}else{
				if(hour>=9 && hour<=19){
					isAlarmTime = true;
				}
			}
			break;
		default:
			isAlarmTime = true;
			break;
		}
		
		return isAlarmTime;
	}
	

	public static void saveXtServerUrlPort(DLRZProtocol protocol) {
		// Only the first entry whose type is 2112 or 2176 is saved; if none matches, the values
		// stored earlier stay.
		for (int i = 0; i < protocol.resp_wCount; i++) {
			int flwx = NumberUtils.toInt(protocol.resp_sFWLX_s[i]);
			if (flwx == 2112 || flwx == 2176) {
				String url = protocol.resp_sFWDZ_s[i];
				String port = protocol.resp_sFWDK_s[i];

				SharedPreferenceUtils.setPreference(pName, key_url, url);
				SharedPreferenceUtils.setPreference(pName, key_port, port);
				
				break;
			}
		}
	}
	
	public static String getXtServerUrl() {
		// Falls back to the default until saveXtServerUrlPort has stored a value.
		String url = SharedPreferenceUtils.getPreference(pName, key_url, "");
		return url;
	}
	
	public static String getXtServerPort() {
		String port = SharedPreferenceUtils.getPreference(pName, key_port, "");
		return port;
	}
}
