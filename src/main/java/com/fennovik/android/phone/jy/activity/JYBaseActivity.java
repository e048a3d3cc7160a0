/*
 * Base screen for the trading screens: it builds a title bar with back and logout buttons and a
 * toggle that opens a navigation popup, sends the user to trade login when not logged in, and
 * records the last trade time on navigation. Each resume closes popups, checks login, sets up the
 * title bar and marks the current screen's icon as pressed in the popup items. A popup item click
 * is turned into a code through R.array.array_more_item_pressed and that code picks the target
 * screen. The bank-transfer code first sends a bank query, and its listener stores the result in
 * BankMgr before navigating.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.JYTimer;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.popupwindow.JYMorePopwindow;
import com.fennovik.android.phone.viewcontrol.JYTopMorePopwindowControler;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.BankMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYDZHYHCXProtocol;
import com.fennovik.common.protocol.jy.JYYZZZYHCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

/**
 * 交易模块的BaseActivity
 */
public class JYBaseActivity extends KdsBaseActivity {
	/**
	 * When true, onPause and onPauseReq write -1 under "GO" in the shared ViewParams bundle;
	 * onResume sets it back to false at its end.
	 */
	protected boolean isRZRQLogout = false;
	private Button btn_title_refresh;
	private FrameLayout title_btn_refresh;
	/**
	 * Checking this toggle opens the popup and shows ▲; unchecking shows ▼.
	 */
	protected ToggleButton tb_title;// 买入,卖出 下拉菜单
	private JYMorePopwindow jyMorePopwindow;
	protected TextView tv_title;

	/**
	 * Label without the arrow; the toggle text is rebuilt from it, and the popup's dismiss handler
	 * unchecks the toggle only when this is non-empty.
	 */
	protected String titleName;

	/**
	 * Hides the marquee and the bottom navigation bar, then reads isBJZR from an integer resource.
	 */
	public JYBaseActivity() {
		super();
		setPanzhiMarqeeVisible(false);
		setBottomNavBarVisible(false);
		isBJZR = Res.getInteger(R.dimen.isOutBJZR);

	}

	/**
	 * Field initializers run after super() but before the constructor body, so the resource value
	 * assigned in the constructor replaces this 0.
	 */
	protected int isBJZR = 0;

