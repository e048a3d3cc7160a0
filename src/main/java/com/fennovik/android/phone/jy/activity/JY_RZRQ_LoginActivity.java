/*
 * Runs the login screen titled 信用交易登录: it builds the form from resource arrays and saved
 * preferences, checks the input, sends the login request and, on success, saves or forgets the
 * account before moving on. The account type, department and verification mode spinners feed
 * reqLogin, which reads each one by its selected position in parallel arrays. A successful reply
 * passes through LoginListener, then an optional phone query, and then loginSuccess, which
 * navigates and starts the trade timer. A popup of remembered accounts is built on first window
 * focus. Its picks and deletions come back as Handler messages that keep three parallel lists in
 * step with UserAccount.
 */
package com.fennovik.android.phone.jy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.RZRQ_JYTimer;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.hq.HQNewBrowseActivity;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.ProgressUINetReceiveListener;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.LoginAccountOptionsAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.adnroid.userdata.DepartmentMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.RegGetUserIDProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.jy.JYFXCPJGCXProtocol;
import com.fennovik.common.protocol.jy.JYHQDXKLProtocol;
import com.fennovik.common.protocol.jy.JYKHJYProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

import java.util.ArrayList;
import java.util.Random;

public class JY_RZRQ_LoginActivity extends JYBaseActivity implements Handler.Callback, AdapterView.OnItemSelectedListener{
	protected EditText edt_account, edt_pwd;
	/**
	 * Static, so every instance shares one current picture code; codeGenerator overwrites it and
	 * the screen copies it into txt_valicode.
	 */
	private static String validateCode;
	EditText edt_codeValue,edt_msgcode;
	TextView txt_valicode, txt_valicode_left, txt_valicode_right;
	protected Spinner snr_account_type;
	protected Spinner spinner_verify;
	/**
	 * Display names that pair by index with accountTypeList; both defaults are replaced from
	 * resource arrays in onInitContentView.
	 */
	protected String[] accountList = { "信用资金账户"};
	private String[] accountTypeList={"Z"};
	/**
	 * Labels for spinner_verify; verifyIdList holds the matching ids at the same positions.
	 */
	protected String[] verifyList;
	protected String[] verifyIdList;
	protected String VerifyMode="";	// 交易密码验证模式
	/**
	 * SMS code sent with the login request; onSubmit resets it to an empty string on the
	 * picture-code path so an old SMS code is not reused.
	 */
	private String msgCode="";
	private boolean rzrq_isUpdataAccount = false;
	/**
	 * KHBSLX holds the selected account type id; reqMsgPwd, reqLogin and toSaveAccount all write
	 * or read it.
	 */
	private String KHBSLX = "";
	private String KHBS = "";
	private String JYMM = "";
	private String FXTS = "";
	protected Button btn_getPwd;
	protected CheckBox cb_save_psw;	
	/**
	 * Passed to RZRQ_JYTimer when the timer starts after login.
	 */
	private View jy_login;
	private boolean isSuccess = false;

	/** yyb相关 */
	private Spinner snr__yyb;
	private LinearLayout yyb_layout;

	/**
	 * Generates a code at construction so validateCode is already filled when onInitContentView
	 * and onResume copy it into the view.
	 */
	public JY_RZRQ_LoginActivity() {
		codeGenerator();
		modeID = KActivityMgr.JY_RZRQ_LOGIN;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_rzrq_login;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(edt_pwd!=null){
			edt_pwd.setText("");
		}
		if(edt_account!=null){
			edt_account.setText("");
		}
		if(edt_codeValue!=null){
			edt_codeValue.setText("");
		}
		if(txt_valicode!=null){
			codeGenerator();
			txt_valicode.setText(validateCode);
		}

		final String accout = UserAccount.getLatistRZRQAccount();
		edt_account.setText(accout);	
		if (SysConfigs.isSupportYYBLogin()) {
			int deptIdx = UserAccount.getLastRZRQDept();/* 上次选择的营业部 */
			/* 防止数组储存下标，而列表减少 下标越界 */
			if (deptIdx > snr__yyb.getCount() - 1) {
				deptIdx = 0;
			}
			snr__yyb.setSelection(deptIdx);/* 设置spinner选中项目 */
		}
		onInitBottomNavView();
	}
	
