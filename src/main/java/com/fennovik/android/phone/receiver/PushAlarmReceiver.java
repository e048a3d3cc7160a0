/*
 * On each push-alarm broadcast, starts the push service when PushServiceControler.isAlarmTime
 * reports that the current time is inside the push window, and stops it otherwise. Repeated alarms
 * therefore keep the service state in line with that window.
 */
package com.fennovik.android.phone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.fennovik.android.phone.kdspush.PushAlarmUtil;

import com.fennovik.android.phone.kdspush.PushServiceControler;
import com.fennovik.commons.log.Logger;

/**
 * 开启push服务的闹钟接收器
 */
public class PushAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (intent.getAction().equals(PushAlarmUtil.ACTION)) {
			Logger.getLogger().i("", "--------PushAlarmReceiver----");
            //当前是否在Push时间段内
			if (PushServiceControler.isAlarmTime()) {
				PushServiceControler.start(context);
			} else {
				PushServiceControler.stop(context);
			}
		}
	}
}
