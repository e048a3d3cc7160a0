/*
 * Shows the user's saved stock list as a quote table and keeps the saved codes in step with a
 * server copy before loading quotes. On resume it either loads quotes straight away or first sends
 * a download sync, and SyncStockListener ends that sync with req(false). req asks for quotes of
 * the codes held by GGTUserStockMgr, and UserStockListener fills hqData and colors for the list.
 * An upload sync may follow a quote load when the server version string sorts before the local
 * one. During trading time the runHQZX runnable reruns req(true) on a fixed delay whenever the
 * auto refresh flag is set.
 */
package com.fennovik.android.phone.activity.hq;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.android.phone.pgsbar.TitleProgressBarUtil;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.popupwindow.UserStockPopupWindow;
import com.fennovik.android.phone.userstock.GGTUserStockMgr;
import com.fennovik.android.phone.userstock.GGTUserStockUtil;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.android.phone.viewcontrol.UserStockViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.DLZXGTBProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

import java.util.Calendar;
import java.util.TimeZone;

public class GGTUserStockActivity extends HQListActivity {
	private UserStockPopupWindow topPopupWindow;
	private UserStockListener listener;
	private SyncStockListener syncListener;

	/**
	 * True when the last sync request sent was a download: reqSyncDownStock sets it and
	 * reqSyncUploadStock clears it. SyncStockListener's failure path reloads quotes only in the
	 * download case.
	 */
	boolean isSyncStockDownload = false;

	/**
	 * Market of the row last tapped or long-pressed, parsed from column 15. delZiXuan reads it
	 * together with stockCode, so it names the right stock only after onContextItemSelected has
	 * run for that row.
	 */
	private short marketId;

	/**
	 * Set by UserStockListener from the request's sort flag: true only when req_bSort is 0. When
	 * it is false, onCreateContextMenu disables items 103 and 104.
	 */
	private boolean enableMoveMyStock = false;

	/**
	 * Dispatches taps from the title bar and the top tab row by view id. The NBSEventTraceEngine
	 * enter and exit calls bracket every branch.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			int id = v.getId();
			if (id == R.id.btn_right) {
				showSearchDiolog();

			} else if (id == R.id.btn_back) {
				KActivityMgr.goHome(GGTUserStockActivity.this);
			} else if (id == R.id.btn_edit) {// 编辑
				KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_userStock), "自选管理");
				goTo(KActivityMgr.HQ_GGT_MYSTOCK_EDIT, null, -1, false);
			} else if (id == R.id.btn_title_refresh) {
				refresh();

			}
			else if (v.getId() == R.id.btn_zxg)
			{
				KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_userStock), "沪深自选");
				// Switches to the other stock-list screen. The tab for this screen, btn_ggt_zxg,
				// is marked selected in onInitContentView.
				goTo(KActivityMgr.HQ_MYSTOCK, null, -1, true);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	/**
	 * Fixes the table shape: each row holds 17 strings and 15 colour cells, and this class reads
	 * name at 0, code at 1, market id at 15 and stock type at 16. pxField 0 and status -1 are sent
	 * as the sort field and sort state in reqMyStock.
	 */
	public GGTUserStockActivity() {
		super();
		modeID = KActivityMgr.HQ_GGT_MYSTOCK;
		dataLen = 17;
		showDataLen = 15;

		pxField = 0;
		mTitleCurrentClickIndexStatus = -1;

		setEnableAddMyStock(false);// 不支持添加自选

	}

