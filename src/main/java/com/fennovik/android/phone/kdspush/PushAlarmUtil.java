/*
 * Schedules a repeating wakeup alarm that broadcasts ACTION to PushAlarmReceiver, and can cancel
 * it. The single eagerly built instance creates its PendingIntent and AlarmManager once.
 * setRepeating and cancel therefore share the same intent and request code ID, which is how cancel
 * finds the alarm.
 */
package com.fennovik.android.phone.kdspush;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.receiver.PushAlarmReceiver;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;

public class PushAlarmUtil {
	
	public static final String ACTION = "ACTION_PushAlarmManager";
	/**
	 * Built when the class loads, so OriginalContext must already hold a context by the first
	 * access.
	 */
	private static PushAlarmUtil instance = new PushAlarmUtil();
	private static final int ID = 1;
	private Context context;
	private PendingIntent pendingIntent;
	private AlarmManager alarm;

	
	public static PushAlarmUtil getInstance(){
		return instance;
	}
	
	public PushAlarmUtil(){
		init();
	}

	private void init(){
		context = OriginalContext.getContext();
		Intent intent = new Intent(context, PushAlarmReceiver.class);
		intent.setAction(ACTION);
		pendingIntent = PendingIntent.getBroadcast(context, ID, intent, 0);
		alarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

	}
	
	public void setRepeating(){
		// When the push service is configured off, this call schedules nothing.
		if(KConfigs.hasPushService){
			long firstime=SystemClock.elapsedRealtime();//开机之后到现在的运行时间(包括睡眠时间)
			//获得时间间隔
			long intervalTime = Res.getInteger(R.integer.push_check_interval_time) * 1000;//毫秒值
			alarm.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstime,
					intervalTime, pendingIntent);
		}
	}
	
	//最后要注意，当不需要使用定时器时，一定要进行取消操作，
	//否则alarm会长期存在于系统中，耗费系统资源。
	public void cancel(){
		alarm.cancel(pendingIntent);
	}
	
	
}
