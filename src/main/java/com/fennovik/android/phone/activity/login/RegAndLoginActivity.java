/*
 * Runs the shared part of the registration and login screens. It builds a title bar, reads a
 * server error hint, picks an SMS port, builds the SMS text and sends the auth request. Subclasses
 * provide the layout and content. State passes between screens in two ways: static fields hold the
 * port index, auto-registration flag and error hint, and the global ViewParams.bundle carries the
 * first-screen flag and the SMS command. The constructor removes "first_activity_key" after
 * reading it, so only the first activity created after the flag is set sees it as true.
 */
package com.fennovik.android.phone.activity.login;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.ExitConfirm;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.commons.lang.StringUtils;

/**
 * 注册信息管理
 * 
 */
public class RegAndLoginActivity extends KdsBaseActivity{
	
	/**
	 * Kept as a field because it is found inside the inflated title layout; clicking it opens site
	 * selection with no bundle.
	 */
	protected Button btn_title_right;

	/** 是否错误提示 */
	protected boolean hasServerErrorHint = false;
	
	/** 服务器错误提示信息 */
	protected static String serverErrorHint = null;
	
	/**
	 * Static, so the chosen port outlives any one screen. -1 means nothing has been chosen yet;
	 * getSmsAddress and isSelectSms both handle values that are out of range.
	 */
	protected static int selectSmsPortIndex = -1;//默认选择的短信端口
	
	/**
	 * Read through isSelectAutoReg to choose between the SMS-wait screen and the registration
	 * screen.
	 */
	protected static boolean selectAutoReg = false;//是否自动注册帐号
	
	protected boolean isFirstWindow = false;
	
	
	public RegAndLoginActivity() {
		// getBoolean defaults to false when the key is absent, and the key is removed right after,
		// so later screens see false unless someone puts it again.
		this.isFirstWindow = ViewParams.bundle.getBoolean("first_activity_key");
		ViewParams.bundle.remove("first_activity_key");//移除首个标题key值
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		if (ll_title_bar != null) {
			// The title view is inflated once and reused on later calls; only setTitleView runs
			// each time.
			if (titleView == null) {
				LayoutInflater layoutInflater = getLayoutInflater();
				LinearLayout ll = (LinearLayout) layoutInflater.inflate(R.layout.title_smsreg, null);
				TextView tv = (TextView) ll.findViewById(R.id.tv_title);
				tv.setText(Res.getString(R.string.string_reg_provider_title));
				Button btn_title_left = (Button) ll.findViewById(R.id.btn_title_left);
				if (btn_title_left != null) {
					// On the first screen the left button becomes an exit button, and its click
					// asks to exit the app instead of going back.
					if(isFirstWindow){
						btn_title_left.setText("退出");
					}	
					btn_title_left.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							NBSEventTraceEngine.onClickEventEnter(v, this);
							// 第一个页面为有注册，有登录，而点击退出按钮，为退出APP
							if(isFirstWindow){
								ExitConfirm.confirmExit(RegAndLoginActivity.this);
							}else{
								goBack();
							}
							NBSEventTraceEngine.onClickEventExit();
						}
					});
				}

				btn_title_right = (Button) ll.findViewById(R.id.btn_title_right);
				if (btn_title_right != null) {
					btn_title_right.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							NBSEventTraceEngine.onClickEventEnter(v, this);
							goTo(KActivityMgr.SITE_SELECT, null, -1, false);
							NBSEventTraceEngine.onClickEventExit();
						}
					});
				}
				titleView = ll;
			}
			setTitleView(titleView);
		}
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		this.showOrHideBottomMarquee(false);
		this.showOrHideBottomNavBar(false);		
		// Takes the text after the first "ERROR" marker, up to the next one if there is one. For
		// example, "xERRORy" splits into ["x","y"], giving "y".
		if(!StringUtils.isEmpty(ServerConfig.smsAuthPageHint) && ServerConfig.smsAuthPageHint.indexOf("ERROR") != -1){
			this.serverErrorHint = ServerConfig.smsAuthPageHint.split("ERROR", -1)[1];
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume, because the provider screen puts the edited command under this
		// key before opening the SMS-wait screen; it is null if nothing was put.
		this.smsCommand = ViewParams.bundle.getString("reg_smscommand_key");
	}
	//运营商指令
	protected String smsCommand;
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	
	public void loginSuccess(){
		
	}

	protected String getSmsAddress() {
		// Out-of-range indexes fall back to the first port and are written back. For example, -1
		// with three ports becomes 0.
		if(selectSmsPortIndex < 0 || selectSmsPortIndex >= ServerConfig.smsPorts.length){ //如果下标越界，则选择第一个
			selectSmsPortIndex = 0;
		}
		return ServerConfig.smsPorts[selectSmsPortIndex];
	}

	protected String getSmsBody() {
		// For example, command "REG" and user id 12345 give "REG+12345".
		return String.format("%s+%s", ServerConfig.smsCommand,UserAccount.qwUserID);
	}
	
	/**
	 * With exactly one port it selects index 0 and reports true. Otherwise it is true only if the
	 * index is already in range, so -1 with two ports gives false.
	 */
	protected boolean isSelectSms(){
		boolean ret = false;
		int n = ServerConfig.smsPorts.length;
		if(n == 1){
			selectSmsPortIndex = 0;
			ret = true;
		}else{
			if(selectSmsPortIndex >= 0 && selectSmsPortIndex < ServerConfig.smsPorts.length){
				ret = true;
			}
		}
		return ret;
	}
	
	protected boolean isSelectAutoReg() {
		return selectAutoReg;
	}

	protected void req_regAuth(String tel,String password,INetReceiveListener receiveListener, int cmdVersion, Context context){
		// Shows the progress dialog first; hiding it is left to the listener, as DLListener in the
		// manual screen does in onShowStatus.
		showNetReqDialog("正在登录中，请稍候......",context);
		LoginReq
		.req_regAuth(
				SysConfigs.CPID, "0", 
				tel, 
				password, 
				"1", 
				tel, 
				0, 
				receiveListener, 
				this.getResCmdVersion("ver_auth_login"), 
				true);
	}

}
