/*
 * Runs the home navigation screen: a grid of editable shortcut tiles, where a tap sends the user
 * to a market-data, trading, news or chat screen through goTo. Protected features go to a login
 * screen first when no trade session exists. Some tiles first send a network request (department
 * list, bank info, sector list), and the listener inner classes finish the navigation when the
 * response arrives. onStart pulls the user's watchlist from the server. onResume refreshes the
 * tiles, shows the notice or news dialog and registers badge-refresh receivers, and onPause
 * unregisters them. Most navigation parameters travel through the shared ViewParams.bundle, and
 * many branches pass null to goTo after writing to it.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.tabhost.MainTabHostGuide;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.iact.IACTAccounts;
import com.fennovik.android.phone.iact.IACTChatMgr;
import com.fennovik.android.phone.iact.IACTChatNetWorker;
import com.fennovik.android.phone.iact.service.IACTAgentService;
import com.fennovik.android.phone.iact.service.IACTChatService;
import com.fennovik.android.phone.iact.service.IACTShortcutService;
import com.fennovik.android.phone.iact.service.IACTUnreadService;
import com.fennovik.android.phone.kdspush.PushServiceControler;
import com.fennovik.android.phone.kdspush.PushStateMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.IACTReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.android.phone.netreq.XTReq;
import com.fennovik.android.phone.receiver.IACTBroadcastReceiver;
import com.fennovik.android.phone.receiver.PushBroadcastReceiver;
import com.fennovik.android.phone.userstock.GGTUserStockMgr;
import com.fennovik.android.phone.userstock.GGTUserStockUtil;
import com.fennovik.android.phone.userstock.UserStockMgr;
import com.fennovik.android.phone.userstock.UserStockUtil;
import com.fennovik.android.phone.view.bankuai.BanKuaiInfo;
import com.fennovik.android.phone.view.bankuai.BanKuaiInfoMgr;
import com.fennovik.android.phone.view.bankuai.BanKuaiInfoUtils;
import com.fennovik.android.phone.viewadapter.HomeAdapterNew;
import com.fennovik.android.phone.viewcontrol.HQViewControl;
import com.fennovik.android.phone.viewcontrol.HomeItemEditNew;
import com.fennovik.common.adnroid.userdata.BankMgr;
import com.fennovik.common.adnroid.userdata.DepartmentMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.userstockcode.UserNewBrowseMgrNew;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.DLZXGTBProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.hq.HQDATAProtocol;
import com.fennovik.common.protocol.iact.IACTAgentDataProtocol;
import com.fennovik.common.protocol.iact.IACTLoginProtocol;
import com.fennovik.common.protocol.iact.IACTSendProtocol;
import com.fennovik.common.protocol.iact.IACTShortcutDataProtocol;
import com.fennovik.common.protocol.jy.JYDZHYHCXProtocol;
import com.fennovik.common.protocol.jy.JYYZZZYHCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xt.XTQSLBProtocol;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

/**
 * 首页导航
 * 
 */
public class HomeActivity extends HomeBaseActivity {
	

	/**
	 * Grid of home tiles; its adapter reads the tile list held by HomeItemEditNew, so edits made
	 * there show up after notifyDataSetChanged.
	 */
	protected GridView gv_home;
	private LinearLayout ll;
	/**
	 * Each response listener is built once, with this activity, at field initialisation and reused
	 * for every request of its kind.
	 */
	JYDZHYHCXListener dzhyhcxListener = new JYDZHYHCXListener(this);
	JYYHCXListener yhcxListener = new JYYHCXListener(this);
	SyncStockListener syncListener = new SyncStockListener(this);
	
	/**
	 * Field initialisers run before this body, including the isshowWDZX = false declared below, so
	 * the value read from the wdzx resource here is the one that takes effect.
	 */
	public HomeActivity(){
		modeID = KActivityMgr.HOME_NAVIGATION;
		setCurrentSubView(this);
		isshowWDZX = Res.getBoolean(R.bool.wdzx);
	}
	//是否显示我的资讯
	public Boolean isshowWDZX = false;

	/**
	 * requestWindowFeature only has effect before content is installed, so this relies on the
	 * layout id being requested before the view is set.
	 */
	@Override
	protected int getLayoutId() {
		this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		return R.layout.home_daohang;
	}

	@Override
	protected void onInitContentView() {
		// Builds the tile grid, wires tap and long-press handlers, then spaces the rows to fit the
		// screen height.
		gv_home = (GridView) findViewById(R.id.gv_home);
		homeAdapterNew = new HomeAdapterNew(getLayoutInflater(), HomeItemEditNew.getInstance().getItems());
		gv_home.setAdapter(homeAdapterNew);
		gv_home.setOnItemClickListener(new ItemClickListener());
		gv_home.setOnItemLongClickListener(OnItemLongClickListener);
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		// Takes fixed pixel allowances (66*2 + 50 + 210 = 392) off the display height and splits
		// the rest into 8 gaps; e.g. a 1280 px display gives (1280 - 392) / 8 = 111 px of top
		// padding and row spacing. Displays of 399 px or less give 0 or a negative value, and the
		// grid keeps its layout spacing.
		int height = (display.getHeight() - 66 * 2 - 50 - 210) / 8;
		if(height > 0){
			gv_home.setPadding(0, height, 0, 0);
			gv_home.setVerticalSpacing(height);
		}
		
		System.out.println("fffff11111start");
		// The push service is started when either push messages or stock alerts are configured,
		// since both arrive through it.
		if (KConfigs.hasPushService || KConfigs.hasGPYJ) {
			PushServiceControler.start(this);
		}
	}

