/*
 * On startup, registers a TCAgentImpl with KdsAgentMgr, then reads TD_APP_ID and TD_CHANNEL_ID
 * from this package's manifest meta-data and passes them, with the application, to
 * KdsAgentMgr.init before turning on uncaught-exception reporting.
 */
package ellelio.fennovik.android.phone;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.fennovik.android.phone.Application;
import com.fennovik.android.phone.KdsAgentMgr;

public class MyApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// 初始化AgentInterface，只需注册一次
		KdsAgentMgr.initAgent(new TCAgentImpl());
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String TD_APP_ID= appInfo.metaData.getString("TD_APP_ID");
            String TD_CHANNEL_ID= appInfo.metaData.getString("TD_CHANNEL_ID");
            KdsAgentMgr.init(this,TD_APP_ID,TD_CHANNEL_ID); // 第一个参数为application。需要在mainfest中添加TD_APP_ID、TD_CHANNEL_ID
            KdsAgentMgr.setCatchUncaughtExceptions(true);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, only the stack trace is printed: the agent stays
            // registered but init and exception reporting are skipped.
            e.printStackTrace();
        }
	}

	@Override
	public void setFormwrokInit() {
		super.setFormwrokInit();
	}
}
