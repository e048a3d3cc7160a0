/*
 * Shows the user's watchlist quotes in a scrolling table and keeps that list in step with a server
 * copy. onResume starts a timer that refreshes quotes during trading hours. It then either
 * requests quotes at once or first runs a download sync, whose listener requests quotes when it
 * finishes. Each quote response refills the shared userStockData and colors arrays behind the
 * adapter, then may start an upload sync. Saved local and server date-version strings decide which
 * way a sync goes, and the isCanAutoRefresh flag pauses timed refreshes while a sync request is in
 * flight.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.tabhost.MainTabControl;
import com.fennovik.android.phone.activity.tabhost.MainTabHostGuide;
import com.fennovik.android.phone.config.CPIDConstants;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.android.phone.userstock.GGTUserStockMgr;
import com.fennovik.android.phone.userstock.GGTUserStockUtil;
import com.fennovik.android.phone.userstock.UserStockMgr;
import com.fennovik.android.phone.userstock.UserStockUtil;
import com.fennovik.android.phone.viewadapter.HQStockSLVAdapter;
import com.fennovik.android.phone.viewcontrol.UserStockViewControl;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.DLZXGTBProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

/**
 * 首页自选界面
 */
public class HomeUserStockActivity extends HomeBaseActivity{
	private ScrollListView slv_userstock;
	/**
	 * Each row holds 17 strings: the click handler reads index 0 as name, 1 as code, 15 as market
	 * id and 16 as stock type, while only the first showDataLen columns are drawn.
	 */
	private int dataLen = 17;
	private int showDataLen = 15; //实际显示内容的字段项个数
	/**
	 * Starts with zero rows so the adapter can be built in onInitContentView before any response
	 * arrives.
	 */
	private String[][] userStockData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	private HQStockSLVAdapter userStockSLVAdapter;
	private UserStockListener listener = new UserStockListener(this);

	/**
	 * Registers this activity as the current sub-view of the main tab control as soon as it is
	 * constructed.
	 */
	public HomeUserStockActivity() {
		modeID = KActivityMgr.HOME_MYSTOCK;
		MainTabControl.getInstance().setCurrentSubView(this);
	}

	/** 用户自选股表格项点击响应监听
	 ***/
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Trace hooks bracket the handler; everything between them reads the row at position
			// straight from userStockData, so positions must match the rows last handed to the
			// adapter.
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			String stockCode = userStockData[position][1];
			short marketId = (short)NumberUtils.toInt(userStockData[position][15]);
			short stockType = (short)NumberUtils.toInt(userStockData[position][16]);
			ViewParams.bundle.putString("STOCKTYPE", "DH_ZIXUAN");

