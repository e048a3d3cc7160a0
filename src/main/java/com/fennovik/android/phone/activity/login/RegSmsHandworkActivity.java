/*
 * Runs manual registration. It shows the SMS instructions sent by the server and a button that
 * sends the registration SMS, asking for a port when there are several. It then takes a phone
 * number and authenticates with it. A login click requires an 11-character numeric number, saves
 * it and sends the auth request with mode "1" and no password. DLListener handles the reply: a
 * status callback hides the progress dialog; on success it saves the user id, username, phone,
 * account data and kds id, then opens the recommendation screen or the home screen depending on a
 * string resource.
 */
package com.fennovik.android.phone.activity.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.android.phone.view.SendSMSButton;
import com.fennovik.android.phone.viewcontrol.UserLoginControler;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.RegAuthProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * 手工注册
 * 
 *
 */
public class RegSmsHandworkActivity extends RegAndLoginActivity implements android.view.View.OnClickListener{
	
	/** 短信指令提示*/
	TextView txt_smscommand;
	/**
	 * The second instruction, filled only when the hint splits into at least two pieces.
	 */
	TextView txt_smscommand_two;
	/** 短信端口*/
	TextView txt_smsports;
	/** 指令发送按钮*/
	private SendSMSButton btn_sendSMS;
	/** 手机号码*/
	EditText edt_tel;
	
	/**
	 * Captured on the login click and reused by the request and by DLListener's success handler.
	 */
	String telphone;
	
	/**登陆按钮*/
	Button btn_login;
	/**客服热线*/
	TextView txt_reg_hotline;
	
	/**获取是否推荐成为“推荐人”*/
	String agentRecommend = Res.getString(R.string.hasAgentRecommend);
	
	public RegSmsHandworkActivity(){
		modeID = KActivityMgr.REG_SMS_HANDWORK;
	}
	
