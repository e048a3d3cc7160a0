/*
 * Application base class that runs framework setup at process start and then listens for
 * connectivity changes. A subclass's setFormwrokInit must hand an IFormworkInit to
 * FormworkInitProxy, because onCreate calls its initAtApplicationStart straight after.
 */
package com.fennovik.common.android.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.fennovik.common.android.base.init.FormworkInitProxy;
import com.fennovik.common.android.netstatus.NetStatus;
import com.fennovik.common.android.netstatus.content.NetStatusBroadcastReceiver;

/**
 *  @Description: 程序启动时初始化类
 */
public abstract class ApplicationInit extends Application {
	
	private BroadcastReceiver mReceiver = new NetStatusBroadcastReceiver();
	
	private static Context context;
	
	@Override
	public void onCreate() {
		// 1、框架起始化
		setFormwrokInit();
		
		// 2、在Application处开始时的各项初始化
		FormworkInitProxy.getInstance().getFormworkInit().initAtApplicationStart(this);
		super.onCreate();
		
		//注册BroadcastReceiver(网络状态处理)，检测网络
		NetStatus.getInstance().readNetStatus(this);
		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		// The receiver is registered only after the current network state has been read once.
		registerReceiver(mReceiver, filter);
		
		// getContext returns null until onCreate has reached this line.
		context = getApplicationContext();
	}
	
	//设置fwinit
	public abstract void setFormwrokInit();
	
	 public static Context getContext(){
         return context;
     }
	

}
