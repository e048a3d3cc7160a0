/*
 * Shows the user's own stock list with live quotes, keeping that list in step with a server copy
 * through timestamp versions that UserStockUtil stores. On resume it either queries quotes
 * directly or first sends a sync download, and that download's response always ends in a quote
 * query. Quote responses arrive in UserStockListener, which fills hqData and colors and may then
 * send a sync upload; sync responses arrive in SyncStockListener, which updates both versions and
 * the stored list. While trading time holds, a self-reposting Runnable refreshes the list, gated
 * by an auto-refresh flag that requests clear and responses set again.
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
import com.fennovik.android.phone.userstock.UserStockMgr;
import com.fennovik.android.phone.userstock.UserStockUtil;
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

/**
 * 自选股
 * 
 */
public class UserStockActivity extends HQListActivity {
	/**
	 * Market id of the last row tapped or long-pressed; delZiXuan pairs it with stockCode to pick
	 * the entry to remove.
	 */
	private short marketId; // 市场代码	
	private UserStockListener listener; // 监听
	private UserStockPopupWindow topPopupWindow; // 弹窗
	private SyncStockListener syncListener;
	/**
	 * True after a sync download is sent and false after an upload, so a failed sync response
	 * knows whether to fall back to a plain quote query.
	 */
	boolean isSyncStockDownload = false;
	/**
	 * Set by each quote response (true only when req_bSort is 0) and read when the context menu is
	 * built, to disable moving rows in a sorted list.
	 */
	private boolean enableMoveMyStock;
	
	/**
	 * Each hqData row has 17 columns, 15 of them shown; columns 15 and 16 hold market id and stock
	 * type for the click handlers. pxField and mTitleCurrentClickIndexStatus are the sort
	 * arguments sent by reqMyStock.
	 */
	public UserStockActivity() {
		modeID 					= KActivityMgr.HQ_MYSTOCK;
		dataLen 				= 17;
		showDataLen 			= 15;
		pxField 				= 0;
		mTitleCurrentClickIndexStatus = -1;
		enableMoveMyStock 		= true;
		setEnableAddMyStock(false);//用户已在自选股中不能再添
	}