	@Override
	protected int getLayoutId() {
		return R.layout.userstock;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title view is inflated and wired only once; later calls reuse it but still hand it
		// to setTitleView.
		if (titleView == null) {

			LayoutInflater mInflater = getLayoutInflater();
			titleView = (RelativeLayout) mInflater.inflate(R.layout.title_userstock, null);

			// 标题
			TextView tvTitle = (TextView) titleView.findViewById(R.id.tv_title);
			tvTitle.setText("自选股");

			// 右按钮
			btn_title_right = (Button) titleView.findViewById(R.id.btn_right);
			// 左按钮
			btn_title_left = (Button) titleView.findViewById(R.id.btn_back);

			btn_title_right.setOnClickListener(onClickListener);
			btn_title_left.setOnClickListener(onClickListener);

			Button btn_title_refresh = (Button) titleView.findViewById(R.id.btn_title_refresh);
			btn_title_refresh.setOnClickListener(onClickListener);

		}
		setTitleView(titleView);

	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		findViewById(R.id.iv_hq_slv_head_column1).setVisibility(View.GONE);
		LinearLayout ll_top = (LinearLayout) findViewById(R.id.rl_userstock_top);
		ll_top.setVisibility(View.VISIBLE);
		Button btn_zxg = (Button) findViewById(R.id.btn_zxg);
		Button btn_ggt_zxg = (Button) findViewById(R.id.btn_ggt_zxg);
		Button btn_edit = (Button) findViewById(R.id.btn_edit);

		// Marks this screen's tab as selected. btn_ggt_zxg gets no click listener, so tapping it
		// does nothing here.
		btn_ggt_zxg.setSelected(true);
		btn_ggt_zxg.setVisibility(View.VISIBLE);
		btn_zxg.setOnClickListener(onClickListener);
		btn_edit.setOnClickListener(onClickListener);

		// Both network listeners are created here, and req and the sync methods pass them on, so
		// they are null until this has run.
		listener = new UserStockListener(this);
		syncListener = new SyncStockListener(this);
	}

	@Override
	public void hideNetReqDialog() {
		// Progress shows in the title bar rather than in a dialog. showNetReqDialog ignores its
		// context argument and starts the same bar.
		TitleProgressBarUtil.getInstance().stop(this);
	}

