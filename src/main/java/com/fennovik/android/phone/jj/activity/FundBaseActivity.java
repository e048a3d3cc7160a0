/*
 * Base screen for fund trading pages that builds a shared title bar and requires a trade login. On
 * each resume it copies the return target from the shared bundle, closes any popup, sends the user
 * to trade login if needed and reapplies the title view, which is inflated once and then reused.
 * The right title button asks for confirmation before logging out and going to home navigation.
 * Back navigation, from the left button or the hardware Back key, first refreshes the last trade
 * time.
 */
package com.fennovik.android.phone.jj.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.JYTimer;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;

import custom.android.utils.SysInfo;

public class FundBaseActivity extends KdsBaseActivity {
	protected Button btn_title_left;
	protected Button btn_title_right;	

	protected TextView tv_title;//标题

	//判断是否退出交易
	public static boolean isLogout = false;
	
	public FundBaseActivity() {
		super();
		setPanzhiMarqeeVisible(false);
	}
	
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
	}

	
	/**
	 * Subclasses can override this to supply another title layout; onInitTitle inflates whatever
	 * id it returns.
	 */
	protected int getTitleLayoutId() {
		return R.layout.title_fund;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// Theme choice, inflation and listener wiring run only while no title view exists, so
		// repeated calls from onResume reuse the same view; setTitleView below still runs every
		// time.
		if(titleView == null) {
			if(SysConfigs.isDisplayBigFont()){
				System.out.println("设置的大字体："+SysConfigs.getCurrentFontSize());
				setTheme(R.style.theme_form_bigFont);
				} 
				else{
					System.out.println("设置的标准字体："+SysConfigs.getCurrentFontSize());
					setTheme(R.style.theme_form_normalFont);
				}
			
			LayoutInflater inflater = getLayoutInflater() ;
			
			// The decor view only supplies layout params; attachToRoot is false, so the view is
			// attached later through setTitleView.
			titleView = inflater.inflate(getTitleLayoutId(), (ViewGroup)getWindow().getDecorView(), false);
			
			tv_title  = (TextView) titleView.findViewById(R.id.tv_title);
			
			btn_title_left = (Button) titleView.findViewById(R.id.btn_title_left);
			btn_title_left.setOnClickListener(new View.OnClickListener() {// 鍵入點擊產生事件
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					
					onTitleLeftButtonClick(v);
					
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			
			btn_title_right = (Button) titleView.findViewById(R.id.btn_title_right);
			btn_title_right.setOnClickListener(new View.OnClickListener() {// 鍵入點擊產生事件
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					onTitleRightButtonClick(v);
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}
		setTitleView(titleView);
	}
	
	@Override
	protected void onResume() {
		// The return target stored under GO in the shared bundle is copied into from only when the
		// activity manager reports it is present.
		if(KActivityMgr.isExistFromInBundle()) {
			from = ViewParams.bundle.getInt("GO");
		}
		SysInfo.closePopupWindow();
		super.onResume();
		setCurrentSubView();
		checkLoginStatus();
		onInitTitle();
		// Cleared on every resume, so a logout flagged earlier does not carry over into this
		// screen's next pause.
		isLogout = false;
	}
	
	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		// When a logout has been flagged, the shared GO value is set to -1 before the screen is
		// left.
		if(isLogout) {
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
		super.onPause();
	}

	@Override
	public void fastTrade() {
	}
	
	@Override
	protected void onTitleLeftButtonClick(View btn_left) {
		Configs.updateLastTradeTime();
		goBack();
	}
	@Override
	protected void onTitleRightButtonClick(View btn_right) {
		confirmLogout();
	}

	@Override
	public void goBack() {
		Configs.updateLastTradeTime();
		super.goBack();
	}

	/**
	 * Unlike goBack, this does not update the last trade time.
	 */
	public void back() {
		super.goBack();
	}
	
	
	
	protected void checkLoginStatus() {
		// 如果已开信用账户，普通登录或信用登录其一即可，否则检查是否是普通登录
		if (SysConfigs.hasCreditAccount()) {
			// 如果普通和信用都未登录，进入登录页
			if (!TradeUserMgr.isLogined() && !TradeUserMgr.rzrq_isLogined()) {
				goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
			}
		} else {
			if (!TradeUserMgr.isLogined()) {
				goTo(KActivityMgr.TRADE_LOGIN, null, -1, true);
			}
		}
	}
	
	/**
	 * Ends the trade session, stops the trade timer and reports the login timeout before
	 * navigating home.
	 */
	protected void logout() {
		ViewParams.bundle.putInt("from", -1);
		TradeUserMgr.logout();			
		JYTimer.getInstance().timerStop();
		KActivityMgr.onTradeLoginTimeOut();
		KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
	}
	
	protected void confirmLogout() {
		Configs.updateLastTradeTime();

		DialogMgr.showDialog(this,
				  "温馨提示",
				  "确定要退出交易吗？",
				  "确定",
				  "取消",
				  new DialogInterface.OnClickListener() {
					  @Override
					  public void onClick(DialogInterface dialog, int which) {
						// Only the confirm button logs out; the cancel listener is null.
						logout();     
					  }
				  },
		null);
	}
	
	/**
	 * Logs out only the credit session and refreshes its trade time; unlike logout, it does not
	 * stop the trade timer.
	 */
	protected void logout_rzrq() {
		ViewParams.bundle.putInt("from", -1);
		
		TradeUserMgr.rzrq_logout();
		Configs.updateRZRQLastTradeTime();	
		KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean bool = false;
		// Only the key-down of Back is consumed: a Back press calls goBack once on ACTION_DOWN and
		// returns true, while its ACTION_UP and all other keys go to the superclass.
		if (event.getAction() == KeyEvent.ACTION_DOWN && 
		        event.getKeyCode() == KeyEvent.KEYCODE_BACK) { 
        	goBack();
        	bool = true;
	    } else{
	    	bool = super.dispatchKeyEvent(event);
	    }
		return bool;
	}
}
