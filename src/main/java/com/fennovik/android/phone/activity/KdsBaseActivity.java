/*
 * Base activity that builds the shared screen chrome for its subclasses: a title bar, a bottom
 * navigation bar with five tabs, and a bottom marquee that shows index quotes next to add, delete
 * and refresh buttons. The subclass's own layout is inflated into the frame taken from
 * main_frames. The visibility flags are read by the onInit*View methods, so a subclass must set
 * them before those run. onResume starts two self-reposting runnables on ll_marquee_bottom: one
 * repaints the index text every 2 seconds, and the other re-requests index data during trade time;
 * onPause removes both. Index responses go through NetListener into MarqueeViewControl, and
 * QSXXListener loads the department list before it navigates.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.JYTimer;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.RZRQ_JYTimer;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.SearchDialogNew;
import com.fennovik.android.phone.net.ProgressUINetReceiveListener;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.MarqueeReq;
import com.fennovik.android.phone.netreq.XTReq;
import com.fennovik.android.phone.popupwindow.JYPopupWindow;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewcontrol.MarqueeViewControl;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.android.phone.viewcontrol.UserLoginControler;
import com.fennovik.common.adnroid.userdata.DepartmentMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.userstockcode.UserStockCodesMgr;
import com.fennovik.common.android.phone.ABaseActivity;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xt.XTQSLBProtocol;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.CustomProgressDialog;

public class KdsBaseActivity extends ABaseActivity implements ISubTabView {
	protected ImageView btn_iv_sli_home;
	private ImageView iv_slipping_home;
	private ImageView iv_slipping_more;
	private ImageView iv_slipping_zx;
	private ImageView iv_slipping_hq;
	private ImageView iv_slipping_jy;

	public Button btn_title_right;
	protected Button btn_title_left;

	protected Button btn_home;
	private Button btn_more;
	private Button btn_zx;
	private Button btn_hq;
	private Button btn_jy;
	
	//底部指数信息
	protected TextView tv_zs_name;
	protected TextView tv_zs_zd;
	protected TextView tv_zs_cjl;
	protected TextView tv_zs_xj;
	
	/**
	 * Index into MarqueeViewControl.getZSInfos() for the next repaint; setZSInfo keeps it at 0 or
	 * 1 with a modulo 2, and resets it to 0 when it reaches the array length.
	 */
	private int zsInfoIndex_bottom = 0;
	
	/**
	 * Repaints the index text and reposts itself every 2000 ms, so the loop runs until
	 * removeCallbacks is called in updateBottomMarquee or onPause.
	 */
	private Runnable runMarq = new Runnable() {
		public void run() {
			setZSInfo();
			ll_marquee_bottom.postDelayed(this, 2000);
		}
	};
	/**
	 * Sends an index request and reposts itself after Configs' refresh interval;
	 * updateBottomMarquee posts it only during trade time.
	 */
	private Runnable runReqSS = new Runnable() {
		public void run() {
			Logger.getLogger().i("", "--------kdsbase--------------");
			MarqueeReq.reqShangShen(netListener);
			ll_marquee_bottom.postDelayed(this, Configs.getInstance().getHqRefreshTimes());
		}
	};
	
	/**
	 * Shared by the one-off request in updateBottomMarquee and by the periodic requests in
	 * runReqSS, so every response takes the same path into setZSInfo.
	 */
	private NetListener netListener = new NetListener(this);

	protected View mContentView;
	protected LinearLayout ll_marquee_bottom;
	protected LinearLayout ll_nav_bottom_bar;
	protected LinearLayout ll_title_bar;
	protected View titleView;
	protected TextView tv_refresh;
	protected TextView tv_addstock;
	protected TextView tv_delstock;
	
	/**
	 * Static, so at most one progress dialog exists across all activities of this hierarchy; it is
	 * created with the context of whichever caller first shows it.
	 */
	protected static CustomProgressDialog pd;

	protected JYPopupWindow popupWindow;

	protected boolean mDisplayBottomMarqueeBar = true;

	protected boolean mDisplayBottomNavBar = true;

	protected boolean mEnableAddMyStock = true;

	protected boolean isAutoRefresh = false;
	
	protected boolean isCanAutoRefresh = false;

	/**
	 * Registers this instance as the current sub view, so goTo and the trade timers route through
	 * this activity.
	 */
	public KdsBaseActivity() {
		super();
		setCurrentSubView(this);
	}

	@Override
	protected void onInitTitle() {
		onInitTitleLayout();
	}

	/**
	 * Looks the title container up only once and keeps it, so later calls do not search again.
	 */
	protected void onInitTitleLayout() {
		if (null == ll_title_bar) {
			ll_title_bar = (LinearLayout) findViewById(R.id.king_title_layout);
		}
	}

	/** 设置 TITLE View */
	public void setTitleView(View view) {
		if (null != ll_title_bar) {
			// 先删除，再添加
			ll_title_bar.removeAllViews();
			ll_title_bar.addView(view);
		}
	}
	/**
	 * Builds a fresh JYPopupWindow on each call from the stock code, name, source and mode of this
	 * activity; it is reached through fastTrade.
	 */
	protected void initPopupWindow(){
		popupWindow = new JYPopupWindow(getCurrentSubTabView());
		popupWindow.setData(stockCode, stockName,from, this.modeID);
		 popupWindow.show();
		 popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {


			@Override
			public void onDismiss() {
			}
		 });
	}
	@Override
	protected int getMainLayoutId() {
		return R.layout.main_frames;
	}

	@Override
	protected void onResume() {
		super.onResume();
		setCurrentSubView();
		setMoreItems();
		if (mDisplayBottomMarqueeBar) {
			updateBottomMarquee();
		}
	}

	/**
	 * 初始化框架部分的View，主要是内容部分View的定义和添加
	 */
	@Override
	protected void onInitFrameView() {
		int layoutId = getMainLayoutId();
		if (layoutId != 0) {
			mContentFrame = (ViewGroup) findViewById(R.id.king_frame);
			// 添加窗体内容
			getLayoutInflater().inflate(getLayoutId(), mContentFrame);
		}
	}

	@Override
	protected void onInitContentView() {
		setJYTimerCurrent();
		setJYRZRQTimerCurrent();
		setBottomNavState();
	}

	@Override
	protected void onInitMarqueeView() {
		ll_marquee_bottom = (LinearLayout) findViewById(R.id.ll_marquee_bottom);
		if (!mDisplayBottomMarqueeBar) {
			if (ll_marquee_bottom != null) {
				ll_marquee_bottom.setVisibility(View.GONE);
			}
		} else {

			tv_addstock = (TextView) findViewById(R.id.tv_addstock);
			if (tv_addstock != null) {
				if (!mEnableAddMyStock) {
					tv_addstock.setVisibility(View.GONE);
				} else {
					tv_addstock.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							NBSEventTraceEngine.onClickEventEnter(v, this);
							// When AddZixuan reports success, the add button is swapped for the
							// delete button.
							if(AddZixuan()){
								showOrHideAddStock(false,false);
							}
							NBSEventTraceEngine.onClickEventExit();
						}
					});
				}
			}
			tv_delstock = (TextView) findViewById(R.id.tv_delstock);
			if (tv_delstock != null) {
				if (!mEnableAddMyStock) {
					tv_delstock.setVisibility(View.GONE);
				} else {
					tv_delstock.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							NBSEventTraceEngine.onClickEventEnter(v, this);
							// When delZiXuan reports success, the add button comes back.
							if(delZiXuan()){
								showOrHideAddStock(true,false);
							}
							NBSEventTraceEngine.onClickEventExit();
						}
					});
				}
			}

			tv_refresh = (TextView) findViewById(R.id.tv_refresh);
			if (tv_refresh != null) {
				tv_refresh.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						// The dialog is shown before refresh(); the base refresh() does nothing,
						// so the dialog stays up until hideNetReqDialog or onPause.
						showNetReqDialog(KdsBaseActivity.this);
						refresh();
						NBSEventTraceEngine.onClickEventExit();
					}
				});
			}
			
			tv_zs_name = (TextView) findViewById(R.id.tv_zs_name);
			tv_zs_zd = (TextView) findViewById(R.id.tv_zs_zdf);
			tv_zs_cjl = (TextView) findViewById(R.id.tv_zs_cjl);
			tv_zs_xj = (TextView) findViewById(R.id.tv_zs_xj);
		}
	}
	
	/**
	 * 如果滚动条开启，则需要执行触发
	 */
	private void updateBottomMarquee() {
		MarqueeReq.reqShangShen(netListener);
		if (SysConfigs.duringTradeTime()) {
			// 交易时间内定时触发请求
			ll_marquee_bottom.removeCallbacks(runReqSS);
			ll_marquee_bottom.post(runReqSS);
		}else{
			ll_marquee_bottom.removeCallbacks(runReqSS);
		}
		ll_marquee_bottom.removeCallbacks(runMarq);
		ll_marquee_bottom.post(runMarq);
	}
	
	protected void setAutoRefreshStatus(boolean isAutoRefresh){
		this.isAutoRefresh = isAutoRefresh;
	}
	protected void setCanAutoRefresh(boolean b){
		this.isCanAutoRefresh = b;
	}

	// 轮流显示前两个指数的信息
	private void setZSInfo(){
		MarqueeViewControl.MarqueeZSInfo[] infos = MarqueeViewControl.getZSInfos();
		if (infos != null && infos.length > 0) {
			if(zsInfoIndex_bottom >= infos.length){
				zsInfoIndex_bottom = 0;
			} 
			try{
				MarqueeViewControl.MarqueeZSInfo info = infos[zsInfoIndex_bottom];
				if(info.name.equals("上证指数")){
					tv_zs_name.setText("上证");
				}else if(info.name.equals("深证成指")){
					tv_zs_name.setText("深证");
				}
				tv_zs_xj.setText(info.xj);
				tv_zs_xj.setTextColor(info.xjcolor);
				tv_zs_zd.setText(info.zd);
				tv_zs_zd.setTextColor(info.zdcolor);
				tv_zs_cjl.setText(info.cjl);
				
				zsInfoIndex_bottom++;
				zsInfoIndex_bottom = zsInfoIndex_bottom % 2;
			}catch(ArrayIndexOutOfBoundsException ex){
				ex.printStackTrace();
			}
		}		
	}

	@Override
	public void showOrHideAddStock(boolean showAdd, boolean hideAll) {

		// Does nothing unless both views were found. On return exactly one of the two views is
		// visible, unless hideAll hides both.
		if (tv_addstock != null && tv_delstock != null) {
			// hideAll wins over showAdd.
			if (hideAll) {
				tv_addstock.setVisibility(View.GONE);
				tv_delstock.setVisibility(View.GONE);
			} else if (showAdd) {
				tv_addstock.setVisibility(View.VISIBLE);
				tv_delstock.setVisibility(View.GONE);
			} else {
				tv_delstock.setVisibility(View.VISIBLE);
				tv_addstock.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Outcome by (Add, dell): (true,false) shows add, (false,true) shows delete, (false,false)
	 * hides both, and (true,true) hides both only if hideAll and otherwise changes nothing. Unlike
	 * the two-argument version, it does not check the views for null.
	 */
	public void showOrHideAddStock(boolean Add, boolean dell, boolean hideAll) {

		if (Add && !dell)// 显示添加 隐藏删除
		{
			tv_addstock.setVisibility(View.VISIBLE);
			tv_delstock.setVisibility(View.GONE);
		} else if (!Add && dell)// 隐藏添加 显示删除
		{
			tv_delstock.setVisibility(View.VISIBLE);
			tv_addstock.setVisibility(View.GONE);
		} else if (!Add && !dell)// 隐藏删除 隐藏添加
		{
			tv_addstock.setVisibility(View.GONE);
			tv_delstock.setVisibility(View.GONE);
		} else if (hideAll) {
			tv_addstock.setVisibility(View.GONE);
			tv_delstock.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onInitBottomNavView() {
		iv_slipping_home = (ImageView) findViewById(R.id.btn_iv_sli_home);

		iv_slipping_more = (ImageView) findViewById(R.id.btn_iv_sli_more);

		iv_slipping_zx = (ImageView) findViewById(R.id.btn_iv_sli_zx);

		iv_slipping_hq = (ImageView) findViewById(R.id.btn_iv_sli_hq);

		iv_slipping_jy = (ImageView) findViewById(R.id.btn_iv_sli_jy);

		btn_home = (Button) findViewById(R.id.btn_home);
		btn_more = (Button) findViewById(R.id.btn_more);
		btn_zx = (Button) findViewById(R.id.btn_zx);
		btn_hq = (Button) findViewById(R.id.btn_hq);
		btn_jy = (Button) findViewById(R.id.btn_jy);

		ll_nav_bottom_bar = (LinearLayout) findViewById(R.id.ll_nav_bottom_bar);

		if (!mDisplayBottomNavBar) {
			if (ll_nav_bottom_bar != null) {
				ll_nav_bottom_bar.setVisibility(View.GONE);
			}
		} else {

			btn_home.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					KActivityMgr.goHome(KdsBaseActivity.this);
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			btn_more.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					showMorePopWindow();
					setBtnMoreSelected();
					NBSEventTraceEngine.onClickEventExit();
				}
			});

			btn_zx.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// Clicking the tab of the screen already shown does nothing; otherwise pending
					// posts on postFlag are cleared before navigating.
					if (getModeID() != KActivityMgr.HQ_MYSTOCK){
						Logger.getLogger().i("kdsbaseacti","zxuan");
						postFlag.removeCallbacks();
						goTo(KActivityMgr.HQ_MYSTOCK, null, -1, false); 
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			btn_hq.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					if (getModeID() != KActivityMgr.HQ_HQZS){
						postFlag.removeCallbacks();
						goTo(KActivityMgr.HQ_HQZS, null, -1, false);
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			btn_jy.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// Logged-in users go to the trade home or to position query, depending on the
					// enable_tradehome resource. Otherwise, when branch login is supported and no
					// departments are loaded yet, the department list is fetched first and
					// QSXXListener navigates once it answers.
					if (TradeUserMgr.isLogined()) {
						if (Res.getBoolean(R.bool.enable_tradehome)) {
							goTo(KActivityMgr.TRADE_HOME, null, -1, false);
						} else {
							goTo(KActivityMgr.TRADE_CCCX, null, -1, false);
						}
						
					} else {
						
						if(SysConfigs.isSupportYYBLogin()) {
							if(DepartmentMgr.getAllDeptNames() == null) {
								reqDeptInfo(1001, KdsBaseActivity.this);
							} else {
								goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
							}
							
						} else {
							goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
						}
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});

		}
	}
	
	/**
	 * 请求部门信息
	 * 
	 * @param targetModeID
	 * @param activity
	 */
	protected void reqDeptInfo(int targetModeID, Activity activity) {
		if (null == departmentListener) {
			departmentListener = new QSXXListener(activity);
		}
		showNetReqDialog(activity);
		departmentListener.targetModeID = targetModeID;
		XTReq.req_qslb("", SysConfigs.CPID, departmentListener, 0);
	}
	
	protected void initDeptInfo(final XTQSLBProtocol ptl) {
		DepartmentMgr.setDeptInfo(ptl);
	}

	protected QSXXListener departmentListener = null;

	/**
	 * Marks More as selected while its popup is open; the popup's dismiss listener calls
	 * setBottomNavState, which restores the highlight for modeID.
	 */
	private void setBtnMoreSelected() {
		iv_slipping_more.setVisibility(View.VISIBLE);
		iv_slipping_hq.setVisibility(View.GONE);
		iv_slipping_zx.setVisibility(View.GONE);
		iv_slipping_jy.setVisibility(View.GONE);

		btn_more.setSelected(true);
		btn_home.setSelected(false);
		btn_zx.setSelected(false);
		btn_hq.setSelected(false);
		btn_jy.setSelected(false);
	}

	protected void setMoreItems() {
	}

	/**
	 * A new popup is built on each click from MoreNavigationControl's texts and icons; subclasses
	 * attach item handlers through setMorePopWindowItemListener.
	 */
	protected void showMorePopWindow() {
		MoreNavigationPopupWindow morePopWindow = new MoreNavigationPopupWindow(
				this,
				MoreNavigationControl.getInstance().getTvs(), MoreNavigationControl.getInstance().getIvs());
		morePopWindow.show();
		setMorePopWindowItemListener(morePopWindow);
		morePopWindow.setOnDissmissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				setBottomNavState();
			}
		});
	}

	/** 设置更多菜单的监听器 */
	protected void setMorePopWindowItemListener(
			final MoreNavigationPopupWindow popWindow) {
	}

	protected void showOrHideBottomNavBar(boolean flag) {
		if (flag)
			ll_nav_bottom_bar.setVisibility(View.VISIBLE);
		else
			ll_nav_bottom_bar.setVisibility(View.GONE);
	}

	protected void showOrHideBottomMarquee(boolean flag) {
		if (flag)
			ll_marquee_bottom.setVisibility(View.VISIBLE);
		else
			ll_marquee_bottom.setVisibility(View.GONE);
	}

	protected void showOrHideTitle(boolean flag) {
		if (flag)
			ll_title_bar.setVisibility(View.VISIBLE);
		else
			ll_title_bar.setVisibility(View.GONE);
	}

	/**
	 * Clears every indicator and selection, then selects one tab by modeID. The checks run in
	 * order trade, market, my stock, margin trade, and the first match wins. A mode matching none
	 * leaves every tab unselected, and btn_home is never selected here.
	 */
	protected void setBottomNavState() {
		setMoreItems();
		iv_slipping_home.setVisibility(View.GONE);
		iv_slipping_more.setVisibility(View.GONE);
		iv_slipping_hq.setVisibility(View.GONE);
		iv_slipping_zx.setVisibility(View.GONE);
		iv_slipping_jy.setVisibility(View.GONE);
		btn_home.setSelected(false);
		btn_more.setSelected(false);
		btn_zx.setSelected(false);
		btn_hq.setSelected(false);
		btn_jy.setSelected(false);
		if (KActivityMgr.isTrade(modeID, true)) {
			iv_slipping_jy.setVisibility(View.VISIBLE);
			btn_jy.setSelected(true);
		} else if (KActivityMgr.isHangqing(modeID)) {
				iv_slipping_hq.setVisibility(View.VISIBLE);
				btn_hq.setSelected(true);
		} else if (KActivityMgr.isZixuan(modeID)) {
			iv_slipping_zx.setVisibility(View.VISIBLE);
			btn_zx.setSelected(true);
		} else if (KActivityMgr.isRZRQTrade(modeID, true)) {
			iv_slipping_jy.setVisibility(View.VISIBLE);
			btn_jy.setSelected(true);
		}
	}

	/**
	 * "FROM" is added only when from is positive and a bundle was passed; calls with a null bundle
	 * carry no source.
	 */
	@Override
	public void goTo(int targetID, Bundle bundle, int requestCode,
			boolean closeCurrentActivity) {
		if (from>0&&bundle!=null){
			bundle.putInt("FROM", from); // 传入来源
		}
		KActivityMgr.instance().goTo(currentSubTabView, targetID, bundle,
				requestCode, closeCurrentActivity);
	}

	@Override
	public void goBack() {
		KActivityMgr.goBack(this);
	}

	/**
	 * Always returns true, whatever hbCode does with the code list.
	 */
	public boolean HbZixuan(String codeList) {
		
		UserStockCodesMgr usc = UserStockCodesMgr.getInstance();
		usc.hbCode(codeList);
		return true;
	}

	@Override
	public void refresh() {
	}

	@Override
	public void fastTrade() {
		initPopupWindow();	
	}

	/**
	 * On dismiss the search dialog calls onResume directly, which re-registers the sub view and
	 * restarts both marquee loops.
	 */
	protected void showSearchDiolog() {

		SearchDialogNew searchDialog = new SearchDialogNew(this);
		searchDialog.show();
		searchDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				onResume();
			}
		});
	}

	/***
	 * 设置底部导航是否可见
	 * 
	 * @param visible
	 */
	protected void setBottomNavBarVisible(boolean visible) {
		mDisplayBottomNavBar = visible;
	}

	/***
	 * 设置盘旨是否可见
	 * 
	 * @param visible
	 */
	protected void setPanzhiMarqeeVisible(boolean visible) {
		mDisplayBottomMarqueeBar = visible;
	}

	protected void setEnableAddMyStock(boolean visible) {
		mEnableAddMyStock = visible;
	}

	protected void setJYTimerCurrent() {
		JYTimer.getInstance().setCurrentSubTabView(currentSubTabView);
	}

	protected void setJYRZRQTimerCurrent() {
		RZRQ_JYTimer.getInstance().setCurrentSubTabView(currentSubTabView);
	}
	
	/**
	 * 显示网络请求框，该方法与hide成对使用
	 */
	public void showNetReqDialog(Context context) {
		showNetReqDialog("正在请求数据....", context);
	}

	/**
	 * 显示网络请求框，该方法与hide成对使用
	 */
	public void showNetReqDialog(String msg, Context context) {
		if (null == pd) {
			pd = CustomProgressDialog.createDialog(context);
			pd.show();
		}else if(!pd.isShowing()){
			pd.show();
		}
	}
	
	/** 
	 * 隐藏网络请求框，该方法与show成对使用
	 */
	public void hideNetReqDialog() {
		if (null != pd) {
			pd.dismiss();
			pd = null;
		}
	}
	
	@Override
	protected void onPause() {
		hideNetReqDialog();
		if (ll_marquee_bottom != null) {
			ll_marquee_bottom.removeCallbacks(runMarq);
			ll_marquee_bottom.removeCallbacks(runReqSS);
		}
		super.onPause();
	}

	/**
	 * onSuccess casts the response to HQZXProtocol, so this listener must only receive index quote
	 * responses. The error callbacks do nothing, so the marquee keeps its last data and polling
	 * goes on.
	 */
	private class NetListener extends ProgressUINetReceiveListener {
		public NetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			MarqueeViewControl.initZSInfos((HQZXProtocol) ptl);
			// 完成指数行情数据的填充
			setZSInfo();
		}

		@Override
		protected void onServerError(NetMsg msg) {
		}

		@Override
		protected void onParseError(NetMsg msg) {
		}

		@Override
		protected void onConnError(NetMsg msg) {
		}

		@Override
		protected void onNetError(NetMsg msg) {
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
		}
	}

	private class QSXXListener extends UINetReceiveListener {
		public int targetModeID;

		public QSXXListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// An empty department list (count at or below 0) shows an error but still navigates.
			// FUNDS_DEFAULT is stored under "GO" in ViewParams.bundle and the user is sent to
			// login; any other target is opened directly.
			final XTQSLBProtocol qslb = (XTQSLBProtocol) ptl;
			if (qslb.resp_wCount2 <= 0) {
				hideNetReqDialog();
				SysInfo.showMessage(activity, Res.getString(R.string.err_net_querydept));
			} else {
				initDeptInfo(qslb);
				hideNetReqDialog();
			}
			if(targetModeID == KActivityMgr.FUNDS_DEFAULT){
				ViewParams.bundle.putInt("GO", targetModeID);
				goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
			}else{
				goTo(targetModeID, null, -1, false);
			}
		}

		/**
		 * Every failure path hides the dialog, shows the same error, and falls back to the login
		 * screen whatever targetModeID was.
		 */
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(activity, Res.getString(R.string.err_net_querydept));
			goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(activity, Res.getString(R.string.err_net_querydept));
			goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(activity, Res.getString(R.string.err_net_querydept));
			goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(activity, Res.getString(R.string.err_net_querydept));
			goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(activity, Res.getString(R.string.err_net_querydept));
			goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
		}
	}
	
	protected void onTitleLeftButtonClick(View v){
		goBack();
	}
	

	protected void onTitleRightButtonClick(View v){
		
	}

	// 保存kdsId及游客状态
	protected void saveKdsId(String kdsId, boolean isGuest) {
		// Works only when the push service is enabled; the guest flag is cleared for a real user
		// and never set to true here.
		if (KConfigs.hasPushService) {
			Logger.getLogger().d("Login.First", String.format("保存kdsId,kdsid:%s,游客:%s", kdsId, isGuest));
			final UserLoginControler userCtrl = UserLoginControler.getInstance();
			userCtrl.setKdsId(kdsId);
			if(!isGuest)
				userCtrl.setIsGuest(false);
		}
	}
	
	protected void openUmeng(){
	}
}
