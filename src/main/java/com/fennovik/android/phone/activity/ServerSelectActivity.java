/*
 * Lets the user choose one server for each server type (1, 4 or 8) and check how fast each server
 * answers. The constructor fixes which type is shown. `init` copies each type's default server
 * position into `SysConfigs` and local indices, wires the type tabs, and calls `initServers`.
 * `initServers` rebuilds a radio group whose rows are tracked in `mapSpeedFeedbackData` under the
 * radio ID type*100+index. The ping button animates each row and sends a request, and
 * `PingListener` writes the elapsed time back into that row. Selection changes may trigger an
 * availability query that reverts the choice on failure, and OK stores the checked row.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.PINGReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.SiteAvailableProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选站点Activity
 */
public class ServerSelectActivity extends KdsBaseActivity {
	// 站点类型：1 登录，4 行情，8 交易
	private int currentServerType;

	/**
	 * Per-row state keyed by radio ID, for example 402 for type 4, index 2; it is cleared on every
	 * rebuild, and `getSpeedFeedbackData` creates entries on demand.
	 */
	private Map<Integer, SpeedFeedbackData> mapSpeedFeedbackData = new HashMap<Integer, SpeedFeedbackData>();
	/**
	 * Working selected index for each type; `init` loads them from `SysConfigs`, the check
	 * listener updates them, and they only pick the initially checked radio during a rebuild.
	 */
	int currentLoginServerIdx = 0; 
	int currentHangqingServerIdx = 0;
	int currentTradeServerIdx = 0;
	/**
	 * Last index accepted by the availability query; a failed query re-checks this row.
	 */
	private int lastIndex = 0;
	/**
	 * Index whose availability is being queried; it is copied into `lastIndex` when the reply
	 * reports state "0".
	 */
	private int currentIndex;
	private Button btn_ping;
	private Button btn_ok;
	/**
	 * Type this screen was opened for; it decides back-button visibility, whether the tab bar is
	 * shown, and where OK navigates.
	 */
	private int serverType;

	private ScrollView ll_servers_list;
	