	@Override
	protected void onInitTitle() {
		// The title view is inflated only once, while titleView is null; later calls reuse it and
		// only redo the is_touch check and setTitleView.
		super.onInitTitle();
		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			if (SysConfigs.isDisplayBigFont()) {
				// The theme is set before inflation so the inflated title views get the chosen
				// font style.
				setTheme(R.style.theme_form_bigFont);
			} else {
				setTheme(R.style.theme_form_normalFont);
			}
			titleView = inflater.inflate(getTitleLayoutId(), (ViewGroup) getWindow().getDecorView(), false);
			tb_title = (ToggleButton) titleView.findViewById(R.id.tb_title);
			btn_title_left = (Button) titleView.findViewById(R.id.btn_title_left);
			btn_title_right = (Button) titleView.findViewById(R.id.btn_title_right);
			btn_title_left.setOnClickListener(onClickListener);
			btn_title_right.setOnClickListener(onClickListener);
			tb_title.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						// setTextOn and setTextOff change the label for the checked and unchecked
						// state respectively.
						tb_title.setTextOn(titleName + " ▲");
						showJyMorePopWindow();
					} else {
						tb_title.setTextOff(titleName + " ▼");
					}
				}
			});
			// && binds tighter than ||, so margin-trade modes always disable the toggle, and BJZR
			// modes disable it only when isBJZR is 1.
			if (KActivityMgr.isRZRQTrade(modeID, true) || KActivityMgr.isBJZRTrade(modeID, true) && isBJZR == 1) {
				tb_title.setEnabled(false);
			}
			// Runs after the check above, so on the BJZR home screen this resource flag can enable
			// the toggle again.
			if (modeID == KActivityMgr.JY_BJZR_HOME && (Res.getString(R.string.isbjzr_home_clickable).equals("1"))) {
				tb_title.setEnabled(true);
			}
			// When isOutCCJJ is 1, ETF and LOF screens get a disabled toggle; onResume also skips
			// setJyMoreItems for them.
			if (Res.getInteger(R.dimen.isOutCCJJ) == 1) {
				if (KActivityMgr.isETF(modeID) || KActivityMgr.isLOF(modeID)) {
					tb_title.setEnabled(false);
				}
			}
		}
		// 置灰标题栏的  tb_title（买入 卖出的操作）
		if (Res.getString(R.string.is_touch).equals("0")) {
			// This sits outside the inflate block, so it applies on every call.
			tb_title.setEnabled(false);
		}
		setTitleView(titleView);
	}

	/**
	 *  控制标题栏下拉控件是否置灰
	 * @return
	 */
	protected boolean isEnableTopTitleDownMenu() {
		// Only the exact string "1" shows the ▼ arrow in setTitleText.
		return Res.getString(R.string.is_touch).equals("1");
	}

	/**
	 * Needs onInitTitle to have run first, since tb_title is assigned only there.
	 */
	protected void setTitleText(String title) {
		titleName = title;
		if (isEnableTopTitleDownMenu()) {
			tb_title.setText(titleName + " ▼");
		} else {
			tb_title.setText(titleName);
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
	}

	protected int getTitleLayoutId() {
		return R.layout.title_jy_wisdom_new;
	}

	@Override
	protected void onResume() {
		// Reads "GO" before super.onResume runs.
		if (KActivityMgr.isExistFromInBundle()) from = ViewParams.bundle.getInt("GO");
		// 关闭所有弹出控件
		SysInfo.closePopupWindow();
		super.onResume();
		// checkLoginStatus can redirect to trade login before the title is set up.
		setCurrentSubView();
		checkLoginStatus();
		onInitTitle();
		// Runs only when isOutCCJJ is not 1 and the screen is neither ETF nor LOF.
		if (Res.getInteger(R.dimen.isOutCCJJ) != 1 && !KActivityMgr.isETF(modeID) && !KActivityMgr.isLOF(modeID)) {
			setJyMoreItems();
		}

		isRZRQLogout = false;// 变量重置
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate so the content is built with it.
		if (SysConfigs.isDisplayBigFont()) {
			System.out.println("设置的大字体：" + SysConfigs.getCurrentFontSize());
			setTheme(R.style.theme_form_bigFont);
		} else {
			System.out.println("设置的标准字体：" + SysConfigs.getCurrentFontSize());
			setTheme(R.style.theme_form_normalFont);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		// 关闭所有弹出控件
		SysInfo.closePopupWindow();
		// A pending margin logout leaves -1 under "GO" for the next screen's onResume to read.
		if (isRZRQLogout) {
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
		super.onPause();
	}

	/**
	 * Does the same steps as onPause but does not call super.onPause, so it can run outside the
	 * lifecycle.
	 */
	public void onPauseReq() {
		Log.d("tag", "nPauseReq() ");
		SysInfo.closePopupWindow();
		if (isRZRQLogout) {
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
	}

	/**
	 * 点击左边标题栏-返回按钮时调用
	 */
	@Override
	protected void onTitleLeftButtonClick(View v) {
		// goBack updates the last trade time again.
		Configs.updateLastTradeTime();
		goBack();
	}

	/**
	 * 退出按钮
	 */
	@Override
	protected void onTitleRightButtonClick(View v) {
		confirmLogout();
	}

	/**
	 * 检测是否登录，如果未登录，则跳转到交易登录界面
	 */
	protected void checkLoginStatus() {
		// 融资融券用户未登录，跳转
		if (SysConfigs.hasCreditAccount()) {
			// With a credit account, the redirect happens only when neither the normal nor the
			// margin account is logged in; otherwise the normal login alone decides.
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
	 * 登出
	 */
	protected void logout() {
		// Clears the trade user and stops the trade timer before leaving for the home navigation
		// screen.
		TradeUserMgr.logout();
		JYTimer.getInstance().timerStop();
		KActivityMgr.onTradeLoginTimeOut();
		KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
	}

	/**
	 * 确定是否要登出
	 */
	protected void confirmLogout() {
		Configs.updateLastTradeTime();
		// Only the confirm button gets a listener; it calls logout.
		DialogMgr.showDialog(this, "温馨提示", "您确定要退出交易吗？", "确定", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				logout();
			}
		}, null);
	}

	/**
	 * 融资融券登出
	 */
	protected void logout_rzrq() {
		// Unlike logout, this updates the margin last-trade time and does not stop JYTimer.
		TradeUserMgr.rzrq_logout();
		Configs.updateRZRQLastTradeTime();
		KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
	}

	/**
	 * 按下系统硬件按钮使用
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the down event of the back key is handled here and consumed; the matching up event
		// still reaches super.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			int keyCode = event.getKeyCode();
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				goBack();
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void fastTrade() {

	}

	@Override
	public boolean delZiXuan() {
		return false;
	}

	@Override
	public boolean AddZixuan() {
		return false;
	}

	@Override
	public void goBack() {
		Configs.updateLastTradeTime();
		super.goBack();
	}

	protected void showJyMorePopWindow() {
		// A new popup is built on each open from the controller's current icon list, so icon
		// changes made by setJyMoreItems show the next time it opens.
		jyMorePopwindow = null;

		jyMorePopwindow = new JYMorePopwindow(titleView, this, JYTopMorePopwindowControler.getInstance().getIvs());
		jyMorePopwindow.show();
		setJyMorePopWindowItemListener(jyMorePopwindow);

		jyMorePopwindow.setOnDissmissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Unchecking the toggle fires its change listener, which puts the ▼ label back.
				if (tb_title != null && !StringUtils.isEmpty(titleName)) {
					tb_title.setChecked(false);
				}
			}
		});
	}

	/**
	 * 弹出窗口item 设置
	 */
	protected void setJyMoreItems() {
		// The code from getTitleImageIndex is turned into a popup position: e.g. if the code is 3
		// and array_more_item_pressed holds 3 at index 2, i becomes 2. If no entry matches, i
		// keeps the code itself.
		int[] ivs_normal = JYViewControl.getTitleIvsNormal();
		int[] ivs_pressed = JYViewControl.getTitleIvsPressed();
		// ivs is the same array object as ivs_normal, not a copy, so the write below changes that
		// array.
		int[] ivs = ivs_normal;
		int i = JYViewControl.getTitleImageIndex(modeID);
		for (int j = 0; j < ivs_pressed.length; j++) {
			// The loop reads the resource array up to ivs_pressed.length, so that array must have
			// at least as many entries.
			if (Res.getIngegerArray(R.array.array_more_item_pressed)[j] == i) {
				i = j;
				break;
			}
		}
		System.out.println("i=" + i);
		// Swaps in the pressed icon at the current screen's position.
		ivs[i] = ivs_pressed[i];
		JYTopMorePopwindowControler.getInstance().setItems(null, ivs);

	}

	/* 点击监听器OnClickListener */
	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// Routes by view id between the tracing enter and exit calls; other ids do nothing.
			switch (v.getId()) {
				case R.id.btn_title_right:
					onTitleRightButtonClick(v);
					break;
				case R.id.btn_title_left:
					onTitleLeftButtonClick(v);
					break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	/**
	 * The clicked position is turned into a code through array_more_item_pressed. Each goTo passes
	 * modeID != target as its last argument, so that argument is false when the target is the
	 * current screen.
	 */
	protected void setJyMorePopWindowItemListener(final JYMorePopwindow jyMorePopwindow) {
		jyMorePopwindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				// The popup is dismissed before any navigation.
				jyMorePopwindow.dismiss();

				int[] items = Res.getIngegerArray(R.array.array_more_item_pressed);
				switch (items[position]) {
					case 0:
						goTo(KActivityMgr.TRADE_CCCX, null, -1, modeID != KActivityMgr.TRADE_CCCX);
						break;
					case 1:
						// Codes 1 and 2 clear the stock code, name and holder and open the same
						// buy/sell screen, with JY_MM set to 0 or 1.
						ViewParams.bundle.putString("HQ_STOCKCODE", "");
						ViewParams.bundle.putString("HQ_STOCKNAME", "");
						ViewParams.bundle.putString("stock_holder", "");
						ViewParams.bundle.putInt("JY_MM", 0);
						goTo(KActivityMgr.TRADE_BUY_SALE, ViewParams.bundle, -1, modeID != KActivityMgr.TRADE_BUY_SALE);
						break;
					case 2:
						ViewParams.bundle.putString("HQ_STOCKCODE", "");
						ViewParams.bundle.putString("HQ_STOCKNAME", "");
						ViewParams.bundle.putString("stock_holder", "");
						ViewParams.bundle.putInt("JY_MM", 1);
						goTo(KActivityMgr.TRADE_BUY_SALE, ViewParams.bundle, -1, modeID != KActivityMgr.TRADE_BUY_SALE);
						break;
					case 3:
						goTo(KActivityMgr.TRADE_WTCD, ViewParams.bundle, -1, modeID != KActivityMgr.TRADE_WTCD);
						break;
					case 4:
						goTo(KActivityMgr.TRADE_ZCCX, null, -1, modeID != KActivityMgr.TRADE_ZCCX);
						break;
					case 5:
						ViewParams.bundle.putString("JY_WTCX_START_DATE", "");
						ViewParams.bundle.putString("JY_WTCX_END_DATE", "");
						ViewParams.bundle.putString("JY_WTCX_QUERY_TYPE", "");
						goTo(KActivityMgr.TRADE_WTCX, null, -1, modeID != KActivityMgr.TRADE_WTCX);
						break;
					case 6:
						ViewParams.bundle.putString("JY_CJCX_START_DATE", "");
						ViewParams.bundle.putString("JY_CJCX_END_DATE", "");
						goTo(KActivityMgr.TRADE_CJCX, null, -1, modeID != KActivityMgr.TRADE_CJCX);
						break;
					case 7:
						goTo(KActivityMgr.TRADE_ZJLS, null, -1, modeID != KActivityMgr.TRADE_ZJLS);
						break;
					case 8:
						goTo(KActivityMgr.TRADE_XGPH, null, -1, modeID != KActivityMgr.TRADE_XGPH);
						break;
					case 9:// 银证转账
						// Any YZZZ_MODE other than 0 or 1 makes this item do nothing.
						if (SysConfigs.YZZZ_MODE == 0) {
							reqBankInfo();
						} else if (SysConfigs.YZZZ_MODE == 1) {
							reqDKHDYHBankInfo();
						}
						break;
					case 10:// 账户查询
						goTo(KActivityMgr.JY_DZQY, null, -1, modeID != KActivityMgr.JY_DZQY);
						break;
					case 11:
						goTo(KActivityMgr.JY_BJHG_HOME, null, -1, modeID != KActivityMgr.JY_BJHG_HOME);
						break;
					case 12:
						goTo(KActivityMgr.JY_YDGH_HOME, null, -1, modeID != KActivityMgr.JY_YDGH_HOME);
						break;
					case 13:
						goTo(KActivityMgr.JY_QZXQ, null, -1, modeID != KActivityMgr.JY_QZXQ);
						break;
					case 14:
						goTo(KActivityMgr.JY_BJZR_HOME, null, -1, modeID != KActivityMgr.JY_BJZR_HOME);
						break;
					case 15:
						goTo(KActivityMgr.FUNDS_ETF, null, -1, modeID != KActivityMgr.FUNDS_ETF);
						break;
					case 16:
						goTo(KActivityMgr.FUNDS_LOF, null, -1, modeID != KActivityMgr.FUNDS_LOF);
						break;
					case 17:
						goTo(KActivityMgr.TRADE_FXJSS, null, -1, modeID != KActivityMgr.TRADE_FXJSS);
						break;
					case 18:
						goTo(KActivityMgr.TRADE_DZHT, null, -1, modeID != KActivityMgr.TRADE_DZHT);
						break;
					case 24:
						goTo(KActivityMgr.JY_SIMPLE_MORE, null, -1, modeID != KActivityMgr.JY_SIMPLE_MORE);
						break;
					case 25:
						// 返回首页
						KActivityMgr.goHome(JYBaseActivity.this);
						break;
					default:
						break;
				}
				// 更新最后交易时间
				Configs.updateLastTradeTime();
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}

	/** -----------------------------------------------------------------------Begin 银行查询------------------------------------------------------------------ */
	private void reqBankInfo() {
		// The wait dialog is hidden by the listener's branches for the two bank protocols and by
		// its error callbacks.
		showNetReqDialog(JYBaseActivity.this);
		JYReq.reqYHCX(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), listener,
				"jy_yhcx");
	}

	// 代客户定指存管银行查询
	private void reqDKHDYHBankInfo() {
		showNetReqDialog(JYBaseActivity.this);
		JYReq.reqDZHYHCX(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), listener, "jy_dzhyhcx");
	}

	/**
	 * Serves both bank queries and tells them apart by protocol type.
	 */
	private class NetListener extends UINetReceiveListener {
		public NetListener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {

			if (ptl instanceof JYYZZZYHCXProtocol) {
				JYYZZZYHCXProtocol jy_yzzzyhcx = (JYYZZZYHCXProtocol) ptl;
				// A count of zero or less shows the bank error and does not navigate.
				if (jy_yzzzyhcx.resp_wCount <= 0) {
					JYBaseActivity.this.hideNetReqDialog();
					SysInfo.showMessage(JYBaseActivity.this, Res.getString(R.string.err_bankInfo));
				} else {
					// Bank data is stored in BankMgr before navigating, so the next screen can
					// read it.
					initBank(jy_yzzzyhcx);
					JYBaseActivity.this.hideNetReqDialog();
					// Mode "1" always opens the transfer home list; otherwise the
					// bank-to-securities screen opens.
					if (Res.getString(R.string.jy_yzzz_mode).equals("1")) {
						JYBaseActivity.this.goTo(KActivityMgr.TRADE_YZZZ_homelist, null, -1, true);
					} else {
						JYBaseActivity.this.goTo(KActivityMgr.BANK_YH2ZQ, null, -1, JYBaseActivity.this.modeID != KActivityMgr.BANK_YH2ZQ);
					}
				}
			} else if (ptl instanceof JYDZHYHCXProtocol) {// 代客户的银行查询
				JYDZHYHCXProtocol dzhcx = (JYDZHYHCXProtocol) ptl;
				if (dzhcx.resp_wNum <= 0) {
					JYBaseActivity.this.hideNetReqDialog();
					SysInfo.showMessage(JYBaseActivity.this, Res.getString(R.string.err_bankInfo));
				} else {
					initDKHDYHBank(dzhcx);
					JYBaseActivity.this.hideNetReqDialog();
					// With DKHDYH_MODE 1 the goTo flag is always false; otherwise it depends on
					// whether the target is the current screen.
					if (SysConfigs.YZZZ_MODE == 1) {

						if (SysConfigs.DKHDYH_MODE == 1) {
							JYBaseActivity.this.goTo(KActivityMgr.BANK_DKHDYH, null, -1, false);
						} else {
							JYBaseActivity.this.goTo(KActivityMgr.BANK_DKHDYH_YZZ, null, -1, JYBaseActivity.this.modeID != KActivityMgr.BANK_DKHDYH_YZZ);
						}
					} else {
						JYBaseActivity.this.goTo(KActivityMgr.BANK_YH2ZQ, null, -1, JYBaseActivity.this.modeID != KActivityMgr.BANK_YH2ZQ);
					}
				}
			}
		}

		@Override
		protected void onParseError(NetMsg msg) {
			// Parse and network errors show the same bank message as an empty result.
			JYBaseActivity.this.hideNetReqDialog();
			SysInfo.showMessage(JYBaseActivity.this, Res.getString(R.string.err_bankInfo));
		}

		@Override
		protected void onNetError(NetMsg msg) {
			JYBaseActivity.this.hideNetReqDialog();
			SysInfo.showMessage(JYBaseActivity.this, Res.getString(R.string.err_bankInfo));
		}

		private void initBank(JYYZZZYHCXProtocol jy_yzzzyhcx) {
			BankMgr.setBanckData(jy_yzzzyhcx);
		}

		/** 代客户定指银行列表 */
		private void initDKHDYHBank(JYDZHYHCXProtocol dzhcx) {
			BankMgr.setDKHDYHBankData(dzhcx);
		}
	}

	/** -----------------------------------------------------------------------End 银行查询------------------------------------------------------------------ */

	public NetListener listener = new NetListener(this);

	/** 隐藏键盘 */
	@Override
	protected void hideKeybroad(EditText edt) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 gives no extra hide option; the call hides the keyboard of the window that holds
		// edt.
		imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);// 强制隐藏键盘
	}
}
