/*
 * Sends the registration SMS as soon as the screen is built, then either counts down or logs in
 * directly. SMSReceiver, registered for SMS_SEND_ACTIOIN, gets the send result: success leads to
 * sendSMSSuccess and any other code to sendSMSError, and both unregister the receiver. With a
 * positive smsWaitTime and getPhoneTime not 2, a background thread posts one tick per second to
 * timeHandler. The handler counts waittime_um down on the handler's thread; at zero it stops the
 * thread and either queries the phone identifier through DLListener or navigates on. Otherwise
 * directLogin is set, and a successful send navigates straight on.
 */
package com.fennovik.android.phone.activity.login;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.RegGetUserIDProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * 短信注册等待时间界面
 */
public class RegSmsWaitTimeActivity extends RegAndLoginActivity implements Runnable {

	protected SMSReceiver sendReceiver;
	protected SMSReceiver deliveryReceiver;
	/**
	 * The PendingIntent in sendSMS and the receiver's filter must use this same action string, or
	 * the send result is never delivered.
	 */
	protected static String SMS_SEND_ACTIOIN = "SMS_SEND_ACTIOIN";
	protected static String SMS_DELIVERED_ACTION = "SMS_DELIVERED_ACTION";

	protected boolean sendSmsOK = false;
	protected boolean directLogin = false;
	protected String agentRecommend = "";
	TextView txt_reg_hotline;

	private Handler timeHandler = null;
	private Thread timeThread = null;
	// 定时器消息标识
	private static final int my_key = 0x1234;
	/**
	 * Copied from ServerConfig during setup; 2 disables the countdown, and the zero branch below
	 * queries the phone number only when the config value is 1.
	 */
	int getPhoneTime = 0;

	// 设置等待时间
	private static int waittime_um = 0;

	public RegSmsWaitTimeActivity() {
		modeID = KActivityMgr.REG_SMS_WAITTIME;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.reg_sms_waittime;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		btn_title_right.setVisibility(View.GONE);
	}

	TextView txt_sms_waitime;
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		agentRecommend = Res.getString(R.string.hasAgentRecommend);

		Logger.getLogger().d("Login.First","发短信onResume");
		// Sends before the views are looked up, so the SMS goes out even if a later view step
		// fails.
		sendSMS();

		txt_reg_hotline = (TextView) this.findViewById(R.id.txt_reg_wt_hotline);
		if (txt_reg_hotline != null && !StringUtils.isEmpty(ServerConfig.hotLine)) {
			if (NumberUtils.isNumber(ServerConfig.hotLine)) {
				txt_reg_hotline.setText(Html.fromHtml(String.format("客服：<a href=\"tel:%s\">%s</a>",
						ServerConfig.hotLine, ServerConfig.hotLine)));
				txt_reg_hotline.setMovementMethod(LinkMovementMethod.getInstance());
			} else {
				txt_reg_hotline.setText("客服：" + ServerConfig.hotLine);
			}
		}
		
		getPhoneTime = ServerConfig.getPhoneTime;
	