	@Override
	protected void onInitTitle() {
		// The parent builds and installs the shared title bar first; only then is the title
		// replaced with the manual-registration text.
		super.onInitTitle();//先调用父类函数，然后再调用当前函数
		this.setTitle(Res.getString(R.string.string_reg_handwork_title));
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		this.txt_smscommand = (TextView)this.findViewById(R.id.txt_smscommand);
		this.txt_smscommand_two = (TextView)this.findViewById(R.id.txt_smscommand_two);
		//显示短信指令
		if(this.txt_smscommand != null && !StringUtils.isEmpty(ServerConfig.manulKeyRegHint)){
			// The pipe is escaped because split takes a regex. For example, "A|B|C" shows A and B
			// in the two views and drops C. With fewer than two pieces, the whole hint goes into
			// the first view, with each pipe turned into a blank line.
			String[] keyString = ServerConfig.manulKeyRegHint.split("\\|");
			if(keyString.length >= 2){//判断是否符合两个短信指令
				txt_smscommand.setText(keyString[0]);//第一条指令
				txt_smscommand_two.setText(keyString[1]);//第二条指令
			}else{
				this.txt_smscommand.setText(ServerConfig.manulKeyRegHint.replace("|", "\n\n"));
			}
		}
		this.txt_smsports = (TextView)this.findViewById(R.id.txt_smsports);
		if(this.txt_smsports != null){
			this.txt_smsports.setText(String.format("", ServerConfig.smsCommand));
		}
		btn_sendSMS = (SendSMSButton)findViewById(R.id.btn_sendSMS);
		btn_sendSMS.setSentBtClickListener(new SendSMSButton.SentBtClickListener(ServerConfig.smsProviders,ServerConfig.smsPorts,ServerConfig.smsCommand) {
			@Override
			public void onClick(View v, boolean isCountDowning) {
				// Clicks during the button's countdown are ignored. With one number the SMS is
				// sent at once; with several, the user picks one from a dialog.
				if (!isCountDowning) {
					if (phoneNumber != null) {
						if (phoneNumber.length == 1) {
							btn_sendSMS.sendSMS(phoneNumber[0], message);
						} else if (phoneNumber.length > 1) {
							final CharSequence[] items = new CharSequence[phoneNumber.length];
							for (int i = 0; i < items.length; i++) {
								// Each entry pairs provider and number at the same index, e.g.
								// "P-123"; the picked position indexes phoneNumber directly.
								items[i] = smsProviders[i] + "-" + phoneNumber[i];
							}
							AlertDialog.Builder builder = new AlertDialog.Builder(RegSmsHandworkActivity.this);
							builder.setTitle(Res.getString(R.string.txt_send_phone_handwor));
							builder.setItems(items, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int item) {
									btn_sendSMS.sendSMS(phoneNumber[item], message);
								}
							});
							builder.show(); 
						}
					}
				}
			}		
		});			
		TextView txt_sendStatus = (TextView)this.findViewById(R.id.txt_sendStatus_sendSMS);
		btn_sendSMS.setRemindView(txt_sendStatus);					
		this.edt_tel = (EditText)this.findViewById(R.id.edt_tel);
		//登陆按钮
		this.btn_login = (Button)this.findViewById(R.id.btn_login);
		this.btn_login.setOnClickListener(this);
		
		this.txt_reg_hotline = (TextView)this.findViewById(R.id.txt_handwork_hotline);
		if(this.txt_reg_hotline != null && !StringUtils.isEmpty(ServerConfig.hotLine)){
			if(NumberUtils.isNumber(ServerConfig.hotLine)){
				this.txt_reg_hotline.setText(Html.fromHtml(String.format("客服：<a href=\"tel:%s\">%s</a>",ServerConfig.hotLine,ServerConfig.hotLine)));
				this.txt_reg_hotline.setMovementMethod(LinkMovementMethod.getInstance());
			}else{
				this.txt_reg_hotline.setText("客服："+ServerConfig.hotLine);
			}			
		}
		
		
	}
	
	
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		int viewId = view.getId();
		if(btn_login != null && viewId == btn_login.getId()){
			this.telphone = edt_tel.getText().toString().trim();
			if (StringUtils.isEmpty(telphone)) {
				SysInfo.showMessage(this, Res.getString(R.string.blank_tel));
			} else {
				// Accepts only exactly 11 characters that NumberUtils.isNumber also accepts, so a
				// 10-digit entry is rejected with the invalid-number message.
				if(telphone.length() == 11 && NumberUtils.isNumber(telphone)){
					// Saved before the request, and saved again in onSuccess.
					SysConfigs.setTelphone(telphone);//保存手机号码
					req_regAuth();
				}else{
					SysInfo.showMessage(this, Res.getString(R.string.invalid_tel));
				}
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	protected void req_regAuth(){
		showNetReqDialog("正在登录中，请稍候......",this);
		// The cached user id, defaulting to 0, is read only for the debug log below.
		long _uid = SharedPreferenceUtils.getPreference(UserLoginControler.pName, UserLoginControler.keyUserid, 0L).longValue();//获取缓存中的userID
		Logger.getLogger().d("Login.First",String.format("手动注册，登录方式:%s,tel:%s,userid:%s,version:%s","1",telphone,_uid,this.getResCmdVersion("ver_auth_login")));
		// Mode "1" with a null password; the phone number fills both the account and phone slots.
		LoginReq
		.req_regAuth(
				SysConfigs.CPID, "1", 
				telphone, 
				null, 
				"1", //手工注册
				telphone, 
				0, 
				new DLListener(this), 
				this.getResCmdVersion("ver_auth_login"), 
				true);
	}

	/**
	 * Response handler tied to this activity.
	 */
	protected class DLListener extends UINetReceiveListener{
		public DLListener(Activity activity) {
			super(activity);
		}
		
		@Override
		protected void onParseError(NetMsg netMsg) {
			SysInfo.showMessage(RegSmsHandworkActivity.this, Res.getString(R.string.fail_handwork_reg));
		}

		@Override
		protected void onShowStatus(int status, NetMsg netMsg) {
			// This is where the progress dialog opened by req_regAuth is dismissed.
			RegSmsHandworkActivity.this.hideNetReqDialog();
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onSuccess(NetMsg netMsg,AProtocol ptlOld) {
			// The cast assumes the reply protocol for this request is a RegAuthProtocol.
			RegAuthProtocol ptl = (RegAuthProtocol)ptlOld;
			UserAccount.qwUserID = ptl.getUserID();
			Logger.getLogger().d("Login.First",String.format("手动注册OK,保存特征码:%s",UserAccount.qwUserID));
			UserAccount.setUsername(telphone);
			SysConfigs.setTelphone(telphone);
			// Runs after the user id, username and phone are set, so all of them are stored
			// together.
			UserAccount.saveData();
			ServerConfig.disableCheckUserOnTradeLogin();
			System.out.println("手工注册");
			RegSmsHandworkActivity.this.saveKdsId(ptl.resp_sKdsId,false);
		
			//根据配置中的agentRecommend决定跳转的页面
			if(RegSmsHandworkActivity.this.agentRecommend.equals("true")){
				// Only the exact resource text "true" opens the recommendation screen; any other
				// value goes to the home screen.
				RegSmsHandworkActivity.this.goTo(KActivityMgr.REG_RZ_JJRTJ,null,-1,true);
			}else{
				RegSmsHandworkActivity.this.goTo(KActivityMgr.HOME_DEFAULT, null, -1, true);
			}	
		}		
	}
	
	
	@Override
	protected int getLayoutId() {
		return R.layout.reg_sms_handwork;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(this.btn_sendSMS != null){
			// Clears the button's views and drops the reference when the activity is destroyed.
			this.btn_sendSMS.clearView();
			this.btn_sendSMS = null;
		}
	}

}