	protected int getLayoutId() {
		return R.layout.userstock;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title view is inflated once and reused; all three title buttons share
		// onClickListener.
		if (titleView == null) {
			LayoutInflater layoutInflater = getLayoutInflater();
			titleView = (RelativeLayout) layoutInflater.inflate(R.layout.title_userstock, null);
			TextView tv = (TextView) titleView.findViewById(R.id.tv_title);
			tv.setText("自选股"); 
			btn_title_right = (Button) titleView.findViewById(R.id.btn_right);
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
		//隐藏列表头第一列
		findViewById(R.id.iv_hq_slv_head_column1).setVisibility(View.GONE);
		LinearLayout rl_top = (LinearLayout) findViewById(R.id.rl_userstock_top);
		rl_top.setVisibility(View.VISIBLE);
		Button btn_zxg 		= (Button) findViewById(R.id.btn_zxg);
		Button btn_ggt_zxg 	= (Button) findViewById(R.id.btn_ggt_zxg);
		// The port-connect list button is shown only when the config flag is set, but its listener
		// is attached either way.
		if (Res.getBoolean(R.bool.kconfigs_isSupportGGT)) {
			btn_ggt_zxg.setVisibility(View.VISIBLE);
		}
		btn_ggt_zxg.setOnClickListener(onClickListener);
		Button btn_edit = (Button) findViewById(R.id.btn_edit);
		btn_zxg.setSelected(true);
		btn_edit.setOnClickListener(onClickListener);
		// Both listeners are kept as fields, so every quote and sync request reuses the same
		// instance.
		listener 	= new UserStockListener(this);
		syncListener = new SyncStockListener(this);
	}

	@Override
	public void hideNetReqDialog() {
		// Network progress appears in the title bar rather than as a dialog; showNetReqDialog
		// starts it the same way.
		TitleProgressBarUtil.getInstance().stop(this);
	}
	
	@Override
	public void showNetReqDialog(Context context) {
		TitleProgressBarUtil.getInstance().start(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// Row layout used throughout: column 0 is the name, 1 the code, 15 the market id, 16 the
		// stock type, with the last two parsed from strings and narrowed to short.
		String stockCode 	= hqData[position][1];
		marketId 			= (short) NumberUtils.toInt(hqData[position][15]);
		short stockType 	= (short) NumberUtils.toInt(hqData[position][16]);
		ViewParams.bundle.putString("STOCKTYPE", "ZIXUAN");
		KActivityMgr.setIndex(position);
		ViewParams.bundle.putString("HQ_STOCKNAME", hqData[position][0]);
		ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
		ViewParams.bundle.putShort  ("HQ_MARKETID", marketId);
		ViewParams.bundle.putShort  ("HQ_STOCKTYPE", stockType);
		ViewParams.bundle.putInt    ("HQ_FROM", 2); // 标识从个股或自选列表到即时行情・
		goTo(KActivityMgr.HQ_FENSHI, ViewParams.bundle, -1, false); 
		NBSEventTraceEngine.onItemClickExit(view, position);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// Buy (105) and sell (106) are always added, then disabled when canTrade rejects the row's
		// stock type.
		menu.add(0, 105, 					0, Res.getString(R.string.stock_buy));
		menu.add(0, 106, 					0, Res.getString(R.string.stock_sell));
		int selectIdx = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
		short stockType = (short) NumberUtils.toInt(hqData[selectIdx][16]);
		if(!canTrade(stockType)){
			menu.findItem(105).setEnabled(false);
			menu.findItem(106).setEnabled(false);
		}
		if(!enableMoveMyStock){
			// Move-up and move-down items are looked up by ids 103 and 104 and disabled only if
			// found, which guards against a null lookup.
			MenuItem moveUp = menu.findItem(103);
			MenuItem moveDown = menu.findItem(104);
			if (moveUp != null) {
				moveUp.setEnabled(false);
			}
			if (moveDown != null) {
				moveDown.setEnabled(false);
			}
		}
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		int pos = menuInfo.position;
		String stockCode 	= hqData[pos][1];
		// Copied into the field so delZiXuan can later delete the long-pressed row.
		this.stockCode = stockCode;
		short stockType 	= (short) NumberUtils.toInt(hqData[pos][16]);
		marketId 			= (short) NumberUtils.toInt(hqData[pos][15]);
		String stockName 	= hqData[pos][0];
		int itemId = item.getItemId();
		switch (itemId) {
		case 105:
		case 106:
			if(canTrade(stockType)){
				ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
				// JY_MM is 0 for buy (105) and 1 for sell (106). When not logged in, the login
				// screen opens with GO set to the trade screen as its next target.
				ViewParams.bundle.putInt("JY_MM", itemId == 105 ? 0 : 1);
				ViewParams.bundle.putString("HQ_STOCKNAME", stockName);
				if (!TradeUserMgr.isLogined()) {
					ViewParams.bundle.putInt("GO", KActivityMgr.TRADE_BUY_SALE);
					goTo(KActivityMgr.TRADE_LOGIN, ViewParams.bundle, -1, false);
				} else {
					goTo(KActivityMgr.TRADE_BUY_SALE, ViewParams.bundle, -1, false); 
				}
			}
			break;
		default:
			break;
		}
		// Items other than 105 and 106 are left to the superclass.
		return super.onContextItemSelected(item);
	}
	
	/**
	 * 初始化弹窗
	 * 
	 * @param view
	 */
	private void initPopupWindow(View view) {
		topPopupWindow = new UserStockPopupWindow(this, view);
	}

	/**
	 * 显示弹窗
	 */
	private void showPopupWindow(){
		topPopupWindow.show();
	}
	
	/**
	 * 同步并请求自选股，交易时段内自动刷新
	 */
	protected void onResume() {
		super.onResume();
		// Both log lines only record the adjusted and GMT+8 times; they do not affect the flow.
		Logger.getLogger().d("Login.First", String.format("调整后时间：%s", DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate())));
		Calendar gmtCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
		Logger.getLogger().d("Login.First", String.format("调整前时间：%s", DateUtils.format_YYYYMMDDHHMMSS(gmtCal.getTime())));
		// With updates shut off, no sync runs and quotes are queried at once. Otherwise the saved
		// server version is reset before the download, so that branch decides from the reset
		// value.
		if(KConfigs.isShutUpdateUserStock){
			req(false);
		}else{
			UserStockUtil.saveServerDateVersion("");//reset server version
			//sync stock download
			reqSyncDownStock();
		}
		//判断是否位于指定交易时间段
		if (SysConfigs.duringTradeTime()) {
			// runHQZX is posted only during trading time; outside it, pending callbacks are
			// removed.
			postFlag.addFlag(slv_hq, runHQZX);// 自动刷新
			postFlag.allPost();
		} else {
			postFlag.removeCallbacks();
		}
	}
	
	/**
	 * 请求自选股
	 */
	protected void req(boolean isAutoRefresh) {
		// selCodes returns the joined codes at index 0 and market ids at index 1; an empty code
		// string means there are no stocks. On auto refresh the message and the upload are
		// skipped, and the screen is only cleared.
		String str = (UserStockMgr.getInstance().selCodes())[0];
		if (StringUtils.isEmpty(str)) {
			if (!isAutoRefresh) {
				SysInfo.showMessage(this, "当前没有自选股，请添加");
				//按初始化需要，没有自选股时才上传
				reqSyncUploadStock();
			}
			clearScreen();
		} else {
			showNetReqDialog(this);
			reqMyStock();
		}
	}
	
	private void reqMyStock() {
		// Auto refresh stays off until the quote response or a failure status arrives, so runHQZX
		// does not stack requests.
		setCanAutoRefresh(false);
		beginIndex = 0;
		String codes = (UserStockMgr.getInstance().selCodes())[0];
		String marketids = (UserStockMgr.getInstance().selCodes())[1];
		Logger.getLogger().d("Hangqing", String.format("查询自选，%s | %s", codes, marketids));
		// The code string's character length goes as the second argument, and the sort field and
		// status come from fields.
		UserStockReq.req(codes, codes.length(), (byte)pxField, mTitleCurrentClickIndexStatus, marketids, listener);
	}
	
	/**
	 * 下载同步自选股
	 */
	private void reqSyncDownStock(){
		String userName = UserStockMgr.getUserName();
		setCanAutoRefresh(false);
		// Without a user name no sync runs and the list is only queried.
		if(StringUtils.isEmpty(userName)){
			req(false);
		}else{
			showNetReqDialog(this);
			//自选股同步协议
			String server_date_version = UserStockUtil.getServerDateVersion();
			String local_date_version = UserStockUtil.getLocalDateVersion();
			System.out.println("下载自选，server_date_version:" + server_date_version);
			System.out.println("下载自选，local_date_version:" + local_date_version);
			//非首次同步且服务器版本不新于本地时，直接走查询命令
			if ((!UserStockUtil.isFirstTimeSync(server_date_version) && 
					!UserStockUtil.isFirstTimeToLog()) && 
					(server_date_version.compareTo(local_date_version) <= 0)) {
				hideNetReqDialog();
				req(false);
			} else {
				//执行下载
				System.out.println("1 同步下载请求00" + userName);
				// A single group with code "1" and type "S" is synced; the code, market and
				// version arrays are filled only for upload, so local_date_version goes along just
				// as the request version.
				String[] GroupCode = new String[] { "1" };
				String[] GroupName = new String[] { "" };
				String[] GroupType = new String[] { "S" };
				String[] IncFlag = new String[] { "" };
				String ReqType = "0";//0-取
				UserStockReq.hq_zx_tb(userName, "4", ReqType, SysConfigs.CPID,
						(short)1,
						//上传用的，下载随便传
						new String[] { "" },new String[] { "" },new String[] { local_date_version },
						//下载无用
						GroupCode, GroupName, GroupType, IncFlag, syncListener,Res.getInteger(R.dimen.hangqing_zxgtb_version));
				// Marks the pending sync as a download for the failure handler.
				isSyncStockDownload = true;
			}
		}
	}

	/**
	 * 上传同步自选股
	 */
	private void reqSyncUploadStock(){
		// Uploads only when UserStockUtil reports one is required; every early exit turns auto
		// refresh back on.
		if(UserStockUtil.isRequiredSyncUploadStock()){
			String userName = UserStockMgr.getUserName();
			if(StringUtils.isEmpty(userName)){
				//无用户名时不同步
				setCanAutoRefresh(true);
			}else{
				String server_date_version = UserStockUtil.getServerDateVersion();
				String local_date_version = UserStockUtil.getLocalDateVersion();
				System.out.println("上传自选，server_date_version:" + server_date_version);
				System.out.println("上传自选，local_date_version:" + local_date_version);
				// On the first login nothing is uploaded.
				if(UserStockUtil.isFirstTimeToLog()){
					setCanAutoRefresh(true);
				}else{
					showNetReqDialog(this);
					//自选股同步协议
					String[] GroupCode = new String[] { "1" };
					String[] GroupName = new String[] { "" };
					String[] GroupType = new String[] { "S" };
					String[] IncFlag = new String[] { "0" };
					int result = server_date_version.compareTo(local_date_version);
					// Uploads only when the server version is not newer than the local one; when
					// the server is newer, the upload is skipped and refresh re-enabled.
					if (result <= 0) {
						// 执行上传
						System.out.println("同步上传请求");
						String ReqType = "1";//1-存
						String[] CodeList = new String[] { (UserStockMgr.getInstance().selCodes())[0] };
						String[] MarketList = new String[] { (UserStockMgr.getInstance().selCodes())[1] };
						// The fixed literal version is replaced with the current fixed date before
						// sending.
						if(local_date_version.equals("20271121173338")){
							local_date_version = DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate());
						}
						String[] dateVersion = new String[] { local_date_version };
						setCanAutoRefresh(false);
						UserStockReq.hq_zx_tb(userName, "4", ReqType, SysConfigs.CPID,
								(short)1, CodeList, MarketList, dateVersion, GroupCode, GroupName, GroupType, IncFlag, syncListener,Res.getInteger(R.dimen.hangqing_zxgtb_version));
						isSyncStockDownload = false;
					}else{
						hideNetReqDialog();
						setCanAutoRefresh(true);
					}
				}
			}
		}
	}
	private class SyncStockListener extends UINetReceiveListener {
		public SyncStockListener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			DLZXGTBProtocol ptl = (DLZXGTBProtocol) protocol;
			// Upload response: the first returned version becomes the saved server version, and
			// the list is not re-queried.
			if (ptl.req_ReqTeyp == "1") {// 上传
				System.out.println("收到上传同步响应 000");
				if (ptl.req_nDateTimeVersion_s != null && ptl.req_nDateTimeVersion_s.length >= 1) {
					UserStockUtil.saveServerDateVersion(ptl.req_nDateTimeVersion_s[0]);
				}
				UserStockActivity.this.hideNetReqDialog();
				UserStockActivity.this.setCanAutoRefresh(true);
			} else {
				// A command server version of 1 or more means versioned group data. Below that,
				// the flat code and market lists are used.
				if (ptl.getCmdServerVersion() >= 1) {
					String server_date_version = UserStockUtil.getServerDateVersion();
					String local_date_version = UserStockUtil.getLocalDateVersion();
					System.out.println(String.format("收到下载同步响应,server_ver:%s,local_version:%s,count:%s", server_date_version, local_date_version, ptl.resp_wGroupCount));
					// Nothing is merged when the response carries no groups; the saved versions
					// stay as read.
					if(ptl.resp_wGroupCount>0){
						server_date_version = ptl.resp_nDateTimeVersion_s[0];
						System.out.println("===========================服务器下发版本号：" + server_date_version);
						// A fixed literal version from either side is replaced with the current
						// fixed date and saved before comparing.
						if (server_date_version.equals("20271121173338")) {
							server_date_version = DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate());
							UserStockUtil.saveServerDateVersion(server_date_version);
						}
						if (local_date_version.equals("20271121173338")) {
							local_date_version = DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate());
							UserStockUtil.saveLocalDateVersion(local_date_version);
						}
						int result = server_date_version.compareTo(local_date_version);
						// The server list replaces the local one when the server version is later,
						// or equal while neither side is the fixed literal. If the local version
						// was a first-time value, both versions become the current fixed date.
						if (result > 0 || (result==0 && (!local_date_version.equals("20271121173338") && !server_date_version.equals("20271121173338")))) {// 更新成服务器
							UserStockMgr.getInstance().addAll(ptl.resp_ZXCodeList_s[0], ptl.resp_ZXMarketList_s[0], ptl.resp_nDateTimeVersion_s[0]);
							if(UserStockUtil.isFirstTimeSync(local_date_version)){
								server_date_version = DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate());
								UserStockUtil.saveServerDateVersion(DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate()));
							}
							UserStockUtil.saveLocalDateVersion(server_date_version);
						}
						// The server version is saved even when the local list is kept.
						UserStockUtil.saveServerDateVersion(server_date_version);
					}
				}else{
					System.out.println(String.format("收到下载同步响应,req_ver:%s,count:%s", ptl.req_nDateTimeVersion_s[0], ptl.resp_wGroupCount));
					String tmpVersion = null;
					// In the flat-list form, a first-time request version is replaced by the
					// current fixed date. The result is saved as both versions and stamped on the
					// replaced list.
					if(UserStockUtil.isFirstTimeSync(ptl.req_nDateTimeVersion_s[0])){
						tmpVersion = DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate());						
					}else{
						tmpVersion = ptl.req_nDateTimeVersion_s[0];
					} 
					UserStockUtil.saveLocalDateVersion(tmpVersion);
					UserStockUtil.saveServerDateVersion(tmpVersion);
					UserStockMgr.getInstance().addAll(ptl.resp_sCodeList, ptl.resp_sMarketList, tmpVersion);
				}
				// Every download response ends with a non-auto quote query of the updated list.
				UserStockActivity.this.hideNetReqDialog();
				UserStockActivity.this.req(false);
			}
		}

		@Override
		protected void onShowStatus(int result, NetMsg msg) {
			// On failure the progress stops, a failed download falls back to a plain query, and
			// auto refresh is re-enabled.
			if (result != SUCCESS) {
				UserStockActivity.this.hideNetReqDialog();
				if (isSyncStockDownload) {
					UserStockActivity.this.req(false);
				}
				UserStockActivity.this.setCanAutoRefresh(true);
			}
		}
	}

	/**
	 * 自选股Listener
	 * 
	 */
	private class UserStockListener extends UINetReceiveListener {
		public UserStockListener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			HQZXProtocol hqzx = (HQZXProtocol) protocol;
			// Arrays are sized to resp_wCount rows, so a zero count yields empty arrays handed to
			// the adapter.
			hqData = new String[hqzx.resp_wCount][dataLen];
			colors = new int[hqzx.resp_wCount][showDataLen];
			UserStockViewControl.userStockData(hqzx, hqData, colors);
			setDatas(hqData, colors, beginIndex);
			KActivityMgr.setStockData(hqzx, hqzx.resp_wCount, "ZIXUAN", 0);
			hqSLVAdapter.notifyDataSetChanged();
			if (hqzx.req_bSort == 0) {
				enableMoveMyStock = true;
			} else {
				enableMoveMyStock = false;
			}
			UserStockActivity.this.hideNetReqDialog();
			UserStockActivity.this.setCanAutoRefresh(true);
			// When stocks came back and both versions are first-time values, the local version is
			// set to the current fixed date.
			if(hqzx.resp_wCount>0){
				String server_date_version = UserStockUtil.getServerDateVersion();
				String local_date_version = UserStockUtil.getLocalDateVersion();
				//如果服务器，本地时间都为0，说明第一次下载同步协议返回0，那么给本地时间重新赋值
				if(UserStockUtil.isFirstTimeSync(server_date_version)&&UserStockUtil.isFirstTimeSync(local_date_version)){
					local_date_version = DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate()); 
					UserStockUtil.saveLocalDateVersion(local_date_version);					
				}
			}
			// 自选股是根据时间戳去上传的,而不是根据查询的,所以自选股返回一组代码,也有可能需要发送上传同步
			if(!KConfigs.isTimingUploadUserStock){
				reqSyncUploadStock();
			}
		}

		@Override
		protected void onShowStatus(int result, NetMsg msg) {
			if (result != SUCCESS) {
				UserStockActivity.this.hideNetReqDialog();
				// A failed quote leaves auto refresh off, unlike a failed sync; runHQZX keeps
				// reposting but skips req until a later request succeeds.
				UserStockActivity.this.setCanAutoRefresh(false);
			}
		}
	}

	/**
	 * run reposts itself every getHqRefreshTimes interval whatever the flag, so only the request
	 * is skipped while the flag is off; onResume's removeCallbacks is what stops it.
	 */
	private Runnable runHQZX = new Runnable() {
			@Override
			public void run() {
				if (isCanAutoRefresh) {
					req(true);
				}
				slv_hq.postDelayed(runHQZX, Configs.getInstance().getHqRefreshTimes());
			}
	};
	
	/**
	 * 刷新自选
	 */
	public void refresh(){
		// Auto-refresh mode, so an empty list clears the screen without the no-stock message or an
		// upload.
		req(true);
	}

	protected void onPause() {
		hideNetReqDialog();
		SysInfo.closePopupWindow();
		super.onPause();
	}
	

	/**
	 * 删除自选
	 */
	public boolean delZiXuan() {
		// Returns true at once; deletion happens only in the confirm callback, using stockCode and
		// marketId as last set by a row press. The market id is passed as a decimal string.
		DialogMgr.showDialog(this,
				Res.getString(R.string.hq_mystock_del), // 提示
				Res.getString(R.string.hq_mystock_del_prompt), // 提示信息
				Res.getString(R.string.hq_mystock_del_yes), // 确认
				Res.getString(R.string.hq_mystock_del_cancel), // 取消
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						boolean result = UserStockMgr.getInstance().delCode(stockCode, new StringBuilder(String.valueOf(marketId)).toString()); 
						if (result) {
							SysInfo.showMessage(getCurrentAct(), Res.getString(R.string.hq_mystock_del_ok));
						} else {
							SysInfo.showMessage(getCurrentAct(), Res.getString(R.string.hq_mystock_del_fail));
						}
						// The list is re-queried whether or not the delete succeeded.
						req(true);
					}
				},
				null);
		return true;
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			int id = view.getId();
			if (id == R.id.btn_right) {
				showSearchDiolog();// 搜索对话框
			} else if (id == R.id.btn_back) {
				KActivityMgr.goHome(UserStockActivity.this);
			}
			// 修改自选股
			else if (id == R.id.btn_edit) {
				KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_userStock), "自选管理");
				goTo(KActivityMgr.HQ_MYSTOCK_EDIT, null, -1, false); 
			}else if(id == R.id.btn_title_refresh){
				refresh();
			}else if(id == R.id.btn_ggt_zxg){
				KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_userStock), "港股通自选");
				goTo(KActivityMgr.HQ_GGT_MYSTOCK, null, -1, true); 
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	/**
	 * 清屏
	 */
	private void clearScreen() {
		// Resets the list view and hands the adapter a zero-row array with begin index -1; colors
		// keeps its old contents.
		slv_hq.reSet();
		hqSLVAdapter.setDatas(new String[0][dataLen], colors, -1);
		hqSLVAdapter.notifyDataSetInvalidated();
	}

	@Override
	protected void setMoreItems() {
		// Label order must match positions 0 to 3 in setMorePopWindowItemListener below.
		String tvs[] = { "最近浏览", "综合排名", "资讯中心", "设置" };
		int ivs[] = { R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zhpm,
				R.drawable.more_navi_item_zxzx, R.drawable.more_navi_item_shezhi };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				// Positions map by index to the labels in setMoreItems; the popup is dismissed
				// after any choice.
				if(position == 0){
					goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
				}else if(position == 1){
					goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
				}else if(position == 2){
					goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
				}else if (position == 3) {// 设置
					goTo(KActivityMgr.HOME_SETTING, null, -1, false);
				}
				popWindow.dismiss();
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
	}
}
