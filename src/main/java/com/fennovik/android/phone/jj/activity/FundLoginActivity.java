/*
 * Shows a trade login form where the user picks an account type, enters an account and password,
 * and types back a four-digit check code shown on screen. Pressing the title's right button runs
 * the checks in onSubmit and then reqLogin, which saves the account and sends the login request.
 * LoginListener records the trade user on success. It then either asks for the phone identifier
 * through QueryTelListener or calls loginSuccess directly. loginSuccess routes by the "GO" value
 * read in onInitContentView and starts the trade timer. The check code sits in one static field
 * shared by every instance; it is regenerated on construction, on resume and after a wrong entry.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.JYTimer;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.jj.lcjj.activity.FundLCHomeActivity;
import com.fennovik.android.phone.net.ProgressUINetReceiveListener;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.RegGetUserIDProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.jy.JYKHJYProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.util.Random;

/**
 * 
 * 交易登录窗体
 * 
 */

public class FundLoginActivity extends FundBaseActivity implements
		AdapterView.OnItemSelectedListener {
	/**
	 * Display labels and the ids sent to the server. The spinner position indexes both arrays, so
	 * they must keep the same length and order. onInitContentView replaces both from resources.
	 */
	private String[] accountList = { "资金账户", "客户号"};
	private String[] accountTypeList = { "Z", "C" };
	private Spinner snr_account_type;
	private EditText edt_account;
	private EditText edt_pwd;
	/**
	 * Static, so it is shared across instances. onSubmit compares the input with the text shown in
	 * txt_valicode rather than with this field, so the view must be refreshed whenever the field
	 * changes.
	 */
	private static String validateCode;
	EditText edt_codeValue;
	TextView txt_valicode;
	private View jy_login;

	public FundLoginActivity() {
		// Each call replaces the code, so only the result of the second call is kept.
		FundLoginActivity.codeGenerator();
		FundLoginActivity.codeGenerator();
		modeID = KActivityMgr.FUNDS_TRADE_LOGING;
	}

	/**
	 * 获取布局资源Id
	 */
	protected int getLayoutId() {
		return R.layout.jylogin;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the fields on every return to the screen. The null checks are there because the
		// views are only looked up in onInitContentView.
		if (edt_pwd != null) {
			edt_pwd.setText("");
		}
		if (edt_account != null) {
			edt_account.setText("");
		}
		if (edt_codeValue != null) {
			edt_codeValue.setText("");
		}
		if (txt_valicode != null) {
			FundLoginActivity.codeGenerator();
			txt_valicode.setText(FundLoginActivity.validateCode);
		}
		
		// "1" is the default returned when reqLogin has never saved an account; any other stored
		// value pre-fills the account field.
		String accout = SharedPreferenceUtils.getPreference("JY_LOGIN_ACCOUNT_PNAME", "JY_LOGIN_ACCOUNT_KEY", "1");
		if (accout != null && !accout.equals("1")) {
			edt_account.setText(accout);
		}
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("交易");
		if (btn_title_right != null) {
			btn_title_right
					.setText(Res
							.getString(R.string.btn_trade_login));
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// Kept for loginSuccess, where the values 1002, 2000 and 5302 pick a destination and
		// anything else goes to the trade home.
		this.go = ViewParams.bundle.getInt("GO");

		this.accountList = Res.getStringArray(R.array.array_zhlx);
		this.accountTypeList = Res.getStringArray(R.array.array_zhlx_id);

		this.snr_account_type = (Spinner) findViewById(R.id.snr_account_type);

		ArrayAdapter<String> account_adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, accountList);
		this.snr_account_type.setAdapter(account_adapter);
		account_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.snr_account_type.setOnItemSelectedListener(this);
		// Starts on the second account type. The listener is already attached, so onItemSelected
		// sets the matching label.
		this.snr_account_type.setSelection(1, true);
		edt_account = (EditText) findViewById(R.id.edt_account);
		edt_pwd = (EditText) findViewById(R.id.edt_pwd);
		txt_valicode = (TextView) findViewById(R.id.txt_valicode);
		edt_codeValue = (EditText) findViewById(R.id.edt_valicode);
		if (this.txt_valicode != null) {
			txt_valicode.setText(FundLoginActivity.validateCode);
		}
		jy_login = findViewById(R.id.jy_login);
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		if (onSubmit()) {
			reqLogin();
			hideKeybroad(edt_codeValue);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View selectedView,
			int position, long id) {
		NBSEventTraceEngine.onItemSelectedEnter(selectedView, position, this);
		System.out.println("parentID:" + parent.getId());
		((TextView) selectedView).setTextColor(Color.BLACK);
		
		// Sets the account label to the chosen type's text followed by a full-width colon. The
		// cast of selectedView works because simple_spinner_item is a TextView.
		int tmpId = parent.getId();

		if (snr_account_type.getId() == tmpId) {
			TextView tv = (TextView) findViewById(R.id.txt_account);
			if (tv != null) {
				tv.setText(String.format("%s：", accountList[position]));
			}
		}

		System.out.println(String.format("position:%s,id:%s", position, id));
		NBSEventTraceEngine.onItemSelectedExit(selectedView, position);
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Turns the server-side check off before querying the phone identifier for qwUserID.
	 * QueryTelListener finishes the login from both of its outcomes.
	 */
	private void reqUserTelphone() {
		ServerConfig.disableCheckUserOnTradeLogin();
		showNetReqDialog("正在登录中，请稍候...", this);
		LoginReq.req_telphone(new QueryTelListener(this),
				UserAccount.qwUserID, SysConfigs.CPID, "1");
	}

	private void reqLogin() {
		// The account is saved before any reply arrives, so the next visit is pre-filled even if
		// this login fails.
		String text = edt_account.getText().toString();
			SharedPreferenceUtils.setPreference("JY_LOGIN_ACCOUNT_PNAME", "JY_LOGIN_ACCOUNT_KEY", text);
		showNetReqDialog("正在登录中，请稍候...", this);
		// The type id comes from accountTypeList at the spinner's position, e.g. position 1 sends
		// the second id.
		String khbslx = this.accountTypeList[this.snr_account_type
				.getSelectedItemPosition()];
		String khbs = edt_account.getText().toString();
		String pwd = edt_pwd.getText().toString();
		int cmdVersion = 1;
		TradeUserMgr.SetUserAccountPwd(khbs, pwd);
		JYReq.reqLogin(khbslx, khbs, pwd, "", khbs, cmdVersion,
				new LoginListener(this));
	}

	/**
	 * Each error hook hides the progress dialog before delegating to the base class, and
	 * onNetError also shows a timeout message. onSuccess leaves the dialog up; loginSuccess or
	 * QueryTelListener.onShowStatus hides it later.
	 */
	private class LoginListener extends ProgressUINetReceiveListener { // 登录交易服务器
		public LoginListener(Activity actvity) {
			super(actvity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The cast assumes the login reply is parsed as JYKHJYProtocol. The login status is
			// set before any phone lookup.
			JYKHJYProtocol khjy = (JYKHJYProtocol) ptl;
			TradeUserMgr.setTradeUserInfo(khjy);
			TradeUserMgr.setLoginStatus(true);
			if (SysConfigs.isEnableCheckUserOnTradeLogin()) {
				reqUserTelphone();
			}
			else {
				loginSuccess();
			}
		}

		@Override
		protected void onReceive_sub(ANetMsg netMsg) {
			hideNetReqDialog();
			super.onReceive_sub(netMsg);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(FundLoginActivity.this, Res.getString(R.string.err_net_timeout));
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

	private class QueryTelListener extends UINetReceiveListener {
		public QueryTelListener(Activity actvity) {
			super(actvity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			RegGetUserIDProtocol regPtl = (RegGetUserIDProtocol) ptl;
			String sIdentifierType = regPtl.getIdentifierType();
			String sIdentifier = regPtl.getIdentifier();
			// An identifier type of "0", or an empty type or identifier, counts as no phone found.
			// The user gets a message but is not blocked.
			if (sIdentifierType.equalsIgnoreCase("0")
					|| StringUtils.isEmpty(sIdentifierType)
					|| StringUtils.isEmpty(sIdentifier)
					) {
				SysInfo.showMessage(FundLoginActivity.this, Res
						.getString(R.string.err_gettel));
			}
			else {
				UserAccount.setUsername(sIdentifier);
				
				SysConfigs.setTelphone(sIdentifier);
			}
			// Runs after both branches, so a missing phone still saves the account data and
			// completes the login.
			UserAccount.saveData();
			loginSuccess();
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			hideNetReqDialog();
			// Hides the dialog for every status, but shows the error message only when the status
			// is not SUCCESS.
			if (status != SUCCESS) {
				SysInfo.showMessage(FundLoginActivity.this, Res.getString(R.string.err_gettel));
			}
		}
	}

	/**
	 * Looks up the views again, then checks the account, the password and the check code in that
	 * order; the first failure returns false. A wrong code clears the input and shows a fresh
	 * code, so every retry faces a new one.
	 */
	private boolean onSubmit()	{
		this.edt_account = (EditText) findViewById(R.id.edt_account);
		this.edt_pwd = (EditText) findViewById(R.id.edt_pwd);

		if (StringUtils.isEmpty(this.edt_account.getText().toString())) {
			this.edt_account.setFocusable(true);
			SysInfo.showMessage(this, Res.getString(R.string.err_account_blank));
			return false;
		}
		else if (StringUtils.isEmpty(this.edt_pwd.getText().toString())) {
			edt_pwd.setFocusable(true);
			SysInfo.showMessage(this, Res.getString(R.string.err_pwd_blank));
			return false;
		}
		else if (!edt_codeValue.getText().toString().trim()
				.equals(txt_valicode.getText().toString().trim())) {
			edt_codeValue.setText("");
			FundLoginActivity.codeGenerator();
			txt_valicode.setText(FundLoginActivity.validateCode);
			SysInfo.showMessage(this, Res.getString(R.string.err_validecode));
			return false;
		}
		else {
			return true;
		}
	}

	/**
	 * For 1002, 2000 and 5302, "GO" is reset to -1 so a later login in the same bundle falls
	 * through to the trade home.
	 */
	protected void loginSuccess() {
		Configs.updateLastTradeTime();
		if (go == 1002) {
			hideNetReqDialog();
			ViewParams.bundle.putInt("GO", -1);
			goTo(KActivityMgr.TRADE_BUY_SALE, ViewParams.bundle, -1, true);
		} else if (go == 2000) {
			ViewParams.bundle.putInt("GO", -1);
			KActivityMgr.switchWindow(getCurrentSubTabView(),
					FundHomeActivity.class, true);
		} else if (go == 5302) {
			ViewParams.bundle.putInt("GO", -1);
			KActivityMgr.switchWindow(getCurrentSubTabView(),
					FundLCHomeActivity.class, true);
		}else {
			hideNetReqDialog();
			goTo(KActivityMgr.TRADE_HOME, ViewParams.bundle, -1, true);
		}
		// Reached after every branch, so the timer starts whatever the destination.
		startJYTimer();
	}

	protected void checkLoginStatus() {
	}

	private void startJYTimer() {
		// Records the trade time again and hands the timer the jy_login view.
		Configs.getInstance().updateLastTradeTime();
		JYTimer.getInstance().initJYTimer(jy_login);
	}

	private static void codeGenerator() {
		// Appends four digits, each Math.abs(nextInt()) % 10. For example, a draw of 12345 adds
		// "5", so four draws give a string such as "5071".
		Random random = new Random(System.currentTimeMillis());

		FundLoginActivity.validateCode = "";
		for (int i = 0; i < 4; i++) {
			FundLoginActivity.validateCode = FundLoginActivity.validateCode
					+ Math.abs(random.nextInt()) % 10;
		}
	}

	@Override
	public void goBack() {
		// Without a logged-in trade user, back leaves for the default home instead of the previous
		// screen.
		if (!TradeUserMgr.isLogined()) {
			goTo(KActivityMgr.HOME_DEFAULT, null, -1, true);
		}
		else {
			super.goBack();
		}
	}
}
