/*
 * Runs the service-interaction home screen: a two-row list whose first row opens the call-centre
 * list and whose second row opens the chat home, or the trade login screen when chat is not logged
 * in. It also fills the shared "more" pop-up menu and routes its taps. A chain of network
 * callbacks performs the chat login: login, then agent data, then offline messages, then shortcut
 * data. Each step stores its results in the static fields of IACTAccounts, which the next request
 * reads, so the steps must run in that order. A single NetListener receives every response and
 * tells the steps apart by protocol type.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.iact.IACTAccounts;
import com.fennovik.android.phone.iact.IACTChatMgr;
import com.fennovik.android.phone.iact.IACTChatNetWorker;
import com.fennovik.android.phone.iact.service.IACTAgentService;
import com.fennovik.android.phone.iact.service.IACTChatService;
import com.fennovik.android.phone.iact.service.IACTShortcutService;
import com.fennovik.android.phone.iact.service.IACTUnreadService;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.IACTReq;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.iact.IACTAgentDataProtocol;
import com.fennovik.common.protocol.iact.IACTLoginProtocol;
import com.fennovik.common.protocol.iact.IACTSendProtocol;
import com.fennovik.common.protocol.iact.IACTShortcutDataProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

/**
 * 服务互动主页 
 */
public class FWHDHomeActivity extends KdsBaseActivity implements
		AbsListView.OnScrollListener {

	/**
	 * List view from the fund_home_list layout; its rows come from titles and titles_ids.
	 */
	private ListView listView;
	/**
	 * Replaced in onInitContentView by the string-array resource; the two-element size only
	 * matters before that call.
	 */
	private String[] titles = new String[2];
	private int[] titles_ids = new int[2];
	private FundHomeAdapter adapter;
	private ListItemOnClick listListener = new ListItemOnClick();
	
	/**
	 * One listener shared by every chat request, so all replies arrive in NetListener.onSuccess.
	 */
	private NetListener hdlistener = new NetListener(this);
	
	/**
	 * Sets the mode id and turns off the bottom bar, auto refresh and marquee before any lifecycle
	 * callback runs.
	 */
	public FWHDHomeActivity() {
		super();
		modeID = KActivityMgr.IACT_HOME_LIST;
		setBottomNavBarVisible(false);
		setAutoRefreshStatus(false);
		setPanzhiMarqeeVisible(false);
	}
	
	
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// 加一层判断，避免多次进入本界面的时候，重复初始化标题
		if (this.titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			View ll = inflater.inflate(R.layout.title_zixun,
					(ViewGroup) getWindow().getDecorView(), false);

			this.titleView = ll;
			ll.findViewById(R.id.btn_back).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							goBack();
						}
					});
			
			ll.findViewById(R.id.btn_right).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							showSearchDiolog();
						}
					});
			
			TextView tv = (TextView) ll.findViewById(R.id.tv_title);
			tv.setText("服务互动");

		}

		// Runs on every call, including when the title view was built earlier.
		this.setTitleView(this.titleView);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fund_home_list;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		
		this.titles = Res.getStringArray(R.array.home_fwhd_titles);
		
		listView = (ListView) findViewById(R.id.fund_home_list);
		
		// Each id is paired by index with titles[0] and titles[1] and handed to the adapter.
		titles_ids[0] = 5104;
		titles_ids[1] = 5101;
		adapter = new FundHomeAdapter(this, titles, titles_ids);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
		// The activity receives scroll callbacks only to refresh the last-activity time.
		listView.setOnScrollListener(this);
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	
	
	@Override
	protected void setMoreItems() {
		// Labels and icons are parallel arrays, so index i of each forms one menu entry. The order
		// must match the position checks in setMorePopWindowItemListener.
		String[] tvs = {"最近浏览","涨跌排行","综合排名","资讯中心"};
		int[] ivs = {
				R.drawable.more_navi_item_zjll,
				R.drawable.more_navi_item_zdph,
				R.drawable.more_navi_item_zhpm,
				R.drawable.more_navi_item_zxzx };
		
		MoreNavigationControl.getInstance().setItems(tvs,ivs);
	}
	
	@Override
	protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
		popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View itemView,final int position, long id) {
				// Every menu tap refreshes the last-activity time and closes the pop-up before
				// routing.
				Configs.updateLastTradeTime();
				
				popWindow.dismiss();
				
				if(position==0){			//0.最近浏览
					FWHDHomeActivity.this.goTo(KActivityMgr.HQ_NEW_BROWSE,
												 null,
												 -1,
												 false);
					
				}else if(position==1){		//1.涨跌排行
					// Position 1 does not navigate; it opens a market-selection dialog on the
					// current sub-tab view.
					DialogMgr.showShiChangDialog(FWHDHomeActivity.this,currentSubTabView);
					
				}else if(position==2){		//2.综合排名
					FWHDHomeActivity.this.goTo(KActivityMgr.HQ_PAIMING_SHANG_A,
												 null,
												 -1,
												 false);
				}else if(position==3){		//3.资讯中心
					FWHDHomeActivity.this.goTo(KActivityMgr.ZIXUN_WEB,
												 null,
												 -1,
												 false);
				}
				
			}
		});		
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Each scroll event and each scroll-state change counts as user activity.
		Configs.updateLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}
	
	/**
	 * Handles taps on the two list rows; a position outside 0 and 1 does nothing.
	 */
	private class ListItemOnClick implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Configs.updateLastTradeTime();
			
			switch(position){
			case 0:
				//网站客服
				FWHDHomeActivity.this.goTo(KActivityMgr.CALL_CENTER_LIST,
											 null,
											 -1,
											 false);
				break;
			case 1:
				// Once the callback chain below has finished, the chat manager reports logged in,
				// and the chat home opens directly.
				if(IACTChatMgr.getInstance().isLogin()){
					//在线客服
					System.out.println("喵喵……");
					Logger.getLogger().d("ICAT", "login");
					FWHDHomeActivity.this.goTo(KActivityMgr.IACT_HOME,
												 null,
												 -1,
												 false);
				}else{
					// Before the login screen opens, the shared ViewParams bundle records the
					// screen to open after login (GO) and the value under JY_GGZH.
					ViewParams.bundle.putInt("GO",KActivityMgr.IACT_HOME);
					ViewParams.bundle.putInt("JY_GGZH",5101);
					//登陆界面
					FWHDHomeActivity.this.goTo(KActivityMgr.TRADE_LOGIN,
												 null,
												 -1,
												 false);
				}
				
				break;
			}
		}
		
	}
	
	//返回
	@Override
	public void goBack() {
		Configs.updateLastTradeTime();				
		// Returns to the home navigation screen on the current sub-tab view instead of finishing
		// this activity.
		KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1,true);
	}
	
	//请求互动登录
	private void reqHDLogin() {
		// Builds the chat login from the trade account and password stored in slot 1, with a zero
		// customer id and session id. It then shows the progress dialog, which stays up until the
		// shortcut step hides it.
		int struct_type = 0;
		short version = 1;
		String terminateflag = "Z"; 
		String tradeaccount = TradeUserMgr.getTradeAccount(1);
		String tradepwd = TradeUserMgr.getTradePwd(1);
		long dwKHID = 0;
		int dwSessionID = 0;
		IACTReq.login(struct_type,version,terminateflag,tradeaccount,tradepwd,dwKHID,dwSessionID,hdlistener);
		
		showNetReqDialog(this);
	}
	
	private class NetListener extends UINetReceiveListener {
		public NetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Login reply: stores the service list, customer id, session id and ping time, then
			// requests agent data for those services. The chat list is sized by dwServiceNum.
			if (ptl instanceof IACTLoginProtocol) {
				IACTLoginProtocol ptl_login = (IACTLoginProtocol)ptl;
				IACTAccounts.sServiceName_s = ptl_login.resp_wsServiceNAME_s;
				IACTAccounts.sIactKHID = ptl_login.resp_sIactKHID;
				IACTAccounts.sIactSessionId = ptl_login.resp_sIactSessionId;
				IACTAccounts.sServiceID_s = ptl_login.resp_sServiceID_s;
				IACTAccounts.dwServiceNum = ptl_login.resp_dwServiceNum;
				IACTAccounts.wPingTime = ptl_login.resp_wPingTime;
				reqAgentData();
				IACTChatMgr.getInstance().initChatList(IACTAccounts.dwServiceNum);
				IACTChatMgr.getInstance().initChatDB(FWHDHomeActivity.this);
			}else if(ptl instanceof IACTAgentDataProtocol){
				IACTAgentDataProtocol ptl_agent = (IACTAgentDataProtocol)ptl;
				IACTAccounts.sAgentID_s = ptl_agent.resp_sAgentID_s;
				IACTAccounts.sAgentName_s = ptl_agent.resp_sAgentName_s;
				IACTAccounts.sAgentID_online_s = ptl_agent.resp_sAgentID_online_s;
				addOffMsg(ptl_agent);
				
				IACTAgentService.add(FWHDHomeActivity.this, IACTAccounts.sIactKHID, IACTAccounts.sAgentID_s, 
						IACTAccounts.sAgentName_s, IACTAccounts.sServiceID_s, IACTAccounts.sServiceName_s, ptl_agent.resp_sPhone_s);
				IACTUnreadService.add(FWHDHomeActivity.this, IACTAccounts.sAgentID_s, IACTAccounts.sIactKHID);
				
				IACTReq.send(1, hdlistener, IACTAccounts.sIactKHID, IACTAccounts.sIactSessionId, (short) 2, null, null, 0, null);
			}else if(ptl instanceof IACTSendProtocol){
				IACTSendProtocol ptl_send = (IACTSendProtocol)ptl;
				// Walks every returned record, up to resp_wRecoundNum, and scans all agent ids.
				// Each match adds a chat entry and raises that agent's unread count. A record
				// whose agent id is not in sAgentID_s is dropped, and an agent id listed twice
				// stores the message twice.
				for(int reCount = 0;reCount<ptl_send.resp_wRecoundNum;reCount++){
					for (int count = 0; count < IACTAccounts.sAgentID_s.length; count++) {
						if(IACTAccounts.sAgentID_s[count].equals(ptl_send.resp_sAgentID_s_sRecord[reCount])){
							IACTChatService.add(IACTAccounts.sIactKHID, IACTAccounts.sAgentID_s[count], 
									ptl_send.resp_sAgentName_s[reCount], ptl_send.resp_sTimer_s[reCount], 
									ptl_send.resp_sText_s[reCount], 0, 1, null);
							IACTUnreadService.addcount(FWHDHomeActivity.this, IACTAccounts.sAgentID_s[count], IACTAccounts.sIactKHID);
						}
					}
				}
				reqShortCutData();
				IACTChatNetWorker.getInstance().init();
				// The login flag is set only after the offline messages are stored; the shortcut
				// request is still in flight at this point.
				IACTChatMgr.getInstance().setLogin(true);
			}else if(ptl instanceof IACTShortcutDataProtocol){
				IACTShortcutDataProtocol ptl_shortcut = (IACTShortcutDataProtocol)ptl;
				// Shortcut rows are written only when the reply holds at least one; either way the
				// dialog closes and the chat home opens.
				if(ptl_shortcut.resp_wNum > 0){
					IACTShortcutService.addDB(FWHDHomeActivity.this, ptl_shortcut);
				}
				hideNetReqDialog();
				FWHDHomeActivity.this.goTo(KActivityMgr.IACT_HOME, null, -1, true);
			}
		}
	};
	
	private void reqAgentData(){
		int transactionID = 1;
		short req_wType = 0;
		IACTReq.agent_data(transactionID, hdlistener, IACTAccounts.sIactKHID, 
				IACTAccounts.sIactSessionId, req_wType, IACTAccounts.dwServiceNum, IACTAccounts.sServiceID_s);
	}
	
	/**
	 * Asks for type-2 shortcut data along with the locally stored version of that type. When no
	 * stored version is found, "0" is sent instead.
	 */
	private void reqShortCutData(){
		int transactionID = 1;
		short req_wType = 2;
		String s;
		if(StringUtils.isEmpty(IACTShortcutService.getTypeVersion(req_wType)))s = "0";
		else s = IACTShortcutService.getTypeVersion(req_wType);
		IACTReq.shortcut_data(transactionID, hdlistener, IACTAccounts.sIactKHID, IACTAccounts.sIactSessionId, req_wType, s);
	}
	
	// 从扩展字段中取出 "OffWorkMsg=" 后的下班提示
	private void addOffMsg(IACTAgentDataProtocol ptl_agent){
		// The result has the same length as resp_wsExpand_s, so index i lines up with agent i.
		// Entries that are empty or lack the "OffWorkMsg" prefix stay null.
		IACTAccounts.sOffWorkMsg_s = new String[ptl_agent.resp_wsExpand_s.length];
		for(int i = 0;i < ptl_agent.resp_wsExpand_s.length;i++){
			if(!StringUtils.isEmpty(ptl_agent.resp_wsExpand_s[i])){
				String s =  ptl_agent.resp_wsExpand_s[i];
				if(s.startsWith("OffWorkMsg")){
					// Keeps the text after the first '='. For example, "OffWorkMsg=Closed" gives
					// "Closed". With no '=', indexOf returns -1 and the whole string is kept.
					IACTAccounts.sOffWorkMsg_s[i] = s.substring(s.indexOf("=")+1, s.length());
				}
			}
		}
	}
	
}
