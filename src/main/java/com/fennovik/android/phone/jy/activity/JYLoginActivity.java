/*
 * Runs the trade login screen. It fills the account field and the account-type, verify-mode and
 * optional department spinners from resources and saved preferences, then checks the input against
 * a locally drawn four-digit code or an SMS code before sending the login through JYReq.
 * LoginListener stores the reply in TradeUserMgr and, depending on configuration, may query the
 * user's phone or show a status or echo dialog before calling loginSuccess. loginSuccess can run
 * one FXCP result query that re-enters it with isSuccess set, then routes by the go value and
 * starts the trade timer; go values 5101 and 5103 continue into a chained interactive-service
 * login handled by NetListener. A popup of saved accounts, fed through a Handler, lets the user
 * pick or delete stored accounts.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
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
import android.widget.Toast;

import com.fennovik.android.phone.JYTimer;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.ChanPinZhanShiActivity;
import com.fennovik.android.phone.activity.JinCaiRenShengXXActivity;
import com.fennovik.android.phone.activity.MyCustomActivity;
import com.fennovik.android.phone.activity.QuestionSurveyActivity;
import com.fennovik.android.phone.activity.ZqhgDefaultActivity;
import com.fennovik.android.phone.activity.hq.HQNewBrowseActivity;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.iact.IACTAccounts;
import com.fennovik.android.phone.iact.IACTChatMgr;
import com.fennovik.android.phone.iact.IACTChatNetWorker;
import com.fennovik.android.phone.iact.service.IACTAgentService;
import com.fennovik.android.phone.iact.service.IACTChatService;
import com.fennovik.android.phone.iact.service.IACTShortcutService;
import com.fennovik.android.phone.iact.service.IACTUnreadService;
import com.fennovik.android.phone.jj.activity.FundDaTiActivity;
import com.fennovik.android.phone.jj.activity.FundHomeActivity;
import com.fennovik.android.phone.jj.cnjj.activity.FundCNHomeActivity;
import com.fennovik.android.phone.jj.jjyywt.activity.JY_QTJY_HOMEActivity;
import com.fennovik.android.phone.jy.ggt.activity.JY_GGT_Home_Activity;
import com.fennovik.android.phone.jy.xgsg.activity.JY_QTJY_XGSG_HomeActivity;
import com.fennovik.android.phone.jy.zrt.cj.activity.JY_ZRTCJ_HomeActivity;
import com.fennovik.android.phone.net.ProgressUINetReceiveListener;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.IACTReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.utils.ClearCache;
import com.fennovik.android.phone.viewadapter.LoginAccountOptionsAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.adnroid.userdata.BankMgr;
import com.fennovik.common.adnroid.userdata.DepartmentMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.RegGetUserIDProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.iact.IACTAgentDataProtocol;
import com.fennovik.common.protocol.iact.IACTLoginProtocol;
import com.fennovik.common.protocol.iact.IACTSendProtocol;
import com.fennovik.common.protocol.iact.IACTShortcutDataProtocol;
import com.fennovik.common.protocol.jy.JYFXCPJGCXProtocol;
import com.fennovik.common.protocol.jy.JYHQDXKLProtocol;
import com.fennovik.common.protocol.jy.JYKHJYProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Implements both spinner callbacks for the account-type and verify spinners, and Handler.Callback
 * for messages from the saved-account popup adapter.
 */
public class JYLoginActivity extends JYBaseActivity implements AdapterView.OnItemSelectedListener,Handler.Callback
{
	EditText edt_codeValue;
	protected EditText edt_account;
	protected EditText edt_pwd;
	protected CheckBox cb_save_psw;
	protected Spinner snr_account_type;
	protected Spinner spinner_verify;
	/**
	 * Account type ids from array_zhlx_id. Index i matches the display name at accountList[i], so
	 * the selected spinner position picks the id that is sent as KHBSLX and saved to preferences.
	 */
	protected String[] accountTypeList;
	/**
	 * Set by the verify spinner to the simple_mode or msg_mode resource string. onSubmit in
	 * multi-password mode only accepts "1" (SMS code) or "0" (on-screen code), and while this is
	 * still empty it returns false without showing a message.
	 */
	protected String VerifyMode = "";
	/**
	 * SMS code passed with the login request. It is reset to "" whenever the on-screen code path
	 * is used, so a stale SMS code is never sent with it.
	 */
	protected String msgCode = "";
	/**
	 * Department spinner. It only gets an adapter when department login is supported and
	 * department names are available.
	 */
	private Spinner snr__yyb;
	protected String[] verifyIdList;
	protected String[] accountList;
	protected String[] verifyList;
	LinearLayout parent;
	TextView txt_valicode;
	TextView txt_valicode_left;
	TextView txt_valicode_right;
	/**
	 * Static, so every instance of the screen shares the last code that codeGenerator drew.
	 * txt_valicode displays it, and onSubmit compares user input against the text view rather than
	 * this field.
	 */
	protected static String validateCode;
	private List<String> verify_list = new ArrayList<String>();
	protected View jy_login;
	protected Button btn_getPwd;
	private LinearLayout yyb_layout;
	/**
	 * Holds resp_wsFXTS from the last successful login reply.
	 */
	private String FXTS = "";

	/**
	 * Draws a code before any view exists so onInitContentView can display it straight away, and
	 * tags the activity with the trade-login mode id.
	 */
	public JYLoginActivity()
	{
		super();

		codeGenerator();

		codeGenerator();

		modeID = KActivityMgr.TRADE_LOGIN;
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.jylogin;
	}

	/**
	 * Each resume clears the cache and all three inputs and draws a new code. It then refills the
	 * account with the interactive trade account when GO asks for the IACT home, or with the
	 * latest account otherwise.
	 */
	@Override
	protected void onResume()
	{
		ClearCache.clearCache(this);
		super.onResume();

		if (edt_pwd != null)
		{
			edt_pwd.setText("");
		}
		if (edt_account != null)
		{
			edt_account.setText("");
		}
		if (edt_codeValue != null)
		{
			edt_codeValue.setText("");
		}
		if (txt_valicode != null)
		{
			codeGenerator();
			txt_valicode.setText(validateCode);
		}
		String accout;
		if (ViewParams.bundle.getInt("GO") == KActivityMgr.IACT_HOME)
			accout = UserAccount.getIactTradeAccount();
		else
			accout = UserAccount.getLatistAccount();
		edt_account.setText(accout);

		if (SysConfigs.isSupportYYBLogin())
		{
			int _deptIdx = UserAccount.getLastDept();
			// A stored department index past the end of the current list falls back to the first
			// entry. For example, index 5 with only 3 departments loaded selects 0.
			if (_deptIdx > (snr__yyb.getCount() - 1))
				_deptIdx = 0;
			snr__yyb.setSelection(_deptIdx);
		}
		onInitBottomNavView();
		
		// Clearing isBack lets reqFXCPJG send its query again after FXCPListener has reported a
		// status on an earlier attempt.
		isUpdataAccount = false;
		isBack = false;
	}

	@Override
	protected void onInitBottomNavView()
	{
		toShowBottomBar();
		super.onInitBottomNavView();
	}

	/**
	 * The bar is hidden for just one display after JY_FROM_HOME_TO_GHZH is set. The flag is reset
	 * below, so the next call shows the bar again.
	 */
	private void toShowBottomBar()
	{
		boolean isFromJy = ViewParams.bundle.getBoolean("JY_FROM_HOME_TO_GHZH");
		if (isFromJy)
			setBottomNavBarVisible(false);
		else
			setBottomNavBarVisible(true);

		ViewParams.bundle.putBoolean("JY_FROM_HOME_TO_GHZH", false);
	}