			// Records the clicked position in KActivityMgr, next to the list that onSuccess stores
			// there under the same "DH_ZIXUAN" tag, then passes the stock through the shared
			// ViewParams.bundle to the intraday screen.
			KActivityMgr.setIndex(position);
			ViewParams.bundle.putString("HQ_STOCKNAME", userStockData[position][0]);
			ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
			ViewParams.bundle.putShort("HQ_MARKETID", marketId);
			ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
			ViewParams.bundle.putInt("HQ_FROM", 61);
			goTo(KActivityMgr.HQ_FENSHI, ViewParams.bundle, -1, false);
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
		
	}

	private class UserStockListener extends UINetReceiveListener {
		public UserStockListener(Activity activity) {
			super(activity);
		}
		
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Allocates fresh arrays sized by the response count, so a count of 0 leaves an empty
			// table. req_wFrom is passed as the adapter's start index.
			HQZXProtocol hqzx = (HQZXProtocol)ptl;
			short count = hqzx.resp_wCount;
			int beginIndex = hqzx.req_wFrom;
			userStockData = new String[hqzx.resp_wCount][dataLen];
			colors = new int[hqzx.resp_wCount][showDataLen];
			UserStockViewControl.userStockData(hqzx,userStockData,colors);
			userStockSLVAdapter.setDatas(userStockData,colors,beginIndex);
			KActivityMgr.setStockData(hqzx, count, "DH_ZIXUAN", 0);
			userStockSLVAdapter.notifyDataSetChanged();
			hideNetReqDialog();
			// Timed refresh is turned back on only here, after a quote response; the sync methods
			// switch it off while they run.
			setCanAutoRefresh(true);
			// With a non-empty list and neither version set yet, seeds the local version from the
			// fixed date, so the upload check below has a value to compare.
			if(hqzx.resp_wCount > 0){
				String server_date_version = UserStockUtil.getServerDateVersion();
				String local_date_version = UserStockUtil.getLocalDateVersion();
				if(UserStockUtil.isFirstTimeSync(server_date_version) && UserStockUtil.isFirstTimeSync(local_date_version)){
					UserStockUtil.saveLocalDateVersion(DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate()));
				}
			}
			reqSyncUploadStock();
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			// On any non-success status, only the progress dialog is dismissed.
			super.onShowStatus(status, msg);
			if(status != SUCCESS){
				hideNetReqDialog();
			}
		}
	}

	@Override
	protected int getLayoutId() {
		// Android accepts window features only before content is added, so the progress feature is
		// requested here, next to returning the layout id.
		this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		return R.layout.home_userstock;//在创建Activity时所加载的xml文件
	}

	@Override
	protected void onInitContentView() {
		slv_userstock = (ScrollListView)findViewById(R.id.slv_userstock);
		// The adapter starts with the empty arrays; later responses swap in new ones through
		// setDatas rather than rebuilding the adapter.
		userStockSLVAdapter = 
				new HQStockSLVAdapter(this, 
						UserStockViewControl.userStockDataTitle(), userStockData, colors, showDataLen,
						false, new UserStockOnItemClickListener());
		slv_userstock.setAdapter(userStockSLVAdapter);

		//隐藏表头右边按钮
		ImageView iv_hq_slv_head_column1 = (ImageView) findViewById(R.id.iv_hq_slv_head_column1);
		iv_hq_slv_head_column1.setVisibility(View.GONE);
	}

	/**
	 * 自动刷新接口
	 */
	private Runnable runHQZX = new Runnable(){

		@Override
		public void run() {
			// Fires a quote request only while auto refresh is allowed, but keeps rescheduling
			// itself on the list view at the configured interval; when getHqRefreshTimes(false)
			// returns 100000000, the chain stops after this run.
			if(isCanAutoRefresh){
				req(true);
			}
			if(Configs.getInstance().getHqRefreshTimes(false) != 100000000){
				slv_userstock.postDelayed(runHQZX, Configs.getInstance().getHqRefreshTimes());				
			}
		}
	};

	@Override
	protected void onResume(){
		//关闭自选股弹出框
		SysInfo.closePopupWindow();

		super.onResume();

		onInitTitle();
		String homeViewNow = MainTabHostGuide.TAB_HOME_ZIXUAN;
		ViewParams.bundle.putString("HOME_VIEW_NOW", homeViewNow);
		// During trading time the refresh runnable is registered with postFlag and posted;
		// otherwise any pending callbacks are removed, so the table refreshes only on demand.
		if(SysConfigs.duringTradeTime())//交易时间内
		{
			postFlag.addFlag(slv_userstock, runHQZX);
			postFlag.allPost();
		}
		else
		{
			//非交易时间，取消自动刷新
			postFlag.removeCallbacks();
		}

		// With watchlist sync switched off, the table is cleared and quotes are requested
		// directly. Otherwise the saved server version is blanked before the download check reads
		// it.
		if(KConfigs.isShutUpdateUserStock){
			clearScreen();
			req(false);
		}else{
			UserStockUtil.saveServerDateVersion("");
			reqSyncDownStock();
		}

		// The Hong Kong connect upload runs on every resume, independent of which branch above was
		// taken.
		reqSyncGGTStock();
	}

	@Override
	protected void onPause() {
		super.onPause();

		//关闭自选股弹出框
		SysInfo.closePopupWindow();
		hideNetReqDialog();
	}

	/**
	 * Sort field and sort status are sent unchanged with every quote request.
	 */
	private byte pxField = 0;
	private int mTitleCurrentClickIndexStatus = -1;	//排序状态

	/**
	 * 请求自选下载
	 */
	private void reqSyncDownStock() {
		final String usrName = UserStockMgr.getUserName();
		// Auto refresh is switched off first so the timer cannot send a quote request while the
		// download is pending; with no user name there is nothing to sync, so quotes are requested
		// at once.
		setCanAutoRefresh(false);
		if(StringUtils.isEmpty(usrName)){
			req(false);
		} else {
			showNetReqDialog(HomeUserStockActivity.this);
			final String[] GroupCode = new String[]{"1"};
			final String[] GroupName = new String[]{"我的自选"};
			final String[] GroupType = new String[]{"S"};
			final String[] incFlag = new String[]{"0"};

			String server_date_version = UserStockUtil.getServerDateVersion();
			String local_date_version = UserStockUtil.getLocalDateVersion();
			System.out.println("server_date_version:"+server_date_version);
			System.out.println("local_date_version:"+local_date_version);
			// Downloads on first sync, first login, or when the server version sorts after the
			// local one. Both are fixed-width digit strings, so compareTo orders them digit by
			// digit.
			if(UserStockUtil.isFirstTimeSync(server_date_version)
					|| UserStockUtil.isFirstTimeToLog()
					|| server_date_version.compareTo(local_date_version)>0){
				// The listed version string is replaced by a formatted fixed date before it is
				// sent.
				if(local_date_version.equals("20271121173338")){
					local_date_version = DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate());
				}
				System.out.println("1 同步下载请求");
				String ReqType = "0";
				// ReqType "0" asks for a download of the single group "1"; syncListener handles
				// the reply and then requests quotes.
				UserStockReq.hq_zx_tb(usrName, "4", ReqType, SysConfigs.CPID, (short)1, new String[]{""}, new String[]{""}, new String[]{local_date_version}, GroupCode, GroupName, GroupType, incFlag, syncListener, Res.getInteger(R.dimen.hangqing_zxgtb_version));
			} else {
				hideNetReqDialog();
				req(false);
			}
		}
	}

	/**
	 * 请求自选上传
	 */
	private void reqSyncUploadStock() {
		// Both saved versions have the listed string swapped for the fixed date and persisted, so
		// that later comparisons see the replaced value.
		if(!UserStockUtil.isRequiredSyncUploadStock()) return;
		final String usrName = UserStockMgr.getUserName();
		if(!StringUtils.isEmpty(usrName)){
			final String[] GroupCode = new String[]{"1"};
			final String[] GroupName = new String[]{"我的自选"};
			final String[] GroupType = new String[]{"S"};
			final String[] incFlag = new String[]{"0"};

			String server_date_version = UserStockUtil.getServerDateVersion();
			String local_date_version = UserStockUtil.getLocalDateVersion();
			System.out.println("server_date_version:"+server_date_version);
			System.out.println("local_date_version:"+local_date_version);

			if(server_date_version.equals("20271121173338")){
				server_date_version = DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate());
				UserStockUtil.saveServerDateVersion(server_date_version);
			}
			if(local_date_version.equals("20271121173338")){
				local_date_version = DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate());
				UserStockUtil.saveLocalDateVersion(local_date_version);
			}

			int result = server_date_version.compareTo(local_date_version);
			// Never uploads on first sync or first login, which the download path handles. It
			// uploads when the server version is older than the local one, or equal to it while
			// neither is the listed string.
			if(!UserStockUtil.isFirstTimeSync(server_date_version) && !UserStockUtil.isFirstTimeToLog())	{
				if(result < 0 || (result==0 && !local_date_version.equals("20271121173338") && !server_date_version.equals("20271121173338"))){
					System.out.println("同步上传请求");
					String ReqType = "1";
					// selCodes returns codes at index 0 and market ids at index 1; each is sent as
					// the only entry of the one group.
					String[] CodeList = new String[]{UserStockMgr.getInstance().selCodes()[0]};
					String[] MarketList = new String[]{UserStockMgr.getInstance().selCodes()[1]};
					String[] dateVersion = new String[]{local_date_version};
					setCanAutoRefresh(false);
					showNetReqDialog(HomeUserStockActivity.this);
					UserStockReq.hq_zx_tb(usrName, "4", ReqType, SysConfigs.CPID, (short)1, CodeList, MarketList, dateVersion, GroupCode, GroupName, GroupType, incFlag, syncListener, Res.getInteger(R.dimen.hangqing_zxgtb_version));
				} else {
					hideNetReqDialog();
				}
			}
		}
	}

	/**
	 * 清空显示数据
	 */
	private void clearScreen() {
		// Gives the adapter an empty row array with begin index -1; the previous colors array is
		// kept.
		slv_userstock.reSet();
		userStockSLVAdapter.setDatas(new String[0][dataLen], colors, -1);
		userStockSLVAdapter.notifyDataSetInvalidated();
	}

	/**
	 * 行情刷新请求
	 *
	 * @param isAutoRefresh
	 *            是否定时刷新
	 */
	private void req(boolean isAutoRefresh) {
		String codes = UserStockMgr.getInstance().selCodes()[0];
		String marketids = UserStockMgr.getInstance().selCodes()[1];
		// An empty watchlist clears the table but still tries an upload, so a now-empty local list
		// can reach the server when its version is newer.
		if (StringUtils.isEmpty(codes)) {// 如果当前没有自选股，则提示添加
			SysInfo.showMessage(this, "当前没有自选股，请添加");
			clearScreen();
			reqSyncUploadStock();	//判断版本号大小，上传本地更新数据
		} else {	//当有自选数据时，才会去加载显示，否则无需显示
			// The progress dialog is skipped for the ZXJT CPID only; the request is sent either
			// way.
			if(!CPIDConstants.ZXJT_CPID.equalsIgnoreCase(SysConfigs.CPID)){
				showNetReqDialog(HomeUserStockActivity.this);
			}
			// The string length of the code list is passed as the count argument.
			UserStockReq.req(codes, codes.length(), pxField,
					mTitleCurrentClickIndexStatus, marketids, listener);
		}
	}

	/**
	 * 请求自选上传-港股通
	 */
	private void reqSyncGGTStock() {
		// Same flow as reqSyncUploadStock but for group "999" with an empty name. It uploads only
		// when the server version is strictly older, never touches auto refresh, and creates a new
		// listener for each call.
		if(!GGTUserStockUtil.isRequiredSyncUploadStock()) return;
		final String usrName = UserStockMgr.getUserName();
		if(!StringUtils.isEmpty(usrName)){
			final String[] GroupCode = new String[]{"999"};
			final String[] GroupName = new String[]{""};
			final String[] GroupType = new String[]{"S"};
			final String[] incFlag = new String[]{"0"};

			String server_date_version = GGTUserStockUtil.getServerDateVersion();
			String local_date_version = GGTUserStockUtil.getLocalDateVersion();
			if(!GGTUserStockUtil.isFirstTimeSync(server_date_version)
					&& !GGTUserStockUtil.isFirstTimeToLog()){
				System.out.println("ggt server_date_version:"+server_date_version);
				System.out.println("ggt local_date_version:"+local_date_version);

				int result = server_date_version.compareTo(local_date_version);
				if(result < 0){
					String ReqType = "1";
					String[] CodeList = new String[]{GGTUserStockMgr.getInstance().selCodes()[0]};
					String[] MarketList = new String[]{GGTUserStockMgr.getInstance().selCodes()[1]};
					String[] dateVersion = new String[]{local_date_version};

					System.out.println(String.format("同步上传港股通请求:code:%s,version:%s", CodeList, local_date_version));

					showNetReqDialog(HomeUserStockActivity.this);
					UserStockReq.hq_zx_tb(usrName, "4", ReqType, SysConfigs.CPID, (short)1, CodeList, MarketList, dateVersion, GroupCode, GroupName, GroupType, incFlag, new SyncGGTStockListener(this), Res.getInteger(R.dimen.hangqing_zxgtb_version));
				}
			}
		}
	}

	/**
	 * Shared by download and upload requests; the reply handler tells them apart by the request
	 * type it carries.
	 */
	private SyncStockListener syncListener = new SyncStockListener(this);

	private class SyncGGTStockListener extends UINetReceiveListener{

		public SyncGGTStockListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol aptl) {
			DLZXGTBProtocol ptl = (DLZXGTBProtocol)aptl;
			if(ptl.req_ReqTeyp == "1"){
				System.out.println("港股通上传同步响应 000");
				// Saves the version carried on the request as the server version, so a later check
				// finds server and local equal and the strict comparison sends no further upload.
				if(ptl.req_nDateTimeVersion_s!=null && ptl.req_nDateTimeVersion_s.length>=1){
					GGTUserStockUtil.saveServerDateVersion(ptl.req_nDateTimeVersion_s[0]);
				}
				hideNetReqDialog();
			}
			hideNetReqDialog();
		}
		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			if(status != SUCCESS){
				hideNetReqDialog();
			}
		}
	}

	private class SyncStockListener extends UINetReceiveListener {
		public SyncStockListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol aptl) {
			DLZXGTBProtocol ptl = (DLZXGTBProtocol)aptl;
			if(ptl.req_ReqTeyp == "1"){
				System.out.println("上传同步响应 000");
				// Upload reply: re-enables auto refresh and stores the request's version as the
				// server version.
				setCanAutoRefresh(true);
				if(ptl.req_nDateTimeVersion_s!=null && ptl.req_nDateTimeVersion_s.length>=1){
					UserStockUtil.saveServerDateVersion(ptl.req_nDateTimeVersion_s[0]);
				}
				hideNetReqDialog();
			}else{
				// Download reply with command server version 1 or more: replaces the local list
				// only when the first group's version is newer than the local one, but always
				// records that version as the server's. With no groups, the local version is
				// copied to the server side.
				if(ptl.getCmdServerVersion()>=1){
					System.out.println("下载同步响应");
					String server_date_version = UserStockUtil.getServerDateVersion();
					String local_date_version = UserStockUtil.getLocalDateVersion();
					if(ptl.resp_wGroupCount > 0) {
						server_date_version = ptl.resp_nDateTimeVersion_s[0];
						int result = server_date_version.compareTo(local_date_version);
						if(result > 0){
							UserStockMgr.getInstance().addAll(ptl.resp_ZXCodeList_s[0], ptl.resp_ZXMarketList_s[0],ptl.resp_nDateTimeVersion_s[0]);
							UserStockUtil.saveLocalDateVersion(server_date_version);
						}
						UserStockUtil.saveServerDateVersion(server_date_version);
					} else {
						UserStockUtil.saveServerDateVersion(local_date_version);
					}
				}else{
					// Below command server version 1, the reply's flat code and market lists are
					// adopted, and both versions are set to the request's version, or to the fixed
					// date on first sync.
					String tmpVersion;
					if(UserStockUtil.isFirstTimeSync(ptl.req_nDateTimeVersion_s[0])){
						tmpVersion = DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate());
					}else{
						tmpVersion = ptl.req_nDateTimeVersion_s[0];
					}
					UserStockUtil.saveLocalDateVersion(tmpVersion);
					UserStockUtil.saveServerDateVersion(tmpVersion);
					UserStockMgr.getInstance().addAll(ptl.resp_sCodeList, ptl.resp_sMarketList, tmpVersion);
				}
				hideNetReqDialog();
				// Every download reply ends with a quote request so the table shows the list as it
				// now stands.
				req(false);
			}
		}
		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			// A failed sync still requests quotes, so the table is filled from the local list.
			if(status != SUCCESS){
				hideNetReqDialog();
				req(false);
			}
		}
	}
}
