/*
 * Handles phone-number login and SMS registration. Login needs an 11-character numeric phone and a
 * non-empty password; it stores the phone in preferences and sends req_regAuth with the stored
 * user id. A successful login saves the account, writes the password and the remember and
 * auto-login flags to shared preferences according to the checkboxes, then goes home. Registration
 * checks the phone the same way and sends req_smsRegist. onResume reads those same preference keys
 * back into the fields and checkbox, so the success writes and the resume reads form a round trip.
 */
package com.fennovik.android.phone.activity.login;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.ExitConfirm;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.android.phone.viewcontrol.UserLoginControler;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.base.init.FormworkInitProxy;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.DLRZSMSORDERProtocol;
import com.fennovik.common.protocol.dl.RegAuthProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

public class MobileLoginActivity extends RegAndLoginActivity implements
		android.view.View.OnClickListener {

	TextView txt_smscommand;
	CheckBox select_login_rememberpws;
	CheckBox select_login_autologin;
	boolean enablePwd;
	Button btn_login, btn_reg;
	String telphone, pwd;
	EditText edt_tel, edt_pwd;

	/**
	 * Marquee and bottom navigation are switched off here, before any views are built.
	 */
	public MobileLoginActivity() {
		modeID = KActivityMgr.REG_MOBILE_LOGIN;
		pwd = "";
		isFirstWindow = true;
		setPanzhiMarqeeVisible(false);
		setBottomNavBarVisible(false);
	}

	/**
	 * Does nothing on change, because the checkbox state is read only when login succeeds.
	 */
	class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
		}
	}

	class CheckBoxAutoLoginListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
		}
	}

	

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		TextView text = (TextView) findViewById(R.id.tv_title);
		text.setText("用户登录");
		if (btn_title_right != null) {
			btn_title_right.setText("站点设置");
			btn_title_right.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// Switching site clears auto-login: the box is unchecked and "-1" is stored
					// before SITE_SELECT opens.
					select_login_autologin.setChecked(false);
					SharedPreferenceUtils.setPreference("USER_LOGIN_AUTOLOGFLAG_VEL", "USER_LOGIN_AUTOLOGFLAG_KEY", "-1");
					goTo(KActivityMgr.SITE_SELECT, null, -1, false);
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		txt_smscommand = (TextView) findViewById(R.id.txt_smscommand);
		if (txt_smscommand != null) {
			// When the server hint is empty, the string resource is used instead. Otherwise each
			// "|" becomes a blank line, so "a|b" is shown as "a", an empty line, then "b".
			if (StringUtils.isEmpty(ServerConfig.manulKeyRegHint)) {
				txt_smscommand.setText(Res
						.getString(R.string.string_manulrreg_hint));
			} else {
				txt_smscommand.setText(ServerConfig.manulKeyRegHint.replace("|",
						"\n\n"));
			}
		}
		edt_tel = (EditText) findViewById(R.id.edt_tel);
		edt_pwd = (EditText) findViewById(R.id.edt_pwd);
		select_login_rememberpws = (CheckBox) findViewById(R.id.select_login_rememberpws);
		select_login_rememberpws.setOnCheckedChangeListener(
				new CheckBoxListener());
		// Checked by default; onResume may uncheck it from the stored flag.
		select_login_rememberpws.setChecked(true);

		select_login_autologin = (CheckBox) findViewById(R.id.select_login_autologin);
		select_login_autologin
				.setOnCheckedChangeListener(new CheckBoxAutoLoginListener());

		btn_login = (Button) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(this);

		btn_reg = (Button) findViewById(R.id.btn_register);
		if (btn_reg != null) {
			btn_reg.setOnClickListener(this);
		}

	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int id = v.getId();
		// Both buttons read the trimmed phone into the telphone field. DLListener.onSuccess later
		// saves whatever this field holds when the reply arrives.
		telphone = edt_tel.getText().toString().trim();

		if (btn_login != null && id == btn_login.getId()) {
			// 登录操作
			pwd = edt_pwd.getText().toString().trim();
			if (StringUtils.isEmpty(telphone)) {
				SysInfo.showMessage(MobileLoginActivity.this,
						Res.getString(R.string.blank_tel));
			} else {

				// The phone must be exactly 11 characters and numeric. A 10-digit number, or 11
				// characters containing a letter, shows invalid_tel and sends nothing.
				if (!(telphone.length() == 11)
						|| !(NumberUtils.isNumber(telphone))) {
					SysInfo.showMessage(this,
							Res.getString(R.string.invalid_tel));
				} else {
					if (StringUtils.isEmpty(pwd)) {
						SysInfo.showMessage(this,
								Res.getString(R.string.invalid_pwd));
					} else {
						toLogin(telphone, pwd);
					}
				}

			}

		} else if (btn_reg != null && id == btn_reg.getId()) {
			if (StringUtils.isEmpty(telphone)) {
				SysInfo.showMessage(this, Res.getString(R.string.blank_tel));
			} else {

				if (!(telphone.length() == 11)
						|| !(NumberUtils.isNumber(telphone))) {
					SysInfo.showMessage(this,
							Res.getString(R.string.invalid_tel));
				} else {
					toRegist(telphone);
				}
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	private void toLogin(String name, String pwd) {
		// Runs the start-up initialisation before the login request is sent.
		FormworkInitProxy.getInstance().getFormworkInit()
				.initAtFirstActivityStart();

		// The phone is written to preferences before the request, so it is kept even if the login
		// later fails.
		SharedPreferenceUtils.setPreference(UserLoginControler.pName,
				UserLoginControler.keyName, name);



		// Falls back to 0 when no user id has been stored yet.
		long uid = SharedPreferenceUtils.getPreference(UserLoginControler.pName,
				UserLoginControler.keyUserid, 0L);

		// The progress dialog shown here is hidden by each DLListener callback.
		showNetReqDialog(MobileLoginActivity.this);
		LoginReq.req_regAuth(SysConfigs.CPID, "1", name,
				pwd, "1", name, uid, new DLListener(MobileLoginActivity.this),
				getResCmdVersion("ver_auth_login"), true);

	}

	private void toRegist(String telnum) {
		showNetReqDialog(MobileLoginActivity.this);
		// This request is handled by RegistListener rather than DLListener, so registration never
		// runs the login success steps.
		LoginReq.req_smsRegist(telnum, new RegistListener(this), 1, true);
	}

	protected class DLListener extends UINetReceiveListener {

		public DLListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onServerError(NetMsg rsp) {
			// Each error callback hides the dialog first, then hands the error to the base
			// listener.
			hideNetReqDialog();
			super.onServerError(rsp);

		}

		@Override
		protected void onConnError(NetMsg rsp) {
			hideNetReqDialog();
			super.onConnError(rsp);

		}

		@Override
		protected void onNetError(NetMsg rsp) {
			hideNetReqDialog();
			super.onNetError(rsp);

		}

		@Override
		protected void onSentTimeout(NetMsg rsp) {
			hideNetReqDialog();
			super.onSentTimeout(rsp);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			// A parse failure shows fail_handwork_reg instead of using the base handling.
			SysInfo.showMessage(MobileLoginActivity.this, Res.getString(R.string.fail_handwork_reg));
		}

		@Override
		protected void onShowStatus(int statu, NetMsg msg) {

			hideNetReqDialog();
		}

		@Override
		protected void onSuccess(final NetMsg msg, final AProtocol prot) {
			hideNetReqDialog();

			// Username and phone both come from the telphone field, not from the reply. They are
			// set before saveData and saveUID persist them.
			UserAccount.setUsername(telphone);

			SysConfigs.setTelphone(telphone);

			UserAccount.saveData();
			UserAccount.saveUID();

			if (KConfigs.hasPushService) {
				// The cast assumes the login reply is a RegAuthProtocol. The id is saved only when
				// push service is enabled.
				RegAuthProtocol dlrz = (RegAuthProtocol) prot;
				saveKdsId(dlrz.resp_sKdsId, false);
			}

			ServerConfig.disableCheckUserOnTradeLogin();



			// Stores the trimmed password field when remember-password is checked. Otherwise it
			// stores "", which onResume then puts back as an empty field.
			if (select_login_rememberpws.isChecked()) {
				SharedPreferenceUtils.setPreference(
						UserLoginControler.pName,
						UserLoginControler.keyPwd,
						edt_pwd.getText().toString().trim());
			} else {
				SharedPreferenceUtils.setPreference(
						UserLoginControler.pName,
						UserLoginControler.keyPwd, "");
			}

			if(select_login_rememberpws.isChecked()){
				// "0" means remember and "-1" means forget; onResume uses this flag to set the
				// checkbox.
				SharedPreferenceUtils.setPreference(
						"USER_LOGIN_FLAG_VEL",
						"USER_LOGIN_FLAG_KEY", "0");
			}else{
				SharedPreferenceUtils.setPreference(
						"USER_LOGIN_FLAG_VEL",
						"USER_LOGIN_FLAG_KEY", "-1");
			}

			if(select_login_autologin.isChecked()){
				// The auto-login flag uses the same values: "0" when checked, "-1" when not. The
				// site-select title button also resets it to "-1".
				SharedPreferenceUtils.setPreference(
						"USER_LOGIN_AUTOLOGFLAG_VEL",
						"USER_LOGIN_AUTOLOGFLAG_KEY", "0");
			}else{
				SharedPreferenceUtils.setPreference(
						"USER_LOGIN_AUTOLOGFLAG_VEL",
						"USER_LOGIN_AUTOLOGFLAG_KEY", "-1");
			}


			goTo(KActivityMgr.HOME_DEFAULT, null, -1, true);
		}
	}

	protected class RegistListener extends UINetReceiveListener {

		public RegistListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onServerError(NetMsg rsp) {
			hideNetReqDialog();
			super.onServerError(rsp);

		}

		@Override
		protected void onConnError(NetMsg rsp) {
			hideNetReqDialog();
			super.onConnError(rsp);

		}

		@Override
		protected void onNetError(NetMsg rsp) {
			hideNetReqDialog();
			super.onNetError(rsp);

		}

		@Override
		protected void onSentTimeout(NetMsg rsp) {
			hideNetReqDialog();
			super.onSentTimeout(rsp);
		}

		@Override
		protected void onShowStatus(int statu, NetMsg msg) {
			hideNetReqDialog();
			hideNetReqDialog();


		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol prot) {
			DLRZSMSORDERProtocol smsrez = (DLRZSMSORDERProtocol) prot;
			// The success toast appears only when resp_sInfo is not empty.
			if (!smsrez.resp_sInfo.equals("")) {
				SysInfo.showMessage(MobileLoginActivity.this,
						Res.getString(R.string.txt_register_success));
			}

		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.user_initialization_landing;
	}

	@Override
	public void goBack() {
		// Back opens exit confirmation instead of closing the screen.
		ExitConfirm.confirmExit(this);
	}

	@Override
	protected void onResume() {

		super.onResume();

					// The default "1" means "not stored". An account saved as exactly "1" is
					// therefore never restored.
					String accout = SharedPreferenceUtils.getPreference(
							UserLoginControler.pName, UserLoginControler.keyName, "1");
					if (accout != null && !(accout.equals("1"))) {
						edt_tel.setText(accout);
					}


					// This local pwd hides the field of the same name, and the same "1" sentinel
					// applies.
					String pwd = SharedPreferenceUtils.getPreference(
							UserLoginControler.pName, UserLoginControler.keyPwd, "1");
					if (pwd != null && !(pwd.equals("1"))) {
						edt_pwd.setText(pwd);
					}


		String flag= SharedPreferenceUtils.getPreference("USER_LOGIN_FLAG_VEL","USER_LOGIN_FLAG_KEY", "1");
				if(flag != null && !(flag.equals("1"))){
					// A stored "0" checks the box and any other stored value, such as "-1",
					// unchecks it. A missing flag leaves the default check from onInitContentView.
					if(flag.equals("0")){
						select_login_rememberpws.setChecked(true);
					}else {
						select_login_rememberpws.setChecked(false);
					}
				}

		// The stored password is applied again only when the flag is stored and is not "-1", which
		// in practice means "0".
		if((!(flag.equals("1"))) && !flag.equals("-1")){
			edt_pwd.setText(pwd);
		}

	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		super.onTitleRightButtonClick(v);
		// Opens SITE_SELECT after the base handling. Unlike the listener set in onInitTitle, it
		// leaves the auto-login flag unchanged.
		goTo(KActivityMgr.SITE_SELECT, null, -1, false);
	}
}