	/**
	 * Looks up the tapped tile's name, logs it as an analytics event, then compares it with
	 * HomeItemEditNew titles by index. The title order therefore decides which branch runs, and a
	 * name matching no title does nothing.
	 */
	protected void onHomeItemClick(int position) {

		String itemName = homeAdapterNew.getItemName(position);
		KdsAgentMgr.onEvent(this, Res.getString(R.string.home), itemName);
		if (itemName.equals(HomeItemEditNew.getInstance().titles(0))) {

			// Passes the tapped position to the item list screen so the choice made there can be
			// applied to this slot.
			ViewParams.bundle.putInt("HOME_ITEM_CHANGE_POSITION", position);
			goTo(KActivityMgr.HOME_ITEMLIST, ViewParams.bundle, -1, false);
		}
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(1))) {
			goTo(KActivityMgr.HQ_MYSTOCK, null, -1, false);
		} else if (itemName.equals(HomeItemEditNew.getInstance().titles(2))) {
			ViewParams.bundle.putInt("MODE_ID_KEY", 106);

			ViewParams.bundle.putString("FROM_HOME_TO_DAPAN", "FROM_HOME_TO_DAPAN");
			goTo(KActivityMgr.HQ_HQZS, ViewParams.bundle, -1, false);
		} else if (itemName.equals(HomeItemEditNew.getInstance().titles(3))) {
			if (KConfigs.hasHK) {
				ViewParams.bundle.putInt("HQ_GANGGU_TYPE", HQViewControl.GANGGU_DIALOG_DATAS[0]);
				goTo(KActivityMgr.HQ_HK, null, -1, false);
			} else {
				showDialog("温馨提示", "此功能尚未开通，敬请期待", "确定", null, null, null);
			}
		} else if (itemName.equals(HomeItemEditNew.getInstance().titles(4))) {
			if (KConfigs.hasFuture) {
				ViewParams.bundle.putInt("HQ_QIHUO_MARKETID", HQViewControl.QIHUO_DIALOG_DATAS[0][0]);
				ViewParams.bundle.putInt("HQ_QIHUO_TYPE", HQViewControl.QIHUO_DIALOG_DATAS[1][0]);
				goTo(KActivityMgr.HQ_QIHUO, ViewParams.bundle, -1, true);
			} else {
				showDialog("温馨提示", "此功能尚未开通，敬请期待", "确定", null, null, null);
			}
		} else if (itemName.equals(HomeItemEditNew.getInstance().titles(5))) {
			if (KConfigs.hasQQGZ) {
				goTo(KActivityMgr.HQ_QQGZ, null, -1, false);
			} else {
				showDialog("温馨提示", "此功能尚未开通，敬请期待", "确定", null, null, null);
			}
		} else if (itemName.equals(HomeItemEditNew.getInstance().titles(6))) {
			// Funds only work when JJ_MODE is 1. A logged-in user goes straight in; otherwise the
			// department list may be loaded first, or the login screen opens with GO set to the
			// funds screen.
			if (SysConfigs.JJ_MODE == 1) {
				if (TradeUserMgr.isLogined()) {
					ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_DEFAULT);
					goTo(KActivityMgr.FUNDS_DEFAULT, null, -1, false);
				} else {
					// When department-based login is supported but no department names are cached
					// yet, the department list is fetched first and QSXXListener continues the
					// navigation.
					if (SysConfigs.isSupportYYBLogin() && DepartmentMgr.getAllDeptNames() == null) {
						reqDeptInfo(2000);
					} else {
						ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_DEFAULT);
						goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
					}
				}
			} else {
				showDialog("温馨提示", "此功能尚未开通，敬请期待", "确定", null, null, null);
			}
		} else if (itemName.equals(HomeItemEditNew.getInstance().titles(7))) {
			ViewParams.bundle.putInt("HQ_HQZS", 0);
			goTo(KActivityMgr.HQ_PAIMING_SHANG_A, ViewParams.bundle, -1, false);
		}
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(8))) {
			if (TradeUserMgr.isLogined()) {
				goTo(KActivityMgr.JY_QTJY_XGSG_HOME, null, -1, false);
			} else {
				ViewParams.bundle.putInt("GO", KActivityMgr.JY_QTJY_XGSG_HOME);
				if (SysConfigs.isSupportYYBLogin() && DepartmentMgr.getAllDeptNames() == null) {
					reqDeptInfo(1001);
				} else {
					goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
				}
			}
		}
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(9))) {
			if (TradeUserMgr.isLogined()) {
				// The enable_tradehome resource chooses between the trade home and the holdings
				// query as the landing screen for a logged-in user.
				if(Res.getBoolean(R.bool.enable_tradehome)){
					goTo(KActivityMgr.TRADE_HOME, ViewParams.bundle, -1, false);
				}else{
	          		  goTo(KActivityMgr.TRADE_CCCX,null,-1,false);
				}
			} else {
				if (SysConfigs.isSupportYYBLogin() && DepartmentMgr.getAllDeptNames() == null) {
					ViewParams.bundle.putInt("GO", KActivityMgr.TRADE_HOME);
					reqDeptInfo(1001);
				} else {
					ViewParams.bundle.putInt("GO", KActivityMgr.TRADE_HOME);
					goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
				}

			}

		}
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(10))) {
			goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
		}
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(11))) {
			final String url;
			if (StringUtils.isEmpty(ServerConfig.webSite)) {
				url = Res.getString(R.string.wapsite);
			} else if (ServerConfig.webSite.indexOf("http") != -1) {
				url = ServerConfig.webSite;
			} else {
				url = String.format("http://%s", ServerConfig.webSite);
			}

			// Asks for confirmation before leaving the app; only the confirm button opens the URL
			// with an ACTION_VIEW intent.
			DialogMgr.showConfirmDialog(HomeActivity.this, "温馨提示", String.format("是否继续访问以下网站？\n%s", url),
					"确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Uri uri = Uri.parse(url);
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);
							dialog.dismiss();
						}
					}, "取消");
		}
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(12))) {
			ViewParams.bundle.putInt("HQ_SHICHANG_MARKETID", HQViewControl.SHI_CHANG_DIALOG_DATAS[0][0]);
			ViewParams.bundle.putInt("HQ_SHICHANG_TYPE", HQViewControl.SHI_CHANG_DIALOG_DATAS[1][0]);
			goTo(KActivityMgr.HQ_HQZS_SHICHANG, ViewParams.bundle, -1, false);
		}
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(13))) {
			// The sector tree is shared state. If the root has no children yet, level 1 is
			// requested and HQBanKuaiNetListener navigates when it arrives; otherwise the cached
			// tree is used straight away.
			BanKuaiInfo root = BanKuaiInfoMgr.getInstance().getRootInfo();
			if (root.isChildEmpty()) {
				BanKuaiInfoUtils.reqBanKuaiInfoLevel1(banKuaiListener, EMsgLevel.normal);
			} else {
				goToInitBankuai(root);
			}
		}
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(14))) {

			if (KConfigs.hasWaihui) {
				goTo(KActivityMgr.HQ_WAIHUI, null, -1, false);
			} else {
				showDialog("温馨提示", "此功能尚未开通，敬请期待", "确定", null, null, null);
			}

		}
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(15))) {
			if (KConfigs.hasIACT) {
				// A hasKfzx value of "0" selects the single-chat path, which needs a chat login;
				// any other value opens the chat list without a login check.
				if (Res.getString(R.string.hasKfzx).equals("0")) {
					if(IACTChatMgr.getInstance().isLogin()){
						System.out.println("喵喵……");
						Logger.getLogger().d("ICAT","login");
						goTo(KActivityMgr.IACT_HOME, null, -1, false);
					}else{
						// Without a chat session the trade login screen opens, with GO set to the
						// chat home and JY_GGZH set to 5101 in the shared bundle.
						ViewParams.bundle.putInt("GO", KActivityMgr.IACT_HOME);
						ViewParams.bundle.putInt("JY_GGZH", 5101);
						goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
					}
				} else {
					goTo(KActivityMgr.IACT_HOME_LIST, null, -1, false);
				}
			} else {
				showDialog("温馨提示", "此功能尚未开通，敬请期待", "确定", null, null, null);
			}
		}
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(16))) {
			// Margin trading opens only when RZRQ_MODE is 1, and RZRQ_MODE 0 shows the
			// not-available dialog; any other value makes the tap do nothing.
			if (SysConfigs.RZRQ_MODE == 1) {
				if (TradeUserMgr.rzrq_isLogined()) {
					goTo(KActivityMgr.JY_RZRQ_HOME, null, -1, false);
				} else {
					if (SysConfigs.isSupportYYBLogin() && DepartmentMgr.getAllDeptNames() == null) {
						reqDeptInfo(1229);
					} else {
						goTo(KActivityMgr.JY_RZRQ_LOGIN, null, -1, false);
					}
				}
			} else if (SysConfigs.RZRQ_MODE == 0) {
				showDialog("温馨提示", "此功能尚未开通，敬请期待", "确定", null, null, null);
			}
		}
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(17))) {
			// Recently browsed stocks open only when stored codes exist; otherwise a short message
			// is shown.
			if (!StringUtils.isEmpty(UserNewBrowseMgrNew.getInstance().getUserCodes())) {
				// 跳转到最近访问界面
				goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
			} else {
				SysInfo.showMessage(this, "暂无最近浏览数据");
			}
		}
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(18))) {
			if (KConfigs.hasGPYJ) {
				// When stock-alert notifications are switched off, the dialog's set button
				// (ConfirmListener) leads to push settings instead of the alert screen.
				if (!PushStateMgr.getInstance().getGPYJState()) {
					showDialog("温馨提示", "您已关闭股票预警通知，请重新设置", "设置", "取消", new ConfirmListener(),
							new DismissListener());
				} else {
					goTo(KActivityMgr.SW_GPYJ, null, -1, false);
				}

			} else {
				showDialog("温馨提示", "此功能尚未开通，敬请期待", "确定", null, null, null);
			}
		}
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(19))) {
			if (KConfigs.hasXXZX) {
				goTo(KActivityMgr.NEWS_GPYJ, null, -1, false);
			} else {
				showDialog("温馨提示", "此功能尚未开通，敬请期待", "确定", null, null, null);
			}
		}
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(20))) {
			boolean isloged;
			// With a credit account configured, either a normal or a margin trade login counts as
			// logged in for the wealth-management screen.
			if (SysConfigs.hasCreditAccount()) {
				isloged = TradeUserMgr.isLogined() || TradeUserMgr.rzrq_isLogined();
			}else{
				isloged = TradeUserMgr.isLogined();
			}
			if(isloged){
				goTo(KActivityMgr.FUNDS_LICAI, null,-1,false);
			} else{
				ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_LICAI);
				goTo(KActivityMgr.TRADE_LOGIN, null,-1,false);
			}
		}
		
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(21))) {
			if(TradeUserMgr.isLogined()){	
				goTo(KActivityMgr.FUNDS_CHANGNEI,null,-1,false);
			}else{
				ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_CHANGNEI);
				goTo(KActivityMgr.TRADE_LOGIN, null,-1,false);
			}
			
		}

		else if (itemName.equals(HomeItemEditNew.getInstance().titles(22))) {
			goTo(KActivityMgr.HOME_SETTING, null,-1,false);
		}
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(23))) {
			if (TradeUserMgr.isLogined()) {
				goTo(KActivityMgr.JY_BJZR_HOME,null,-1,false);
			}else {
				ViewParams.bundle.putInt("GO", KActivityMgr.JY_BJZR_HOME);
				goTo(KActivityMgr.TRADE_LOGIN, null,-1,false);
			}
		}
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(24))) {
			goTo(KActivityMgr.ZIXUN_JCRS, null,-1,false);
		}
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(25))) {
			goTo(KActivityMgr.ZIXUN_SUBSCRIBEOPENACCOUNT, null,-1,false);
		}
		
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(26))) {
			if (TradeUserMgr.isLogined()) {
				goTo(KActivityMgr.JY_ZRTCJ,null,-1,false);
			}else {
				ViewParams.bundle.putInt("GO", KActivityMgr.JY_ZRTCJ);
				goTo(KActivityMgr.TRADE_LOGIN, null,-1,false);
			}
		} 
		
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(27))) {
			if (TradeUserMgr.rzrq_isLogined()) {
				goTo(KActivityMgr.JYRZRQ_ZRTJR,null,-1,false);
			}else {
				ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
				goTo(KActivityMgr.JY_RZRQ_LOGIN, null,-1,false);
			}			
		}
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(28))) {
			
			// The resource key selects which news list the server returns; the type value 1 marks
			// the request as a list.
			ViewParams.bundle.putString("XX_RESOURCE_KEY", "QSSD?");//发送给服务端的参数，指定请求某个列表资讯
			ViewParams.bundle.putInt("XX_RESCOURCE_TYPE", 1);// 是列表：首页资讯打开文章时留下的类型 0 不作数
			goTo(4010, ViewParams.bundle, -1, false);
		}

		else if (itemName.equals(HomeItemEditNew.getInstance().titles(29))) {
			goTo(KActivityMgr.ZIXUN_TOUBAOFUWU, null,-1,false);
		}

		else if(itemName.equals(HomeItemEditNew.getInstance().titles(30))){

			goTo(KActivityMgr.FINANCIAL_PRODUCTS, null, -1, false);
		}
		else if(itemName.equals(HomeItemEditNew.getInstance().titles(31))){
			if(Res.getBoolean(R.bool.kconfigs_hasGFZR)){
				if (TradeUserMgr.isLogined()) {
					goTo(KActivityMgr.GFZR_HOME,null,-1,false);
				}else {
					ViewParams.bundle.putInt("GO", KActivityMgr.GFZR_HOME);
					if (SysConfigs.isSupportYYBLogin() && DepartmentMgr.getAllDeptNames() == null) {
						reqDeptInfo(1001);
					} else {
						ViewParams.bundle.putInt("GO", KActivityMgr.GFZR_HOME);
						goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
					}

				}
			}else{
				goTo(KActivityMgr.GUOYUAN_VIEWPOINT, null,-1,false);
			}

		}
		else if(itemName.equals(HomeItemEditNew.getInstance().titles(32))){
			goTo(KActivityMgr.ZQHG_DEFAULT, ViewParams.bundle,-1,false);
		}

		else if(itemName.equals(HomeItemEditNew.getInstance().titles(33))){

			ViewParams.bundle.putString("XX_RESOURCE_KEY", "DCWJLB?");//发送给服务端的参数，指定请求某个列表资讯
			goTo(KActivityMgr.QUESTION_SURVEY, ViewParams.bundle, -1, false);

		}

		else if(itemName.equals(HomeItemEditNew.getInstance().titles(34))){
			// For this one CPID the tile launches a separately installed app's launcher activity
			// if it resolves, and otherwise opens a download page in the browser. For every other
			// CPID it opens the other-trading home, behind the trade login.
			if(SysConfigs.CPID.equals("600217")){

				boolean isExist = checkInstall("com.thinkive.mobile.account_tx", "com.thinkive.mobile.account.activitys.HomeActivity");
				if(isExist){
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_LAUNCHER);
					ComponentName cn = new ComponentName("com.thinkive.mobile.account_tx","com.thinkive.mobile.account.activitys.HomeActivity");
					intent.setComponent(cn);
					startActivity(intent);
				}else{
					String a_strUrl = "http://downloads.example/update/dl/mob/adhoc/" ;
					downApk(a_strUrl);
				}
			}else{
				if (TradeUserMgr.isLogined()) {
					goTo(KActivityMgr.JY_QTJY_HOME,null,-1,false);
				}else {
					ViewParams.bundle.putInt("GO", KActivityMgr.JY_QTJY_HOME);
					goTo(KActivityMgr.TRADE_LOGIN, null,-1,false);
				}
			}
		}
		else if (itemName.equals(HomeItemEditNew.getInstance().titles(35))) {
			// The guoyuan_guanlianzixun resource turns this tile into a related-news link.
			// Otherwise it opens a bank transfer, which needs a login and cached bank data.
			if(Res.getBoolean(R.bool.guoyuan_guanlianzixun)){
				goTo(KActivityMgr.ZIXUN_GUANLIAN, null, -1, false);
			} else if (TradeUserMgr.isLogined()) {
				// With no cached bank name, bank info is requested first (YZZZ_MODE 0 or 1 picks
				// the query) and the matching listener navigates on success. YZZZ_MODE values
				// other than 0 and 1 do nothing.
				if (BankMgr.getBankName() == null) {
					if(SysConfigs.YZZZ_MODE == 0){
						reqBankInfo();	
					}else if(SysConfigs.YZZZ_MODE == 1){
						reqDKHDYHBankInfo();
					}

				} else {
					if(SysConfigs.YZZZ_MODE == 0){
						goTo(KActivityMgr.BANK_YH2ZQ, null, -1, false);
					}else if (SysConfigs.YZZZ_MODE == 1) {
						// In YZZZ_MODE 1, DKHDYH_MODE 1 opens the multi-bank transfer screen and
						// any other value opens its single-bank variant.
						if (SysConfigs.DKHDYH_MODE == 1) {
							ViewParams.bundle.putInt("GO", KActivityMgr.BANK_DKHDYH);
							goTo(KActivityMgr.BANK_DKHDYH, null, -1, false);
						}else {
							goTo(KActivityMgr.BANK_DKHDYH_YZZ, null, -1, false);
						}
					}
				}
			} else {
				ViewParams.bundle.putInt("GO", KActivityMgr.BANK_DKHDYH);
				if (SysConfigs.isSupportYYBLogin() && DepartmentMgr.getAllDeptNames() == null) {
					reqDeptInfo(1001);
				} else {
					ViewParams.bundle.putInt("GO", KActivityMgr.BANK_DKHDYH);
					goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
				}
			}
		}	else if(itemName.equals(HomeItemEditNew.getInstance().titles(36))){
			// Without support for that market's trading, the tile falls back to the related-news
			// screen, with ZS_ZXZS set to 4010.
			if (Res.getBoolean(R.bool.kconfigs_isSupportGGT)) {
				if (TradeUserMgr.isLogined()) {
					goTo(KActivityMgr.JY_GGT_HOME,null,-1,false);
				}else {
					ViewParams.bundle.putInt("GO", KActivityMgr.JY_GGT_HOME);
					if (SysConfigs.isSupportYYBLogin() && DepartmentMgr.getAllDeptNames() == null) {
						reqDeptInfo(1001);
					} else {
						ViewParams.bundle.putInt("GO", KActivityMgr.JY_GGT_HOME);
						goTo(KActivityMgr.TRADE_LOGIN, ViewParams.bundle, -1, false);
					}

				}
			}else{
				ViewParams.bundle.putInt("ZS_ZXZS", 4010);
				goTo(KActivityMgr.ZIXUN_GUANLIAN,null,-1,false);
			}

		}

		else if(itemName.equals(HomeItemEditNew.getInstance().titles(37))){
			if(TradeUserMgr.isLogined()){
				goTo(KActivityMgr.JY_RXT,null,-1,false);
			}else {
				ViewParams.bundle.putInt("GO", KActivityMgr.JY_RXT);
				goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
			}
		}

	}




	protected class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The trace engine calls bracket the real handler so tile taps are recorded with their
			// position.
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			onHomeItemClick(position);
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	
	

	
	
	/**
	 * When the home_item_pailie_canadd resource allows editing, a long press on any tile except
	 * the titles(0) editor tile offers deletion. The captured position is removed from
	 * HomeItemEditNew and the grid is refreshed. Returning true consumes the press, so the normal
	 * click does not also fire.
	 */
	private GridView.OnItemLongClickListener OnItemLongClickListener = new GridView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
			if (Res.getBoolean(R.bool.home_item_pailie_canadd)) {
				final String itemName = homeAdapterNew.getItemName(position);
				if(!itemName.equals(HomeItemEditNew.getInstance().titles(0))){
					DialogMgr.showDialog(HomeActivity.this, "温馨提示", "是否删除该项", "删除", "取消", new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							HomeItemEditNew.getInstance().removeItemAtPosition(position);
							homeAdapterNew.notifyDataSetChanged();
						}
					}, null);
				}
			}

			return true;
		}
	};

	private String isLongClick;

	HGTSyncStockListener hgtsyncListener = new HGTSyncStockListener(this);

	private void downApk(String a_strUrl) {
		Uri uri = Uri.parse(a_strUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	/**
	 * Returns true only when the package manager resolves the explicit package/activity pair. A
	 * null result or any exception gives false.
	 */
	public boolean checkInstall(String a_strPackage, String a_strActivity) {
		try {
			Intent a_intent = new Intent();
			a_intent.setClassName(a_strPackage, a_strActivity);
			if (getPackageManager().resolveActivity(a_intent, 0) != null) // 说明系统中存在这个activity
			{
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Queries bank info for trade account slot 1. The progress dialog shown here is closed by
	 * JYYHCXListener.
	 */
	private void reqBankInfo() {
		showNetReqDialog(this);
		JYReq.reqYHCX(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), null, TradeUserMgr.getCusomerNo(), yhcxListener, "jy_yhcx");
	}

	private void reqDKHDYHBankInfo() {
		showNetReqDialog(this);
		JYReq.reqDZHYHCX(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), dzhyhcxListener, "jy_dzhyhcx");
	}

	/**
	 * Starts the chat login chain: login, then agent data, then pending messages, then shortcut
	 * data, then the chat home. Each step is fired from NetListener.onSuccess when the previous
	 * response arrives.
	 */
	private void reqHDLogin(){
		int version = 0;
		short systemid = 1;
		String clintinfo = "Z";
		long nebulasession = 0l;
		int nebulaprotocol = 0;
		IACTReq.login(version,systemid,clintinfo,TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1),nebulasession,nebulaprotocol, hdlistener);
		showNetReqDialog(this);
	}

	private void reqAgentData(){
		short servertype = 0;
		// Uses the customer id, session id and service list that the login response stored in
		// IACTAccounts, so it must run after login succeeds.
		IACTReq.agent_data(1,hdlistener,IACTAccounts.sIactKHID,IACTAccounts.sIactSessionId,servertype,IACTAccounts.dwServiceNum,IACTAccounts.sServiceID_s);
	}

	private  void addOffMsg(IACTAgentDataProtocol ptl_agent){
		// Builds an array the same length as the response's expand fields. Only entries starting
		// with "OffWorkMsg" are filled, with the text after the first "=", e.g.
		// "OffWorkMsg=closed" gives "closed"; all other slots stay null. An entry with no "="
		// keeps the whole string, because indexOf returns -1 and substring starts at 0.
		IACTAccounts.sOffWorkMsg_s = new String[ptl_agent.resp_wsExpand_s.length];
		for(int i = 0;i<ptl_agent.resp_wsExpand_s.length;i++){
			if(!StringUtils.isEmpty(ptl_agent.resp_wsExpand_s[i])) {
				String s = ptl_agent.resp_wsExpand_s[i];
				if (s.startsWith("OffWorkMsg")) {
					IACTAccounts.sOffWorkMsg_s[i] = s.substring(s.indexOf("=") + 1, s.length());
				}
			}
		}
	}

	/**
	 * Requests shortcut data of type 2, sending the stored type version when one exists and "0"
	 * otherwise.
	 */
	private  void reqShortCutData(){
		short type = 2;
		String TypeVer = "0";
		if(!StringUtils.isEmpty(IACTShortcutService.getTypeVersion(type))){
			TypeVer = IACTShortcutService.getTypeVersion(type);
		}
		IACTReq.shortcut_data(1, hdlistener, IACTAccounts.sIactKHID, IACTAccounts.sIactSessionId, type,TypeVer );
	}

	/**
	 * Refreshes the tiles' unread counts when a chat broadcast arrives; registered in onResume and
	 * unregistered in onPause.
	 */
	private IACTBroadcastReceiver receiver = new IACTBroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			homeAdapterNew.updateViewCount();
		}
	};



	/**
	 * Handles each response of the chat login chain and fires the next request. The shared
	 * IACTAccounts fields written here are read by the later steps.
	 */
	private class NetListener extends UINetReceiveListener {
		protected Activity activity;

		public NetListener(Activity act){
			super(act);
			this.activity = act;
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Session fields are stored before reqAgentData runs, because that request reads them;
			// the chat list is then sized by the returned service count.
			if(ptl instanceof IACTLoginProtocol) {
				IACTLoginProtocol ptl_login = (IACTLoginProtocol) ptl;
				IACTAccounts.sServiceName_s = ptl_login.resp_wsServiceNAME_s;
				IACTAccounts.sIactKHID = ptl_login.resp_sIactKHID;
				IACTAccounts.sIactSessionId = ptl_login.resp_sIactSessionId;
				IACTAccounts.sServiceID_s = ptl_login.resp_sServiceID_s;
				IACTAccounts.dwServiceNum = ptl_login.resp_dwServiceNum;
				IACTAccounts.wPingTime = ptl_login.resp_wPingTime;
				reqAgentData();
				IACTChatMgr.getInstance().initChatList(IACTAccounts.dwServiceNum);
				IACTChatMgr.getInstance().initChatDB(HomeActivity.this);
				IACTChatMgr.getInstance().setLogin(true);
			}else if (ptl instanceof  IACTAgentDataProtocol){
				IACTAgentDataProtocol ptl_agent = (IACTAgentDataProtocol)ptl;
				IACTAccounts.sAgentID_s = ptl_agent.resp_sAgentID_s;
				IACTAccounts.sAgentName_s = ptl_agent.resp_sAgentName_s;
				IACTAccounts.sAgentID_online_s = ptl_agent.resp_sAgentID_online_s;
				addOffMsg(ptl_agent);
				IACTAgentService.add(HomeActivity.this,IACTAccounts.sIactKHID,IACTAccounts.sAgentID_s,IACTAccounts.sAgentName_s,IACTAccounts.sServiceID_s, IACTAccounts.sServiceName_s,ptl_agent.resp_sPhone_s);
				IACTUnreadService.add(HomeActivity.this,IACTAccounts.sAgentID_s,IACTAccounts.sIactKHID);
				IACTReq.send(1, hdlistener, IACTAccounts.sIactKHID, IACTAccounts.sIactSessionId, (short) 2, null, null, 0, null);
			}else if (ptl instanceof  IACTSendProtocol) {
				IACTSendProtocol ptl_send = (IACTSendProtocol) ptl;
					// Matches each returned message record to a known agent by id. Each match is
					// saved as a received chat line and increments that agent's unread count;
					// records from unknown agents are skipped.
					for (int reCount = 0; reCount < ptl_send.resp_wRecoundNum; reCount++) {
						for (int count = 0; count < IACTAccounts.sAgentID_s.length; count++) {
							if (IACTAccounts.sAgentID_s[count].equals(ptl_send.resp_sAgentID_s_sRecord[reCount])) {
								IACTChatService.add(IACTAccounts.sIactKHID, IACTAccounts.sAgentID_s[count], ptl_send.resp_sAgentName_s[reCount], ptl_send.resp_sTimer_s[reCount], ptl_send.resp_sText_s[reCount], 0,1,null);
								IACTUnreadService.addcount(HomeActivity.this,IACTAccounts.sAgentID_s[count],IACTAccounts.sIactKHID);
							}
						}
					}
				reqShortCutData();
				IACTChatNetWorker.getInstance().init();
				IACTChatMgr.getInstance().setLogin(true);
			} else if ( ptl instanceof IACTShortcutDataProtocol) {
				IACTShortcutDataProtocol ptl_shortcut = (IACTShortcutDataProtocol) ptl;
				// Shortcuts are saved only when the response has entries. Either way this is the
				// last step, so the dialog closes and the chat home opens.
				if(ptl_shortcut.resp_wNum > 0) {
					IACTShortcutService.addDB(HomeActivity.this, ptl_shortcut);
				}
				hideNetReqDialog();
				goTo(KActivityMgr.IACT_HOME, null, -1, true);
			}
		}
		/**
		 * A server error in any chain step closes the progress dialog. With an activity that is
		 * still running, the dialog's button still goes to the chat home; without an activity, a
		 * toast on the application context is shown instead.
		 */
		@Override
		protected void onServerError(NetMsg msg) {

			hideNetReqDialog();
			if (activity == null) {
				Toast.makeText(OriginalContext.getContext(), msg.getServerMsg(), Toast.LENGTH_LONG).show();
			} else if (!activity.isFinishing()){
				DialogMgr.showDialog(activity, "温馨提示", msg.getServerMsg(), "确定", null, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							goTo(KActivityMgr.IACT_HOME,null,-1,true);
						}
					},null);
			}
		}
	}
	
	private NetListener hdlistener = new NetListener(this);

	/**
	 * Handles the bank query: a count of zero or less shows the bank-info error, otherwise the
	 * data is cached in BankMgr before the transfer screen opens. The progress dialog is closed on
	 * both paths.
	 */
	private class JYYHCXListener extends UINetReceiveListener {
		public JYYHCXListener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JYYZZZYHCXProtocol yhcx = (JYYZZZYHCXProtocol) ptl;
			if (yhcx.resp_wCount <= 0) {
				hideNetReqDialog();
				SysInfo.showMessage(HomeActivity.this, Res.getString(R.string.err_bankInfo));
			} else {
				BankMgr.setBanckData(yhcx);
				hideNetReqDialog();
				goTo(KActivityMgr.BANK_YH2ZQ, null, -1, false);
			}
		}
	}

	/**
	 * Handles the multi-bank query the same way and opens the multi-bank transfer screen on
	 * success. Its error overrides only call the base behaviour.
	 */
	private class JYDZHYHCXListener extends UINetReceiveListener {
		public JYDZHYHCXListener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JYDZHYHCXProtocol dzhcx = (JYDZHYHCXProtocol) ptl;
			if (dzhcx.resp_wNum.shortValue() <= 0) {
				hideNetReqDialog();
				SysInfo.showMessage(HomeActivity.this, Res.getString(R.string.err_bankInfo));
			} else {
				initDKHDYHBank(dzhcx);
				hideNetReqDialog();
				goTo(KActivityMgr.BANK_DKHDYH, null, -1, false);
			}

		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
		}

		private void initDKHDYHBank(JYDZHYHCXProtocol dzhcx) {
			BankMgr.setDKHDYHBankData(dzhcx);
		}
	}
	
	
	/**查询部门信息，完成后跳转到目标模块*/
	protected void reqDeptInfo(int targetModeID){
		// The target id is stored in the single shared QSXXListener, so a second call before the
		// response arrives replaces the first target.
		showNetReqDialog(this);
		this.listener.targetModeID = targetModeID;
		XTReq.req_qslb("", SysConfigs.CPID, listener, 0);
	}
	private QSXXListener listener = new QSXXListener(this);
	
	/**
	 * Loads the broker's department list and then continues to the login screen the caller asked
	 * for. It routes only for the TRADE_LOGIN, FUNDS_DEFAULT and JY_RZRQ_LOGIN targets; any other
	 * target id just closes the dialog.
	 */
	private class QSXXListener extends UINetReceiveListener{
		public int targetModeID;
		public QSXXListener(Activity act) {
			super(act);
		}
		@Override
		protected void onSentTimeout(NetMsg msg) {
			// Timeout, server, parse, connection and network failures all close the dialog and
			// show the same department-query error, without navigating.
			hideNetReqDialog();
			SysInfo.showMessage(HomeActivity.this, Res.getString(R.string.err_net_querydept));
		}
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			XTQSLBProtocol qslb = (XTQSLBProtocol) ptl;
			// An empty department list still shows the error and then routes to login exactly as
			// the success path does, only without caching departments.
			if (qslb.resp_wCount2 <= 0) {
				hideNetReqDialog();
				SysInfo.showMessage(HomeActivity.this, Res.getString(R.string.err_net_querydept));
				if(targetModeID == KActivityMgr.TRADE_LOGIN){
					goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);// 部门信息为空还要去到登录界面
				}
				else if(targetModeID == KActivityMgr.FUNDS_DEFAULT){
					ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_DEFAULT);
					goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
				}
				else if(targetModeID == KActivityMgr.JY_RZRQ_LOGIN) {
					goTo(KActivityMgr.JY_RZRQ_LOGIN, null, -1, false);
				}
			} else {

				initDeptInfo(qslb);
				hideNetReqDialog();
				if(targetModeID == KActivityMgr.TRADE_LOGIN){
					goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
				}
				else if(targetModeID == KActivityMgr.FUNDS_DEFAULT){
					ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_DEFAULT);
					goTo(KActivityMgr.TRADE_LOGIN, null, -1, false);
				}
				else if(targetModeID == KActivityMgr.JY_RZRQ_LOGIN) {
					goTo(KActivityMgr.JY_RZRQ_LOGIN, null, -1, false);
				}
			}
		}
		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(HomeActivity.this, Res.getString(R.string.err_net_querydept));
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(HomeActivity.this, Res.getString(R.string.err_net_querydept));
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(HomeActivity.this, Res.getString(R.string.err_net_querydept));
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(HomeActivity.this, Res.getString(R.string.err_net_querydept));
		}
	}

	/**
	 * Runs the watchlist download on every start, so returning to this screen picks up changes
	 * made on other devices.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// 去同步服务器自选数据
		reqSyncDownStock();
	}

	/**
	 * Closes any open popup before the base resume, records the home tab as the current view, then
	 * shows the notice or news dialog. It also refreshes tile badges and re-registers the chat and
	 * push listeners that onPause dropped.
	 */
	@Override
	protected void onResume() {
		// 关闭popupwind
		SysInfo.closePopupWindow();
		super.onResume();
		// 设置title显示模式
		onInitTitle();
		String m = MainTabHostGuide.TAB_HOME_DAOHANG;
		ViewParams.bundle.putString("HOME_VIEW_NOW", m);
		showGongGao();

		if(homeAdapterNew!=null){
			homeAdapterNew.notifyDataSetChanged();
			homeAdapterNew.updateViewCount();
		}
		IACTChatMgr.getInstance().registReceiver(this, receiver);
		pushReceiver();

	}

	/**
	 * Downloads the main watchlist only when a stock user name exists. A request is sent on first
	 * sync, on first login, or when the stored server version is newer than the local one.
	 * Versions are compared as strings, so "1100" beats "1099" only because both have the same
	 * width.
	 */
	private void reqSyncDownStock() {
		String usrName = UserStockMgr.getUserName();
		setCanAutoRefresh(false);
		if (!StringUtils.isEmpty(usrName)) {
			showNetReqDialog(this);
			String server_date_version = UserStockUtil.getServerDateVersion();
			String local_date_version = UserStockUtil.getLocalDateVersion();
			Logger.getLogger().i("HomeActivity", "当前沪深自选，server_date_version:"+ server_date_version);
			Logger.getLogger().i("HomeActivity", "当前沪深自选，local_date_version:"+ local_date_version);
			if (UserStockUtil.isFirstTimeSync(server_date_version) || UserStockUtil.isFirstTimeToLog() || server_date_version.compareTo(local_date_version) > 0) {
				// Asks for group "1" of type "S" and sends the local version. The response is
				// handled by SyncStockListener, whose status callback also starts the second
				// watchlist sync.
				String[] GroupCode = { "1" };
				String[] GroupName = { "" };
				String[] GroupType = { "S" };
				String incFlag[] = { "" };
				System.out.println("1 同步下载沪深请求00" + usrName);
				String ReqType = "0";
				UserStockReq.hq_zx_tb(usrName, "4", ReqType, SysConfigs.CPID, (short) 1, new String[] { "" }, new String[] { "" }, new String[] { local_date_version }, GroupCode, GroupName, GroupType, incFlag,
						this.syncListener, Res.getInteger(R.dimen.hangqing_zxgtb_version));
			} else {
				// With no request sent, the dialog is closed here. The second watchlist sync is
				// chained from the response, so it is skipped too, as it is when no user name
				// exists.
				hideNetReqDialog();
			}
		}

	}

	/**
	 * Same download logic as reqSyncDownStock for the second watchlist, using group "999" and the
	 * GGT helpers; it is started only from SyncStockListener.onShowStatus.
	 */
	private void reqSyncDownStockHGT() {
		String usrName = GGTUserStockMgr.getUserName();
		setCanAutoRefresh(false);
		if (!StringUtils.isEmpty(usrName)) {
			showNetReqDialog(this);
			String server_date_version = GGTUserStockUtil.getServerDateVersion();
			String local_date_version = GGTUserStockUtil.getLocalDateVersion();
			System.out.println("下载港股通自选，server_date_version:"+server_date_version);
			System.out.println("下载港股通自选，local_date_version:"+local_date_version);
			if (GGTUserStockUtil.isFirstTimeSync(server_date_version) || GGTUserStockUtil.isFirstTimeToLog() || server_date_version.compareTo(local_date_version) > 0) {
				String[] GroupCode = { "999" };
				String[] GroupName = { "" };
				String[] GroupType = { "S" };
				String incFlag[] = { "" };
				System.out.println("1 同步下载港股通请求00" + usrName);
				String ReqType = "0";
				UserStockReq.hq_zx_tb(usrName, "4", ReqType, SysConfigs.CPID, (short) 1, new String[] { "" }, new String[] { "" }, new String[] { local_date_version }, GroupCode, GroupName, GroupType, incFlag,
						this.hgtsyncListener, Res.getInteger(R.dimen.hangqing_zxgtb_version));
			} else {
				hideNetReqDialog();
			}
		}
	}

	private class SyncStockListener extends UINetReceiveListener {
		public SyncStockListener(Activity act) {
			super(act);
		}

		/**
		 * Servers at command version 1 or above return per-group versions. The list is replaced
		 * when the returned version is newer than the local one, or equal while local is still the
		 * first-sync marker. In that case a first-sync marker on either side is replaced by the
		 * formatted fixed date before it is saved as the local version.
		 */
		@Override
		protected void onSuccess(NetMsg msg, AProtocol aptl) {
			DLZXGTBProtocol ptl = (DLZXGTBProtocol) aptl;
			if (ptl.req_ReqTeyp == "0") {
				if (ptl.getCmdServerVersion() >= 1) {
					String server_date_version = UserStockUtil.getServerDateVersion();
					String local_date_version = UserStockUtil.getLocalDateVersion();
					System.out.println(String.format("收到沪深下载同步响应,server_ver:%s,local_version:%s,count:%s", server_date_version, local_date_version, ptl.resp_wGroupCount));
					if (ptl.resp_wGroupCount > 0) {
						server_date_version = ptl.resp_nDateTimeVersion_s[0];
						int result = server_date_version.compareTo(local_date_version);
						if (result > 0 || (result == 0 && UserStockUtil.isFirstTimeSync(local_date_version))) {
							UserStockMgr.getInstance().addAll(ptl.resp_ZXCodeList_s[0], ptl.resp_ZXMarketList_s[0], ptl.resp_nDateTimeVersion_s[0]);
							if (UserStockUtil.isFirstTimeSync(server_date_version) || UserStockUtil.isFirstTimeSync(local_date_version)) {
								server_date_version = DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate());
							}
							UserStockUtil.saveLocalDateVersion(server_date_version);
						}
						// The server version is saved whether or not the list was replaced; an
						// empty group list records the local version as the server version.
						UserStockUtil.saveServerDateVersion(server_date_version);
					} else {
						UserStockUtil.saveServerDateVersion(local_date_version);
					}
				} else {
					// Older servers return a flat code list. The version that was sent (or the
					// fixed date when it was the first-sync marker) becomes both local and server
					// version, and the list is always replaced.
					System.out.println(String.format("收到沪深下载同步响应,req_ver:%s,count:%s", ptl.req_nDateTimeVersion_s[0], ptl.resp_wGroupCount));
					String tmpVersion;
					if (UserStockUtil.isFirstTimeSync(ptl.req_nDateTimeVersion_s[0])) {
						tmpVersion = DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate());
					} else {
						tmpVersion = ptl.req_nDateTimeVersion_s[0];
					}
					UserStockUtil.saveLocalDateVersion(tmpVersion);
					UserStockUtil.saveServerDateVersion(tmpVersion);
					UserStockMgr.getInstance().addAll(ptl.resp_sCodeList, ptl.resp_sMarketList, tmpVersion);
				}
				hideNetReqDialog();
			}
		}

		/**
		 * Runs after every status, success or failure: on failure it closes the dialog, and when
		 * that market is supported it always starts the second watchlist sync.
		 */
		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			if (status != this.SUCCESS) {
				hideNetReqDialog();
			}
			if (Res.getBoolean(R.bool.kconfigs_isSupportGGT)) {
				reqSyncDownStockHGT();
			}
		}
	}

	/**
	 * Mirrors SyncStockListener for the second watchlist, without chaining a further request.
	 */
	private class HGTSyncStockListener extends UINetReceiveListener {
		public HGTSyncStockListener(Activity act) {
			super(act);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol aptl) {
			DLZXGTBProtocol ptl = (DLZXGTBProtocol) aptl;
			if (ptl.req_ReqTeyp == "0") {
				if (ptl.getCmdServerVersion() >= 1) {
					String server_date_version = GGTUserStockUtil.getServerDateVersion();
					String local_date_version = GGTUserStockUtil.getLocalDateVersion();
					System.out.println(String.format("收到港股通下载同步响应,server_ver:%s,local_version:%s,count:%s", server_date_version, local_date_version, ptl.resp_wGroupCount));
					if (ptl.resp_wGroupCount > 0) {
						server_date_version = ptl.resp_nDateTimeVersion_s[0];
						int result = server_date_version.compareTo(local_date_version);
						if (result > 0 || (result == 0 && GGTUserStockUtil.isFirstTimeSync(local_date_version))) {
							GGTUserStockMgr.getInstance().addAll(ptl.resp_ZXCodeList_s[0], ptl.resp_ZXMarketList_s[0], ptl.resp_nDateTimeVersion_s[0]);
							if (GGTUserStockUtil.isFirstTimeSync(local_date_version) || GGTUserStockUtil.isFirstTimeSync(server_date_version)) {
								server_date_version = DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate());
							}
							GGTUserStockUtil.saveLocalDateVersion(server_date_version);
						}
						GGTUserStockUtil.saveServerDateVersion(server_date_version);
					} else {
						GGTUserStockUtil.saveServerDateVersion(local_date_version);
					}
				} else {
					System.out.println(String.format("收到港股通下载同步响应,req_ver:%s,count:%s", ptl.req_nDateTimeVersion_s[0], ptl.resp_wGroupCount));
					String tmpVersion;
					if (GGTUserStockUtil.isFirstTimeSync(ptl.req_nDateTimeVersion_s[0])) {
						tmpVersion = DateUtils.format_YYYYMMDDHHMMSS(SysConfigs.getFixedDate());
					} else {
						tmpVersion = ptl.req_nDateTimeVersion_s[0];
					}
					GGTUserStockUtil.saveLocalDateVersion(tmpVersion);
					GGTUserStockUtil.saveServerDateVersion(tmpVersion);
					GGTUserStockMgr.getInstance().addAll(ptl.resp_sCodeList, ptl.resp_sMarketList, tmpVersion);
				}
				hideNetReqDialog();
			}
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			if (status != this.SUCCESS) {
				hideNetReqDialog();
			}
		}
	}
	
	/**
	 * Unregisters the chat receiver registered in onResume, so no badge updates run while paused.
	 */
	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();// 关闭popupwind
		IACTChatMgr.getInstance().unregistReceiver(this, receiver);
		super.onPause();
	}
	
	private HQBanKuaiNetListener banKuaiListener = new HQBanKuaiNetListener(this);//板块请求接口

	/***
	 * 板块行情请求异步接口( 这里仅仅请求第一层有没有数据 )
	 * 
	 */
	protected class HQBanKuaiNetListener extends UINetReceiveListener{
		/**
		 * Receives the first level of the sector tree, merges it into the shared root, and opens
		 * the sector screen only if the root now has children; otherwise it shows the
		 * not-supported message.
		 */
		public HQBanKuaiNetListener(Activity act) {
			super(act);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			HQDATAProtocol hqBkLevel1 = (HQDATAProtocol) ptl;
			BanKuaiInfoUtils.addLevel1BanKuaiInfoFromProtocol(hqBkLevel1);
			BanKuaiInfo binfo = BanKuaiInfoMgr.getInstance().getRootInfo();
			if(binfo.isChildEmpty()){
				SysInfo.showMessage(getCurrentAct(), Res.getString(R.string.dlg_notsupport));	
			}else{
				goToInitBankuai(binfo);
			}
			
		}
	}
	
	
	/**
	 * These base-class hooks have no role on the home screen: both zixuan actions return false and
	 * the rest do nothing.
	 */
	@Override
	public boolean AddZixuan() {
		return false;
	}
	@Override
	public void refresh() {
		
	}

	@Override
	public boolean delZiXuan() {
		return false;
	}

	@Override
	public void setCurrentSubView() {

	}

	@Override
	public void fastTrade() {
		
	}
	
	
	
	/***
	 * 去初始化板块页面，这里一定要把板块的列表请求过来，否则会报错的
	 */
	private void goToInitBankuai(BanKuaiInfo root){
		// Opens the sector screen and asks it to load the first sector's level-2 data. infos[0][0]
		// needs a non-empty root, which both callers check first. The last flag is false only when
		// this screen's modeID is already the sector screen.
		String[][] infos = BanKuaiInfoUtils.toStringArray(root);
		ViewParams.bundle.putString("HQ_BK_CODE_FOR_REQ_LEVEL2", infos[0][0]);//把第一个板块的code传进去，即进去就请求第一个板块的数据
		goTo(KActivityMgr.HQ_BANKUAI, ViewParams.bundle, -1, modeID!= KActivityMgr.HQ_BANKUAI);
	}

	private HomeAdapterNew homeAdapterNew;

	private View titleView;

	private int pos;

	public void showGongGao(){
		// The notice shows when UserAccount allows it today, and noticeInfo is then cleared so a
		// later resume does not show it again. Without a notice, the news dialog may open
		// directly; after a notice, the notice buttons open it.
		if(UserAccount.allowDisplayTodayNotice()){
			showNoticeDialog(HomeActivity.this, "公告信息", ServerConfig.noticeInfo);
			ServerConfig.noticeInfo = null;
		}else if (isshowWDZX) {
			showWDZX();
		}
	}

	//我的资讯弹框自动弹出
	public void showWDZX(){
		// Opens the news dialog at most once per activity instance, because the flag is cleared
		// before navigating. Any FIRST_DIALOG value in the bundle stops it, and an empty MyNewsURL
		// stops it too. Exceptions are printed and swallowed.
		try {
			 if ( ViewParams.bundle.getString("FIRST_DIALOG")!=null) {
				if((ViewParams.bundle.getString("FIRST_DIALOG")).equals("111")){

				}
			}else{
				if (isshowWDZX && !ServerConfig.MyNewsURL.equals("")) {
					isshowWDZX = false;
					goTo(KActivityMgr.ZIXUN_GUANLIAN_DIALOG, null,-1,false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 公告消息提示
	 */
	public void showNoticeDialog( Activity activity,String title, String content) {
		// Shows the notice text in a custom view. "今日不再提醒" saves the server date as the view date,
		// while "确定" saves 0. Both buttons then call showWDZX, so the news dialog follows the
		// notice.
		View view = View.inflate(activity, R.layout.diolog_notice, null);
		TextView textView = (TextView) view.findViewById(R.id.tv_notice_content);
		textView.setText(content);

		new  AlertDialog.Builder(activity).setTitle(title).setView(view).setPositiveButton( "今日不再提醒",  new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				UserAccount.setViewNoticeDate(ServerConfig.serverDate);
				showWDZX();
			}
		}) .setNegativeButton( "确定",  new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				UserAccount.setViewNoticeDate(0);
				dialog.dismiss();
				showWDZX();
			}
		}) .setIcon(R.drawable.kds_sicon).show();
	}

	private void pushReceiver() {
		// The push listener is static on PushBroadcastReceiver, so each resume replaces it. The
		// adapter null check covers a push arriving before the grid is built.
		PushBroadcastReceiver.setOnPushReceiverListener(new PushBroadcastReceiver.OnPushReceiveListener() {
			@Override
			public void receive() {
				if(homeAdapterNew!=null){
					homeAdapterNew.updateViewCount();
				}
			}
		});

	}

	public class DismissListener implements
			DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {

		}
	}

	/**
	 * Confirm button of the stock-alert-disabled dialog; it leads to push settings so alerts can
	 * be switched back on.
	 */
	public class ConfirmListener implements
			DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			goTo(KActivityMgr.SETTING_PUSH, null, -1, false);
		}
	}

}