		txt_sms_waitime = (TextView) this.findViewById(R.id.txt_sms_waitime);
		txt_sms_waitime.setText("发送短信中,请稍候......");
		//auth为2直接登录，短信等待时间为0直接登录
		int smsWaitTime = ServerConfig.smsWaitTime;
		// Example: smsWaitTime 30 makes waittime_um 31; the first tick, one second after start,
		// lowers it to 30 and shows 30, so the display runs from 30 down to 0 and reaches zero
		// after about 31 seconds.
		if(smsWaitTime > 0 && getPhoneTime != 2){
			waittime_um = smsWaitTime + 1;
			//定时器
			timeHandler = new Handler(){
				@Override
				public void handleMessage(Message msg) {
					switch(msg.what){
						case my_key:
							// The handler is bound to the looper of the thread that builds the
							// view, so these view updates run there and not on the timer thread.
							waittime_um = waittime_um - 1;
							if(waittime_um >=0 ){
								try{
									txt_sms_waitime.setText(String.format(Res.getString(R.string.string_reg_waittime_hint), waittime_um));
									txt_sms_waitime.invalidate();;
								}catch(Exception e){
									// A failed update forces the count to zero, so the finishing
									// branch below runs on this same tick.
									waittime_um =0;
								}
								if(waittime_um ==0 ){
									// The flag only ends the loop after its current sleep, so one
									// more tick may arrive; it drops the count below zero and is
									// ignored by the check above.
									stopThread();
									if(ServerConfig.getPhoneTime == 1){
										txt_sms_waitime.setText(String.format("%s\n正在查询注册结果，请耐心等待......", String.format(Res.getString(R.string.string_reg_waittime_hint), 0)));
										// The reply is handled by DLListener; failures there go to
										// getUserIdFail, which chooses the next screen.
										LoginReq.req_telphone(new DLListener(RegSmsWaitTimeActivity.this), UserAccount.qwUserID, SysConfigs.CPID, "1");
										Logger.getLogger().i("Login.First", String.format("一键注册之请求用户标识符(电话号码)。,quserid:[%s],cpid:[%s],1", UserAccount.qwUserID, SysConfigs.CPID));
									}else{
										if(agentRecommend.equals("true")){
											goTo(KActivityMgr.REG_RZ_JJRTJ, null, -1, true);
										}else{
											goTo(KActivityMgr.HOME_DEFAULT, null, -1, true);
										}
									}
								}
							}
						break;
					}
					super.handleMessage(msg);
				}
			};
				
			//循环定时器线程
			timeThread = new Thread(this);
			// 启动线程
			timeThread.start();
		}else{
			directLogin = true;
		}
	}

	//按键的循环定时器线程停止
	public synchronized void stopThread() {
		runflag = false;
	}

	// 获取线程的标志位
	public synchronized boolean getRunflag() {
		return runflag;
	}
	// 设置一个标志位，用于控制线程的结束
	boolean runflag = true;
	@Override
	public void run() {
		try{
			Logger.getLogger().i("^^^^^^^^wait time runflag",String.format("^^value=[%s]", getRunflag()));
			// The loop sleeps before each post, so the first tick comes one second after start and
			// the last can come up to one second after stopThread.
			while(getRunflag()){
				Thread.sleep(1000);
				Message msg = new Message();
				msg.what = my_key;
				timeHandler.sendMessage(msg);
				
			}
		}catch(Exception e){
			// An interrupt from onDestroy during the sleep lands here and ends the thread.
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// The order is: clear the flag, wake a sleeping thread, then drop queued ticks, so no
		// countdown step runs after the screen is destroyed.
		stopThread();
		if (timeThread != null) {
			timeThread.interrupt();
		}
		if (timeHandler != null) {
			timeHandler.removeMessages(my_key);
		}
		if (sendReceiver != null) {
			// The success and error paths already unregister and null this field, so the null
			// check keeps it from being unregistered twice.
			unregisterReceiver(sendReceiver);
			sendReceiver = null;
		}
		super.onDestroy();
	}

	protected void getUserIdFail() {//授权失败后如何处理
		UserAccount.setUsername("");
		UserAccount.setUserpasswd("");
		SysInfo.showMessage(this, Res.getString(R.string.err_gettel));
		// With authTime 2 a failed lookup still goes home; otherwise the result screen lets the
		// user query again or restart registration.
		if (ServerConfig.authTime == 2) {
			goTo(KActivityMgr.HOME_DEFAULT, null, -1, true);
		} else {//去注册结果界面
			goTo(KActivityMgr.REG_SMS_RESULT, null, -1, true);
		}
	}

	protected void sendSMSSuccess() {
		// The receiver is removed after the first send result, so any later broadcast for this
		// action is not handled here.
		unregisterReceiver(sendReceiver);
		sendReceiver = null;
		if (directLogin) {
			if(agentRecommend.equals("true")){
				goTo(KActivityMgr.REG_RZ_JJRTJ, null, -1, true);
			}else{
				goTo(KActivityMgr.HOME_DEFAULT, null, -1, true);
			}
		} else {//发送短信成功后去哪
			// REG_SMS_WAITTIME is the id this screen sets in its own constructor.
			goTo(KActivityMgr.REG_SMS_WAITTIME, null, -1, false);
		}
	}

	protected void sendSMSError() {
		unregisterReceiver(sendReceiver);
		sendReceiver = null;
		SysInfo.showMessage(this, "短信发送失败！");
		goTo(KActivityMgr.REG_SMS_RESULT, null, -1, true);
	}

	public void sendSMS() {
		sendReceiver = new SMSReceiver();
		IntentFilter filter1 = new IntentFilter(SMS_SEND_ACTIOIN);
		// The receiver is registered before the message is sent, so the send result cannot arrive
		// before anything is listening.
		registerReceiver(sendReceiver, filter1);

		String smsAddress = getSmsAddress();
		String smsBody = getSmsBody();

		SmsManager smsMag = SmsManager.getDefault();
		Intent sendIntent = new Intent(SMS_SEND_ACTIOIN);
		PendingIntent sendPI = PendingIntent.getBroadcast(this, 0, sendIntent, 0);
		// No delivery intent is passed, so only the send status is reported back, through sendPI.
		smsMag.sendTextMessage(smsAddress, null, smsBody, sendPI, null);
		Logger.getLogger().d("Login.First", String.format("自动发注册短信，对方号码：%s,短信内容：%s", smsAddress, smsBody));
	}

	class SMSReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String actionName = intent.getAction();
			int resultCode = this.getResultCode();
			// Only the send action is handled; any result code other than RESULT_OK counts as a
			// failed send.
			if (actionName.equals(SMS_SEND_ACTIOIN)) {
				switch (resultCode) {
				case Activity.RESULT_OK:// 短信发送成功
					//短信等待时间为0，防止直接查询电话号码时，用户不能正确获取
					if(ServerConfig.smsWaitTime <= 0){
						String imei = UserAccount.getTelImeiImsi(RegSmsWaitTimeActivity.this).get("imei");
						String netPhone = UserAccount.getTelImeiImsi(RegSmsWaitTimeActivity.this).get("tel");
						if(ServerConfig.getPhoneTime != 2 && !StringUtils.isEmpty(netPhone)){
							UserAccount.setUsername(netPhone);
							UserAccount.saveData();
						}
					}
					sendSmsOK = true;
					Logger.getLogger().i("^^^^^^^^SMS.onPause", "begin!");
					sendSMSSuccess();
					Logger.getLogger().i("^^^^^^^^SMS.onPause", "over!");
					break;
				default:
					sendSMSError();
					break;
				}
			}
		}
	}
	private class DLListener extends UINetReceiveListener {
		public DLListener(Activity cntx) {
			super(cntx);
		}
		@Override
		protected void onSentTimeout(NetMsg msg) {
			getUserIdFail();
		}
		@Override
		protected void onServerError(NetMsg msg) {
			getUserIdFail();
		}
		@Override
		protected void onParseError(NetMsg msg) {
			getUserIdFail();
		}
		@Override
		protected void onConnError(NetMsg msg) {
			getUserIdFail();
		}
		@Override
		protected void onNetError(NetMsg msg) {
			getUserIdFail();
		}
		
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Reached only from the countdown's zero branch when getPhoneTime is 1; no progress
			// dialog is open for this request.
			RegGetUserIDProtocol regProtocol = (RegGetUserIDProtocol) ptl;
			String sIdentifierType = regProtocol.getIdentifierType();
			String sIdentifier = regProtocol.getIdentifier();
			// This uses the same rule as the result screen: type "0" or an empty field means
			// failure. Saving below still runs either way; navigation runs only on success.
			boolean idFail = sIdentifierType.equalsIgnoreCase("0") || StringUtils.isEmpty(sIdentifierType)
					|| StringUtils.isEmpty(sIdentifier);
			if (idFail) {// 若返回的用户标识符（电话号码）为空，则显示获取失败
				getUserIdFail();
			} else {
				UserAccount.setUsername(sIdentifier);
				SysConfigs.setTelphone(sIdentifier);
			}
			UserAccount.saveData();
			saveKdsId(regProtocol.resp_KdsId, false);
			// getUserIdFail has already chosen the next screen, so returning here keeps a second
			// goTo from following it.
			if (idFail) {
				return;
			}
			if (agentRecommend.equals("true")) {
				goTo(KActivityMgr.REG_RZ_JJRTJ, null, -1, true);
			} else {
				goTo(KActivityMgr.HOME_DEFAULT, null, -1, true);
			}
		}
	}
}
