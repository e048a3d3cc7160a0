/*
 * Login screen for the collateral-transfer trade flow: it checks the account, password and
 * displayed verification code, sends a trade login request and then opens the next trade screen.
 * The account-type spinner reads a label array and a parallel id array, and the same position
 * indexes both. LoginListener handles the login reply and either goes straight to loginSuccess,
 * first shows a trade-status dialog, or first queries the bound phone number through
 * QueryTelListener, which then calls loginSuccess. A saved-accounts popup sends Handler messages
 * from its adapter back to handleMessage, and flag stays false until the window has gained focus.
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

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.hq.HQNewBrowseActivity;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.ProgressUINetReceiveListener;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.utils.ClearCache;
import com.fennovik.android.phone.viewadapter.LoginAccountOptionsAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.adnroid.userdata.CheckUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.RegGetUserIDProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.jy.JYKHJYProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

import java.util.ArrayList;

public class Collateral_Transfer_Checkout  extends JYBaseActivity implements AdapterView.OnItemSelectedListener ,Handler.Callback {

	protected EditText edt_account;
	protected EditText edt_pwd;
	protected CheckBox cb_save_psw;
	protected Spinner snr_account_type;
	protected static String validateCode;
	protected String[] accountList;
	protected String[] accountTypeList;
	protected View jy_login;
	protected View jy_layout_checkBox;
	protected View verification_code_view;
	EditText edt_codeValue;
	TextView txt_valicode;
	/**
	 * Holds the resp_wsFXTS text from the last successful login reply.
	 */
	private String FXTS = "";
	
	private boolean isUpdataAccount = false;
	
	/**
	 * Used as the confirm action of the trade-status dialog, so login only goes on after the user
	 * accepts that notice.
	 */
	DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener(){
		@Override
		public void onClick(DialogInterface dialog, int id) {
			loginSuccess();
		}
	};
	
	public Collateral_Transfer_Checkout() {
		this.modeID = KActivityMgr.COLLATERAL_TRANSFER_CHECKOUT;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.jylogin;
	}
	
	protected void onResume() {
	
		// Runs before super.onResume(), and the account, password and code inputs are emptied
		// afterwards, so no earlier entry is shown on return.
		ClearCache.clearCache(this);
		super.onResume();
		
		// 单击终端按钮进入登录账号时 不显示上次账号和密码
		if (edt_pwd!=null) {
			edt_pwd.setText("");// 进入后
		}
		
		if (edt_account!=null) {
			edt_account.setText("");// 进入后
		}
		
		if (edt_codeValue != null) {
			edt_codeValue.setText("");// 进入后
		}
		
		if(txt_valicode != null){
			// Shows the shared static code again so the text matches what onSubmit compares the
			// input against.
			txt_valicode.setText(validateCode);
		}
	
		UserAccount.getLatistAccount();
		onInitBottomNavView();
		
	
		// Reset on each resume so no account-list edit is still marked as in progress.
		isUpdataAccount= false;
		
	
	}
	
	protected void onInitBottomNavView() {
		toShowBottomBar();
		super.onInitBottomNavView();
	}

	private void toShowBottomBar() {
		
		// The flag is cleared at the end, so the bottom bar is hidden only on the first entry
		// after a caller sets it; later resumes show it again.
		boolean isFromJy = ViewParams.bundle.getBoolean("JY_FROM_HOME_TO_GHZH") ;
        if (isFromJy) {
        	setBottomNavBarVisible(false);
        }else{
        	setBottomNavBarVisible(true);
        }
        ViewParams.bundle.putBoolean("JY_FROM_HOME_TO_GHZH", false) ;
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("交易");
		tb_title.setEnabled(false) ;
		if (btn_title_right != null)
			btn_title_right.setText(Res.getString(R.string.btn_trade_login));
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		// go is read from the shared ViewParams bundle while content is set up.
		go = ViewParams.bundle.getInt("GO");
		
		int longin_account_type = 0;
				verification_code_view = findViewById(R.id.jy_verification_code);
				if(verification_code_view != null){
					verification_code_view.setVisibility(View.GONE);
				}
				jy_layout_checkBox = findViewById(R.id.jy_layout_checkBox);
				if(jy_layout_checkBox != null){
					jy_layout_checkBox.setVisibility(View.GONE);
				}
				
				// These two arrays are parallel: accountList gives the spinner labels and
				// accountTypeList gives the id sent to the server at the same index, so they must
				// stay the same length.
				this.accountList = Res.getStringArray(R.array.array_zhlx);
				this.accountTypeList = Res.getStringArray( R.array.array_zhlx_id );
					
				snr_account_type = (Spinner) findViewById(R.id.snr_account_type);
				ArrayAdapter<String> account_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, accountList);
				snr_account_type.setAdapter(account_adapter);
				
				
				account_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				snr_account_type.setOnItemSelectedListener(this);
				
				// 默认账号类型
				longin_account_type = Res.getInteger(R.dimen.jy_login_type);
				// The resource default applies first and a stored login type below overrides it; a
				// stored value of "-1" or one matching no id keeps this default.
				snr_account_type.setSelection(longin_account_type, true);
				
				/******登陆成功记住最后一次的登陆类型********/
				String accountType = SharedPreferenceUtils.getPreference(
						"JY_LOGIN_ACCOUNTTYPE_PNAME", "JY_LOGIN_ACCOUNTTYPE_KEY",
						"-1");
				
				if (accountType != null && !accountType.equals("-1")) {
					Logger.getLogger().i("---jyloginactivity---",
							(accountType.equals("1")) + "");
					int length = accountList.length;
					// Looks up the index whose id equals the stored type; for example, if the
					// stored type equals accountTypeList[2], the spinner moves to position 2.
					for (int i = 0; i < length; i++) {
						if (accountType.equals(accountTypeList[i])) {
							longin_account_type = i;
							snr_account_type.setSelection(longin_account_type, true);
							break;
						}
					}
				}
				
				//获取用户帐号控件
				edt_account = (EditText)findViewById(R.id.edt_account);
				// 获取用户的密码控件
				edt_pwd = (EditText) findViewById(R.id.edt_pwd);
				//获得显示验证码文本
				txt_valicode = (TextView) findViewById(R.id.txt_valicode);
				//获得输入验证码文本框
				edt_codeValue = (EditText) findViewById(R.id.edt_valicode);
				//显示验证码
				if (txt_valicode != null) {
					txt_valicode.setText(validateCode);

				}
				//获取登陆按钮按钮
				jy_login = findViewById(R.id.jy_login);

				cb_save_psw = (CheckBox) findViewById(R.id.cb_save_psw);

				String accountSaveKey = SharedPreferenceUtils
						.getPreference("JY_LOGIN_ACCOUNT_PNAME",
								"JY_LOGIN_SAVEACCOUNT_KEY", "1");

				// The default value "1" means the box starts checked until toSaveAccount(false)
				// stores "0".
				if(accountSaveKey.equals("1")){
					cb_save_psw.setChecked(true);
				}else{
					cb_save_psw.setChecked(false);
				}

				cb_save_psw
						.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(CompoundButton buttonView,
									boolean isChecked) {
								toSaveAccount(isChecked);
								}
						});
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
				//验证用户的输入信息是否低于交易的信息标准
				if(onSubmit()){
					//验证用户输入的内容是否符合要求，符合要求发给服务器,记住当前帐号
					reqLogin();
					// Runs after reqLogin, so the keyboard closes once the request and its
					// progress dialog have started.
					hideKeybroad(edt_codeValue);
				}
	}

	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Trace enter/exit calls bracket the handler so the listener body sits between them.
		NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
		System.out.println("parentID:"+parent.getId());
		((TextView)view).setTextColor(Color.BLACK);//设置颜色  
		int tmpId = parent.getId();
		if(snr_account_type.getId() == tmpId){
			TextView tv = (TextView)findViewById(R.id.txt_account);
			if(tv != null)
				tv.setText(String.format("%s：", accountList[position]));
		}
		
		System.out.println(String.format("position:%s,id:%s", position, id));
		NBSEventTraceEngine.onItemSelectedExit(view, position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}


	
	// 获取用户手机号码
	private void reqUserTelphone() {
		// Called before the phone query, so the check-user step is switched off for the rest of
		// this login.
		ServerConfig.disableCheckUserOnTradeLogin();
			showNetReqDialog("正在登录中，请稍候...", this);
			//请求推送绑定手机号码
			LoginReq.req_telphone(new QueryTelListener(this), UserAccount.qwUserID, SysConfigs.CPID, "1");
	}
	
	private class DLListener extends UINetReceiveListener {
		public DLListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			// Every failure path here shows the same phone-lookup error message.
			SysInfo.showMessage(Collateral_Transfer_Checkout.this, Res.getString(R.string.err_gettel));
		}

		@Override
		protected void onServerError(NetMsg msg) {
			SysInfo.showMessage(Collateral_Transfer_Checkout.this, Res.getString(R.string.err_gettel));
		}

		@Override
		protected void onParseError(NetMsg msg) {
			SysInfo.showMessage(Collateral_Transfer_Checkout.this, Res.getString(R.string.err_gettel));
		}

		@Override
		protected void onConnError(NetMsg msg) {
			SysInfo.showMessage(Collateral_Transfer_Checkout.this, Res.getString(R.string.err_gettel));
		}

		@Override
		protected void onNetError(NetMsg msg) {
			SysInfo.showMessage(Collateral_Transfer_Checkout.this, Res.getString(R.string.err_gettel));
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			RegGetUserIDProtocol userIdProtocol = (RegGetUserIDProtocol) protocol;

			userIdProtocol.getIdentifierType();
			userIdProtocol.getIdentifier();
		}
		
		
	}
	
	 /**
	  * 请求交易登录
	  */
	protected void reqLogin() {
		// Saves or clears the remembered account first, so the stored preference follows the
		// checkbox even if the request fails.
		toSaveAccount(cb_save_psw.isChecked());
		
		showNetReqDialog("正在登录中，请稍候...", this);
		// The server id comes from the parallel id array at the spinner's selected position, not
		// from the visible label.
		String khbslx = accountTypeList[ snr_account_type.getSelectedItemPosition() ];
		String khbs = edt_account.getText().toString();
		String pwd = edt_pwd.getText().toString();
		// The bind account is the login account itself, with an empty bind password, and "0" marks
		// that no separate trade password is entered.
		String bindKhbs = khbs;
		String bindPwd = "";
		String isInputTradePwd = "0";
		
		int cmdVersion = 5;
		// The credentials are stored in CheckUserMgr before the request is sent.
		CheckUserMgr.SetUserAccountPwd(khbs, pwd);
		
		JYReq.reqLogin(khbslx, khbs, pwd, "", bindKhbs, bindPwd, isInputTradePwd, cmdVersion, new LoginListener(this));
		
	}
	
	/**
	 *点击登录按钮，保存或者删除帐号信息
	 */
	protected void toSaveAccount(boolean isSave) {

		if (isSave) {
			edt_account.getText().toString();
		} else {
			// Clearing the stored account and writing "0" means the next onInitContentView starts
			// with the save box unchecked.
			SharedPreferenceUtils.setPreference("JY_LOGIN_ACCOUNT_PNAME",
					"JY_LOGIN_ACCOUNT_KEY", "");
			SharedPreferenceUtils.setPreference("JY_LOGIN_ACCOUNT_PNAME",
					"JY_LOGIN_SAVEACCOUNT_KEY", "0");
		}
	}

	/***
	 * 响应提交的内容，如果提交的内容符合要求则允许提交到服务器登录，否则显示对应的错误信息
	 * @return
	 */
	private boolean onSubmit() {
		// Looks up the input views again instead of relying only on the fields set in
		// onInitContentView.
		edt_account = (EditText) findViewById(R.id.edt_account);
		edt_pwd = (EditText) findViewById(R.id.edt_pwd);
		// Checks run in order, account, then password, then code, and the first one that fails
		// shows its own message and stops the submit.
		if(StringUtils.isEmpty(edt_account.getText().toString())){
        	edt_account.setFocusable(true);
        	SysInfo.showMessage(this, Res.getString(R.string.err_account_blank));
        	return false;
        }
		if(StringUtils.isEmpty(edt_pwd.getText().toString())){
        	edt_pwd.setFocusable(true);
        	SysInfo.showMessage(this, Res.getString(R.string.err_pwd_blank));
        	return false;
        }
		
		// The typed code must equal the displayed code after trimming both; on a mismatch the
		// input is cleared and the shared code is shown again.
		if (!edt_codeValue.getText().toString().trim()
				.equals(txt_valicode.getText().toString().trim())) {
			edt_codeValue.setText("");
			txt_valicode.setText(validateCode);
			SysInfo.showMessage(this, Res.getString(R.string.err_validecode));
			return false;
		}

		return true;
	}
	/**
	 *登录成功跳转活期快速转银行账户或撤单等界面
	 */
	protected void loginSuccess() {
		int tradeID =Integer.parseInt("1249");
		// Called from three places: right after the login reply, from the trade-status dialog's
		// confirm button, and after the phone query.
		goTo(tradeID, null, -1, true);
	}
	
	
	
	@Override
	protected void checkLoginStatus() {
		
	}

	@Override
	public void goBack() {
		super.goBack();		
	}

	


	/**
	 * 自定义更多导航项
	 */
	@Override
	protected void setMoreItems() {
		Logger.getLogger().i("", "---------setMoreItems------");
		String[] tvs = { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };
		int[] ivs = { R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zdph, R.drawable.more_navi_item_zhpm, R.drawable.more_navi_item_zxzx };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	/**
	 * 设置弹出菜单项监听器
	 */
	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) { 
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				popWindow.dismiss();  
				if (position == 0)
					//加载最近浏览视图
					KActivityMgr.switchWindow(getCurrentSubTabView(), HQNewBrowseActivity.class);
				else if (position == 1)
					DialogMgr.showShiChangDialog(Collateral_Transfer_Checkout.this, currentSubTabView);
				else if (position == 2) {
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				} else if (position == 3)
					 goTo(KActivityMgr.ZIXUN_WEB, null, -1, false); // 资讯中心
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}


	@Override
	protected void onPause() {
		ClearCache.clearCache(this);
		super.onPause();
	}



	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	
		/*
		This method is called if the specified activity's window has lost or gained the focus
		 */
		while(flag == false){
			flag = true;
		}
		
		
	}
	

	

	protected class LoginListener extends ProgressUINetReceiveListener {
		public LoginListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			JYKHJYProtocol khjy = (JYKHJYProtocol)protocol;
			
			// Stores the login reply's text fields and hands the whole reply to CheckUserMgr
			// before deciding which path to take next.
			FXTS =  khjy.resp_wsFXTS;
			CheckUserMgr.setTradeUserInfo(khjy);
			// 在登录成功后判断是否验证过手机号
			if (SysConfigs.isEnableCheckUserOnTradeLogin()) {
				reqUserTelphone();
			} else {
				int isTradeFXTX=Res.getInteger(R.dimen.isTradeFXTX);
				String xtzt=khjy.resp_wsXTZT;
				if(!xtzt.equals(""))
				{
					// A non-empty system status shows a notice only when the isTradeFXTX resource
					// is 1; with any other value, login goes on without the notice.
					if(isTradeFXTX ==1){
						showDialog("交易状态提醒","当前交易系统处于”"+xtzt+"“状态",
								"确定", null,submitClickstener,null);
					}else{
						loginSuccess();
					}
				
				}else{
					loginSuccess();	
				}
				
			}
			Logger.getLogger().i("AAA", TradeAccounts.getNickInfo());
			
		}
		
		@Override
		protected void onReceive_sub(ANetMsg netMsg) {
			// Each override hides the progress dialog before passing the event to the base
			// listener, so no failure path leaves it on screen.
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
			// A network error also shows a timeout message before passing the event to the base
			// listener.
			SysInfo.showMessage(Collateral_Transfer_Checkout.this, Res.getString(R.string.err_net_timeout));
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
			RegGetUserIDProtocol userIdProtocol = (RegGetUserIDProtocol) protocol;

			String sIdentifierType = userIdProtocol.getIdentifierType();
			String sIdentifier = userIdProtocol.getIdentifier();
			//标识无效时不保存手机号码
			if (sIdentifierType.equalsIgnoreCase("0")
					|| StringUtils.isEmpty(sIdentifierType)
					|| StringUtils.isEmpty(sIdentifier)) {
				SysInfo.showMessage(Collateral_Transfer_Checkout.this, Res.getString(R.string.err_gettel));
			} else {
				UserAccount.setUsername(sIdentifier);
			}
			// Account data is saved and loginSuccess runs whether or not a phone number was
			// stored.
			UserAccount.saveData();
			loginSuccess();
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			hideNetReqDialog();
			// On any status other than SUCCESS, the phone-lookup error is shown.
			if (status != UINetReceiveListener.SUCCESS) {
				SysInfo.showMessage(Collateral_Transfer_Checkout.this, Res.getString(R.string.err_gettel));
				return;
			}
		}

	}
	
	private PopupWindow selectPopupWindow = null;
	private LoginAccountOptionsAdapter optionsAdapter = null;
	ArrayList<String> login_account_datas = new ArrayList<String>();
	private ImageView image;
	private EditText et;
	private ListView listView = null;
	private Handler handler;
	LinearLayout parent;
	private int pwidth;
	private Button button;

	
	private void initWedget() {
		// The handler calls back into handleMessage on this activity; the options adapter gets it
		// so list rows can report selection and deletion.
		this.handler = new Handler(this);
		this.parent = (LinearLayout) findViewById(R.id.parent_layout);
		this.image = (ImageView) findViewById(R.id.btn_select);
		// The popup width is the parent layout's width at the time this line runs.
		pwidth = parent.getWidth();
		image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				if(flag){
					popupWindwShowing();
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		initPopuWindow();
	}


	private void initDatas(String[] strs){
		// Clears the list first so repeated loads copy the source array without duplicates.
		login_account_datas.clear();
		for(int i = 0;i<strs.length;i++){
			login_account_datas.add(strs[i]);
		}
	}

	private void initPopuWindow() {
		// The list is filled with the stored login accounts before the adapter is created.
		String[] strs = UserAccount.get_user_login_accounts() ;
		initDatas(strs);
		
		View loginwindow = getLayoutInflater().inflate(R.layout.login_option,
				null);
		this.listView = (ListView) loginwindow
				.findViewById(R.id.login_acctount_list);
		this.optionsAdapter = new LoginAccountOptionsAdapter(
				Collateral_Transfer_Checkout.this, handler, login_account_datas);
		listView.setAdapter(optionsAdapter);
	
		

		selectPopupWindow = new PopupWindow(loginwindow, 
				pwidth, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		selectPopupWindow.setOutsideTouchable(true);
		selectPopupWindow.setBackgroundDrawable(new BitmapDrawable());

	}
	
	
	

	// 显示popupWindow
	public void popupWindwShowing() {
		// Anchors the list just under the parent layout, raised by 3 pixels.
		selectPopupWindow.showAsDropDown(this.parent, 0, -3);
	}

	// 使popupWindow消失
	public void dismiss() {
		selectPopupWindow.dismiss();
	}

	@Override
	public boolean handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		switch (msg.what) {
		// What 1 selects: the account at selIndex fills the account field and the popup closes.
		case 1:
			int i = bundle.getInt("selIndex");
			edt_account.setText(this.login_account_datas.get(i));
			dismiss();

			break;
		case 2:
			// What 2 deletes: the entry at delIndex is removed and the adapter refreshed;
			// isUpdataAccount is true only while the account field is cleared.
			int delIndex = bundle.getInt("delIndex");
			this.login_account_datas.remove(delIndex);
			isUpdataAccount = true;
			edt_account.setText("");
			isUpdataAccount = false;
			optionsAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}

		// Returns false, so the message counts as not handled.
		return false;
	}
	boolean flag = false;
}
