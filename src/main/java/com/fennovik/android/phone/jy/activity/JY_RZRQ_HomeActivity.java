/*
 * Shows the home list of the 融资融券 section, sends each tapped row to a trade, query or transfer
 * screen, and fills a four-item more-menu. A row's target is picked from the function number that
 * RzrqQueryFieldsConfigs.init_rzrq_id() gives for that position, and options reach the target
 * through the shared static ViewParams.bundle. Resume, scrolling, row clicks, logout confirmation
 * and leaving all call Configs.updateRZRQLastTradeTime to record recent activity. Bank transfer
 * needs bank data first; if none is held, a bank query runs and its listener stores the data
 * before opening the transfer screen.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.RzrqQueryFieldsConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.adnroid.userdata.BankMgr;
import com.fennovik.common.adnroid.userdata.CheckUserMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.jy.JYYZZZYHCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

public class JY_RZRQ_HomeActivity extends JYBaseActivity implements AbsListView.OnScrollListener {
	private String[] titles;
	/**
	 * Holds the resource array given to the adapter, but each row click replaces it with the ids
	 * from RzrqQueryFieldsConfigs, and routing uses those.
	 */
	private int[] titileID;
	private BJZRHomeAdapter adapter;

	private ListView listView;
	private ListItemOnClick listListener = new ListItemOnClick();

	public JY_RZRQ_HomeActivity() {
		// The mode id identifies this screen to KActivityMgr, and the bottom navigation bar is
		// shown for it.
		this.modeID = KActivityMgr.JY_RZRQ_HOME;
		this.setBottomNavBarVisible(true);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		this.tb_title.setText("融资融券");
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		this.listView = (ListView) this.findViewById(R.id.bjzr_home_list);
		this.titles = RzrqQueryFieldsConfigs.init_rzrq_titles();
		// Titles and ids are paired by index in the adapter, so both arrays are expected to have
		// one entry per row.
		this.titileID = Res.getIngegerArray(R.array.rzrq_modeid);
		adapter = new BJZRHomeAdapter(this, titles, titileID);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
		listView.setOnScrollListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjzr_home;
	}

	@Override
	protected void setMoreItems() {
		// Labels and icons pair by index, and their order must match positions 0 to 3 handled in
		// setMorePopWindowItemListener.
		String[] tvs = { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };
		int[] ivs = { R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zdph, R.drawable.more_navi_item_zhpm, R.drawable.more_navi_item_zxzx };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) { // 最近浏览、涨跌排行、综合排名、资讯中心
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				// The popup is closed first so it does not stay over the screen or dialog opened
				// next.
				popWindow.dismiss();
				if (position == 0) {
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				}
				else if (position == 1) {
					DialogMgr.showShiChangDialog(JY_RZRQ_HomeActivity.this, currentSubTabView);
				}
				else if (position == 2) {
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				}
				else if (position == 3) {
					goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
				}
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}

	@Override
	protected void checkLoginStatus() { // 不检查登录状态，不弹出登录界面
	}

	@Override
	protected void logout() {
		TradeUserMgr.rzrq_logout();
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		// On confirm, the credit session is ended and goBack returns to home navigation; cancel
		// only closes the dialog.
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				logout();
				goBack();
			}
		}, null);
	}

	/** 查询银行信息 */
	private void reqBankInfo() {
		showNetReqDialog(this);
		// The account and password come from TradeUserMgr slot 2, and replies go to listener under
		// the "jy_yhcx" tag.
		JYReq.reqYHCX((TradeUserMgr.getTradeAccount(2)), (TradeUserMgr.getTradePwd(2)), TradeUserMgr.getRZRQDeptCode(),
				TradeUserMgr.getCusomerNo(), listener, "jy_yhcx");
	}

	/** 银行信息 监听器 */
	private JYYZZYHListener listener = new JYYZZYHListener(this);

	/** 银行信息 监听器类 */
	private class JYYZZYHListener extends UINetReceiveListener {

		public JYYZZYHListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JYYZZZYHCXProtocol jy_yzzzyhcx = (JYYZZZYHCXProtocol) ptl;
			// A reply with zero or fewer records counts as failure, so the user sees the same
			// bank-info error as on a parse or network error.
			if (jy_yzzzyhcx.resp_wCount <= 0) {
				// 失败
				JY_RZRQ_HomeActivity.this.hideNetReqDialog();
				SysInfo.showMessage(JY_RZRQ_HomeActivity.this, Res.getString(R.string.err_bankInfo));
			}
			else {
				// 初始化银行数据
				initBank(jy_yzzzyhcx);
				JY_RZRQ_HomeActivity.this.hideNetReqDialog();

				// This path, taken after a fresh query, picks the transfer screen by
				// RZRQ_DKHDYH_MODE, while a click with bank data already held picks it by
				// RZRQ_MODE.
				if (SysConfigs.RZRQ_DKHDYH_MODE == 1) {
					JY_RZRQ_HomeActivity.this.goTo(KActivityMgr.JY_RZRQ_YZZZ, null, -1, false);
				}
				else {
					JY_RZRQ_HomeActivity.this.goTo(KActivityMgr.JY_RZRQ_YZZZ_YZZ, null, -1, false);
				}
			}
		}

		@Override
		protected void onParseError(NetMsg msg) {
			JY_RZRQ_HomeActivity.this.hideNetReqDialog();
			SysInfo.showMessage(JY_RZRQ_HomeActivity.this, Res.getString(R.string.err_bankInfo));
		}

		@Override
		protected void onNetError(NetMsg msg) {
			JY_RZRQ_HomeActivity.this.hideNetReqDialog();
			SysInfo.showMessage(JY_RZRQ_HomeActivity.this, Res.getString(R.string.err_bankInfo));
		}

		/** 初始化银行数据 */
		private void initBank(JYYZZZYHCXProtocol jy_yzzzyhcx) {
			BankMgr.setRZRQBanckData(jy_yzzzyhcx);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		Configs.updateRZRQLastTradeTime();

		// The risk notice is shown only on the first visit and only when both HASFXTS flags are 1;
		// the flag is then set so later resumes skip it.
		if (TradeUserMgr.isFirsTime() && SysConfigs.HASFXTS == 1 && SysConfigs.HASFXTS_RZRQ == 1) {
			showFXInfo();
			TradeUserMgr.setTheFirstimeFlag();
		}
	}

	/** 显示风险提示信息 */
	private void showFXInfo() {
		if (ServerConfig.fxts_notice != null && !ServerConfig.fxts_notice.equals("")) {

			DialogMgr.showDialog(this, false, "风险提示", ServerConfig.fxts_notice, "确定", null, null, null);

			// Clearing the notice after showing it means a second call finds null and shows
			// nothing until the notice is loaded again.
			ServerConfig.fxts_notice = null;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Configs.updateRZRQLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateRZRQLastTradeTime();
	}

	/** ListItem点击事件 */
	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// position indexes both titles and the id array, so it must be below the length of
			// each.
			KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_rzrqStockTrade), StringUtils.trim(titles[position]));

			Configs.updateRZRQLastTradeTime();
			// Stock code, name and holder are blanked in the shared bundle so the next screen does
			// not pick up values left by an earlier one.
			ViewParams.bundle.putString("HQ_STOCKCODE", "");
			ViewParams.bundle.putString("HQ_STOCKNAME", "");
			ViewParams.bundle.putString("stock_holder", "");
			// 按功能编号跳转到对应页面
			titileID = RzrqQueryFieldsConfigs.init_rzrq_id();
			// For example, an id of 3 at the tapped row stores JY_MM 18 and opens the buy/sell
			// screen; ids 1 to 4 differ only in that JY_MM value.
			if (titileID[position] == 0) {
				goTo(KActivityMgr.JY_RZRQ_ZHCX_CCCX, null, -1, false);
			}
			else if (titileID[position] == 1) {
				ViewParams.bundle.putInt("JY_MM", 16);
				goTo(KActivityMgr.JY_RZRQ_TRADE_BUY_SALE, null, -1, false);
			}
			else if (titileID[position] == 2) {
				ViewParams.bundle.putInt("JY_MM", 17);
				goTo(KActivityMgr.JY_RZRQ_TRADE_BUY_SALE, null, -1, false);
			}
			else if (titileID[position] == 3) {
				ViewParams.bundle.putInt("JY_MM", 18);
				goTo(KActivityMgr.JY_RZRQ_TRADE_BUY_SALE, null, -1, false);
			}
			else if (titileID[position] == 4) {
				ViewParams.bundle.putInt("JY_MM", 19);
				goTo(KActivityMgr.JY_RZRQ_TRADE_BUY_SALE, null, -1, false);
			}
			else if (titileID[position] == 5) {
				ViewParams.bundle.putInt("JY_MM", 20);
				goTo(KActivityMgr.JY_RZRQ_TRADE_MQHQ, null, -1, false);
			}
			else if (titileID[position] == 6) {
				goTo(KActivityMgr.JY_RZRQ_WTCD, null, -1, false);
			}
			else if (titileID[position] == 7) {

				// When the resource flag is "1" and no user check info is held, the checkout
				// screen opens first with GO set to this screen's id; otherwise the collateral
				// screen opens directly.
				if (Res.getString(R.string.rzrq_dbp_check).equals("1")) {
					if (CheckUserMgr.checkUserInfos == null) {
						ViewParams.bundle.putInt("GO", KActivityMgr.JY_RZRQ_HOME);
						goTo(KActivityMgr.COLLATERAL_TRANSFER_CHECKOUT, null, -1, false);
					}
					else {
						goTo(KActivityMgr.JY_RZRQ_DBHZ, null, -1, false);
					}
				}
				else {
					goTo(KActivityMgr.JY_RZRQ_DBHZ, null, -1, false);
				}

			}
			else if (titileID[position] == 8) {
				// A null bank name means bank data is not loaded yet, so the query runs and its
				// listener does the navigation.
				if (BankMgr.getBankName() == null) {
					// 获取银行账号数据
					reqBankInfo();
				}
				else {
					if (SysConfigs.RZRQ_MODE == 1) {
						goTo(KActivityMgr.JY_RZRQ_YZZZ, null, -1, false);
					}
					else {
						goTo(KActivityMgr.JY_RZRQ_YZZZ_YZZ, null, -1, false);
					}
				}
			}
			else if (titileID[position] == 9) {
				goTo(KActivityMgr.JY_RZRQ_ZHCX, null, -1, false);
			}
			else if (titileID[position] == 10) {
				goTo(KActivityMgr.JY_RZRQ_TPSR, null, -1, false);
			}
			else if (titileID[position] == 11) {
				goTo(KActivityMgr.JY_RZRQ_HYSX, null, -1, false);
			}
			else if (titileID[position] == 12) {
				goTo(1228, null, -1, false);
			}
			else if (titileID[position] == 13) {
				// Sets SGB_JUMP_ACCOUNT to 1 for the target screen; goBack puts it back to -1.
				ViewParams.bundle.putInt("SGB_JUMP_ACCOUNT", 1);
				goTo(KActivityMgr.JY_QTJY_XGSG_HOME, null, -1, false);
			}
			else if (titileID[position] == 14) {
				ViewParams.bundle.putBoolean("FROM_RZRQ_TO_WLTP", true);
				// Unlike the other branches, the shared bundle is also passed directly to goTo,
				// with the flag telling the target it was opened from here.
				goTo(KActivityMgr.JY_WLTP_HOME, ViewParams.bundle, -1, false);
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		DialogMgr.showDialog(this, "交易提示", "确定要退出信用交易吗？", "确定", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				TradeUserMgr.rzrq_logout();
				// After logout, the user is sent to home navigation instead of staying on this
				// screen.
				KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
			}
		}, null);
	}

	@Override
	public void goBack() {
		Configs.updateRZRQLastTradeTime();
		KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
		// The reset runs after navigation so the value set by row 13 does not carry over to later
		// visits.
		ViewParams.bundle.putInt("SGB_JUMP_ACCOUNT", -1);
	}

}
