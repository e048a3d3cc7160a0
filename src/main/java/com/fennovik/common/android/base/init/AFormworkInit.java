/*
 * Shared application-start setup: it configures logging from the app's debuggable flag, then wires
 * the protocol layer with its sender, receiver, connection manager and proxy-info factory.
 * initAtFirstActivityStart is left for subclasses to implement.
 */
package com.fennovik.common.android.base.init;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.fennovik.common.android.base.log.BaseLogger;
import com.fennovik.common.android.net.impl.BaseNetMsgReceiver;
import com.fennovik.common.android.net.impl.BaseNetMsgSender;
import com.fennovik.common.android.net.impl.BaseNetProxyInfoFactory;
import com.fennovik.common.net.conn.httpclient.HttpClientConnectionMgr;
import com.fennovik.common.protocol.service.ProtocolServiceInit;
import com.fennovik.commons.log.Logger;

/**
 * @Description: 初始化框架的抽象实现类
 */
public abstract class AFormworkInit implements IFormworkInit {

	@Override
	public void initAtApplicationStart(Application application) {
		// 1、log工具初始化
		int appFlags = application.getApplicationInfo().flags;
		// Debuggable builds turn on debug logging and pass true to BaseLogger; all other builds
		// pass false. Logging is configured before the protocol layer, so it is ready for the
		// setup that follows.
		boolean isTestVersion = ((appFlags &  ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		if (isTestVersion) {
			Logger.setDebugMode(true);
			System.out.println("测试版本");
		}else {
			System.out.println("发布版本");
			Logger.setDebugMode(false);
		}
		Logger.setLogger(new BaseLogger(isTestVersion));

		// 2、通信模块
		ProtocolServiceInit.init(
				new BaseNetMsgSender(), 			//报文发送类
				new BaseNetMsgReceiver(), 			//接受报文类
				new HttpClientConnectionMgr(), 	//连接管理类
				new BaseNetProxyInfoFactory());		//代理类
	}

}