	@Override
	protected void onInitTitle()
	{
		super.onInitTitle();

		tb_title.setText("交易");
		tb_title.setEnabled(false);
		// The right title button is the login button; onTitleRightButtonClick starts the login.
		if (btn_title_right != null)
		{
			btn_title_right.setText(Res.getString(R.string.btn_trade_login));
		}
	}

	@Override
	protected void onInitContentView()
	{
		super.onInitContentView();
		// go is captured once when the content is built. loginSuccess and goBack compare against
		// this copy, and at a few points also against the live GO in the bundle.
		go = ViewParams.bundle.getInt("GO");
		yyb_layout = (LinearLayout) findViewById(R.id.yyb_layout);
		if (SysConfigs.isSupportYYBLogin())
		{
			yyb_layout.setVisibility(View.VISIBLE);
		} else
		{
			yyb_layout.setVisibility(View.GONE);
		}
		snr__yyb = (Spinner) findViewById(R.id.snr_account_yyb);
		if (SysConfigs.isSupportYYBLogin())
		{
			// When department names are missing, the row is hidden even though department login is
			// supported, and the spinner is left without an adapter.
			if (DepartmentMgr.getAllDeptNames() != null)
			{
				ArrayAdapter<String> yyb_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, DepartmentMgr.getAllDeptNames());
		        snr__yyb.setAdapter(yyb_adapter);
		        yyb_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			}else{
				yyb_layout.setVisibility(View.GONE);
			}
		}

