/*
 * Posts and clears status-bar notifications through one process-wide instance bound to the
 * application context. The constructor registers the channel once on Android 8.0 and later.
 * showNotification then builds each notification against that channel, and a tap on it opens a
 * given Activity.
 */
package com.fennovik.common.android.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 通知栏消息
 */
public class NotificationMgr {

	private static final String CHANNEL_ID = "push";

	/**
	 * Created lazily under the class lock; later calls ignore the Context they pass.
	 */
	private static NotificationMgr instance;

	private final Context context;
	private final NotificationManager manager;

	public static synchronized NotificationMgr getInstance(Context context) {
		if (instance == null) {
			// The application context is kept instead of the caller's, so this static field does
			// not hold on to an Activity.
			instance = new NotificationMgr(context.getApplicationContext());
		}
		return instance;
	}

	private NotificationMgr(Context context) {
		this.context = context;
		this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知",
					NotificationManager.IMPORTANCE_DEFAULT));
		}
	}

	/**
	 * 显示通知，点击后打开target
	 * 
	 * @param id 通知id，同id的通知被替换
	 * @param title 标题
	 * @param time 时间文字
	 * @param content 内容
	 * @param icon 图标资源id，为0时用系统图标
	 * @param target 点击后打开的Activity
	 * @param sound 是否响铃
	 * @param vibrate 是否振动
	 */
	@SuppressWarnings("deprecation")
	public void showNotification(int id, String title, String time, String content, int icon,
			Class<?> target, boolean sound, boolean vibrate) {
		Intent intent = new Intent(context, target);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The notification id also serves as the request code. Each id therefore gets its own
		// PendingIntent, and FLAG_UPDATE_CURRENT refreshes it when the same id is shown again.
		PendingIntent pi = PendingIntent.getActivity(context, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		int defaults = 0;
		if (sound) {
			defaults |= Notification.DEFAULT_SOUND;
		}
		if (vibrate) {
			defaults |= Notification.DEFAULT_VIBRATE;
		}
		// An icon of 0 falls back to a platform drawable, because a notification cannot be posted
		// without a small icon.
		builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_more)
				.setTicker(content)
				.setContentTitle(title)
				.setContentText(content)
				.setSubText(time)
				.setContentIntent(pi)
				.setAutoCancel(true)
				.setDefaults(defaults);
		// Posting again with the same id replaces the earlier notification, and setAutoCancel
		// removes it once it is tapped.
		manager.notify(id, builder.build());
	}

	/**
	 * 取消全部通知
	 */
	public void cancelAll() {
		manager.cancelAll();
	}
}