	public ServerSelectActivity() {
		super();
		modeID = KActivityMgr.SITE_SELECT; 
		currentActiveModeID = modeID;
		setPanzhiMarqeeVisible(false); 
		setBottomNavBarVisible(false);
		// A missing bundle key yields -1, which falls into the branch that shows type 4.
		serverType = Integer.parseInt(ViewParams.bundle.getInt("SITE_SERVER_TYPE", -1)+"");
		//登录或交易类型沿用传入值，其余默认为行情
		if(serverType == 1 || serverType == 8){
			currentServerType=serverType;
		}else{
			currentServerType = 4;
		}
		//如果未登录，则只显示登录的切换按钮
		if(!KActivityMgr.isLogined()){
			serverType = 1;
			currentServerType = 1;
		}
	}
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title view is inflated only once and reused on later calls.
		if(titleView == null){
			LayoutInflater inflater = this.getLayoutInflater();
			titleView = inflater.inflate(R.layout.title_jy, (ViewGroup) this.getWindow().getDecorView(), false); 
			((TextView)titleView.findViewById(R.id.tv_title)).setText("站点优选");
			Button btn_title_left = (Button) titleView.findViewById(R.id.btn_title_left);
			// Type 1 hides the left button; for other types it calls `goBack`, which may ask
			// before exiting.
			if (serverType == 1) {
				btn_title_left.setVisibility(View.GONE);	
			} else {
				btn_title_left.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goBack();
					}					
				});
			}

			Button btn_title_right = (Button) titleView.findViewById(R.id.btn_title_right);
			btn_title_right.setVisibility(View.GONE);
		}
		this.setTitleView(titleView);
	}
	@Override
	protected int getLayoutId() {
		return R.layout.server_select;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		init();
	}
	
	/**
	 * Rebuilds the list for `currentServerType`. For example, type 8 with three servers creates
	 * radios 800, 801 and 802. Each server adds a 5-pixel-high hidden progress bar and then its
	 * radio, so the group holds two children per server.
	 */
	private void initServers() {
        int siteSelectIndex = 0;
        switch (currentServerType) {
        case 1:
                siteSelectIndex = currentLoginServerIdx;
                break;
        case 4:
                siteSelectIndex = currentHangqingServerIdx;
                break;
        case 8:
                siteSelectIndex = currentTradeServerIdx;
                break;
        }
        // Clearing the map means later ping lookups find only rows of the type now shown.
        ll_servers_list.removeAllViews();
        mapSpeedFeedbackData.clear();
        
        sites_group = new RadioGroup(getApplicationContext());
        // The group ID carries the type so the check listener can recover the index from a radio
        // ID.
        sites_group.setId(currentServerType);
        
        List<ServerInfo> server_infos = ServerInfoMgr.getInstance().getServerInfos(currentServerType);
        int i = 0;
        if (server_infos != null) {
	        for (ServerInfo s : server_infos) {
	                int radioID = getSiteRadioButtonID(currentServerType, i);
	                RadioButton radio = new RadioButton(getApplicationContext());
	                radio.setId(radioID);
	                radio.setText(s.getServerName());
	                radio.setTextColor(Color.BLACK);
	                ProgressBar progress = new ProgressBar(getApplicationContext(), null, android.R.attr.progressBarStyleHorizontal);
	                progress.setMax(100);
	                // Starts with primary 1 and secondary 100 out of 100, and stays hidden until a
	                // ping starts.
	                progress.setProgress(1);
	                progress.setSecondaryProgress(100);
	                progress.setVisibility(View.GONE);
	                sites_group.addView(progress, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5));
	                sites_group.addView(radio, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	                
	                // `check` runs before the listener is attached below, so the initial selection
	                // sends no availability query. If the stored index is past the end of the
	                // list, no radio is checked and `lastIndex`/`currentIndex` keep their old
	                // values.
	                if (siteSelectIndex == i) {
	                        lastIndex = siteSelectIndex;
	                        currentIndex = siteSelectIndex;
	                        sites_group.check(radioID);
	                }
	                
	                SpeedFeedbackData sfbData = getSpeedFeedbackData(radioID);
	                sfbData.setSiteName(s.getServerName());
	                sfbData.setProgressBar(progress);
	                sfbData.setRadioButton(radio);
	                i++;
	        }
	        
	        sites_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
	                @Override
	                public void onCheckedChanged(RadioGroup group, int checkedId) {
	                        
	                        int serverType = group.getId();
	                        // Reverses the ID formula; for example, 803 in group 8 gives index 3.
	                        int index = checkedId - serverType * 100;
	                        
	                        switch (currentServerType) {
	                        case 1:
	                                currentLoginServerIdx = index; 
	                                break;
	                        case 4:
	                                currentHangqingServerIdx = index; 
	                                break;
	                        case 8:
	                                currentTradeServerIdx = index; 
	                                break;
	                        }
	                        
	                        // The query only runs when the config enables it; `currentIndex` is
	                        // set first so a success can record it in `lastIndex`.
	                        if(SysConfigs.hasAutoSelectSite() == true){
	                        	currentIndex = index;
	                        	querySiteIsAvailable(currentServerType, index);
	                        }
	                }

	        });
	        
	        // The group is attached only for a non-null list, so a null list leaves the scroll
	        // view empty.
	        ll_servers_list.addView(sites_group);
        }
}

	/**
	 * The index can be recovered as id - type*100 only while it stays below 100.
	 */
	private int getSiteRadioButtonID(int serverType, int index) {
		return serverType * 100 + index;
	}
	
	private void init() {	
		//初始化当前的选站点
		int[] serverTypes = new int[] {4, 8, 1};
		// For each type, the default server's position in its list is written into `SysConfigs`;
		// when the default is absent (indexOf returns -1), the previous value stays.
		for (int i = 0; i< serverTypes.length; i++) {
			ServerInfo defaultServerInfo = ServerInfoMgr.getInstance().getDefaultServerInfo(serverTypes[i]);
			List<ServerInfo> serverInfos = ServerInfoMgr.getInstance().getServerInfos(serverTypes[i]);
			int indexOf = serverInfos.indexOf(defaultServerInfo);
			// This unbraced `if` governs the whole switch below.
			if(indexOf != -1)
			switch(serverTypes[i]) {
			case 1:
				SysConfigs.currentLoginServerIdx = indexOf;
				break;
			case 4:
				SysConfigs.currentHangqingServerIdx = indexOf;
				break;
			case 8:
				SysConfigs.currentTradeServerIdx = indexOf;
				break;	
			}
		}
		
		currentLoginServerIdx = SysConfigs.currentLoginServerIdx; 
		currentHangqingServerIdx = SysConfigs.currentHangqingServerIdx;
		currentTradeServerIdx = SysConfigs.currentTradeServerIdx;
		ll_site_subnavbar = (LinearLayout)findViewById(R.id.ll_site_subnavbar);
		// Types 1 and 8 hide the tab bar so only that type can be edited; any other value becomes
		// 4, with the middle tab drawn as active.
		if(serverType == 1 || serverType == 8){
			ll_site_subnavbar.setVisibility(View.GONE);
		}else{
			serverType = 4;
			TextView txtbtn_auth_server = (TextView)findViewById(R.id.txtbtn_auth_server);//登录
			txtbtn_auth_server.setTextColor(Color.WHITE);
			TextView txtbtn_quote_server = (TextView)findViewById(R.id.txtbtn_quote_server);//行情
			txtbtn_quote_server.setTextColor(Color.BLACK);
			TextView txtbtn_trade_server = (TextView)findViewById(R.id.txtbtn_trade_server);//交易
			txtbtn_trade_server.setTextColor(Color.WHITE);
			
			txtbtn_auth_server.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// Clicking the tab that is already active does nothing; otherwise all three
					// tabs are recoloured so only the chosen one looks active, and the list is
					// rebuilt for the new type.
					if(currentServerType != 1){
						currentServerType = 1;
						txtbtn_auth_server.setBackgroundColor(Res.getColor(R.color.login_bg));
						txtbtn_auth_server.setTextColor(Color.BLACK);
						
						txtbtn_quote_server.setBackgroundColor(Res.getColor(R.color.JY_A6));
						txtbtn_quote_server.setTextColor(Color.WHITE);
						
						txtbtn_trade_server.setBackgroundColor(Res.getColor(R.color.JY_A6));
						txtbtn_trade_server.setTextColor(Color.WHITE);
						
						initServers();
					}
				}
				
			});
			
			txtbtn_quote_server.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					if(currentServerType != 4){
						currentServerType = 4;
						txtbtn_auth_server.setBackgroundColor(Res.getColor(R.color.JY_A6));
						txtbtn_auth_server.setTextColor(Color.WHITE);
						
						txtbtn_quote_server.setBackgroundColor(Res.getColor(R.color.login_bg));
						txtbtn_quote_server.setTextColor(Color.BLACK);
						
						txtbtn_trade_server.setBackgroundColor(Res.getColor(R.color.JY_A6));
						txtbtn_trade_server.setTextColor(Color.WHITE);
						
						initServers();
					}
				}
				
			});
			
			txtbtn_trade_server.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					if(currentServerType != 8){
						currentServerType = 8;
						txtbtn_auth_server.setBackgroundColor(Res.getColor(R.color.JY_A6));
						txtbtn_auth_server.setTextColor(Color.WHITE);
						
						txtbtn_quote_server.setBackgroundColor(Res.getColor(R.color.JY_A6));
						txtbtn_quote_server.setTextColor(Color.WHITE);
						
						txtbtn_trade_server.setBackgroundColor(Res.getColor(R.color.login_bg));
						txtbtn_trade_server.setTextColor(Color.BLACK);
						initServers();
					}
				}
				
			});
		}
		// Must be assigned before `initServers`, which empties and fills this view.
		ll_servers_list = (ScrollView)findViewById(R.id.ll_serverlist);
		initServers();
		
		btn_ping = (Button) findViewById(R.id.btn_server_select_ping);
		btn_ok = (Button) findViewById(R.id.btn_server_select_ok);
		
		// Needs both buttons found first, because it sets their click handlers.
		listener();
	}
	RadioGroup sites_group;
	private LinearLayout ll_site_subnavbar;
	
	protected void listener() {
		btn_ping.setOnClickListener(new View.OnClickListener() {
			
			@Override
            public void onClick(View v) {
				// Pings only the servers of the tab now shown.
				pingServer(currentServerType);
			}
		});
		
		btn_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The selection is saved before navigating. With type 1 it also records the
				// first-time flag and clears the first-time selection setting before going to the
				// login flash screen.
				saveSelectedServer();
				
				if(serverType == 1){
					setFirstTimeFlag();
					SysConfigs.setSelectSiteOnFirst(false, true);
					goTo(KActivityMgr.LOGIN_FLASH, null, -1, true);
				}else{
					goBack();
				}
			}
		});
	}

	/**
	 * Preference name, key and value written by `setFirstTimeFlag`.
	 */
	String setServerName = "SERVERNAME"; 
	String setServerKey = "SERVERKEY";
	int dataType = 1;
	/**
	 * Walks the list with the same index-to-ID mapping as `initServers` and acts on the first
	 * checked radio. Type 1 stores the index through `Configs`; other types make that server the
	 * default in `ServerInfoMgr`. The index is then written to `SysConfigs`. If no radio is
	 * checked, nothing is saved.
	 */
	private void saveSelectedServer() {
		List<ServerInfo> server_infos = ServerInfoMgr.getInstance().getServerInfos(currentServerType);
		if (server_infos != null && server_infos.size() != 0){
			int index = 0; 
			for (ServerInfo s : server_infos) {
				int radioID = getSiteRadioButtonID(currentServerType, index);
				SpeedFeedbackData sfbData = getSpeedFeedbackData(radioID);
				RadioButton radioButton = sfbData.getRadioButton();
				if(radioButton.isChecked()){
					if(currentServerType == 1){
						//保存登录用户首次设置的站点
						Configs.getInstance().setFirstTimeSetServer(index);
					}else{
						ServerInfoMgr.getInstance().setDefaultServerInfo(s);
					}
					
					switch (currentServerType) {
					case 1:
						SysConfigs.currentLoginServerIdx = index;
						break;
					case 4:
						SysConfigs.currentHangqingServerIdx = index;
						break;
					case 8:
						SysConfigs.currentTradeServerIdx = index;
						
						// Changing the type 8 server also logs out the trade user.
						TradeUserMgr.logout();				
						break;	
					}				
					return ;
				} 
				index++;
			}
		}
	}
		
	private void pingSite(int flagID, ServerInfo serverInfo){
		// The message flag is "ping_" plus the radio ID, for example "ping_402";
		// `displayPingResult` strips the five-character prefix to find the row again.
		PINGReq.reqPing(new PingListener(this), serverInfo, String.format("ping_%s", flagID));
	}
	
	/**
	 * For each server row, it reuses or creates the animation runnable. A row whose runnable is
	 * still running is skipped, so repeated clicks do not start a second animation or request for
	 * it. Otherwise it records the start time, shows the bar, appends "(...)" to the label and
	 * sends the ping.
	 */
	private void pingServer(int serverType) {
		List<ServerInfo> server_infos = ServerInfoMgr.getInstance().getServerInfos(serverType);
		if (server_infos != null && server_infos.size() != 0) {
			int index = 0; 
			for (ServerInfo s : server_infos) {
				int radioID = getSiteRadioButtonID(serverType, index);
				SpeedFeedbackData sfbData = getSpeedFeedbackData(radioID);
				ProgressBar progressBar = sfbData.getProgressBar();
				ProgressBarRunnable run = sfbData.getRunnable();
				if(run == null){
					run = new ProgressBarRunnable(progressBar);
					sfbData.setRunnable(run);
				}
				if(!run.isRuning()){
					run.setRuning(true);
					sfbData.setStartTime(System.currentTimeMillis());
					progressBar.setVisibility(View.VISIBLE);
					progressBar.post(run);
					RadioButton radioButton = sfbData.getRadioButton();
					radioButton.setText(String.format("%s(...)", s.getServerName()));
					pingSite(radioID, s);
				} 
				index++;
			}
				
		}
	}
	/**
	 * Routes every error callback and the success callback into `displayPingResult`; all errors
	 * are shown as timeouts.
	 */
	private class PingListener extends UINetReceiveListener{

		public PingListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			displayPingResult(msg, true);			
		}

		@Override
		protected void onParseError(NetMsg msg) {
			displayPingResult(msg, true);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			displayPingResult(msg, true);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			displayPingResult(msg, true);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			displayPingResult(msg, true);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			displayPingResult(msg, false);
		}

		private void displayPingResult(NetMsg msg, boolean isTimeout) {
			// For example, "ping_801" gives 801. If the rows were rebuilt since the request, this
			// creates an empty entry and the null checks below skip the update.
			int flagID = NumberUtils.toInt(msg.getMsgFlag().substring(5));
			SpeedFeedbackData sfbData = getSpeedFeedbackData(flagID);
			RadioButton radio = sfbData.getRadioButton();
			if(sfbData.getSiteName() != null && sfbData.getRunnable() != null && sfbData.getProgressBar() != null){
				if(isTimeout && sfbData != null){
					radio.setText(String.format("%s(超时)", sfbData.getSiteName()));
				}else{
					// Shows the elapsed time since `pingServer` set the start time; a reply 120 ms
					// later displays "name(120ms)".
					radio.setText(String.format("%s(%sms)", sfbData.getSiteName(),	System.currentTimeMillis() - sfbData.getStartTime()));
				}
				// Clearing the flag stops the runnable from reposting, which ends the animation.
				sfbData.getRunnable().setRuning(false);
				sfbData.getProgressBar().setVisibility(View.GONE);
			}
		}
		
	}
	
	/**
	 * Accepts the new selection when `resp_state` is "0". Otherwise it re-checks the `lastIndex`
	 * row and shows the server message. The re-check fires the check listener again, which queries
	 * that previous row as well.
	 */
	private class QuerySiteAvailableListener extends UINetReceiveListener{

		public QuerySiteAvailableListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			if(ptl instanceof SiteAvailableProtocol) {				
				final SiteAvailableProtocol sptl = (SiteAvailableProtocol)ptl;
				if(sptl.resp_state.equalsIgnoreCase("0")){
					//记录可用站点的index
					lastIndex = currentIndex;
				}else{
					sites_group.check(getSiteRadioButtonID(currentServerType, lastIndex));
					DialogMgr.showDialog(activity, "温馨提示", sptl.resp_msg, "确定", null, null, null);
				}
			}
		}
		@Override
		protected void onShowStatus(final int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			// Hides the dialog opened in `querySiteIsAvailable` whatever status arrives.
			hideNetReqDialog();
		}

	}

	/**
	 * Never returns null; an unknown ID gets a fresh empty entry stored under it.
	 */
	private SpeedFeedbackData getSpeedFeedbackData(int flagID) {
		SpeedFeedbackData result = mapSpeedFeedbackData.get(flagID);
		if (result == null) {
			result = new SpeedFeedbackData();
			mapSpeedFeedbackData.put(flagID, result);
		}
		return result;
	}

	/**
	 * Animates one row's bar by reposting itself to the bar's message queue while `runing` is
	 * true.
	 */
	private class ProgressBarRunnable implements Runnable{
		private boolean runing;
		private ProgressBar progressBar;

		public boolean isRuning() {
			return runing;
		}

		public void setRuning(boolean runing) {
			this.runing = runing;
		}

		ProgressBarRunnable(ProgressBar progressBar) {
			this.progressBar = progressBar;
		}

		/**
		 * Secondary progress fills first, then primary, then both reset to 0 and the cycle
		 * repeats. From the initial state (primary 1, secondary 100, max 100), primary climbs to
		 * 100, both reset, secondary climbs to 100, and then primary climbs again.
		 */
		@Override
		public void run() {
			//循环推进进度条动画
			if(progressBar.getSecondaryProgress() < progressBar.getMax()){
				progressBar.incrementSecondaryProgressBy(1);
			}else if(progressBar.getProgress() < progressBar.getMax()){
				progressBar.incrementProgressBy(1);
			}else {
				progressBar.setSecondaryProgress(0);
				progressBar.setProgress(0);
			}
			progressBar.invalidate();
			if (runing) {
				progressBar.post(this);
			}
		}

	}

	/**
	 * Everything the ping flow needs for one row: label text, start time, bar, radio and animation
	 * runnable.
	 */
	private class SpeedFeedbackData {
		private String siteName;
		private long startTime;
		private ProgressBar progressBar;
		private RadioButton radioButton;
		private ProgressBarRunnable runnable;

		public String getSiteName() {
			return siteName;
		}

		public void setSiteName(String siteName) {
			this.siteName = siteName;
		}

		public long getStartTime() {
			return startTime;
		}

		public void setStartTime(long startTime) {
			this.startTime = startTime;
		}

		public ProgressBar getProgressBar() {
			return progressBar;
		}

		public void setProgressBar(ProgressBar progressBar) {
			this.progressBar = progressBar;
		}

		public RadioButton getRadioButton() {
			return radioButton;
		}

		public void setRadioButton(RadioButton radioButton) {
			this.radioButton = radioButton;
		}

		public ProgressBarRunnable getRunnable() {
			return runnable;
		}

		public void setRunnable(ProgressBarRunnable runnable) {
			this.runnable = runnable;
		}
	}

	/**
	 * 保存首次设置站点的标记
	 */
	private void setFirstTimeFlag(){
		// Stores `dataType` (1) under `SERVERKEY` in the `SERVERNAME` preferences.
		SharedPreferenceUtils.setPreference(setServerName, setServerKey, dataType);
	}
	
	@Override
	public void goBack() {
		// During first-time selection, going back asks for confirmation; confirming finishes this
		// screen and calls `KActivityMgr.exit`.
		if(SysConfigs.isSelectSiteOnFirst()){
			showDialog("提示","确定要退出程序吗？", "确定","取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					ServerSelectActivity.this.finish();
					KActivityMgr.exit();
				}
			}, null);
		}else{
			KActivityMgr.goBack(this);
		}
	}
	
	/**
	 * Looks up the server by index, shows the progress dialog, and sends its type flag together
	 * with the host and port parsed from its URL; the reply goes to `QuerySiteAvailableListener`.
	 */
	private void querySiteIsAvailable(int serverType ,int serverIndex) {
		List<ServerInfo> server_infos = ServerInfoMgr.getInstance().getServerInfos(serverType);
		if (server_infos != null && server_infos.size() != 0) {
			ServerInfo serverInfo = server_infos.get(serverIndex);

			showNetReqDialog(this); 
			PINGReq.reqSiteAvailable(this, serverInfo.getServerTypeFlag() + "", StringUtils.getHost(serverInfo.getUrl()), StringUtils.getIPPort(serverInfo.getUrl()), new QuerySiteAvailableListener(this));
		}
		
	}
}
