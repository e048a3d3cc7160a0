package com.fennovik.android.phone.kdspush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.viewcontrol.UserLoginControler;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

/**
 * 推送服务：在后台线程上与认证应答给出的推送服务器（PushServiceControler 保存的地址、端口）
 * 保持长连接（LongConnection），收到的消息由 LongConnection 以广播发给 PushBroadcastReceiver。
 * 由 PushServiceControler 启动、停止。
 */
public class PushService extends Service {

	private Thread connThread;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String ip = PushServiceControler.getXtServerUrl();
		int port = NumberUtils.toInt(PushServiceControler.getXtServerPort());
		if (StringUtils.isEmpty(ip) || port <= 0) {
			Logger.getLogger().d("Push", "没有推送服务器地址，推送服务不启动");
			stopSelf();
			return START_NOT_STICKY;
		}
		if (connThread == null || !connThread.isAlive()) {
			LongConnection.setData(UserLoginControler.getInstance().getKdsId(), SysConfigs.CPID,
					Res.getString(R.string.client_type), ip, port, getApplicationContext());
			connThread = new Thread(new Runnable() {
				@Override
				public void run() {
					LongConnection.run();
				}
			}, "PushService");
			connThread.setDaemon(true);
			connThread.start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		LongConnection.stop();
		if (connThread != null) {
			connThread.interrupt();
			connThread = null;
		}
		super.onDestroy();
	}
}