	public void showNetReqDialog(Context context) {
		TitleProgressBarUtil.getInstance().start(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// NumberUtils.toInt turns the stored strings of columns 15 and 16 into numbers before the
		// narrowing cast to short.
		String stockCode = hqData[position][1];
		marketId = (short) NumberUtils.toInt(hqData[position][15]);
		short stockType = (short) NumberUtils.toInt(hqData[position][16]);
		// Every value for the intraday screen goes through the shared ViewParams.bundle. setIndex
		// stores the row position for the list that UserStockListener passed to
		// KActivityMgr.setStockData.
		ViewParams.bundle.putString("STOCKTYPE", "ZIXUAN");

		KActivityMgr.setIndex(position);
		ViewParams.bundle.putString("HQ_STOCKNAME", hqData[position][0]);
		ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
		ViewParams.bundle.putShort("HQ_MARKETID", marketId);
		ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
		ViewParams.bundle.putInt("HQ_FROM", 2);


		goTo(KActivityMgr.HQ_FENSHI, ViewParams.bundle, -1, false);
		NBSEventTraceEngine.onItemClickExit(view, position);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// Ids 105 and 106 are buy and sell. Both stay in the menu but are disabled when canTrade
		// rejects the stock type from column 16.
		menu.add(0, 105, 0, Res.getString(R.string.stock_buy));
		menu.add(0, 106, 0, Res.getString(R.string.stock_sell));
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

		int selectIdx = info.position;
		short stockType = (short) NumberUtils.toInt(hqData[selectIdx][16]);

		if (!canTrade(stockType)) {
			MenuItem itmBuy = menu.findItem(105);
			itmBuy.setEnabled(false);
			MenuItem itmSell = menu.findItem(106);
			itmSell.setEnabled(false);
		}
		// Items 103 and 104 are disabled only if the menu already holds them, since this method
		// adds just 105 and 106; the null checks keep findItem misses harmless.
		if (!enableMoveMyStock) {
			MenuItem item = menu.findItem(103);
			if (item != null) {
				item.setEnabled(false);
			}
			item = menu.findItem(104);
			if (item != null) {
				item.setEnabled(false);
			}
		}

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Stores the long-pressed row's code and market in the stockCode and marketId fields
		// before handling the item, so a later delZiXuan acts on this same row.
		final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		int pos = info.position;
		stockCode = hqData[pos][1];
		short stockType = (short) NumberUtils.toInt(hqData[pos][16]);
		marketId = (short) NumberUtils.toInt(hqData[pos][15]);
		String sName = hqData[pos][0];
		int id = item.getItemId();
		switch (id) {
		case 105:
		case 106:
			if (canTrade(stockType)) {
				// 买,卖
				ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
				// JY_MM carries the direction: 0 for id 105 and 1 for id 106.
				ViewParams.bundle.putInt("JY_MM", id == 105 ? 0 : 1);


				ViewParams.bundle.putString("HQ_STOCKNAME", sName);

				// With no trade login the order goes to the login screen first, otherwise straight
				// to the order screen. For a stock that canTrade rejects, neither happens.
				if (!TradeUserMgr.isLogined()) {
					// 交易未登录
					ViewParams.bundle.putInt("GO", 3);// 跳到下单界面

					goTo(KActivityMgr.TRADE_LOGIN, ViewParams.bundle, -1, false);
				} else {
					goTo(KActivityMgr.JY_GGT_TRADE, ViewParams.bundle, -1, false);
				}
				
			}
			
			
			break;

		}

		// Every id, including 105 and 106, is also handed to the base class.
		return super.onContextItemSelected(item);
	}

	private void initPopupWindow(View v) {
		topPopupWindow = new UserStockPopupWindow(this, v);
	}

	private void showPopupWindow() {
		topPopupWindow.show();
	}

	@Override
	protected void onResume() {
		super.onResume();


		// Logs the adjusted date from SysConfigs.getFixedDate next to the device clock read in the
		// GMT+08:00 zone.
		Logger.getLogger().d("Login.First", String.format("调整后时间：%s", DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate())));
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
		Logger.getLogger().d("Login.First", String.format("调整前时间：%s", DateUtils.format_YYYYMMDDHHMMSS(cal.getTime())));
		// With syncing paused, quotes load from the locally saved codes only. Otherwise the saved
		// server version is overwritten first, and then a download sync runs.
		if (KConfigs.isShutUpdateUserStock) {// 暂停同步自选股
			req(false);
		} else {
			GGTUserStockUtil.saveServerDateVersion("");
			reqSyncDownStock();// 同步下载自选股
		}

		// The timed refresh runs only within trading time. Outside it, pending posts are removed,
		// so the list changes only on a manual refresh.
		if (SysConfigs.duringGGTTradeTime()) {
			postFlag.addFlag(slv_hq, runHQZX);
			postFlag.allPost();
		} else {
			postFlag.removeCallbacks();
		}
		// Market id 33 is set on the adapter here and again after every quote response.
		hqSLVAdapter.setMarketId((short) 33);

	}

	@Override
	protected void req(boolean isAutoRefresh) {
		// selCodes returns codes at index 0 and market ids at index 1. An empty code string means
		// there are no saved stocks.
		String codes = GGTUserStockMgr.getInstance().selCodes()[0];
		if (StringUtils.isEmpty(codes)) {
			// Only a user-started load shows the empty-list message and tries an upload sync; a
			// timer refresh just clears the table quietly.
			if (!isAutoRefresh) {
				SysInfo.showMessage(this, "当前没有港股通自选股，请添加");
				reqSyncUploadStock();// 同步完（会有提示），查询是否有新的自选股票，有的话请求行情
			}
			clearScreen();
		} else {
			showNetReqDialog(this);
			reqMyStock();
		}
	}