		// Display names and ids come from two arrays that must share length and order.
		accountList = Res.getStringArray(R.array.array_zhlx);
		accountTypeList = Res.getStringArray(R.array.array_zhlx_id);
		snr_account_type = (Spinner) findViewById(R.id.snr_account_type);
		ArrayAdapter<String> account_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, accountList);
		snr_account_type.setAdapter(account_adapter);
		account_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_account_type.setOnItemSelectedListener(this);
		// The default position comes from the jy_login_type resource, then it is replaced by the
		// saved account type when a saved value matches one of the ids.
		int longin_account_type = Res.getInteger(R.dimen.jy_login_type);
		snr_account_type.setSelection(longin_account_type,true);

		// Restore the account type used at the last login
		String accountType = SharedPreferenceUtils.getPreference("JY_LOGIN_ACCOUNTTYPE_PNAME","JY_LOGIN_ACCOUNTTYPE_KEY", "-1");
		if (accountType != null && !accountType.equals("-1"))
		{
			Logger.getLogger().i("---jyloginactivity---",""+accountType.equals("1"));
			int length = accountList.length;
			// Maps the saved id back to its position. When no id matches, the default selection
			// stays in place.
			for (int i = 0; i < length; i++)
			{
				if (accountType.equals(accountTypeList[i]))
				{
					snr_account_type.setSelection(i,true);
					break;
				}
			}
		}

		edt_account = (EditText) findViewById(R.id.edt_account);
		edt_pwd = (EditText) findViewById(R.id.edt_pwd);
		txt_valicode_left = (TextView) findViewById(R.id.txt_valicode_left);
		txt_valicode_right = (TextView) findViewById(R.id.txt_valicode_right);
		txt_valicode = (TextView) findViewById(R.id.txt_valicode);
		if (SysConfigs.isSupportCustomFont())
		{
			int _txtSize;
			if (SysConfigs.isDisplayBigFont())
				_txtSize = Res.getInteger(R.integer.jylogin_validcode_bigsize);
			else
				_txtSize = Res.getInteger(R.integer.jylogin_validcode_size);
			txt_valicode_left.setTextSize(_txtSize);
			txt_valicode_right.setTextSize(_txtSize);
			txt_valicode.setTextSize(_txtSize);
		}

		edt_codeValue = (EditText) findViewById(R.id.edt_valicode);
		edt_msgcode = (EditText) findViewById(R.id.edt_msgcode);
		btn_getPwd = (Button) findViewById(R.id.btn_valicode);
		// The get-SMS-code button only becomes visible when the showButton string is exactly
		// "true".
		if (Res.getString(R.string.showButton).equals("true"))
			btn_getPwd.setVisibility(View.VISIBLE);

		btn_getPwd.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				reqMsgPwd();
			}
		});

		// Only the row's visibility depends on multi-password mode. The verify spinner below is
		// wired in every mode.
		if (SysConfigs.isSupportMultyPWDMode())
		{
			this.findViewById(R.id.ll_verify_mode).setVisibility(View.VISIBLE);
		}
		verifyList = Res.getStringArray(R.array.array_yzlx);
		verifyIdList = Res.getStringArray(R.array.array_yzlx_id);
		spinner_verify = (Spinner) findViewById(R.id.spinner_verify);
		ArrayAdapter<String> verify_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, verifyList);
		spinner_verify.setAdapter(verify_adapter);
		verify_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_verify.setOnItemSelectedListener(this);


		if (txt_valicode != null)
		{
			txt_valicode.setText(validateCode);
		}

		jy_login = findViewById(R.id.jy_login);

		cb_save_psw = (CheckBox)findViewById(R.id.cb_save_psw);

		// With no saved preference the default "1" leaves the save checkbox ticked.
		String isChecked = SharedPreferenceUtils.getPreference("JY_LOGIN_ACCOUNT_PNAME", "JY_LOGIN_SAVEACCOUNT_KEY", "1");

		if(isChecked.equals("1")){
			cb_save_psw.setChecked(true);
		}else{
			cb_save_psw.setChecked(false);
		}

		// The listener does nothing. The checkbox state is only read when loginSuccess calls
		// toSaveAccount.
		cb_save_psw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			}
		});

		// Saving the account is not offered when GO points at the IACT home.
		if(ViewParams.bundle.getInt("GO") == KActivityMgr.IACT_HOME)
			findViewById(R.id.jy_layout_checkBox).setVisibility(View.GONE);
	}

	@Override
	protected void onTitleRightButtonClick(View v)
	{
		// Any current trade session is logged out and its timer stopped before the input is
		// checked, so a failed check still leaves the user logged out.
		if (TradeUserMgr.isLogined())
		{
			TradeUserMgr.logout();
			JYTimer.getInstance().timerStop();
		}

		if (onSubmit(SysConfigs.isSupportMultyPWDMode()))
		{
			reqLogin();
			hideKeybroad(edt_codeValue);
		}
	}

	/**
	 * Shared by both spinners, which are told apart by view id. The selected row view is cast to
	 * TextView, which holds for the simple_spinner_item layout used by both adapters.
	 */
	@Override
	public void onItemSelected(AdapterView<?> view, View view1, int i, long l)
	{
		System.out.println("parentID:"+view.getId());
		((TextView)view1).setTextColor(Color.BLACK);
		int tmpId = view.getId();
		if (snr_account_type.getId() ==tmpId)
		{
			TextView tv = (TextView) findViewById(R.id.txt_account);
			// The account label becomes the selected type name followed by a full-width colon.
			if (tv !=null) tv.setText(String.format("%s：",accountList[i]));
		}
		else if (spinner_verify.getId() == tmpId)
		{
			// Verify id "0" shows the on-screen code row and hides the dynamic code row; any other
			// id does the reverse.
			if (verifyIdList[i].equals("0"))
			{
				VerifyMode = Res.getString(R.string.simple_mode);
				System.out.println("VertifyMode:"+VerifyMode);
				findViewById(R.id.jy_verification_code).setVisibility(View.VISIBLE);
				findViewById(R.id.ll_dtkl).setVisibility(View.GONE);
			}
			else
			{
				VerifyMode = Res.getString(R.string.msg_mode);
				System.out.println("VertifyMode:"+VerifyMode);
				findViewById(R.id.jy_verification_code).setVisibility(View.GONE);
				findViewById(R.id.ll_dtkl).setVisibility(View.VISIBLE);
			}

		}
		System.out.println(String.format("position:%s,id:%s",i,l));
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView)
	{

	}

    /**
     * The result goes to QueryTelListener, which continues with loginSuccess when the reply
     * succeeds.
     */
    private void reqUserTelphone()
    {
		ServerConfig.disableCheckUserOnTradeLogin();
        showNetReqDialog("正在登录中，请稍候...", this);
        LoginReq.req_telphone(new QueryTelListener(this), UserAccount.qwUserID, SysConfigs.CPID, "1");
    }

	protected void reqLogin()
	{
		// Resetting isSuccess makes the next loginSuccess run the FXCP query again when that check
		// is enabled.
		isSuccess = false;
		showNetReqDialog("正在登录中，请稍候...", this);

		int cmdVer = 5;

		String departmentId = "";
		String KHBSLX = accountTypeList[snr_account_type.getSelectedItemPosition()];
		this.KHBSLX = KHBSLX;

		// Logins for go 5101 do not overwrite the saved account type.
		if (go != 5101)
		{
			SharedPreferenceUtils.setPreference("JY_LOGIN_ACCOUNTTYPE_PNAME", "JY_LOGIN_ACCOUNTTYPE_KEY", KHBSLX);
		}
		TradeUserMgr.setKhbslx(KHBSLX);
		String khbs = edt_account.getText().toString();
		String pwd = edt_pwd.getText().toString();


		// For a "Z" account with department login, the department id comes from the spinner and a
		// short account number is padded with that department's prefix before it is sent.
		if (SysConfigs.isSupportYYBLogin() && isSelectZijinAccount())
		{
			int _deptSelect = snr__yyb.getSelectedItemPosition();
			departmentId = DepartmentMgr.getDeptID(_deptSelect);
			khbs = getTempAccountCode(khbs, _deptSelect);
		}

		// For go 5101 the password goes to IACTChatMgr, where reqHDLogin later reads it back.
		// Otherwise it is stored per account, under the credit slot when position 2 is selected.
		if(go == 5101){
			IACTChatMgr.SetUserPwd(pwd);
		}else{

			if (SysConfigs.hasCreditAccount() && (snr_account_type.getSelectedItemPosition() == 2))
			{
				TradeUserMgr.SetUserCreditAccountPwd(khbs, pwd);
			} else
			{
				TradeUserMgr.SetUserAccountPwd(khbs, pwd);
			}
		}

		// The third account type is the credit (margin) account
		if (SysConfigs.hasCreditAccount() && (snr_account_type.getSelectedItemPosition() == 2))
		{
			// Apart from this "1", both calls pass identical arguments. LoginListener branches on
			// req_sJYFS using the same "0" and "1" values.
			JYReq.reqLogin(KHBSLX, khbs, pwd, departmentId, khbs, msgCode, "1", cmdVer, new LoginListener(this));
		} else
		{
			JYReq.reqLogin(KHBSLX, khbs, pwd, departmentId, khbs, msgCode, "0", cmdVer, new LoginListener(this));
		}
	}

	/**
	 * True only when the selected account type id is "Z".
	 */
	private boolean isSelectZijinAccount()
	{
		String strAccountType = accountTypeList[snr_account_type.getSelectedItemPosition()];
		return strAccountType.equals("Z");
	}

	// Left-pads a short account number with the department's account prefix
	private String getTempAccountCode(String account, int index)
	{
		String code;
		String prefix = DepartmentMgr.getAccountPrefix(index);
		// An account at least as long as the prefix passes unchanged. Otherwise the leading part
		// of the prefix fills the gap, so prefix "12345600" and account "789" give "12345" + "789"
		// = "12345789", a result as long as the prefix.
		if (account.length() >= prefix.length())
		{
			code = account;
		} else
		{
			code = prefix.substring(0, prefix.length() - account.length()) + account;

		}

		return code;
	}

	/**
	 * Stores type, account and password in fields and validates them with judge. It then asks the
	 * server for an SMS code with an empty FKDL, BS "0" and command version 1; MsgListener shows
	 * the reply.
	 */
	protected void reqMsgPwd()
	{
		KHBSLX = accountTypeList[snr_account_type.getSelectedItemPosition()];
		KHBS = edt_account.getText().toString();
		JYMM = edt_pwd.getText().toString();
		if (judge())
		{
			String FKDL = "";
			String BS = "0";
			int CMDVER = 1;
			showNetReqDialog(this);
			JYReq.reqMsgPwd(KHBSLX, KHBS, JYMM, FKDL, BS, "0", CMDVER, new MsgListener(this));
		}
	}

	/**
	 * KHBSLX is the value reqLogin stored, so this must run after a login request. When saving is
	 * off, the matching entry is removed through its index in UserAccount, which assumes the popup
	 * lists keep UserAccount's order.
	 */
	protected void toSaveAccount(boolean isSave)
	{
		if (isSave)
		{

			String tmpAccount = edt_account.getText().toString();
			if (!StringUtils.isEmpty(tmpAccount))
			{
				// The department is saved as the spinner position, or "0" when department login is
				// off.
				UserAccount.add_user_login_accounts(tmpAccount, KHBSLX, SysConfigs.isSupportYYBLogin() ? snr__yyb.getSelectedItemPosition() + "" : "0",
						false);
			}
			SharedPreferenceUtils.setPreference("JY_LOGIN_ACCOUNT_PNAME", "JY_LOGIN_SAVEACCOUNT_KEY", "1");
		}else{
			String tmpAccount = edt_account.getText().toString();
			if (UserAccount.is_user_accounts_exsit(tmpAccount))
			{
				int delIdx = UserAccount.getAccountIndex(tmpAccount);
				removeAccount(delIdx);
			}
			SharedPreferenceUtils.setPreference("JY_LOGIN_ACCOUNT_PNAME", "JY_LOGIN_ACCOUNT_KEY","");
			SharedPreferenceUtils.setPreference("JY_LOGIN_ACCOUNT_PNAME", "JY_LOGIN_SAVEACCOUNT_KEY","0");
		}
	}

	// Checks the input; in multi-password mode "1" requires the SMS code and "0" the on-screen code
	private boolean onSubmit(boolean getDTKLaction)
	{


		boolean isLogin = false;
		if (judge())
		{
			if (getDTKLaction)
			{
				if (!StringUtils.isEmpty(VerifyMode) && VerifyMode.equals("1"))
				{
					if (StringUtils.isEmpty(edt_msgcode.getText().toString()))
					{
						SysInfo.showMessage(this, Res.getString(R.string.err_smg_pwd));
						return isLogin;
					} else
					{
						msgCode = edt_msgcode.getText().toString();
					}
				} else if (!StringUtils.isEmpty(VerifyMode) && VerifyMode.equals("0"))
				{
					// Both sides are trimmed before comparison. On a mismatch the field is cleared
					// and a new code is drawn, so every failed try faces a fresh code.
					if (edt_codeValue.getText().toString().trim().equals(txt_valicode.getText().toString().trim()))
					{
						msgCode = "";
					} else
					{
						edt_codeValue.setText("");
						codeGenerator();
						txt_valicode.setText(validateCode);
						SysInfo.showMessage(this, Res.getString(R.string.err_validecode));
						return isLogin;
					}
				} else
				{
					// Any other VerifyMode, empty included, stops the login without a message.
					return isLogin;
				}

			} else
			{
				// Without multi-password mode the on-screen code is always required.
				if (!edt_codeValue.getText().toString().trim().equals(txt_valicode.getText().toString().trim()))
				{
					edt_codeValue.setText("");
					codeGenerator();
					txt_valicode.setText(validateCode);
					SysInfo.showMessage(this, Res.getString(R.string.err_validecode));
					return isLogin;

				} else
				{
					msgCode = "";
				}
			}
		} else
		{
			if (!judge())
			{
				return isLogin;
			}
		}
		isLogin = true;
		return isLogin;
	}



	/**
	 * The fields are looked up again before the check. Account is checked before password, so only
	 * the first empty field gets focus and a message.
	 */
	private boolean judge()
	{
		boolean isJudge = false;
		edt_account = (EditText) findViewById(R.id.edt_account);
		edt_pwd = (EditText) findViewById(R.id.edt_pwd);

		if (StringUtils.isEmpty(edt_account.getText().toString()))
		{
			edt_account.setFocusable(true);
			SysInfo.showMessage(this, Res.getString(R.string.err_account_blank));
		} else if (StringUtils.isEmpty(edt_pwd.getText().toString()))
		{
			edt_pwd.setFocusable(true);
			SysInfo.showMessage(this, Res.getString(R.string.err_pwd_blank));
		} else
		{
			isJudge = true;
		}
		return isJudge;
	}

	/**
	 * Queries the FXCP result with the trade account and password at index 1, plus department and
	 * customer number; FXCPListener handles the reply. Once isBack is set, no request is sent
	 * until onResume clears the flag.
	 */
	private void reqFXCPJG()
	{
		showNetReqDialog(this);
		if(isBack){
		}else{
			JYReq.reqJYFXCPJG(TradeUserMgr.getTradeAccount(1),TradeUserMgr.getTradePwd(1),
					TradeUserMgr.getDeptCode(),"0",null,TradeUserMgr.getCusomerNo(),
					null,true, new FXCPListener(this),"jy_fxcp_jg",0);
		}
	}
	
	protected void loginSuccess()
	{
		Configs.updateLastTradeTime();

		// Logins for go 5101 never change the saved account list.
		if (go != 5101){
			toSaveAccount(cb_save_psw.isChecked());
		}

		// First pass with FXCP support: isSuccess is false, so only the query is sent.
		// FXCPListener then sets isSuccess and calls back, and the second pass takes the routing
		// branch. Without support, the routing branch runs at once.
		if (Res.getBoolean(R.bool.kconfigs_isSupportFXCP) && !isSuccess)
			reqFXCPJG();
		else
		{
			TradeUserMgr.setLoginStatus(true);

			// GO 1002 in either the captured go or the live bundle always leads to the buy/sell
			// screen.
			if (go != 1002 && 1002 != ViewParams.bundle.getInt("GO"))
			{
				// HQ_FROM 106 takes priority over every go value. It is reset so a later login
				// does not reuse it.
				if(ViewParams.bundle.getInt("HQ_FROM") == 106){
					ViewParams.bundle.putInt("HQ_FROM", -1);
					goTo(KActivityMgr.TRADE_BUY_SALE, ViewParams.bundle, -1, true);
				}
				else if (go == 2000)
				{
					// Branches that put GO to -1 consume the request so a later entry does not
					// reroute. The others leave GO in the bundle.
					ViewParams.bundle.putInt("GO", -1);
					KActivityMgr.switchWindow(getCurrentSubTabView(), FundHomeActivity.class, true);
				}
				else if (go == 5302)
				{
					ViewParams.bundle.putInt("GO", -1);
					goTo(KActivityMgr.FUNDS_LICAI, null, -1, true);
				}
				else if(go == 100)
				{
					goTo(KActivityMgr.HQ_MYSTOCK_CLOUD, null, -1, true);
				}
				else if (go == 5303)
				{
					ViewParams.bundle.putInt("GO", -1);
					KActivityMgr.switchWindow(getCurrentSubTabView(), FundCNHomeActivity.class, true);

				}
				else if (go == 1091)
				{
					ViewParams.bundle.putInt("GO", -1);
					KActivityMgr.switchWindow(getCurrentSubTabView(), JY_BJZR_HomeActivity.class, true);

				} else if(go == 4005)
				{
					KActivityMgr.switchWindow(getCurrentSubTabView(), MyCustomActivity.class, true);
				}else if(go == 4006)
				{
					ViewParams.bundle.putString("JCRS_TEMPE_TITLE","增值服务");
					ViewParams.bundle.putString("JCRS_CPZS_FWLJ","zzfw");
					KActivityMgr.switchWindow(getCurrentSubTabView(), JinCaiRenShengXXActivity.class, true);

				}else if(go == 4004)
				{
					KActivityMgr.switchWindow(getCurrentSubTabView(), ChanPinZhanShiActivity.class, true);
				}else if(go == 2011)
				{
					KActivityMgr.switchWindow(getCurrentSubTabView(), FundDaTiActivity.class, true);
				}
				else if(go == 1270)
				{
					ViewParams.bundle.putInt("GO", -1);
					KActivityMgr.switchWindow(getCurrentSubTabView(), JY_ZRTCJ_HomeActivity.class, true);
				} else if (go == 5103){
					// 5103 does not open a trade screen here. The interactive login chain in
					// NetListener decides where to go.
					reqHDLogin();
				}else if (go == 4033)
				{
					goTo(KActivityMgr.MY_NVESTMENT_ADVISER, ViewParams.bundle, -1, true);
				} else if (go == 1000)
				{
					ViewParams.bundle.putInt("GO", -1);
					KActivityMgr.switchWindow(getCurrentSubTabView(), JYListHomeActivity.class, true);
				} else if (go == 1600)
				{
					ViewParams.bundle.putInt("GO", -1);
					KActivityMgr.switchWindow(getCurrentSubTabView(), ZqhgDefaultActivity.class, true);
				}
				else if(go == 4299){
					ViewParams.bundle.putInt("GO", -1);
					KActivityMgr.switchWindow(getCurrentSubTabView(), JY_QTJY_HOMEActivity.class, true);
				}
				else if(go == 5400)
				{
					ViewParams.bundle.putInt("GO", -1);
					KActivityMgr.switchWindow(getCurrentSubTabView(), QuestionSurveyActivity.class, true);
				}
				else if(go == 5101)
				{
					ViewParams.bundle.putInt("GO", -1);
					UserAccount.setIactTradeAccount(edt_account.getText().toString());
					reqHDLogin();
				}
				else if(go == 1700)
				{
					ViewParams.bundle.putInt("GO", -1);
					goTo(KActivityMgr.GFZR_HOME, null, -1, true);
				}
				else if(go == 4300)
				{
					ViewParams.bundle.putInt("GO", -1);
					KActivityMgr.switchWindow(getCurrentSubTabView(), JY_QTJY_XGSG_HomeActivity.class, true);
				}
				else if(go == 1401)
				{
					// When the bank name is still unknown, bank info is queried first, by mode 0
					// or 1, through the base class listener. Otherwise the bank screen is picked
					// from YZZZ_MODE and DKHDYH_MODE.
					ViewParams.bundle.putInt("GO", -1);
					ViewParams.bundle.putInt("FROM", 1001);
					if(BankMgr.getBankName()== null)
					{
						if(SysConfigs.YZZZ_MODE == 0)
						{
							reqBankInfo();
						}
						else if(SysConfigs.YZZZ_MODE == 1)
						{
							reqDKHDYHBankInfo();
						}
					}
					else
					{
						if(SysConfigs.YZZZ_MODE == 0)
						{
							goTo(KActivityMgr.BANK_YH2ZQ, null, -1, true);
						}
						else if(SysConfigs.YZZZ_MODE == 1)
						{
							if(SysConfigs.DKHDYH_MODE == 1)
								goTo(KActivityMgr.BANK_DKHDYH, null, -1, true);
							else
								goTo(KActivityMgr.BANK_DKHDYH_YZZ, null, -1, true);
						}
					}
				}
				else if(ViewParams.bundle.getInt("GO") == 3){
					ViewParams.bundle.putInt("HQ_FROM", -1);
					goTo(KActivityMgr.JY_GGT_TRADE, ViewParams.bundle, -1, true);
				}
				else if(go == 4400){
						KActivityMgr.switchWindow(getCurrentSubTabView(), JY_GGT_Home_Activity.class, null, -1, true);
				}
				else if (go == 4436)
				{
					goTo(KActivityMgr.JY_RXT, null, -1, true);
				}
				else
				{
					// The default route opens the trade home when enable_tradehome is set, and the
					// position query screen otherwise.
					hideNetReqDialog();
					if(Res.getBoolean(R.bool.enable_tradehome))	{
						goTo(KActivityMgr.TRADE_HOME, ViewParams.bundle, -1, true);
					}else{
							goTo(KActivityMgr.TRADE_CCCX, ViewParams.bundle, -1, true);
					}
				}
			}
			else
			{
				hideNetReqDialog();
				ViewParams.bundle.putInt("GO", -1);
				goTo(KActivityMgr.TRADE_BUY_SALE, ViewParams.bundle,-1,true);
			}
			// Runs after every routing branch, including those that start further requests.
			startJYTimer();
		}
	}

	/**
	 * Empty override: whatever check the base class performs is skipped on this screen.
	 */
	@Override
	protected void checkLoginStatus() {
	}

	/**
	 * Trade account and password at index 1 are used, as in the FXCP query.
	 */
	private void reqBankInfo()
	{
		showNetReqDialog(this);
		JYReq.reqYHCX(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), listener, "jy_yhcx");
	}

	private void reqDKHDYHBankInfo()
	{
		showNetReqDialog(this);
		JYReq.reqDZHYHCX(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), listener, "jy_dzhyhcx");
	}

	/**
	 * Records the last trade time, then starts the session timer on the jy_login view.
	 */
	private void startJYTimer()
	{
		Configs.getInstance();
		Configs.updateLastTradeTime();

		JYTimer.getInstance().initJYTimer(jy_login);
	}

	// Builds the four-digit code shown on screen for the login check
	private static void codeGenerator()
	{
		// Seeded from the current millisecond. Each draw is made non-negative and reduced mod 10,
		// so draws 17, 40, 123 and 9 give "7039".
		Random random = new Random(System.currentTimeMillis());
		validateCode = "";
		for (int i = 0; i < 4; i++)
		{
			validateCode += Math.abs(random.nextInt()) % 10;

		}
	}

	/**
	 * When not logged in, HQ_FROM 106 uses the default back action; otherwise the captured go
	 * picks the target and unknown values go to the default home. When logged in, the base back
	 * action runs first and JY_GGZH picks the target.
	 */
	@Override
	public void goBack() {
		if (!TradeUserMgr .isLogined())
		{
			if (ViewParams.bundle.getInt("HQ_FROM") == 106) {
				ViewParams.bundle.putInt("HQ_FROM", -1);
				super.goBack();
			}else {
				if (4033 == go)
				{
					goTo(KActivityMgr.CALL_CENTER_LIST,null,-1,true);
				}
				else if (5103 == go)
				{
					goTo(KActivityMgr.IACT_HOME_LIST,null,-1,true);
				}
				else if (11 == go)
				{
					goTo(KActivityMgr.HOME_NAVIGATION,null,-1,true);
				}
				else if (5101 == go)
				{
					goTo(KActivityMgr.HOME_NAVIGATION, null, -1, true);
				}
				else if(100 == go)
				{
					ViewParams.bundle.putInt("GO", -1);
					goTo(KActivityMgr.HQ_MYSTOCK_CLOUD, null, -1, true);
				}
				else
				{
					goTo(KActivityMgr.HOME_DEFAULT,null,-1,true);
				}
			}
		}
		else
		{
			super.goBack();

			// This local go shadows the field and holds JY_GGZH, so the branches below compare
			// against that key, except the 1220 test, which reads GO.
			int go = ViewParams.bundle.getInt("JY_GGZH");
			if(22 == go)
			{
				ViewParams.bundle.putInt("JY_GGZH", -1);
				KActivityMgr.switchWindow(getCurrentSubTabView(), JYListHomeActivity.class, true);
			}
			else if (4033 == go)
			{
				goTo(KActivityMgr.CALL_CENTER_LIST, null, -1, true);
			}
			else if (5103 == go)
			{
				goTo(KActivityMgr.IACT_HOME_LIST, null, -1, true);
			}
			else if(4299 == go)
			{
				goTo(KActivityMgr.JY_QTJY_HOME, null, -1, true);
			}
			else if (1220 == ViewParams.bundle.getInt("GO"))
			{
				goTo(KActivityMgr.JY_MORE, null, -1, true);
			}
			else
			{
				KActivityMgr.goHome(this);
			}
		}
	}


	@Override
	protected void setMoreItems() {
		Logger.getLogger().i("","---------setMoreItems------");
		// Labels and icons pair by position, and setMorePopWindowItemListener handles positions 0
		// to 3 in this same order: recent browsing, market dialog, ranking, news.
		String[] tvs = { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };
		int[] ivs = { R.drawable.more_navi_item_zjll,
				R.drawable.more_navi_item_zdph,
				R.drawable.more_navi_item_zhpm,
				R.drawable.more_navi_item_zxzx };

		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parentView, View itemView, int position,
					long id) {
				popWindow.dismiss();

				// Positions 0 and 1 return right after switching. Positions 2 and 3 open a screen
				// with goTo and the last argument false.
				if (position == 0) {

					KActivityMgr.switchWindow(getCurrentSubTabView(),HQNewBrowseActivity.class);
					return;
				}
				else if (position == 1) {
					DialogMgr.showShiChangDialog(JYLoginActivity.this, currentSubTabView);
					return;
				}
				else if (position == 2) {
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A,null,-1,false);
				}
				else if (position == 3) {
				   goTo(KActivityMgr.ZIXUN_WEB,null,-1,false);
				}
			}
		});
	}



	@Override
	protected void onPause() {
		ClearCache.clearCache(this);
		super.onPause();
	}
	@Override
	protected void onStop() {
		super.onStop();
		System.gc();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	/**
	 * OK button of the status and echo dialogs. The login only continues to routing when the user
	 * taps it.
	 */
	DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which)
		{

			loginSuccess();
		}
	};
	/**
	 * SMS code input, read by onSubmit when VerifyMode is "1".
	 */
	EditText edt_msgcode;

	/**
	 * Reply to the phone query. A type of "0" or an empty type or identifier shows an error;
	 * otherwise the identifier is stored as both username and telephone. In both cases the data is
	 * saved and the login continues.
	 */
	private class QueryTelListener extends UINetReceiveListener
	{
	    public QueryTelListener(Activity activity)
	    {
	    	super(activity);
	    }

	    @Override
	    protected void onSuccess(NetMsg msg, AProtocol ptl)
	    {
	        hideNetReqDialog();
	        RegGetUserIDProtocol ptl2 = (RegGetUserIDProtocol)ptl;

	        String sIdentifierType = ptl2.getIdentifierType();
	        String sIdentifier = ptl2.getIdentifier();

	        if (sIdentifierType.equalsIgnoreCase("0") || StringUtils.isEmpty(sIdentifierType) || StringUtils.isEmpty(sIdentifier))
	        {
	            SysInfo.showMessage(JYLoginActivity.this,Res.getString (R.string.err_gettel));
	        }
	        else
	        {
				UserAccount.setUsername(sIdentifier);
	            SysConfigs.setTelphone(sIdentifier);
	        }

	        UserAccount.saveData();
	        loginSuccess();
	    }

	    @Override
	    protected void onShowStatus(int param, NetMsg msg) {
	    	// The dialog is only hidden here once FXCPListener has set isBack.
	    	if(isBack){
	    		hideNetReqDialog();
	    	}
	    }

	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs once, on first focus. The parent width is 0 before layout, so the popup width can
		// only be read after the window has been laid out.
		while (!flag) {
			initWedget();
			flag = true;
		}
	}

	private void initWedget() {
		// The handler calls back into handleMessage on this activity, and it is passed to the
		// popup adapter.
		handler = new Handler(this);
		parent = (LinearLayout) findViewById(R.id.parent_layout);
		image = (ImageView)findViewById(R.id.btn_select);
		pwidth = parent.getWidth();
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The saved-account popup is never shown when GO points at the IACT home.
				if(ViewParams.bundle.getInt("GO") == KActivityMgr.IACT_HOME)
					return ;
				if(flag) 
				popupWindwShowing();
			}
		});
		
		initPopuWindow();
	}
	/**
	 * Copies three parallel arrays into the popup lists. Index i in each list refers to the same
	 * saved account.
	 */
	private void initDatas(String[] strs,String[] types,String[] depts)
	{
		login_account_datas.clear();
		login_accountType_datas.clear();
		login_deptIdx_datas.clear();

		for (int i = 0; i < strs.length; i++)
			login_account_datas.add(strs[i]);

		for (int i = 0; i < types.length; i++)
			login_accountType_datas.add(types[i]);

		for (int i = 0; i < depts.length; i++)
			login_deptIdx_datas.add(depts[i]);
	}

	private void initPopuWindow()
	{
		String[] strs = UserAccount.get_user_login_accounts();
		String[] types = UserAccount.get_user_login_accountTypes();
		String[] depts = UserAccount.get_user_login_depts();
		// Saved data without departments gets "0" for each account, so the three lists keep equal
		// length. For example, 3 accounts with no departments give {"0","0","0"}.
		if ((depts == null || depts.length == 0) && (strs != null && strs.length > 0))
		{
			depts = new String[strs.length];
			for (int i = 0; i < strs.length; i++)
				depts[i] = "0";
		}

		initDatas(strs,types,depts);

		View loginwindow =  getLayoutInflater().inflate(R.layout.login_option, null);
		listView = (ListView)loginwindow.findViewById(R.id.login_acctount_list);
		optionsAdapter = new LoginAccountOptionsAdapter(this, handler,login_account_datas);
		listView.setAdapter(optionsAdapter);
		// The popup is as wide as the parent row and focusable.
		selectPopupWindow = new PopupWindow(loginwindow, pwidth,ViewGroup.LayoutParams.WRAP_CONTENT, true);
		selectPopupWindow.setOutsideTouchable(true);
		// A background drawable is set alongside setOutsideTouchable so touches outside the popup
		// can dismiss it.
		selectPopupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	public void popupWindwShowing()
	{
		// Shown just below the parent row, shifted up by 3 pixels.
		selectPopupWindow.showAsDropDown(parent,0,-3);
	}

	public void dismiss()
	{
		selectPopupWindow.dismiss();
	}


	// what 1: an account was picked from the list, what 2: an account was deleted from it
	@Override
	public boolean handleMessage(Message msg)
	{
		Bundle b = msg.getData();
		switch(msg.what)
		{
			case 1:
				int selIndex = b.getInt("selIndex");
				edt_account.setText(login_account_datas.get(selIndex));
				// The picked account's type and department are restored by the same index.
				reSelectAccountType(login_accountType_datas.get(selIndex));
				reSelectDept(selIndex);
				dismiss();
				break;
			case 2:
				int delIndex = b.getInt("delIndex");
				removeAccount(delIndex);
				optionsAdapter.notifyDataSetChanged();
				break;
				default:break;
		}
		// Returning false lets the Handler's own handleMessage run after this one.
		return false;
	}

	/**
	 * The input is cleared when it holds the removed account. The entry is then removed from all
	 * three lists at the same index, and the lists are written back to UserAccount.
	 */
	private void removeAccount(int index) {
		String tmpRemoveAccount = login_account_datas.get(index);
		String tmpInputAccount = edt_account.getText().toString();
		if(!StringUtils.isEmpty(tmpInputAccount) && tmpInputAccount.equals(tmpRemoveAccount))
		{
			edt_account.setText("");
		}

		login_account_datas.remove(index);
		login_accountType_datas.remove(index);
		login_deptIdx_datas.remove(index);

		UserAccount.upDataAccounts(login_account_datas, login_accountType_datas, login_deptIdx_datas);
	}

    /**
     * A null or "-1" type, or one with no matching id, leaves the current selection unchanged.
     */
    private void reSelectAccountType(String type)
    {
        if (type == null || type.equals("-1"))
        {
            return;
        }
        int length = accountList.length;
        for (int i = 0; i < length; i++)
        {
            if (type.equals(accountTypeList[i]))
            {
                snr_account_type.setSelection(i,true);
                break;
            }
        }
    }

	private void reSelectDept(int idx)
	{
		int tmpIndex = 0;
		// A missing or out-of-range index selects department 0. A stored "2" selects position 2.
		if (login_deptIdx_datas != null && login_deptIdx_datas.size() > 0 && idx < login_deptIdx_datas.size())
			tmpIndex =  NumberUtils.toInt(login_deptIdx_datas.get(idx));

		 snr__yyb.setSelection(tmpIndex,true);
	}
	private ImageView image;
	/**
	 * Set once by onWindowFocusChanged. The popup button does nothing before that.
	 */
	boolean flag = false;
	private String JYMM = "";
	private String KHBS = "";
	protected String KHBSLX = "";
	private  Handler handler;
	private  PopupWindow                     selectPopupWindow = null;
	private  LoginAccountOptionsAdapter         optionsAdapter = null;



	/**
	 * Three parallel lists behind the popup. Every add or remove must change all three at the same
	 * index.
	 */
	ArrayList<String> login_account_datas = new ArrayList<String>();
	ArrayList<String> login_accountType_datas = new ArrayList<String>();
	ArrayList<String> login_deptIdx_datas = new ArrayList<String>();
   private ListView listView = null;
	private int pwidth;

	/**
	 * Marks the FXCP step as done so loginSuccess takes its routing branch. It is cleared by each
	 * reqLogin.
	 */
	private boolean isSuccess = false;
	private boolean isUpdataAccount = false;
	/**
	 * Set by FXCPListener.onShowStatus. It stops reqFXCPJG from sending and makes QueryTelListener
	 * hide its dialog.
	 */
	private boolean isBack =false;


	private class FXCPListener extends UINetReceiveListener
	{
		public FXCPListener(Activity activity)
		{
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl)
		{
			hideNetReqDialog();
			JYFXCPJGCXProtocol fxcpjg = (JYFXCPJGCXProtocol)ptl;

			// At least one record with resp_sYXBZ[0] other than "0" passes the check. No records,
			// or "0", marks the user logged in and opens the FXCP screen with FROM 1001, skipping
			// routing and the trade timer.
			if (fxcpjg.resp_wNum > 0 && !fxcpjg.resp_sYXBZ[0].equals("0"))
			{
				isSuccess = true;
				loginSuccess();
			}
			else
			{

				TradeUserMgr.setLoginStatus(true);
				ViewParams.bundle.putInt("FROM", 1001);
				goTo(KActivityMgr.JY_FXCP, null, -1, false);
			}
		}

		@Override
		protected void onServerError(NetMsg msg)
		{
			// Every failure callback treats the check as passed and continues with routing.
			isSuccess = true;
			loginSuccess();
		}

		@Override
		protected void onParseError(NetMsg msg)
		{
			isSuccess = true;
			loginSuccess();
		}

		@Override
		protected void onConnError(NetMsg msg)
		{
			isSuccess = true;
			loginSuccess();

		}

		@Override
		protected void onNetError(NetMsg msg)
		{
			isSuccess = true;
			loginSuccess();

		}

		@Override
		protected void onSentTimeout(NetMsg msg)
		{
			isSuccess = true;
			loginSuccess();

		}

		@Override
		protected void onShowStatus(int status, NetMsg msg)
		{
			hideNetReqDialog();
			isBack = true;
		}
	}

	/**
	 * Handles the main login reply. Every failure callback hides the progress dialog before the
	 * base handling, and a network error also shows a timeout message.
	 */
	protected class LoginListener extends ProgressUINetReceiveListener
	{
		public LoginListener(Activity activity)
		{
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl)
		{
			hideNetReqDialog();
			JYKHJYProtocol khjy = (JYKHJYProtocol)ptl;

			// Stored before any branching, so it is set on every successful reply.
			FXTS = khjy.resp_wsFXTS;

			if(go == 5101)
			{
				// For go 5101 only the first fund account from the reply is passed to IACTChatMgr.
				// TradeUserMgr is not updated on this path.
				IACTChatMgr.SetUserAccount(khjy.resp_sZJZH_s[0]);
				loginSuccess();
			}
			else
			{
				// "0" stores normal trade user info. "1" stores the credit account info and marks
				// that login separately.
				if(khjy.req_sJYFS.equals("0")){
					TradeUserMgr.setTradeUserInfo(khjy);
				}
				else if (khjy.req_sJYFS.equals("1"))
				{
					TradeUserMgr.setRZRQUserInfo(khjy);
					TradeUserMgr.set_rzrq_LoginStatus(true);
				}

				ServerConfig.setTradeServerInfo(khjy);

				if (SysConfigs.isEnableCheckUserOnTradeLogin())
					reqUserTelphone();
				else
				{
					int isTradeFXTX = Res.getInteger(R.dimen.isTradeFXTX);
					int tradeEcho = Res.getInteger(R.dimen.tradeEcho);

					String xtzt = khjy.resp_wsXTZT;
					String echoMessage = khjy.resp_sJYTS;

					// A non-empty system status with isTradeFXTX set to 1 wins over the echo
					// message, which needs tradeEcho set to 1. Both dialogs wait for OK before
					// loginSuccess runs.
					if (!xtzt.equals("") && isTradeFXTX == 1)
					{
						showDialog("交易状态提醒", "当前交易系统处于”" + xtzt + "“状态", "确定", null, submitClickstener, null);
					}
					else if (!StringUtils.isEmpty(echoMessage) && tradeEcho == 1)
					{
						showDialog("温馨提示", echoMessage, "确定", null, submitClickstener, null);
					}
					else
					{
						loginSuccess();
					}
				}
				Logger.getLogger().i("AAA", TradeAccounts.getNickInfo());

			}
		}
		@Override
		protected void onReceive_sub(ANetMsg netMsg)
		{
			hideNetReqDialog();
			super.onReceive_sub(netMsg);
		}

		@Override
		protected void onServerError(NetMsg msg)
		{
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg)
		{
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg)
		{
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg)
		{
			hideNetReqDialog();
			SysInfo.showMessage(JYLoginActivity.this, Res.getString(R.string.err_net_timeout));
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg)
		{
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}


	/**
	 * Reply to the SMS code request. On success it shows the server's text when there is any.
	 * Failures show err_gettel, and a server error prefers the server's own message.
	 */
	private class MsgListener  extends UINetReceiveListener
	{
		public MsgListener(Activity activity)
		{
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl)
		{
			hideNetReqDialog();
			JYHQDXKLProtocol jy_hqdxkl = (JYHQDXKLProtocol)ptl;
			Logger.getLogger().i("LOg",jy_hqdxkl.resp_xx);
			if(!StringUtils.isEmpty(jy_hqdxkl.resp_xx))
				SysInfo.showMessage(JYLoginActivity.this, jy_hqdxkl.resp_xx);
		}
		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(JYLoginActivity.this,Res.getString (R.string.err_gettel));
		}
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			if(!StringUtils.isEmpty(msg.getServerMsg()))
				SysInfo.showMessage(JYLoginActivity.this,msg.getServerMsg());
			else
				SysInfo.showMessage(JYLoginActivity.this,Res.getString (R.string.err_gettel));
		}
		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(JYLoginActivity.this,Res.getString (R.string.err_gettel));
		}
		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();			SysInfo.showMessage(JYLoginActivity.this,Res.getString (R.string.err_gettel));
		}
		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(JYLoginActivity.this,Res.getString (R.string.err_gettel));
		}
	}




	/**
	 * One listener instance serves every interactive-service request, so NetListener tells replies
	 * apart by protocol class.
	 */
	private NetListener hdlistener = new NetListener(this);
	private class NetListener extends UINetReceiveListener
	{
		public NetListener(Activity activity)
		{
			super(activity);
		}

		// Interactive service login chain: login -> agent data -> offline messages -> shortcut data
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl)
		{
			if (ptl instanceof IACTLoginProtocol)
			{
				IACTLoginProtocol ptl_login = (IACTLoginProtocol)ptl;
				// Session values go into static IACTAccounts fields that reqAgentData, the send
				// request and the shortcut requests read, so they must be stored before
				// reqAgentData runs.
				IACTAccounts.sServiceName_s = ptl_login.resp_wsServiceNAME_s;
				IACTAccounts.sIactKHID = ptl_login.resp_sIactKHID;
				IACTAccounts.sIactSessionId = ptl_login.resp_sIactSessionId;
				IACTAccounts.sServiceID_s = ptl_login.resp_sServiceID_s;
				IACTAccounts.dwServiceNum = ptl_login.resp_dwServiceNum;
				IACTAccounts.wPingTime = ptl_login.resp_wPingTime;
				IACTAgentService.add(JYLoginActivity.this, IACTAccounts.sIactKHID, null, null, IACTAccounts.sServiceID_s, IACTAccounts.sServiceName_s, null);
				reqAgentData();
				IACTChatMgr.getInstance().initChatList(IACTAccounts.dwServiceNum);
				IACTChatMgr.getInstance().initChatDB(JYLoginActivity.this);
				IACTChatMgr.getInstance().setLogin(true);
				// The online agent list is cleared until the agent data reply fills it again.
				IACTAccounts.sAgentID_online_s = null;
			}
			else if (ptl instanceof IACTAgentDataProtocol)
			{
				IACTAgentDataProtocol ptl_agent = (IACTAgentDataProtocol)ptl;
				IACTAccounts.sAgentID_s = ptl_agent.resp_sAgentID_s;
				IACTAccounts.sAgentName_s = ptl_agent.resp_sAgentName_s;
				IACTAccounts.sAgentID_online_s = ptl_agent.resp_sAgentID_online_s;
				IACTAccounts.sPhone_s = ptl_agent.resp_sPhone_s;
				if (ptl_agent.resp_wsExpand_s != null)
				{
					addOffMsg(ptl_agent);
				}
				IACTAgentService.add(JYLoginActivity.this, IACTAccounts.sIactKHID, IACTAccounts.sAgentID_s, IACTAccounts.sAgentName_s, IACTAccounts.sServiceID_s,
						IACTAccounts.sServiceName_s, ptl_agent.resp_sPhone_s);
				IACTUnreadService.add(JYLoginActivity.this, IACTAccounts.sAgentID_s, IACTAccounts.sIactKHID);
				// The reply to this send request arrives back here as an IACTSendProtocol.
				IACTReq.send(1, hdlistener, IACTAccounts.sIactKHID, IACTAccounts.sIactSessionId, (short)2, null, null, 0, null);

			}
			else if (ptl instanceof IACTSendProtocol)
			{
				IACTSendProtocol ptl_send = (IACTSendProtocol)ptl;
				// Each record is matched against the known agent ids. Each match is stored as a
				// chat message and raises that agent's unread count; records with no matching
				// agent are dropped.
				for (int i = 0; i < ptl_send.resp_wRecoundNum; i++)
				{
					for (int j = 0; j < IACTAccounts.sAgentID_s.length; j++)
					{
						if (IACTAccounts.sAgentID_s[j].equals(ptl_send.resp_sAgentID_s_sRecord[i]))
						{
							IACTChatService.add(IACTAccounts.sIactKHID, IACTAccounts.sAgentID_s[j], ptl_send.resp_sAgentName_s[i], ptl_send.resp_sTimer_s[i],
									ptl_send.resp_sText_s[i], 0, 1, null);
							IACTUnreadService.addcount(JYLoginActivity.this, IACTAccounts.sAgentID_s[j], IACTAccounts.sIactKHID);
						}
					}
				}
				reqShortCutData();
				IACTChatNetWorker.getInstance().init();
				IACTChatMgr.getInstance().setLogin(true);
			}
			else
			if (ptl instanceof IACTShortcutDataProtocol)
			{
				IACTShortcutDataProtocol ptl_shortcut = (IACTShortcutDataProtocol)ptl;
				if (ptl_shortcut.resp_wNum > 0)
				{
					IACTShortcutService.addDB(JYLoginActivity.this, ptl_shortcut);
				}
				// The chain starts with type 2. When the reply's type equals
				// TYPE_SHORTCUT_GENERAL, a type 1 request follows; any other type hides the dialog
				// and opens the IACT home, which ends the chain.
				if (ptl_shortcut.req_wType == IACTAccounts.TYPE_SHORTCUT_GENERAL)
				{
					reqShortCutData((short)1);
				}
				else
				{
					hideNetReqDialog();
					goTo(KActivityMgr.IACT_HOME, null, -1, true);
				}

			}
		}

		@Override
		protected void onServerError(NetMsg msg)
		{
			hideNetReqDialog();
			// With no activity, the server message is shown as a long toast on the application
			// context.
			if (activity == null)
			{
				Toast.makeText(OriginalContext.getContext(), msg.getServerMsg(), Toast.LENGTH_LONG).show();
				return;
			}
			if (activity.isFinishing() == false)
			{
				final AProtocol p = msg.getProtocol();
				DialogMgr.showDialog(activity, "温馨提示", msg.getServerMsg(), "确定", null, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// Tapping OK opens the IACT home unless the failing request was the login
						// itself.
						if (!(p instanceof IACTLoginProtocol))
							goTo(KActivityMgr.IACT_HOME, null, -1, true);
					}
				}, null);
			}
		}
	}

	private void reqAgentData()
	{
		// Asks for agent data with type 0 and the service count and ids that the login reply
		// stored.
		short req_wType = 0;
		IACTReq.agent_data(1, hdlistener, IACTAccounts.sIactKHID, IACTAccounts.sIactSessionId, req_wType, IACTAccounts.dwServiceNum, IACTAccounts.sServiceID_s);
	}

	private void reqShortCutData()
	{
		short req_wType = 2;
		// Sends the locally cached version for the type, or "0" when none is stored, so the first
		// run asks for everything.
		String ver = StringUtils.isEmpty(IACTShortcutService.getTypeVersion(req_wType)) ? "0" : IACTShortcutService.getTypeVersion(req_wType);
		IACTReq.shortcut_data(1, hdlistener, IACTAccounts.sIactKHID, IACTAccounts.sIactSessionId, req_wType, ver);
	}

	// Collects the "OffWorkMsg=..." entries of the expand fields as off-work messages
	private void addOffMsg(IACTAgentDataProtocol ptl_agent)
	{
		// The array matches the expand fields in length, and entries without the OffWorkMsg prefix
		// stay null. For example, "OffWorkMsg=closed" at index 1 stores "closed" at index 1.
		IACTAccounts.sOffWorkMsg_s = new String[ptl_agent.resp_wsExpand_s.length];
		for (int i = 0; i < ptl_agent.resp_wsExpand_s.length; i++)
		{
			if (!StringUtils.isEmpty(ptl_agent.resp_wsExpand_s[i]))
			{
				String s = ptl_agent.resp_wsExpand_s[i];
				if (s.startsWith("OffWorkMsg"))
				{
					IACTAccounts.sOffWorkMsg_s[i] = s.substring(s.indexOf("=") + 1, s.length());
				}
			}
		}
	}

	/**
	 * Same request as the no-argument form, but for the given type; the type 1 follow-up uses it.
	 */
	private void reqShortCutData(short req_wType)
	{
		String ver = StringUtils.isEmpty(IACTShortcutService.getTypeVersion(req_wType)) ? "0" : IACTShortcutService.getTypeVersion(req_wType);
		IACTReq.shortcut_data(1, hdlistener, IACTAccounts.sIactKHID, IACTAccounts.sIactSessionId, req_wType, ver);
	}

	/**
	 * Logs in to the interactive service as a "Z" account, with the account and password that
	 * IACTChatMgr holds. The progress dialog is shown after the request is sent, and NetListener
	 * closes it at the end of the chain or on a server error.
	 */
	private void reqHDLogin()
	{
		int type = 0;
		short gf_ID = 1;
		String gf_khbslx = "Z";
		String gf_khbs = IACTChatMgr.getTradeAccount();
		String gf_pwd = IACTChatMgr.getTradePwdString();
		long gf_servicenum = 0;
		int gf_phonetype = 0;
		IACTReq.login(type, gf_ID, gf_khbslx, gf_khbs, gf_pwd, gf_servicenum, gf_phonetype, hdlistener);
		showNetReqDialog(this);
	}






}
