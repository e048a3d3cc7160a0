/*
 * Runs the app's start-up setup. At application start it sets the SDK log level to DEBUG and runs
 * the base initialisation. It then installs the progress-dialog shower and destroy handler into
 * their proxies, registers the application as the global context, loads server info from config,
 * initialises the themes and configs, and installs the crash handler last. When the first activity
 * starts, it reads the server info from config again.
 */
package com.fennovik.android.phone.init;

import android.app.Application;

import com.fennovik.android.phone.CrashHandler;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.destroy.FormworkDestroy;
import com.fennovik.android.phone.pgsbar.ProgressDialogShower;
import com.fennovik.android.phone.utils.AuthServerInfoUtils;
import com.fennovik.android.phone.view.ChartViewTheme;
import com.fennovik.android.phone.view.CsTheme;
import com.fennovik.android.phone.view.KLineTheme;
import com.fennovik.android.phone.view.MinuteViewTheme;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.destroy.FormworkDestroyProxy;
import com.fennovik.common.android.base.init.AFormworkInit;
import com.fennovik.common.android.base.pgsbar.NetProgressBarShowerProxy;
import com.fennovik.commons.log.LogLevelProxy;
import com.fennovik.commons.log.Logger;

public class FormworkInit extends AFormworkInit {

	@Override
	public void initAtApplicationStart(Application app) {
		// 设置SDK日志级别
		LogLevelProxy.getInstance().setLevel(Logger.DEBUG);
		// Called after the log level is set, so any logging during the base initialisation already
		// uses DEBUG.
		super.initAtApplicationStart(app);
		//-------------------- 设置显示网络圈圈的Proxy对象 --------------------
		NetProgressBarShowerProxy.getInstance()
		.setShower(new com.fennovik.android.phone.pgsbar.ProgressDialogShower());
		//-------------------- 设置最top的Context --------------------
		OriginalContext.setContext(app);
		// Both context holders get the Application rather than an Activity, so they stay valid for
		// the whole process.
		Res.setContext(app);
		//-------------------- 从config模块获取服务器信息 --------------------
		AuthServerInfoUtils.getServerInfoFromConfig();
		//-------------------- 初始化主题 --------------------
		Theme.init();
		SysConfigs.init(app);
		FormworkDestroyProxy.getInstance().setFormworkDestroy(new FormworkDestroy());
		KLineTheme.initKLTheme();
		MinuteViewTheme.initTheme();
		ChartViewTheme.ChartViewTheme();
		CsTheme.initCsTheme();
		KConfigs.init();
		// 初始化崩溃处理
		CrashHandler.getInstance().init(app.getApplicationContext());
	}

	/**
	 * Server info is read here a second time, so values from config at first activity start
	 * replace those read at application start.
	 */
	@Override
	public void initAtFirstActivityStart() {
		//获取服务器地址
		AuthServerInfoUtils.getServerInfoFromConfig();
	}

	
	
}