	/**
	 * 请求我的自选股数据
	 */
	private void reqMyStock() {
		// Auto refresh stays off until UserStockListener answers, so the timer cannot send an
		// overlapping request. beginIndex 0 makes the new data start from the first row.
		setCanAutoRefresh(false);
		beginIndex = 0;
		String codes = GGTUserStockMgr.getInstance().selCodes()[0];
		String marketids = GGTUserStockMgr.getInstance().selCodes()[1];
		Logger.getLogger().d("Hangqing", String.format("查询港股通自选，%s | %s", codes, marketids));

		// Sends the code string and its character length, the sort field and sort state, and the
		// market ids; UserStockListener receives the answer.
		UserStockReq.reqHGT(codes, codes.length(), (byte) pxField, mTitleCurrentClickIndexStatus, marketids, listener, "hq_ggt_zx", false, false);
	}

	/**
	 * 同步下载自选股
	 */
	private void reqSyncDownStock() {
		
		// With no user name there is no account to sync, so quotes load from the local codes.
		String usrName = GGTUserStockMgr.getUserName();
		setCanAutoRefresh(false);
		if (StringUtils.isEmpty(usrName)) {
			req(false);
		} else {
			showNetReqDialog(this);
			String server_date_version = GGTUserStockUtil.getServerDateVersion();// 服务端时间
			String local_date_version = GGTUserStockUtil.getLocalDateVersion();
			System.out.println("下载自选，server_date_version:" + server_date_version);
			System.out.println("下载自选，local_date_version:" + local_date_version);
			// The download is skipped only when neither first-sync nor first-login applies and the
			// server version string sorts at or before the local one. For equal strings compareTo
			// gives 0, so quotes load at once. compareTo is lexicographic and follows time order
			// only for strings with the same fixed-width digit layout.
			if (!GGTUserStockUtil.isFirstTimeSync(server_date_version) && !GGTUserStockUtil.isFirstTimeToLog() && server_date_version.compareTo(local_date_version) <= 0) {
				// 服务端版本不比本地新，直接请求行情
				hideNetReqDialog();
				req(false);
			} else {
				String[] GroupCode = new String[] { "999" };// 默认分组代码 String[]
															// 代码最大值为999（板块自选）
				String[] GroupName = new String[] { "" };// 分组名称 String[]
				String[] GroupType = new String[] { "S" };// 分组类型(保留) String[]
															// 个股：S 板块：C
				String[] incFlag = new String[] { "" };// 添加/删除标志 String[]
														// 0：删除 1：添加
														// [不同代码可不同状态]
				System.out.println("1 同步下载请求00" + usrName);
				// Request type 0 asks for the server's list, with the code, market and version
				// arrays sent empty. SyncStockListener's download branch handles the response.
				String ReqType = "0";
				UserStockReq.hq_zx_tb(usrName, "4", ReqType, SysConfigs.CPID, (short) 1, new String[] { "" }, new String[] { "" }, new String[] { "" }, GroupCode, GroupName,
						GroupType, incFlag, syncListener, Res.getInteger(R.dimen.hangqing_zxgtb_version));
				// Marks this as a download, so a failed response still falls back to req(false).
				isSyncStockDownload = true;

			}

		}

	}