	@Override
	protected void onInitBottomNavView() {
		this.toShowBottomBar();
		super.onInitBottomNavView();
	}
	
	/**
	 * 操作菜单显示与消失控制
	 */
	private void toShowBottomBar(){
		// The bottom bar is hidden only when the incoming bundle sets JY_FROM_HOME_TO_GHZH to
		// true; a missing key reads as false and shows the bar.
		boolean isFromJy= ViewParams.bundle.getBoolean("JY_FROM_HOME_TO_GHZH");
		if(isFromJy){
			setBottomNavBarVisible(false);
		}else{
			setBottomNavBarVisible(true);
		}
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The right title button becomes the login button; onTitleRightButtonClick handles its
		// click.
		tb_title.setText("信用交易登录");
		if (btn_title_right != null)
			btn_title_right.setText(Res.getString(R.string.btn_trade_login));
	}
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// The target screen code read here later decides where loginSuccess navigates.
		go = ViewParams.bundle.getInt("GO");

		/** 营业部布局 */
		yyb_layout = (LinearLayout) findViewById(R.id.yyb_layout);
		// The department row and its spinner are used only when department login is supported; if
		// there are no department names, the row is hidden again further down.
		if (SysConfigs.isSupportYYBLogin()) {
			yyb_layout.setVisibility(View.VISIBLE);
		} else {
			yyb_layout.setVisibility(View.GONE);
		}
		
