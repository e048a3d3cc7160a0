package com.fennovik.android.phone;

import com.fennovik.android.phone.init.FormworkInit;
import com.fennovik.android.phone.kdspush.PushAlarmUtil;
import com.fennovik.common.android.base.ApplicationInit;
import com.fennovik.common.android.base.init.FormworkInitProxy;

/**
 * 程序的Application：启动时注册本程序的框架初始化类FormworkInit。
 * getContext()（继承自ApplicationInit）返回程序的Context。
 */
public class Application extends ApplicationInit {

	@Override
	public void onCreate() {
		super.onCreate();
		// the push window's alarm: PushAlarmReceiver starts and stops push at the window's edges
		PushAlarmUtil.getInstance().setRepeating();
	}

	@Override
	public void setFormwrokInit() {
		FormworkInitProxy.getInstance().setFormworkInit(new FormworkInit());
	}
}