	/**
	 * 同步上报自选股
	 */
	private void reqSyncUploadStock() {
		// An upload is sent only when it is required, a user name exists and this is not the first
		// login. When isRequiredSyncUploadStock returns false, the auto refresh flag is left
		// unchanged.
		if (GGTUserStockUtil.isRequiredSyncUploadStock()) {
			
			String usrName = GGTUserStockMgr.getUserName();
			if (StringUtils.isEmpty(usrName)) {
				setCanAutoRefresh(true);
			} else {
				String server_date_version = GGTUserStockUtil.getServerDateVersion();// 服务端时间
				String local_date_version = GGTUserStockUtil.getLocalDateVersion();
				System.out.println("上传港股通自选，server_date_version:" + server_date_version);
				System.out.println("上传港股通自选，local_date_version:" + local_date_version);
				if (GGTUserStockUtil.isFirstTimeToLog()) {// 第一次登陆，不上报
					setCanAutoRefresh(true);
				} else {
					// The progress bar starts before the version check, so the not-newer branch
					// below must stop it again.
					showNetReqDialog(this);
					String[] GroupCode = new String[] { "999" };// 默认分组代码 String[]
																// 代码最大值为999（板块自选）
					String[] GroupName = new String[] { "" };// 分组名称 String[]
					String[] GroupType = new String[] { "S" };// 分组类型(保留)
																// String[]
																// 个股：S
																// 板块：C
					String[] incFlag = new String[] { "0" };// 添加/删除标志
															// String[] 0：删除
															// 1：添加
															// [不同代码可不同状态]
					int result = server_date_version.compareTo(local_date_version);
					// 判断服务端时间是否小于本地时间，如果小于，则进行同步
					if (result < 0) {// 小于，同步上传
						System.out.println("同步上传请求");
						// Request type 1 sends the code string and market string from selCodes,
						// each as a single-element array, stamped with the local version.
						String ReqType = "1";
						String[] CodeList = new String[] { GGTUserStockMgr.getInstance().selCodes()[0] };
						String[] MarketList = new String[] { GGTUserStockMgr.getInstance().selCodes()[1] };
						String[] dateVersion = new String[] { local_date_version };
						setCanAutoRefresh(false);
						UserStockReq.hq_zx_tb(usrName, "4", ReqType, SysConfigs.CPID, (short) 1, CodeList, MarketList,dateVersion, GroupCode, GroupName, GroupType, incFlag,
								syncListener, Res.getInteger(R.dimen.hangqing_zxgtb_version));
						// Clearing the flag means a failed upload does not reload quotes. On
						// success, the listener reads the new server version from the response.
						isSyncStockDownload = false;
					} else {// 大于或者等于，不上传
						hideNetReqDialog();
						setCanAutoRefresh(true);
					}
					
				}
				
			}

		}

	}

	@Override
	public void refresh() {
		// Timer and title-button refreshes both pass true, so an empty list is cleared without a
		// message or a sync.
		req(true);

	}

	@Override
	protected void onPause() {
		hideNetReqDialog();
		SysInfo.closePopupWindow();
		super.onPause();
	}

	@Override
	public boolean delZiXuan() {
		// On yes, deletes the stockCode and marketId last stored by onContextItemSelected. The
		// short market id becomes text by concatenation, so 33 becomes "33". It then shows the
		// result and reloads with req(true) whether or not the delete worked.
		DialogMgr.showDialog(this, Res.getString(R.string.hq_mystock_del),
				Res.getString(R.string.hq_mystock_del_prompt), Res.getString(R.string.hq_mystock_del_yes),
				Res.getString(R.string.hq_mystock_del_cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						boolean result = GGTUserStockMgr.getInstance().delCode(stockCode, marketId + "");
						if (result) {
							SysInfo.showMessage(getCurrentAct(), Res.getString(R.string.hq_mystock_del_ok));
						} else {
							SysInfo.showMessage(getCurrentAct(), Res.getString(R.string.hq_mystock_del_fail));
						}
						req(true);
					}
				}, null);