		/** 营业部下拉选择框 */
		snr__yyb = (Spinner) findViewById(R.id.snr_account_yyb);
		if (SysConfigs.isSupportYYBLogin()) {
			String[] yybArray = DepartmentMgr.getAllDeptNames();
			if (yybArray != null) {
				ArrayAdapter<String> yyb_adapter = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, yybArray);
				snr__yyb.setAdapter(yyb_adapter);
				// 设置样式
				yyb_adapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			}else{
				/**
				 * 获取配置文件失败情况下，再次判断，没有营业部的话，隐藏选
				 */
				yyb_layout.setVisibility(View.GONE);
			}
		}
		
		// accountList and accountTypeList must have the same length and order, because a spinner
		// position indexes both of them.
		accountList = Res.getStringArray(R.array.array_rzrq_zhlx);/* 资金账户类型名字 */
		accountTypeList = Res.getStringArray(R.array.array_rzrq_zhlx_id);/* ID */
		snr_account_type = (Spinner) findViewById(R.id.snr_account_type);
		ArrayAdapter<String> account_adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, accountList);
		snr_account_type.setAdapter(account_adapter);
		account_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_account_type.setOnItemSelectedListener(this);
		// 默认选中的账户类型
		int rzrq_longin_account_type = Res.getInteger(R.dimen.rzrq_jy_login_type);
		snr_account_type.setSelection(rzrq_longin_account_type, true);
		// 登录界面，选择上次登录的账户类型
		 String accountType = SharedPreferenceUtils.getPreference("RZRQ_JY_LOGIN_ACCOUNTTYPE_PNAME",
		 "RZRQ_JY_LOGIN_ACCOUNTTYPE_KEY", "-1");
		
		// The saved type id is matched against accountTypeList. For example, a saved "Z" at index
		// 1 selects position 1. A value of "-1" (none saved) or an id that matches nothing leaves
		// the default in place.
		if (accountType != null && !accountType.equals("-1")) {
			Logger.getLogger().i("---jyloginactivity---", accountType.equals("1") + "");
			int length = accountList.length;
			int tempIndex;
			for (int i = 0; i < length; i++) {
				if (accountType.equals(accountTypeList[i])) {
					tempIndex = i;
					snr_account_type.setSelection(tempIndex, true);
					break;
				}
			}
		}
		edt_account = (EditText) findViewById(R.id.edt_account);
		edt_pwd = (EditText) findViewById(R.id.edt_pwd);

		txt_valicode_left = (TextView) findViewById(R.id.txt_valicode_left);
		txt_valicode_right = (TextView) findViewById(R.id.txt_valicode_right);
		txt_valicode = (TextView) findViewById(R.id.txt_valicode);

		// All three code text views get the same size, the big variant when big fonts are on, so
		// the code and its brackets line up.
		if (SysConfigs.isSupportCustomFont()) {
			int txtSize;
			if (SysConfigs.isDisplayBigFont()) {
				txtSize = Res.getInteger(R.integer.jylogin_validcode_bigsize);
			} else {
				txtSize = Res.getInteger(R.integer.jylogin_validcode_size);
			}
			txt_valicode_left.setTextSize(txtSize);
			txt_valicode_right.setTextSize(txtSize);
			txt_valicode.setTextSize(txtSize);
		}

		edt_codeValue = (EditText) findViewById(R.id.edt_valicode);

		edt_msgcode=(EditText) findViewById(R.id.edt_msgcode);
		btn_getPwd= (Button) findViewById(R.id.btn_valicode);
		// The SMS-code button is shown only when the resource string is exactly "true"; otherwise
		// it keeps the visibility set in the layout.
		if(Res.getString(R.string.rzrq_showButton).equals("true")){
			btn_getPwd.setVisibility(View.VISIBLE);
		}
		btn_getPwd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				reqMsgPwd();
			}
		});
		// The mode chooser row appears only in multi-password mode; onSubmit then uses VerifyMode
		// to pick between the SMS and picture-code checks.
		if(SysConfigs.isRzrqSupportMultyPWDMode()){
			findViewById(R.id.ll_verify_mode).setVisibility(View.VISIBLE);
		}
		//交易密码验证模式列表
		verifyList = Res.getStringArray(R.array.array_yzlx);
		verifyIdList = Res.getStringArray(R.array.array_yzlx_id);
		spinner_verify=(Spinner)findViewById(R.id.spinner_verify);
		ArrayAdapter<String> verify_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, verifyList);
		spinner_verify.setAdapter(verify_adapter);
		verify_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_verify.setOnItemSelectedListener(this);
		if (txt_valicode != null) {
			txt_valicode.setText(validateCode);
		}

		jy_login = findViewById(R.id.jy_login);
		cb_save_psw =(CheckBox) findViewById(R.id.cb_save_psw);

		// The save flag defaults to "1", so the remember checkbox starts checked until
		// toSaveAccount stores "0".
		String save_account_falg = SharedPreferenceUtils.getPreference("RZRQ_LOGIN_ACCOUNT_PNAME",
				"RZRQ_LOGIN_SAVEACCOUNT_KEY", "1");

		if (save_account_falg.equals("1")) {
			cb_save_psw.setChecked(true);
		} else {
			cb_save_psw.setChecked(false);
		}

		cb_save_psw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			}
		});

	}
		@Override
		protected void onTitleRightButtonClick(View v) {
			// The login request is sent only after onSubmit accepts the fields and the chosen
			// verification mode; the keyboard is then hidden.
			if (onSubmit(SysConfigs.isRzrqSupportMultyPWDMode())) {
				reqLogin();
				hideKeybroad(edt_codeValue);
			}
		}

	/** 获取短信校验码 */
	protected void reqMsgPwd() {
		// Stores the type, account and password in fields before validating them, then requests an
		// SMS code with command version 1 and shows a wait dialog that MsgListener always hides.
		KHBSLX=accountTypeList[snr_account_type.getSelectedItemPosition()];
		KHBS=edt_account.getText().toString();
		JYMM=edt_pwd.getText().toString();
		if(judge()){
			int cmdVersion = 1;
			this.showNetReqDialog(this);
			JYReq.reqMsgPwd(KHBSLX,KHBS,JYMM,"","0", "0",cmdVersion,
					new MsgListener(this));
		}
	}
	/**
	 * Shows the server's text on success. On each failure it hides the dialog and shows a fixed
	 * error, except server errors, which prefer the server's own message when it is not empty.
	 */
	private class MsgListener extends UINetReceiveListener {
		public MsgListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			hideNetReqDialog();
			JYHQDXKLProtocol jy_hqdxkl = (JYHQDXKLProtocol) protocol;
			Logger.getLogger().i("LOg",jy_hqdxkl.resp_xx);
			if(!StringUtils.isEmpty(jy_hqdxkl.resp_xx)){
				SysInfo.showMessage(JY_RZRQ_LoginActivity.this, jy_hqdxkl.resp_xx);
			}
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(JY_RZRQ_LoginActivity.this,
					Res.getString(R.string.err_gettel));
		}
		
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			if(!StringUtils.isEmpty(msg.getServerMsg()))
				SysInfo.showMessage(JY_RZRQ_LoginActivity.this, msg.getServerMsg());
			else
				SysInfo.showMessage(JY_RZRQ_LoginActivity.this, Res.getString(R.string.err_gettel));
		}
		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(JY_RZRQ_LoginActivity.this,
					Res.getString(R.string.err_gettel));
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(JY_RZRQ_LoginActivity.this,
					Res.getString(R.string.err_gettel));
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(JY_RZRQ_LoginActivity.this,
					Res.getString(R.string.err_gettel));
		}
	}

	/**
	 * Shared by both spinners and told apart by parent id. Each selected row is recoloured black,
	 * which assumes the row view is a TextView.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		/* 动态改变Spinner的option显示颜色 */
		System.out.println("parentID:"+parent.getId());
		((TextView) view).setTextColor(Color.BLACK);
		 int tmpId = parent.getId();
		if(snr_account_type.getId() == tmpId){
			TextView tv = (TextView) findViewById(R.id.txt_account);
			if (tv != null) {
				// The label before the account field repeats the chosen type name, except that
				// 信用资金账号 is shortened to 资金账号.
				if (accountList[position].equals("信用资金账号")) {
					tv.setText(String.format("%s：", "资金账号"));
				} else {
					tv.setText(String.format("%s：", accountList[position]));
				}
			}
		}
		else if(spinner_verify.getId() == tmpId){
			// Id "0" shows the picture-code row and hides the dynamic-code row; any other id does
			// the reverse. VerifyMode is set from the matching resource string.
			if(verifyIdList[position].equals("0")){
				VerifyMode = Res.getString(R.string.simple_mode);
				System.out.println("VertifyMode:"+VerifyMode);
				findViewById(R.id.jy_verification_code).setVisibility(View.VISIBLE);
				findViewById(R.id.ll_dtkl).setVisibility(View.GONE);
			}
			else{
				VerifyMode = Res.getString(R.string.msg_mode);
				System.out.println("VertifyMode:"+VerifyMode);
				findViewById(R.id.jy_verification_code).setVisibility(View.GONE);
				findViewById(R.id.ll_dtkl).setVisibility(View.VISIBLE);
			}
		}
		System.out.println(String.format("position:%s,id:%s", position, id));
	}

	public void onNothingSelected(AdapterView<?> parent) {
		// no-op
	}

	/***************************************************************************
	 * 查询用户的电话号码用于在手机上显示对应的businessId
	 **************************************************************************/
	private void reqUserTelphone() {
		// Turns off ServerConfig's check-user flag, then asks for the phone number of
		// UserAccount.qwUserID; QueryTelListener finishes the login whatever the reply.
		ServerConfig.disableCheckUserOnTradeLogin();
		final String txtMsg = "正在登录中，请稍候...";
		this.showNetReqDialog(txtMsg, this);
		LoginReq.req_telphone(new QueryTelListener(this), UserAccount.qwUserID,
				SysConfigs.CPID, "1");
	}

	/****************************************************************************
	 * 开始请求登录，请求的时候还会有一个根据营业部判断选择到底当前选择的背后对应的最终提交到散户下单的资金账号
	 */
	private void reqLogin() {
		String txtMsg = "正在登录中，请稍候...";
		this.showNetReqDialog(txtMsg, this);
		String departmentId = "";
		// The account type is read by spinner position into accountTypeList, so the two arrays
		// must stay aligned.
		KHBSLX = accountTypeList[snr_account_type.getSelectedItemPosition()];
		String khbs = edt_account.getText().toString();
		/**
		 * 如果当前使用yyb的登录模式且选择资金账号，那么需要把当前选择的营业部ID传上去，并按营业部前缀补全账号
		 */
		if (SysConfigs.isSupportYYBLogin() && isSelectZijinAccount()) {
			int deptSelect = snr__yyb.getSelectedItemPosition();
			departmentId = DepartmentMgr.getDeptID(deptSelect);
			khbs = getTempAccountCode(khbs,deptSelect);
		}
		String pwd = edt_pwd.getText().toString();
		
		// Command version 5 is used for login, against 1 for the SMS code request. The padded
		// account is passed twice and stored with the password in TradeUserMgr before the request
		// goes out.
		int cmdVersion = 5;
		TradeUserMgr.SetUserCreditAccountPwd(khbs, pwd);
		Logger.getLogger().i("JY_RZRQ_LOGIN", KHBSLX);
		JYReq.reqLogin(KHBSLX, khbs, pwd, departmentId, khbs, msgCode,"1",
				cmdVersion,new LoginListener(this));
	}

	/** 当前是资金账号 */
	private boolean isSelectZijinAccount() {
		return accountTypeList[snr_account_type.getSelectedItemPosition()]
				.equals("Z");
	}

	/** 账号长度不足营业部前缀长度时，用前缀补齐 */
	private String getTempAccountCode(String account, int index) {
		// Fills the missing leading characters from the prefix. For example, prefix "12345" and
		// account "45" give "123" + "45" = "12345". An account at least as long as the prefix
		// comes back unchanged.
		String tempAccount;
		String prefix = DepartmentMgr.getAccountPrefix(index);
		if (account.length() >= prefix.length()) {
			tempAccount = account;
		} else {
			String prefix_new = prefix.substring(0,
					prefix.length() - account.length());
			tempAccount = prefix_new + account;
		}
		return tempAccount;

	}

	protected void toSaveAccount(boolean isSave) {
		// Saving records the account with its type and department index ("0" without department
		// mode), the last type and a save flag of "1". Not saving removes any stored entry, clears
		// the account key and stores a save flag of "0".
		if (isSave) {
			String text = edt_account.getText().toString();
			if (!StringUtils.isEmpty(text)) {
				UserAccount.rzrq_add_user_login_accounts(
						text,
						KHBSLX,
						SysConfigs.isSupportYYBLogin() ? snr__yyb
								.getSelectedItemPosition() + "" : "0", false);
			}
			SharedPreferenceUtils.setPreference(
					"RZRQ_JY_LOGIN_ACCOUNTTYPE_PNAME",
					"RZRQ_JY_LOGIN_ACCOUNTTYPE_KEY",
					KHBSLX);
			SharedPreferenceUtils.setPreference(
					"RZRQ_LOGIN_ACCOUNT_PNAME",
					"RZRQ_LOGIN_SAVEACCOUNT_KEY",
					"1");
		} else {
			String text = edt_account.getText().toString();
			if (UserAccount.isrzrq_user_accounts_exsit(text)) {
				// The stored index is used on the local popup lists, so those lists must be in the
				// same order as UserAccount's stored accounts.
				int delIdx = UserAccount.getRZRQAccountIndex(text);
				removeAccount(delIdx);
			}
			SharedPreferenceUtils.setPreference(
					"RZRQ_LOGIN_ACCOUNT_PNAME",
					"RZRQ_LOGIN_ACCOUNT_KEY",
					"");
			SharedPreferenceUtils.setPreference(
					"RZRQ_LOGIN_ACCOUNT_PNAME",
					"RZRQ_LOGIN_SAVEACCOUNT_KEY",
					"0");
		}
	}

	/**
	 * Only valid after judge passes. In multi-password mode, VerifyMode "1" needs an SMS code and
	 * "0" needs a matching picture code, and any other value returns false with no message.
	 * Outside that mode the picture code is always checked.
	 */
	private boolean onSubmit(final boolean getDTKLaction) {
		boolean flag = false;
		if (judge()) {
			if(getDTKLaction){
				if (!StringUtils.isEmpty(VerifyMode)&&VerifyMode.equals("1")) {
					if(StringUtils.isEmpty(edt_msgcode.getText().toString())){
						SysInfo.showMessage(this, Res.getString(R.string.err_smg_pwd));
						return flag;
					}else{
						msgCode=edt_msgcode.getText().toString();//短信密码
					}
				}else if (!StringUtils.isEmpty(VerifyMode)&&VerifyMode.equals("0")) {
					// The code typed and the code shown are compared after trimming. A mismatch
					// clears the input, draws a new code and shows an error, so the user cannot
					// retry against the old code.
					if (!(edt_codeValue.getText().toString().trim())
							.equals(txt_valicode.getText().toString().trim())) {
						edt_codeValue.setText("");
						codeGenerator();
						txt_valicode.setText(validateCode);
						SysInfo.showMessage(this,
								Res.getString(R.string.err_validecode));
						return flag;
					} else {
						msgCode="";
					}
				}else{
					return flag;
				}
			}
			else{
				if (!(edt_codeValue.getText().toString().trim())
						.equals(txt_valicode.getText().toString().trim())) {
					edt_codeValue.setText("");
					codeGenerator();
					txt_valicode.setText(validateCode);
					SysInfo.showMessage(this,
							Res.getString(R.string.err_validecode));
					return flag;
				} else {
					msgCode="";
				}
			}
			flag = true;
		} else {
			if (judge()) {
				flag = true;
			}
		}

		return flag;
	}

	private boolean judge() {
		// The views are looked up again before checking, so validation works even if the fields
		// were not yet assigned. The account is checked first, then the password, and only the
		// first empty one is reported.
		edt_account = (EditText) findViewById(R.id.edt_account);
		edt_pwd = (EditText) findViewById(R.id.edt_pwd);

		if (StringUtils.isEmpty(edt_account.getText().toString())) {
			edt_account.setFocusable(true);
			SysInfo.showMessage(this, Res.getString(R.string.err_account_blank));
			return false;
		}

		if (StringUtils.isEmpty(edt_pwd.getText().toString())) {
			edt_pwd.setFocusable(true);
			SysInfo.showMessage(this, Res.getString(R.string.err_pwd_blank));
			return false;
		}

		return true;
	}
	private void reqFXCPJG() {
		String tradeAccount=TradeUserMgr.getTradeAccount(2);
		String tradePwd=TradeUserMgr.getTradePwd(2);
		String departMent=TradeUserMgr.getRZRQDeptCode();
		String cusomerNo=TradeUserMgr.getRZRQCusomerNo();
		JYReq.reqJYFXCPJG(
				tradeAccount,
				tradePwd, 
				departMent, 
				"0", 
				null, 
				cusomerNo, 
				null, 
				false,
				new FXCPListener(this), 
				"jy_fxcp_jg", 
				0);
	}
	private class FXCPListener extends UINetReceiveListener {
		public FXCPListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			JYFXCPJGCXProtocol fxcpjg = (JYFXCPJGCXProtocol) protocol;
			 if(fxcpjg.resp_wNum>0&&!fxcpjg.resp_sYXBZ[0].equals("0")){
				 isSuccess = true;//验证通过
				 loginSuccess();
			 }else{
				ViewParams.bundle.putString("JY_FXCP_MSG",fxcpjg.resp_sXX);
				 goTo(KActivityMgr.JY_FXCP,null,-1,false);
			 }
			
		}
		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
		}
	}

	/**
	 * All error callbacks hide the wait dialog before deferring to the base listener; a network
	 * error also shows a timeout message first.
	 */
	private class LoginListener extends ProgressUINetReceiveListener {

		public LoginListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			// Login state is stored before the optional phone query, so the user counts as logged
			// in even while that query is still running.
			JYKHJYProtocol khjy = (JYKHJYProtocol) protocol;
			FXTS = khjy.resp_wsFXTS;
			TradeUserMgr.setRZRQUserInfo(khjy);
			TradeUserMgr.set_rzrq_LoginStatus(true);
			if (SysConfigs.isEnableCheckUserOnTradeLogin()) {
				reqUserTelphone();
			} else {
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
			SysInfo.showMessage(JY_RZRQ_LoginActivity.this,
					Res.getString(R.string.err_net_timeout));
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

	private class QueryTelListener extends UINetReceiveListener {

		public QueryTelListener(Activity activity) {
			super(activity);
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			// A missing or "0" identifier type, or an empty identifier, only shows an error. The
			// account data is then saved and login still completes either way.
			RegGetUserIDProtocol regProtocol = (RegGetUserIDProtocol) protocol;
			String sIdentifierType = regProtocol.getIdentifierType();
			String sIdentifier = regProtocol.getIdentifier();
			if (sIdentifierType.equalsIgnoreCase("0")
					|| StringUtils.isEmpty(sIdentifierType)
					|| StringUtils.isEmpty(sIdentifier)) {
				SysInfo.showMessage(JY_RZRQ_LoginActivity.this,
						Res.getString(R.string.err_gettel));
			} else {
				UserAccount.setUsername(sIdentifier);
				SysConfigs.setTelphone(sIdentifier);
			}
			UserAccount.saveData();
			loginSuccess();
			
		}
		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			// Only hides the dialog; the base status handling is not called.
			hideNetReqDialog();
		}
	}

	protected void loginSuccess() {
		// The account is saved or forgotten according to the checkbox before navigating, and the
		// trade timer starts after navigation.
		toSaveAccount(cb_save_psw.isChecked());
		// 登录成功
		if(go==1281)
		{
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
			goTo(KActivityMgr.JYRZRQ_ZRTJR,ViewParams.bundle,-1,true);
		}
		else
		{
			goTo(KActivityMgr.JY_RZRQ_HOME, ViewParams.bundle,-1,true);
		}
		startJYTimer();
	}
	
	@Override
	protected void checkLoginStatus() {
	}
	
	private void startJYTimer() {
		System.out.println("\n---------startRZRQtimer-----------");
		// getInstance is called before the static update, then the last trade time is refreshed
		// before the timer is started on jy_login.
		Configs.getInstance();
		Configs.updateRZRQLastTradeTime();
		RZRQ_JYTimer.getInstance().initJYTimer(jy_login);
	}

	private static void codeGenerator() {
		// Draws four digits from a Random seeded with the current time, one at a time. For
		// example, draws 37, 8, 102 and 5 give digits 7, 8, 2 and 5, so the code is "7825".
		Random random = new Random(System.currentTimeMillis());
		validateCode = "";
		for (int i = 0; i < 4; i++) {
			validateCode += Math.abs(random.nextInt()) % 10;
		}
	}
	@Override
	public void goBack() {
		// When TradeUserMgr reports no login, back goes to the default home screen instead of the
		// normal back step.
		if (!TradeUserMgr.isLogined()) {
			goTo(KActivityMgr.HOME_DEFAULT, null, -1,true);
		} else {
			super.goBack();
		}
	}

	@Override
	protected void setMoreItems() {
		// Labels and icons pair by index, and the popup listener below uses the same four
		// positions in the same order.
		final String tvs[] = { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };
		final int ivs[] = { R.drawable.more_navi_item_zjll,
				R.drawable.more_navi_item_zdph,
				R.drawable.more_navi_item_zhpm,
				R.drawable.more_navi_item_zxzx };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				popWindow.dismiss();
				if (position == 0) {
					KActivityMgr.switchWindow(
							getCurrentSubTabView(),
							HQNewBrowseActivity.class);
				} else if (position == 1) {
					DialogMgr.showShiChangDialog(JY_RZRQ_LoginActivity.this,
							JY_RZRQ_LoginActivity.this.currentSubTabView);
				} else if (position == 2) {
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1,false);
				} else if (position == 3) {
					goTo(KActivityMgr.ZIXUN_WEB, null, -1,false);
				}
			}
		});
	}
	private PopupWindow selectPopupWindow = null;
	private LoginAccountOptionsAdapter optionsAdapter = null;
	/**
	 * These three lists are parallel, one entry per remembered account. initDatas fills them and
	 * removeAccount trims all three at the same index.
	 */
	ArrayList<String> login_account_datas = new ArrayList<String>(); 
	ArrayList<String> login_accountType_datas = new ArrayList<String>(); 
	ArrayList<String> login_deptIdx_datas = new ArrayList<String>();
	private ListView listView = null;
	private Handler handler;
	private ImageView image;
	LinearLayout parent;
	private EditText et;
	private Button button;
	private int pwidth;
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs once, on the first focus change, when the parent layout has been measured, so its
		// width can size the popup; flag then also enables the dropdown button.
		if(!flag){
			initWedget();
			flag = true;
		}
	}

	boolean flag = false;
	private void initWedget(){

		handler = new Handler(this);
		parent = (LinearLayout) findViewById(R.id.parent_layout);
		image = (ImageView) findViewById(R.id.btn_select);
		pwidth = parent.getWidth();
		image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if(flag){
					popupWindwShowing();
				}
			}
		});
		initPopuWindow();
	}

	/**
	 * types must have at least as many entries as strs, since both are read with the same index;
	 * depts is copied in full separately.
	 */
	private void initDatas(String[] strs,String[] types,String[] depts){

		login_account_datas.clear();
		login_accountType_datas.clear();
		login_deptIdx_datas.clear();
		for(int i=0;i<strs.length;i++){
			login_account_datas.add(strs[i]);
			login_accountType_datas.add(types[i]);
		}

		for(int i=0;i<depts.length;i++){
			login_deptIdx_datas.add(depts[i]);
		}
	}
	private void initPopuWindow() {

		String[] strs=UserAccount.get_rzrq_user_login_accounts();
		String[] types=UserAccount.get_rzrq_user_login_accountTypes();
		String[] depts = UserAccount.get_rzrq_user_login_depts();
		// Older saved data with accounts but no department list gets department "0" for each
		// account, so the three lists stay the same length.
		if((null==depts||depts.length==0)
				&&(null!=strs&&strs.length>0)){
			depts=new String[strs.length];
			for(int i=0;i<strs.length;i++){
				depts[i]="0";
			}
		}
		initDatas(strs,types,depts);
		@SuppressLint("InflateParams") View loginwindow = getLayoutInflater().inflate(R.layout.login_option, null);
		listView = (ListView) loginwindow.findViewById(R.id.login_acctount_list);
		optionsAdapter = new LoginAccountOptionsAdapter(this, handler, login_account_datas);
		listView.setAdapter(optionsAdapter);
		// The popup is as wide as the parent row, is focusable and closes on an outside touch; a
		// background drawable is set on the window.
		selectPopupWindow = new PopupWindow(loginwindow, pwidth , ViewGroup.LayoutParams.WRAP_CONTENT, true);
		selectPopupWindow.setOutsideTouchable(true);
		selectPopupWindow.setBackgroundDrawable(new BitmapDrawable());

	}

	public void popupWindwShowing() {

		// Drops below the parent row, shifted up by 3 pixels.
		selectPopupWindow.showAsDropDown(parent, 0, -3);
	}

	public void dismiss() {

		selectPopupWindow.dismiss();
	}

	@SuppressLint("HandlerLeak")
	@Override
	public boolean handleMessage(Message message) {
		int selIndex;
		// Messages come through the handler given to the options adapter. what 1 loads the
		// remembered account at selIndex, with its type and department, and closes the popup. what
		// 2 deletes the entry at delIndex and refreshes the list.
		Bundle data = message.getData();
		int delIndex;
		switch (message.what) {
		case 1:
			selIndex  = data.getInt("selIndex");
			edt_account.setText(login_account_datas.get(selIndex));
			reSelectAccountType(login_accountType_datas.get(selIndex));
			reSelectDept(selIndex);
			dismiss();
			break;

		case 2:
			delIndex = data.getInt("delIndex");
			removeAccount(delIndex);
			optionsAdapter.notifyDataSetChanged();
			break;
			default:
				break;
		}
		return false;
	}
	private void removeAccount(int index){
		// Clears the input field if it shows the account being removed. It then drops the same
		// index from all three lists and writes them back to UserAccount.
		String tmpRemoveAccount = login_account_datas.get(index);
		String tmpInputAccount = edt_account.getText().toString();
		if(!StringUtils.isEmpty(tmpInputAccount)&&tmpInputAccount.equals(tmpRemoveAccount)){
			edt_account.setText("");
		}
		login_account_datas.remove(index);
		login_accountType_datas.remove(index);
		login_deptIdx_datas.remove(index);
		UserAccount.upDataRZRQAccounts(login_account_datas,login_accountType_datas,login_deptIdx_datas);
	}
	private void reSelectAccountType(String type){
		// Picks the spinner row whose id matches; a null type, "-1" or an unmatched id leaves the
		// current selection unchanged.
		if(type != null && !type.equals("-1")){
			int length = accountList.length;
			int tempIndex;
			for (int i = 0; i < length; i++) {
				if (type.equals(accountTypeList[i])) {
					tempIndex = i;
					snr_account_type.setSelection(tempIndex, true);
					return;
				}
			}
		}
	}
	private void reSelectDept(int idx){
		int tmpIndex = 0;
		// The saved department index is parsed with NumberUtils.toInt; an index outside the list,
		// or an empty list, selects department 0.
		if(login_deptIdx_datas!=null &&login_deptIdx_datas.size()>0&&idx < login_deptIdx_datas.size()){
			tmpIndex = NumberUtils.toInt(login_deptIdx_datas.get(idx));
		}
		snr__yyb.setSelection(tmpIndex, true);
	}
}