		// Returns true at once; the delete happens later, in the dialog callback.
		return true;
	}

	/**
	 * 清空屏幕数据
	 */
	private void clearScreen() {
		// Empties the table with a zero-row array of the usual width and resets the list view; req
		// uses this when no codes are saved.
		slv_hq.reSet();
		hqSLVAdapter.setDatas(new String[0][dataLen], colors, -1);
		hqSLVAdapter.notifyDataSetInvalidated();
	}

	@Override
	protected void setMoreItems() {
		// Labels and icons are matched by index, and their order must match positions 0 to 3 in
		// setMorePopWindowItemListener.
		String[] tvs = new String[] { "最近浏览", "综合排名", "资讯中心", "设置" };
		int[] ivs = new int[] { R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zhpm, R.drawable.more_navi_item_zxzx, R.drawable.more_navi_item_shezhi };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);

	}

	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				if (position == 0) {
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				} else if (position == 1) {
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				} else if (position == 2) {
					goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
				} else if (position == 3) {
					goTo(KActivityMgr.HOME_SETTING, null, -1, false);
				}
				popWindow.dismiss();
				NBSEventTraceEngine.onItemClickExit(view, position);

			}
		});
	}

	/**
	 * Handles both sync directions. The request type echoed back in the protocol, "1" for upload,
	 * picks the branch.
	 */
	private class SyncStockListener extends UINetReceiveListener {
		public SyncStockListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aptl) {
			DLZXGTBProtocol ptl = (DLZXGTBProtocol) aptl;
			// 上报(版本号)
			if("1".equals(ptl.req_ReqTeyp)){
				System.out.println("收到上传同步响应 000");
				if (ptl.req_nDateTimeVersion_s != null && ptl.req_nDateTimeVersion_s.length >= 1) {
					GGTUserStockUtil.saveServerDateVersion(ptl.req_nDateTimeVersion_s[0]);// 最后接收的时间
				}
				hideNetReqDialog();
				setCanAutoRefresh(true);
			} else {
					// When the server's command version is 1 or more, the reply carries grouped
					// lists with their own version. Group 0 is applied only when its version
					// string sorts after the local one.
					if (ptl.getCmdServerVersion() >= 1) {
						String server_date_version = GGTUserStockUtil.getServerDateVersion();// 服务端时间
						String local_date_version = GGTUserStockUtil.getLocalDateVersion();
						System.out.println(String.format("收到下载同步响应,server_ver:%s,local_version:%s,count:%s", server_date_version, local_date_version,
								ptl.resp_wGroupCount));
						if (ptl.resp_wGroupCount > 0) {
							server_date_version = ptl.resp_nDateTimeVersion_s[0];// 服务端最新时间
							System.out.println("===========================服务器下发版本号：" + server_date_version);
							int result = server_date_version.compareTo(local_date_version);
							// 服务端版本比本地新，则保存服务端下发的自选股
							if (result > 0) {// 大于
								// Group 0's codes, markets and version are passed to addAll.
								GGTUserStockMgr.getInstance().addAll(ptl.resp_ZXCodeList_s[0], ptl.resp_ZXMarketList_s[0], ptl.resp_nDateTimeVersion_s[0]);

								// On a first sync, the fixed date from SysConfigs replaces the
								// server's version before it is saved locally and as the server
								// version.
								if (GGTUserStockUtil.isFirstTimeSync(local_date_version)) {// 首次同步
									server_date_version = DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate());
									GGTUserStockUtil.saveServerDateVersion(DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate()));
								}

								GGTUserStockUtil.saveLocalDateVersion(server_date_version);// 保存本地版本号
							}
							// Runs for any positive group count, so the server version is saved
							// even when the local list was kept.
							GGTUserStockUtil.saveServerDateVersion(server_date_version);// 服务端时间
						}
					} else {
						// Below command version 1, the version comes from the request fields, or
						// from the fixed date on a first sync. It is saved as both local and
						// server version before the flat code and market lists are stored.
						System.out.println(String.format("收到下载同步响应,req_ver:%s,count:%s", ptl.req_nDateTimeVersion_s[0], ptl.resp_wGroupCount));
						String tmpVersion;
						if (GGTUserStockUtil.isFirstTimeSync(ptl.req_nDateTimeVersion_s[0])) {// 首次同步
							tmpVersion = DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate());
						} else {
							tmpVersion = ptl.req_nDateTimeVersion_s[0];
						}
						GGTUserStockUtil.saveLocalDateVersion(tmpVersion);
						GGTUserStockUtil.saveServerDateVersion(tmpVersion);// 服务端时间
						// 处理数据，保存
						GGTUserStockMgr.getInstance().addAll(ptl.resp_sCodeList, ptl.resp_sMarketList,
								tmpVersion);
					}
					// Both download paths end here, so quotes load only after the saved codes and
					// versions are updated.
					hideNetReqDialog();
					req(false);// 在保存完信息，并且时间戳更新完毕之后，请求自选股行情
				
			}

		}

		@Override
		protected void onShowStatus(int code, NetMsg netMsg) {
			// On any non-success status the progress stops and auto refresh is turned back on. A
			// failed download still loads quotes from the local codes.
			if (code != UINetReceiveListener.SUCCESS) {
				hideNetReqDialog();
				if (isSyncStockDownload) {
					req(false);
				}
				setCanAutoRefresh(true);
			}

		}
	}

	private class UserStockListener extends UINetReceiveListener {
		public UserStockListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol ptl) {

			// Allocates fresh arrays sized by the returned row count; for example, 3 stocks give a
			// 3x17 data array and a 3x15 colour array. UserStockViewControl then fills both.
			HQZXProtocol hqzxProtocol = (HQZXProtocol) ptl;
			hqData = new String[hqzxProtocol.resp_wCount][dataLen];
			colors = new int[hqzxProtocol.resp_wCount][showDataLen];
			UserStockViewControl.userStockDataGGT(hqzxProtocol, hqData, colors);
			hqSLVAdapter.setMarketId((short) 33);
			setDatas(hqData, colors, beginIndex);

			// Publishes the rows to KActivityMgr under the ZIXUAN tag, the same tag onItemClick
			// puts in the bundle.
			KActivityMgr.setStockData(hqzxProtocol, hqzxProtocol.resp_wCount, "ZIXUAN", 0);
			hqSLVAdapter.notifyDataSetChanged();

			if (hqzxProtocol.req_bSort == 0) {
				enableMoveMyStock = true;// 请求数据为默认数据,可以进行移动
			} else {
				enableMoveMyStock = false;// 非默认数据,不能进行移动,那么对应的右键菜单"上移","下移",不可用.
			}

			hideNetReqDialog();
			setCanAutoRefresh(true);
			// When rows came back but neither saved version has been set by a sync, the fixed date
			// is stored as the local version.
			if (hqzxProtocol.resp_wCount > 0) {
				String server_date_version = GGTUserStockUtil.getServerDateVersion();
				String local_date_version = GGTUserStockUtil.getLocalDateVersion();
				if (GGTUserStockUtil.isFirstTimeSync(server_date_version) && GGTUserStockUtil.isFirstTimeSync(local_date_version)) {
					GGTUserStockUtil.saveLocalDateVersion(DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate()));
				}
			}

			// Unless KConfigs.isTimingUploadUserStock is set, each successful load is followed by
			// an upload check.
			if (!KConfigs.isTimingUploadUserStock) {// 是否定时上报自选
				reqSyncUploadStock();// 同步完（会有提示），查询是否有新的自选股票，有的话请求行情
			}
		}

		@Override
		protected void onShowStatus(int code, NetMsg netMsg) {
			if (code != UINetReceiveListener.SUCCESS) {
				hideNetReqDialog();
				// A failed quote load leaves auto refresh off, so runHQZX keeps rescheduling but
				// sends nothing until another path sets the flag again.
				setCanAutoRefresh(false);
			}

		}
	}

	/**
	 * Each run refreshes only if allowed, then reposts itself on the list view after the
	 * configured refresh interval. The loop therefore lasts until the posts are removed.
	 */
	private Runnable runHQZX = new Runnable() {
		@Override
		public void run() {
			// 定时刷新
			if (isCanAutoRefresh)
				req(true);
			slv_hq.postDelayed(runHQZX, Configs.getInstance().getHqRefreshTimes());
		}
	};
}
